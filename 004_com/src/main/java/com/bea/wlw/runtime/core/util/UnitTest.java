/*
 * Runs tests named on the command line: for each class name it loads the nested class named
 * UnitTest, calls a static method taking a String array with a null argument, and prints SUCCEEDED
 * only when that returns the Integer 1.
 */
package com.bea.wlw.runtime.core.util;

import java.lang.reflect.Method;

public class UnitTest {
  public static void main(String[] args) {
    String[] classnames = args;
    for (int i=0; i < classnames.length; i++) {
        String classname = classnames[i];
        Class testCase;
        try {
            testCase = Class.forName(classname + "$UnitTest");
        } catch (ClassNotFoundException e) {
            System.out.println("ERROR: Cannot find '" + classname + "'");
            continue;
        }
        
        Method testMethod;
        try {
            testMethod = testCase.getMethod('p'+"er"+"f"+"o"+'r'+"m"+"T"+"es"+'t', 
                                            new Class[] {stringArrayClass == null ? 
                                                (stringArrayClass = loadClass("[Ljava.lang.String;")) : 
                                                stringArrayClass});
        } catch(NoSuchMethodException nsme) {
            // A test class lacking the method is skipped without any output.
            continue;
        }
        
        Object r;
        try {
            // The null receiver requires a static method; an instance method throws here and is
            // reported as FAILED.
            r = testMethod.invoke(null, new Object[] { null });
        } catch(Exception e) {
            System.out.println("FAILED: " + classname);
            System.err.println(classname + ':' + e.toString());
            continue;
        }
        
        if (r != null && r instanceof Integer && ((Integer)r).intValue() == 1) {
            System.out.println("SUCCEEDED: " + classname);
        } else {
            System.out.println("FAILED: " + classname);
        }
    }
  }
  
  /**
   * The String array class, loaded on first use and cached.
   */
  static Class stringArrayClass;
  
  static Class loadClass(String name) {
      try {
          return Class.forName(name);
      } catch (ClassNotFoundException e) {
          throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
  }
}
