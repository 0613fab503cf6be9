package com.selsavik.as400.pool;

import com.ibm.as400.access.AS400JDBCConnectionPool;
import com.ibm.as400.access.AS400JDBCConnectionPoolDataSource;
import com.ibm.as400.access.ConnectionPoolException;

import java.sql.Connection;
import java.sql.SQLException;

import org.ramm.jwaf.logger.LogWriter;
import org.ramm.jwaf.patterns.poolmanager.BasicConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;
import org.ramm.jwaf.sql.ConnectionFailedException;

/**
 * Proveedor de conexiones JDBC que usa directamente el pool JDBC del AS400.
 */
public class AS400DirectPool extends BasicConnectionPool {

  AS400JDBCConnectionPool pool;

 /**
  *	Obtiene una conexion a la BD desde el pool JDBC del AS400.
  *	@return Una conexion.
  *	@throws ConnectionFailedException En caso algun
  *	problema de conexion.
  */
  public Connection getConnection()
    throws ConnectionFailedException {
    try {
      // getDirectPool's ConnectionFailedException is rethrown as it is. Any other failure is
      // wrapped so callers see only ConnectionFailedException.
      return this.getDirectPool().getConnection();
    } catch (ConnectionFailedException e) {
       throw e;
    }catch (Exception e) {
       throw new ConnectionFailedException(e);
    }
  }

 /************************************************************
  *            Standard Bean setters and getters
  ***********************************************************/

	/**
	 * Returns the getConfigExt.
	 * @return AS400DirectPoolConfig
	 */
	public AS400DirectPoolConfig getConfigExt() {
		// This throws ClassCastException unless the config came from AS400DirectPoolConfigLoader.
		return (AS400DirectPoolConfig) this.getConfig();
	}

	/**
	 * Sets the config and closes and discards the current pool.
	 * @param pConfig The config to set
	 */
	public void setConfig(ConnectionConfig pConfig) {
		super.setConfig(pConfig);
    // Closing and dropping the pool makes the next getDirectPool call build one from the new config.
    if (this.pool != null) this.pool.close();
    this.pool = null;
	}

 /************************************************************
  *            Private 
  ***********************************************************/
  
  private void restart()
    throws ConnectionFailedException {
     pool.close();
     pool = null;
     this.getDirectPool();  
  }
  
 /**
  *  Obtiene el Pool de Connexiones
  */
  public synchronized AS400JDBCConnectionPool getDirectPool()
    throws ConnectionFailedException {
    // The pool is built on first use, so a bad server name or bad credentials show up on the first
    // getConnection or fill, not when the config is set.
    if (pool==null) {
      //Instance da datasource for as400
      AS400JDBCConnectionPoolDataSource dataSource
        = new AS400JDBCConnectionPoolDataSource(
                      getConfigExt().getServerName());
      //reads values from propertie file for the build of data source
      this.setDataSourceConfig(dataSource, 
                               getConfigExt());
      //Instance Connection pool with data Source
      pool = new AS400JDBCConnectionPool(dataSource);
    }
    return pool;
  }

  private void setDataSourceConfig(AS400JDBCConnectionPoolDataSource
                         dataSource, AS400DirectPoolConfig pConfig) {
       dataSource.setUser(pConfig.getUserName());
       dataSource.setPassword(pConfig.getPassword());
       dataSource.setLibraries(pConfig.getLibrary());
       dataSource.setDatabaseName(pConfig.getDbName());
       dataSource.setServerName(pConfig.getServerName());
       // Only "true", in any case, turns prompting on. Null or any other text leaves it off.
       dataSource.setPrompt(Boolean.valueOf(pConfig.getPrompt()).booleanValue());
  }

 /**
  *	Regresa la conexion al pool
  *	@param returned La conexion.
  *	@throws ConnectionFailedException En caso algun
  *	problema de conexion.
  */
  public void returnConnection(Connection returned)
    throws ConnectionFailedException {
    if (returned == null) {
        // A null connection is only logged at severity 2 and otherwise ignored.
        LogWriter.getLog().log(this, 2, "returnConnection: Conn was Null:");
    } else {
      try {
        // For a connection taken from the pool, close hands it back rather than ending the
        // session.
        returned.close();
      }catch (SQLException e) {
        throw new ConnectionFailedException(e);
      }
    }
  }

  /**
   *	Cierra el pool.
   *  @exception ConnectionFailedException Si ocurre algun error
   *  de actualización
   */
  public void closePool()
      throws ConnectionFailedException {
        // If no pool exists yet, one is built here only to be closed.
        this.getDirectPool().close();
    }

 /**
  * Llena el Pool con las conexiones preestablecidas
  * @throws ConnectionFailedException si ocurre algun error
  * @param pNumConn Numero de Conexiones Limite	
  */
  public void fill(int pNumConn)
      throws ConnectionFailedException {
      try {
        // ConnectionPoolException is wrapped so callers handle only ConnectionFailedException.
        this.getDirectPool().fill(pNumConn);
      } catch (ConnectionPoolException e) {
        throw new ConnectionFailedException(e);
      }
  }


 //------------------------------------------------------------------ 
 // Access methods
 //------------------------------------------------------------------ 

  /**
   * toString.
   * @return String containing formatted name/value pairs
   */
  public String toString() { 
    StringBuffer buffer = new StringBuffer();
    buffer.append("[AS400JDBCConnectionPoolProxy:");
    buffer.append(" config: ");
    buffer.append(this.getConfig().toString());
    buffer.append("]");
    return buffer.toString();
  }
}
