package com.bea.wlw.runtime.core.dispatcher;

import java.lang.ref.SoftReference;

/**
 * Holds a referent either softly or strongly, depending on the
 * wlw.softDispReferences system property.
 */
public class DispReference
{
  public DispReference (Object referent)
  {
    // Only one of the two fields is ever set, chosen by the flag read at construction.
    if (useSoftReferences)
      _softReference = new SoftReference (referent);
    else
      _hardReference = referent;
  }
  
  public void clear ()
  {
    if (useSoftReferences)
      _softReference.clear();
    else
      _hardReference = null;
  }
  
  /**
   * @return the object referenced by this reference
   */
  public Object get ()
  {
    // With soft references this may return null once the collector has reclaimed the referent
    // under memory pressure.
    if (useSoftReferences)
      return _softReference.get ();
    else
      return _hardReference;
  }
  
  /**
   * Read once per instance, so all calls on this reference take the same branch even if the
   * property changes later.
   */
  private boolean useSoftReferences = Boolean.getBoolean ("wlw.softDispReferences");
  private SoftReference _softReference;
  private Object _hardReference;
}
