// Stand-in for the process server's document store: a stored document could not be read or written.
package com.bea.wli.store;

public class DocumentStoreException extends Exception {
    public DocumentStoreException(String message) {
        super(message);
    }
}
