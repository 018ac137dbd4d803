// Stand-in for the host server's Java compiler front end: compiles sources with the JDK's
// compiler (javax.tools) on this process's class path.
package weblogic.utils.compiler;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import weblogic.utils.Getopt2;

public class CompilerInvoker {
  private String sourcepath;
  private String targetDirectory;
  private boolean wantCompilerErrors;
  private String compilerErrors;

  public CompilerInvoker(Getopt2 opts) {
  }

  public void setSourcepath(String sourcepath) {
    this.sourcepath = sourcepath;
  }

  public void overrideTargetDirectory(String dir) {
    this.targetDirectory = dir;
  }

  public void setWantCompilerErrors(boolean b) {
    this.wantCompilerErrors = b;
  }

  public String getCompilerErrors() {
    return compilerErrors;
  }

  /** Compiles the sources (relative to the source path); an IOException tells of compile errors. */
  public void compile(Collection sources) throws IOException {
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    if (javac == null) throw new IOException("No Java compiler in this runtime");
    List args = new ArrayList();
    String cp = System.getProperty("java.class.path");
    if (sourcepath != null) {
      cp = cp + File.pathSeparator + sourcepath;
      args.add("-sourcepath");
      args.add(sourcepath);
    }
    args.add("-classpath");
    args.add(cp);
    if (targetDirectory != null) {
      args.add("-d");
      args.add(targetDirectory);
    }
    args.add("-nowarn");
    for (Iterator i = sources.iterator(); i.hasNext(); ) {
      File f = new File((String) i.next());
      if (!f.isAbsolute() && sourcepath != null) f = new File(sourcepath, f.getPath());
      args.add(f.getPath());
    }
    StringWriter err = new StringWriter();
    java.io.PrintWriter pw = new java.io.PrintWriter(err);
    int rc = javac.run(null, null, new WriterOutputStream(pw), (String[]) args.toArray(new String[args.size()]));
    pw.flush();
    compilerErrors = wantCompilerErrors ? err.toString() : null;
    if (rc != 0) throw new IOException("Compilation failed:\n" + err);
  }

  private static class WriterOutputStream extends java.io.OutputStream {
    private final java.io.PrintWriter w;

    WriterOutputStream(java.io.PrintWriter w) {
      this.w = w;
    }

    public void write(int b) {
      w.write(b);
    }
  }
}
