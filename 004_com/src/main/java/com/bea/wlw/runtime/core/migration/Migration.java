/*
 * Rewrites the .jws source files of a web project so that the first public class header implements
 * the interface named by JWS_WEBSERVICE, and static nested classes that do not yet mention
 * Serializable implement java.io.Serializable. main hands the arguments to migrate, which finds
 * the project directory and resolves the files to process: either named files or every .jws found
 * by a recursive scan, minus any exclusions. migrate then creates a sibling bak directory and
 * compiles the patterns into _patterns. processFiles sends each file through processFile, which
 * reads it into a buffer, backs it up, splices text in at the ends of regex matches, and writes
 * the result. Instance fields carry state between these steps, and _hasNoErrors becomes the exit
 * status.
 */
package com.bea.wlw.runtime.core.migration;

import com.bea.wlw.runtime.core.ear.ProcessArgs;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.runtime.core.util.Resources;
import com.bea.wlw.runtime.core.util.Wiki;
import com.bea.wlw.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance serves one run; migrate must run before processFiles, because it sets _projectDir,
 * _backupDirectory and _patterns, which later steps read without null checks.
 */
public class Migration {
    // 1) command-line args
    private static String[] getArgsDesc() {
        // Each entry is a colon-separated descriptor read by ProcessArgs: option name, a localized
        // text, a value-type code, an o or m letter, and a second localized text; help, a and v
        // leave the type code empty and are only tested with argSupplied.
        List l = new ArrayList();

        l.add("help:" + Resources.getString("knex_1374092572") + ":" + "" + ":" + "o" + ":" +
            Resources.getString("knex_1785309549"));

        l.add("p:" +
            Resources.getString("knex_1035373747") + ":" + "d" + ":" + "o" + ":" +
            Resources.getString("knex_1502510822"));

        l.add("a:" +
            Resources.getString("knex_96880227") + ":" + "" + ":" + "o" + ":" +
            Resources.getString("knex_827098211"));

        // migrate reads x by index with getNthStringValue until it gets null, so any number of
        // values is handled.
        l.add("x:" +
            Resources.getString("knex_1319610761") + ":" + "s" + ":" + "m" + ":" +
            Resources.getString("knex_1434006533"));
        
        l.add("v:" +
            Resources.getString("knex_315655375") + ":" + "" + ":" + "o" + ":" +
            Resources.getString("knex_1383023486"));        

        // The * entry holds the free file-name arguments, read by index in the same way as x.
        l.add("*:" + Resources.getString("knex_470475014") + ":" + "s" + ":" + "m" + ":" +
            Resources.getString("knex_1581673549"));

        return (String[])l.toArray(new String[0]);
    }

    /**
     * Logger messages use fixed English text through MessageFormat, while console messages use
     * resource keys; the logger level and _verbose gate the two separately.
     */
    private static final Logger _log = new InternalLogger("com.bea.wlw.runtime.core.migration.Migration");

    public static void main(String[] args) {
        Migration migration = new Migration();

        try {
            migration.migrate(args);
        } catch (Exception e) {
            migration._hasNoErrors = false;
            // The message and stack trace go to standard output, unlike the validation messages in
            // migrate, which go to standard error.
            System.out.println(e.getMessage());
            e.printStackTrace(System.out);
        }
        // Exit status 0 only if no error set _hasNoErrors to false. An
        // exception thrown out of migrate is printed and also clears the flag.
        System.exit(migration._hasNoErrors ? 0 : 1);
    }

    // 2) command-line usage
    private void migrate(String[] args)
    throws Exception {
        String []argDesc = getArgsDesc();

        // The parser is built before any early return because printUsage calls _pArgs.usage.
        _pArgs = new ProcessArgs(argDesc);

        // With no arguments the usage is printed through printUsage(true), which leaves
        // _hasNoErrors true, so the exit status is 0.
        if(args.length == 0) {
            printUsage(true);
            return;
        }
        
        // A null result from process means the arguments did not parse; printUsage(false) clears
        // _hasNoErrors so main exits with 1.
        if(_pArgs.process(args) == null) {
            printUsage(false);
            return;
        }
        
        if (_pArgs.argSupplied("help")) {
            printUsage(true);
            return;
        }
        
        _verbose = _pArgs.argSupplied("v");

        // getFileValue yields null when -p is absent, which triggers the upward search below.
        _projectDir = _pArgs.getFileValue("p");
        // Canonical form matters because getProjectFile compares this path with _projectDir by
        // string prefix.
        _currentDir = (new File(".")).getCanonicalFile();

        // if the directory wasn't specified, search upward for a directory containing WEB-INF
        if(_projectDir == null) {
            File dir = _currentDir;
            // Walks from the current directory toward the root and stops at the first directory,
            // itself included, that has a WEB-INF subdirectory; getParentFile returns null past
            // the root, which ends the loop. Example: from /w/proj/svc with /w/proj/WEB-INF
            // present, _projectDir becomes /w/proj.
            while (dir != null && dir.exists() && dir.isDirectory()) {
                File weir = new File(dir, "WEB-INF");
                if (weir.exists() && weir.isDirectory()) {
                    _projectDir = dir;
                    if (_verbose) {
                        System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1605453455", _projectDir.toString())));
                    }
                    break;
                }
                dir = dir.getParentFile();
            }
        }
        
        //if project is not found yet, use the current directory
        if(_projectDir == null) {
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1954957351")));
            }
            _projectDir = new File(".");
        }

        // Canonicalizing gives every later comparison one consistent form: the prefix tests in
        // getProjectFile and the equals checks in the path walks of processFile and makeBackUp.
        _projectDir = _projectDir.getCanonicalFile();
        if(!_projectDir.exists()) {
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_835006904", _projectDir.toString())));
            _hasNoErrors = false;
            return;
        }

        if(!_projectDir.isDirectory()) {
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_658813366", _projectDir.toString())));
            _hasNoErrors = false;
            return;
        }

        // if -a is supplied, must not supply *
        if(_pArgs.argSupplied("*") && _pArgs.argSupplied("a")) {
            // Named files and -a cannot be combined; this returns before any file or the backup
            // directory is touched.
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_885249049")));
            return;
        }

        // 3)   if -x is supplied as an array, collect these files as
        //      File objects
        List filesToExclude = new ArrayList();
        int i = 0;
        String jwsFileName;
        File f;

        // Each -x value goes through the same checks as a target file; one bad name ends the run
        // with an error, so nothing is migrated.
        while(true) {
            jwsFileName = _pArgs.getNthStringValue("x", i);
            if(jwsFileName == null) break;

            f = getJwsFile(jwsFileName);

            if(f == null) {
                _hasNoErrors = false;
                return;
            }

            // Canonical Files are equal when their paths are, which lets removeAll below drop them
            // from jwsFiles.
            filesToExclude.add(f);

            i++;
        }

        // 4)   if * is supplied as an array, convert files to be processed
        //      to an array of File objects
        _targetDir = _projectDir;
        
        List jwsFiles = new ArrayList();
        String fileName;
        
        // Named files take precedence over -a; if neither is given, jwsFiles stays empty and only
        // the backup setup and final messages run.
        if(_pArgs.argSupplied("*")) {
            int j = 0;

            while(true) {
                fileName = _pArgs.getNthStringValue("*", j);
                if(fileName == null) break;

                File file = getJwsFile(fileName);

                if(file == null) {
                    _hasNoErrors = false;
                    return;
                }

                jwsFiles.add(file);

                j++;
            }
        }

        // 5) if -a was supplied, must locate all .jws files recursively
        // from the project directory
        else if(_pArgs.argSupplied("a")) {
            
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_2108188206")));
            }
            // The scan collects canonical paths, so -x exclusions match its results as well.
            grovelForJwsFiles(_projectDir, jwsFiles);
        }
        // removeAll drops every occurrence of an excluded file; excluding a file that is not in
        // the list has no effect.
        jwsFiles.removeAll(filesToExclude);

        // this means we don't have anything specific to migrate
        if(jwsFiles.size() <= 0) {
            // An empty list is only reported; the run continues and still ends with the final
            // status message.
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_522619857")));
            }
        }
        
        // Set up _backupDirectory
        _backupDirectory = new File(_projectDir.getParentFile(), "bak");
        // The backup root sits in the project's parent directory, beside the project, so the
        // recursive scan from _projectDir does not reach it; mkdir creates only this single level.
        if(!_backupDirectory.exists()) {
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_961838824", _backupDirectory.getAbsolutePath())));
            _backupDirectory.mkdir();
        }

        // Must precede processFiles, because the modify methods fetch their patterns from
        // _patterns.
        initiatePatterns();

        System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1712453612")));
        
        // Process the files one by one
        processFiles(jwsFiles);

        // The final message reflects any failure during processing, because processFile,
        // makeBackUp and writeFile clear _hasNoErrors themselves.
        if(_hasNoErrors) {
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1610497471")));
        }
        else {
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_186986041")));
        }
    }


    /**
     * Prints the parser's usage under the name jwsUpgrade and stores the argument as the run
     * status, which main turns into exit code 0 for true or 1 for false.
     */
    private void printUsage(boolean hasErrors)
    {
        System.out.println("");
        _pArgs.usage("jwsUpgrade");
        System.out.println("");

        _hasNoErrors = hasErrors;
    }


    private void initiatePatterns()
    {
        // Keys are the key fields' values; JWS_WEBSERVICE, IO_SERIALIZABLE and SERIALIZABLE serve
        // as both key and regex source, so their dots match any character.
        _patterns = new HashMap();

        // Pattern #1 (Jws class declaration)
        Pattern comBeaJwsWebservicePattern = Pattern.compile(JWS_WEBSERVICE);
        _patterns.put(JWS_WEBSERVICE, comBeaJwsWebservicePattern);

        // Pattern #4 (Contains Pattern: Jws class declaration
        // implementation list)
        Pattern implementsPattern =
            Pattern.compile("public[\\s]+class[\\w\\s-_\\. ]+implements[\\w\\s,\\.]+");
        // The tail class of word characters, whitespace, commas and dots also consumes newlines
        // and spaces, so a match runs from public class to just before the opening brace or the
        // first other symbol.
        _patterns.put(IMPLEMENT_KEY, implementsPattern);

        // Pattern #5 (Contains Pattern: Jws class declaration
        // class extenion)
        Pattern extendsPattern =
            Pattern.compile("public[\\s]+class[\\w\\s-_]+ +extends[\\w\\s,\\.]+");
        // At least one space must precede extends, and the tail also takes in a following
        // implements list, since that is only words and spaces.
        _patterns.put(EXTENDS_KEY, extendsPattern);

        // Pattern #6 (Contains Pattern: Jws class declaration
        // no implementation list)
        Pattern normalPattern =
            Pattern.compile("public[\\s]+class[\\w\\s-_\\.]+");
        // With no keyword required, this matches any public class header and ends at the first
        // character outside the set, such as the opening brace.
        _patterns.put(NORMAL_KEY, normalPattern);

        // Pattern #7 (Contains Pattern: Inner Jws class implementation declaration)
        Pattern innerImplementsPattern =
            Pattern.compile("(public )?static class +[\\w\\s-_\\. ]+implements +[\\w\\s,\\.]+");
        // The nested forms match static class wherever it appears, with an optional public in
        // front; any other modifier simply stays outside the match.
        _patterns.put(INNER_IMPLEMENT_KEY, innerImplementsPattern);

        // Pattern #8 (Contains Pattern: Inner Jws class class extenion declaration)
        Pattern innerExtendsPattern =
            Pattern.compile("(public )?static class +[\\w\\s-_]+ +extends +[\\w\\s,\\.]+");
        _patterns.put(INNER_EXTENDS_KEY, innerExtendsPattern);

        // Pattern #9 (Contains Pattern: Inner Jws class declaration no implementation list)
        Pattern innerNormalPattern =
            Pattern.compile("(public )?static class +(?![\\w\\s-_\\.,]*\\bimplements\\b)[\\w\\s-_\\.,]+");
        // The negative lookahead rejects a header containing implements, so this covers plain and
        // extends-only nested classes; an extends header matches both this and the nested extends
        // form.
        _patterns.put(INNER_NORMAL_KEY, innerNormalPattern);

        // Pattern #10 (Contains Pattern: java.io.Serializable implementation)
        Pattern javaIoSerializablePattern =
            Pattern.compile(IO_SERIALIZABLE);
        _patterns.put(IO_SERIALIZABLE, javaIoSerializablePattern);

        // Pattern #11 (Contains Pattern: Serializable)
        Pattern serializablePattern =
            Pattern.compile(SERIALIZABLE);
        // SERIALIZABLE matches the bare word anywhere in a header, which also covers the fully
        // qualified name.
        _patterns.put(SERIALIZABLE, serializablePattern);
    }


    // 6) returns file object for the given file
    private File getJwsFile(String jwsFileName)
    throws Exception
    {
        // Returns null after printing an error when the name fails any check; both callers treat
        // null as fatal for the whole run.
        return getProjectFile(jwsFileName, "jws");
    }


    private File getProjectFile(String fileName, String extension)
    throws Exception
    {
        File file;
        
        // Inside the project, names are taken relative to the current directory; otherwise they
        // are taken relative to the project root. Example: for project /w/proj and current dir
        // /w/proj/svc, Foo.jws gives /w/proj/svc/Foo.jws; from /home, svc/Foo.jws gives
        // /w/proj/svc/Foo.jws.
        if (_currentDir.getPath().startsWith(_projectDir.getPath())) {
            file = new File(fileName);
        }
        else {
            file = new File(_projectDir, fileName);
        }
        
        // Canonicalizing resolves .. and links before the prefix test, so a name like
        // ../other/X.jws is judged by where it really points.
        file = file.getCanonicalFile();

        if(!file.exists())
        {
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_886048443", extension, fileName)));
            return null;
        }
        
        //Allow to process files in save directory or sub-directories as project directory.
        if(!file.getPath().startsWith(_projectDir.getPath()))
        {
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_1844935336", extension, fileName)));
            return null;
        }

        String name = file.getName();
        int lastDot = name.lastIndexOf(".");
        extension = extension.toLowerCase();
        // The text after the last dot must equal the lowercased extension exactly, so Foo.JWS and
        // names without a dot are rejected. Example: Foo.jws yields jws and passes; Foo.jws.txt
        // yields txt and fails.
        if(lastDot < 0 || !name.substring(lastDot +1).equals(extension))
        {
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_1338829709", extension, fileName, extension)));
            return null;
        }

        return file;
    }

    // 7) recurses from "from" directory looking for .jws files and adds
    // them to jwsFiles
    private void grovelForJwsFiles(File dir, List jwsFiles)
    throws Exception
    {
        // listFiles with a null filter returns every entry of the directory.
        File[] entries = dir.listFiles((FileFilter)null);

        for (int i = 0; i < entries.length; i++)
        {
            File entry = entries[i];

            // Since the "bak" directory contains only backups, it is
            // excluded, so jws files found there are not added to the
            // list of jwsFiles.
            if(entry.isDirectory()
                && !entry.getName().toLowerCase().equals("classes")
                && !entry.getName().toLowerCase().equals("lib")
                && !entry.getName().toLowerCase().equals("bak"))
            {
                // Recursion skips classes, lib and bak, compared case-insensitively; those
                // directories fall to the else branch, where only classes and lib get the library
                // scan.
                grovelForJwsFiles(entry, jwsFiles);
            }
            else
            {
                if(entry.getName().toLowerCase().endsWith(".jws"))
                {
                    jwsFiles.add(entry.getCanonicalFile());
                }
                else if(entry.getName().toLowerCase().endsWith(".xmlmap")) {
                    // .xmlmap files are never migrated; they only produce a console note and a
                    // warning.
                    if (_verbose) {
                        System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1544009921", entry.getPath())));
                    }
                    if (_log.isWarnEnabled()) {
                        String msg = Wiki.wikiToPlainText(
                            MessageFormat.format("({0}) An external map file was found. " +
                                                 "This map can not be used with Weblogic " +
                                                 "Workshop 8.1. Integrate this map directly " +
                                                 "into the jws for it to work correctly.",
                                                 new Object[] {entry.getPath()}));
                        _log.warn(msg);
                    }
                }
                else
                {
                    // A bak directory, or any file that is neither .jws nor .xmlmap, is ignored
                    // here.
                    if((entry.getName().toLowerCase().equals("classes") ||
                       entry.getName().toLowerCase().equals("lib")) && entry.isDirectory()) {
                        // Only grove for library files if WEB-INF/classes or WEB-INF/lib contains
                        // a file.
                        grovelForLibraryFiles(entry);
                    }
                }
            }
        }
    }

    // Locating a file of type .java, .class, .jar, or .ear will trigger a message
    // displaying a warning that files are located in the WEB-INF/classes or
    // WEB-INF/lib directories.
    // Returns:
    // true if such a file is found
    // false if none is found
    private boolean grovelForLibraryFiles(File dir) {
        File[] entries = dir.listFiles((FileFilter)null);

        for (int i = 0; i < entries.length; i++)
        {
            File entry = entries[i];

            if(entry.isDirectory()) {
                // A hit inside a subdirectory ends the scan of this directory too.
                if(grovelForLibraryFiles(entry)) {
                    return false;
                }
            }
            else {
                // The warning depends on the file type, not the folder: a .jar inside classes
                // yields the library warning, and a .class inside lib yields the classes warning.
                if(entry.getName().toLowerCase().endsWith(".java") ||
                   entry.getName().toLowerCase().endsWith(".class")) {
                    if (_verbose) {
                        System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1759174330")));
                    }
                    if (_log.isWarnEnabled()) {
                        String msg = Wiki.wikiToPlainText(
                            MessageFormat.format("Java classes are located in the WEB-INF/classes folder. " +
                                                 "Relocate these file the APP_INF/classes directory in the new " +
                                                 "Weblogic Workshop 8.1 application.", new Object[0]));
                        _log.warn(msg);
                    }
                    
                    return true;
                }
                else {
                    if(entry.getName().toLowerCase().endsWith(".jar") ||
                       entry.getName().toLowerCase().endsWith(".ear")) {
                        if (_verbose) {
                            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_395474723")));
                        }
                        if (_log.isWarnEnabled()) {
                            String msg = Wiki.wikiToPlainText(
                                MessageFormat.format("Java class libraries are located in the WEB-INF/lib folder. " +
                                                     "Relocate these files to the APP_INF/lib directory in the new " +
                                                     "Weblogic Workshop 8.1 application.", new Object[0]));
                            _log.warn(msg);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }


    // Migrates files found in the given set of jws files
    private boolean processFiles(List jwsFiles)
    {
        boolean retVal = false;
        Iterator files = jwsFiles.iterator();

        // Files are handled independently; processFile records a failure in _hasNoErrors, and the
        // loop continues with the next file.
        while(files.hasNext())
        {
            processFile((File) files.next());
        }

        return retVal;
    }

    // returns whether a file was successfully migrated
    private boolean processFile(File jwsFile)
    {
        boolean retVal = true;
        File targetFile;
        
        //First calculate targetFile
        String fileName = jwsFile.getName();
        // When output goes to a separate tree, the file's path below _projectDir is rebuilt under
        // _targetDir, creating missing folders top-down as makeBackUp does; otherwise the file is
        // rewritten in place. Example: /w/proj/a/b/X.jws gives a/b/X.jws under _targetDir.
        if (_targetDir != _projectDir) {
            String tempName = jwsFile.getName();
            File tempFile = jwsFile.getParentFile();
            Stack dirStack = new Stack();
            while (!tempFile.equals(_projectDir)) {
                dirStack.push(tempFile);
                tempName = tempFile.getName() + File.separator + tempName;
                tempFile = tempFile.getParentFile();
            }
            if (!dirStack.empty()) {
                tempFile = new File(_targetDir, ((File)dirStack.pop()).getName());
                if (!tempFile.exists()) {
                    tempFile.mkdir();
                }
                while (!dirStack.empty()) {
                    tempFile = new File(tempFile, ((File)dirStack.pop()).getName());
                    if (!tempFile.exists()) {
                        tempFile.mkdir();
                    }
                }    
            }
            targetFile = new File(_targetDir, tempName);    
        }
        else {
            targetFile = jwsFile;
        }
        
        if (_verbose) {
            System.out.println();
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_481381044", fileName)));
        }
        
        //for rollback, read data first, do not directly modify jwsFile
        StringBuffer contents = new StringBuffer();
        // The whole file is read before anything is written, so the backup and the rewrite both
        // come from this buffer, and a read failure leaves the file untouched.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(jwsFile), "UTF-8"));
            
            // readLine strips \n, \r and \r\n alike, and every line is re-terminated with \r\n, so
            // the buffer, backup and output use that ending throughout and end with one even when
            // the source did not.
            String line = reader.readLine();
            while (line != null) {
                contents.append(line);
                contents.append("\r\n"); //Create file as "\r\n" (Windows line separator)
                line = reader.readLine();
            }
            reader.close();
        }
        catch(FileNotFoundException fnfe) {
            // A read failure is counted and the file is skipped entirely, with no backup made.
            _errorCount++;
            _hasNoErrors = false;
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_1470870102", fileName)));
            return false;
        }
        catch(IOException e) {
            _errorCount++;
            _hasNoErrors = false;
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_927627920", fileName)));
            return false;
        }
        
        try {
            // A failed backup leaves retVal false, which skips the edits and the write below, so
            // the source is not changed without a backup.
            makeBackUp(jwsFile, contents);
        }
        catch(IOException ioe) {
            retVal = false;
        }
        boolean modifiedSignature = false;
        boolean modifiedInClass = false;

        if(retVal == true) {
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_723858356", jwsFile.getName())));
            }
            if (_log.isInfoEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Processing {0}.", new Object[]{jwsFile.getName()}));
                _log.info(msg);
            }
            // The class-header edit runs first; the nested passes build new matchers over the
            // changed buffer, so their offsets already include that insertion.
            modifiedSignature = modifyJwsClassSignature(jwsFile, contents);
            modifiedInClass = modifyInnerClassSignature(jwsFile, contents);
            try {
                // In the in-place case targetFile is jwsFile itself, and it is written even when
                // nothing was inserted, which still normalizes the line endings.
                writeFile(targetFile, contents);
            } catch(IOException ioe) {
                retVal = false;
            }
        }

        // Both a backup failure and a write failure lead here.
        if(retVal == false) {
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1204596611", jwsFile.getName())));
            }
            if (_log.isWarnEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("jwsMigrate could not migrate file {0}", new Object[]{jwsFile.getName()}));
                _log.warn(msg);
            }
        }
        else if(modifiedSignature || modifiedInClass) {
            // Reported only when at least one insertion was made and nothing failed.
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1616018200", fileName)));
            }
            if (_log.isInfoEnabled()) {
                String msg =  Wiki.wikiToPlainText(MessageFormat.format("{0} was updated to work on Weblogic Workshop 8.1.", new Object[]{fileName}));
                _log.info(msg);
            }
        }
        
        if(_log.isInfoEnabled()) {
            // The *** entry separates files in the log.
            String msg = Wiki.wikiToPlainText(MessageFormat.format("***", new Object[0]));
            _log.info(msg);
        }
        
        return retVal;
    }


    private boolean modifyJwsClassSignature(File jwsFile, StringBuffer contents) {
        
        String modifyString;
        // If the interface name already occurs anywhere in the buffer, the file counts as
        // compatible and is left alone.
        Pattern p = (Pattern)_patterns.get(JWS_WEBSERVICE);
        Matcher m = p.matcher(contents);
        if(!m.find()
            ) {

            boolean found = false;
            modifyString = "";
            // currentEnd holds the end offset of the chosen match; each later form replaces it
            // only when its match ends strictly earlier, so on a tie the form checked first wins.
            int currentEnd = -1;

            //if the class declaration already contains an "implements" word, append a comma
            p = (Pattern)_patterns.get(IMPLEMENT_KEY);
            m = p.matcher(contents);
            if(m.find()) {
                found = true;
                modifyString = ", " + JWS_WEBSERVICE+"\n";
                currentEnd = m.end();
            }
            
            //if the class declaration already contains "extends" word, append implements
            p = (Pattern)_patterns.get(EXTENDS_KEY);
            m = p.matcher(contents);
            // Example: in public class Foo extends Bar {, this form and the normal one both stop
            // before the brace, so implements plus the interface name is inserted there.
            if(m.find()
                && (currentEnd == -1
                    || m.end() < currentEnd)
                ) {
                found = true;
                modifyString = " implements "+JWS_WEBSERVICE+"\n";
                currentEnd = m.end();
            }
            
            // Example: public class Foo implements A { matches both the implements form and this
            // one at the same end offset before the brace; the tie keeps the comma-prefixed
            // insertion.
            p = (Pattern)_patterns.get(NORMAL_KEY);
            m = p.matcher(contents);
            if(m.find()
                && (currentEnd == -1 
                    || m.end() < currentEnd)
                ) {
                found = true;
                modifyString = " implements "+JWS_WEBSERVICE+"\n";
                currentEnd = m.end();
            }

            // If no public class header matches, nothing is inserted and false is returned.
            if(found) {
                modifyContents(contents, modifyString, currentEnd, jwsFile.getName());
                return true;
            }
        }
        else {
            
            if (_verbose) {
                System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1901836404", jwsFile.getName())));
            }
            if (_log.isInfoEnabled()) {
                String msg =  Wiki.wikiToPlainText(
                    MessageFormat.format("{0} is already compatible with Weblogic Workshop 8.1",
                                         new Object[]{jwsFile.getName()}));
                _log.info(msg);
            }
        }
        return false;
    }

    private boolean modifyInnerClassSignature(File jwsFile, StringBuffer contents) {
        Pattern pattern;
        boolean modified = false;
        
        // The three passes run in this order on the same buffer. Example: static class A extends B
        // { first matches the plain nested form and gets implements java.io.Serializable; the
        // extends and implements passes then match the longer header, find Serializable in it and
        // skip it, so it gets no second insertion.
        pattern = (Pattern)_patterns.get(INNER_NORMAL_KEY);
        modified = modifyInnerClassContents(jwsFile,
                                            contents,
                                            pattern,
                                            "implements "+IO_SERIALIZABLE+"\n") || modified;
        
        pattern = (Pattern)_patterns.get(INNER_EXTENDS_KEY);
        modified = modifyInnerClassContents(jwsFile,
                                            contents,
                                            pattern,
                                            "implements "+IO_SERIALIZABLE+"\n") || modified;
        
        pattern = (Pattern)_patterns.get(INNER_IMPLEMENT_KEY);
        modified = modifyInnerClassContents(jwsFile,
                                            contents,
                                            pattern,
                                            ", "+IO_SERIALIZABLE+"\n") || modified;
        
        // True when any of the three passes inserted text.
        return modified;
    }
    
    private boolean modifyInnerClassContents(File jwsFile,
                                             StringBuffer contents,
                                             Pattern pattern,
                                             String modification) {
        Matcher matcher;
        Matcher subMatcher;
        Matcher subMatcher2;
        Pattern javaIOPattern;
        Pattern serializablePattern;
        
        boolean modified = false;
        
        matcher = pattern.matcher(contents);
        
        javaIOPattern = (Pattern)_patterns.get(IO_SERIALIZABLE);
        serializablePattern = (Pattern)_patterns.get(SERIALIZABLE);

        // Each header match is tested on its own text, so a class whose name contains the word,
        // such as MySerializableThing, is skipped as if it already implemented the interface.
        while(matcher.find()) {
            String subString = contents.substring(matcher.start(), matcher.end());
            subMatcher = javaIOPattern.matcher(subString);
            subMatcher2 = serializablePattern.matcher(subString);

            if(!subMatcher.find() && !subMatcher2.find()) {
                modified = true;
                modifyContents(contents, modification, matcher.end(), jwsFile.getName());
            }
        }
        
        return modified;
    }
    
    private void modifyContents(StringBuffer contents,
                                String modification,
                                int location,
                                String fileName)
    {
        // location is an offset taken before the insertion; all text from there on shifts right by
        // the length of the modification, and the logged position is that earlier offset.
        contents.insert(location, modification);
        
        if (_verbose) {
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1291105613", modification, new Integer(location).toString())));
        }
        if (_log.isInfoEnabled()) {
            String msg = Wiki.wikiToPlainText(MessageFormat.format("\"{0}\" was added at position {1}",
                                                                   new Object[] {modification, new Integer(location).toString()}));
            _log.info(msg);
        }
    }


    private void makeBackUp(File jwsFile, StringBuffer contents)
    throws IOException {
        if (_verbose) {
            System.out.println(Wiki.wikiToPlainText(Resources.getString("knex_1362189769", jwsFile.getName())));
        }
        
        File targetFile;
        // Files directly in the project root are backed up to bak/Name.jws.bak; deeper files keep
        // their relative folders under the backup root.
        if (!jwsFile.getParentFile().equals(_projectDir)) {
            String tempName = jwsFile.getName() + ".bak";
            File tempFile = jwsFile.getParentFile();
            Stack dirStack = new Stack();
            // Collects parent folders up to _projectDir and builds the relative name along the
            // way. Example: for project /w/proj and file /w/proj/a/b/X.jws, b's folder is pushed
            // before a's, tempName becomes a/b/X.jws.bak, and popping creates bak/a and then
            // bak/a/b.
            while (!tempFile.equals(_projectDir)) {
                dirStack.push(tempFile);
                tempName = tempFile.getName() + File.separator + tempName;
                tempFile = tempFile.getParentFile();
            }
            if (!dirStack.empty()) {
                tempFile = new File(_backupDirectory, ((File)dirStack.pop()).getName());
                if (!tempFile.exists()) {
                    tempFile.mkdir();
                }
                while (!dirStack.empty()) {
                    tempFile = new File(tempFile, ((File)dirStack.pop()).getName());
                    if (!tempFile.exists()) {
                        tempFile.mkdir();
                    }
                }    
            }
            targetFile = new File(_backupDirectory, tempName);    
        }
        else {
            targetFile = new File(_backupDirectory, jwsFile.getName()+".bak");
        }
        try {
            // An existing backup is overwritten, so after repeated runs it holds the contents read
            // in the latest run.
            writeFile(targetFile,contents);
        }
        catch(IOException e) {
            _errorCount++;
            _hasNoErrors = false;
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_1073304735", jwsFile.getName())));
            if(_log.isErrorEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Backup file for {0} could not be created.", new Object[] {jwsFile.getName()}));
                _log.error(msg);
            }
            // Rethrown so that processFile skips the edits; this failure is counted and reported
            // both here and in writeFile.
            throw e;
        }
    }


    private void writeFile(File file, StringBuffer contents)
    throws IOException {
        try {
            // Opening the stream replaces any existing content of the file; the text is encoded as
            // UTF-8 to match how processFile reads it.
            FileOutputStream os = new FileOutputStream(file);
            OutputStreamWriter osWriter = new OutputStreamWriter(os, "UTF-8");
            osWriter.write(contents.toString());
            osWriter.flush();
            osWriter.close();
            os.close();
        }
        catch(IOException e) {
            // Every write failure, whether for a backup or a target, is counted and reported here
            // before the exception returns to the caller.
            _errorCount++;
            _hasNoErrors = false;
            System.err.println(Wiki.wikiToPlainText(Resources.getString("knex_526996282", file.getName())));
            if(_log.isErrorEnabled()) {
                String msg = Wiki.wikiToPlainText(MessageFormat.format("Unable to write to file: {0}",
                                                                       new Object[] {file.getName()}));
                _log.error(msg, e);
            }
            throw e;
        }
    }


    // ----------------------------------------------
    // Member Variables
    // ----------------------------------------------


    // hasNoErrors is returned to the calling process
    private boolean _hasNoErrors = true;

    /**
     * Set from -v; it gates only console messages, while logger output depends on the logger's own
     * level.
     */
    private boolean _verbose;
    
    /**
     * Created in migrate and used by printUsage, so printUsage works only after migrate has built
     * it.
     */
    private ProcessArgs _pArgs;
    // directory of the project being migrated
    private File _projectDir;
    // user's current location
    private File _currentDir;
    /**
     * Root for rewritten files: processFile writes in place when this is the same object as
     * _projectDir, and otherwise mirrors relative paths under it.
     */
    private File _targetDir;

    // A new HashMap is created to hold all patterns to be
    // checked
    private HashMap _patterns;

    // Set up the backup directory path
    private File _backupDirectory;

    private StringBuffer _changeSummary;

    // Summary counters
    private int _errorCount;

    // JWS pattern keys.
    
    // Pattern #1: the web service interface a migrated jws class implements
    private String JWS_WEBSERVICE = "com.bea.jws.WebService";
    
    /**
     * Used as regex source, map key and inserted text; as a regex, its dots match any character.
     */
    private String IO_SERIALIZABLE = "java.io.Serializable";
    /**
     * Found anywhere in a header, so it also matches names that merely contain the word.
     */
    private String SERIALIZABLE = "Serializable";
    
    // Used to retrive the pattern #4: Used to denote that the pattern
    // includes the implementation list.
    private String IMPLEMENT_KEY = "implements";
    
    // Used to retrive the pattern #5: Used to denote that the pattern
    // includes the extends list.
    private String EXTENDS_KEY = "extends";
    
    // Used to retrive the pattern #6: Used to denote that the pattern
    // has no implementation list.
    private String NORMAL_KEY = "normal";
    
    /**
     * Key for the nested form with an implements list, which receives a comma-prefixed insertion.
     */
    private String INNER_IMPLEMENT_KEY = "inner_implements";
    
    /**
     * Key for the nested extends form; by the time its pass runs, headers already extended by the
     * plain nested pass contain Serializable and are skipped.
     */
    private String INNER_EXTENDS_KEY = "inner_extends";
    
    /**
     * Key for the nested form whose header has no implements keyword.
     */
    private String INNER_NORMAL_KEY = "inner_normal";
}
