package com.bea.control.sbtransportcontrol.build.codegen;

import com.bea.control.servicecontrol.build.codegen.ServiceControlGenProcessor;
import com.bea.control.servicecontrol.util.ServiceClass;
import com.bea.wlw.util.internal.ControlResources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.HashMap;

import weblogic.wsee.tools.WsBuildException;

/**
 * Generates SB transport control interfaces from a WSDL document.
 */
public class SBTransportControlGenProcessor
	extends ServiceControlGenProcessor
{
    /**
     * Stores the SB transport settings and generates the source code.
     * 
     * @param controlPackageDir
     *            The application directory
     * @param projectSrcDir
     *            The directory the generated sources are written to
     * @param wsdlPathWithinSrcDir
     *            The path to the WSDL within the project
     * @param wsdlSvcName
     *            The name of the WSDL service
     * @param typeFamilyStr
     *            The name of the type family
     * @param controlPackageName
     *            The package name of the generated control classes
     * @param controlName
     *            The name of the control
     * @param explicitWrapping
     *            Value indicating the explicit wrapping style to use
     * @param sourceCodeFileExtension
     *            The file extension of the generated source files
     * @param typesJarName
     *            The name of the types jar
     * @param altWSDLDir
     *            An alternative WSDL directory
     * @param useResourceLoadingForWSDL
     *            Whether the WSDL is loaded as a resource
     * @param serviceURI
     *            The service URI of the SB transport
     * @param jndiURL
     *            The JNDI URL, may be empty
     * @param queryBuilder
     *            Selector queries keyed by method name
     * @param isControlFactory
     *            Whether a control factory is generated
     * @param isSOAP11
     *            Whether SOAP 1.1 is used instead of SOAP 1.2
     * @param originalWSDL
     *            The original WSDL location
     * @throws WsBuildException
     */
    public void process( File controlPackageDir, File projectSrcDir, String wsdlPathWithinSrcDir, String wsdlSvcName, String typeFamilyStr, String controlPackageName, String controlName, boolean explicitWrapping, String sourceCodeFileExtension, String typesJarName, File altWSDLDir, boolean useResourceLoadingForWSDL, String serviceURI, String jndiURL, HashMap<String, String> queryBuilder, boolean isControlFactory, boolean isSOAP11,
    		String originalWSDL ) throws WsBuildException {

    	// These settings are stored before super.process() runs, because the superclass calls back
    	// into generateServiceControlInterface, which reads them.
    	this._query = queryBuilder;
    	this._serviceUri = serviceURI;
    	this._jndiUrl = jndiURL;
    	this._projDir = projectSrcDir;
    	this._sourceCodeFileExtension = sourceCodeFileExtension;
    	this._controlFactory = isControlFactory;
    	
        this._isSOAP11 = isSOAP11;
        this._originalWSDL = originalWSDL;

        // null is passed for the superclass parameter in that position.
        super.process( controlPackageDir, projectSrcDir, wsdlPathWithinSrcDir, wsdlSvcName, typeFamilyStr, controlPackageName, controlName, explicitWrapping, sourceCodeFileExtension, typesJarName, null, altWSDLDir, useResourceLoadingForWSDL );
    }
    
    /**
     * This is the method that generates the source code.
     * 
     * @param svcClass
     *            The internal meta data for the service
     * @throws WsBuildException
     */
    protected void generateServiceControlInterface( ServiceClass svcClass ) throws WsBuildException
    {
        String svcPackageName = svcClass.getPackageName();
        String svcClassName = svcClass.getClassName();
        PrintStream output = createStream( svcPackageName, svcClassName );
        try
        {
            // The concrete generator is loaded reflectively by name and must extend
            // SBTransportControlBaseGenerator. A missing class or failed cast ends up in the catch
            // below as a WsBuildException.
            SBTransportControlBaseGenerator svcCtrlInterface = (SBTransportControlBaseGenerator) Class.forName( "com.bea.control.sbtransportcontrol.build.codegen.SBTransportControlInterfaceScript" ).newInstance();
            svcCtrlInterface.setClassName( svcClassName );
            svcCtrlInterface.setPackageName( svcPackageName );
            svcCtrlInterface.setOutput( output );
            svcCtrlInterface.setServiceClass( svcClass );
            svcCtrlInterface.setServiceUri( this._serviceUri );
            svcCtrlInterface.setJNDIUrl( this._jndiUrl );
            svcCtrlInterface.setSelector( this._query );
            svcCtrlInterface.setControlFactory( this._controlFactory );
            svcCtrlInterface.setSOAP11( this._isSOAP11 );
            svcCtrlInterface.setOriginalWSDL( this._originalWSDL );
            // init() must follow all the setters, because it reads them to build the annotations
            // that generate() writes.
            svcCtrlInterface.init();
            svcCtrlInterface.generate();
        }
        catch ( Exception e )
        {
            // Any failure, including a ScriptException for unsupported bindings, is wrapped with
            // its class name and message.
            String message = ControlResources.getString( "sbt_gen_processor_interface_fail", new Object[] { e.getClass().getName(), e.getMessage() } );
            throw new WsBuildException( message, e );
        }
        finally
        {
            // The stream is closed even on failure, so a partially written file may be left on
            // disk.
            output.close();
        }
    }

    /**
     * Create a stream for a new file.
     * 
     * @param packageName
     *            The name of the Java package
     * @param className
     *            The name of the Java class file
     * @return The stream for the new file
     */
    private PrintStream createStream( String packageName, String className ) throws WsBuildException
    {
        File dir = null;
        if ( packageName != null )
        {
            // A null package writes the file directly into the project source directory.
            dir = new File( _projDir, packageName.replace( '.', File.separatorChar ) );
        }
        else
        {
            dir = _projDir;
        }
        dir.mkdirs();
        // The extension is normalized once and stored back, so later calls see the normalized
        // value. A blank value becomes ".java", and "jcx" becomes ".jcx".
        if ( _sourceCodeFileExtension == null || _sourceCodeFileExtension.trim().length() < 1 )
        {
            _sourceCodeFileExtension = ".java";
        }
        else
        {
            _sourceCodeFileExtension = _sourceCodeFileExtension.trim();
            if ( _sourceCodeFileExtension.charAt( 0 ) != '.' )
            {
                _sourceCodeFileExtension = "." + _sourceCodeFileExtension;
            }
        }
        File file = new File( dir, className + _sourceCodeFileExtension );
        PrintStream stream = null;
        try
        {
            // Autoflush is on. An existing file with the same name is overwritten.
            stream = new PrintStream( new FileOutputStream( file ), true );
        }
        catch ( IOException e )
        {
            String message = ControlResources.getString( "sbt_gen_processor_open_fail" );
            throw new WsBuildException( message, e );
        }
        return stream;
    }
    
    private HashMap<String, String> _query;
    private boolean _controlFactory;
    private String _serviceUri;
    private String _jndiUrl;
    private File _projDir;
    private String _sourceCodeFileExtension;
    private boolean _isSOAP11;
    private String _originalWSDL;
}
