/*
 * Abstract base for the dispatcher view of one deployed resource set at a given scope, tied to the
 * DispResources passed at construction. Beans and queues created through it are kept in this jar's
 * own lists and also registered with that DispResources, so both hold each object. Subclasses
 * supply the EJB directory and the JNDI naming rule. Both generation checks default to true, and
 * the redeployment check follows the one-argument generation check.
 */
package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.bean.codegen.BeanGenerator;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * DispJar representing the dispatcher layer of a set of deployed resources.
 *
 */
public abstract class DispJar
    extends DispBase
{
    // Scope of the resources in this jar
    public static final int SCOPE_COMPONENT =  0;
    
    public static final int SCOPE_PROJECT           =  1;
    public static final int SCOPE_APPLICATION       =  2;
    public static final int SCOPE_GLOBAL            =  3;
    
    private static final Logger _log  = new InternalLogger("com.bea.wlw.runtime.core.dispatcher.DispJar");


    DispJar(DispResources dispRes, int scope)
    {
        _jarDef  =  dispRes;
        _scope = scope;
    }
    
    public DispBean createDispBean(String name, BeanGenerator beanGen)
    {
        DispBean ret = new DispBean(this, name, beanGen);
        
        _beans.add(ret);
        
        _jarDef.registerBean(ret);
        
        return ret;
    }
    
    public DispQueue createDispQueue(String name)
    {
        DispQueue ret = new DispQueue(this, name);
        
        _queues.add(ret);
        
        _jarDef.registerQueue(ret);
        
        return ret;
    }
    
    protected boolean needsGeneration(LoadContext lc)
    {
        return true;
    }
    
    protected boolean needsGeneration(LoadContext lc, boolean fWriteMarker)
    {
        return true;
    }
    
    /**
     * Delegates to the one-argument needsGeneration, so a subclass that overrides only that method
     * also changes this answer.
     */
    protected boolean needsRedeployment(LoadContext lc)
    {
        return needsGeneration(lc);
    }
     
    
    abstract public File getEJBDir();
    /**
     * Requires the EJB directory to lie inside the application directory: the application path
     * plus one separator is cut off the front, so app /a/app and EJB dir /a/app/ejb/x give ejb/x,
     * with any backslashes turned into forward slashes.
     */
    public String getRelativeEJBPath()
    {
        LoadContext lc = _jarDef.getContext();
        String ejbApsPath = getEJBDir().getAbsolutePath();
        String appDirPath = lc.getApplicationDir().getAbsolutePath();
        return ejbApsPath.substring(appDirPath.length() + 1).replace('\\', '/');
    }
    
    public void confirmDeployment(DispFile df)
    throws Exception
    {
        ;
    }
    
    /**
     * Orders jars by descending scope, so SCOPE_GLOBAL sorts before SCOPE_COMPONENT; equal scopes
     * are ordered by runtime class name, so two jars of the same class and scope compare as equal.
     * Arguments that are not DispJar instances fail the cast.
     */
    public static class JarComparator implements Comparator
    {
        
        public int compare(Object o1, Object o2)
        {
            if(o1 == o2)
                return 0;
            
            DispJar dj1 = (DispJar)o1;
            DispJar dj2 = (DispJar)o2;
            
            if(dj1.getScope() > dj2.getScope())
                return -1;
            else if(dj1.getScope() < dj2.getScope())
                return 1;
            else
            {
                String s1 = o1.getClass().getName();
                String s2 = o2.getClass().getName();
                return s1.compareTo(s2);
            }
        }
        
    }
    
    public abstract String getJNDIName(String prefix, String name);
    
    /**
     * Uses the fixed prefixes bean and queue together with the object's name, leaving the actual
     * name format to the subclass's two-argument form.
     */
    public String getJNDIName(DispBean bean)
    {
        return getJNDIName("bean", bean.getName());
    }
    public String getJNDIName(DispQueue queue)
    {
        return getJNDIName("queue", queue.getName());
    }
    
    public String toString()
    {
        return getClass().getName() + "{" + _jarDef.getDispFile().getService().getURI() + "}";
    }
    
    public DispResources getDispResources()
    {
        return _jarDef;
    }
    
    public int getScope()
    {
        return _scope;
    }
    public Iterator getDispBeans()
    {
        return _beans.iterator();
    }
    public Iterator getDispQueues()
    {
        return _queues.iterator();
    }
    
    private ArrayList _beans = new ArrayList();
    private ArrayList _queues = new ArrayList();

    private DispResources _jarDef;
    private int _scope;

}
