package com.bea.control.timer;

import com.bea.control.TimerControl;
import com.bea.control.timer.ejb.TimerService2Local;
import com.bea.control.timer.ejb.TimerService2LocalHome;
import com.bea.wlw.util.internal.ControlResources;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Transaction;

import org.apache.beehive.controls.api.ControlException;
import org.apache.beehive.controls.api.bean.ControlImplementation;
import org.apache.beehive.controls.api.context.ControlHandle;

import weblogic.application.ApplicationAccess;
import weblogic.application.ApplicationContextInternal;
import weblogic.application.utils.ApplicationVersionUtils;
import weblogic.transaction.ClientTransactionManager;
import weblogic.transaction.TransactionHelper;

/**
 * TimerControl implementation backed by the TimerService2 EJB.
 */
@ControlImplementation
public class EjbTimerControlImpl extends TimerControlImpl 
                                 implements TimerControl,
                                            Serializable {

    private static final long serialVersionUID = -7948136694703639910L;

    /**
     * <p>This calls into the TimerService2 EJB to schedule the timer.</p>
     * @param expiration the time when the timeout or first of multiple timeouts will occur.
     * @param interval the repeat interval in seconds; a value of < 1 means that the timer
     * will fire only once at the expiration time.
     * @param coalesce whether to coalesce multiple missed timeouts (i.e. you only care about
     * the next time, not all the missed timeouts).
     * @param transactional whether the timeout scheduling must be transaction aware.
     */
    protected String scheduleTimer(ControlHandle handle,
                                   Date expiration,
                                   long interval,
                                   boolean coalesce,
                                   boolean transactional,
                                   Serializable data) throws ControlException {

        // Only a null expiration combined with an interval of exactly 0 is rejected; a negative
        // interval with no expiration passes this check.
        if (expiration == null && interval == 0) {
            String msg = ControlResources.getString("timer_control_ejbimpl_no_setting");
            _logger.warn(msg);
            throw new ControlException(msg);
        }
        // Remembered so that cancelTimer later uses the same transactional or non-transactional
        // path the timer was created with.
        _isTransactional = transactional;
        try {
            byte[] serializedData = null;
            // A null payload is passed on as a null byte array rather than as a serialized null.
            if (data != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                ObjectOutputStream serializer = new ObjectOutputStream(os);
                serializer.writeObject(data);
                serializedData = os.toByteArray();
            }
            if (transactional) {
                return getTimerService().createTimerTransactional(handle, expiration, interval,coalesce, serializedData);
            } else {
                return getTimerService().createTimer(handle, expiration, interval, coalesce, serializedData);
            }
        }
        catch (Exception e) {
            String msg = ControlResources.getString("timer_control_ejbimpl_sched_fail");
            _logger.error(msg);
            throw new ControlException(msg, e);
        }
    }

    /**
     * <p>This calls into the TimerService2 EJB to cancel the corresponding timer.</p>
     * @param id the unique identifier for this timer (implementation specific).
     */
    protected void cancelTimer(String id) throws ControlException {
        try {
            // _isTransactional reflects only the most recent scheduleTimer call on this instance.
            if (_isTransactional) {
                TransactionHelper txHelper = TransactionHelper.getTransactionHelper();
                ClientTransactionManager txManager = txHelper.getTransactionManager();
                Transaction tx = txManager.getTransaction();
                // With a current transaction, the cancel is deferred to a
                // synchronization object that runs when the transaction completes.
                if (tx != null) {
                    // The cancel takes effect only if the current transaction commits; on rollback
                    // the timer keeps running.
                    TimerTxSynchronizationObject txSync = new TimerTxSynchronizationObject(id, getTimerService());
                    tx.registerSynchronization(txSync);
                } else {
                    getTimerService().cancelTimerTransactional(id);
                }
            } else {
                getTimerService().cancelTimer(id);
            }
        } catch (Exception ex) {
            String msg = ControlResources.getString("timer_control_ejbimpl_cancel_fail");
            _logger.error(msg);
            throw new ControlException(msg, ex);
        }
    }

    /**
     * Queries the state of the timer
     * @param timerId the unique identifier for the timer (implementation specific)
     * @return true if the timer is still running.
     */
    protected boolean isCurrentlyRunning(String timerId) {
        try {
            return getTimerService().isRunning(timerId);
        } catch (Exception ex) {
            String msg = ControlResources.getString("timer_control_ejbimpl_checkrunning_fail");
            _logger.error(msg);
            throw new ControlException(msg, ex);
        }
    }

    /**
     * Gets the expiration date of the next scheduled timeout.
     * @param timerId the unique identifier for the timer (implementation specific)
     * @return the next scheduled timeout
     */
    protected Date getNextScheduledTimeout(String timerId) {
        try {
            return getTimerService().getNextTimeout(timerId);
        } catch (Exception ex) {
            String msg = ControlResources.getString("timer_control_ejbimpl_getnexttimeout_fail");
            _logger.error(msg);
            throw new ControlException(msg, ex);
        }
    }

    /**
     * Retrieves the initial naming context, optionally using properties set in the TimerControl
     * properties.
     * @return the initial naming context.
     * @throws ControlException on any naming related exception.
     */
    protected InitialContext getInitialContext() {
        // The context is built once and cached; later changes to the JNDI properties have no
        // effect until the field is cleared, for example after deserialization, since the field is
        // transient.
        if (_initialContext == null) {
            Hashtable<String, String> env = new Hashtable<String, String>();
            TimerSettings props = (TimerSettings)_context.getControlPropertySet(TimerSettings.class);
            // We silently ignore any non existent or empty property settings.
            if (props.jndiContextFactory() != null && props.jndiContextFactory().length() != 0) {
                env.put(InitialContext.INITIAL_CONTEXT_FACTORY, props.jndiContextFactory());
            }
            if (props.jndiProviderURL() != null && props.jndiProviderURL().length() != 0) {
                env.put(InitialContext.PROVIDER_URL, props.jndiProviderURL());
            }
            try {
                _initialContext = new InitialContext(env);
            } catch (NamingException e) {
                String msg = ControlResources.getString("timer_control_ejbimpl_init_ctx_fail");
                _logger.error(msg);
                throw new ControlException(msg, e);
            }
        }
        return _initialContext;
    }

    /**
     * Retrieves a resource for the named path that is assignable to a possibly null Class.
     * @param resource the path name of the resource to get.
     * @param resourceClass the Class that the resource must be assignable to. If null, then
     * no check is made.
     * @return the resource fully typed to the resourceClass.
     * @throws ControlException on any naming exception or type mismatch.
     */
    protected Object getResource(String resource, Class resourceClass)
    throws ControlException {
        try {
            InitialContext cntxt = getInitialContext();
            Object obj = cntxt.lookup(resource);
            // With a null resourceClass any looked-up object is returned unchecked.
            if (resourceClass != null && !resourceClass.isInstance(obj)) {
                String msg = ControlResources.getString("timer_control_ejbimpl_resource_mismatch", 
                        new Object[] {resource, resourceClass.getName()});
                _logger.error(msg);
                throw new ControlException(msg);
            }
            return obj;
        } catch (NamingException e) {
            String msg = ControlResources.getString("timer_control_ejbimpl_naming_ex", new Object[] {resource});
            _logger.error(msg);
            throw new ControlException(msg, e);
        }
    }

    private TimerService2Local getTimerService() throws ControlException, CreateException {
        // The bean is created lazily and cached; because the field is transient, a deserialized
        // instance creates it again on first use.
        if (_timerBean == null) {

            TimerService2LocalHome home = (TimerService2LocalHome)getResource(getJndiName(),
                                                TimerService2LocalHome.class);
            _timerBean = home.create();
        }
        return _timerBean;
    }

    /**
     * Computes the JNDI name for the TimerService2LocalHome from the application name
     * and the home's class name.
     */
    private String getJndiName() {
        ApplicationAccess applicationAccess = ApplicationAccess.getApplicationAccess();
        if (applicationAccess == null) {
            String msg = ControlResources.getString("timer_control_ejbimpl_jndi_lookup_error");
            _logger.error(msg);
            throw new ControlException(msg);
        }
        ApplicationContextInternal applicationContext = applicationAccess.getCurrentApplicationContext();
        if (applicationContext == null) {
            String msg = ControlResources.getString("timer_control_ejbimpl_jndi_lookup_error");
            _logger.error(msg);
            throw new ControlException(msg);
        }
        // For example, an application id resolving to "myApp" gives
        // "myApp.com.bea.control.timer.ejb.TimerService2LocalHome".
        return
            ApplicationVersionUtils.getApplicationName(applicationContext.getApplicationId()) +
            "." +
            TimerService2LocalHome.class.getName();
    }
    // instance variables

    private transient InitialContext _initialContext;
    private boolean  _isTransactional;

    // transient variables that don't need to be serialized
    private transient TimerService2Local _timerBean;
}
