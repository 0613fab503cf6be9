/*
 * Stand-in for the BasicConnectionPoolFactory of the org.ramm.jwaf pool manager, which no
 * registry serves: makes the pool of a prefix from its configuration.
 */
package org.ramm.jwaf.patterns.poolmanager;

import org.ramm.jwaf.sql.ConnectionFailedException;

public class BasicConnectionPoolFactory {

    protected ConnectionPool createPool(String pPrefix) throws ConnectionFailedException {
        BasicConnectionPool pool_ = new BasicConnectionPool();
        try {
            pool_.setConfig(PoolFactory.getConfig(pPrefix));
        } catch (Exception e) {
            throw new ConnectionFailedException(e);
        }
        return pool_;
    }
}
