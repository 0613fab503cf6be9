package com.selsavik.as400.pool;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import org.ramm.jwaf.patterns.poolmanager.BasicConnectionPoolFactory;
import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;
import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;

/**
 * Factory de pools AS400PooByDataSource
 */

public class AS400PoolByDataSourceFactory 
	extends BasicConnectionPoolFactory {
                         
    /**
     * Crea un AS400PooByDataSource.
     * La configuracion es recuperado para el prefix con el que se invoca esta factoria.
     * Con esta Configuracion se crea el pool con el que se proveera las conexiones
     * @param pPrefix Prefix con el cual se va a configurar todo lo relacionado con el pool
     * @throws ConnectionFailedException Si no se puede cargar la configuracion
     * @return El pool configurado
     */
    protected ConnectionPool createPool(String pPrefix) 
      throws ConnectionFailedException {
        // The pooled provider uses the DataSource found by JNDI, so no connections are created
        // here.
        AS400PooByDataSource provider_ = new AS400PooByDataSource();
        ConnectionConfig config_;
        try {
           // Configuration failures, including NumberFormatException, are turned into
           // ConnectionFailedException.
           config_ = PoolFactory.getConfig(pPrefix);
           // The JNDI lookup is deferred to the first getConnection, so a wrong data source name
           // is not detected here.
           provider_.setConfig(config_);
        } 
        catch (FailedLocatingPropertiesFileException e) {
          throw new ConnectionFailedException(e);
        }
        catch (NumberFormatException e) {
          throw new ConnectionFailedException(e);
        }
        return provider_;
    }
}
