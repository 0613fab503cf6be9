/*
 * Stand-in for the DefaultConnectionConfigLoader of the org.ramm.jwaf pool manager, which no
 * registry serves: reads a pool's settings from db.properties.
 */
package org.ramm.jwaf.patterns.poolmanager;

import java.util.MissingResourceException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;

/**
 * Claves del pool, tras el prefijo de PoolFactory.getPoolPrefix: url, driver, user, password y
 * datasource. Una clave ausente queda en null.
 */
public class DefaultConnectionConfigLoader {

    public ConnectionConfig getConfig(String pPrefix)
        throws MissingResourceException, FailedLocatingPropertiesFileException {
        ConnectionConfig config_ = new ConnectionConfig();
        loadConfig(pPrefix, config_);
        return config_;
    }

    protected void loadConfig(String pPrefix, ConnectionConfig pConfig)
        throws MissingResourceException, FailedLocatingPropertiesFileException {
        pConfig.setUrl(PoolFactory.getSetting(pPrefix, "url"));
        pConfig.setDriver(PoolFactory.getSetting(pPrefix, "driver"));
        pConfig.setUserName(PoolFactory.getSetting(pPrefix, "user"));
        pConfig.setPassword(PoolFactory.getSetting(pPrefix, "password"));
        pConfig.setDataSource(PoolFactory.getSetting(pPrefix, "datasource"));
    }
}
