/*
 * Checks a pool that hands out connections from a data source looked up by a JNDI name. The lookup
 * must fail while nothing is bound and succeed once an in-memory H2 data source is bound under
 * jdbc/visaweb.
 */
package com.selsavik.as400.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;
import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;

public class AS400PooByDataSourceTest {

    @Test
    public void givesConnectionsOfTheBoundDataSource() throws Exception {
        ConnectionPool pool_ = PoolFactory.getPool("websphere");
        try {
            pool_.getConnection();
            fail("unbound data source gave a connection");
        } catch (ConnectionFailedException e) {
        }
        // Lo que haria el administrador del servidor
        Hashtable env_ = new Hashtable();
        // The bind goes through an initial context built with this factory class, and the pool's
        // later lookup is expected to find the data source there.
        env_.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        JdbcDataSource ds_ = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes.
        ds_.setURL("jdbc:h2:mem:servidor;DB_CLOSE_DELAY=-1");
        new InitialContext(env_).bind("jdbc/visaweb", ds_);

        Connection conn_ = pool_.getConnection();
        // The connection reports the bound data source's URL without the option after the
        // semicolon.
        assertEquals("jdbc:h2:mem:servidor", conn_.getMetaData().getURL());
        pool_.returnConnection(conn_);
    }
}
