package com.bea.wlw.runtime.core.bean.codegen;

import java.io.IOException;
import java.io.Writer;

/**
 * Writer that re-indents XML text as it streams. Indentation grows by indentLevel spaces per open
 * start tag and shrinks at each "</". Existing leading blanks and tabs on each line are dropped.
 */
public class XMLIndentingWriter extends Writer {
    // *******************************************************
    // Members
    // *******************************************************
    protected Writer out;
    protected int indentLevel;
    private boolean needIndent = true;
    private boolean pendingLt = false;
    protected int depth = 0;

    // *******************************************************
    // Constructor and Construction Initialization
    // *******************************************************
    public XMLIndentingWriter(Writer delegate) {
        // The default indent can be overridden with the weblogic.codegen.indentLevel system
        // property; otherwise it is 4.
        this(delegate, Integer.getInteger
            ("weblogic.codegen.indentLevel", 4).intValue());
    }

    // *******************************************************
    // Constructor and Construction Initialization
    // *******************************************************
    public XMLIndentingWriter(Writer delegate, int indentLevel) {
        this.out = delegate;
        this.indentLevel = indentLevel;
    }

    // *******************************************************
    // Writer Implementation
    // *******************************************************
    public void write(char[] cbuf, int off, int len) throws IOException {
        if (off < 0 || (off + len > cbuf.length)) {
            throw new ArrayIndexOutOfBoundsException();
        }

        // Trim initial leading blanks
        int lim = off + len;
        // The test reads cbuf[off] while off advances, so only the run of spaces at the start of
        // this chunk is removed, and only when the chunk starts a new line.
        for (int i = off; i < lim && needIndent && cbuf[off] == ' '; i++) {
            off++;
            len--;
        }
        for (int i = off; i < (off + len); i++) {
            char c = cbuf[i];
            if (pendingLt) {
                pendingLt = false;
                if (c == '/') {
                    decrDepth();
                } else if (c != '!' && c != '?') {
                    incrDepth();
                }
            }
            // The depth is lowered before the line is indented, so a closing tag lines up with its
            // opening tag. The look-ahead reads the next char, which may arrive in the next chunk.
            if (c == '<' && i + 1 < off + len && cbuf[i + 1] == '/') {
                decrDepth();
            }
            // Skip blanks and tabs at the start of a line
            if ((c == ' ' || c == '\t') && needIndent) {
                continue;
            }
            if (needIndent) {
                indent();
            }
            out.write(c);
            // Indentation is deferred until the next non-blank character, so blank trailing lines
            // get no padding.
            if (c == '\n') {
                // We've just finished writing a newline character
                needIndent = true;
            }
            // Increment the depth for start tags
            // and not for end tags or decls like <? or <!
            if (c == '<') {
                // Self-closing tags like <a/> still raise the depth, because only the character
                // right after '<' is checked.
                if (i + 1 == off + len) {
                    pendingLt = true;
                } else if (cbuf[i + 1] != '/' &&
                    cbuf[i + 1] != '!' &&
                    cbuf[i + 1] != '?') {
                    incrDepth();
                }
            }
        }
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void close() throws IOException {
        out.close();
    }

    // *******************************************************
    // Private Methods 
    // *******************************************************
    private void indent() throws IOException {
        for (int i = 0; i < depth; i++) {
            out.write(' ');
        }
        needIndent = false;
    }

    private void incrDepth() {
        depth += indentLevel;
    }

    private void decrDepth() {
        // Clamped at 0, so an extra closing tag cannot cause negative indentation.
        depth -= indentLevel;
        if (depth < 0) {
            depth = 0;
        }
    }
}
