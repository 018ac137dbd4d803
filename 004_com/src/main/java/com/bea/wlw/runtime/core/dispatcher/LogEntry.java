/*
 * Holds one conversation log line: a title, its text and an error flag. None of these can change
 * after construction. It also holds the wall-clock time in milliseconds, read once in the
 * constructor.
 */
package com.bea.wlw.runtime.core.dispatcher;

/**
 * Represents a single entry in the conversation log.
 */
public class LogEntry {
    public LogEntry(String title, String entry, boolean isError) {
        _title = title;
        _entry = entry;
        _isError = isError;
        _time = System.currentTimeMillis();
    }
    
    public String getTitle() {
        return _title;
    }
    
    public String getEntry() {
        return _entry;
    }
    
    public long getTime() {
        return _time;
    }
    
    public boolean isError() {
        return _isError;
    }
    

    private String _title;
    private String _entry;
    private boolean _isError;
    private long _time;
}
