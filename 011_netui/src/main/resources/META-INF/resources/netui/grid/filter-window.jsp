<%@ page contentType="text/html;charset=UTF-8" import="java.net.URLEncoder,com.bea.wlw.netui.databinding.jsp.FilterWindowService"
%><%--
  Filter window of the grid tags, opened by a column's filter anchor: the column's current filters (two at most),
  each an operation and a value. Sent back here, the filters set go to the grid's filter action with the grid's
  query string without the column's old filters; a row with no filter or no value sets none. The links clear
  the column's filters or all of the grid's.
--%><%!
    /** The text as an HTML attribute value or element text. */
    static String html(String text)
    {
        if (text == null)
            return "";
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '&')
                buf.append("&amp;");
            else if (c == '<')
                buf.append("&lt;");
            else if (c == '>')
                buf.append("&gt;");
            else if (c == '"')
                buf.append("&quot;");
            else
                buf.append(c);
        }
        return buf.toString();
    }
%><%
    FilterWindowService.FilterWindowData data = FilterWindowService.getFilterWindowData(request, response);
    String action = data.getFilterAction();
    String[] operations = request.getParameterValues("_op");
    if (operations != null)
    {
        String[] values = request.getParameterValues("_value");
        String encoding = response.getCharacterEncoding();
        StringBuffer url = new StringBuffer(action).append('?').append(data.getClearColumnFiltersQueryString());
        for (int i = 0; i < operations.length; i++)
        {
            if (operations[i].equals("*") || values[i].length() == 0)
                continue;
            String filter = data.getGridName() + "~" + data.getColumnName() + operations[i] + "~"
                + URLEncoder.encode(values[i], encoding);
            url.append(data.getFilterKey()).append('=').append(URLEncoder.encode(filter, encoding)).append('&');
        }
        response.sendRedirect(url.toString());
        return;
    }
    String[][] options = data.getOptions();
    FilterWindowService.Filter[] filters = data.getFilters();
    String[] keys = { "_search", "_column", "_grid", "_jdbcColumnType", "_filterAction", "_prefix" };
%><html><head><title><%= html(data.getColumnName()) %></title></head><body>
<form method="get" action="<%= html(request.getRequestURI()) %>">
<% for (int i = 0; i < keys.length; i++) { %><input type="hidden" name="<%= keys[i] %>" value="<%= html(request.getParameter(keys[i])) %>"/>
<% } %><% for (int f = 0; f < filters.length; f++) {
       int selected = filters[f] != null ? filters[f].getOperation() : (f == 0 ? data.getDefaultFilterOperation() : 0);
%><p><select name="_op"><% for (int i = 0; i < options.length; i++) { %><option value="<%= options[i][1] %>"<%= i == selected ? " selected" : "" %>><%= html(options[i][0]) %></option><% } %></select>
<input type="text" name="_value" value="<%= html(filters[f] != null ? filters[f].getValue() : "") %>"/></p>
<% } %><input type="submit" value="Filter"/>
</form>
<p><a href="<%= html(action + "?" + data.getClearColumnFiltersQueryString()) %>">Clear the column's filters</a></p>
<p><a href="<%= html(action + "?" + data.getClearAllFiltersQueryString()) %>">Clear all filters</a></p>
</body></html>
