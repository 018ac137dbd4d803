<%-- Filter window of the grid tags: placeholder page. --%>
