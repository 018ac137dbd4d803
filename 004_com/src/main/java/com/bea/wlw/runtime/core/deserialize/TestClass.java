/*
 * Holds a public string and int; toString prints both as labelled fields.
 */
package com.bea.wlw.runtime.core.deserialize;

/**
 * Simple data holder class.
 */

class TestClass
{     
      public String classStringMember;
      public int classIntMember;

      public String toString()
      {
         return "classStringMemeber: " + classStringMember + "; classIntMember: " + classIntMember;
      }
}
