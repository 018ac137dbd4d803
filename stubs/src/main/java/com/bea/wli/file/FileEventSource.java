// Stand-in for the process server's file event source: watches a folder; each new file (one not written to for a
// poll interval) is handed as metadata, a dynamicProperties FileControlProperties document naming its folder and
// name, to the subscriber; afterwards the file is renamed to <name>.processed, which is not picked up again.
package com.bea.wli.file;

import com.bea.xml.XmlObject;

import java.io.File;
import java.util.Arrays;

public class FileEventSource implements Runnable {
    /** What receives the metadata of each new file. */
    public interface Subscriber {
        void subscription(XmlObject metaData) throws Exception;
    }

    public static final String PROCESSED_SUFFIX = ".processed";

    private final File _dir;
    private final long _pollMillis;
    private final Subscriber _subscriber;
    private volatile boolean _stopped;

    public FileEventSource(File dir, long pollMillis, Subscriber subscriber) {
        _dir = dir;
        _pollMillis = pollMillis;
        _subscriber = subscriber;
    }

    /** Starts watching on a daemon thread. */
    public Thread start() {
        _dir.mkdirs();
        Thread t = new Thread(this, "file source " + _dir);
        t.setDaemon(true);
        t.start();
        return t;
    }

    public void stop() {
        _stopped = true;
    }

    public void run() {
        while (!_stopped) {
            poll();
            try {
                Thread.sleep(_pollMillis);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Hands on every file that is ready; returns how many. */
    public int poll() {
        File[] files = _dir.listFiles();
        if (files == null) {
            return 0;
        }
        Arrays.sort(files);
        int count = 0;
        for (File f : files) {
            if (!f.isFile() || f.getName().endsWith(PROCESSED_SUFFIX)
                || System.currentTimeMillis() - f.lastModified() < _pollMillis) {
                continue;
            }
            try {
                _subscriber.subscription(metaData(f));
            } catch (Exception e) {
                e.printStackTrace();
            }
            f.renameTo(new File(f.getPath() + PROCESSED_SUFFIX));
            count++;
        }
        return count;
    }

    private static XmlObject metaData(File f) throws Exception {
        String xml = "<FileControlProperties xmlns=\"http://www.bea.com/wli/control/dynamicProperties\">"
            + "<DirectoryName>" + escape(f.getAbsoluteFile().getParent()) + "</DirectoryName>"
            + "<FileMask>" + escape(f.getName()) + "</FileMask></FileControlProperties>";
        return XmlObject.Factory.parse(xml);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }
}
