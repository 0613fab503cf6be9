/*
 * Copies the connection settings of a named pool onto IBM data-access beans: each overload asks
 * PoolFactory for the pool registered under pPrefix, reads its ConnectionConfig and sets URL,
 * driver, user name and password on the given bean. A failed lookup is logged at level 1 and
 * rethrown, so the bean is left unchanged.
 */
package com.selsavik.db;

import com.ibm.db.beans.DBConnectionSpec;
import com.ibm.db.beans.DBModify;
import com.ibm.db.beans.DBSelect;

import java.sql.SQLException;

import org.ramm.jwaf.logger.LogWriter;
import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;
import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;

public class DBConnectionConfig {

/**
 * Establece los datos de conexión del objeto "DBConnectionSpec"
 */
	public static void setConfig (DBConnectionSpec pConnSpec, String pPrefix) {
		ConnectionConfig config_ = null;
		try{
			ConnectionPool connPool_ = PoolFactory.getPool(pPrefix);
			config_ = connPool_.getConfig();
		}
		catch (ConnectionFailedException e) {
			// A missing pool is logged at level 1 and rethrown to the caller with its cause.
			LogWriter.getLog().log(DBConnectionConfig.class, 1, "setConfig: NO Config defined to:" + pPrefix, e);
			// IllegalStateException is unchecked, which lets this overload declare no exception.
			throw new IllegalStateException("setConfig: NO Config defined to:" + pPrefix, e);
		}
		// Reached only after a successful lookup, since the catch block always throws.
		pConnSpec.setUrl(config_.getUrl());
		pConnSpec.setDriverName(config_.getDriver());
		pConnSpec.setUsername(config_.getUserName());
		pConnSpec.setPassword(config_.getPassword());
	}
	/**
	 * Same steps as the DBConnectionSpec overload, but a failed lookup surfaces as a checked
	 * SQLException carrying the original cause.
	 */
	public static void setConfig (DBSelect pSelect, String pPrefix) throws SQLException {
		ConnectionConfig config_ = null;
		try{
			ConnectionPool connPool_ = PoolFactory.getPool(pPrefix);
			config_ = connPool_.getConfig();
		}
		catch (ConnectionFailedException e) {
			LogWriter.getLog().log(DBConnectionConfig.class, 1, "setConfig: NO Config defined to:" + pPrefix, e);
			throw new SQLException("setConfig: NO Config defined to:" + pPrefix, e);
		}
		pSelect.setUrl(config_.getUrl());
		pSelect.setDriverName(config_.getDriver());
		pSelect.setUsername(config_.getUserName());
		pSelect.setPassword(config_.getPassword());
	}
	/**
	 * Same lookup and error handling as the DBSelect overload, applied to a DBModify bean.
	 */
	public static void setConfig (DBModify pModify, String pPrefix) throws SQLException {
		ConnectionConfig config_ = null;
		try{
			ConnectionPool connPool_ = PoolFactory.getPool(pPrefix);
			config_ = connPool_.getConfig();
		}
		catch (ConnectionFailedException e) {
			LogWriter.getLog().log(DBConnectionConfig.class, 1, "setConfig: NO Config defined to:" + pPrefix, e);
			throw new SQLException("setConfig: NO Config defined to:" + pPrefix, e);
		}
		pModify.setUrl(config_.getUrl());
		pModify.setDriverName(config_.getDriver());
		pModify.setUsername(config_.getUserName());
		pModify.setPassword(config_.getPassword());
	}
}
