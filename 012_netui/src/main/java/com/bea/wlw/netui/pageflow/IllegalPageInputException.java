package com.bea.wlw.netui.pageflow;

/**
 * Thrown when a forward that carries page inputs is also set to redirect, since page inputs cannot
 * be used on a redirect.
 */
public class IllegalPageInputException extends PageFlowException {


    //
    // Creates a new instance.
    //  @param forwardName the name of the forward; may be null if unknown.
    //  @param actionName the name of the action; should not be null.
    //  @param flowController the page flow; should not be null.
    //  @param pageInputName the name of the page input.
    //

    public IllegalPageInputException(String forwardName, String actionName, FlowController flowController, String pageInputName) {
        super(actionName, flowController);
        _forwardName = forwardName;
        _pageInputName = pageInputName;
    }

    //
    // Returns the name of the forward, if known; otherwise null.
    //

    public String getForwardName() {
        return _forwardName;
    }

    //
    // Sets the name of the forward.
    //

    public void setForwardName(String forwardName) {
        _forwardName = forwardName;
    }

    //
    // Returns the name of the page input, if known; otherwise null.
    //

    public String getPageInputName() {
        return _pageInputName;
    }

    //
    // Sets the name of the page input.
    //

    public void setPageInputName(String pageInputName) {
        _pageInputName = pageInputName;
    }

    //
    // Returns the arguments to be used in message lookup.
    //
    @Override
    protected Object[] getMessageArgs() {
        // The order must match getMessageParts: forward name, action name, page flow URI, page
        // input name.
        return new Object[]{
                _forwardName, getActionName(), getFlowControllerURI(), _pageInputName
        };
    }

    @Override
    public String[] getMessageParts() {
        // The five fragments bracket the four message args, one arg between each pair of
        // fragments.
        return new String[]{
                "The forward \"", "\" on action ", " in page flow ", " has at least one page input (\"", "\"), but is set to redirect=\"true\".  Page inputs may not be used on redirect forwards."};
    }

    // Implementation

    private String _forwardName;
    private String _pageInputName;

}
