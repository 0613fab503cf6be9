package com.selsavik.as400.pool;

import java.util.MissingResourceException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import com.selsavik.utils.locator.ResourceLocator;
import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;
import org.ramm.jwaf.patterns.poolmanager.DefaultConnectionConfigLoader;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;

/**
  * Configuration loader for a connection pool.
  */

public class AS400DirectPoolConfigLoader
 	extends DefaultConnectionConfigLoader {
    /**
     * Each key is appended to the pool prefix from PoolFactory.getPoolPrefix and read from the
     * "db" resource.
     */
    public final static String SERVER_NAME	= "as400.server_name";
    public final static String DRIVER 			= "as400.driver";
    public final static String LIBRARY			= "as400.library";
    public final static String DBNAME 			= "as400.dbname";
    public final static String PROMPT 			= "as400.prompt";

 /**
  *	Genera una configuracion de Pool leyendo del properties la
  * configuracion base y la propia del AS400.
  *
  * @return Un objecto ConnectionConfig para el proveedor
	* @throws MissingResourceException En caso de no encontrar al resource
	*/ 
	public ConnectionConfig getConfig(String pPrefix)
		throws MissingResourceException, FailedLocatingPropertiesFileException {
    AS400DirectPoolConfig asConfig_ = new AS400DirectPoolConfig();
    // The base settings are loaded into the AS400 subclass instance, so the returned object also
    // passes the cast in AS400DirectPool.getConfigExt.
    super.loadConfig(pPrefix, asConfig_);
    this.loadAS400Config(pPrefix, asConfig_);
    return asConfig_;
  }
  
 /**
  *	Carga una configuracion para el AS400 complementando la informacion
  *  de la configuracion base
  */ 
	private void loadAS400Config(String pPrefix, AS400DirectPoolConfig asConfig_)
		throws MissingResourceException, FailedLocatingPropertiesFileException {
    // All five keys are read in turn. An exception on any one propagates and no config is
    // returned.
    asConfig_.setServerName(ResourceLocator.get("db").
           getString(PoolFactory.getPoolPrefix(pPrefix)+ SERVER_NAME));
    asConfig_.setDriverName(ResourceLocator.get("db").
           getString(PoolFactory.getPoolPrefix(pPrefix)+ DRIVER));
    asConfig_.setLibrary(ResourceLocator.get("db").
           getString(PoolFactory.getPoolPrefix(pPrefix)+ LIBRARY));
    asConfig_.setDbName(ResourceLocator.get("db").
           getString(PoolFactory.getPoolPrefix(pPrefix)+ DBNAME));
    asConfig_.setPrompt(ResourceLocator.get("db").
           getString(PoolFactory.getPoolPrefix(pPrefix)+ PROMPT));
  }
}
