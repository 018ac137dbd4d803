import com.bea.wlw.netui.pageflow.Forward;
import com.bea.wlw.netui.pageflow.PageFlowController;

/**
 * Page flow whose only action is begin, which takes no input.
 */
public class Controller
        extends PageFlowController
{
    
    /** 
     * Entry action of this page flow; forwards to "index".
     *
     * @jpf:action
     * @jpf:forward name="index" path="index.jsp"
     */
    protected Forward begin()
    {
        return new Forward("index");
    }
    
}
