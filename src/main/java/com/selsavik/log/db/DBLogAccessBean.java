package com.selsavik.log.db;

import java.util.List;

import org.ramm.jwaf.dbutil.DBUtil;
import org.ramm.jwaf.sql.ConnectionFailedException;
import org.ramm.jwaf.sql.DBAccessException;

/**
 * Reads and writes the log table through DBUtil, always on the "visaweb" connection prefix.
 */
public class DBLogAccessBean {
	/**
	 * Insert an object to database.
	 * @param pListaInsertar Valores de la fila a insertar.
	 */
public Integer insert (Object[] pListaInsertar) 
{
	// Stays 0 when the insert fails, because exceptions are printed but not rethrown.
	int res_ = 0;
	try
	{
		res_ = DBUtil.insert("db2admin.LOG_APP",pListaInsertar,"visaweb");
	}
	catch (ConnectionFailedException e)
	{
		e.printStackTrace();
	}
	catch (DBAccessException e)
	{
		e.printStackTrace();
	}
	return (new Integer(res_));
}
/**
 * Devuelve una lista con objetos de la clase "LogLine"
 */
public List select () 
{
	// Returns null on failure. Otherwise each row becomes a LogLine.
	List res_ = null;
	try
	{
		res_ = DBUtil.select("log.ID, log.FECHA, log.ID_TIPO, log.DESCRIP","db2admin.LOG_APP log","",LogLine.class,"visaweb");
	}
	catch (ConnectionFailedException e)
	{
		e.printStackTrace();
	}
	catch (DBAccessException e)
	{
		e.printStackTrace();
	}
	return res_;
}
}
