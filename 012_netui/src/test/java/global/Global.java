package global;

import com.bea.wlw.netui.pageflow.Forward;
import com.bea.wlw.netui.pageflow.GlobalApp;

/**
 * The application's GlobalApp: its action "home" serves every page flow.
 */
public class Global extends GlobalApp
{
    /**
     * Runs for any page flow without its own home action. home.do under sample gave
     * sample/home.jsp.
     */
    protected Forward home()
    {
        return new Forward("home");
    }
}
