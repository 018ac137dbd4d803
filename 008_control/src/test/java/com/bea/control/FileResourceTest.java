package com.bea.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.data.RawData;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.xml.XmlObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

/** The file engine as the file control drives it. */
public class FileResourceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File dir;
    private FileResource files;

    @Before
    public void setUp() {
        dir = tmp.getRoot();
        files = new FileResource();
        files.setDirectoryName(dir.getPath());
    }

    private String names() throws Exception {
        return Arrays.toString(files.getFiles().getFileControlFileList().getFileNameArray());
    }

    @Test
    public void readsByDelimiterAndByRecord() throws Exception {
        Files.write(new File(dir, "r.txt").toPath(), "r1;r2;r3\nr4".getBytes());
        files.setFileMask("r.txt");
        assertEquals("r1", files.readLineDelimiter(";", false));
        assertEquals("r2;", files.readLineDelimiter(";", true));
        assertEquals("r3\n", files.readLineDelimiter("", true));
        assertEquals("r4", files.readLineDelimiter(";", false));
        assertNull(files.readLineDelimiter(";", false));
        files.reset();
        assertEquals("r1;r", files.readRecord(4));
        assertEquals("2;r3", new String(files.readRecordRawData(4).byteValue()));
        assertEquals("", new String(files.readLineRawData().byteValue()));
        assertEquals("r4", files.readLine());
    }

    @Test
    public void writesAppendsCopiesRenamesDeletesAndLists() throws Exception {
        files.setFileMask("out.txt");
        FileControlPropertiesDocument written = files.write("a\n");
        assertEquals("out.txt", written.getFileControlProperties().getFileMask());
        assertEquals(dir.getPath(), written.getFileControlProperties().getDirectoryName());
        files.append(new RawData("b\n".getBytes()));
        assertEquals("a\nb\n", files.read());
        files.copy("copy.txt");
        files.rename("moved.txt");
        assertTrue(new File(dir, "moved.txt").exists());
        files.delete();
        files.setFileMask("*.txt");
        assertEquals("[copy.txt]", names());
        files.setFileMask("out.txt");
        try {
            files.read();
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void suffixAndCreateModeNameAndFillTheWrittenFile() throws Exception {
        files.setFileMask("part");
        files.setSuffixType("sequential");
        files.setSuffixName(".txt");
        assertEquals("part1.txt", files.write("x").getFileControlProperties().getFileMask());
        assertEquals("part2.txt", files.write("y").getFileControlProperties().getFileMask());
        files.setSuffixType(null);
        files.setSuffixName(null);
        files.setFileMask("log.txt");
        files.setCreateMode("append");
        files.write("1");
        files.write("2", "UTF-8");
        assertEquals("12", files.read("UTF-8"));
        files.setCreateMode("replace");
        try {
            files.write("3");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void missingSettingsAndFilesAreReported() throws Exception {
        files.setFileMask("*.none");
        try {
            files.readLine();
            fail();
        } catch (FileNotFoundException expected) {
        }
        try {
            files.write("x");
            fail("a mask is no name to write to");
        } catch (IllegalArgumentException expected) {
        }
        files.setDirectoryName(new File(dir, "none").getPath());
        try {
            files.getFiles();
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void writesAndReadsXmlInTheGivenEncoding() throws Exception {
        files.setFileMask("a.xml");
        files.write(XmlObject.Factory.parse("<a><b>é</b></a>"), "ISO-8859-1");
        assertTrue(files.read("ISO-8859-1").startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
        assertTrue(files.readXML().xmlText().contains("<b>é</b>"));
        Files.write(new File(dir, "a.xml").toPath(), "<a><b>é</b></a>".getBytes("ISO-8859-1"));
        assertTrue(files.readXML("ISO-8859-1").xmlText().contains("<b>é</b>"));
    }

    /** With an FTP host the files are the host's: fetched for reading, put back after each change. */
    @Test
    public void worksOnTheFilesOfAnFtpHost() throws Exception {
        FakeFtpServer ftp = new FakeFtpServer();
        ftp.setServerControlPort(0);
        ftp.addUserAccount(new UserAccount("user", "secret", "/"));
        UnixFakeFileSystem fs = new UnixFakeFileSystem();
        fs.add(new FileEntry("/data/in1.txt", "l1\nl2\n"));
        ftp.setFileSystem(fs);
        ftp.start();
        try {
            files.setDirectoryName("/data");
            files.setFileMask("in*.txt");
            files.setFtpHostName("127.0.0.1:" + ftp.getServerControlPort());
            files.setFtpUserName("user");
            files.setFtpPassword("secret", false);
            files.setFtpLocalDirectory(dir.getPath());
            assertEquals("l1", files.readLine());
            assertEquals("l2", files.readLine());
            files.append("l3\n");
            files.rename("done.txt");
            files.setFileMask("out.txt");
            files.write("x");
            assertEquals("l1\nl2\nl3\n", contents(fs, "/data/done.txt"));
            assertEquals("x", contents(fs, "/data/out.txt"));
            files.delete();
            files.setFileMask("*.txt");
            assertEquals("[done.txt]", names());
        } finally {
            ftp.stop();
        }
    }

    private static String contents(UnixFakeFileSystem fs, String path) throws Exception {
        InputStream in = ((FileEntry) fs.getEntry(path)).createInputStream();
        return new String(in.readAllBytes());
    }
}
