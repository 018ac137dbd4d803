package com.bea.wlw.runtime.core.bean;

import com.bea.wlw.runtime.core.dispatcher.DispBean;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.request.Request;

/**
 * Bridges a dispatcher to a container so BaseDispatcherBean can obtain, invoke and remove beans
 * without knowing the container type.
 */
public interface ContainerAdaptor
{
    /**
     * Factory that supplies a container adaptor at runtime.
     *
     * @return instance of container adaptor
     *
     */
    public interface Factory
    {
        /**
         * Called through DispBean.getAdaptor for every dispatch, so one adaptor may serve many
         * requests.
         */
        ContainerAdaptor getAdaptor();
    }

    /**
     * Returns an instance of the container bean that should service the
     * given request.
     *
     * @return Object instance of bean servicing the request
     * @see #removeBean
     */
    public Object getBean( DispBean cbean, Request request )
        throws Exception;

    /**
     * Invokes the request on the given bean.
     *
     * @return Result result information signalling how the invocation returned
     */
    public InvokeResult invokeOnBean( Object bean, Request request )
        throws Exception;

    /**
     * Removes a bean that is no longer needed.
     *
     * @see #getBean
     */
    public void removeBean( Object invocable )
        throws Exception;
}
