package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.DispComponentJar;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

import weblogic.ejb20.internal.BeanContextImpl;

/**
 * The container beans of a service group built outside the server, in place of the classes the build generates
 * for the group (ContainerHome, ContainerBean and ContainerAdaptor templates) and the host's EJB container runs
 * them with: the stateless container (an SLSBContainerBean per call) and the conversational one (a
 * BMPContainerBean, an entity keyed by the conversation id), their homes at the dispatcher's names. Each bean
 * knows its group, which the generated descriptor gives as an environment entry.
 */
public class ServiceContainers
{
    /** Binds the stateless and the conversational container home of a group (e.g. "/Counter.jws"). */
    public static void bind(Context ctx, String groupURI) throws NamingException
    {
        bindStateless(ctx, groupURI);
        ctx.rebind(DispComponentJar.getJNDIName(groupURI, "bean", DispBean.STATE), new PersistentHome(groupURI));
    }

    /** Binds the stateless container home of a group (e.g. the app's GenericStateless group). */
    public static void bindStateless(Context ctx, String groupURI) throws NamingException
    {
        ctx.rebind(DispComponentJar.getJNDIName(groupURI, "bean", DispBean.STATELESS), new StatelessHome(groupURI));
    }

    /** The stateless container's home: create gives the factory of its adaptor, which runs a new bean for each call. */
    public static class StatelessHome implements EJBLocalHome
    {
        final String _groupURI;

        StatelessHome(String groupURI)
        {
            _groupURI = groupURI;
        }

        public ContainerAdaptor.Factory create()
        {
            return new ContainerAdaptor.Factory()
            {
                public ContainerAdaptor getAdaptor()
                {
                    return new ContainerAdaptor()
                    {
                        public Object getBean(DispBean cbean, Request request) throws Exception
                        {
                            StatelessContainer bean = new StatelessContainer(_groupURI);
                            bean.ejbCreate();
                            return bean;
                        }

                        public InvokeResult invokeOnBean(Object bean, Request request)
                        {
                            return ((StatelessContainer) bean).invoke(request);
                        }

                        public void removeBean(Object bean)
                        {
                        }
                    };
                }
            };
        }

        public void remove(Object primaryKey) throws RemoveException
        {
            throw new RemoveException("A session bean has no primary key");
        }
    }

    /** The stateless container bean of the group (its environment entry WlwComponentURI). */
    static class StatelessContainer extends SLSBContainerBean
    {
        final String _groupURI;

        StatelessContainer(String groupURI)
        {
            _groupURI = groupURI;
        }

        public String getComponentURI()
        {
            return _groupURI;
        }
    }

    /**
     * The conversational container's home; the home is the factory of its adaptor, which runs the entity as the
     * generated adaptor (its get_bean rule) and the host's container do: a start operation creates the bean
     * (ejbCreate, ejbPostCreate), another call finds it by the conversation id; each call loads a bean for the key,
     * runs it and stores it; remove loads it and calls ejbRemove.
     */
    public static class PersistentHome implements EJBLocalHome, ContainerAdaptor.Factory
    {
        final String _groupURI;

        PersistentHome(String groupURI)
        {
            _groupURI = groupURI;
        }

        public ContainerAdaptor getAdaptor()
        {
            return new ContainerAdaptor()
            {
                public Object getBean(DispBean cbean, Request request) throws Exception
                {
                    Conversation c = new Conversation(cbean.getHome(), _groupURI);
                    if (request.getService().getControlID() != null || request.getDispMethod().getAction() != 1)
                    {
                        c._context._id = request.getService().getConversationID();   // findByPrimaryKey
                        return c;
                    }
                    c._bean = new PersistentContainer(_groupURI);   // create
                    c._bean.setEntityContext(c._context);
                    c._context._id = c._bean.ejbCreate(request);
                    c._bean.ejbPostCreate(request);
                    return c;
                }

                public InvokeResult invokeOnBean(Object bean, Request request) throws Exception
                {
                    return ((Conversation) bean).invoke(request);
                }

                public void removeBean(Object bean)
                {
                    ((Conversation) bean).load().ejbRemove();
                }
            };
        }

        public void remove(Object primaryKey) throws RemoveException
        {
            throw new RemoveException("A conversation ends with its finish operation");
        }
    }

    /** The conversational container bean of the group (its environment entry WlwComponentURI). */
    static class PersistentContainer extends BMPContainerBean
    {
        final String _groupURI;

        PersistentContainer(String groupURI)
        {
            _groupURI = groupURI;
        }

        public String getComponentURI()
        {
            return _groupURI;
        }
    }

    /** The entity object of one conversation; a created bean serves the first call of its transaction. */
    static class Conversation
    {
        final EntityContext _context;
        final String _groupURI;
        PersistentContainer _bean;

        Conversation(Object home, String groupURI)
        {
            _context = new EntityContext(home);
            _groupURI = groupURI;
        }

        PersistentContainer load()
        {
            PersistentContainer b = new PersistentContainer(_groupURI);
            b.setEntityContext(_context);
            b.ejbLoad();
            return b;
        }

        InvokeResult invoke(Request request) throws Exception
        {
            PersistentContainer b = _bean != null ? _bean : load();
            _bean = null;
            InvokeResult result = b.invoke(request);
            b.ejbStore();
            return result;
        }
    }

    static class EntityContext extends BeanContextImpl
    {
        String _id;

        EntityContext(Object home)
        {
            super(home);
        }

        public Object getPrimaryKey()
        {
            return _id;
        }
    }
}
