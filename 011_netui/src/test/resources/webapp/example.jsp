<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib uri="netui-tags-html.tld" prefix="netui"
%><%@ taglib uri="netui-tags-template.tld" prefix="netui-template"
%><%@ taglib uri="netui-tags-databinding.tld" prefix="netui-data"
%><netui:html><title><netui-template:attribute name="title"/></title>
<p><netui:label value="{request.errorMessage}" defaultValue="no message"/></p>
<p><netui:label value="{pageFlow.greeting}"/></p>
<p><netui-data:callMethod object="{request.customer}" method="toUpperCase" resultId="upper"/><%= pageContext.getAttribute("upper") %></p>
<netui-data:grid dataSource="{request.customers}" name="customers">
<netui-data:gridStyle tableClass="grid" alternatingRowClass="odd"/>
<netui-data:pager renderInHeader="true" pageSize="2" action="list"/>
<netui-data:columns sortAction="list" filterAction="list">
<netui-data:basicColumn name="NAME" title="Name" sortable="true" filterable="true"/>
<netui-data:basicColumn name="CITY" title="City"/>
</netui-data:columns>
</netui-data:grid>
<netui-data:repeater dataSource="{request.names}"><netui-data:repeaterHeader><ul></netui-data:repeaterHeader><netui-data:repeaterItem><li><netui:label value="{container.item}"/></li></netui-data:repeaterItem><netui-data:repeaterFooter></ul></netui-data:repeaterFooter></netui-data:repeater>
<p><netui-data:repeater dataSource="{request.names}"><netui-data:pad maxRepeat="2"/><netui-data:repeaterItem><netui-data:choiceMethod object="{container.item}" method="toUpperCase"/><netui-data:choice value="BOB">[bob]</netui-data:choice><netui-data:choice default="true">-</netui-data:choice></netui-data:repeaterItem></netui-data:repeater></p>
<netui-data:cellRepeater dataSource="{request.names}" columns="2"><netui:label value="{container.item}"/></netui-data:cellRepeater>
<netui-data:declareBundle name="msgs" resourceBundlePath="webapp.messages"/><p><netui:label value="{bundle.msgs.greeting}"/></p>
<netui-template:includeSection name="body">default body</netui-template:includeSection>
</netui:html>
