// Stand-in for the process server's raw-data type: the untyped bytes of a file or message, as the file
// control reads and writes them (MFL objects extend it).
package com.bea.data;

import java.io.Serializable;

public class RawData implements Serializable {
    private byte[] _data;

    public RawData(byte[] data) {
        _data = data;
    }

    public byte[] byteValue() {
        return _data;
    }
}
