/*
 * Abstract base for view beans that fills connection settings through
 * DBConnectionConfig.setConfig. It can fill a new DBConnectionSpec or one the subclass already
 * holds. The query, cursor and credential operations are left to subclasses.
 */
package com.selsavik.patterns.dao;

import com.selsavik.db.DBConnectionConfig;
import com.ibm.db.beans.DBConnectionSpec;
import com.ibm.db.beans.DBException;

import java.sql.SQLException;

public abstract class MasterViewBeanImp implements AbstractMasterViewBean
{   	
	/**
	 * A new spec is built on each call, so two callers of this method never share one instance.
	 */
	protected DBConnectionSpec getConnectionData() throws SQLException
   	{
   		DBConnectionSpec connSpec_ = new DBConnectionSpec();
   		
   		DBConnectionConfig.setConfig(connSpec_, null);
   		
		return connSpec_;
   	}
   	
   	protected void initConnectionData(DBConnectionSpec pConnSpec) throws SQLException
   	{
   		DBConnectionConfig.setConfig(pConnSpec, null);
   	}
	
	public abstract void close()throws DBException,SQLException;
	public abstract boolean next() throws DBException, SQLException;
	public abstract boolean first() throws DBException, SQLException;
	public abstract void execute() throws SQLException;
	public abstract void setUsername(String username);
	public abstract void setPassword(String password);
}
