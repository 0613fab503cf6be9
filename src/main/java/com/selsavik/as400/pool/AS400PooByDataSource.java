package com.selsavik.as400.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.ramm.jwaf.logger.LogWriter;
import org.ramm.jwaf.patterns.poolmanager.BasicConnectionPool;
import org.ramm.jwaf.sql.ConnectionFailedException;

/**
 * Proveedor de conexiones JDBC que obtiene las conexiones de un
 * Datasource buscado por JNDI en websphere.
 */
public class AS400PooByDataSource extends BasicConnectionPool {

  DataSource ds;

 /**
  *	Obtiene una conexion a la BD desde el Datasource.
  *	@return Una conexion.
  *	@throws ConnectionFailedException En caso algun
  *	problema de conexion.
  */
  public Connection getConnection()
    throws ConnectionFailedException {
    try {
      // Lookup failures arrive already as ConnectionFailedException and are rethrown. Anything
      // else, including a ClassCastException from the lookup, is wrapped.
      return this.getDataSource().getConnection();
    } catch (ConnectionFailedException e) {
       throw e;
    }catch (Exception e) {
       throw new ConnectionFailedException(e);
    }
  }

  public DataSource getDataSource() 
    throws ConnectionFailedException {
    // The DataSource is looked up once and cached. A failed lookup leaves ds null, so the next
    // call tries again.
    if (ds==null) {
      InitialContext ctx = null;
      Hashtable parms = new Hashtable();
      // This uses the WebSphere naming factory. The provider URL names no host or port, so the
      // naming service defaults apply.
      parms.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
               "com.ibm.websphere.naming.WsnInitialContextFactory");
      parms.put(javax.naming.Context.PROVIDER_URL,"iiop:///");
      try {
        ctx = new InitialContext(parms);
        // The JNDI name comes from the config's data source setting.
        ds = (DataSource) ctx.lookup(this.getConfig().getDataSource());        
      }catch (NamingException e) {
        throw new ConnectionFailedException(e);
      }
    }
    return ds;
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
        LogWriter.getLog().log(this, 2, "returnConnection: Conn was Null:");
    } else {
      try {
        // Closing a connection from a container DataSource returns it to that container's pool.
        returned.close();
      }catch (SQLException e) {
        throw new ConnectionFailedException(e);
      }
    }
  }

  /**
   *	Sin efecto en este pool.
   *  @exception ConnectionFailedException Si ocurre algun error
   *  de actualización
   */
  public void closePool()
      throws ConnectionFailedException {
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
    buffer.append("[AS400ConnectionPool:");
    buffer.append(" config: ");
    buffer.append(this.getConfig().toString());
    buffer.append("]");
    return buffer.toString();
  }

 /**
  * Sin efecto en este pool.
  * @throws ConnectionFailedException si ocurre algun error
  * @param pNumConn Numero de Conexiones Limite	
  */
  public void fill(int pNumConn)
      throws ConnectionFailedException {
  }

}
