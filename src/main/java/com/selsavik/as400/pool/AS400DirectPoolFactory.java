package com.selsavik.as400.pool;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import org.ramm.jwaf.patterns.poolmanager.BasicConnectionPoolFactory;
import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;
import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;

/**
 * Factory de pools AS400DirectPool
 */

public class AS400DirectPoolFactory 
	extends BasicConnectionPoolFactory {
                         
    /**
     * Crea un AS400DirectPool.
     * La configuracion es recuperado para el prefix con el que se invoca esta factoria.
     * Con esta Configuracion se crea el pool con el que se proveera las conexiones
     * @param pPrefix Prefix con el cual se va a configurar todo lo relacionado con el pool
     * @throws ConnectionFailedException Si no se puede cargar la configuracion
     * @return El pool configurado
     */
    protected ConnectionPool createPool(String pPrefix) 
      throws ConnectionFailedException {
        AS400DirectPool provider_ = new AS400DirectPool();
        ConnectionConfig config_;
        try {
           // FailedLocatingPropertiesFileException and NumberFormatException become
           // ConnectionFailedException, the only checked failure callers of createPool see.
           config_ = PoolFactory.getConfig(pPrefix);
           // setConfig clears any pool, and the AS400 pool is built lazily on first use. A
           // reachable server is not checked here.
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
