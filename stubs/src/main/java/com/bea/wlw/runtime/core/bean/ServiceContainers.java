// Stand-in for the container classes the vendor's build generates for a service group (from the ContainerHome,
// ContainerBean and ContainerAdaptor templates), for a group built outside the server: the stateless container (an
// SLSBContainerBean) and the conversational one (a BMPContainerBean, an entity keyed by the conversation id), their
// local homes and objects run on the host's EJB container (its stand-in) as the generated ones of 001 do, bound at the
// dispatcher's names with the environment entries the generated descriptor gives them.
package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispComponentJar;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.ejb20.internal.BeanEnvironment;
import weblogic.ejb20.internal.EntityEJBLocalHome;
import weblogic.ejb20.internal.EntityEJBLocalObject;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.ejb20.internal.StatelessEJBLocalObject;

public class ServiceContainers
{
    /** Binds the stateless and the conversational container home of a group (e.g. "/Counter.jws"). */
    public static void bind(Context ctx, String groupURI) throws NamingException
    {
        bindStateless(ctx, groupURI);
        bind(ctx, groupURI, DispBean.STATE, new PersistentContainer_LocalHomeImpl());
    }

    /** Binds the stateless container home of a group (e.g. the app's GenericStateless group). */
    public static void bindStateless(Context ctx, String groupURI) throws NamingException
    {
        bind(ctx, groupURI, DispBean.STATELESS, new StatelessContainer_LocalHomeImpl());
    }

    /** Binds a home; its beans get the group and their bean's name as environment entries. */
    static void bind(Context ctx, String groupURI, String beanName, Object home) throws NamingException
    {
        Map env = new HashMap();
        env.put(BaseContainerBean.COMPONENT_URI_ENV_NAME, groupURI);
        env.put(BaseContainerBean.BEAN_ENV_NAME, beanName);
        BeanEnvironment.set(home, env);
        ctx.rebind(DispComponentJar.getJNDIName(groupURI, "bean", beanName), home);
    }

    /** The stateless container's local home: create gives a local object, whose calls run on pooled beans. */
    public static class StatelessContainer_LocalHomeImpl extends StatelessEJBLocalHome
    {
        public StatelessContainer_LocalHomeImpl()
        {
            super(StatelessContainer_ELOImpl.class);
        }

        public StatelessContainer_ELOImpl create() throws Exception
        {
            return (StatelessContainer_ELOImpl) create(null);
        }

        public void remove(Object primaryKey) throws RemoveException
        {
            remove(null, primaryKey);
        }
    }

    public static class StatelessContainer_ELOImpl extends StatelessEJBLocalObject
        implements ContainerObject, ContainerAdaptor.Factory
    {
        public ContainerAdaptor getAdaptor()
        {
            return new Adaptor();
        }

        public void remove()
        {
            remove(null);
        }
    }

    public static class StatelessContainer_Impl extends SLSBContainerBean
    {
    }

    /** The conversational container's local home, the factory of its adaptor; its entities are keyed by conversation id. */
    public static class PersistentContainer_LocalHomeImpl extends EntityEJBLocalHome implements ContainerAdaptor.Factory
    {
        public PersistentContainer_LocalHomeImpl()
        {
            super(PersistentContainer_ELOImpl.class, String.class);
        }

        public ContainerAdaptor getAdaptor()
        {
            return new Adaptor();
        }

        public void remove(Object primaryKey) throws RemoveException
        {
            remove(null, primaryKey);
        }
    }

    public static class PersistentContainer_ELOImpl extends EntityEJBLocalObject implements ContainerObject
    {
        public void remove() throws RemoveException
        {
            remove(null);
        }
    }

    public static class PersistentContainer_Impl extends BMPContainerBean
    {
    }

    /** What the adaptor calls on the local objects of both containers (as the generated ones have it). */
    interface ContainerObject extends EJBLocalObject
    {
        InvocationWrapper preInvoke(MethodDescriptor md, Object contextHandler);

        void postInvoke(InvocationWrapper wrapper, Throwable t) throws Exception;
    }

    /**
     * The adaptor of both containers (the generated adaptor's rules): a stateless call gets a new local object;
     * a start operation creates the conversation's entity, another call finds it by the conversation id; each call
     * runs the bean's invoke between the container's preInvoke and postInvoke.
     */
    static class Adaptor implements ContainerAdaptor
    {
        public Object getBean(DispBean cbean, Request request) throws Exception
        {
            Object home = cbean.getHome();
            if (home instanceof StatelessContainer_LocalHomeImpl)
                return ((StatelessContainer_LocalHomeImpl) home).create();
            EntityEJBLocalHome entities = (EntityEJBLocalHome) home;
            if (request.getService().getControlID() != null
                || request.getDispMethod().getAction() != DispMethod.ACTION_START)
                return entities.findByPrimaryKey(null, request.getService().getConversationID());
            return entities.create(null, BMPContainerBean.class.getMethod("ejbCreate", Request.class),
                BMPContainerBean.class.getMethod("ejbPostCreate", Request.class), new Object[] { request });
        }

        public InvokeResult invokeOnBean(Object bean, Request request) throws Exception
        {
            ContainerObject object = (ContainerObject) bean;
            InvocationWrapper w = object.preInvoke(null, null);
            InvokeResult result = null;
            Throwable thrown = null;
            try
            {
                result = w.getBean() instanceof SLSBContainerBean ? ((SLSBContainerBean) w.getBean()).invoke(request)
                    : ((BMPContainerBean) w.getBean()).invoke(request);
            }
            catch (Throwable t)
            {
                thrown = t;
            }
            object.postInvoke(w, thrown);
            return result;
        }

        public void removeBean(Object bean) throws Exception
        {
            ((EJBLocalObject) bean).remove();
        }
    }
}
