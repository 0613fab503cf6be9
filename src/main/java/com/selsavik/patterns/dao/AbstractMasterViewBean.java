/*
 * Contract for a database view bean: set credentials, execute, move the cursor with first and
 * next, each returning a boolean, and close.
 */
package com.selsavik.patterns.dao;

import com.ibm.db.beans.DBException;

import java.sql.SQLException;

public interface AbstractMasterViewBean
{
	abstract void close()throws DBException,SQLException;
	abstract boolean next() throws DBException, SQLException;
	abstract boolean first() throws DBException, SQLException;
	abstract void execute() throws SQLException;
	abstract void setUsername(String username);
	abstract void setPassword(String password);

}
