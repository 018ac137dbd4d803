package com.bea.wlw.runtime.core.deserialize;

/**
 * Deserialization exception.
 *
 */

public class DeserializerException extends Exception
{

    // line and column where exception happened
    private int _line;
    /**
     * Stays 0 unless the line-and-column constructor was used.
     */
    private int _column;

   /**
    * Exception with message
    */
   public DeserializerException(String mes)
   {
      super(mes);
   }

    /**
    * Exception with message and chained exception.
    */
   public DeserializerException(String mes, Throwable exc)
   {
      super(mes, exc);
   }

     /**
     * Exception with message - line and column information available
     */
    public DeserializerException( String message, int line, int column ) {
	super(message);
	_line = line;
	_column = column;
    }

  /**
    * Returns the line at which the exception occurred
    */
    public int getLine() {
	return _line;
    }

    /**
     * Returns the column at which the exception occurred.
     */
    public int getColumn() {
	return _column;
    }
}
