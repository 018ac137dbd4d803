package com.bea.wlw.runtime.core.util;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A utility to manage indenting automatically while writing code. 
 *
 */
public class CodeWriter
{
	/**
	 * CodeWriter constructor.
	 */
	public CodeWriter(PrintWriter pw)
	{
		_pw = pw;
		_indentLevel = 0;
		setIndentSize(4);
	}
	
	/** 
	 * Increase the level of indenting. 
	 */
	public void indent()
	{
		_indentLevel++;
		_currentIndent = getIndent();
	}
	
	/**
	 * Decrease the level of indenting. 
	 */
	public void outdent()
	{
		// Nothing stops the level from going below zero, and getIndent then fails on index -1.
		_indentLevel--;
		_currentIndent = getIndent();
	}
	
	/**
	 * Get the current indent string. 
	 */
	public String getIndent()
	{
		// Indent strings are built on demand and shared by every writer with the same indent size;
		// list index i holds i units.
		if (_indentList.size() <= _indentLevel)
		{
			synchronized (_indentList)
			{
				int prevMaxIndent = _indentList.size()-1;
				StringBuffer prev = new StringBuffer(_indentList.get(prevMaxIndent).toString());
				for (int i = prevMaxIndent+1; i <= _indentLevel; i++)
				{
					prev.append(_indentUnit);
					_indentList.add(prev.toString());	
				}                          
			}		
		}                     
		return (String) _indentList.get(_indentLevel);
	}
	
	/** 
	 * Get the current size of the indent 
	 */
	public int getIndentSize()
	{
		return _indentSize;
	}
	
	/**
	 * Set the size (in # of spaces) of the indent. 
	 */
	public void setIndentSize(int indentSize)
	{
		_indentSize = indentSize;
		
		synchronized (_indentsMap)
		{
			// Writers with the same size reuse one list, which always starts with "" at level 0.
			_indentList = (List) _indentsMap.get(new Integer(indentSize));
			if (_indentList==null)
			{
				_indentList = new ArrayList();			            	 
				_indentList.add("");
				_indentsMap.put(new Integer(indentSize), _indentList);				                			                    
			}
		}
		
		_indentUnit = "";
		for (int i=0; i < indentSize; i++)
		{
			_indentUnit = _indentUnit + ' ';
		}
		
		// Recomputes the cached indent so that later println calls use the new size.
		_currentIndent = getIndent();
	}
	
	/**
	 * Print the string, appending a newline and inserting the current indent
	 * as necessary.
	 */
	public void println(String s)
	{
		// Indents every embedded line, not just the first; print adds no indent.
		String withNewLines = s.replaceAll("\n", "\n"+_currentIndent);
		_pw.println(_currentIndent+withNewLines);
	}
	
	/**
	 * Print a newline. 
	 */
	public void println()
	{
		_pw.println();
	}
	
	/** 
	 * Print the string. 
	 */
	public void print(String s)
	{
		_pw.print(s);
	}
	
	/**
	 * Flush the writer. 
	 */
	public void flush()
	{
		_pw.flush();
	}
	
	/**
	 * Close the writer. 
	 */
	public void close()
	{
		_pw.flush();
		_pw.close();
	}
	
	private int _indentLevel;
	private int _indentSize;
	private String _currentIndent;
	private String _indentUnit;
	
	private PrintWriter _pw;
	
	private static Map _indentsMap = Collections.synchronizedMap(new HashMap());
	private List _indentList;
}
