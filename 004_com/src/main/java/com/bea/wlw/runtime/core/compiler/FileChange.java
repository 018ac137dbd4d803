/*
 * Records a change to a file on disk as a URI plus a kind code, with fixed answers for the
 * text-edit parts of IFileChange.
 */
package com.bea.wlw.runtime.core.compiler;

import com.bea.compiler.IFileChange;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

public class FileChange implements IFileChange
{

        private URI path;
        /**
         * Kind code stored exactly as the caller passes it; its range is not checked.
         */
        private int type;

        ///////////////////////////////////////////////////////////////////
        //
        // Constructors
        //
        ///////////////////////////////////////////////////////////////////
        
        public FileChange(URI path, int type)
        {
            this.path = path;
            this.type = type;
        }
                     
        ///////////////////////////////////////////////////////////////////
        //
        // Interface Methods
        //
        ///////////////////////////////////////////////////////////////////
        
        public URI getPath()
        {
            return this.path;
        }
        
        public int getType()
        {
            return this.type;
        }

        public boolean isFile()
        {
            return true;
        }

        public Collection getTextChanges()
        {
            // Returns a fresh empty list on each call because this change carries no text edits.
            return new ArrayList();
        }

        public long getBufferVersion()
        {
            // Always -1, consistent with isInMemory reporting that no buffer backs the change.
            return -1;
        }

        public boolean isInMemory()
        {
            return false;
        }
}
