/*
 * Stand-in for the AS400JDBCConnectionPool of IBM's Toolbox for Java: DB2 for i is handed on to
 * H2 in DB2 mode, one in-memory database per server name, with the first library as the default
 * schema, pooled by H2's JdbcConnectionPool.
 */
package com.ibm.as400.access;

import java.sql.Connection;
import java.sql.SQLException;

import org.h2.jdbcx.JdbcConnectionPool;

public class AS400JDBCConnectionPool {

    private JdbcConnectionPool pool;

    public AS400JDBCConnectionPool(AS400JDBCConnectionPoolDataSource pDataSource) {
        String library_ = pDataSource.getLibraries() == null ? "" : pDataSource.getLibraries().split(",")[0].trim();
        String url_ = "jdbc:h2:mem:" + pDataSource.getServerName() + ";MODE=DB2;DB_CLOSE_DELAY=-1";
        if (!library_.equals("")) {
            url_ += ";INIT=CREATE SCHEMA IF NOT EXISTS " + library_ + "\\;SET SCHEMA " + library_;
        }
        pool = JdbcConnectionPool.create(url_, pDataSource.getUser(), pDataSource.getPassword());
    }

    /**
     * Una conexion del pool; al cerrarla vuelve al pool.
     */
    public Connection getConnection() throws ConnectionPoolException {
        try {
            return pool.getConnection();
        } catch (SQLException e) {
            throw new ConnectionPoolException(e);
        }
    }

    /**
     * Abre pNumConn conexiones y las deja libres en el pool.
     */
    public void fill(int pNumConn) throws ConnectionPoolException {
        Connection[] opened_ = new Connection[pNumConn];
        try {
            for (int i = 0; i < pNumConn; i++) {
                opened_[i] = getConnection();
            }
            for (int i = 0; i < pNumConn; i++) {
                opened_[i].close();
            }
        } catch (SQLException e) {
            throw new ConnectionPoolException(e);
        }
    }

    public void close() {
        pool.dispose();
    }
}
