/*
 * Validates, during annotation processing, a type declaration that uses the transport control,
 * reporting each problem through the environment's messager and stopping at the first failure.
 * check runs four passes in order: type-level WSDL and callback rules, then annotation
 * combinations, then nested event sets, then per-method signatures. A later pass runs only when
 * the earlier ones returned true. Every pass looks annotations up by qualified name through
 * getAnnotationMirror and reads their members through getAnnotationFieldValue. The RmiXmlProtocol
 * annotation changes the rules: it makes the WSDL optional, skips the callback unicast check and
 * forbids event-set nested types. It also requires each method to take exactly one SOAPMessage or
 * XmlObject-based argument and, unless marked OneWay, to return a matching type.
 */
package com.bea.control;

import com.bea.control.sbtransportcontrol.internal.ControlResources;
import com.bea.control.sbtransportcontrol.internal.SbTransportControlUtil;
import com.sun.mirror.apt.AnnotationProcessorEnvironment;
import com.sun.mirror.declaration.AnnotationMirror;
import com.sun.mirror.declaration.AnnotationTypeElementDeclaration;
import com.sun.mirror.declaration.AnnotationValue;
import com.sun.mirror.declaration.ClassDeclaration;
import com.sun.mirror.declaration.Declaration;
import com.sun.mirror.declaration.InterfaceDeclaration;
import com.sun.mirror.declaration.MethodDeclaration;
import com.sun.mirror.declaration.PackageDeclaration;
import com.sun.mirror.declaration.ParameterDeclaration;
import com.sun.mirror.declaration.TypeDeclaration;
import com.sun.mirror.type.ClassType;
import com.sun.mirror.type.InterfaceType;
import com.sun.mirror.type.TypeMirror;
import com.sun.mirror.type.VoidType;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.beehive.controls.api.bean.ControlChecker;
import org.apache.beehive.controls.api.events.EventSet;

/**
 * A checker implementation for {@link SbTransportControl}.
 * 
 */
public class SbTransportControlChecker implements ControlChecker
{
	/**
	 * Fully qualified name that checkSOAPMessage compares case-insensitively against a class and
	 * each of its superclasses.
	 */
	public static String SOAP_MESSAGE_CLASS  = "javax.xml.soap.SOAPMessage" ;
	/**
	 * Fully qualified name that checkXmlObject and checkInterface compare case-insensitively
	 * against a type and, recursively, its superinterfaces.
	 */
	public static String XMLOBJECT_CLASS     = "org.apache.xmlbeans.XmlObject" ;
    
    /**
     * Only type declarations are checked; any other declaration passes with no message. The order
     * matters: checkAsType first ensures a WSDL or RmiXml annotation is present before annotation
     * combinations are examined, and method signatures are checked only after all type-level
     * checks succeed.
     */
    public void check( Declaration decl, AnnotationProcessorEnvironment env ) {
        if( decl instanceof TypeDeclaration ) {
            if( ! checkAsType( (TypeDeclaration) decl , env ) )
                return;
            if( ! checkAnnotations( (TypeDeclaration) decl , env ) )
                return;
            if( ! checkNestedTypes( (TypeDeclaration) decl , env ) )
                return;
            // The result is not used because this is the last step; any error has already been
            // printed by the time it returns.
            checkAsMethod( (TypeDeclaration) decl , env ) ;
        }
    }
    
    /**
     * Validate the control declaration on type level
     * 
     * @param td	TypeDeclaration
     * @param env	AnnotationProcessorEnvironment
     * 
     * @return	whether the control declaration is valid
     */
    public boolean checkAsType( TypeDeclaration td , AnnotationProcessorEnvironment env ) {
    	//for RmiXml, wsdl is optional
		if( ! this.checkWsdl( td , env ) )
			return false;

		//for RmiXml, callback annotation is not supported
		if( ! this.checkEventSet( td , env ) )
			return false;
		
		return true ;
    }
    
    /**
     * RMI over XML does not support Callback method. Validate if any of the declared
     * types, if the EventSet annotation is declared, will result an error.
     */
    public boolean checkNestedTypes( TypeDeclaration typeDecl , AnnotationProcessorEnvironment env ) {
		String jcxType = typeDecl.getQualifiedName();

		// Without RmiXmlProtocol, nested event sets are allowed here, and checkEventSet, run
		// earlier from checkAsType, applies its unicast rules instead.
		AnnotationMirror rmiXmlMirror = getAnnotationMirror( typeDecl , 
				SbTransportControl.class.getName() + ".RmiXmlProtocol" ) ;
		
		if( rmiXmlMirror == null )
			return true ;
		
		Collection<TypeDeclaration> nestedTypes = typeDecl.getNestedTypes();
		if( nestedTypes == null || nestedTypes.size() == 0 )
			return true ;
        
		TypeDeclaration[] typesArr = nestedTypes.toArray(new TypeDeclaration[0]);
		// The first nested type carrying EventSet ends the check with an error at the outer type's
		// position, naming both types; later nested types are not examined.
		for( TypeDeclaration type : typesArr ) {
			AnnotationMirror eventSetMirror = 
						getAnnotationMirror( type , EventSet.class.getName() ) ;
			
			if( eventSetMirror != null ) {
				env.getMessager().printError( typeDecl.getPosition(), 
						ControlResources.getString( "sbt_checker_callbacks_not_supported" , 
								jcxType , type.getQualifiedName() ) ) ;
				return false ;
			}
		}
		
		return true ;
    }
    
    /**
     * Validate the annotations
     */
    public boolean checkAnnotations( TypeDeclaration typeDecl , AnnotationProcessorEnvironment env ) {
    	
		String jcxType = typeDecl.getQualifiedName();

		// The three RMI protocol annotations are looked up once and reused by every rule below.
		AnnotationMirror rmiXmlMirror = getAnnotationMirror( typeDecl ,
				SbTransportControl.class.getName() + ".RmiXmlProtocol" );
		
		AnnotationMirror rmiSoapMirror = getAnnotationMirror( typeDecl , 
				SbTransportControl.class.getName() + ".RmiSoapProtocol" ) ;
		
		AnnotationMirror rmiSoap12Mirror = getAnnotationMirror( typeDecl , 
				SbTransportControl.class.getName() + ".RmiSoap12Protocol" ) ;
		
		// Any RMI protocol requires an SBTransport annotation with a non-blank serviceURI. A
		// jndiURL is optional, but when it is non-blank it must pass validateJNDIURL after
		// trimming, and any exception from the validator is reported as an invalid JNDI URL.
		if( rmiXmlMirror != null || rmiSoapMirror != null || rmiSoap12Mirror != null ) {
			AnnotationMirror rmiTransportMirror = getAnnotationMirror( typeDecl , 
					SbTransportControl.class.getName() + ".SBTransport" ) ;
			
			if( rmiTransportMirror == null ) {
				env.getMessager().printError( typeDecl.getPosition() , 
						ControlResources.getString( "sbt_checker_no_sbtransport_annotation" , 
								jcxType , SbTransportControl.class.getName() ) ) ;
				return false ;
			}
			else {
				String serviceUri = (String) getAnnotationFieldValue( rmiTransportMirror , "serviceURI" ) ;
				if( serviceUri == null || serviceUri.trim().length() == 0 ) {
					env.getMessager().printError( typeDecl.getPosition() , 
							ControlResources.getString( "sbt_checker_no_serviceuri_specified" , 
									jcxType , SbTransportControl.class.getName() ) ) ;
					return false ;
				}
				
				String jndiURL = (String) getAnnotationFieldValue( rmiTransportMirror , "jndiURL" ) ;
				if( jndiURL != null && jndiURL.trim().length() > 0 ) {
					try {
						SbTransportControlUtil.validateJNDIURL(jndiURL.trim()) ;
					} catch ( Exception ex ) {
						env.getMessager().printError( typeDecl.getPosition() , 
								ControlResources.getString( "sbt_checker_invalid_jndiurl_specified" , 
										jcxType , SbTransportControl.class.getName() ) ) ;
						return false ;
					}
				}
			}
		}
		
		// RmiXml excludes both SOAP variants; without it, RmiSoap and RmiSoap12 exclude each
		// other. For example, RmiSoap alone passes, RmiSoap plus RmiSoap12 fails with the soap
		// message, and RmiXml plus RmiSoap fails with the xml message.
		if( rmiXmlMirror != null ) {
			if( rmiSoap12Mirror != null || rmiSoapMirror != null ) {
				env.getMessager().printError( typeDecl.getPosition() , 
						ControlResources.getString( "sbt_checker_multiple_rmi_annos_specified_xml" , 
								jcxType , SbTransportControl.class.getName() ) ) ;
				return false ;
			}
		} else {
			if( rmiSoapMirror != null && rmiSoap12Mirror != null ) {
				env.getMessager().printError( typeDecl.getPosition() , 
						ControlResources.getString( "sbt_checker_multiple_rmi_annos_specified_soap" , 
								jcxType , SbTransportControl.class.getName() ) ) ;
				return false ;
			}
		}
			
		
		// The HTTP and JMS protocol annotations belong to ServiceControl; this method lets them be
		// combined with each other but not with any RMI protocol.
		AnnotationMirror httpSoapMirror = getAnnotationMirror( typeDecl , 
				ServiceControl.class.getName() + ".HttpSoapProtocol" ) ;
		
		AnnotationMirror httpSoap12Mirror = getAnnotationMirror( typeDecl , 
				ServiceControl.class.getName() + ".HttpSoap12Protocol" ) ;
		
		AnnotationMirror jmsSoapMirror = getAnnotationMirror( typeDecl , 
				ServiceControl.class.getName() + ".JmsSoapProtocol" ) ;
		
		AnnotationMirror jmsSoap12Mirror = getAnnotationMirror( typeDecl , 
				ServiceControl.class.getName() + ".JmsSoap12Protocol" ) ;
		
		
		if( ( rmiXmlMirror != null || rmiSoapMirror != null || rmiSoap12Mirror != null ) &&
			( httpSoap12Mirror != null || httpSoapMirror != null || jmsSoap12Mirror != null || 
			  jmsSoapMirror != null ) ) {
			env.getMessager().printError( typeDecl.getPosition() , 
					ControlResources.getString( "sbt_checker_mutiple_soap_annos_specified" , 
							jcxType ) ) ;
			return false ;
		}
		
		// A Location annotation is rejected only when an RMI protocol is present.
		if( rmiXmlMirror != null || rmiSoapMirror != null || rmiSoap12Mirror != null ) {
			AnnotationMirror locationMirror = getAnnotationMirror( typeDecl , 
					ServiceControl.class.getName() + ".Location" ) ;
			if( locationMirror != null ) {
				env.getMessager().printError( typeDecl.getPosition() , 
					ControlResources.getString( "sbt_checker_location_anno_not_supported" , 
							jcxType , SbTransportControl.class.getName() , SbTransportControl.class.getName() ) ) ;
				return false ;
			}
		}
		
		// Presence is tested through the mirror lookup so that getAnnotation and timeout() run
		// only when Transactional is actually on the type.
		AnnotationMirror transactionalMirror = getAnnotationMirror( typeDecl , 
				SbTransportControl.class.getName() + ".Transactional" ) ;
		// Read through the typed annotation, so an omitted timeout takes the annotation's
		// default. Zero and negative values are rejected.
		if( transactionalMirror != null ) {
			int timeout = typeDecl.getAnnotation( SbTransportControl.Transactional.class )
								.timeout() ;
			if( timeout <= 0 ) {
				env.getMessager().printError( typeDecl.getPosition() , 
						ControlResources.getString( "sbt_checker_invalid_timeout_specified" , 
								jcxType , SbTransportControl.class.getName() ) ) ;
				return false ;
			}
		}
		
		return true ;
    }

    /**
     * Validate the control declaration on method level
     * 
     * @param typeDecl	TypeDeclaration
     * @param env	AnnotationProcessorEnvironment
     * 
     * @return  whether the control declaration is valid
     */
    public boolean checkAsMethod( TypeDeclaration typeDecl , AnnotationProcessorEnvironment env ) {
    	
		// Looked up once for the whole type; every method below is held to the RmiXml signature
		// rules only when it is present.
		AnnotationMirror rmiXmlMirror = getAnnotationMirror( typeDecl , 
				SbTransportControl.class.getName() + ".RmiXmlProtocol" ) ;
		
		String jcxType = typeDecl.getQualifiedName();
		// A type with no methods passes without further checks.
		Collection methods = typeDecl.getMethods();
		if( methods == null || methods.size() <= 0 )
			return true ;
		
		MethodDeclaration[] mds = (MethodDeclaration[]) methods.toArray(new MethodDeclaration[0]);
		// The first failing method ends the whole check, so the remaining methods get no messages.
		for ( MethodDeclaration md : mds ) {

			// Records whether this method's argument is a SOAPMessage, so the return type can be
			// required to match: a SOAPMessage argument needs a SOAPMessage return, and an
			// XmlObject argument needs an XmlObject return.
			boolean isParamSoapMsg = false ;
			
			if( rmiXmlMirror != null ) {
				Collection<ParameterDeclaration> params = md.getParameters();
				
				if( params == null ) {
					env.getMessager().printError( md.getPosition() , 
							ControlResources.getString( "sbt_checker_rmi_no_method_arguments" , 
									jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), md.getSimpleName() ) );
					return false ;
				}
					
				ParameterDeclaration[] paramArray = params.toArray(new ParameterDeclaration[0]);
				// Exactly one parameter is required; zero and two or more both report the same
				// message, with the actual count as its last argument.
				if( paramArray.length == 0 || paramArray.length > 1 ) {
					env.getMessager().printError( md.getPosition() , 
							ControlResources.getString( "sbt_checker_rmi_more_method_arguments" , 
									jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), md.getSimpleName(),new Integer( paramArray.length )) );
					return false ;
				} else {
					ParameterDeclaration paramDecl = paramArray[0] ;
					TypeMirror paramType = paramDecl.getType();
					// A class argument passes if it is or extends SOAPMessage, or if it or its own
					// superinterfaces lead to XmlObject. An interface argument passes if it is or
					// extends XmlObject. Any other type, such as a primitive or an array, fails
					// and is printed in its toString form.
					if( paramType instanceof ClassType ) {
						ClassDeclaration decl = ((ClassType)paramType).getDeclaration();
						boolean isSoapMsg = checkSOAPMessage( decl ) ;
						boolean isXmlMsg = checkXmlObject( decl ) ;
						
						if( ! ( isSoapMsg || isXmlMsg ) ) {
							printArgTypesError( env, md, jcxType, decl ) ;
							return false ;
						} else if( isSoapMsg ) {
							isParamSoapMsg = true ;
						} 
					} else if( paramType instanceof InterfaceType ) {
						InterfaceDeclaration decl = ((InterfaceType)paramType).getDeclaration() ;
						if( ! checkInterface( decl ) ) {
							printArgTypesError( env, md, jcxType, decl ) ;
							return false ;
						}
					} else {
						printArgTypesError( env, md, jcxType, paramType.toString() ) ;
						return false ;
					}
				} //check Input Args
				
				//check return type
				SbTransportControl.OneWay outAnn = 
							(SbTransportControl.OneWay) md.getAnnotation( SbTransportControl.OneWay.class ) ;
				
				// Without OneWay, the return type must be a SOAPMessage or XmlObject type matching
				// the argument's kind; with OneWay, it must be void.
				TypeMirror returnType = md.getReturnType();
				if( outAnn == null ) {
					if( returnType instanceof ClassType ) {
						ClassDeclaration decl = ((ClassType)returnType).getDeclaration();
						boolean isSoapMsg = checkSOAPMessage( decl ) ;
						boolean isXmlMsg = checkXmlObject( decl ) ;
						
						if( ! ( isSoapMsg || isXmlMsg ) ) {
							printReturnTypeError( env, md, jcxType, decl ) ;
							return false ;
						} else {
							// For example, a SOAPMessage argument with a return class implementing
							// XmlObject fails here, and so does an XmlObject argument returning a
							// SOAPMessage subclass.
							if( isParamSoapMsg ) {
								if( isXmlMsg ) {
									printArgReturnTypesError( env, md, jcxType ) ;
									return false ;
								}
							} else {
								if( isSoapMsg ) {
									printArgReturnTypesError( env, md, jcxType ) ;
									return false ;
								}
							}
						}
					} else if( returnType instanceof InterfaceType ) {
						InterfaceDeclaration decl = ((InterfaceType)returnType).getDeclaration() ;
						if( ! checkInterface( decl ) ) {
							printReturnTypeError( env, md, jcxType, decl ) ;
							return false ;
						} else {
							// An interface return type can only qualify as XmlObject-based, so it
							// clashes with a SOAPMessage argument.
							if( isParamSoapMsg ) {
								printArgReturnTypesError( env, md, jcxType ) ;
								return false ;	
							}
						}
					} else {
						printReturnTypeError( env, md, jcxType, returnType.toString() ) ;
						return false ;
					}
				} else if( ! ( returnType instanceof VoidType ) ){
					env.getMessager().printWarning( md.getPosition() , 
							ControlResources.getString( "sbt_checker_return_type_should_void" , 
							md.getSimpleName(), SbTransportControl.OneWay.class.getName(),
							returnType.toString()));
					return false ;
				}	
			} //checks for RMI over XML
			
			//validate the transactional annotation
			SbTransportControl.Transactional transactional = (SbTransportControl.Transactional) 
							md.getAnnotation( SbTransportControl.Transactional.class ) ;
			// The method-level timeout follows the same rule as the type-level one and applies
			// whether or not RmiXml is present; for example, a timeout of 0 on any method fails.
			if( transactional != null ) {
				int timeout = transactional.timeout();
				if( timeout <= 0 ) {
					env.getMessager().printError( md.getPosition() , 
							ControlResources.getString( "sbt_checker_invalid_method_timeout" , 
									md.getSimpleName() , SbTransportControl.class.getName() ) ) ;
					return false ; 
				}
			}
		}
		return true ;
    }
    
	/**
	 * Reports a return type mismatch and names the offending type by its declaration; the String
	 * overload below covers types that have no declaration, such as primitives.
	 */
	private void printReturnTypeError(AnnotationProcessorEnvironment env,
			MethodDeclaration md, String jcxType, TypeDeclaration decl) {
		env.getMessager().printError( md.getPosition() , 
				ControlResources.getString( "sbt_checker_rmi_return_type_mismatch" , 
						jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), 
						md.getSimpleName() , decl.getQualifiedName() ) );
    }
    
	private void printReturnTypeError( AnnotationProcessorEnvironment env, MethodDeclaration md, 
						String jcxType , String qualifiedName ) {
		env.getMessager().printError( md.getPosition() , 
				ControlResources.getString( "sbt_checker_rmi_return_type_mismatch" , 
						jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), 
						md.getSimpleName() , qualifiedName ) );
	}

	/**
	 * Reports an argument type mismatch and names the type by its declaration; the String overload
	 * below handles types without one.
	 */
	private void printArgTypesError(AnnotationProcessorEnvironment env,
			MethodDeclaration md, String jcxType, TypeDeclaration decl) {
		env.getMessager().printError( md.getPosition() , 
				ControlResources.getString( "sbt_checker_rmi_param_type_mismatch" , 
						jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), 
						md.getSimpleName() , decl.getQualifiedName() ) );
    }
    
    private void printArgTypesError( AnnotationProcessorEnvironment env,
			MethodDeclaration md, String jcxType, String qualifiedName ) {
		env.getMessager().printError( md.getPosition() , 
				ControlResources.getString( "sbt_checker_rmi_param_type_mismatch" , 
					jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), 
					md.getSimpleName() , qualifiedName ) );
	}	
	
	/**
	 * Reported when the argument and the return type are each valid on their own but of different
	 * kinds.
	 */
	private void printArgReturnTypesError(AnnotationProcessorEnvironment env,
			MethodDeclaration md, String jcxType) {
		env.getMessager().printError( md.getPosition() , 
				ControlResources.getString( "sbt_checker_param_return_type_mismatch" , 
						jcxType , SbTransportControl.RmiXmlProtocol.class.getName(), 
						md.getSimpleName() ) );	
    }
    
    
    //Checks whether the type is SOAPMessage 
    private boolean checkSOAPMessage( ClassDeclaration decl ) {
    	// Compares the class itself, then walks the superclass chain upward until no superclass
    	// remains, so a subclass of SOAPMessage at any depth matches.
    	if( decl.getQualifiedName().equalsIgnoreCase( SOAP_MESSAGE_CLASS ) ) {
    		return true ;
    	} else {
    		ClassType superClass = decl.getSuperclass() ;
    		while( superClass != null ) {
    			ClassDeclaration clsDecl = superClass.getDeclaration();
    			if( clsDecl.getQualifiedName().equalsIgnoreCase( SOAP_MESSAGE_CLASS ) ) {
    				return true ;
    			}
    			superClass = clsDecl.getSuperclass() ;
    		}
    	}
		return false ;
    }
    
    /**
     * Matches the class by name; otherwise each directly declared superinterface is passed to
     * checkInterface, which recurses through interface hierarchies. The superclass is not
     * consulted.
     */
    private boolean checkXmlObject( ClassDeclaration decl ) {
    	if( decl.getQualifiedName().equalsIgnoreCase( XMLOBJECT_CLASS ) ) {
    		return true ;
    	} else {
    		Collection<InterfaceType> intfColl = decl.getSuperinterfaces() ;
    		if( intfColl != null ) {
    			InterfaceType[] interfaces = intfColl.toArray( new InterfaceType[0] ) ;
    			for ( InterfaceType intfType : interfaces ) {
    				if( checkInterface( intfType.getDeclaration() ) ) {
    					return true ;
    				}
    			}
    		} 
		}
		return false ;
    }
    
    /**
     * Depth-first search of the interface hierarchy that ends at the first XmlObject match or at
     * interfaces with no superinterfaces.
     */
    private boolean checkInterface( InterfaceDeclaration decl ) {
    	if( decl.getQualifiedName().equalsIgnoreCase( XMLOBJECT_CLASS ) ) {
			return true ;
		} else {
			Collection<InterfaceType> intfColl = decl.getSuperinterfaces() ;
			if( intfColl != null && intfColl.size() > 0 ) {
				InterfaceType[] interfaces = intfColl.toArray( new InterfaceType[0] ) ;
				for ( InterfaceType intfType : interfaces ) {
					if( checkInterface( intfType.getDeclaration() ) ) {
						return true ;
					}
				}
			}
		}
		return false ;
    }
    
    
    private boolean checkWsdl( TypeDeclaration td , AnnotationProcessorEnvironment env ) {

		AnnotationMirror rmiXmlAnnAM = getAnnotationMirror(td, SbTransportControl.class.getName() + ".RmiXmlProtocol" );
		
		AnnotationMirror wsdlAnnAM = getAnnotationMirror(td, ServiceControl.class.getName() + ".WSDL" );
		
		String jcxType = td.getQualifiedName();
		
		// With RmiXml, a WSDL annotation only draws a warning, and the check passes whatever the
		// annotation contains.
		if (rmiXmlAnnAM != null) {
			if (wsdlAnnAM != null) {
				env.getMessager().printWarning(td.getPosition(), ControlResources.getString(
						"sbt_checker_wsdl_anno_not_supported", jcxType , SbTransportControl.class.getName() ,
						SbTransportControl.class.getName() ));
			}
			return true;
		}
		
		// The package name, or an empty string for a type without a package, becomes the directory
		// prefix for relative WSDL paths.
		PackageDeclaration jcxPackage = td.getPackage();
		String jcxPackageName = "" ;
		if( jcxPackage != null ) {
			jcxPackageName = jcxPackage.getQualifiedName();
		}
			
		if( wsdlAnnAM == null ) {
				env.getMessager().printError(td.getPosition(), ControlResources.getString(
						"sbt_checker_no_wsdl_annotation", jcxType , SbTransportControl.class.getName() ) );
			return false ;
		}
		
		// Exactly one of resourcePath and path must be set. Neither set fails with no-wsdl, both
		// set fails with path-and-rpath, and path alone passes without further checks.
		String wsdlResourcePath = this.getWsdlResourcePath( wsdlAnnAM ) ;
		
		if( wsdlResourcePath == null ) {
			
			String wsdlPath = this.getWsdlPath( jcxPackageName , wsdlAnnAM ) ;
			if( wsdlPath == null ) {
				env.getMessager().printError(td.getPosition(), ControlResources.getString(
						"sbt_checker_no_wsdl_specified", jcxType, ServiceControl.WSDL.class.getName() ) );
				return false ;
			}
			
		} else {
			
			String wsdlPath = this.getWsdlPath( jcxPackageName , wsdlAnnAM ) ;
			if( wsdlPath != null ) {
				env.getMessager().printError(td.getPosition(), ControlResources.getString(
						"sbt_checker_path_and_rpath_set", jcxType, ServiceControl.WSDL.class.getName() ) );
				return false ;
			}
			
			// Passing a null loader makes canResourceLoad return true at once, so a resourcePath
			// that is set is accepted without being opened.
			ClassLoader classLoader = null;
			
			if( ! this.canResourceLoad( wsdlResourcePath , classLoader ) ) {
				env.getMessager().printError(td.getPosition(), ControlResources.getString(
						"sbt_checker_invalid_path", jcxType, ServiceControl.WSDL.class.getName() ) );
				return false ;
			}
		}
		
		return true;
	}

    private boolean checkEventSet( TypeDeclaration td , AnnotationProcessorEnvironment env ) {
		AnnotationMirror rmiXmlAnnAM = getAnnotationMirror(td, SbTransportControl.class.getName() + ".RmiXmlProtocol" );
		// RmiXml types are handled by checkNestedTypes, which rejects event sets outright.
		if( rmiXmlAnnAM != null )
			return true ;
		
		Collection nestedTypes = td.getNestedTypes() ;
        for (Iterator iterator = nestedTypes.iterator(); iterator.hasNext();) {
            Object member = iterator.next();
            if (member instanceof InterfaceDeclaration) {
                InterfaceDeclaration id = (InterfaceDeclaration) member;
                
                // Only a nested interface with the simple name Callback and an EventSet annotation
                // is examined; every other nested type passes.
                if ("Callback".equals( id.getSimpleName() )) {
                    AnnotationMirror eventSetAnn = getAnnotationMirror(id, EventSet.class.getName() );
                    if (eventSetAnn != null) {
                        Object unicastObject = getAnnotationFieldValue(eventSetAnn, "unicast");
                        // The unicast member must be written explicitly. getAnnotationFieldValue
                        // reads only values present in the source, so leaving out unicast fails
                        // even if the annotation declares a default.
                        if( unicastObject == null ){
                         	env.getMessager().printError(id.getPosition(), ControlResources.getString( "sbt_checker_callback_event_set_must_unicast" ) );
                            return false;
                        }
                        
                        // unicast must be true; unicast = false fails with its own message.
                        Boolean unicast = (Boolean) unicastObject ;
                        if (!unicast.booleanValue()) {
                            env.getMessager().printError(id.getPosition(), ControlResources.getString( "sbt_checker_callback_event_set_unicast" ) );
                            return false ;
                        }
                    }
                }
            }
        }
    	
    	return true;
    }
    
	

	/**
	 * An absent or empty path yields null, which checkWsdl treats as path not set.
	 */
	private String getWsdlPath( String jcxPackageName , AnnotationMirror wsdlAnn ) {
		String wsdlPath = (String) getAnnotationFieldValue( wsdlAnn , "path" ) ;
		if ( wsdlPath != null && ! "".equals( wsdlPath )) {
			return getWsdlPath( jcxPackageName , wsdlPath );
		} else {
			return null;
		}
	}

	private String getWsdlResourcePath( AnnotationMirror wsdlAnn ) {
		// Backslashes become slashes, so wsdl\x.wsdl becomes wsdl/x.wsdl. Unlike path, a
		// resourcePath is not prefixed with the package directory.
		String wsdlPath = (String) getAnnotationFieldValue( wsdlAnn , "resourcePath" ) ;
		if ( wsdlPath != null && ! "".equals( wsdlPath )) {
			wsdlPath = wsdlPath.replace( '\\', '/' );
			return wsdlPath;
		} else {
			return null;
		}
	}
    
	/**
	 * Returns the first annotation whose type's qualified name equals annotName exactly. Callers
	 * write nested annotation types as Outer.Inner because getQualifiedName joins nested names
	 * with dots.
	 */
	private AnnotationMirror getAnnotationMirror( TypeDeclaration td , String annotName ) {
		Collection<AnnotationMirror> mirrors = td.getAnnotationMirrors();
		if (mirrors == null) {
			return null;
		}
		for (AnnotationMirror am : mirrors) {
			String name = am.getAnnotationType().getDeclaration().getQualifiedName();

			if (name.equals(annotName)) {
				return am;
			}
		}
		return null;
	}
    
    /**
     * Same exact-name lookup, applied to a method's annotations.
     */
    private AnnotationMirror getAnnotationMirror( MethodDeclaration md , String annotName ) {
        Collection<AnnotationMirror> mirrors = md.getAnnotationMirrors();
        if (mirrors == null) {
            return null;
        }
        for (AnnotationMirror am : mirrors) {
            String name = am.getAnnotationType().getDeclaration().getQualifiedName();

            if (name.equals(annotName)) {
                return am;
            }
        }
        return null;
    }

    /**
     * Matches the element by simple name and returns its unwrapped value, such as a String or
     * Boolean. Null means the member was not written in the annotation, because getElementValues
     * holds only explicitly present members. The asserts run only when assertions are enabled.
     */
    private Object getAnnotationFieldValue( AnnotationMirror am , String field ) {
        assert am != null : "AnnotationMirror is null!";
        assert field != null : "Annotation field name is null!";

        Map<AnnotationTypeElementDeclaration, AnnotationValue> elementValues = am.getElementValues();
        for( AnnotationTypeElementDeclaration element : elementValues.keySet() ) {
            String name = element.getSimpleName();

            if (field.equals(name)) {
            	AnnotationValue value = elementValues.get(element);
                if (value != null) {
                    return value.getValue();
                } else {
                    return null;
                }
            }
        }
        return null;
    }

	/**
	 * Normalises separators; an absolute path then loses its leading slash, and a relative one is
	 * placed under the package directory. For example, package com.example with svc/a.wsdl gives
	 * com/example/svc/a.wsdl, while /svc/a.wsdl gives svc/a.wsdl.
	 */
	private String getWsdlPath( String jcxPackageName, String wsdlPath ) {
		wsdlPath = wsdlPath.replace('\\', '/');
		if( wsdlPath.startsWith( "/" ) ) {
			return wsdlPath.substring(1);
		}else{
			String jcxPackageDirName = "";
			if( jcxPackageName != null ) {
			    jcxPackageDirName = jcxPackageName.replace('.','/') + "/";
			}
			return jcxPackageDirName + wsdlPath;
		}
	}

	/**
	 * Size of the probe read; a single read returning any positive count is enough to count the
	 * resource as loadable.
	 */
	private static int BYTE_BUF_LEN = 1024 ;

	/**
	 * Returns true without checking when no loader is given. Otherwise the resource must open and
	 * yield at least one byte, and the stream is closed in every case. An IOException is printed
	 * to standard error and counts as not loadable.
	 */
	private boolean canResourceLoad(String wsdlPath, ClassLoader classLoader) {
		if (classLoader == null) {
			return true;
		}
		if (wsdlPath == null) {
			return false;
		}
		InputStream stream = classLoader.getResourceAsStream(wsdlPath);
		if (stream == null) {
			return false;
		} else {
			byte[] buffer = new byte[BYTE_BUF_LEN];
			try {
				int nRead = stream.read(buffer, 0, BYTE_BUF_LEN);
				if (nRead > 0) {
					return true;
				}
			} catch (IOException ioe) {
				System.err.println("Could not read from " + wsdlPath);
			} finally {
				try {
					stream.close();
				} catch (Exception ex) {
					//noop
				}
			}
			return false;
		}
	}
}
