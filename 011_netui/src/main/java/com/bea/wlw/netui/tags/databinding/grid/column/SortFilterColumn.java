/*
 * Base for grid columns whose header cell can carry sort and filter links built from the
 * SortFilterService state of the current request. Sortability, filterability and both action names
 * fall back to the enclosing columns settings when unset: canSort, canFilter and the compute
 * methods apply that fallback, while isSortable and isFilterable report only explicit values.
 * prepare evaluates the title expression into titleText, which renderHeaderCell uses as the
 * visible label. Header rendering checks the column's JDBC type, builds action URLs through
 * calculateURL, and fills localized anchor templates from GridBundle.
 */
package com.bea.wlw.netui.tags.databinding.grid.column;

import com.bea.wlw.netui.pageflow.scoping.ScopedRequest;
import com.bea.wlw.netui.pageflow.scoping.ScopedServletUtils;
import com.bea.wlw.netui.pageflow.util.PageflowTagUtils;
import com.bea.wlw.netui.pageflow.util.URLRewriter;
import com.bea.wlw.netui.pageflow.util.URLRewriterService;
import com.bea.wlw.netui.tags.databinding.SortFilterService;
import com.bea.wlw.netui.tags.databinding.grid.GridContext;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.DataContext;
import com.bea.wlw.netui.tags.databinding.grid.datacontext.EmptyDataContext;
import com.bea.wlw.netui.tags.databinding.grid.util.GridBundle;
import com.bea.wlw.netui.util.Bundle;
import com.bea.wlw.netui.util.ChunkStringBuffer;
import com.bea.wlw.netui.util.debug.Debug;
import com.bea.wlw.netui.util.logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

public abstract class SortFilterColumn extends FormattableColumn {
	static Class sortFilterColumnClass;

	private static final Debug debug = Debug.getInstance(sortFilterColumnClass == null ? (sortFilterColumnClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.column.SortFilterColumn")) : sortFilterColumnClass);
	private static final Logger logger = Logger.getInstance(sortFilterColumnClass == null ? (sortFilterColumnClass = loadClass("com.bea.wlw.netui.tags.databinding.grid.column.SortFilterColumn")) : sortFilterColumnClass);

	/**
	 * Base name passed to ResourceBundle.getBundle when getFilterWindowURI loads the per-locale
	 * filter window bundle.
	 */
	private static final String L10N_FILTER_WINDOW_PROPERTIES = "com.bea.wlw.netui.databinding.grid.filter.filter-window";
	// default filter window URI
	private static String defaultFilterPageUri = Bundle.getString("filter.page.default.uri");
	// localized filter window bundle, cached per locale
	private ResourceBundle l10nBundle;

	/**
	 * Null means the action comes from getColumns() through computeSortAction.
	 */
	private String sortAction = null;

	private String filterAction = null;

	/**
	 * Null means no explicit setting: canSort then asks getColumns(), while isSortable reports
	 * false.
	 */
	private Boolean sortable = null;

	private Boolean filterable = null;

	private String name = null;

	private String title = null;

	private String titleText = null;

	/**
	 * Set the title of the column.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	/**
	 * Set the name of the column's data.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Set whether filtering is allowed on this column.
	 */
	public void setFilterable(boolean filterable) {
		this.filterable = (filterable ? Boolean.TRUE : Boolean.FALSE);
	}

	/**
	 * Reports only an explicit setting, false when unset; canFilter is the method that applies the
	 * columns-level fallback.
	 */
	public boolean isFilterable() {
		return (filterable != null ? filterable.booleanValue() : false);
	}

	/**
	 * Set whether sorting is allowed on this column.
	 */
	public void setSortable(boolean sortable) {
		this.sortable = (sortable ? Boolean.TRUE : Boolean.FALSE);
	}

	public boolean isSortable() {
		return (sortable != null ? sortable.booleanValue() : false);
	}

	/**
	 * Set the value of the sort column action.
	 */
	public void setSortAction(String sortAction) {
		this.sortAction = sortAction;
	}

	public String getSortAction() {
		return this.sortAction;
	}

	/**
	 * Set the value of the filter column action.
	 */
	public void setFilterAction(String filterAction) {
		this.filterAction = filterAction;
	}

	public String getFilterAction() {
		return this.filterAction;
	}

	/**
	 * Nulling the Boolean flags and actions makes the next use inherit the columns-level settings
	 * again.
	 */
	protected void localRelease() {
		super.localRelease();
		this.sortAction = null;
		this.filterAction = null;
		this.sortable = null;
		this.filterable = null;
		this.name = null;
		this.title = null;
		this.titleText = null;
	}

	public String renderHeaderCell() throws JspException {
		DataContext dc = getGridContext().getDataContext();
		ChunkStringBuffer buf = new ChunkStringBuffer(256);

		// With an EmptyDataContext the header is plain title text, with no sort or filter links,
		// and getColumnType is never called.
		if (dc instanceof EmptyDataContext) {
			buf.append(renderHeaderCellTag());
			buf.append(this.titleText);
			buf.append(renderCloseCellTag());

			return buf.toString();
		}

		buf.append(renderHeaderCellTag());

		// The same JDBC type decides whether the title becomes a sort link here and whether
		// renderFilterMarkup emits anything.
		int jdbcType = dc.getColumnType(getName());
		if (canSort() && checkValidSortType(jdbcType)) {
			String sortMarkup = renderSortMarkup(getGridContext().getName(), getName(), this.titleText, jdbcType);
			buf.append(sortMarkup);
		} else {
			buf.append(this.titleText);
		}

		// Filter markup follows the title or sort link inside the same cell.
		if (canFilter()) {
			String filterMarkup = renderFilterMarkup(getGridContext(), getName(), this.titleText, jdbcType);
			buf.append(filterMarkup);
		}

		buf.append(renderCloseCellTag());

		return buf.toString();
	}

	public boolean canFilter() {
		if (this.filterable == null)
			return getColumns().isFilterable();

		return this.filterable.booleanValue();
	}

	public boolean canSort() {
		if (this.sortable == null)
			return getColumns().isSortable();

		return this.sortable.booleanValue();
	}

	/**
	 * Returns null when filtering is off, otherwise the column's own action or, if that is unset,
	 * the columns-level action, which may itself be null.
	 */
	public String computeFilterAction() {
		if (!canFilter())
			return null;

		if (this.filterAction != null)
			return this.filterAction;

		return getColumns().getFilterAction();
	}

	public String computeSortAction() {
		if (!canSort())
			return null;

		if (this.sortAction != null)
			return this.sortAction;

		return getColumns().getSortAction();
	}

	protected void verifyAttributes() throws JspException {
		// Both checks run; when registerTagError returns null for the first, the second is still
		// evaluated.
		if (canFilter() && computeFilterAction() == null) {
			String msg = Bundle.getErrorString("Tags_SortFilterColumn_requiresFilterAction");

			msg = registerTagError(msg);
			if (msg != null)
				throw new JspException(msg);
		}

		if (canSort() && computeSortAction() == null) {
			String msg = Bundle.getErrorString("Tags_SortFilterColumn_requiresSortAction");

			msg = registerTagError(msg);
			if (msg != null)
				throw new JspException(msg);
		}
	}

	//
	// Protected methods
	//

	protected String getTitleText() {
		return this.titleText;
	}

	/**
	 * Computes the action URL, then rewrites it as a secure or unsecure action according to
	 * URLRewriterService.needsSecure; on MalformedURLException with a null registerTagError
	 * result, null is returned.
	 */
	protected final String calculateURL(String destination, Map queryParams) throws JspException {
		String url = null;

		try {
			url = PageflowTagUtils.computeURL(this.pageContext, null, destination, null, null, queryParams, null, true);

			String type = URLRewriter.ACTION_UNSECURE;

			if (URLRewriterService.needsSecure(this.pageContext.getRequest(), this.pageContext.getServletContext(), url, true)) {
				type = URLRewriter.ACTION_SECURE;
			}

			url = URLRewriterService.rewriteURL(this.pageContext.getServletContext(), this.pageContext.getRequest(), this.pageContext.getResponse(), url, type);
		} catch (MalformedURLException e) {
			String msg = Bundle.getErrorString("Tags_SortFilterColumn_malformedURL", new Object[] { e.getMessage() });

			msg = registerTagError(msg);
			if (msg != null)
				throw new JspException(msg);
		}

		return url;
	}

	protected final String renderFilterMarkup(GridContext gridContext, String realColumnName, String readableColumnName, int columnType) throws JspException {
		if (!checkValidFilterType(columnType))
			return "";

		HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
		SortFilterService svc = SortFilterService.getInstance(request);
		String encoding = this.pageContext.getResponse().getCharacterEncoding();
		Locale locale = getUserLocale();

		String filterSupportRoot = request.getContextPath() + GridBundle.getString("grid.support.uri", locale);
		String filterURL = filterSupportRoot + getFilterWindowURI(encoding, locale);
		String filterImage = null;

		// The image shows whether this column already has a filter applied in this grid.
		if (svc.isFiltered(gridContext.getName(), realColumnName)) {
			filterImage = GridBundle.getString("filtered.img.uri", locale);
		} else {
			filterImage = GridBundle.getString("unfiltered.img.uri", locale);
		}
		filterImage = createImagePath(request, filterImage);

		String dest = null;
		if (computeFilterAction() != null) {
			dest = PageflowTagUtils.createActionURL(this.pageContext, computeFilterAction());
		}
		// Query parameters are taken for this grid with page set to 0.
		String url = calculateURL(dest, SortFilterService.getInstance(request).getQueryParamsMapWithPage(getGridContext().getName(), 0));

		if (debug.ON)
			debug.out("filter URL: " + url);

		String currentURL = "";

		// Splits at the first '?': dest becomes the path and currentURL the query string including
		// '?'. Example: /app/f.do?g=1 gives dest /app/f.do and currentURL ?g=1. A URL with no '?'
		// or ending in one keeps dest as the action URL and currentURL empty.
		if (url != null && url.length() > 0) {
			int qmark = url.indexOf("?");

			if (qmark > -1 && !url.endsWith("?")) {
				dest = url.substring(0, qmark);
				currentURL = url.substring(qmark);
			}
		}
		if (debug.ON) {
			debug.out("dest: " + dest);
			debug.out("currentURL: " + currentURL);
		}

		String prefix = "";
		// For a scoped request the scope key becomes the prefix; otherwise it stays empty.
		ScopedRequest sr = ScopedServletUtils.unwrapRequest(this.pageContext.getRequest());

		if (sr != null) {
			prefix = sr.getScopeKey().toString();
		}

		String encodedRealColumnName = null;
		String gridName = null;
		String jdbcTypeString = null;

		// The column name is uppercased before encoding; if the encoding is unsupported, the
		// values from the failing call onward keep their earlier contents and only a warning is
		// logged.
		try {
			encodedRealColumnName = URLEncoder.encode(realColumnName.toUpperCase(), encoding);
			gridName = URLEncoder.encode(gridContext.getName(), encoding);
			jdbcTypeString = URLEncoder.encode("" + columnType, encoding);			
			dest = URLEncoder.encode(dest, encoding);
			prefix = URLEncoder.encode(prefix, encoding);
		} catch (UnsupportedEncodingException uee) {
			logger.warn("Error encoding query parameters", uee);
		}

		// Template arguments in order: readable title, encoded column name, current query string,
		// grid name, filter window URL, JDBC type, destination path, scope prefix, filter image
		// path.
		String str = GridBundle.getString("filter.anchor", new Object[] { readableColumnName, encodedRealColumnName, (currentURL != null ? currentURL : "?"), gridName, filterURL, jdbcTypeString, dest, prefix, filterImage }, locale);

		if (debug.ON)
			debug.out("filterMarkup: " + str);

		return str;
	}

	protected final String renderSortMarkup(String gridName, String columnName, String columnTitle, int columnType) throws JspException {
		Locale locale = getUserLocale();
		HttpServletRequest request = (HttpServletRequest) this.pageContext.getRequest();
		SortFilterService svc = SortFilterService.getInstance(request);

		String sortSupportRoot = request.getContextPath() + GridBundle.getString("grid.support.uri", locale);
		boolean isSorted = svc.isSorted(gridName, columnName);
		String dest = null;
		if (computeSortAction() != null) {
			dest = PageflowTagUtils.createActionURL(this.pageContext, computeSortAction());
		}
		// The query parameters come from getQueryParamsMapWithSort for this column, so the link
		// carries the sort request for it.
		String url = calculateURL(dest, svc.getQueryParamsMapWithSort(gridName, columnName));

		if (debug.ON)
			debug.out("sort URL: " + url);

		String html = null;
		if (isSorted) {
			String imageName = null;
			int direction = svc.getSortDirection(gridName, columnName);

			// 1 = ascending, 2 = descending
			if (direction == 1) {
				imageName = GridBundle.getString("sorted.asc.img", locale);
			} else if (direction == 2) {
				imageName = GridBundle.getString("sorted.desc.img", locale);
			}

			imageName = createImagePath(request, imageName);
			// The sorted template takes the URL, title and direction image; the unsorted one takes
			// only the URL and title.
			html = GridBundle.getString("sorted.anchor", new Object[] { url, columnTitle, imageName }, locale);
		} else {
			html = GridBundle.getString("unsorted.anchor", new Object[] { url, columnTitle }, locale);
		}

		if (debug.ON)
			debug.out("sortMarkup: " + html);
		return html;
	}

	protected void prepare() {
		super.prepare();

		// Evaluated after super.prepare; a null result gives an empty titleText.
		Object val = evaluateExpression(getTitle(), "title");
		if (hasErrors())
			this.titleText = "";
		this.titleText = (val != null ? val.toString() : "");
	}

	/**
	 * Combine the JSP's context path with the Grid theme's imageRoot and the specific
	 * image path into a single string.
	 */
	private final String createImagePath(HttpServletRequest request, String imageName) {
		// Example: context path /app, imageRoot images/ and imageName up.gif give
		// /app/images/up.gif; a root already starting with / or \ is used as is, and no separator
		// is added before imageName.
		String imagePath = request.getContextPath();
		String imageRoot = getGridContext().getImageRoot();

		if (!imageRoot.startsWith("\\") && !imageRoot.startsWith("/")) {
			imageRoot = "/" + imageRoot;
		}

		return imagePath + imageRoot + imageName;
	}

	/**
	 * Check whether a column of the passed-in type can be sorted.
	 */
	private static final boolean checkValidSortType(int type) {
		// Binary, large-object, array, distinct, struct, ref and Java object types are rejected
		// with two warnings each; every other code, including unknown ones, is accepted.
		switch (type) {
		case java.sql.Types.BINARY:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BLOB:
		case java.sql.Types.ARRAY:
		case java.sql.Types.DISTINCT:
		case java.sql.Types.STRUCT:
		case java.sql.Types.REF:
		case java.sql.Types.JAVA_OBJECT:
		case java.sql.Types.CLOB:
			{
				logger.warn("Attempt to sort an unsortable column of type \"" + type + "\"");
				String msg = Bundle.getErrorString("Tags_SortFilterColumn_unsortableColumnType", new Object[] { new Integer(type) });
				logger.warn(msg);
				return false;
			}
		default :
			return true;
		}
	}

	/**
	 * Check whether a column of the passed-in type can be filtered.
	 */
	private static final boolean checkValidFilterType(int type) {
		// Same rejected types as checkValidSortType, applied to filtering.
		switch (type) {
		case java.sql.Types.BINARY:
		case java.sql.Types.VARBINARY:
		case java.sql.Types.LONGVARBINARY:
		case java.sql.Types.BLOB:
		case java.sql.Types.ARRAY:
		case java.sql.Types.DISTINCT:
		case java.sql.Types.STRUCT:
		case java.sql.Types.REF:
		case java.sql.Types.JAVA_OBJECT:
		case java.sql.Types.CLOB:
			{
				logger.warn("Attempt to filter an unfilterable column of type \"" + type + "\"");
				String msg = Bundle.getErrorString("Tags_SortFilterColumn_unfilterableColumnType", new Object[] { new Integer(type) });
				logger.warn(msg);
				return false;
			}
		default :
			return true;
		}
	}

	/**
	 * Retrieve the filter URI for use in an HTML <A> tag inside the grid.
	 */
	private String getFilterWindowURI(String encoding, Locale locale) {
		String uri = null;

		// The bundle is cached on the instance and reloaded when its locale differs from the
		// requested one; a missing bundle resets it to null, so the next call tries again.
		if (l10nBundle == null || !l10nBundle.getLocale().equals(locale)) {
			try {
				l10nBundle = ResourceBundle.getBundle(L10N_FILTER_WINDOW_PROPERTIES, locale);
			} catch (MissingResourceException mre) {
				logger.info("Unable to load " + L10N_FILTER_WINDOW_PROPERTIES + ".  Using " + GridBundle.getBundleName());
				l10nBundle = null;
			}
		}

		if (l10nBundle != null && defaultFilterPageUri != null) {
			if (debug.ON)
				debug.out("encoding value: " + (l10nBundle.containsKey(encoding) ? l10nBundle.getString(encoding) : null));
			uri = defaultFilterPageUri;
			// The override key is the lowercased encoding, a hyphen and the default URI, so UTF-8
			// with filter.jsp looks up utf-8-filter.jsp and keeps the default URI when that key is
			// absent.
			String filterName = encoding.toLowerCase() + "-" + defaultFilterPageUri;

			if (l10nBundle.containsKey(filterName))
				uri = l10nBundle.getString(filterName);
			if (debug.ON)
				debug.out("chosen filter window URI: " + uri);
		} else {
			// Without the localized bundle or a default URI, the URI comes from GridBundle for the
			// locale.
			String localizedEncoding = GridBundle.getString(encoding, locale);

			if (debug.ON)
				debug.out("encoding value: " + localizedEncoding);
			uri = GridBundle.getString("filter.page.default.uri", locale);
		}

		return uri;
	}

	/**
	 * Same wrapping as in ImageColumn: a missing class becomes a NoClassDefFoundError during
	 * static initialization.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
