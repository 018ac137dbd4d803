/*
 * Records timing rows in memory and appends them as comma-separated lines to a file on flush. A
 * caller calls newRow before adding cells, since cells go into the last row; mark adds the
 * milliseconds since the previous newRow, mark or resetLastMark. Writers are cached in a static
 * map by file name and shared by every Timer using that file, and a header of column names is
 * written only when the file is first created.
 */
package com.bea.wlw.runtime.core.util;

import com.bea.wlw.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Timer {
  private static final Logger _log = new InternalLogger(Timer.class.getName());

  public Timer(String outputFileName, String[] colnames) {
    for (int i=0; i < colnames.length; i++) {
      _columnNames.add(colnames[i]);
    }
    _outputFileName = outputFileName;
    _events = new ArrayList();
  }

  public final void newRow() {
    _events.add(new ArrayList());
    _lastMark = System.currentTimeMillis();
  }

  public final void addCell(int value) {
    addCell((long)value);
  }

  public final void addCell(long value) {
    addCell(new Long(value));
  }

  public final void addCell(Object value) {
    // With no row yet, get(-1) throws IndexOutOfBoundsException.
    List row = (List) _events.get(_events.size() - 1);
    row.add(value);
  }

  public final void mark() {
    long now = System.currentTimeMillis();
    // For example, newRow at 1000 and marks at 1250 and 1300 add cells 250 and 50.
    addCell(now - _lastMark);
    _lastMark = now;
  }

  public final void resetLastMark() {
    _lastMark = System.currentTimeMillis();
  }

  public void flush() {
    PrintWriter writer = getWriter(this);
    // When the file could not be opened, rows stay buffered for the next flush.
    if (writer == null) {
      return;
    }
    // Locking the shared writer keeps rows from Timers that write the same file from interleaving.
    synchronized (writer) {
      for (Iterator rows = _events.iterator(); rows.hasNext();) {
        List row = (List) rows.next();
        int i = 0;
        for (Iterator it = row.iterator(); it.hasNext(); i++) {
          Object cell = it.next();
          writer.print(cell);
          if ((i+1) < row.size()) { // This is not the last cell.
            writer.print(", ");
          }
        }
        writer.println("");
      }
      writer.flush();
    }
    _events.clear();
  }

  private static synchronized PrintWriter getWriter(Timer s) {
    PrintWriter pw = (PrintWriter) _writers.get(s._outputFileName);
    if (pw == null) {
      pw = initWriter(s._outputFileName, s._columnNames);
      // A failed open stores null, so the next call tries again; the header comes from the first
      // Timer to open the file.
      _writers.put(s._outputFileName, pw);
    }
    return pw;
  }

  private static PrintWriter initWriter(String fileName, List columnNames) {
    PrintWriter writer = null;
    try {
      File f = new File(fileName);
      if (!f.exists()) {
        f.createNewFile();
        writer = new PrintWriter(new FileWriter(f));
        int ctr = 0;
        for (Iterator i = columnNames.iterator(); i.hasNext();) {
          String col = (String) i.next();
          writer.print(col);
          if ((++ctr) < columnNames.size()) {
            writer.print(", ");
          }
        }
        writer.println("");
      } else {
        writer = new PrintWriter(new FileWriter(f, true));
      }
      writer.flush();
    } catch (IOException ioe) {
      if (_log.isErrorEnabled()) {
        String msg = Wiki.wikiToPlainText(
          MessageFormat.format("an error occurred opening the stats file {0}",
                                   new Object[] {fileName}));
        _log.error(msg, ioe);
      }
    }
    return writer;
  }

  private List _columnNames = new ArrayList();
  private List _events; // holds lists of events.
  private String _outputFileName;
  private long _lastMark;

  private static HashMap _writers = new HashMap(); // fileNames mapped to PrintWriters
}
