package com.bea.wlw.runtime.jcs.container;

import com.bea.control.ControlContext;
import com.bea.wlw.runtime.core.container.Container;
import com.bea.wlw.runtime.core.context.WlwThreadContext;
import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispControl;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispMethod;
import com.bea.wlw.runtime.core.dispatcher.InvokeResult;
import com.bea.wlw.runtime.core.dispatcher.ServiceException;
import com.bea.wlw.runtime.core.dispatcher.ServiceHandleImpl;
import com.bea.wlw.runtime.core.metadata.Annotation;
import com.bea.wlw.runtime.core.metadata.AnnotationMap;
import com.bea.wlw.runtime.core.request.ExecRequest;
import com.bea.wlw.runtime.core.request.Request;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;
import com.bea.x2003.x03.controls.BaseTagType;
import com.bea.x2003.x03.controls.ControlType;
import com.bea.x2003.x03.controls.TagAttributeType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import weblogic.jws.ServiceHandle;
import weblogic.jws.control.ControlException;
import weblogic.jws.control.SchedulerException;
import weblogic.utils.collections.ConcurrentHashMap;

/**
 * The JcsContainer is the container of a JCS control and serves as its
 * control context.
 */
public class JcsContainer extends Container implements Serializable, ControlContext, ControlContext.Callback
{
	
	
	/**
	 * The serialver version unique ID.
	 */
	final static long serialVersionUID = 1L;

	/**
	 * Logger
	 */
	private final static Logger _log = new InternalLogger(JcsContainer.class.getName());

	/**
	 * The defaults map maps a tag name (as in "jc:tag") to a map of
	 * attribute-default value pairs.
	 */
	private transient ConcurrentHashMap _defaults;

	/**
	 * The callin interface for the control.  This is the control interface
	 * from the viewpoint of the client of the control.
	 */
	private transient Class _callinInterface;

	/**
	 * The callback interface for the control.
	 */
	private transient Class _callbackInterface;

	/**
	 * The name of that callin interface class (which is serializable).
	 */
	private String _callinClassName;

	/**
	 * The name of that callback class (which is serializable).
	 */
	private String _callbackClassName;

	/**
	 * Constructor
	 *
	 * @param dispClass the data about the control impl class (bean)
	 * @param service the service hosting the control
	 * @param ctxCallback the class to which context event callbacks should
	 * be dispatched
	 * @throws ServiceException for errors
	 */
	public JcsContainer(DispClass dispClass, ServiceHandle service,
	                    Object ctxCallback)
	throws ServiceException
	{
		// The superclass is handed the JCS dispatch class, not the one passed in; the passed-in
		// class is kept only for its interface names.
		super(dispClass.getJcsDispClass(), service, null, ctxCallback);

		assert dispClass.getJcsDispClass() != null;

		// Only class names are recorded here; the Class objects are transient and are loaded
		// lazily by name so the container can be serialized.
		setPublicInterface(dispClass);
	}


	/**
	 * Constructor (for nested controls)
	 *
	 * @param dispClass the data about the control impl class (bean)
	 * @param service the service hosting the control
	 * @param parent the parent object (the thing containing the control)
	 * @param ctxCallback the class to which context event callbacks should
	 * be dispatched
	 * @throws ServiceException for errors
	 */
	public JcsContainer(DispClass dispClass, ServiceHandle service,
	                    Container parent, Object ctxCallback)
	throws ServiceException
	{
		// Same as the top-level constructor, but with a parent container so the control is nested
		// inside it.
		super(dispClass.getJcsDispClass(), service, parent, ctxCallback);

		assert dispClass.getJcsDispClass() != null;

		setPublicInterface(dispClass);
	}


	/**
	 * Invoke a method on this container.  We override this method to support
	 * the case of JCS-to-JCS callbacks, which are implemented by directly
	 * calling the method on the callback proxy.
	 *
	 * @param request the request
	 * @return result of the operation
	 */
	public InvokeResult invoke(Request request)
	{
		// A non-null control ID on the request's service marks the request as a callback from a
		// control rather than a top-level call.
		if (request.getService().getControlID() != null) {
			// it's a callback
			if (request.getService().getControlID().equals(_service.getControlID())) {
				// Same control ID but a different dispatch class means the callback is aimed at
				// whoever holds this control, so it goes straight to the callback proxy instead of
				// the normal container dispatch.
				if (request.getDispClass() != this.getDispClass()) {
					if (_log.isDebugEnabled()) {
                        String message = Wiki.wikiToPlainText(MessageFormat.format("Passing callback to jcs proxy", new Object[0]));
                        _log.debug(message);
					}
					
					// callback for someone else.  They're only callback methods
					// after all.
					InvokeResult result = new InvokeResult();
					try {
						// Any exception from the reflective call is captured in the result instead
						// of thrown, so the caller sees the same InvokeResult shape as from
						// super.invoke.
						result.retval = request.getDispMethod().invoke(getCallbackProxy(), request.getArgs());
					} catch (Exception e) {
						result.exception = e;
					}
					return result;
				}
			}
		}
		// Every request that is not a callback for another dispatch class takes the normal
		// container path.
		return super.invoke(request);
	}

	/**
	 * Load and return a class.
	 *
	 * @param name the class name
	 * @return the requested class
	 * @throws ControlException if the class can't be loaded
	 */
	private Class loadControlClass(String name)
	{
        try {
            // The class is resolved through the current thread context's class loader, so this
            // must run on a thread with a WLW context set.
            return WlwThreadContext.getContext().getClassLoader().loadClass(name);

		} catch (ClassNotFoundException cnfe) {
			// The unchecked ControlException wraps the ClassNotFoundException, so callers of the
			// getters need no checked handling.
			throw new ControlException("Unable to load control class: " + name,
			                           cnfe);
		}
	}


	/**
	 * Return the control interface.
	 *
	 * @return the control interface class.
	 */
	public Class getControlInterface()
	{
		// After deserialization the transient interface is null, so it is reloaded from the stored
		// name on first use.
		if (_callinInterface == null) {
			_callinInterface =
				loadControlClass(_callinClassName);
		}

		return _callinInterface;
	}


	/**
	 * Return the callback interface.
	 *
	 * @return the control interface class, if any.
	 */
	public Class getCallbackInterface()
	{
		// A control without a callback interface never recorded a name, so null is returned
		// without trying to load anything.
		if (_callbackClassName == null) {
			return null;
		}
		if (_callbackInterface == null) {
			_callbackInterface =
				loadControlClass(_callbackClassName);
		}

		return _callbackInterface;
	}


	/**
	 * Return an attribute value on the currently executing method.  This method
	 * may be used to read any attribute values on the currently executing method
	 * of the currently executing control.  The attribute type must be of the form
	 * "namespace:tag.subtag".
	 *
	 * @param tag the tag
	 * @param attr the attribute
	 * @return the attribute value if available, otherwise null
	 */
	public String getMethodAttribute(String tag, String attr)
	{
		String s =
			WlwThreadContext.getContext().getMethodAttribute(tag, attr);

		// Only an unqualified tag is retried with the "jc:" prefix; a tag that already has a
		// namespace is returned as found, even when null.
		if (s == null) {
			if (tag.indexOf(':') < 0) {
				// jc: is the default namespace
				s = WlwThreadContext.getContext().getMethodAttribute("jc:" + tag, attr);
			}
		}
		return s;
	}


	/**
	 * Return a list of method attributes on the currently executing method.  This method
	 * may be used to read any attribute values on the currently executing method
	 * of the currently executing control.  The attribute type must be of the form
	 * "namespace:tag.subtag".
	 * <p>
	 * The result is a list of maps; each map has a key of an attribute name and
	 * a value of the attribute value.
	 *
	 * @param tag the tag to use
	 * @return A list of maps.
	 */
	public List getMethodAttributes(String tag)
	{
		List l =
			WlwThreadContext.getContext().getMethodAttributes(tag);

		// An empty list is treated like a missing one, so "jc:" is tried for unqualified tags in
		// both cases.
		if (l == null || l.size() == 0) {
			if (tag.indexOf(':') < 0) {
				// jc: is the default namespace
				l = WlwThreadContext.getContext().getMethodAttributes("jc:" + tag);
			}
		}
		return l;
	}


	/**
	 * Return an annotation attribute value on the currently active control
	 * or control method.  This method may be used to read any attribute values
	 * on annotations declared on the containing control or the current method
	 * on that control of the currently executing control.  The attribute type
	 * must be of the form "namespace:tag.subtag".
	 *
	 * @param tag the tag
	 * @param attr the attribute
	 * @return the attribute value if available, otherwise null
	 */
	public String getControlAttribute(String tag, String attr)
	{
		// This list already holds defaults merged with declared values, so its first map is the
		// one to read.
		List l = getControlAttributes(tag);

		// With several annotations for the tag, only the first one is read.
		if (l != null && l.size() > 0) {
			Iterator iter = l.iterator();
			if (iter.hasNext()) {
				Map m = (Map)iter.next();
				return (String)m.get(attr);
			}
		}
		else {
			// Reached only when no annotation lists the tag; declared defaults for the control
			// type are then used as the fallback.
			if (tag.indexOf(':') < 0) {
				// jc: is the default namespace
				tag = "jc:" + tag;
			}

			DispClass dispClass;
			// Within a control (non-null control ID) the defaults come from the control's own
			// dispatch class; otherwise from the file's primary class.
			if (getService().getControlID() != null) {
				dispClass =
					getInternalContext().getDispControl().getControlDispClass();
			}
			else {
				dispClass = (DispClass)getDispFile().getPrimaryDispClass();
			}

			// Check the JCS defaults
            if (dispClass.isControlIntf()) {
                // Double-checked lazy creation, since the map is transient and is null again after
                // deserialization.
                if (_defaults == null) {
                    synchronized (this) {
                        if (_defaults == null) {
                            _defaults = new ConcurrentHashMap();
                        }
                    }
                }
                
                // Defaults are cached per qualified tag; a tag with no defaults is cached as an
                // empty map, so the control type is searched only once per tag.
                Map defaults = (Map)(_defaults).get(tag);
                if (defaults == null) {
                    ControlType controlType = dispClass.getJcsDispClass().getControlType();
                    // Without a control type nothing is cached, and the lookup is repeated on
                    // later calls.
                    if (controlType != null) {
                        defaults = getDefaultValues(controlType, tag);
                        (_defaults).put(tag, defaults);
                    }
                }

                if (defaults != null) {
                    return (String)defaults.get(attr);
                }
            }
		}
		return null;
	}



	/**
	 * Return a list of annotation values on the currently active control
	 * or control method.  This method may be used to read any attribute values
	 * on annotations declared on the containing control or the current method
	 * on that control of the currently executing control.  The attribute type
	 * must be of the form "namespace:tag.subtag".
	 * <p>
	 * The result is a list of maps; each map has a key of an attribute name and
	 * a value of the attribute value.
	 *
	 * @param tag the tag
	 * @return the list of maps, empty if there are none; null if tag is null
	 */
	public List getControlAttributes(String tag)
	{	    
	    Map defaults = null;
		// A null tag returns null, unlike the empty list returned when the tag has no attributes.
		if (tag == null) {
			return null;
		}
		if (tag.indexOf(':') < 0) {
			// jc: is the default namespace
			tag = "jc:" + tag;
		}

		WlwThreadContext context = getInternalContext();
		DispControl dispControl = null;

		DispClass controlDispClass;
		// Running inside a control, the proxy's DispControl is used so the annotations on its
		// declaration can win below.
		if (getService().getControlID() != null) {
			dispControl = context.getDispControl();
			controlDispClass = dispControl.getControlDispClass();
		}
		else {
            controlDispClass = (DispClass)getDispFile().getPrimaryDispClass();
		}


		// Check the JCS defaults
        if (controlDispClass.isControlIntf()) {
            // Same lazy, double-checked map creation as in getControlAttribute.
            if (_defaults == null) {
                synchronized (this) {
                    if (_defaults == null) {
                        _defaults = new ConcurrentHashMap();
                    }
                }
            }

            // The defaults for the tag are looked up here and later merged under every map
            // returned.
            defaults = (Map)_defaults.get(tag);
            if (defaults == null) {
                ControlType controlType = controlDispClass.getJcsDispClass().getControlType();
                if (controlType != null) {
                    defaults = getDefaultValues(controlType, tag);
                    _defaults.put(tag, defaults);
                }
            }
        }
        
        // When the declaration has no annotations for this tag, the lookup falls through to the
        // class annotations.
        if (dispControl != null) {
			// Running on a control proxy: prefer the annotations of the
			// proxy's control declaration over those on the implementation
			// class.
			AnnotationMap am = dispControl.getAnnotationMap();
			if (am != null) {
				List l = annotationMap2ListOfMaps(tag, am, defaults);
				if (l != null) {
					return l;
				}
			}
		}
		else {
			// Check the annotations attached to the current request (if
			// any).  Those take priority over the annotations on the class.
            List tagsList = (List)context.getRequest().getAttribute("@" + tag);
			// Request attributes are keyed by "@" plus the qualified tag, e.g. "@jc:conversation".
			if (tagsList != null) {
				List al = new ArrayList();

				Iterator iter = tagsList.iterator();
				while (iter.hasNext()) {
					// The defaults go in first, so each explicit attribute value overwrites a
					// default of the same name.
					Map m = new HashMap();
					if (defaults != null) {
						m.putAll(defaults);
					}
					Map attrMap = (Map)iter.next();
					m.putAll(attrMap);
					al.add(m);
				}
				return al;
			}
		}

		// The annotations on the class
		AnnotationMap am = controlDispClass.getAnnotationMap();
		if (am != null) {
			List l = annotationMap2ListOfMaps(tag, am, defaults);
			if (l != null) {
				return l;
			}
		}
		// A fresh empty list tells the caller that no source had the tag, which is different from
		// the null returned for a null tag.
		return new ArrayList();  // no attributes
	}


	/**
	 * Return a List of annotations from an AnnotationMap for a given tag.
	 *
	 * @param tag the tag
	 * @param am the annotation map
	 * @param defaults Any default values
	 * @return the list of annotations, if any, else null
	 */
	private List annotationMap2ListOfMaps(String tag, AnnotationMap am,
	                                      Map defaults)
	{
		// A null list means the tag is absent from this map, which lets callers fall back to
		// another source.
		List l = am.getAnnotationList(tag);
		if (l != null) {
			List al = new ArrayList();
			Iterator iter = l.iterator();
			while (iter .hasNext()) {
				// Each annotation gets its own copy of the defaults, so one annotation's values
				// never leak into another's map.
				Map m = new HashMap();
				if (defaults != null) {
					m.putAll(defaults);
				}
				Annotation a = (Annotation)iter.next();
				String [] names = a.getAttributeNames();
				for (int i = 0; i < names.length; i++) {
					m.put(names[i], a.getAttribute(names[i]));
				}
				al.add(m);
			}
			return al;
		}
		else {
			return null;
		}
	}



	/**
	 * Returns the default values for a control type.
	 *
	 * @param controlType the control type to check
	 * @param tag the tag whose values we want
	 * @return the default values for the control type, or an empty map if
	 * there are none.
	 */
	private Map getDefaultValues(ControlType controlType, String tag)
	{
		// Control-level tags are read before method-level tags, so a method tag attribute of the
		// same name overwrites a control tag default.
		Map map = new HashMap();

		BaseTagType [] tagTypes = controlType.getControlTagArray();
		for (int i = 0; i < tagTypes.length; i++) {

			BaseTagType tagType = tagTypes[i];

			// Schema tag names carry no namespace, so the request tag is compared against "jc:"
			// plus the name.
			if ((tag != null) &&
            tag.equals("jc:" + tagType.getName())) {
				TagAttributeType [] attrTypes = tagType.getAttributeArray();
				for (int j = 0; j < attrTypes.length; j++) {
					TagAttributeType attrType = attrTypes[j];
					// Attributes without a declared default are left out rather than mapped to
					// null.
					if (attrType.isSetDefaultValue()) {
						map.put(attrType.getName(), attrType.getDefaultValue());
					}
				}
			}
		}

		tagTypes = controlType.getMethodTagArray();
		for (int i = 0; i < tagTypes.length; i++) {

			BaseTagType tagType = tagTypes[i];

			if ((tag != null) &&
            tag.equals("jc:" + tagType.getName())) {
				TagAttributeType[] attrTypes = tagType.getAttributeArray();
				for (int j = 0; j < attrTypes.length; j++) {
					TagAttributeType attrType = attrTypes[j];
					if (attrType.isSetDefaultValue()) {
						map.put(attrType.getName(), attrType.getDefaultValue());
					}
				}
			}
		}
		return map;

	}


	/**
	 * Returns the default value for the given tag and attribute, against the given control type.
	 * 
	 * @param controlType the control type to check
	 * @param tag the tag to get the attribute for
	 * @param attr the attribute to get
	 * @return the default value of this attribute
	 */
	private String getDefaultValue(ControlType controlType, String tag, String attr)
	{
		// The first matching attribute wins, with control tags searched before method tags, which
		// is the reverse of the precedence in getDefaultValues.
		BaseTagType [] tagTypes = controlType.getControlTagArray();
		for (int i = 0; i < tagTypes.length; i++) {

			BaseTagType tagType = tagTypes[i];

			if ((tag != null) &&
            tag.equals("jc:" + tagType.getName())) {
				TagAttributeType [] attrTypes = tagType.getAttributeArray();
				for (int j = 0; j < attrTypes.length; j++) {
					TagAttributeType attrType = attrTypes[j];
					if (attr != null && attr.equals(attrType.getName())) {
						return (attrType.isSetDefaultValue()
						        ? attrType.getDefaultValue() : null);
					}
				}
			}
		}

		tagTypes = controlType.getMethodTagArray();
		for (int i = 0; i < tagTypes.length; i++) {

			BaseTagType tagType = tagTypes[i];

			if ((tag != null) &&
            tag.equals("jc:" + tagType.getName())) {
				TagAttributeType[] attrTypes = tagType.getAttributeArray();
				for (int j = 0; j < attrTypes.length; j++) {
					TagAttributeType attrType = attrTypes[j];
					if (attr != null && attr.equals(attrType.getName())) {
						return (attrType.isSetDefaultValue()
						        ? attrType.getDefaultValue() : null);
					}					
				}
			}
		}
		return null;

	}

	/**
	 * Return the current value of a dynamic method argument, by name.
	 */
	public Object getMethodArgument(String name) throws IllegalArgumentException
	{
		return WlwThreadContext.getContext().getMethodArgument(name);
	}

	/**
	 * Return the list of dynamic method argument names.
	 */
	public String[] getMethodArgumentNames()
	{
		return WlwThreadContext.getContext().getMethodArgumentNames();
	}


	/**
	 * Send an event to the client.
	 *
	 * @param eventName the name of the event
	 * @param args the arguments for the event
	 * @return the result of the event
	 */
	public Object sendEvent(String eventName, Object[] args)
	throws Exception
	{
		WlwThreadContext context = WlwThreadContext.getContext();
		DispControl dispControl = context.getDispControl();
		// Events can only be sent from inside a control invocation, where the thread context
		// carries a DispControl.
		assert dispControl != null;

		// get the callback interface of the control's type
		DispClass dispClass = dispControl.getControlDispClass().getCallbackDispClass();
		if (dispClass == null) {
			throw new ControlException("No callback interface defined");
		}

		DispMethod dispMethod = dispClass.getDispMethod(eventName);
		if (dispMethod == null) {
			throw new ControlException("No " + eventName + " method defined on " +
			                           getCallbackInterface());
		}

		// send the event through the current thread context
		return context.sendEvent(dispMethod.getMethod(), args);
	}


	/**
	 * Raise the current event through the thread context.
	 * @return the result of the callback event
	 */
	public Object raiseEvent()
	throws Exception
	{
		return WlwThreadContext.getContext().raiseEvent();
	}


	/**
	 * Send a context event to the container for this control.
	 * @param eventName the event name
	 * @param args the event arguments
	 * @throws ControlException for errors
	 */
	public Object sendContextEvent(String eventName, Object[] args ) throws ControlException
	{
		try {
			return super.sendContextEvent( eventName, args ) ;
		} catch (Exception e) {
			// Runtime exceptions pass through unchanged; only checked exceptions are wrapped in
			// ControlException.
			if (e instanceof RuntimeException) {
				throw (RuntimeException)e;
			}
			throw new ControlException("Exception in " + eventName + "context event handler",
			                           e);
		}
	}


	/**
	 * Schedule an event at some time in the future.
	 *
	 * @param name the event name
	 * @param args the event arguments (parameter values)
	 * @param execTime the execution time
	 * @param ignoreIfFinished true if the event should be ignored if the control is finished
	 * @throws SchedulerException for errors
	 */
	public void scheduleEvent(String name, Object[] args, long execTime,
	                          boolean ignoreIfFinished)
	throws SchedulerException
	{
		DispFile dispFile = getDispFile();
		// The trailing true flag is passed to the ExecRequest constructor; its meaning is defined
		// by that class.
		ExecRequest request = new ExecRequest(dispFile, (ServiceHandleImpl)getService(), name, args, true);
		request.setIgnoreIfFinished(ignoreIfFinished);

		// A non-zero execTime marks a delayed event; a log ID of -1 records that it did not come
		// off the queue.
		if (execTime != 0) {
			// mark the request as not coming off the queue
			request.setLogID(-1);
		}

		Container container = getScheduler();

		// The sequence ID has to be set before the request is handed to the scheduler.
		long sequenceID = container.getSequenceID(request);
		request.setSequenceID(sequenceID);
		container.scheduleRequest(request, execTime, 0);
	}


	/**
	 * Cancel any events scheduled using the "scheduleEvent" method for
	 * the specified event.
	 *
	 * @param name the name of the event method
	 * @throws SchedulerException for errors
	 */
	public void cancelEvents(String name)
	throws SchedulerException
	{
		// This request serves only as a key naming the event to cancel, so it carries no
		// arguments.
		ExecRequest request = new ExecRequest(getDispFile(), (ServiceHandleImpl)getService(), name, null, true);
		cancelRequests(request);
	}


	/**
	 * Handle the onAcquire container event by raising it as a context event.
	 */
	public void onAcquire()
	{
		if (_log.isDebugEnabled()) {
            
            String message = Wiki.wikiToPlainText(MessageFormat.format("onAcquire event:", new Object[0]));
            _log.debug(message);
        }

		raiseContextEvent();
	}


	/**
	 * Handle the onRelease container event by raising it as a context event.
	 */
	public void onRelease()
	{
		if (_log.isDebugEnabled()) {
            
            String message = Wiki.wikiToPlainText(MessageFormat.format("onRelease event:", new Object[0]));
            _log.debug(message);
        }
		raiseContextEvent();
	}


	/**
	 * Handle the onReset container event: propagate it, then raise it as a
	 * context event.
	 */
	public void onReset()
	{
		// The reset is passed on before this control's own context event is raised.
		propagateContextEvent("onReset", null);

		if (_log.isDebugEnabled()) {
            
            String message = Wiki.wikiToPlainText(MessageFormat.format("onReset event", new Object[0]));
            _log.debug(message);
        }

		raiseContextEvent();
	}


	/**
	 * Set the public (callin) interface class name and the callback class
	 * name.
	 *
	 * @param dispClass the data about the control impl class
	 */
	private void setPublicInterface(DispClass dispClass)
	{
		// The names are stored because the Class objects are transient and do not survive
		// serialization.
		_callinClassName = dispClass.getTheClass().getName();
		if (dispClass.getCallbackDispClass() != null) {
			_callbackClassName = dispClass.getCallbackDispClass().getTheClass().getName();
		}
	}


	/**
	 * Read and reconstruct a java serialized  JcsContainer.  This method
	 * is invoked automatically by java serialization.
	 *
	 * @param in the stream to read data from
	 * @throws IOException for I/O errors
	 * @throws ClassNotFoundException if the class of a serialized
	 * object cannot be found
	 */
	private void readObject(ObjectInputStream in)
	throws IOException, ClassNotFoundException
	{
		// The transient Class fields are always null after defaultReadObject, so these checks
		// never change the restored names.
		in.defaultReadObject();

		if (_callinInterface != null) {
			_callinClassName =
				_callinInterface.getName();
		}
		if (_callbackInterface != null) {
			_callbackClassName =
				_callbackInterface.getName();
		}
	}

}
