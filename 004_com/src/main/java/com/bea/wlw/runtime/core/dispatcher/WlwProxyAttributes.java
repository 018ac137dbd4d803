package com.bea.wlw.runtime.core.dispatcher;

import java.util.Map;

/**
 * Sets control attributes per control file name; addControlAttributes applies a whole
 * name-to-value map in one call instead of repeated setControlAttribute calls.
 */
public interface WlwProxyAttributes
{
   /**
    * sets a control attribute at a specific deployment.
    * @param fileName a control file name
    * @param attrName the name of the attribute
    * @param attrValue the value mapped by the attrName
    **/
   public void setControlAttribute ( String fileName, String attrName, String attrValue );

   /**
    * sets several attributes for a control at once.
    * @param fileName a control file name
    * @param attrMap a Map[attrName]->[attrValue]
    *
    * This is a convenience API to avoid 
    * calling <code>setControlAttribute</code> for every attribute separately.
    *
    **/
   public void addControlAttributes ( String fileName, Map attrMap ) ;
}
