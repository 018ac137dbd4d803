<%@ page contentType="text/html;charset=UTF-8" %><%@ taglib uri="netui-tags-html.tld" prefix="netui"
%><%@ taglib uri="netui-tags-template.tld" prefix="netui-template"
%><%@ taglib uri="netui-tags-databinding.tld" prefix="netui-data"
%><netui:html><title><netui-template:attribute name="title"/></title>
<p><netui:label value="{request.errorMessage}" defaultValue="no message"/></p>
<p><netui:label value="{pageFlow.greeting}"/></p>
<p><netui-data:callMethod object="{request.customer}" method="toUpperCase" resultId="upper"/><%= pageContext.getAttribute("upper") %></p>
<netui-data:cellRepeater dataSource="{request.names}" columns="2"><netui:label value="{container.item}"/></netui-data:cellRepeater>
<netui-data:declareBundle name="msgs" resourceBundlePath="webapp.messages"/><p><netui:label value="{bundle.msgs.greeting}"/></p>
<netui-template:includeSection name="body">default body</netui-template:includeSection>
</netui:html>
