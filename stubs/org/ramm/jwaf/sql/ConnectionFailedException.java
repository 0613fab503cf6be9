/*
 * Stand-in for the ConnectionFailedException of the org.ramm.jwaf framework, which no registry
 * serves: a connection or pool could not be had.
 */
package org.ramm.jwaf.sql;

public class ConnectionFailedException extends Exception {

    public ConnectionFailedException(Throwable pCause) {
        super(pCause);
    }
}
