/*
 * Carries an error message together with the preprocessor output that accompanied the failure.
 */
package com.bea.wlw.runtime.core.dispatcher;

public class PreprocessException extends Exception 
{
	private String _output; // preprocessor output

	public PreprocessException(String msg, String s) 
	{
		super(msg);
		_output = s;
	}

	public String getPreprocessorOutput()
	{
		return _output;
	}
}
