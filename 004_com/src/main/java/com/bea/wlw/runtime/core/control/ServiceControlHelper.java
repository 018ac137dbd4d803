package com.bea.wlw.runtime.core.control;

/**
 * Utility class for parsing complex conversation IDs.
 *
 */
public class ServiceControlHelper
{
  /**
   * Thrown when a complex conversation ID is malformed.
   */
  public static class InvalidIdException extends Exception
  {
    public InvalidIdException(String msg) {
      super(msg);
    }
  }


  /**
   * Parses the target instance out of a complex ID of the form "[target]...".
   *
   * @param complexID
   *          the complex ID from which to get target string
   * @return the text between the leading [ and the last ]
   */
  public static String getTargetInstanceFromComplexID(String complexID)
    throws InvalidIdException
  {
    if(complexID.length()<2)
      throw new InvalidIdException("ID too short.");

    if(complexID.charAt(0)!='[')
      throw new InvalidIdException("Expected a [ at ID beginning.");

    // lastIndexOf means nested brackets stay inside the target, e.g. "[a[b]]x" gives "a[b]".
    int i=complexID.lastIndexOf(']');

    // i can't be 0 because index 0 holds '[', so this rejects IDs that have no ']'.
    if(i<=0)
      throw new InvalidIdException("Expected to find a ] in conversation ID. ");


    return complexID.substring(1, i);
  }

  /**
   * @param complexID the complex conversation id
   * @return the controlID or null if none
   * @throws InvalidIdException
   */
  public static String getControlIDFromComplexID(String complexID)
    throws InvalidIdException
  {
    if(complexID.length()<3)
      throw new InvalidIdException("ID too short.");

    if(complexID.charAt(0)!='[')
      throw new InvalidIdException("Expected a [ at ID beginning.");

    int i=complexID.lastIndexOf(']');
    int j=complexID.lastIndexOf(':');

    // The control ID sits between the last ']' and the last ':', e.g. "[t] ctl :x" gives "ctl".
    if(i<0 || j<0 || i+1>j)
      throw new InvalidIdException("Expected to find ] followed by : in conversation ID. ");

    String controlID=complexID.substring(i+1, j).trim();

    // A control part that is empty or only whitespace gives null rather than an empty string.
    return (0<controlID.length()?controlID:null);
  }
}
