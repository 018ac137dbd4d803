// Stand-in for the host server's template code generator. A generator lists its outputs; each
// output names a template (a resource, found beside the generator's class when relative) and
// the file to write. A template is text in which @name is replaced by the String the
// generator's public no-argument method name() returns or, if there is no such method, by the
// production rule of that name, itself parsed. Rules are defined in the template (or in the
// output's extra templates) between the lines "@start rule: name" and "@end rule: name"; the
// text outside rules is the output's body. "@@" gives a single "@".
package weblogic.utils.compiler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import weblogic.utils.Getopt2;

public abstract class CodeGenerator {
  /** Characters that end a production name unless a generator passes its own. */
  public static final String DEFAULT_NON_WORD_CHARS = " \t\r\n\"'.,;:()[]{}<>=+-*/@";

  private Output current;
  private Map rules;

  public CodeGenerator() {
  }

  public CodeGenerator(Getopt2 opts) {
  }

  /** The directory outputs without an absolute file name are written under. */
  public abstract String getRootDirectoryName();

  protected abstract Enumeration outputs(Object[] args) throws Exception;

  protected void prepare(Output output) throws Exception {
  }

  protected void cleanup() throws Exception {
  }

  public String parse(String text) throws CodeGenerationException {
    return parse(text, DEFAULT_NON_WORD_CHARS);
  }

  /**
   * Generates every output and returns the files written, relative to the root directory when
   * under it.
   */
  public String[] generate() throws Exception {
    return generate(null);
  }

  public String[] generate(Object[] args) throws Exception {
    List files = new ArrayList();
    Enumeration e = outputs(args);
    String root = new File(getRootDirectoryName()).getAbsolutePath();
    while (e.hasMoreElements()) {
      Output o = (Output) e.nextElement();
      current = o;
      rules = new HashMap();
      try {
        prepare(o);
        // The rules of the output's own template win over those of its extra templates.
        for (int i = 0; i < o.extraTemplates.size(); i++) loadTemplate((String) o.extraTemplates.get(i));
        String body = loadTemplate(o.getTemplate());
        String text = parse(body);
        File f = targetFile(o.getOutputFile(), o.getPackage());
        f.getParentFile().mkdirs();
        PrintWriter pw = makeOutputStream(f);
        try {
          pw.print(text);
        } finally {
          pw.close();
        }
        String path = f.getAbsolutePath();
        files.add(path.startsWith(root + File.separator) ? path.substring(root.length() + 1) : path);
      } finally {
        cleanup();
        current = null;
      }
    }
    return (String[]) files.toArray(new String[files.size()]);
  }

  /** The file of an output: its name as given if absolute, else under the root and the package's directories. */
  protected File targetFile(String fileName, String packageName) {
    File f = new File(fileName);
    if (f.isAbsolute()) return f;
    File dir = new File(getRootDirectoryName());
    if (packageName != null && packageName.length() > 0) dir = new File(dir, packageName.replace('.', File.separatorChar));
    return new File(dir, fileName);
  }

  protected PrintWriter makeOutputStream(File file) throws IOException {
    return new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
  }

  /** A writer for Java sources; lines are written as the templates indent them. */
  protected PrintWriter makeIndentingOutputStream(File file) throws IOException {
    return new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
  }

  /** The text of a production rule of the current output's templates. */
  public String getProductionRule(String name) throws CodeGenerationException {
    String r = rules == null ? null : (String) rules.get(name);
    if (r == null) throw new CodeGenerationException("No production rule " + name);
    return r;
  }

  /** Replaces each @name of the text; a name ends at a character of nonWordChars. */
  public String parse(String text, String nonWordChars) throws CodeGenerationException {
    StringBuffer sb = new StringBuffer();
    int i = 0;
    while (i < text.length()) {
      char c = text.charAt(i);
      if (c != '@') {
        sb.append(c);
        i++;
        continue;
      }
      if (i + 1 < text.length() && text.charAt(i + 1) == '@') {
        sb.append('@');
        i += 2;
        continue;
      }
      int j = i + 1;
      while (j < text.length() && nonWordChars.indexOf(text.charAt(j)) < 0 && text.charAt(j) != '@') j++;
      String name = text.substring(i + 1, j);
      if (name.length() == 0) {
        sb.append('@');
        i++;
        continue;
      }
      sb.append(production(name));
      i = j;
    }
    return sb.toString();
  }

  private String production(String name) throws CodeGenerationException {
    Method m = null;
    try {
      m = getClass().getMethod(name, new Class[0]);
    } catch (NoSuchMethodException e) {
      // not a method: a rule of the template
    }
    if (m != null) {
      try {
        Object v = m.invoke(this, new Object[0]);
        return v == null ? "" : v.toString();
      } catch (InvocationTargetException e) {
        Throwable t = e.getTargetException();
        if (t instanceof CodeGenerationException) throw (CodeGenerationException) t;
        throw new CodeGenerationException("Production " + name + " failed: " + t, t);
      } catch (IllegalAccessException e) {
        throw new CodeGenerationException("Production " + name + " is not accessible", e);
      }
    }
    return parse(getProductionRule(name));
  }

  /** Reads a template, keeps its rules and returns its body. */
  private String loadTemplate(String name) throws CodeGenerationException {
    if (name == null || name.length() == 0) return "";
    InputStream in = null;
    for (Class c = getClass(); in == null && c != null; c = c.getSuperclass()) in = c.getResourceAsStream(name);
    if (in == null && current != null) {
      try {
        in = current.getTemplateStream(name);
      } catch (IOException e) {
        throw new CodeGenerationException("Cannot read template " + name, e);
      }
    }
    if (in == null) throw new CodeGenerationException("Template " + name + " not found");
    String text;
    try {
      Reader r = new InputStreamReader(in, "UTF-8");
      StringBuffer sb = new StringBuffer();
      char[] buf = new char[4096];
      for (int n; (n = r.read(buf)) > 0; ) sb.append(buf, 0, n);
      r.close();
      text = sb.toString();
    } catch (IOException e) {
      throw new CodeGenerationException("Cannot read template " + name, e);
    }
    StringBuffer body = new StringBuffer();
    String[] lines = text.split("\r?\n", -1);
    String rule = null;
    StringBuffer ruleText = null;
    for (int i = 0; i < lines.length; i++) {
      String l = lines[i];
      String t = l.trim();
      if (rule == null && t.startsWith("@start rule:")) {
        rule = t.substring("@start rule:".length()).trim();
        ruleText = new StringBuffer();
      } else if (rule != null && t.startsWith("@end rule:")) {
        rules.put(rule, ruleText.toString());
        rule = null;
      } else if (rule != null) {
        ruleText.append(l).append('\n');
      } else {
        body.append(l);
        if (i < lines.length - 1) body.append('\n');
      }
    }
    if (rule != null) throw new CodeGenerationException("Rule " + rule + " of template " + name + " has no end");
    return body.toString();
  }

  protected Output getCurrentOutput() {
    return current;
  }

  /** One file to generate: its template, extra templates, package and file name. */
  public static class Output {
    private String outputFile;
    private String template;
    private String packageName;
    final List extraTemplates = new ArrayList();

    public Output() {
    }

    public Output(String outputFile, String template, String packageName) {
      this.outputFile = outputFile;
      this.template = template;
      this.packageName = packageName;
    }

    public String getOutputFile() {
      return outputFile;
    }

    public void setOutputFile(String outputFile) {
      this.outputFile = outputFile;
    }

    public String getTemplate() {
      return template;
    }

    public void setTemplate(String template) {
      this.template = template;
    }

    public String getPackage() {
      return packageName;
    }

    public void setPackage(String packageName) {
      this.packageName = packageName;
    }

    public void addExtraTemplate(String template) {
      extraTemplates.add(template);
    }

    /** The template's text, found beside the output's class (or a superclass) when relative; null if none. */
    public InputStream getTemplateStream(String template) throws IOException {
      InputStream in = null;
      for (Class c = getClass(); in == null && c != null; c = c.getSuperclass()) in = c.getResourceAsStream(template);
      return in;
    }
  }
}
