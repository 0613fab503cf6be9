/*
 * Stand-in for the BasicConnectionPool of the org.ramm.jwaf pool manager, which no registry
 * serves: a pool of JDBC connections opened through DriverManager with the pool's settings.
 */
package org.ramm.jwaf.patterns.poolmanager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import org.ramm.jwaf.sql.ConnectionFailedException;

public class BasicConnectionPool implements ConnectionPool {

    private ConnectionConfig config;

    /** Conexiones abiertas y libres. */
    private Vector idle = new Vector();

    public ConnectionConfig getConfig() {
        return config;
    }

    public void setConfig(ConnectionConfig pConfig) {
        config = pConfig;
    }

    public synchronized Connection getConnection() throws ConnectionFailedException {
        if (!idle.isEmpty()) {
            return (Connection) idle.remove(idle.size() - 1);
        }
        try {
            if (config.getDriver() != null) {
                Class.forName(config.getDriver());
            }
            return DriverManager.getConnection(config.getUrl(), config.getUserName(), config.getPassword());
        } catch (Exception e) {
            throw new ConnectionFailedException(e);
        }
    }

    public synchronized void returnConnection(Connection pConnection) throws ConnectionFailedException {
        if (pConnection != null) {
            idle.add(pConnection);
        }
    }

    public synchronized void closePool() throws ConnectionFailedException {
        try {
            while (!idle.isEmpty()) {
                ((Connection) idle.remove(0)).close();
            }
        } catch (SQLException e) {
            throw new ConnectionFailedException(e);
        }
    }

    public synchronized void fill(int pNumConn) throws ConnectionFailedException {
        Connection[] opened_ = new Connection[pNumConn];
        for (int i = 0; i < pNumConn; i++) {
            opened_[i] = getConnection();
        }
        for (int i = 0; i < pNumConn; i++) {
            returnConnection(opened_[i]);
        }
    }
}
