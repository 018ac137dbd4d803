package com.bea.wlw.runtime.core.util;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps values in a list in put order beside the hash table. values() and get(int) read that list,
 * with index 0 the earliest put; a value put again under its key takes the old value's place.
 */
public class OrderedMap extends HashMap {
  public void clear() {
    if ( _list == null ) {
      _list = new java.util.ArrayList();
    }
    _list.clear( );
    super.clear( );
  }
  
  public Object put(Object key, Object value) {
    if ( _list == null ) {
      _list = new java.util.ArrayList();
    }
    if ( containsKey( key ) ) {
      _list.set( _list.indexOf( get( key ) ), value );
    }
    else {
      _list.add( value );
    }
    return super.put( key, value );
  }
  
  public Object remove(Object key) {
    if ( _list == null ) {
      _list = new java.util.ArrayList();
    }
    _list.remove(get(key));
    return super.remove( key );
  }
  
  public java.util.Collection values( ) {
    if ( _list == null ) {
      _list = new java.util.ArrayList();
    }
    // Returns the internal list itself, not a copy.
    return _list;
  }
  
  public Object get(int i) {
    if ( _list == null ) {
      _list = new java.util.ArrayList();
    }
    return _list.get( i );
  }
  
  private List _list;
}
