/*
 * Stand-in for the PoolFactory of the org.ramm.jwaf pool manager, which no registry serves:
 * gives the pool of a prefix, made once by the factory that db.properties names.
 */
package org.ramm.jwaf.patterns.poolmanager;

import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.ramm.jwaf.sql.ConnectionFailedException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import com.selsavik.utils.locator.ResourceLocator;

/**
 * Cada pool se configura en db.properties bajo su prefijo; el prefijo null es el pool por
 * defecto, cuyas claves no llevan prefijo. Las claves factory y loader nombran las clases que
 * crean el pool y leen su configuracion.
 */
public class PoolFactory {

    private static Hashtable pools = new Hashtable();

    public static String getPoolPrefix(String pPrefix) {
        return pPrefix == null ? "" : pPrefix + ".";
    }

    /**
     * Valor de una clave del pool en db.properties, o null si no esta.
     */
    static String getSetting(String pPrefix, String pKey) throws FailedLocatingPropertiesFileException {
        ResourceBundle db_ = ResourceLocator.get("db");
        String key_ = getPoolPrefix(pPrefix) + pKey;
        return db_.containsKey(key_) ? db_.getString(key_) : null;
    }

    public static ConnectionConfig getConfig(String pPrefix)
        throws MissingResourceException, FailedLocatingPropertiesFileException {
        String loader_ = getSetting(pPrefix, "loader");
        try {
            DefaultConnectionConfigLoader configLoader_ = loader_ == null
                ? new DefaultConnectionConfigLoader()
                : (DefaultConnectionConfigLoader) Class.forName(loader_).newInstance();
            return configLoader_.getConfig(pPrefix);
        } catch (ReflectiveOperationException e) {
            throw new MissingResourceException(e.toString(), loader_, "loader");
        }
    }

    public static synchronized ConnectionPool getPool(String pPrefix) throws ConnectionFailedException {
        String key_ = getPoolPrefix(pPrefix);
        ConnectionPool pool_ = (ConnectionPool) pools.get(key_);
        if (pool_ == null) {
            try {
                String factory_ = getSetting(pPrefix, "factory");
                BasicConnectionPoolFactory poolFactory_ = factory_ == null
                    ? new BasicConnectionPoolFactory()
                    : (BasicConnectionPoolFactory) Class.forName(factory_).newInstance();
                pool_ = poolFactory_.createPool(pPrefix);
            } catch (ConnectionFailedException e) {
                throw e;
            } catch (Exception e) {
                // Incluye una clave que falta en db.properties (MissingResourceException)
                throw new ConnectionFailedException(e);
            }
            pools.put(key_, pool_);
        }
        return pool_;
    }
}
