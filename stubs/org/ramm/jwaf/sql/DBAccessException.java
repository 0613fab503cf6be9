/*
 * Stand-in for the DBAccessException of the org.ramm.jwaf framework, which no registry serves:
 * a statement failed on the database.
 */
package org.ramm.jwaf.sql;

public class DBAccessException extends Exception {

    public DBAccessException(Throwable pCause) {
        super(pCause);
    }
}
