/*
 * Records which protocols a tag turned on or off, held as two sets. The constructor fills the sets
 * from one of three sources, and the query methods read them. A protocol counts as true only if it
 * is in the true set, and a protocol in neither set counts as unspecified.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.jws.Protocol;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DispProtocol extends DispBase
{
   private static final Logger _log = new InternalLogger( DispProtocol.class.getName() );
   
   public DispProtocol( LoadContext context, DispClass dispClass, DispTag protocolTag, Set defaultProtocols )
   {     
      // With no tag, every default protocol is enabled. The JAVA_ONLY_PROTOCOL sentinel, matched
      // by identity, enables only Protocol.JAVA. Otherwise each tag attribute is read as a
      // protocol name and a boolean value.
      if ( protocolTag == null )
      {
         Iterator iter = defaultProtocols.iterator();
         while ( iter.hasNext() )
         {
            setProtocol( (Protocol) iter.next(), true );
         }
      }
      else if ( protocolTag == JAVA_ONLY_PROTOCOL )
      {
         setProtocol( Protocol.JAVA, true );
      }
      else
      {
         DispAttr[] dispAttr = protocolTag.getAttributes();
   
         for ( int i = 0; i < dispAttr.length; i++ )
         {
            try 
            {
               Protocol attrProtocol = Protocol.getProtocolByName( dispAttr[i].getName() );
            
               // Protocols the class does not support are dropped. new Boolean(String) is true
               // only for "true" in any letter case, so a value of "yes" files the protocol under
               // false.
               if ( dispClass.getSupportedProtocols().contains( attrProtocol ) )
               {
                  setProtocol( attrProtocol, new Boolean( dispAttr[i].getValue() ).booleanValue() );
               }
            }
            catch ( IllegalArgumentException iae )
            {
               // attributes that name no known protocol are ignored
            }
         }
      }
   }
   
   /**
    * Nothing removes a protocol from the other set, so after being set true and then false it sits
    * in both sets, and getProtocolValue reports true.
    */
   public void setProtocol( Protocol protocol, boolean value )
   {
      Set set = value ? _trueProtocols : _falseProtocols;
      
      set.add( protocol );
   }
   
   public boolean protocolSpecified( Protocol protocol )
   {
      return _trueProtocols.contains( protocol ) || _falseProtocols.contains( protocol );
   }
   
   public boolean getProtocolValue( Protocol protocol )
   {
      if ( _trueProtocols.contains( protocol ) )
         return true;
      else
         return false;    // protocol is either not specified or set to FALSE
   }
   
   public boolean isEmpty()
   {
      return _trueProtocols.size() == 0 && _falseProtocols.size() == 0;
   }
   
   public String toString()
   {
      return new StringBuffer( "DispProtocol: trueProtocols = ")
         .append( _trueProtocols )
         .append( "\nfalseProtocols = " )
         .append( _falseProtocols ).toString();
   }
   
   /**
    * Compared by reference, so only this instance, and not another DispTag named java-only,
    * selects the Java-only branch.
    */
   static final DispTag JAVA_ONLY_PROTOCOL = new DispTag( "java-only", null );
   
   private Set _trueProtocols = new HashSet();
   private Set _falseProtocols = new HashSet();
}
