// Stand-in for the host server's template code generator: an error while generating code.
package weblogic.utils.compiler;

public class CodeGenerationException extends Exception {
  public CodeGenerationException(String msg) {
    super(msg);
  }

  public CodeGenerationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
