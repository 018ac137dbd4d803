/*
 * Defines a small language for duration strings such as "30 seconds". It names itself, hands out a
 * compiler whose only parts are a parser and a checker, and supplies token-name and completion
 * features to the editor. The parser reads the source one character at a time through a state
 * machine, registers value, separator and unit tokens in source order, and stores a ParseTree in
 * the shared context. The checker then reads that tree back, reports a missing or non-numeric
 * value or an unknown unit, and passes the value text to the outer compiler context, so parse must
 * run before check.
 */
package com.bea.wlw.runtime.jws.compiler;

import com.bea.compiler.IToken;
import com.bea.compiler.feature.ISourceInfoFeature;
import com.bea.language.ILangChecker;
import com.bea.language.ILangCompiler;
import com.bea.language.ILangGenerator;
import com.bea.language.ILangLanguage;
import com.bea.language.ILangLocator;
import com.bea.language.ILangParser;
import com.bea.language.ILangReader;
import com.bea.language.ILangResolver;
import com.bea.language.feature.ILangFeature;
import com.bea.language.feature.ILangSourceInfoFeature;
import com.bea.language.feature.ILangTokenInfoFeature;
import com.bea.language.schema.ILanguageType;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DurationLanguage implements ILangLanguage
{
	/**
	 * START through UNIT, SEPARATOR and FINISH are parser states. VALUE, UNIT and SEPARATOR also
	 * serve as the token types given to addNextToken, which TokenInfoFeature and
	 * getCompletionRange read back.
	 */
	static final int START = 0;
	static final int VALUE = 1;
	static final int UNIT  = 2;
	static final int SEPARATOR = 14;
	static final int FINISH = 15;

	/**
	 * Filled lazily by getFeature on first use and reused on later calls.
	 */
	static Class tokenInfoFeatureClass;
	static Class sourceInfoFeatureClass;

	public String getName ()
	{
		return "duration";
	}

	//
	// Returns the feature implementation for the requested feature class.
	//
	public ILangFeature getFeature (Class clz)
	{
    // Compares by identity against the two feature interfaces, loading each by name only once. Any
    // other class gets null, and each call returns a new feature object.
    if (clz == (tokenInfoFeatureClass == null ? (tokenInfoFeatureClass = loadClass("com.bea.language.feature.ILangTokenInfoFeature")) : tokenInfoFeatureClass))
			return new TokenInfoFeature();
    else if (clz == (sourceInfoFeatureClass == null ? (sourceInfoFeatureClass = loadClass("com.bea.language.feature.ILangSourceInfoFeature")) : sourceInfoFeatureClass))
			return new SourceInfoFeature();
		return null;
	}

	public ILangCompiler getCompiler()
	{
		return new DurationCompiler();
	}

	public boolean isNameRestricted ()
	{
		return false;
	}

	//
	// Compiler for durations of the form <number><space><unit>
	//
	public class DurationCompiler implements ILangCompiler
	{
		/**
		 * Locator, resolver and generator are null, so only parsing and checking are provided.
		 */
		public ILangLocator getLocator()
		{
			return null;
		}

		public ILangParser getParser()
		{
			return new DurationParser();
		}

		public ILangResolver getResolver()
		{
			return null;
		}

		public ILangChecker getChecker()
		{
			return new DurationChecker();
		}

		public ILangGenerator getGenerator()
		{
			return null;
		}
	}

	public class DurationParser implements ILangParser
	{
		/**
		 * Example "30 seconds": '3' moves START to VALUE, and '0' stays there. The space ends the
		 * value, registering a VALUE token sized for "30" with value "30", and moves to SEPARATOR.
		 * 's' ends the separator and moves to UNIT. At end of input "seconds" becomes the unit
		 * token and unit name. "30seconds" produces no separator token, and input that begins with
		 * a letter or a space never sets a value.
		 */
		public void parse() throws IOException
		{
			ParseTree parseTree = new ParseTree();
			try 
			{
				ILangReader reader = com.bea.language.Context.get().getReader();
				int state = START;
				char[] cbuf = new char[1];
				StringBuffer currentToken = new StringBuffer();
				// currentSize sums reader.getSize() after each read, so a token's size is what the
				// reader reports. It is reset to zero whenever a new token starts.
				int currentSize = 0;

				while (state != FINISH)
				{
					int nr = reader.read(cbuf, 0, 1);
					// End of input always records the pending text as the unit, whatever the
					// state. "30" alone yields unit name "30" and no value, and empty input yields
					// an empty unit name of size zero.
					if (nr < 1)
					{
						// the end
						state = FINISH;

						parseTree.setUnitToken(com.bea.language.Context.get().addNextToken(UNIT, currentSize));
						parseTree.setUnitName(currentToken.toString());
					}
					else
					{
						if (state == START)
						{
							if (Character.isDigit(cbuf[0]))
							{
								state = VALUE;
							}
							else if (Character.isSpaceChar(cbuf[0]))
							{
								state = SEPARATOR;
							}
							else
							{
								state = UNIT;
							}
							currentToken.append(cbuf[0]);
							currentSize += reader.getSize();
						}
						else if (state == VALUE)
						{
							// The character that ends the value is not dropped: it is appended
							// after the reset and becomes the first character of the next token.
							if (!Character.isDigit(cbuf[0]))
							{
								if (Character.isSpaceChar(cbuf[0]))
								{
									state = SEPARATOR;
								}
								else
								{
									state = UNIT;
								}
								parseTree.setValueToken(
									com.bea.language.Context.get().addNextToken(VALUE, currentSize));
								parseTree.setNumericValue(currentToken.toString());
								currentToken.delete(0, currentToken.length());
								currentSize = 0;
							}
							currentToken.append(cbuf[0]);
							currentSize += reader.getSize();
						}
						else if (state == SEPARATOR)
						{
							if (!Character.isSpaceChar(cbuf[0]))
							{
								state = UNIT;
								parseTree.setSeparatorToken(
									com.bea.language.Context.get().addNextToken(SEPARATOR, currentSize));
								currentToken.delete(0, currentToken.length());
								currentSize = 0;
							}
							currentToken.append(cbuf[0]);
							currentSize += reader.getSize();
						}
						else if (state == UNIT)
						{
							// UNIT is never left before end of input, so spaces or digits after
							// the unit become part of the unit name.
							currentToken.append(cbuf[0]);
							currentSize += reader.getSize();
						}
					}
				}
			}
			catch (IOException ioe)
			{
			}
			// Runs even when a read throws IOException, storing whatever the tree holds so far.
			// Tokens not yet reached stay null.
			com.bea.language.Context.get().setParseTree(parseTree);
		}
	}

	public class DurationChecker implements ILangChecker
	{
		public void check()
		{
	  		ParseTree parseTree = (ParseTree) com.bea.language.Context.get().getParseTree();

			String value = parseTree.getNumericValue();
			// With no value, the unit token marks the diagnostic and the method returns early, so
			// nothing is passed to the outer context.
			if (value == null) 
			{
				Object args[] = {};
				if (com.bea.language.Context.get() != null)
					com.bea.language.Context.get().addDiagnostic("knex_516797723", parseTree.getUnitToken(), parseTree.getUnitToken(), args);
				return;
			}
			try 
			{
				// Serves only as a validity test. The parsed number is discarded, and the original
				// text is what is passed on.
				new BigDecimal(value);
			}
			catch (NumberFormatException nfe)
			{
				Object args[] = new Object[1];
				args[0] = value;
				if (com.bea.language.Context.get() != null)
					com.bea.language.Context.get().addDiagnostic("knex_1856622611", parseTree.getValueToken(), parseTree.getValueToken(), args);
			}
			String unit = parseTree.getUnitName();
			// The match is exact and case-sensitive, so "Seconds" or "second" is reported against
			// the unit token.
			if (!"seconds".equals(unit) && !"minutes".equals(unit))
			{
				Object args[] = new Object[1];
				args[0] = unit;
				if (com.bea.language.Context.get() != null)
					com.bea.language.Context.get().addDiagnostic("knex_640918500", parseTree.getUnitToken(), parseTree.getUnitToken(), args);
			}

			// Also reached after a bad number or unit, so the value text is handed on alongside
			// any diagnostics.
			ILanguageType.ICompilerContext ctx = (ILanguageType.ICompilerContext) ILangChecker.OuterContext.get();
			ctx.setValue(value);
		}
	}

	public class TokenInfoFeature implements ILangTokenInfoFeature
	{
		/**
		 * Separator tokens, and any other type, get no name.
		 */
		public String getTokenName (IToken token)
		{
			if (token.getType() == VALUE)
			{
				return "duration.value";
			}
			if (token.getType() == UNIT)
			{
				return "duration.unit";
			}
			return null;
		}

		public String[] getTokenNames ()
		{
			return new String[] { "duration.value", "duration.unit" };
		}
	}

	public class SourceInfoFeature implements ILangSourceInfoFeature
	{
		public Object getIdentifierInfo (int pos)
		{
			return null;
		}

		public boolean isCompletionChar (int pos, char ch)
		{
			// Any space character opens completion, at every position.
			return Character.isSpaceChar(ch);
		}

		public List getCompletions(final int pos, char ch)
		{
			// Always offers both units, whatever the position or the typed character.
			List completions = new ArrayList();
			completions.add("seconds");
			completions.add("minutes");
			return completions;
		}

		//
		// If the offset is inside a unit token, completions replace
		// that whole token.
		//
		public ISourceInfoFeature.Range getCompletionRange (final int offset)
		{
			// Defaults to an empty range at the offset, which inserts. Inside a unit token the
			// range spans that whole token, so a partly typed unit is replaced.
			ISourceInfoFeature.Range r = new ISourceInfoFeature.Range();
			r.end=offset;
			r.start=offset;

			IToken token = ILangFeature.Context.get().getToken(offset);
			if (token.getType() == DurationLanguage.UNIT)
			{
				r.start=token.getStart();
				r.end=token.getEnd();
			}			
			return r;
		}

		public List getEnclosingContext (int offset)
		{
			return null;
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError with the original exception as its cause, so
	 * callers handle no checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
		  return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
		  throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Filled by DurationParser and read by DurationChecker. Fields stay null for parts the input
	 * did not contain.
	 */
	public class ParseTree
	{
		private IToken valueToken;
		private IToken unitToken;
		private IToken separatorToken;
		private String numericValue;
		private String unitName;

		public IToken getValueToken() { return valueToken; }
		public void setValueToken(IToken valueToken) { this.valueToken = valueToken; }
		public IToken getUnitToken() { return unitToken; }
		public void setUnitToken(IToken unitToken) { this.unitToken = unitToken; }
		public IToken getSeparatorToken() { return separatorToken; }
		public void setSeparatorToken(IToken separatorToken) { this.separatorToken = separatorToken; }

		void setNumericValue(String value) { numericValue = value; }
		String getNumericValue() { return numericValue; }
		void setUnitName(String value) { unitName = value; }
		String getUnitName() { return unitName; }
	}
}
