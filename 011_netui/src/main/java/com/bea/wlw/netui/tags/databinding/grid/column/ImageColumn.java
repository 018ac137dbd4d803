/*
 * Renders a grid column whose data cell holds an HTML img tag, optionally preceded by the
 * formatted value of the named data column. renderDataCell assembles the cell: the open tag, the
 * formatted value, renderImage's markup, then the close tag. renderImage evaluates src as an
 * expression and resolves height and width through stringToInt. stringToInt accepts a literal
 * integer string or an expression yielding a String or Integer, and returns -1 for bad input when
 * registerTagError returns null. Every attribute value is escaped by encodeAttributeValue, and
 * localRelease resets all attributes so the tag instance can be reused.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import javax.servlet.jsp.JspException;

public class ImageColumn extends SortFilterColumn {
	/**
	 * Filled lazily by the first static initializer below through loadClass, so Debug and Logger
	 * share one Class object.
	 */
	static Class imageColumnClass;

	private static final Debug debug = Debug.getInstance(imageColumnClass == null ? (imageColumnClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.column.ImageColumn")) : imageColumnClass);
	private static final Logger logger = Logger.getInstance(imageColumnClass == null ? (imageColumnClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.column.ImageColumn")) : imageColumnClass);

	/**
	 * -1 marks height or width as unset; renderImage writes those attributes only when the
	 * resolved value is 0 or more.
	 */
	private static final int DEFAULT_HEIGHT_VALUE = -1;
	private static final int DEFAULT_WIDTH_VALUE = -1;

	private String alt = null;

	private String height = null;

	private String src = null;

	private String width = null;

	/**
	 * Starts at -1, so no border attribute is written unless setBorder supplies 0 or more.
	 */
	private int border = DEFAULT_HEIGHT_VALUE;

	/**
	 * A parsed integer validator called after computing the integer value from stringToInt()
	 */
	private interface ParsedIntegerValidator {
		/**
		 * Receives the parsed value and returns the value stringToInt will use, so an
		 * implementation may replace the value or reject it by throwing.
		 */
		int validate(String fieldName, int actualInteger) throws JspException;
	}

	/**
	 * Set the image alt text.
	 */
	public void setAlt(String alt) {
		this.alt = alt;
	}

	public String getAlt() {
		return this.alt;
	}

	/**
	 * Set the border thickness, in pixels, to be used around the image.
	 */
	public void setBorder(int border) {

		this.border = border;
	}

	public int getBorder() {
		return this.border;
	}

	/**
	 * Set the scaled width for the image.
	 */
	public void setWidth(String width) {
		this.width = width;
	}

	public String getWidth() {
		return this.width;
	}

	/**
	 * Set the scaled height for the image.
	 */
	public void setHeight(String height) {
		this.height = height;
	}

	public String getHeight() {
		return this.height;
	}

	/**
	 * Set the source path for the image.
	 */
	public void setSrc(String src) {
		this.src = src;
	}

	public String getSrc() {
		return this.src;
	}

	public String getTagName() {
		return "ImageColumn";
	}

	public String renderDataCell() throws JspException {
		if (debug.ON)
			debug.here();

		ChunkStringBuffer buf = new ChunkStringBuffer(128);

		buf.append(renderDataCellTag());
		// Without a name the cell holds only the image; with one, the current row's value is
		// formatted and a null result becomes an empty string.
		if (getName() != null) {
			Object value = getGridContext().getDataContext().getColumnValue(getName());

			String text = format(value);
			buf.append((text != null ? text : ""));
		}
		buf.append(renderImage());
		buf.append(renderCloseCellTag());

		return buf.toString();
	}

	protected String renderImage() throws JspException {
		// A null evaluation still writes src="" rather than omitting the attribute.
		Object res = evaluateExpression(this.src, "src");

		String actSrc = (res != null ? res.toString() : "");
		// Both validators return the value unchanged, so any integer is accepted and a negative
		// one just omits the attribute; for example height "40" yields height="40", while "-5"
		// yields no height attribute.
		int actHeight = stringToInt("height", this.height, DEFAULT_HEIGHT_VALUE, new ParsedIntegerValidator() {
			public int validate(String fieldName, int actualValue) {
				return actualValue;
			}
		});
		int actWidth = stringToInt("width", this.width, DEFAULT_WIDTH_VALUE, new ParsedIntegerValidator() {
			public int validate(String fieldName, int actualValue) {
				return actualValue;
			}
		});

		ChunkStringBuffer buf = new ChunkStringBuffer(128);

		buf.append("<img src=\"");
		buf.append(encodeAttributeValue(actSrc));
		buf.append("\"");
		if (actHeight >= 0) {
			addAttribute(buf, "height", "" + actHeight);
		}
		if (actWidth >= 0) {
			addAttribute(buf, "width", "" + actWidth);
		}
		if (alt != null) {
			addAttribute(buf, "alt", alt);
		}
		if (border >= 0) {
			addAttribute(buf, "border", "" + border);
		}
		buf.append(">");

		return buf.toString();
	}

	public String renderFooterCell() {
		return "";
	}

	/**
	 * Restores the declared defaults after the superclass release, so a pooled instance carries no
	 * attributes into its next use.
	 */
	protected void localRelease() {
		super.localRelease();
		this.alt = null;
		this.border = DEFAULT_HEIGHT_VALUE;
		this.height = null;
		this.width = null;
		this.src = null;
	}

	protected int renderStartTag(int gridState) {
		if (gridState == 3)
			return 2;

		return 0;
	}

	/**
	 * A column without a name has no data to sort or filter on, so both are forced off, overriding
	 * any explicit setting.
	 */
	protected void prepare() {
		super.prepare();
		if (getName() == null) {
			setSortable(false);
			setFilterable(false);
		}
	}

	/**
	 * Empty override, so the sort and filter action checks of SortFilterColumn.verifyAttributes do
	 * not run for this column.
	 */
	protected void verifyAttributes() throws JspException {
	}

	/**
	 * A wrapper method for adding attributes to the IMG tag.
	 */
	private static final void addAttribute(ChunkStringBuffer buf, String name, String value) {
		buf.append(" ");
		buf.append(name);
		buf.append("=\"");
		buf.append(encodeAttributeValue(value));
		buf.append("\"");
	}

	/**
	 * Encode a value for use inside a double-quoted HTML attribute.
	 */
	private static String encodeAttributeValue(String value) {
		if (value == null)
			return "";

		// Each of the five special characters becomes an entity and all others pass through; for
		// example a"b becomes a&quot;b.
		StringBuffer out = new StringBuffer(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Utility method for converting String attributes into integer attributes.  An optional
	 * additional validation step can be added to do additional validation or value modification.
	 */
	private int stringToInt(String fieldName, String value, int defaultValue, ParsedIntegerValidator validator) throws JspException {
		int actualValue = 0;
		Object exprResult = null;

		// A null attribute returns defaultValue without consulting the validator.
		if (value != null) {
			try {
				// Literal strings are parsed directly; a value such as "12px" throws
				// NumberFormatException, which the catch below handles.
				if (!isExpression(value)) {
					actualValue = Integer.parseInt(value);
				} else {
					exprResult = evaluateExpression(value, fieldName);
					// A null result is registered once and the default value used.
					if (exprResult == null) {
						// registerTagError returns a message only when the error must be thrown
						// now; a null return means it was recorded, and defaultValue is used.
						String msg = Bundle.getString("IntegerValidator_invalidIntegerString", new Object[] { fieldName, value });
						msg = registerTagError(msg);
						if (msg != null) throw new JspException(msg);
						return defaultValue;
					}
					// Only String and Integer results are accepted; a Long or other Number goes to
					// the error branch even when it holds a valid value.
					if (exprResult instanceof String) {
						actualValue = Integer.parseInt((String) exprResult);
					} else if (exprResult instanceof Integer) {
						actualValue = ((Integer) exprResult).intValue();
					} else {
						String msg = null;
						if (exprResult == null) {
							msg = Bundle.getString("IntegerValidator_invalidIntegerExpression_null", new Object[] { fieldName, value, exprResult });
						} else {
							msg = Bundle.getString("IntegerValidator_invalidIntegerExpression", new Object[] { fieldName, value, exprResult, exprResult.getClass().getName() });
						}

						msg = registerTagError(msg);
						if (msg != null) throw new JspException(msg);
						return defaultValue;
					}
				}
			} catch (NumberFormatException nfe) {
				// Example: literal "abc" for width logs "Can not parse an integer value for width
				// from the string "abc".", then the localized message is built for the tag error.
				String msg = "Can not parse an integer value for " + fieldName + " from the " + (isExpression(value) ? "expression \"" + value + "\" and expression evaluation result \"" + exprResult + "\"" : "string \"" + value + "\"") + ".";
				logger.warn(msg, nfe);
				if (isExpression(value)) {
					msg = Bundle.getString("IntegerValidator_numberFormatException_expr", new Object[] { fieldName, value, exprResult });
				} else {
					msg = Bundle.getString("IntegerValidator_numberFormatException", new Object[] { fieldName, value });
				}
				msg = registerTagError(msg);
				if (msg != null) throw new JspException(msg);

				return defaultValue;
			}

			// The validator sees only values that parsed successfully.
			actualValue = validator.validate(fieldName, actualValue);
			return actualValue;
		}
		return defaultValue;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError so a failure surfaces as an Error
	 * during static initialization.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
