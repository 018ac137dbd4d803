package com.bea.wlw.runtime.core.dispatcher;

import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xml.sax.InputSource;

import sun.tools.java.ClassFile;

import weblogic.knex.jdom.Document;
import weblogic.knex.jdom.JDOMException;
import weblogic.knex.jdom.input.SAXBuilder;

/**
 * This class represents a list of errors which occur during loading operations
 * (e.g., parsing a file to build an internal form for use at runtime).  Each
 * error details a human-readable message, an optional prescribed solution, and
 * optionally a source file and line/column location which is germane to the
 * error.  This information is returned from loading operations to users of the
 * runtime framework.
 */
public class LoadErrors implements Serializable {
    /**
     * Add an error entry.  The given entry is added to the list of entries at the end.  Many
     * of the convenience error/warning registration methods delegate to this.  The entry can then
     * be modified by the caller to set the various fields on it.
     *
     * @param entry The entry to add
     * @return the entry added
     */
    public Entry addEntry(Entry entry) {
        // The entry is stored by reference, so setters called on the returned entry after this
        // call still change what the list holds.
        _entries.add(entry);
        return entry;
    }

    /**
     * Add all of the entries from another LoadErrors instance into this one.
     */
    public void addEntries(LoadErrors entries) {
        // Entries are shared, not copied: changing an entry through either list shows in both.
        // Passing null throws a NullPointerException.
        _entries.addAll(entries._entries);
    }

    /**
     * Remove the given entry.
     */
    public void removeEntry(Entry entry) {
        // indexOf matches by equals(); Entry does not override it, so only the same instance is
        // found.
        int i = _entries.indexOf(entry);
        if (i < 0)
            throw new RuntimeException("Can't find entry to remove");

        _entries.remove(i);
    }

    /**
     * Insert the given entry before a particular entry.   If beforeThis is not
     * in the list of entries, a RuntimeException is thrown.
     */
    public void insertEntry(Entry insertThis, Entry beforeThis) {
        int i = _entries.indexOf(beforeThis);
        if (i < 0)
            throw new RuntimeException("Can't find entry to insert before");

        // Placing insertThis at beforeThis's index shifts beforeThis and everything after it one
        // place later.
        _entries.insertElementAt(insertThis, i);
    }

    /**
     * Determine if any (non-warning) errors exist in the list.
     * @return true if at least one marked error exists in the error list, otherwise false
     */
    public boolean hasErrors() {
        for (int i = 0; i < numEntries(); i++) {
            // Warnings are skipped, so a list holding only warnings reports no errors.
            if (!((Entry)_entries.get(i)).isWarning())
                return true;
        }
        return false;
    }

    /**
     * Return the number of errors (entries marked as non-warnings) that are registered.
     * @return the number of non-warning entries in the list
     */
    public int getNumErrors() {
        int nErrors = 0;
        for (int i = 0; i < numEntries(); i++) {
            if (!((Entry)_entries.get(i)).isWarning())
                nErrors++;
        }
        return nErrors;
    }

    /**
     * Add an error to the list of entries, if the list is not null.  This is equivalent
     * to calling #__addError(errors, null, null, null);
     *
     * @param errors The list of entries.
     * @return The new entry entry.
     */
    public static Entry __addError(LoadErrors errors) {
        // The entry is created even when errors is null, so callers can always set fields on the
        // result without a null check.
        Entry e = new Entry(false);
        if (errors != null) {
            errors.addEntry(e);
        }
        return e;
    }

    /**
     * Add a warning to the list of entries, if the list is not null.  This is equivalent
     * to calling #__addWarning(errors, null, null, null);
     *
     * @param errors The list of entries.
     * @return The new entry.
     */
    public static Entry __addWarning(LoadErrors errors) {
        Entry e = new Entry(true);
        if (errors != null) {
            errors.addEntry(e);
        }
        return e;
    }

    /**
     * Add an error to the list of entries, if the list is not null, and set its
     * description, prescription and location.
     *
     * @param errors The list of entries.
     * @param desc The description of the error.  Should be suitable for presentation to the user.
     * @param presc The description of a prescribed solution
     * @param loc The location relevant to the error.
     * @return The new error entry.
     */
    public static Entry __addError(LoadErrors errors, String desc, String presc, Location loc) {
        Entry e = new Entry(false);
        if (errors != null) {
            errors.addEntry(e);
        }

        // The fields are set after the entry is added, which works only because the list holds the
        // same instance.
        e.setDesc(desc);
        e.setPresc(presc);
        e.setLocation(loc);
        return e;
    }

    /**
     * Add a warning to the list of entries, if the list is not null, and set its
     * description, prescription and location.
     *
     * @param errors The list of entries.
     * @param desc The description of the warning.  Should be suitable for presentation to the user.
     * @param presc The description of a prescribed solution
     * @param loc The location relevant to the warning.
     * @return the new warning entry
     */
    public static Entry __addWarning(LoadErrors errors, String desc, String presc, Location loc) {
        Entry e = new Entry(true);
        if (errors != null) {
            errors.addEntry(e);
        }

        e.setDesc(desc);
        e.setPresc(presc);
        e.setLocation(loc);
        return e;
    }

    /**
     * The total number of entries in this error list.  This number includes both errors
     * and warnings.
     * @return The number of entries in this error list
     */
    public int numEntries() {
        return _entries.size();
    }

    /**
     * Get the given entry in this list.
     * @param i The index of the entry; range-checked to be less than numEntries()
     * @return The desired entry, or null if outside of range
     */
    public Entry getEntry(int i) {
        // Only the upper bound is checked; a negative index reaches Vector.get and throws
        // ArrayIndexOutOfBoundsException rather than returning null.
        if (i >= numEntries())
            return null;

        return (Entry)_entries.get(i);
    }

    /**
     * Push a named object onto the list of opaque entries.  Other code can reference
     * the object by name if necessary from deeper in the stack.
     *
     * @param name The name of the object
     * @param value The object
     */
    public void pushOpaque(String name, Object value) {
        OpaqueEntry oe = new OpaqueEntry();
        oe._name = name;
        oe._value = value;

        // Pushing the same name twice keeps both; lookups and pops find the newer one first, like
        // a stack.
        _opaqueStack.add(oe);
    }

    /**
     * Remove a (named) opaque object from the list.  The most recently added opaque
     * item of the given name is removed.
     *
     * @param name The name of the object to remove
     * @return The object
     * @throws RuntimeException if an object with that name can't be found.
     */
    public Object popOpaque(String name) {
        // The search runs from the end so the most recently pushed entry with this name wins.
        for (int i = _opaqueStack.size()-1; i >= 0; i--) {
            OpaqueEntry oe = (OpaqueEntry)_opaqueStack.get(i);
            // A null name passed to pushOpaque makes this equals() call throw once the search
            // reaches that entry.
            if (oe._name.equals(name)) {
                _opaqueStack.remove(i);
                return oe._value;
            }
        }

        throw new RuntimeException("popOpaque: entry not found");
    }

    /**
     * Get a (named) opaque object from the list.  null is returned if an object
     * can't be found.
     *
     * @param name The name of the object to return
     * @return The most recently inserted object with the given name
     */
    public Object getOpaque(String name) {
        for (int i = _opaqueStack.size()-1; i >= 0; i--) {
            OpaqueEntry oe = (OpaqueEntry)_opaqueStack.get(i);
            if (oe._name.equals(name)) {
                return oe._value;
            }
        }

        return null;
    }

    /**
     * An entry in a LoadErrors list.
     *
     * @see LoadErrors
     */
    public static class Entry implements Serializable {
        /**
         * Create a new (empty) entry.
         * @param isWarning Set to true if this entry represents a warning, false if it is an error.
         */
        public Entry(boolean isWarning) {
            _isWarning = isWarning;
        }

        /**
         * Get the description of the error or warning represented by this entry
         */
        public String getDescription() { return _description; }

        /**
         * Get the description of a prescribed solution for this error or warning
         */
        public String getPrescription() { return _prescription; }

        /**
         * Get the Location relevant to this error or warning
         */
        public Location getLocation() { return _location; }

        /**
         * Return true if this Entry represents a warning rather than an error
         *
         * @return true if a warning, otherwise false (an error)
         */
        public boolean isWarning() { return _isWarning; }

        /**
         * Set the description of the error or warning represented by this entry
         */
        public void setDesc(String desc) {
            _description = desc;
        }

        /**
         * Set the description of a prescribed solution for this error or warning
         */
        public void setPresc(String presc) {
            _prescription = presc;
        }

        /**
         * Set the Location relevant to this error or warning
         */
        public void setLocation(Location location) {
            _location = location;
        }


        /** The entry description */
        private String _description;

        /** The description of a prescribed fix for the problem */
        private String _prescription;

        /** A location related to the entry */
        private Location _location;

        /** True if this Entry is a warning */
        private boolean _isWarning;

        /**
         * For use by the caller
         */
        public Object _opaqueData1;

        /**
         * For use by the caller
         */
        public Object _opaqueData2;
    }


    /**
     * An opaque object in the list
     */
    private class OpaqueEntry {
        public String _name;
        public Object _value;
    }


    /**
     * A file source location for an Entry.
     *
     * @see Entry
     */
    public static class Location implements Serializable {
        /**
         * Construct a source location with no associated position within the
         * file.
         *
         * @param source The file
         */
        public Location(Source source) {
            // -1 marks line and column as not relevant; getDisplayLines returns 0 for a start line
            // below 1.
            this(source, -1, -1);
        }

        /**
         * Construct a source location.
         *
         * @param source The file, or null
         * @param line The line number for the position within the file, or -1 if not relevant
         * @param col The column number for the position within the file, or -1 if not relevant
         */
        public Location(Source source, int line, int col) {
            _source = source;
            _startLine = line;
            _startCol = col;
            _finishLine = -1;
            _finishCol = -1;
        }

        /**
         * Construct a source location.
         *
         * @param source The file, or null
         * @param startLine The first line number within the file, or -1 if not relevant
         * @param startCol The first column number within the file, or -1 if not relevant
         * @param finishLine The last line number within the file, or -1 if not relevant
         * @param finishCol The last column number within the file, or -1 if not relevant
         */
        public Location(Source source, int startLine, int startCol, int finishLine, int finishCol) {
            // The three-argument constructor sets finish to -1, so the finish values must be
            // assigned after it.
            this(source, startLine, startCol);
            _finishLine = finishLine;
            _finishCol = finishCol;
        }

        /**
         * Get the Source for this Location
         */
        public Source getSource() { return _source; }

        /**
         * Get the start line position, or -1 if not relevant.
         */
        public int getStartLine() { return _startLine; }

        /**
         * Get the start column position, or -1 if not relevant
         */
        public int getStartCol() { return _startCol; }

        /**
         * Get the finish line position, or -1 if not relevant
         */
        public int getFinishLine() { return _finishLine; }

        /**
         * Get the finish column position, or -1 if not relevant
         */
        public int getFinishCol() { return _finishCol; }

        /**
         * Set the start line position, or -1 if not relevant
         */
        public void setStartLine(int l) { _startLine = l; }

        /**
         * Set the start column position, or -1 if not relevant
         */
        public void setStartCol(int c) { _startCol = c; }

        /**
         * Set the finish line position, or -1 if not relevant
         */
        public void setFinishLine(int l) { _finishLine = l; }

        /**
         * Set the finish column position, or -1 if not relevant
         */
        public void setFinishCol(int c) { _finishCol = c; }

        /**
         * Create a copy of this Location.
         */
        public Location cloneLocation() {
            return new Location(_source, _startLine, _startCol, _finishLine, _finishCol);
        }

        /**
         * Creates a copy of this Location with only its Source, without line and
         * column info.
         */
        public Location cloneStrippedLocation() {
            return new Location(getSource());
        }

        /**
         * Return the range of lines to display to a user as context to help show the error.  The returned
         * long value is a combination of two integers; the lowest 32 bits is the finish line, and the top
         * 32 bits is the start line.  The range is widened by 2 lines on each side (but ends at most
         * 10 lines past the start), clamped to the file, and then extended to the nearest non-blank
         * line within 4 lines before and after it.  Use #getStrippedSourceLine() to get the lines in
         * the same stripped form.  If getSource returns null, 0 is returned.  If getStartLine() is less
         * than 1, 0 is returned.  If getFinishLine() is less than 1, finish line is set to start line.
         * The returned range corresponds to the actual, absolute line numbers in the source file.
         *
         * @throws IOException
         */
        public long getDisplayLines()
        throws IOException {
            if (getSource() == null)
                return 0;
            Source source = getSource();

            // get the range relative to the source that we're displaying
            int startLine = getStartLine();
            // A start line of 0 or -1 means there is no position, so there is nothing to display.
            if (startLine <= 0)
                return 0;
            // Reading the line count may load and cache the whole source through getSourceLine.
            int n = source.getNumSourceLines();
            int finishLine = getFinishLine();
            if (finishLine <= 0)
                finishLine = startLine;
            // Swapping start and finish lets a reversed range still display, e.g. start 12, finish
            // 8 becomes 8 to 12.
            if (finishLine < startLine) {
                int t = startLine;
                startLine = finishLine;
                finishLine = t;
            }
            finishLine += 2;     // a few extra lines for context
            // The cap is applied before the start moves back, so the window is at most 12 lines
            // before the non-blank extension. Example: start 5, finish 30 gives finish 32, capped
            // to 15, then start 3.
            if (finishLine - startLine > 10)  // not too many lines for context
                finishLine = startLine + 10;
            startLine -= 2;      // same number of lines before
            if (startLine <= 0)
                startLine = 1;
            // An empty source yields n of 1 (see getSourceLine), so finishLine never falls below 1
            // here.
            if (finishLine > n)
                finishLine = n;
            if (finishLine <= 0)
                finishLine = 1;

            // extend the start back to the nearest non-blank line, up to 4 lines
            for (int i = 1; i < 5 && startLine-i > 0; i++) {
                String lineSource = source.getStrippedSourceLine(startLine-i);
                if (lineSource != null && lineSource.length() > 0) {
                    startLine -= i;
                    break;
                }
            }

            // extend the end to the nearest non-blank line, up to 4 lines
            for (int i = 1; i < 5 && finishLine+i <= n; i++) {
                String sourceLine = source.getStrippedSourceLine(finishLine+i);
                if (sourceLine != null && sourceLine.length() > 0) {
                    finishLine += i;
                    break;
                }
            }



            // The result packs start into the high 32 bits and finish into the low 32. Example:
            // start 3, finish 15 gives (3 << 32) + 15; both are positive ints, so the addition
            // does not carry into the start.
            long x = startLine;
            x <<= 32;
            x += finishLine;

            return x;
        }

        public String toString() {
            String sourceName = (_source == null) ? "<no source>" : _source.getSimpleName();
            return "" +
                sourceName +

                ", Start Line: " + _startLine +
                ", Start Column: " + _startCol +

                ", Finish Line: " + _finishLine +
                ", Finish Col: " + _finishCol;
        }


        /** The file the location describes, or null */
        private Source _source;

        /** The start line, or -1 if not relevant */
        private int _startLine;

        /** The start column, or -1 if not relevant */
        private int _startCol;

        /** The finish line, or -1 if not relevant */
        private int _finishLine;

        /** The finish column, or -1 if not relevant */
        private int _finishCol;
    }


    /**
     * A handle to a source file.
     */
    public static class Source implements Serializable {
        /**
         * Construct a Source representing a class file on the classpath.
         *
         * @param classFile the class file
         */
        public Source(ClassFile classFile) {
            _classFile = classFile;
        }

        /**
         * Construct a Source representing a file on the file system.
         *
         * @param file the file
         */
        public Source(File file) {
            _file = file;
        }

        /**
         * Construct a Source representing a file given absolute or relative file
         * and the context of another file.  The given name is treated as a URL to open.
         * If it is not a valid URL, it is treated as a relative URL against the
         * URL of the context, or, if the context has no URL, as a (relative)
         * file path, relative to the file of the context.
         *
         * @throws IOException If no file exists.
         */
        public Source(Source context, String url)
        throws IOException {
            InputStream inputStream = null;

            // The name is first tried as an absolute URL; only a MalformedURLException falls back
            // to the context.
            try {
                _url = new URL(url);
                inputStream = _url.openStream();
            }
            catch (MalformedURLException mue) {

                // try relative to context file
                if (context._url != null) {
                    // A relative name is resolved against the context's URL, e.g. "b.xml" against
                    // ".../dir/a.xml" gives ".../dir/b.xml".
                    try {
                        _url = new URL(context._url, url);
                        inputStream = _url.openStream();
                    }
                    catch (MalformedURLException me) {
                        // give up
                    }
                }

                // Try file relative to context.
                else if (context._file != null) {
                    // A file-based source stores only the File here and returns early: it is
                    // neither opened nor checked for existence, so no IOException is raised even
                    // if the file is missing.
                    File dir = context._file.getParentFile();
                    if (dir != null) {
                        _file = new File(dir, url);
                        return;
                    }
                }
            }

            // This is reached when neither a URL nor a context file applies, including a context
            // with no parent directory.
            if (inputStream == null)
                throw new IOException("Could not open " + url);

            // Save the contents of the URL.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // URL content is read fully into memory, so later reads do not touch the network
                // again.
                Util.copyStream(inputStream, baos);
                _generatedBytes = baos.toByteArray();
                _encoding = null;
                baos.close();
            }
            finally {
                inputStream.close();
            }
        }

        /**
         * Construct a Source representing a set of bytes to be stored with the
         * location.
         */
        public Source(byte[] generatedBytes) {
            _generatedBytes = generatedBytes;
            _encoding = null;
        }

        /**
         * Construct a Source representing a set of generated bytes
         */
        public Source(byte[] generatedBytes, Source originalSource, String originalName) {
            _generatedBytes = generatedBytes;
            _encoding = null;
            _originalSource = originalSource;
            _originalName = originalName;
        }

        /**
         * Construct a Source given the contents of the given stream, which is
         * closed as a result.
         *
         * @throws IOException
         */
        public Source(InputStream inputStream)
        throws IOException {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Util.copyStream(inputStream, baos);
            _generatedBytes = baos.toByteArray();
            _encoding = null;
            baos.close();
            inputStream.close();
        }

        /**
         * Construct a Source given the contents of the given Reader by storing
         * them as a byte[] using the given encoding.  The Reader is consumed and
         * closed as a result.  If skipLeadingWhitespace is set, whitespace at the
         * start of the first block read is dropped.
         *
         * @throws IOException
         */
        public Source(Reader reader, String encoding, boolean skipLeadingWhitespace)
        throws IOException {
            // Read in XML source.  Yeah, it would be nicer to not have to read
            // the whole thing into memory.
            char[]     charBuf = new char[1024];
            StringBuffer sb = new StringBuffer();
            int numRead;
            // Leading whitespace is removed from the first 1024-char read only. If that whole
            // chunk is whitespace, whitespace in the next chunk is kept.
            if (skipLeadingWhitespace  &&  (numRead = reader.read(charBuf, 0, charBuf.length)) > 0) {
                // find 1st non-white character
                int i;
                for (i = 0;  i < numRead  &&  Character.isWhitespace(charBuf[i]);  i++)
                    ;
                // append rest of char buffer starting with 1st non-white character
                sb.append(charBuf, i, numRead-i);
            }
            while ((numRead = reader.read(charBuf, 0, charBuf.length)) > 0) {
                sb.append(charBuf, 0, numRead);
            }

            // The bytes are encoded with the given encoding; an unsupported name throws
            // UnsupportedEncodingException.
            _generatedBytes = sb.toString().getBytes(encoding);
            _encoding = encoding;
            reader.close();
        }

        /**
         * Parses the source as XML. On a parse failure, an error with the line number taken from
         * the message is added to errors, and null is returned.
         */
        public Document parseAsXml(LoadErrors errors)
        throws IOException {
          try {
            SAXBuilder builder = new SAXBuilder();
            return builder.build(new InputSource(getInputStream()));
          }
          catch (JDOMException e) {
            //   a good error message would read like:
            //     Error on line 4 of document UserService1.xml: not supported in prolog.
            String lineinfo = e.getMessage();
            int line = -1;
            // The line number is parsed only when the message has the form "Error on line N: ...".
            // Otherwise it stays -1.
            if (lineinfo != null  &&  lineinfo.startsWith("Error on line ")) {
              try {
                line = Integer.parseInt(
                    lineinfo.substring("Error on line ".length(), lineinfo.indexOf(':')));
              }
              catch (NumberFormatException ex) {
                // don't care, they gave us a non-number, which is messed up
              }
            }
            // The cause's message is used when there is a cause, otherwise the exception's own.
            LoadErrors.__addError(errors,
                Resources.getString("knex_1245323075",
                    e.getCause() != null ? e.getCause().getMessage() : e.getMessage()),
                Resources.getString("knex_1216085634"),
                new LoadErrors.Location(this, line, -1));
            return null;
          }
        }

        /**
         * Returns true if a file backing the source exists.  If the source is
         * not a file or no longer exists, false is returned.
         */
        public boolean existsAsFile() {
            if (_file != null)
                return _file.exists();

            // A URL or in-memory source is never treated as a file, even when it came from one.
            if (_classFile != null)
                return _classFile.exists();

            return false;
        }

        /**
         * For Sources created using the reader/stream constructors, sets the
         * file extension of the source.
         */
        public void setExtension(String extension) {
            _extension = extension;
        }

        /**
         * Returns the file extension set with setExtension(), or otherwise the
         * text after the last '.' of toString(), or "" if there is none.
         */
        public String getExtension() {
            if (_extension != null)
                return _extension;

            String name = toString();
            if (name == null)
                return "";
            // Example: "File: /a/b.jcs" gives "jcs"; a name with no dot gives "".
            int i = name.lastIndexOf(".");
            if (i < 0)
                return "";

            return name.substring(i+1);
        }

        /**
         * Get the given line (one-based).
         * @throws IOException if an error occurs reading the line
         */
        public String getSourceLine(int lineNumber)
        throws IOException {
            // first reader in all lines and cache them
            if (_lines == null) {
                // All lines are read once and cached; later calls, and changes to the file on
                // disk, do not trigger a re-read.
                _lines = new Vector();
                InputStream    is = getInputStream();
                // The platform default charset decodes the lines, not _encoding.
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader    br = new BufferedReader(isr);
                String         line = br.readLine();
                // getInputStream may return null, so a missing file makes the reader constructor
                // throw here.
                if (line != null) {
                    _lines.add(line);

                    while ((line = br.readLine()) != null)
                        _lines.add(line);
                }
                else {
                    // put in one empty line to prevent re-read
                    _lines.add("");
                }

                br.close();
                isr.close();
                is.close();
            }

            // Line numbers are 1-based; anything outside 1 to size returns null instead of
            // throwing.
            if (lineNumber < 1  ||  lineNumber > _lines.size())
                return null;
            else
                return (String)_lines.get(lineNumber-1);
        }

        /**
         * Helper method for getStrippedSourceLine().
         *
         * @return true if the character is whitespace, '\r' or '\n'
         */
        private static boolean stripThis(char ch) {
            if (Character.isWhitespace(ch))
                return true;

            return ch == '\r'  ||  ch == '\n';
        }


        /**
         * Get the given line (one-based), with trailing whitespace removed.  Useful
         * for displaying source lines to a user.
         *
         * @throws IOException if an error occurs reading the line
         */
        public String getStrippedSourceLine(int lineNumber)
        throws IOException {
            String s = getSourceLine(lineNumber);
            if (s == null)
                return null;

            // remove trailing whitespace
            int f;
            // Only the end of the line is trimmed; indentation is kept, so displayed code stays
            // aligned.
            for (f = s.length()-1;  f >= 0  &&  stripThis(s.charAt(f));  f--)
                ;

            // return blank line
            if (f < 0)
                return "";

            return s.substring(0, f+1);
        }

        /**
         * Return the number of source lines needed to display the source.
         */
        public int getNumSourceLines()
        throws IOException {
            // Called to make sure _lines is loaded before its size is read.
            getSourceLine(1);
            return _lines.size();
        }

        /**
         * Gets the raw input stream.  This can return null in some cases, like
         * for files that no longer exist.
         */
        private InputStream getRawInputStream()
        throws IOException {
            // The order of checks sets precedence: in-memory bytes first, then the class file,
            // then the plain file.
            if (_generatedBytes != null)
                return new ByteArrayInputStream(_generatedBytes);

            if (_cachedBytes != null)
                return new ByteArrayInputStream(_cachedBytes);

            if (_classFile != null)
                return _classFile.getInputStream();

            if (_file != null)
                return new FileInputStream(_file);

            return null;
        }

        /**
         * Gets the input stream for this source.  This can return null in some
         * cases, like for files that no longer exist.
         */
        public InputStream getInputStream()
        throws IOException {
            // Everything goes through the byte cache, so a file source is read from disk at most
            // once per instance.
            byte[] bytes = getBytes();
            if (bytes == null)
                return null;

            return new ByteArrayInputStream(bytes);
        }

        /**
         * Returns the bytes from the Source.  The bytes are cached to circumvent
         * multiple read/getLines() reads.
         */
        public byte[] getBytes()
        throws IOException {
            // Generated bytes are returned directly, not copied; callers share the array.
            if (_generatedBytes != null)
                return _generatedBytes;

            // _cachedBytes is transient, so after deserialization the content is read again from
            // the class file or file.
            if (_cachedBytes == null) {
                InputStream inputStream = null;
                try {
                    inputStream = getRawInputStream();
                    if (inputStream == null)
                        return null;

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Util.copyStream(inputStream, baos);
                    _cachedBytes = baos.toByteArray();
                    baos.close();
                }
                finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }

            return _cachedBytes;
        }

        /**
         * Returns the file of the source, or for a class file the file at its
         * path; if the class file does not exist, the path is cut at the first '('.
         * Returns null if there is neither.
         */
        public File getFile() {
            if (_file != null)
                return _file;
            if (_classFile == null)
                return null;

            String path = _classFile.getPath();

            if (!_classFile.exists()) {
                // For a class file that does not exist, the path is cut at the first '('. A path
                // without '(' is kept whole.
                int paren = path.indexOf('(');
                if (paren >= 0)
                    path = path.substring(0, paren);
            }

            return new File(path);
        }

        /**
         * Gets a reasonable simple name for the Source, such as the file name,
         * the URL, or the class file name.
         */
        public String getSimpleName() {
            if (_file != null)
                return _file.getName();
            if (_url != null)
                return _url.toString();
            if (_classFile != null)
                return _classFile.getName();
            return null;
        }

        /**
         * Indicates that the source is held as bytes in memory rather than read
         * from a file or class file.
         */
        public boolean isGenerated() {
            return _generatedBytes != null;
        }

        public String toString() {
            // The check order here differs from getSimpleName, which looks at the file before the
            // class file.
            if (_classFile != null)
                return "ClassFile: " + _classFile.toString();

            if (_file != null)
                return "File: " + _file.getPath();

            if (_url != null)
                return "URL: " + _url;

            if (_generatedBytes != null) {
                if (_originalSource == null)
                    return "Generated";
                else
                    return "Embeded: source=" + _originalSource + " name=" + _originalName;
            }

            return null;
        }


        /**
         * Custom serialization writer.
         */
        private void writeObject(ObjectOutputStream out)
        throws IOException, ClassNotFoundException {
            // default serialization
            out.defaultWriteObject();

            // stream boolean for file nullness
            out.writeBoolean(_classFile != null);
            // ClassFile is transient and is written by hand as a flag, then either zip name plus
            // entry name, or a plain path; readObject must read the values in exactly this order.
            if (_classFile != null) {
                out.writeBoolean(_classFile.isZipped());
                if (_classFile.isZipped()) {
                    String path = _classFile.getPath();
                    // For a zipped class file, the part before '(' is taken as the zip file name.
                    out.writeUTF(path.substring(0, path.indexOf('(')));
                    out.writeUTF(_classFile.getName());
                }
                else {
                    out.writeUTF(_classFile.getPath());
                }
            }
        }

        /**
         * Custom serialization reader.
         */
        private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
            // default serialization
            in.defaultReadObject();

            // load up the file if present.
            if (in.readBoolean()) {
                if (in.readBoolean()) {
                    String zipName = in.readUTF();
                    String entryName = in.readUTF();
                    // Opening the ZipFile here makes deserialization fail with an IOException if
                    // the archive is missing.
                    _classFile = new ClassFile(new ZipFile(zipName), new ZipEntry(entryName));
                }
                else {
                    String path = in.readUTF();
                    _classFile = new ClassFile(new File(path));
                }
            }
        }


        /** If it's a class file, has the class file */
        private transient ClassFile _classFile;

        /** If it's on the disk, has the file */
        private File _file;

        /** If it's at a URL, has the URL */
        private URL _url;

        /** If it's generated, has the byte array */
        private byte[] _generatedBytes;

        /** The bytes from the ClassFile or file cached locally, or null */
        private transient byte[] _cachedBytes;

        /** Lines of the source, cached on first read */
        private transient Vector _lines;

        /** Encoding of source; used for XML files. */
        private String _encoding = null;

        /** File extension specified with reader/stream construction, or null */
        private String _extension;

        /** For generated locations, from where was this file generated? */
        private Source _originalSource;

        /** For generated locations, the name it was generated under */
        private String _originalName;
    }



    private Vector _entries = new Vector();
    private Vector _opaqueStack = new Vector();
}
