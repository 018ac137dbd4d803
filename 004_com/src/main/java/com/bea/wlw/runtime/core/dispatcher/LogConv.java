/*
 * Tracks one conversation log: its creation time, a finished flag that can only be set, never
 * cleared, and a list handed to callers as the live field, not a copy.
 */
package com.bea.wlw.runtime.core.dispatcher;

import java.util.ArrayList;

/**
 * Conversation log.
 */
public class LogConv {
    public boolean isFinished() {
        return _isFinished;
    }

    public void setFinished() {
        _isFinished = true;
    }

    public ArrayList getLogInfo() {
        return _info;
    }

    public long getCreationTime() {
        return _creationTime;
    }

    long _creationTime = System.currentTimeMillis();
    boolean _isFinished;
    ArrayList _info = new ArrayList();
}
