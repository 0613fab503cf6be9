/*
 * Stand-in for the ConnectionPool contract of the org.ramm.jwaf pool manager, which no registry
 * serves.
 */
package org.ramm.jwaf.patterns.poolmanager;

import java.sql.Connection;

import org.ramm.jwaf.sql.ConnectionFailedException;

public interface ConnectionPool {

    ConnectionConfig getConfig();

    Connection getConnection() throws ConnectionFailedException;

    void returnConnection(Connection pConnection) throws ConnectionFailedException;

    void closePool() throws ConnectionFailedException;

    void fill(int pNumConn) throws ConnectionFailedException;
}
