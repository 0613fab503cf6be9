/*
 * Checks pools that PoolFactory builds by name from the db settings, and a failure when a pool's
 * settings lack a key. The first test takes one pool through its whole life: take, return, fill,
 * count sessions and close.
 */
package com.selsavik.as400.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;
import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;

import com.selsavik.Settings;

public class AS400DirectPoolTest {

    @Test
    public void givesConnectionsOnTheConfiguredLibrary() throws Exception {
        ConnectionPool pool_ = PoolFactory.getPool("iseries");
        Connection conn_ = pool_.getConnection();
        Statement st_ = conn_.createStatement();
        st_.execute("CREATE TABLE CLIENTE (ID INTEGER, NOMBRE VARCHAR(20))");
        ResultSet rs_ = st_.executeQuery("SELECT TABLE_SCHEMA FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'CLIENTE'");
        rs_.next();
        // The table is created without a schema, so it lands in the connection's default schema,
        // which this pool is expected to set to VISAWEB.
        assertEquals("VISAWEB", rs_.getString(1));
        pool_.returnConnection(conn_);
        // Returning null must pass without an exception.
        pool_.returnConnection(null);

        pool_.fill(3);
        conn_ = pool_.getConnection();
        rs_ = conn_.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        rs_.next();
        // After fill(3) and one getConnection, exactly three sessions are open, so the connection
        // taken counts among the filled ones.
        assertEquals(3, rs_.getInt(1));
        pool_.returnConnection(conn_);

        pool_.closePool();
        try {
            // Once closed, the pool refuses connections with ConnectionFailedException.
            pool_.getConnection();
            fail("closed pool gave a connection");
        } catch (ConnectionFailedException e) {
        }
    }

    @Test(expected = ConnectionFailedException.class)
    public void missingAs400KeyFailsGetPool() throws Exception {
        // Swaps in the dbtest bundle, whose broken pool lacks a key that the pool needs, so
        // getPool throws.
        Settings.use("db", "dbtest");
        PoolFactory.getPool("broken");
    }
}
