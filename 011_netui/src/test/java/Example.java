import com.bea.wlw.netui.pageflow.Forward;
import com.bea.wlw.netui.pageflow.PageFlowController;

/**
 * The page flow of the example page: begin shows it with the page flow's greeting.
 */
public class Example extends PageFlowController
{
    public String getGreeting()
    {
        return "welcome from " + getDisplayName();
    }

    protected Forward begin()
    {
        // Forwards to the page named example. The page test expects it to show "welcome from
        // Example.jpf".
        return new Forward("example");
    }
}
