// Stand-in for the host server's unsynchronised string buffer.
package weblogic.utils;

public class UnsyncStringBuffer {
    private final StringBuilder sb;

    public UnsyncStringBuffer() {
        sb = new StringBuilder();
    }

    public UnsyncStringBuffer(int capacity) {
        sb = new StringBuilder(capacity);
    }

    public UnsyncStringBuffer append(String s) {
        sb.append(s);
        return this;
    }

    public UnsyncStringBuffer append(char c) {
        sb.append(c);
        return this;
    }

    public UnsyncStringBuffer append(Object o) {
        sb.append(o);
        return this;
    }

    public int length() {
        return sb.length();
    }

    public char charAt(int i) {
        return sb.charAt(i);
    }

    public void setLength(int n) {
        sb.setLength(n);
    }

    public String toString() {
        return sb.toString();
    }
}
