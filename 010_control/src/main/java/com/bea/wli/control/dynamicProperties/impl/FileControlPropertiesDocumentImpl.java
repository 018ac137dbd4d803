/*
 * Stores file-control settings as an XMLBeans document: one FileControlProperties element with ten
 * string children. They cover the directory, file mask, create mode, FTP host, user, password,
 * password alias and local directory, and a suffix type and name. The document class manages the
 * outer element, and the nested class maps each child to a getter that returns null when the child
 * is absent and a setter that creates it on first use. Each call locks the object's monitor and
 * checks that the object is still attached to its store, so a find-then-create step runs as one
 * unit.
 */
package com.bea.wli.control.dynamicProperties.impl;

import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.xbean.values.XmlComplexContentImpl;
import com.bea.xml.SchemaType;
import com.bea.xml.SimpleValue;

import javax.xml.namespace.QName;

/**
 * A document containing one FileControlProperties element.
 * <p/>
 * This is a complex type.
 */
public class FileControlPropertiesDocumentImpl extends XmlComplexContentImpl implements FileControlPropertiesDocument {
    /**
     * Names the single element that the document-level getter, setter and append method work on.
     */
    private static final QName FILECONTROLPROPERTIES$0 =
            new QName("http://www.bea.com/wli/control/dynamicProperties", "FileControlProperties");

    public FileControlPropertiesDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "FileControlProperties" element
     */
    public FileControlProperties getFileControlProperties() {
        synchronized (monitor()) {
            check_orphaned();
            FileControlProperties target = null;
            // Only the first matching element is read; null means the document has none yet, as in
            // a freshly created empty document.
            target = (FileControlProperties) get_store().find_element_user(FILECONTROLPROPERTIES$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "FileControlProperties" element
     */
    public void setFileControlProperties(FileControlProperties fileControlProperties) {
        synchronized (monitor()) {
            check_orphaned();
            FileControlProperties target = null;
            // Find-or-create means this setter never adds a second element; an existing one is
            // reused.
            target = (FileControlProperties) get_store().find_element_user(FILECONTROLPROPERTIES$0, 0);
            if (target == null) {
                target = (FileControlProperties) get_store().add_element_user(FILECONTROLPROPERTIES$0);
            }
            // set copies the given object's content in, so later edits to the argument do not
            // reach this document.
            target.set(fileControlProperties);
        }
    }

    /**
     * Appends and returns a new empty "FileControlProperties" element
     */
    public FileControlProperties addNewFileControlProperties() {
        synchronized (monitor()) {
            check_orphaned();
            FileControlProperties target = null;
            // Always appends a fresh empty element; on a document that already has one this gives
            // two, and the getter keeps returning the first.
            target = (FileControlProperties) get_store().add_element_user(FILECONTROLPROPERTIES$0);
            return target;
        }
    }

    /**
     * An XML FileControlProperties.
     * <p/>
     * This is a complex type.
     */
    public static class FileControlPropertiesImpl extends XmlComplexContentImpl implements FileControlProperties {
        /**
         * Each QName here names one child of FileControlProperties in the dynamicProperties
         * namespace, and each getter and setter pair uses exactly one of them.
         */
        private static final QName DIRECTORYNAME$0 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "DirectoryName");
        private static final QName FILEMASK$2 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FileMask");
        private static final QName CREATEMODE$4 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "CreateMode");
        private static final QName FTPHOSTNAME$6 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FtpHostName");
        private static final QName FTPUSERNAME$8 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FtpUserName");
        private static final QName FTPPASSWORD$10 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FtpPassword");
        private static final QName FTPPASSWORDALIAS$12 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FtpPasswordAlias");
        private static final QName FTPLOCALDIRECTORY$14 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "FtpLocalDirectory");
        /**
         * SuffixType and SuffixName are kept as separate children with their own QNames, so
         * setting one never changes the other.
         */
        private static final QName SUFFIXTYPE$16 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "SuffixType");
        private static final QName SUFFIXNAME$18 =
                new QName("http://www.bea.com/wli/control/dynamicProperties", "SuffixName");

        public FileControlPropertiesImpl(SchemaType sType) {
            super(sType);
        }

        /**
         * Gets the "DirectoryName" element
         */
        public String getDirectoryName() {
            synchronized (monitor()) {
                // check_orphaned runs before the lookup, so a call on an object no longer attached
                // to its store fails instead of reading.
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(DIRECTORYNAME$0, 0);
                // An absent element gives null, while a present but empty one gives an empty
                // string, so callers can tell unset from blank.
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "DirectoryName" element
         */
        public void setDirectoryName(String directoryName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // On the first call the element is created, and later calls overwrite its text:
                // setting "in" and then "out" leaves one DirectoryName holding "out".
                target = (SimpleValue) get_store().find_element_user(DIRECTORYNAME$0, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(DIRECTORYNAME$0);
                }
                target.setStringValue(directoryName);
            }
        }

        /**
         * Gets the "FileMask" element
         */
        public String getFileMask() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Only the text of the first FileMask child is read; any further FileMask children
                // are ignored.
                target = (SimpleValue) get_store().find_element_user(FILEMASK$2, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FileMask" element
         */
        public void setFileMask(String fileMask) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(FILEMASK$2, 0);
                // Creates FileMask only when it is missing, so this setter never makes a
                // duplicate.
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FILEMASK$2);
                }
                target.setStringValue(fileMask);
            }
        }

        /**
         * Gets the "CreateMode" element
         */
        public String getCreateMode() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // CreateMode comes back as raw text; this getter does no parsing or mapping of the
                // value.
                target = (SimpleValue) get_store().find_element_user(CREATEMODE$4, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "CreateMode" element
         */
        public void setCreateMode(String createMode) {
            // The lock covers both the lookup and the possible add, so two threads setting
            // CreateMode at once cannot both create the element.
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue) get_store().find_element_user(CREATEMODE$4, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(CREATEMODE$4);
                }
                target.setStringValue(createMode);
            }
        }

        /**
         * Gets the "FtpHostName" element
         */
        public String getFtpHostName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The host name is returned exactly as the last setter stored it, or null if it
                // was never set.
                target = (SimpleValue) get_store().find_element_user(FTPHOSTNAME$6, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FtpHostName" element
         */
        public void setFtpHostName(String ftpHostName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Same find-or-create step as the other setters: the first call adds FtpHostName,
                // and later calls only replace its text.
                target = (SimpleValue) get_store().find_element_user(FTPHOSTNAME$6, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FTPHOSTNAME$6);
                }
                target.setStringValue(ftpHostName);
            }
        }

        /**
         * Gets the "FtpUserName" element
         */
        public String getFtpUserName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Lookup and read both happen inside the monitor, so a concurrent setter cannot
                // slip in between them.
                target = (SimpleValue) get_store().find_element_user(FTPUSERNAME$8, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FtpUserName" element
         */
        public void setFtpUserName(String ftpUserName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Reuses index 0 when present; the user name is never appended as a second element
                // by this method.
                target = (SimpleValue) get_store().find_element_user(FTPUSERNAME$8, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FTPUSERNAME$8);
                }
                target.setStringValue(ftpUserName);
            }
        }

        /**
         * Gets the "FtpPassword" element
         */
        public String getFtpPassword() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Returns the FtpPassword text as stored; it does not fall back to
                // FtpPasswordAlias when this child is absent.
                target = (SimpleValue) get_store().find_element_user(FTPPASSWORD$10, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FtpPassword" element
         */
        public void setFtpPassword(String ftpPassword) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Touches only the FtpPassword child; any FtpPasswordAlias already stored stays as
                // it is.
                target = (SimpleValue) get_store().find_element_user(FTPPASSWORD$10, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FTPPASSWORD$10);
                }
                target.setStringValue(ftpPassword);
            }
        }

        /**
         * Gets the "FtpPasswordAlias" element
         */
        public String getFtpPasswordAlias() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Reads the alias child on its own; a document may hold an alias, a password, both
                // or neither.
                target = (SimpleValue) get_store().find_element_user(FTPPASSWORDALIAS$12, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FtpPasswordAlias" element
         */
        public void setFtpPasswordAlias(String ftpPasswordAlias) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Setting the alias creates its own child and leaves FtpPassword unchanged,
                // matching the reverse case in setFtpPassword.
                target = (SimpleValue) get_store().find_element_user(FTPPASSWORDALIAS$12, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FTPPASSWORDALIAS$12);
                }
                target.setStringValue(ftpPasswordAlias);
            }
        }

        /**
         * Gets the "FtpLocalDirectory" element
         */
        public String getFtpLocalDirectory() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The local directory is a separate child from DirectoryName, so each getter
                // returns only its own value.
                target = (SimpleValue) get_store().find_element_user(FTPLOCALDIRECTORY$14, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "FtpLocalDirectory" element
         */
        public void setFtpLocalDirectory(String ftpLocalDirectory) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // The first call adds FtpLocalDirectory and later calls overwrite it, so there is
                // at most one such element from this setter.
                target = (SimpleValue) get_store().find_element_user(FTPLOCALDIRECTORY$14, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(FTPLOCALDIRECTORY$14);
                }
                target.setStringValue(ftpLocalDirectory);
            }
        }

        /**
         * Gets the "SuffixType" element
         */
        public String getSuffixType() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Returns the suffix type text unchanged, or null when no SuffixType child exists
                // yet.
                target = (SimpleValue) get_store().find_element_user(SUFFIXTYPE$16, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "SuffixType" element
         */
        public void setSuffixType(String suffixType) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Find-or-create under the monitor: a missing SuffixType is added once, then its
                // text is set to the argument.
                target = (SimpleValue) get_store().find_element_user(SUFFIXTYPE$16, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(SUFFIXTYPE$16);
                }
                target.setStringValue(suffixType);
            }
        }

        /**
         * Gets the "SuffixName" element
         */
        public String getSuffixName() {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // Null here only means the SuffixName child is absent; an empty value set earlier
                // comes back as an empty string.
                target = (SimpleValue) get_store().find_element_user(SUFFIXNAME$18, 0);
                if (target == null) {
                    return null;
                }
                return target.getStringValue();
            }
        }

        /**
         * Sets the "SuffixName" element
         */
        public void setSuffixName(String suffixName) {
            synchronized (monitor()) {
                check_orphaned();
                SimpleValue target = null;
                // As with every setter in this class, only the first SuffixName child is written,
                // and it is created if none exists.
                target = (SimpleValue) get_store().find_element_user(SUFFIXNAME$18, 0);
                if (target == null) {
                    target = (SimpleValue) get_store().add_element_user(SUFFIXNAME$18);
                }
                target.setStringValue(suffixName);
            }
        }
    }
}
