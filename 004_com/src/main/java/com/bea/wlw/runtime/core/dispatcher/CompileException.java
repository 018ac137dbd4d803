/*
 * Exception that keeps a compiler's raw output, the compiled file's path and the compiler's
 * temporary directory, and rewrites that output so it names the source file rather than the full
 * path.
 */
package com.bea.wlw.runtime.core.dispatcher;

public class CompileException extends Exception {

  private String _fileName;
  private String _output;
  private String _tempDir;

  public CompileException(String msg, String fileName, String output, String tempDir) {
    super(msg);
    _fileName = fileName;
    _output = output;
    _tempDir = tempDir;
  }

  public String getCompilerOutput() {
    // Takes the text after the last '/' and drops its last five characters, so '/tmp/x/Foo.java'
    // gives 'Foo.jws'. Every occurrence of the full path in the output is then replaced by that
    // name.
    String jwsName = _fileName.substring(_fileName.lastIndexOf('/') + 1,
        _fileName.length() - 5) + ".jws";
    StringBuffer sb = new StringBuffer(_output.length());
    int start = 0;
    int index;
    while ((index = _output.indexOf(_fileName, start)) >= 0) {
      sb.append(_output.substring(start, index));
      sb.append(jwsName);
      start = index + _fileName.length();
    }
    sb.append(_output.substring(start, _output.length()));
    sb.append("\nCompiler temporary directory: " + _tempDir + "\n");
    return sb.toString();
  }
}
