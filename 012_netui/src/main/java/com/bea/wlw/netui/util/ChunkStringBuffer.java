/*
 * Wraps a StringBuilder so that tag code can chain appends and then read back the text or its
 * length.
 */
package com.bea.wlw.netui.util;

/**
 * Unsynchronized text buffer used by the tags to build their markup.
 */
public class ChunkStringBuffer
{
    private final StringBuilder _buf;

    public ChunkStringBuffer() { _buf = new StringBuilder(); }
    /**
     * size is only the starting capacity, not a length; the buffer still starts empty.
     */
    public ChunkStringBuffer(int size) { _buf = new StringBuilder(size); }
    public ChunkStringBuffer(String s) { _buf = new StringBuilder(s); }

    /**
     * Each append returns this so calls can be chained; StringBuilder writes a null String or
     * Object as "null".
     */
    public ChunkStringBuffer append(String s) { _buf.append(s); return this; }
    public ChunkStringBuffer append(Object o) { _buf.append(o); return this; }
    public ChunkStringBuffer append(char c) { _buf.append(c); return this; }
    public ChunkStringBuffer append(int i) { _buf.append(i); return this; }
    public ChunkStringBuffer append(long l) { _buf.append(l); return this; }
    public ChunkStringBuffer append(boolean b) { _buf.append(b); return this; }

    public int length() { return _buf.length(); }

    public String toString() { return _buf.toString(); }
}
