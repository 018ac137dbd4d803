/*
 * Tracks scoped namespace prefix bindings, both prefix to URI and URI to the prefixes bound to it.
 * Each push records the bindings it replaces as one stack frame and each pop restores them, so
 * pushes and pops must pair up; a pop on an empty stack throws EmptyStackException. For example,
 * pushing a to u1 and then a to u2 leaves a bound to u2 with u1 listing no prefix, and one pop
 * returns a to u1.
 */
package com.bea.wlw.runtime.core.util;

public class NamespaceHandler {

  public NamespaceHandler() {
  }

  public String getUriFromPrefix(String prefix) {
    String res = (String) _prefixes.get(prefix);
    return res;
  }

  private void addPrefixForUri(String uri, String prefix) {
    if (_uris.containsKey(uri)) {
      java.util.List list = (java.util.List) _uris.get(uri);
      list.add(prefix);
    }
    else {
      java.util.ArrayList list = new java.util.ArrayList(1);
      list.add(prefix);
      _uris.put(uri, list);
    }
  }

  private void removePrefixForUri(String uri, String prefix) {
    java.util.List list = (java.util.List) _uris.get(uri);
    if (list != null)
      list.remove(prefix);
  }
  
  /**
   * Returns the earliest bound prefix still listed for the URI, or null when none is.
   */
  public String getPrefixForUri(String uri) {
    java.util.List list = (java.util.List) _uris.get(uri);
    if ((list != null) && (list.size() >= 1)){
      return (String) list.get(0);
    }
    else
      return null;
  }

  public void pushPrefixDefinition(String prefix, String uri) {
    if (prefix == null || uri == null) {
      // A null marker is still pushed so the matching pop stays paired; pop skips it.
      _stack.push(null);
    }
    else {
      StackEntry[] entry = new StackEntry[1];
      {
        String oldUri = (String) _prefixes.get(prefix);
        entry[0] = new StackEntry(prefix, oldUri);
        _prefixes.put(prefix, uri);
        removePrefixForUri(oldUri, prefix);
        addPrefixForUri(uri, prefix);
      }
      _stack.push(entry);
    }
  }

  public void pushPrefixDefinition(java.util.Map prefixes) {
    if (prefixes == null) {
      _stack.push(null);
    }
    else {
      // Pairs with a null key or value are skipped without advancing j, leaving null slots at the
      // end that pop treats as the end of the frame.
      StackEntry[] sEntry = new StackEntry[prefixes.size()];
      int j = 0;
      for (java.util.Iterator i = prefixes.entrySet().iterator();
           i.hasNext(); ) {
        java.util.Map.Entry entry = (java.util.Map.Entry) i.next();

        String prefix = (String) entry.getKey();
        String uri = (String) entry.getValue();
        if (prefix != null && uri != null) {
          String oldUri = (String) _prefixes.get(prefix);
          sEntry[j] = new StackEntry(prefix, oldUri);
  
          _prefixes.put(prefix, uri);
          removePrefixForUri(oldUri, prefix);
          addPrefixForUri(uri, prefix);
  
          j++;
        }
      }
      _stack.push(sEntry);
    }
  }

  public void popPrefixDefinition() {
    StackEntry[] entry = (StackEntry[]) _stack.pop();
    if (entry == null) {
      return;
    }
    for (int i = 0; i < entry.length; i++) {
      if (entry[i] == null)
        break;

      String uri = (String) _prefixes.get(entry[i].prefix);
      // When the replaced binding was null the prefix stays in the map with a null URI, so
      // getUriFromPrefix returns null for it again.
      _prefixes.put(entry[i].prefix, entry[i].uri);
      removePrefixForUri(uri, entry[i].prefix);
      if (null != entry[i].uri)
        addPrefixForUri(entry[i].uri, entry[i].prefix);
    }
  }

  private class StackEntry {
    StackEntry(String p, String u) {
      prefix = p;
      uri = u;
    }

    String prefix;
    String uri;
  }

  private java.util.Stack _stack = new java.util.Stack();
  private java.util.HashMap _prefixes = new java.util.HashMap();
  private java.util.HashMap _uris = new java.util.HashMap();
}
