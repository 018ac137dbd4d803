/*
 * Builds dispatch metadata for a file whose primary class is a JCS implementation, creating a
 * JcsDispClass for that primary class. Setting a service type always throws, so such a file cannot
 * be set up as a top-level service for direct invocation.
 */
package com.bea.wlw.runtime.jcs.dispatcher;

import com.bea.wlw.runtime.core.dispatcher.DispClass;
import com.bea.wlw.runtime.core.dispatcher.DispFile;
import com.bea.wlw.runtime.core.dispatcher.DispResources;
import com.bea.wlw.runtime.core.dispatcher.DispUnit;
import com.bea.wlw.runtime.core.dispatcher.LoadContext;
import com.bea.wlw.runtime.core.metadata.AnnotatedClassV2;
import com.bea.wlw.runtime.core.util.InternalLogger;
import com.bea.wlw.util.Logger;

public class JcsDispFile extends DispFile {
  private static final Logger _log = new InternalLogger(JcsDispFile.class.getName());


  public JcsDispFile(LoadContext f, DispUnit unit) throws Exception {
    super(f, unit);
  }

  public DispClass createPrimaryDispClass(LoadContext ctx, DispFile file,
					  Class theClass, AnnotatedClassV2 anno) {
    return new JcsDispClass(ctx, file, theClass, anno);
  }
  
  protected void setServiceType(LoadContext ctx,
				DispResources dispResources,
				DispClass theClass)
  {
    // Unconditional: every call fails with this unchecked exception, whatever the arguments.
    throw new RuntimeException("No support for direction invocation of top-level JCS");
  }
}
