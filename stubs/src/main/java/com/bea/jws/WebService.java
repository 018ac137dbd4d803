// Stand-in for the host server's JWS API marker interface com.bea.jws.WebService, implemented by
// web service classes.
package com.bea.jws;

public interface WebService {
}
