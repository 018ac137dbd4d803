package com.bea.wlw.runtime.core.util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;

/**
 * Returns 0 if a program is listening on the specified port.
 * Returns 1 if not.
 *
 */
public class PortTest {
  public static void main(String[] args) {
    Socket s = null;
    int exitCode = 0;

    if (args.length != 2) {
      System.err.println("Tests if anything is listening to a port.  Returns 0 if yes, 1 if no.");
      System.err.println("Usage: PortTest <hostname> <port>");
      System.exit(1);
    }
    try {
      s = new Socket(args[0], Integer.parseInt(args[1]));
    } catch (ConnectException ce) {
      // Exit 1 for a refused connection. Other failures, such as an unknown host or a
      // non-numeric port, print a trace and also exit 1.
      exitCode = 1;
    } catch (Exception e) {
      exitCode = 1;
      e.printStackTrace();
    } finally {
      // The socket only proves that something accepted; it is closed at once.
      try { if (s != null) { s.close(); } } catch (IOException ie) { ie.printStackTrace(); }
    }
    System.exit(exitCode);
  }
}
