/*
 * Carries out file operations on one directory for FileControlImpl, either locally or mirrored
 * through an FTP host. Reads resolve the current file lazily through currentFile(), which matches
 * the mask, downloads the file when an FTP host is set and keeps it for later calls. Sequential
 * reads share one buffered stream and a byte offset, so they carry on across calls and reopen at
 * that offset after onRelease has closed the stream. Writes build the target name from mask,
 * suffix and suffix name, write the local file, upload it and make it current. Setting the
 * directory or the mask drops the current file and its offset.
 */
package com.bea.control;

import com.bea.data.RawData;
import com.bea.wli.control.dynamicProperties.FileControlFileListDocument;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.wli.variables.ProcessXML;
import com.bea.xml.XmlException;
import com.bea.xml.XmlObject;
import com.bea.xml.XmlOptions;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * The file engine behind FileControlImpl. It works on one directory; the file mask names the file that is
 * read (the first match in name order when it holds the wildcards '*' or '?') and the file that is written.
 * <p/>
 * Sequential reads (readLine, readLineDelimiter, readRecord and their RawData forms) go on from where the
 * last one stopped, across onRelease; reset() goes back to the beginning. Whole-file reads always read the
 * whole file. A write makes the written file the current one; append adds to the current file.
 * <p/>
 * Writes name the file: file mask, then a suffix by suffix type ("timestamp": the time as yyyyMMddHHmmssSSS,
 * "sequential": the first free number from 1), then the suffix name. Create mode "overwrite" (the default)
 * replaces an existing file, "append" adds to it.
 * <p/>
 * With an FTP host ("host" or "host:port") the directory is the one on the host: a file is fetched into the
 * FTP local directory (the temporary directory when unset) when it is first read, and each write, append,
 * rename, copy and delete is done there and then on the host (Apache Commons Net's FTP client).
 */
public class FileResource implements Serializable {
    static final long serialVersionUID = 1L;

    public static final String CREATE_MODE_OVERWRITE = "overwrite";
    public static final String CREATE_MODE_APPEND = "append";
    public static final String SUFFIX_TYPE_TIMESTAMP = "timestamp";
    public static final String SUFFIX_TYPE_SEQUENTIAL = "sequential";

    private String _directoryName;
    private String _fileMask;
    private String _errorDirectoryName;
    private String _archiveDirectoryName;
    private String _suffixName;
    private String _suffixType;
    private String _createMode;
    private String _ftpHostName;
    private String _ftpUserName;
    private String _ftpPassword;
    /**
     * Only the alias name is held; ftp() will not connect when an alias is set without a password.
     */
    private String _ftpPasswordAlias;
    private String _ftpLocalDirectory;

    // The file the reads work on, chosen on the first read; the byte offset of the next sequential read.
    private File _currentFile;
    /**
     * Not transient, unlike the stream, so after serialization a resource goes on reading
     * sequentially from this offset.
     */
    private long _position;
    /**
     * Open only between sequential reads; closeStream sets it to null and nextByte reopens it.
     */
    private transient InputStream _in;

    public void setDirectoryName(String directoryName) {
        _directoryName = directoryName;
        // A new directory or mask invalidates the chosen file and its read offset, so the next
        // read chooses again.
        forgetCurrentFile();
    }

    public void setFileMask(String fileMask) {
        _fileMask = fileMask;
        forgetCurrentFile();
    }

    public void setErrorDirectoryName(String errorDirectoryName) {
        _errorDirectoryName = errorDirectoryName;
    }

    public void setArchiveDirectoryName(String archiveDirectoryName) {
        _archiveDirectoryName = archiveDirectoryName;
    }

    public void setSuffixName(String suffixName) {
        _suffixName = suffixName;
    }

    public void setSuffixType(String suffixType) {
        _suffixType = suffixType;
    }

    public void setCreateMode(String createMode) {
        _createMode = createMode;
    }

    public void setFtpHostName(String ftpHostName) {
        _ftpHostName = ftpHostName;
    }

    public void setFtpUserName(String ftpUserName) {
        _ftpUserName = ftpUserName;
    }

    /**
     * Sets the FTP password, or with isAlias the name under which the password is kept.
     */
    public void setFtpPassword(String password, boolean isAlias) {
        if (isAlias) {
            _ftpPasswordAlias = password;
        } else {
            _ftpPassword = password;
        }
    }

    public void setFtpLocalDirectory(String ftpLocalDirectory) {
        _ftpLocalDirectory = ftpLocalDirectory;
    }

    public void onAcquire() {
    }

    /**
     * Closes the file held open between sequential reads; the next one reopens it where it stopped.
     */
    public void onRelease() {
        closeStream();
    }

    /**
     * The settings as a properties document (the FTP password itself is left out).
     */
    public FileControlPropertiesDocument getProperties() {
        // Reports the mask as configured; writeBytes passes the written file's name instead.
        return properties(_fileMask);
    }

    public FileControlFileListDocument getFiles() throws IOException {
        FileControlFileListDocument doc = FileControlFileListDocument.Factory.newInstance();
        FileControlFileListDocument.FileControlFileList list = doc.addNewFileControlFileList();
        // The names are already filtered by the mask, limited to regular files and sorted.
        for (String name : matchingNames()) {
            list.addFileName(name);
        }
        return doc;
    }

    public void rename(String fileName) throws FileNotFoundException, IOException, SecurityException {
        // currentFile() and resolve() run first, so a missing source file or an empty name fails
        // before anything is changed.
        File from = currentFile();
        File to = resolve(fileName);
        closeStream();
        if (!from.renameTo(to)) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
        if (_ftpHostName != null) {
            FTPClient ftp = ftp();
            try {
                // On the host the file is renamed by base names inside the remote directory; an
                // absolute fileName keeps only its last name element there.
                check(ftp, ftp.rename(remote(from.getName()), remote(to.getName())));
            } finally {
                ftp.disconnect();
            }
        }
        // The renamed file stays current and the sequential offset is kept; the stream reopens at
        // that offset.
        _currentFile = to;
    }

    public void delete() throws FileNotFoundException, IOException, SecurityException {
        File f = currentFile();
        closeStream();
        if (!f.delete()) {
            throw new IOException("Cannot delete " + f);
        }
        if (_ftpHostName != null) {
            FTPClient ftp = ftp();
            try {
                check(ftp, ftp.deleteFile(remote(f.getName())));
            } finally {
                ftp.disconnect();
            }
        }
        // Clears the deleted file, so the next read picks a file from the mask again.
        forgetCurrentFile();
    }

    public void copy(String fileName) throws FileNotFoundException, IOException, SecurityException,
            IllegalArgumentException {
        File to = resolve(fileName);
        // An existing target is replaced. The current file stays the source file.
        Files.copy(currentFile().toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // With FTP the copy is stored on the host as a whole file; without FTP this does nothing.
        upload(to, null);
    }

    /**
     * The file's document, as a process XML value (the form FileControlImpl.invoke expects).
     */
    public XmlObject readXML() throws FileNotFoundException, IllegalArgumentException, IOException {
        try {
            // Parses the whole current file on each call, whatever the sequential offset. A parse
            // failure becomes an IllegalArgumentException carrying the parser's message and cause.
            return processXml(XmlObject.Factory.parse(currentFile()));
        } catch (XmlException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public XmlObject readXML(String encoding) throws FileNotFoundException, IllegalArgumentException, IOException {
        // Decodes with the given charset before parsing, so any encoding declared in the file is
        // overridden.
        Reader r = new InputStreamReader(new FileInputStream(currentFile()), encoding);
        try {
            return processXml(XmlObject.Factory.parse(r));
        } catch (XmlException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        } finally {
            r.close();
        }
    }

    public String read() throws FileNotFoundException, IllegalArgumentException, IOException {
        // Reads the whole file every time, decoded with the platform's default charset, and
        // ignores the sequential offset.
        return new String(Files.readAllBytes(currentFile().toPath()));
    }

    public String read(String encoding) throws FileNotFoundException, IllegalArgumentException, IOException {
        return new String(Files.readAllBytes(currentFile().toPath()), encoding);
    }

    public RawData readRawData() throws FileNotFoundException, IllegalArgumentException, IOException {
        return new RawData(Files.readAllBytes(currentFile().toPath()));
    }

    /**
     * The next line without its line end (\n, \r\n or \r), or null at the end of the file.
     */
    public String readLine() throws FileNotFoundException, IllegalArgumentException, IOException {
        byte[] line = nextLine(false);
        // The bytes are decoded with the platform's default charset.
        return line == null ? null : new String(line);
    }

    public RawData readLineRawData() throws FileNotFoundException, IllegalArgumentException, IOException {
        byte[] line = nextLine(false);
        return line == null ? null : new RawData(line);
    }

    /**
     * The content up to the next delimiter (a line end when the delimiter is empty), with or without the
     * delimiter; the rest of the file when no delimiter follows; null at the end of the file.
     */
    public String readLineDelimiter(String delimiter, boolean readContentWithDelimiter)
            throws FileNotFoundException, IllegalArgumentException, IOException {
        if (delimiter == null || delimiter.length() == 0) {
            // An empty or null delimiter falls back to line ends, and readContentWithDelimiter
            // then keeps the line end.
            byte[] line = nextLine(readContentWithDelimiter);
            return line == null ? null : new String(line);
        }
        // The delimiter is matched as bytes in the default charset after each byte is stored. For
        // example, the delimiter "||" over "a||b" returns "a" (or "a||") and leaves the offset at
        // "b".
        byte[] delim = delimiter.getBytes();
        byte[] buf = new byte[256];
        int length = 0;
        int b;
        while ((b = nextByte()) >= 0) {
            if (length == buf.length) {
                // The buffer doubles when full, from 256 to 512 to 1024 bytes and so on, so any
                // length of content fits.
                buf = Arrays.copyOf(buf, length * 2);
            }
            buf[length++] = (byte) b;
            if (endsWith(buf, length, delim)) {
                return new String(buf, 0, readContentWithDelimiter ? length : length - delim.length);
            }
        }
        // At end of file with no delimiter, the remaining bytes are returned, or null if nothing
        // was left.
        return length == 0 ? null : new String(buf, 0, length);
    }

    /**
     * The next recordSize bytes (fewer at the end of the file), or null at the end of the file.
     */
    public String readRecord(int recordSize) throws FileNotFoundException, IllegalArgumentException, IOException {
        // With recordSize 4 over a 10-byte file, three calls return 4, 4 and 2 bytes, then null. A
        // recordSize of zero or less reads nothing and returns null.
        byte[] record = nextRecord(recordSize);
        return record == null ? null : new String(record);
    }

    public RawData readRecordRawData(int recordSize) throws FileNotFoundException, IllegalArgumentException,
            IOException {
        byte[] record = nextRecord(recordSize);
        return record == null ? null : new RawData(record);
    }

    public FileControlPropertiesDocument write(XmlObject content) throws IOException, IllegalArgumentException,
            SecurityException {
        // Default XmlOptions, so the document is saved in the library's default encoding.
        return writeBytes(xmlBytes(content, new XmlOptions()));
    }

    public FileControlPropertiesDocument write(XmlObject content, String encoding) throws IOException,
            IllegalArgumentException, SecurityException {
        return writeBytes(xmlBytes(content, new XmlOptions().setCharacterEncoding(encoding)));
    }

    public FileControlPropertiesDocument write(String content) throws IOException, IllegalArgumentException,
            SecurityException {
        // getBytes without a charset encodes with the platform default.
        return writeBytes(content.getBytes());
    }

    public FileControlPropertiesDocument write(String content, String encoding) throws IOException,
            IllegalArgumentException, SecurityException {
        return writeBytes(content.getBytes(encoding));
    }

    public FileControlPropertiesDocument write(RawData content) throws IOException, IllegalArgumentException,
            SecurityException {
        return writeBytes(content.byteValue());
    }

    /**
     * Returns the file appended to, which FileControl's void append does not pass on.
     */
    public File append(String content) throws IOException, SecurityException, IllegalArgumentException {
        return appendBytes(content.getBytes());
    }

    public File append(String content, String encoding) throws IOException, SecurityException,
            IllegalArgumentException {
        return appendBytes(content.getBytes(encoding));
    }

    public File append(RawData content) throws IOException, SecurityException, IllegalArgumentException {
        return appendBytes(content.byteValue());
    }

    /**
     * Sequential reads start again at the beginning of the current file.
     */
    public void reset() {
        closeStream();
        // The next sequential read reopens the current file at offset 0; the file itself stays
        // current.
        _position = 0;
    }

    private FileControlPropertiesDocument writeBytes(byte[] bytes) throws IOException {
        // An unset create mode means overwrite. Any value other than the two known ones is
        // rejected before a file is touched.
        String mode = _createMode == null ? CREATE_MODE_OVERWRITE : _createMode;
        if (!mode.equals(CREATE_MODE_OVERWRITE) && !mode.equals(CREATE_MODE_APPEND)) {
            throw new IllegalArgumentException("Unknown create mode: " + mode);
        }
        // A write needs a literal name, since a mask with '*' or '?' cannot name one file.
        if (_fileMask == null || isPattern(_fileMask)) {
            throw new IllegalArgumentException("A write needs a file name as file mask: " + _fileMask);
        }
        // For example, mask "out", suffix type sequential, suffix name ".txt" and an existing
        // out1.txt give "out2.txt".
        String name = _fileMask + suffix() + (_suffixName == null ? "" : _suffixName);
        File target = new File(directory(), name);
        writeTo(target, bytes, mode.equals(CREATE_MODE_APPEND));
        // In append mode only the new bytes are appended on the host; otherwise the whole local
        // file replaces the remote one.
        upload(target, mode.equals(CREATE_MODE_APPEND) ? bytes : null);
        // Dropping the old file closes its stream and zeroes the offset, so sequential reads start
        // at the beginning of the written file.
        forgetCurrentFile();
        _currentFile = target;
        // The returned properties name the written file in place of the mask.
        return properties(name);
    }

    /**
     * Wraps the parsed document in a ProcessXML proxy that forwards each call to it.
     * InvocationTargetException is unwrapped, so callers see the exception the document threw.
     */
    private static XmlObject processXml(final XmlObject xml) {
        return (XmlObject) Proxy.newProxyInstance(ProcessXML.class.getClassLoader(), new Class[]{ProcessXML.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
                        try {
                            return m.invoke(xml, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    private static byte[] xmlBytes(XmlObject content, XmlOptions options) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        content.save(out, options);
        return out.toByteArray();
    }

    private File appendBytes(byte[] bytes) throws IOException {
        // Appends to the current file when one is set, otherwise to the file named literally by
        // the mask.
        File target = _currentFile;
        if (target == null) {
            if (_fileMask == null || isPattern(_fileMask)) {
                throw new IllegalArgumentException("An append needs a file name as file mask: " + _fileMask);
            }
            target = new File(directory(), _fileMask);
        }
        // With FTP and no current file, the local file was never fetched from the host. It is not
        // made current, so the next read downloads the full remote file over it.
        boolean fetched = _currentFile != null || _ftpHostName == null;
        writeTo(target, bytes, true);
        upload(target, bytes);
        if (fetched) {
            _currentFile = target;
        }
        return target;
    }

    /**
     * Empty when no FTP host is set, so the sequential suffix then checks local files only.
     */
    private List<String> remoteNames() throws IOException {
        List<String> names = new ArrayList<String>();
        if (_ftpHostName != null) {
            FTPClient ftp = ftp();
            try {
                for (FTPFile f : ftp.listFiles(_directoryName)) {
                    names.add(f.getName());
                }
            } finally {
                ftp.disconnect();
            }
        }
        return names;
    }

    private static void writeTo(File target, byte[] bytes, boolean append) throws IOException {
        // Append mode opens at the end of an existing file, otherwise the file is truncated; a
        // missing file is created either way.
        OutputStream out = new FileOutputStream(target, append);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private String suffix() throws IOException {
        if (_suffixType == null || _suffixType.length() == 0) {
            return "";
        }
        if (_suffixType.equals(SUFFIX_TYPE_TIMESTAMP)) {
            // A 17-digit millisecond timestamp in the default time zone.
            return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        }
        if (_suffixType.equals(SUFFIX_TYPE_SEQUENTIAL)) {
            String end = _suffixName == null ? "" : _suffixName;
            List<String> remote = remoteNames();
            int n = 1;
            // Checks both the local directory and the host's listing, and takes the first number
            // that is free in both; n starts at 1.
            while (new File(directory(), _fileMask + n + end).exists() || remote.contains(_fileMask + n + end)) {
                n++;
            }
            return String.valueOf(n);
        }
        // Any other non-empty suffix type is rejected before the file is written.
        throw new IllegalArgumentException("Unknown suffix type: " + _suffixType);
    }

    private FileControlPropertiesDocument properties(String fileName) {
        FileControlPropertiesDocument doc = FileControlPropertiesDocument.Factory.newInstance();
        FileControlPropertiesDocument.FileControlProperties p = doc.addNewFileControlProperties();
        // Unset values are left out of the document, and the plain FTP password is never put in
        // it.
        if (_directoryName != null) {
            p.setDirectoryName(_directoryName);
        }
        if (fileName != null) {
            p.setFileMask(fileName);
        }
        if (_createMode != null) {
            p.setCreateMode(_createMode);
        }
        if (_ftpHostName != null) {
            p.setFtpHostName(_ftpHostName);
        }
        if (_ftpUserName != null) {
            p.setFtpUserName(_ftpUserName);
        }
        if (_ftpPasswordAlias != null) {
            p.setFtpPasswordAlias(_ftpPasswordAlias);
        }
        if (_ftpLocalDirectory != null) {
            p.setFtpLocalDirectory(_ftpLocalDirectory);
        }
        if (_suffixType != null) {
            p.setSuffixType(_suffixType);
        }
        if (_suffixName != null) {
            p.setSuffixName(_suffixName);
        }
        return doc;
    }

    /**
     * The directory the files are read and written in: the configured one, or with FTP the local
     * directory that holds the copies of the remote files.
     */
    private File directory() {
        // Required even with FTP, where the directory name is the remote path.
        if (_directoryName == null) {
            throw new IllegalArgumentException("No directory name set");
        }
        if (_ftpHostName != null) {
            // With FTP every file is kept under the local directory by its base name, for example
            // the temporary directory when none is set.
            return new File(_ftpLocalDirectory != null ? _ftpLocalDirectory : System.getProperty("java.io.tmpdir"));
        }
        return new File(_directoryName);
    }

    private File resolve(String fileName) {
        if (fileName == null || fileName.length() == 0) {
            throw new IllegalArgumentException("No file name given");
        }
        File f = new File(fileName);
        // Absolute names are used as given; relative ones are placed in directory().
        return f.isAbsolute() ? f : new File(directory(), fileName);
    }

    private static boolean isPattern(String mask) {
        // '*' and '?' are the only wildcard characters.
        return mask.indexOf('*') >= 0 || mask.indexOf('?') >= 0;
    }

    private List<String> matchingNames() throws IOException {
        String[] names;
        if (_ftpHostName != null) {
            FTPClient ftp = ftp();
            try {
                FTPFile[] files = ftp.listFiles(_directoryName);
                names = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    // Entries that are not files get a null name, so the filter below drops them.
                    names[i] = files[i].isFile() ? files[i].getName() : null;
                }
            } finally {
                ftp.disconnect();
            }
        } else {
            File dir = directory();
            File[] files = dir.listFiles();
            // listFiles returns null when the path is not a readable directory.
            if (files == null) {
                throw new FileNotFoundException(dir.getPath());
            }
            names = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                names[i] = files[i].isFile() ? files[i].getName() : null;
            }
        }
        Pattern mask = null;
        if (_fileMask != null) {
            // Turns the mask into a regex: '*' becomes ".*", '?' becomes "." and every other
            // character is quoted. The whole name must match, so "in*.txt" matches "in1.txt" and
            // "in.txt" but not "xin1.txt".
            StringBuilder re = new StringBuilder();
            for (char c : _fileMask.toCharArray()) {
                re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
            }
            mask = Pattern.compile(re.toString());
        }
        List<String> result = new ArrayList<String>();
        for (String name : names) {
            // A null mask lets every file through.
            if (name != null && (mask == null || mask.matcher(name).matches())) {
                result.add(name);
            }
        }
        // String order, so the first match that currentFile takes is the lowest name, for example
        // "a10" before "a2".
        Collections.sort(result);
        return result;
    }

    private File currentFile() throws IOException {
        if (_currentFile == null) {
            if (_fileMask == null) {
                throw new IllegalArgumentException("No file mask set");
            }
            String name = _fileMask;
            // A literal mask is used as the name without listing the directory.
            if (isPattern(_fileMask)) {
                List<String> names = matchingNames();
                if (names.isEmpty()) {
                    throw new FileNotFoundException(_directoryName + File.separator + _fileMask);
                }
                name = names.get(0);
            }
            File file = new File(directory(), name);
            if (_ftpHostName != null) {
                // Fetches the remote file over any local file of the same name, once each time a
                // current file is chosen.
                download(name, file);
            }
            _currentFile = file;
        }
        // Checked on every call, so a current file removed from disk fails with
        // FileNotFoundException.
        if (!_currentFile.isFile()) {
            throw new FileNotFoundException(_currentFile.getPath());
        }
        return _currentFile;
    }

    /**
     * Connects to the FTP host ("host" or "host:port") and logs in; the caller disconnects.
     */
    private FTPClient ftp() throws IOException {
        String host = _ftpHostName;
        int port = FTP.DEFAULT_PORT;
        // "host:2121" gives port 2121. A host without a colon, or with a colon only at index 0,
        // keeps FTP.DEFAULT_PORT (21).
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        // The alias is not resolved here, so an alias without a password fails before any
        // connection is made.
        if (_ftpPassword == null && _ftpPasswordAlias != null) {
            throw new IOException("No password store to look up the FTP password alias " + _ftpPasswordAlias);
        }
        FTPClient ftp = new FTPClient();
        ftp.connect(host, port);
        if (!ftp.login(_ftpUserName, _ftpPassword)) {
            ftp.disconnect();
            // The server's reply is put into the message.
            throw new IOException("FTP login to " + _ftpHostName + " failed: " + ftp.getReplyString());
        }
        // Passive mode and binary type, so files transfer byte for byte with no line-end
        // conversion.
        ftp.enterLocalPassiveMode();
        ftp.setFileType(FTP.BINARY_FILE_TYPE);
        return ftp;
    }

    private String remote(String name) {
        // For example, directory "/in" and name "a.txt" give "/in/a.txt"; a trailing slash is not
        // doubled.
        return _directoryName.endsWith("/") ? _directoryName + name : _directoryName + "/" + name;
    }

    private static void check(FTPClient ftp, boolean done) throws IOException {
        if (!done) {
            throw new IOException("FTP: " + ftp.getReplyString());
        }
    }

    private void download(String name, File local) throws IOException {
        FTPClient ftp = ftp();
        try {
            OutputStream out = new FileOutputStream(local);
            boolean done;
            try {
                done = ftp.retrieveFile(remote(name), out);
            } finally {
                // The stream is closed before the result is checked, so a partial local file can
                // be deleted on failure.
                out.close();
            }
            if (!done) {
                local.delete();
                throw new FileNotFoundException(remote(name) + ": " + ftp.getReplyString());
            }
        } finally {
            ftp.disconnect();
        }
    }

    /**
     * With FTP, puts the local file on the host under its name, or only appends the given bytes.
     */
    private void upload(File local, byte[] appended) throws IOException {
        if (_ftpHostName == null) {
            return;
        }
        FTPClient ftp = ftp();
        try {
            // Appended bytes are sent from memory; otherwise the whole local file is read.
            InputStream in = appended != null ? new ByteArrayInputStream(appended) : new FileInputStream(local);
            try {
                // The remote name is the local file's base name inside the remote directory.
                check(ftp, appended != null ? ftp.appendFile(remote(local.getName()), in)
                        : ftp.storeFile(remote(local.getName()), in));
            } finally {
                in.close();
            }
        } finally {
            ftp.disconnect();
        }
    }

    private void forgetCurrentFile() {
        closeStream();
        _currentFile = null;
        _position = 0;
    }

    private void closeStream() {
        if (_in != null) {
            try {
                _in.close();
            } catch (IOException e) {
                // nothing more to read from it
            }
            _in = null;
        }
    }

    private int nextByte() throws IOException {
        if (_in == null) {
            // Reopens at the saved offset, so reads continue after onRelease, reset or
            // deserialization.
            FileInputStream fis = new FileInputStream(currentFile());
            fis.getChannel().position(_position);
            _in = new BufferedInputStream(fis);
        }
        int b = _in.read();
        if (b >= 0) {
            // Counts only bytes actually read, so end of file leaves the offset unchanged.
            _position++;
        }
        return b;
    }

    private byte[] nextLine(boolean withLineEnd) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b = nextByte();
        if (b < 0) {
            return null;
        }
        // Collects bytes up to the first '\n' or '\r', or up to end of file.
        while (b >= 0 && b != '\n' && b != '\r') {
            buf.write(b);
            b = nextByte();
        }
        // A '\r' ends the line on its own or together with a following '\n'. The lookahead reads
        // the stream directly, so the offset is advanced by hand only when the '\n' is consumed,
        // and reset puts any other byte back. For example, "a\r\nb" gives "a" then "b"; with
        // withLineEnd the first call gives "a\r\n".
        if (b == '\r') {
            _in.mark(1);
            if (_in.read() == '\n') {
                _position++;
                if (withLineEnd) {
                    buf.write('\r');
                    b = '\n';
                }
            } else {
                _in.reset();
            }
        }
        // When end of file ends the line, no line end is added.
        if (withLineEnd && b >= 0) {
            buf.write(b);
        }
        return buf.toByteArray();
    }

    private byte[] nextRecord(int recordSize) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        // Stops after recordSize bytes or at end of file, whichever comes first.
        while (buf.size() < recordSize && (b = nextByte()) >= 0) {
            buf.write(b);
        }
        return buf.size() == 0 ? null : buf.toByteArray();
    }

    /**
     * True when the first length bytes of buf end with the bytes of end; too few bytes never
     * match.
     */
    private static boolean endsWith(byte[] buf, int length, byte[] end) {
        if (length < end.length) {
            return false;
        }
        for (int i = 0; i < end.length; i++) {
            if (buf[length - end.length + i] != end[i]) {
                return false;
            }
        }
        return true;
    }
}
