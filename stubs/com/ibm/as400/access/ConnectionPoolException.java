/*
 * Stand-in for the ConnectionPoolException of IBM's Toolbox for Java.
 */
package com.ibm.as400.access;

public class ConnectionPoolException extends Exception {

    public ConnectionPoolException(Throwable pCause) {
        super(pCause);
    }
}
