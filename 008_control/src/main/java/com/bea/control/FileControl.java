package com.bea.control;

import com.bea.data.RawData;
import com.bea.wli.control.dynamicProperties.FileControlFileListDocument;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.xml.XmlObject;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The file control: reads, writes, appends, renames, copies, deletes and lists the files of one
 * directory, selected by a file mask. Set up by the jc:file attributes of a control extension or at run
 * time through {@link #setProperties}; methods that an extension declares itself are mapped onto these
 * operations by their jc:file-operation attributes.
 */
public interface FileControl extends Control {

    /**
     * The current settings as a properties document.
     */
    FileControlPropertiesDocument getProperties();

    /**
     * Replaces the settings at run time; settings it cannot take are refused with
     * IllegalArgumentException.
     */
    void setProperties(FileControlPropertiesDocument fdpDoc) throws IllegalArgumentException;

    FileControlFileListDocument getFiles();

    /**
     * Renames the current file; a relative name is taken in the control's directory.
     */
    void rename(String fileName) throws FileNotFoundException, IOException, SecurityException;

    void delete() throws FileNotFoundException, IOException, SecurityException;

    void copy(String fileName) throws FileNotFoundException, IOException, SecurityException,
            IllegalArgumentException;

    XmlObject readXML() throws FileNotFoundException, IllegalArgumentException, IOException, SecurityException;

    XmlObject readXML(String encoding) throws FileNotFoundException, IllegalArgumentException, IOException,
            SecurityException;

    String read() throws FileNotFoundException, IllegalArgumentException, IOException;

    String read(String encoding) throws FileNotFoundException, IllegalArgumentException, IOException;

    RawData readRawData() throws FileNotFoundException, IllegalArgumentException, IOException, SecurityException;

    /**
     * Reads on from where the last sequential read stopped; null at the end of the file.
     */
    String readLine() throws FileNotFoundException, IllegalArgumentException, IOException;

    RawData readLineRawData() throws FileNotFoundException, IllegalArgumentException, IOException;

    /**
     * An empty delimiter reads up to the next line end; with readContentWithDelimiter the
     * delimiter is kept in the result.
     */
    String readLineDelimiter(String delimiter, boolean readContentWithDelimiter) throws FileNotFoundException,
            IllegalArgumentException, IOException;

    /**
     * At most recordSize bytes, fewer at the end of the file, null once nothing is left.
     */
    String readRecord(int recordSize) throws FileNotFoundException, IllegalArgumentException, IOException;

    RawData readRecordRawData(int recordSize) throws FileNotFoundException, IllegalArgumentException, IOException;

    /**
     * Returns the settings with the name of the file actually written, suffix included, as the
     * file mask.
     */
    FileControlPropertiesDocument write(XmlObject content) throws IOException, IllegalArgumentException,
            SecurityException;

    FileControlPropertiesDocument write(XmlObject content, String encoding) throws IOException,
            IllegalArgumentException, SecurityException;

    FileControlPropertiesDocument write(String content) throws IOException, IllegalArgumentException,
            SecurityException;

    FileControlPropertiesDocument write(String content, String encoding) throws IOException,
            IllegalArgumentException, SecurityException;

    FileControlPropertiesDocument write(RawData content) throws IOException, IllegalArgumentException,
            SecurityException;

    /**
     * Appends to the current file. Declared void, as an extension's append methods must be (see
     * FileControlImpl.invoke).
     */
    void append(String content) throws IOException, SecurityException, IllegalArgumentException;

    void append(String content, String encoding) throws IOException, SecurityException, IllegalArgumentException;

    void append(RawData content) throws IOException, SecurityException, IllegalArgumentException;

    /**
     * The next sequential read starts again at the beginning of the current file.
     */
    void reset();
}
