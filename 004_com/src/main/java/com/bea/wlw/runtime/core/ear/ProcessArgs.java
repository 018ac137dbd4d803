/*
 * Parses command-line arguments against a table of colon-separated descriptors
 * token:name:type:flag:description. Token '*' stands for positional arguments; type 'd' requires
 * an existing directory, 'i' an integer, and an empty type a switch with no value; flag 'o' marks
 * optional and 'm' optional and repeatable. process() fills a map from token to value, or prints
 * an error and returns null at the first problem; the getters then read that map. Every descriptor
 * helper reads the shared cursor _index, so each loop repositions it, and process() relies on
 * where a search loop left it.
 */
package com.bea.wlw.runtime.core.ear;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class for description and parsing of the command-line arguments.
 */
public class ProcessArgs {

  /**
   * Descriptors are not parsed up front; nthField() splits one each time a field is needed.
   */
  public ProcessArgs(String argsDesc[]) {
      _argsDesc = argsDesc;
  }

  // List usage
  public void usage(String pName) {
      // Prints three parts: the optional switches in brackets, then the mandatory switches and one
      // angle-bracketed argument, then one line per descriptor with its description aligned near
      // column 40.
      System.out.print("Usage: "+pName);
      // [-i foo -p bar <arg> ]  (everything optional, no error if unspecified)
    boolean found = false;
    for ( _index = 0; _index < _argsDesc.length; _index++ ) {
        String token = argToken();
        if ( token.equals("*") )
            continue;
        boolean opt = argOptional();
        if ( opt )
            found = true;
    }
    if ( found ) {
        System.out.print(" [");
        for ( _index = 0; _index < _argsDesc.length; _index++ ) {
            String token = argToken();
            if ( token.equals("*") )
                continue;
            boolean opt = argOptional();
            if ( opt )
                System.out.print(" -"+token);
        }
        System.out.print(" ]");
    }
    // -i foo -p bar <arg>  (some args mandatory)
      int anySpot = -1;
      // anySpot ends on the last descriptor that is '*' or optional, and that descriptor's name is
      // printed as the trailing argument, bracketed when optional.
      for ( _index = 0; _index < _argsDesc.length; _index++ ) {
          String token = argToken();
          if ( token.equals("*") ) {
           anySpot = _index;
           continue;
          }
          boolean opt = argOptional();
          if ( opt )
           anySpot = _index;
          else
              System.out.print(" -"+token);
    }
    if ( anySpot >= 0 ) {
        _index = anySpot;
        boolean opt = argOptional();
        if ( opt ) System.out.print(" [");
        System.out.print(" <"+argName()+">");
        if ( opt ) System.out.print(" ]");
    }
    System.out.println("");

    // -j  descdesdese  (whitespace with descriptions)
    for ( _index = 0; _index < _argsDesc.length; _index++ ) {
        String token = argToken();
        // len counts down the printed width: for token d named dir, "  -d" and " <dir>" take 10,
        // leaving 30, and the pre-decrement loop prints 29 spaces, so the description starts at
        // column 39.
        int len = 40;
        if ( token.equals("*") ) {
            String an = argName();
            System.out.print("  <"+an+">");
            len -= an.length() + 4;
        } else {
            System.out.print("  -"+token);
            len -= (token.length() + 3);
            if ( argType().length() > 0 ) {
                String an = argName();
                System.out.print(" <"+an+">");
                len -= (an.length() + 3);
            }
        }
        while ( --len > 0 ) {
            System.out.print(" ");
        }
        System.out.println(argDesc()+".");
    }
  }

  // Process the command-line arguments from the user. Returns a map of the values
  // specified.  The keys are the token names defined in the argsDesc, where the
  // value is what was specified on the command-line.  If "*" was specified, it is
  // simply * as the key.
  public Map process(String[] args) {
    // A new map on each call, so values from an earlier process() are dropped.
    _values = new HashMap();

    for ( int i = 0; i < args.length; ++i ) {
      String a = args[i];

      if ( a.startsWith("-") ) {
        String token = a.substring(1);
        for ( _index = 0; _index < _argsDesc.length; _index++ ) {
          if ( token.equals(argToken()) ) {
            // found it -- get arg value
            String value = null;
            // A switch with a type consumes the next argument as its value; a switch without one
            // stores null, which still counts as supplied through containsKey.
            if ( argType().length() > 0 ) {
              // get additional argument
              if ( (i + 1) >= args.length ) {
                System.err.println("Switch '"+a+"' ("+argName()+") requires and argument.");
                return null;
              }
              value = args[++i];
            }
            if ( !processArg(value) ) {
              return null;
            }
            break;
          }
        }
      } else {
          // Any argument without a dash goes to the '*' descriptor; processArg's result is ignored
          // here, so a repeated positional without 'm' prints the duplicate message and parsing
          // carries on.
          for ( _index = 0; _index < _argsDesc.length; _index++ ) {
            if ( argToken().equals("*") ) {
              // found it -- add this one on
              processArg(a);
              break;
            }
          }
      }
      // Both search loops break with _index on the match, so reaching the end means nothing
      // matched, e.g. -z with no z token, or a positional with no '*' descriptor.
      if ( _index >= _argsDesc.length ) {
        System.err.println("Option '"+a+"' is not a recognized option.");
        return null;
      }
    }

    // ensure that required switches actually are
    int anySpot = -1;
    for ( _index = 0; _index < _argsDesc.length; _index++ ) {
      // argOptional() covers both 'o' and 'm', so neither is required; a mandatory '*' is checked
      // after the loop so its message names the argument rather than a switch.
      if ( argOptional() ) continue;

      String token = argToken();
      if ( token.equals("*") ) {
        anySpot = _index;
        continue;
      }
      if ( !_values.containsKey(token) ) {
        System.err.println("Switch '"+token+"' ("+argName()+") is not specified.");
        return null;
      }
    }
      if ( anySpot >= 0 && !_values.containsKey("*") ) {
          _index = anySpot;
          System.err.println("Argument <"+argName()+"> is not specified.");
          return null;
      }

      // check to see that the arguments specify what they claim to be
      for ( _index = 0; _index < _argsDesc.length; _index++ ) {
          if ( !_values.containsKey(argToken()) ) continue;

          // A value is a single String or, after repeats, a List, so both become a list; a null
          // value from a switch without a type skips both checks because its type is empty.
          List subvals;
          if ( _values.get(argToken()) instanceof java.util.List )
              subvals = (List)_values.get(argToken());
          else {
              subvals = new java.util.ArrayList();
              subvals.add(_values.get(argToken()));
          }
          for ( int i = 0; i < subvals.size(); ++i ) {
              String value = (String)subvals.get(i);
              // validate directories and integers
              if ( argType().equals("d") ) {
                  java.io.File f = new java.io.File(value);

                  if ( !f.exists() ) {
                      System.err.println(""+argName()+" ("+value+") does not exist.");
                      return null;
                  }

                  if ( !f.isDirectory() ) {
                      System.err.println(""+argName()+" ("+value+") is not a directory.");
                      return null;
                  }
              }
              else if ( argType().equals("i") ) {
                  try {
                      Integer.parseInt(value);
                  } catch (NumberFormatException nfe) {
                      System.err.println(""+argName()+" ("+value+") is not a number.");
                      return null;
                  }
              }
          }
      }
    return _values;
  }

  /**
   * The first value is stored as a plain String and becomes a List on the second, e.g. -f a -f b
   * under 'm' leaves f mapped to [a, b]; without 'm' the second occurrence is rejected.
   */
  private boolean processArg(String value) {
    if ( _values.containsKey(argToken()) && !argMany() ) {
      System.err.println("Switch '"+argToken()+"' ("+argName()+") specified more than once.");
      return false;
    }
      if ( _values.get(argToken()) instanceof List ) {
          ((List)_values.get(argToken())).add(value);
      }
      else if ( !_values.containsKey(argToken()) )
    _values.put(argToken(), value);
      else {
          List vals = new java.util.ArrayList();
          vals.add(_values.get(argToken()));
          vals.add(value);
          _values.put(argToken(), vals);
      }
      return true;
  }

  // working with the given argument
  private String argToken() { return nthField(_index,1); }
  private String argName() { return nthField(_index,2); }
  private String argType() { return nthField(_index,3); }
  private String argDesc() { return nthField(_index,5); }
  private boolean argMany() { return nthField(_index,4).equals("m"); }
  private boolean argOptional() { return nthField(_index,4).equals("o") || argMany(); }
  /**
   * Skips field-1 colons and returns the trimmed text up to the next colon or the end; for
   * d:dir:d:o:Output directory, field 3 gives d and field 5 gives Output directory. The nth
   * parameter is reused as the skip counter once the descriptor is fetched.
   */
  private String nthField(int nth, int field) {
    String argDesc = _argsDesc[nth];
      int index = 0;
      nth = field;
    while ( --nth > 0 )
      index = argDesc.indexOf(":",index) + 1;
    int nindex = argDesc.indexOf(":", index);
      String result = ((nindex > 0 ? argDesc.substring(index,nindex) : argDesc.substring(index)).trim());
    return result;
  }

  public boolean argSupplied(String key) {
   return _values.containsKey(key);
  }

  /**
   * Returns whether key was supplied and, if so, leaves _index on its descriptor, or past the
   * array end when no descriptor matches.
   */
  private boolean findField(String key) {
      if ( !_values.containsKey(key) ) {
          return false;
      }
      for ( _index = 0; _index < _argsDesc.length; _index++ ) {
        if ( argToken().equals(key) ) {
          break;
        }
      }
      return true;
  }

  public String getStringValue(String key) {
      return (String)_values.get(key);
  }
  public File getFileValue(String key) {
      String value = (String)_values.get(key);
      if ( value == null ) return null;
      return new File(value);
  }
  /**
   * An absent key passes null to parseInt, which throws NumberFormatException; values of type 'i'
   * were already checked in process().
   */
  public int getIntValue(String key) {
      return Integer.parseInt((String)_values.get(key));
  }

  // getting an item from a multimap
  public String getNthStringValue(String key, int n) {
   // A single stored String answers only n == 0, a List answers by position, and an absent key or
   // an index out of range gives null.
   Object o = _values.get(key);
   if ( o == null || !(o instanceof List) ) {
       if ( n > 0 ) return null;
       return (String)o;
   };
   List l = (List)o;
   if ( n >= l.size() ) return null;
   return (String)l.get(n);
  }
  public int numValues(String key) {
      // A switch without a type stores null, so it counts 0 here even though argSupplied() returns
      // true.
      Object o = _values.get(key);
      if ( o == null ) { if ( o == null ) return 0; }
      if ( !(o instanceof List) ) return 1;
      List l = (List)o;
      return l.size();
  }

  private String[] _argsDesc; // the argument descriptions
  private Map _values;        // the values for the supplied arguments
  private int _index;         // the index to the current argument under examination
}
