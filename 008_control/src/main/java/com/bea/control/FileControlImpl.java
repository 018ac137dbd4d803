package com.bea.control;

import com.bea.data.RawData;
import com.bea.wli.control.dynamicProperties.FileControlFileListDocument;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.variables.MflObject;
import com.bea.wli.variables.ProcessXML;
import com.bea.wli.variables.XmlObjectVariableFactory;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.xml.XmlObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;

import weblogic.jws.util.Logger;

/**
 * Thin control facade: every file operation delegates to one FileResource built in
 * context_onCreate. invoke() maps declared control methods onto these operations.
 */
public class FileControlImpl implements FileControl, Extensible, ControlSource {
    static final long serialVersionUID = (long) -2841732307348022543L;
    static final Logger _log = new InternalLogger(FileControl.class.getName());

    // Shared resource instance
    private FileResource _fileResource = null;

    //Constants for return type
    private static final int _returnTypeVoid = 1;
    private static final int _returnTypeString = 2;
    private static final int _returnTypeRawData = 3;
    private static final int _returnTypeXml = 4;

    /**
     * Holds the ControlContext associated with this control.
     */
    ControlContext context;

    /**
     * Creates the file resource and configures it from the control attributes.
     */
    public void context_onCreate() {
        // All other methods dereference _fileResource, so they must not run before the control is
        // created.
        _fileResource = new FileResource();

        // Setting Directory Name
        if (context.getControlAttribute("jc:file", "directory-name") != null) {
            _fileResource.setDirectoryName((String) context.getControlAttribute("jc:file", "directory-name"));
        }

        // Setting File Masks
        if (context.getControlAttribute("jc:file", "file-mask") != null) {
            _fileResource.setFileMask((String) context.getControlAttribute("jc:file", "file-mask"));
        }

        // Setting Error Directory
        if (context.getControlAttribute("jc:file", "error-directory") != null) {
            _fileResource.setErrorDirectoryName((String) context.getControlAttribute("jc:file", "error-directory"));
        }

        // Setting Archive Directory
        if (context.getControlAttribute("jc:file", "archive-directory") != null) {
            _fileResource.setArchiveDirectoryName((String) context.getControlAttribute("jc:file", "archive-directory"));
        }

        // Setting Suffix Name
        if (context.getControlAttribute("jc:file", "suffix-name") != null) {
            _fileResource.setSuffixName((String) context.getControlAttribute("jc:file", "suffix-name"));
        }

        // Setting Suffix Type
        if (context.getControlAttribute("jc:file", "suffix-type") != null) {
            _fileResource.setSuffixType((String) context.getControlAttribute("jc:file", "suffix-type"));
        }

        // Setting Create Mode
        if (context.getControlAttribute("jc:file", "create-mode") != null) {
            _fileResource.setCreateMode((String) context.getControlAttribute("jc:file", "create-mode"));
        }

        // Setting FTP Host Name
        if (context.getControlAttribute("jc:file", "ftp-host-name") != null) {
            _fileResource.setFtpHostName((String) context.getControlAttribute("jc:file", "ftp-host-name"));
        }

        // Setting FTP User Name
        if (context.getControlAttribute("jc:file", "ftp-user-name") != null) {
            _fileResource.setFtpUserName((String) context.getControlAttribute("jc:file", "ftp-user-name"));
        }


        // Setting FTP Password
        if (context.getControlAttribute("jc:file", "ftp-password") != null) {
            // The password and its alias both go through setFtpPassword; the flag tells which one
            // is given. When both are set, the alias is applied last.
            _fileResource.setFtpPassword((String) context.getControlAttribute("jc:file", "ftp-password"), false);
        }


        // Setting FTP Password Alias
        if (context.getControlAttribute("jc:file", "ftp-password-alias") != null) {
            _fileResource.setFtpPassword((String) context.getControlAttribute("jc:file", "ftp-password-alias"), true);
        }

        // Setting FTP Local Directory
        if (context.getControlAttribute("jc:file", "ftp-local-directory") != null) {
            _fileResource.setFtpLocalDirectory((String) context.getControlAttribute("jc:file", "ftp-local-directory"));
        }
    }

    /**
     * Acquires the file control's access to the file system.
     */
    public void context_onAcquire() {
        _fileResource.onAcquire();
    }

    /**
     * Frees up any resources held by the file control.
     */
    public void context_onRelease() {
        _fileResource.onRelease();
    }

    /**
     * Gets the properties file bean for the file control.
     *
     * @return Properties file control bean.
     */
    public FileControlPropertiesDocument getProperties() {
        return _fileResource.getProperties();
    }

    /**
     * Sets the properties of the FileControl.
     * <p/>
     * null values in the properties set will not override set properties
     * of the FileControl.
     *
     * @param fdpDoc FileControlPropertiesDocument
     * @throws IllegalArgumentException
     */
    public void setProperties(FileControlPropertiesDocument fdpDoc) throws IllegalArgumentException {
        // A null fdpDoc throws NullPointerException here, not IllegalArgumentException.
        FileControlPropertiesDocument.FileControlProperties fdp =
                fdpDoc.getFileControlProperties();

        if (fdp == null) {
            throw new IllegalArgumentException();
        }

        // Setting Directory Name
        if (fdp.getDirectoryName() != null) {
            _fileResource.setDirectoryName(fdp.getDirectoryName());
        }

        // Setting File Masks
        if (fdp.getFileMask() != null) {
            _fileResource.setFileMask(fdp.getFileMask());
        }
        // Setting default Create Mode
        if (fdp.getCreateMode() != null) {
            _fileResource.setCreateMode(fdp.getCreateMode());
        }

        // Setting FTP Host Name
        if (fdp.getFtpHostName() != null) {
            _fileResource.setFtpHostName(fdp.getFtpHostName());
        }

        // Setting FTP User Name
        if (fdp.getFtpUserName() != null) {
            _fileResource.setFtpUserName(fdp.getFtpUserName());
        }

        // Setting FTP Password
        if (fdp.getFtpPassword() != null) {
            _fileResource.setFtpPassword(fdp.getFtpPassword(), false);
        }

        // Setting FTP Password Alias
        if (fdp.getFtpPasswordAlias() != null) {
            _fileResource.setFtpPassword(fdp.getFtpPasswordAlias(), true);
        }

        // Setting FTP Local Directory
        if (fdp.getFtpLocalDirectory() != null) {
            _fileResource.setFtpLocalDirectory(fdp.getFtpLocalDirectory());
        }

        // Setting Suffix Type
        if (fdp.getSuffixType() != null) {
            _fileResource.setSuffixType(fdp.getSuffixType());
        }

        // Setting Suffix Name
        if (fdp.getSuffixName() != null) {
            _fileResource.setSuffixName(fdp.getSuffixName());
        }
    }


    /**
     * Returns a list of files in the currently configured FileControl directory,
     * or an empty list if the files cannot be listed.
     *
     * @return FileControlFileListDocument - The list of files in the directory
     */
    public FileControlFileListDocument getFiles() {

        // Any failure while listing yields an empty document instead of an exception, so callers
        // cannot tell an empty directory from an error.
        FileControlFileListDocument files = null;
        try {
            files = _fileResource.getFiles();
        } catch (Exception e) {
            files = FileControlFileListDocument.Factory.newInstance();
        }
        return files;
    }

    /**
     * Renames the currently opened file.
     *
     * @param fileName New file name.
     * @throws FileNotFoundException
     * @throws IOException
     * @throws SecurityException
     */
    public void rename(String fileName) throws FileNotFoundException, IOException, SecurityException {
        _fileResource.rename(fileName);
    }

    /**
     * Deletes the currently opened file.
     *
     * @throws FileNotFoundException
     * @throws IOException
     * @throws SecurityException
     */
    public void delete() throws FileNotFoundException, IOException, SecurityException {

        _fileResource.delete();
    }

    /**
     * Copies the currently opened file to another file.
     *
     * @param fileName Destination file name.
     * @throws FileNotFoundException
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public void copy(String fileName) throws FileNotFoundException,
            IOException, SecurityException, IllegalArgumentException {

        _fileResource.copy(fileName);
    }

    /**
     * Reads XML file and returns the content as a Xml Object.
     *
     * @return Xml object containing the contents of the file.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws SecurityException
     */
    public XmlObject readXML() throws FileNotFoundException,
            IllegalArgumentException,
            IOException, SecurityException {

        return _fileResource.readXML();
    }

    /**
     * Reads XML file with the specified encoding and returns the content as a Xml Object.
     *
     * @return Xml object containing the contents of the file.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws SecurityException
     */
    public XmlObject readXML(String encoding) throws FileNotFoundException,
            IllegalArgumentException,
            IOException, SecurityException {

        return _fileResource.readXML(encoding);
    }

    /**
     * Reads XText(Flat File) and returns the content as a String.
     *
     * @return String containing the contents of the file.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public String read() throws FileNotFoundException,
            IllegalArgumentException,
            IOException {

        return _fileResource.read();
    }

    /**
     * Reads XText(Flat File) with the specified encoding and returns the content as a String.
     *
     * @return String containing the contents of the file.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public String read(String encoding) throws FileNotFoundException,
            IllegalArgumentException,
            IOException {

        return _fileResource.read(encoding);
    }

    /**
     * Reads the file as a byte stream.
     *
     * @return RawData object containing the complete file contents.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws SecurityException
     */
    public RawData readRawData() throws FileNotFoundException,
            IllegalArgumentException,
            IOException, SecurityException {

        return _fileResource.readRawData();
    }

    /**
     * Reads a single line from the file.
     *
     * @return String object containing a single line that was read
     *         from the file.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public String readLine() throws FileNotFoundException,
            IllegalArgumentException,
            IOException {

        return _fileResource.readLine();
    }

    /**
     * Reads a single line as raw data.
     *
     * @return RawData object with a single line in the text.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public RawData readLineRawData() throws FileNotFoundException,
            IllegalArgumentException,
            IOException {

        return _fileResource.readLineRawData();
    }

    /**
     * Reads the file delimited by the specified delimiter.
     *
     * @param delimiter
     * @param readContentWithDelimiter want to read the file content including the delimiter
     * @return beginning of the file to current position of the pointer using the specified delimiter
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public String readLineDelimiter(String delimiter, boolean readContentWithDelimiter) throws FileNotFoundException,
            IllegalArgumentException,
            IOException {

        return _fileResource.readLineDelimiter(delimiter, readContentWithDelimiter);

    }

    /**
     * Reads a record of the given size from the file and returns the
     * data as <CODE>String</CODE>.
     *
     * @param recordSize length of record to be read.
     * @return the record that was read.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public String readRecord(int recordSize)
            throws FileNotFoundException, IllegalArgumentException, IOException {
        return _fileResource.readRecord(recordSize);
    }

    /**
     * Reads a record of the given size from the file and returns the
     * data as <CODE>RawData</CODE>.
     *
     * @param recordSize length of record to be read.
     * @return RawData containing the record that was read.
     * @throws FileNotFoundException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public RawData readRecordRawData(int recordSize) throws FileNotFoundException, IllegalArgumentException, IOException {
        return _fileResource.readRecordRawData(recordSize);
    }

    /**
     * Writes an XML object to the specified file.
     *
     * @param content object to write to the file
     * @return Files property document.
     * @throws IOException                 When there is a problem writing the
     *                                     file
     * @throws IllegalArgumentException    Method not supported on the file
     *                                     control
     * @throws SecurityException           Insufficient file permissions
     */
    public FileControlPropertiesDocument write(XmlObject content)
            throws IOException, IllegalArgumentException,
            SecurityException {
        return _fileResource.write(content);
    }

    /**
     * Writes an XML object to the specified file with the specified
     * encoding.
     *
     * @param content object to write to the file
     * @return Files property document.
     * @throws IOException                 When there is a problem writing the
     *                                     file
     * @throws IllegalArgumentException    Method not supported on the file
     *                                     control
     * @throws SecurityException           Insufficient file permissions
     */
    public FileControlPropertiesDocument write(XmlObject content, String encoding)
            throws IOException, IllegalArgumentException,
            SecurityException {
        return _fileResource.write(content, encoding);
    }

    /**
     * Writes a String to the specified file using the default encoding.
     *
     * @param content object to write to the file
     * @return Files property document.
     * @throws IOException                 When there is a problem writing the
     *                                     file
     * @throws IllegalArgumentException    Method not supported on the file
     *                                     control
     * @throws SecurityException           Insufficient file permissions
     */
    public FileControlPropertiesDocument write(String content)
            throws IOException, IllegalArgumentException,
            SecurityException {
        return _fileResource.write(content);
    }

    /**
     * Write to the specified file with the specified file encoding.
     *
     * @param content  object to write to the file
     * @param encoding Encoding to write file
     * @return Files property document.
     * @throws IOException                 When there is a problem writing the
     *                                     file
     * @throws IllegalArgumentException    Method not supported on the file
     *                                     control
     * @throws SecurityException           Insufficient file permissions
     */
    public FileControlPropertiesDocument write(String content, String encoding)
            throws IOException, IllegalArgumentException,
            SecurityException {
        return _fileResource.write(content, encoding);
    }

    /**
     * Write a RawData object to the specified file.
     *
     * @param content object to write to the file
     * @return Files property document.
     * @throws IOException                 When there is a problem writing the
     *                                     file
     * @throws IllegalArgumentException    Method not supported on the file
     *                                     control
     * @throws SecurityException           Insufficient file permissions
     */
    public FileControlPropertiesDocument write(RawData content)
            throws IOException,
            IllegalArgumentException,
            SecurityException {

        return _fileResource.write(content);
    }

    /**
     * Append a String to the Currently open file using the default encoding
     *
     * @param content object to appended to the file
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public void append(String content)
            throws IOException,
            SecurityException,
            IllegalArgumentException {
        _fileResource.append(content);
    }

    /**
     * Append a String to the Currently open file with specified encoding
     *
     * @param content object to appended to the file
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public void append(String content, String encoding)
            throws IOException,
            SecurityException,
            IllegalArgumentException {
        _fileResource.append(content, encoding);
    }

    /**
     * Append a RawData object to the Currently open file.
     *
     * @param content object to appended to the file
     * @throws IOException
     * @throws SecurityException
     * @throws IllegalArgumentException
     */
    public void append(RawData content)
            throws IOException,
            SecurityException,
            IllegalArgumentException {

        _fileResource.append(content);
    }

    /**
     * Resets the file pointer to the beginning of the file.
     */
    public void reset() {
        _fileResource.reset();
    }


    /**
     * Handles calls to the declared file operation methods.  The operation, content and
     * options are taken from the method attributes, validated against the method's return
     * type, and dispatched to the matching read, write or append method.
     */

    public Object invoke(Method method, Object[] args)
            throws SecurityException,
            IOException,
            IllegalArgumentException,
            FileNotFoundException {

        //first substitutes the variables.
        VariableSubstitutor vs = new VariableSubstitutor(context, false, false);
        // Attribute values come from VariableSubstitution, so they can differ on each call.
        String operation = (String) vs.getMethodAttribute("jc:file-operation", "io-type");
        Object content = vs.getMethodAttribute("jc:file-operation", "file-content");
        Object recordSizeObj = (Object) vs.getMethodAttribute("jc:file-operation", "record-size");
        String encoding = (String) vs.getMethodAttribute("jc:file-operation", "encoding");
        String delimiterstr = (String) vs.getMethodAttribute("jc:file-operation", "delimiter-string");
        if (delimiterstr != null) {
            // Turns the typed escape sequences \r and \n in the delimiter attribute into real
            // line-break characters.
            delimiterstr = FileVariableSubstitutor.substitute(delimiterstr.trim());
        }
        // From here on delimiterstr is never null; an empty string means no delimiter.
        if (delimiterstr == null) {
            delimiterstr = "";
        }
        String strdelimitercheck = (String) vs.getMethodAttribute("jc:file-operation", "delimiter-checkbox");
        // Boolean.valueOf returns false for null or anything other than "true" ignoring case, so a
        // missing checkbox means the delimiter is excluded.
        boolean delimitercheck = Boolean.valueOf(strdelimitercheck);

        if (((com.bea.wlw.util.Logger) _log).isDebugEnabled()) {
            ((com.bea.wlw.util.Logger) _log).debug("Inside invoke() : delimiter string value is : " + delimiterstr);
            ((com.bea.wlw.util.Logger) _log).debug("Inside invoke() : delimiter checkbox value is : " + delimitercheck);
        }
        // An empty encoding means the default encoding. The checks below test length() > 0 instead
        // of null.
        if (encoding == null) {
            encoding = "";
        } else {
            encoding = encoding.trim();
        }

        // Check the record-size if it's present and assign it a value.
        int recordSize = 0;
        // The record size may arrive as an Integer or a String. A non-numeric String throws
        // NumberFormatException. Zero or negative means no fixed-size records.
        if (recordSizeObj != null) {
            if (recordSizeObj instanceof Integer) {
                recordSize = (Integer) recordSizeObj;
            } else if (recordSizeObj instanceof String) {
                recordSize = Integer.parseInt((String) recordSizeObj);
            } else {
                throw new ControlException("Record-size attribute should be a String or an Integer");
            }
        }

        Object returnObj = null;

        // Find out return type of the method.
        Class returnTypeClass = method.getReturnType();
        int returnType;
        // String must match exactly, while RawData and XmlObject also accept subtypes. This lets
        // MFL and typed XML return types be converted at the end of the method.
        if (String.class.equals(returnTypeClass)) {
            returnType = _returnTypeString;
        } else if (RawData.class.isAssignableFrom(returnTypeClass)) {
            returnType = _returnTypeRawData;
        } else if (XmlObject.class.isAssignableFrom(returnTypeClass)) {
            returnType = _returnTypeXml;
        } else if (returnTypeClass.equals(Void.TYPE)) {
            returnType = _returnTypeVoid;
        } else {
            throw new ControlException("Unknown return type");
        }

        // The return type is checked before io-type, so an unsupported return type is reported
        // first even when io-type is missing.
        if (operation == null) {
            throw new ControlException("Method " + method.getName() +
                    " should specify io-type");
        }

        if (operation.equals("read")) {
            //Doing validations first.
            if (content != null) {
                throw new ControlException("Method " + method.getName() +
                        " should not specify file-content");
            }

            if (returnType != _returnTypeString && returnType != _returnTypeRawData && returnType != _returnTypeXml) {
                throw new ControlException("Method " + method.getName() +
                        " does not have valid return type");
            }

            // Encoding is allowed for String and XML reads but not for raw bytes.
            if (returnType == _returnTypeRawData && encoding.length() > 0) {
                throw new ControlException("Method " + method.getName() +
                        " Encoding can be specified only for String type");
            }


            // We have XText
            if (returnType == _returnTypeString) {
                if (encoding.length() > 0) {
                    returnObj = read(encoding);
                } else {
                    returnObj = read();
                }
            } else {

                if (returnType == _returnTypeRawData) {
                    returnObj = (Object) readRawData();
                } else {
                    // We have XML
                    if (encoding.length() > 0) {
                        returnObj = (Object) readXML(encoding);
                    } else {
                        returnObj = (Object) readXML();
                    }
                }
            }
        } else if (operation.equals("readline")) {
            //Doing validations first.
            if (content != null) {
                throw new ControlException("Method " + method.getName() +
                        " should not specify file-content");
            }

            if (returnType != _returnTypeString && returnType != _returnTypeRawData) {
                throw new ControlException("Method " + method.getName() +
                        " does not have valid return type");
            }
            // encoding cannot be null at this point, so this rejects any non-blank encoding for
            // line and record reads.
            if (encoding != null && encoding.length() > 0) {
                throw new ControlException("Method " + method.getName() +
                        " Encoding cannot be specified for large file processing");
            }
            // For RawData reads, a delimiter or the include-delimiter flag is an error. Only
            // String reads support delimiters.
            if (returnType != _returnTypeString) {
                if (delimiterstr != null && delimiterstr.length() > 0 || delimitercheck) {
                    throw new ControlException("Method " + method.getName() +
                            " Delimiter string can be specified only for String file type ");
                }
            }
            // A record size and a delimiter string are mutually exclusive for String reads.
            if (returnType == _returnTypeString) {
                if (recordSize > 0) {
                    if (delimiterstr != null && delimiterstr.length() > 0) {
                        throw new ControlException("Method " + method.getName() +
                                " Both recordSize and delimiter string cann't be specified." +
                                "Either choose RecordSize OR Delimiter string ");
                    }
                }
            }
            // Including the delimiter in the result has no meaning for fixed-size records, so it
            // is rejected together with a record size.
            if (returnType == _returnTypeString) {
                if (recordSize > 0) {
                    if (delimitercheck) {
                        throw new ControlException("Method " + method.getName() +
                                " Reading file content including string delimiter option cann't be specified if Record size is specified ");
                    }
                }
            }
            // Fixed-size records when a record size is given, otherwise lines
            if (recordSize > 0) {
                if (returnType == _returnTypeRawData) {
                    returnObj = readRecordRawData(recordSize);
                } else {
                    returnObj = readRecord(recordSize);
                }
            } else {
                if (returnType == _returnTypeRawData) {
                    returnObj = (Object) readLineRawData();
                } else {
                    returnObj = readLineDelimiter(delimiterstr, delimitercheck);
                }
            }
        } else if (operation.equals("write")) {
            // Doing the validations first

            if (content == null) {
                throw new ControlException("Method " + method.getName() +
                        " should specify file-content");
            }
            // A write may return only void or a FileControlPropertiesDocument; any other XmlObject
            // return type is rejected just below.
            if (returnType != _returnTypeVoid && returnType != _returnTypeXml) {
                throw new ControlException("Method " + method.getName() +
                        " does not have valid return type");
            }

            if (returnType == _returnTypeXml) {
                if (!FileControlPropertiesDocument.class.isAssignableFrom(returnTypeClass)) {
                    throw new ControlException("Method " + method.getName() +
                            " does not have valid XML return type");
                }
            }

            // Encoding is accepted for String and XML content, so with RawData content it is an
            // error.
            if ((!(content instanceof String) && !(content instanceof XmlObject)) && encoding.length() > 0) {
                throw new ControlException("Method " + method.getName() +
                        " Encoding can be specified only for String type");
            }


            //XText
            if (content instanceof String) {
                if (encoding.length() > 0) {
                    returnObj = write((String) content, encoding);
                } else {
                    returnObj = write((String) content);
                }
            } else {
                if (content instanceof XmlObject) {
                    if (encoding.length() > 0) {
                        returnObj = write((XmlObject) content, encoding);
                    } else {
                        returnObj = write((XmlObject) content);
                    }
                } else {
                    // Content types are checked in the order String, XmlObject, RawData; anything
                    // else is rejected after the return-type checks.
                    if (content instanceof RawData) {
                        returnObj = write((RawData) content);
                    } else {
                        throw new ControlException("Method " + method.getName() +
                                " does not have valid file-content type");
                    }
                }
            }

            // For void methods the properties document returned by write is discarded.
            if (returnType != _returnTypeXml) {
                returnObj = null;
            }
        } else if (operation.equals("append")) {
            // Doing the validations first

            if (content == null) {
                throw new ControlException("Method " + method.getName() +
                        " should specify file-content");
            }
            // Append must be declared void; the File returned by append is never passed back to
            // the caller.
            if (returnType != _returnTypeVoid) {
                throw new ControlException("Method " + method.getName() +
                        " does not valid return type");
            }

            // Unlike write, append accepts encoding only for String content, so XML content is
            // rejected below as an invalid content type.
            if (!(content instanceof String) && encoding != null && encoding.length() > 0) {
                throw new ControlException("Method " + method.getName() +
                        " Encoding can be specified only for String type");
            }

            if (content instanceof String) {
                if (encoding.length() > 0) {
                    append((String) content, encoding);
                } else {
                    append((String) content);
                }
            } else {
                if (content instanceof RawData) {
                    append((RawData) content);
                } else {
                    throw new ControlException("Method " + method.getName() +
                            " does not have valid file-content type");
                }
            }
            returnObj = null;


        } else {
            throw new ControlException("Method " + method.getName() +
                    " specified invalid io-type");
        }

        // Conversion to the declared type happens only for reads. The RawData or XML read is
        // wrapped into the method's declared subtype.
        if (operation.equals("read") || operation.equals("readline")) {
            if (returnType == _returnTypeRawData) {
                // An MFL return type gets the raw bytes converted into that typed MflObject; a
                // plain RawData return is passed through.
                if (MflObject.class.isAssignableFrom(returnTypeClass)) {
                    try {
                        returnObj = MflObject.getTypedMflObject((RawData) returnObj, returnTypeClass);
                    } catch (Exception e) {
                        throw new ControlException("Can't create MFL Object: " + e.getMessage(), e);
                    }
                }
            } else {
                if (returnType == _returnTypeXml) {
                    if (XmlObject.class.isAssignableFrom(returnTypeClass)) {
                        try {
                            // Assumes readXML returned a ProcessXML. The proxy presents it as the
                            // declared XmlObject subtype, and a failure is wrapped in
                            // ControlException.
                            returnObj = XmlObjectVariableFactory.createProxy((ProcessXML) returnObj, returnTypeClass);
                        } catch (Exception e) {
                            throw new ControlException("Can't create XML Object: " + e.getMessage(), e);
                        }
                    }
                }
            }
        }
        return returnObj;
    }


}
