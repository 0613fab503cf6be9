/*
 * Carries the AS400-specific pool settings on top of the base ConnectionConfig as plain strings.
 * AS400DirectPoolConfigLoader fills them from the "db" properties, and AS400DirectPool reads them
 * back when it builds its JDBC data source.
 */
package com.selsavik.as400.pool;

import org.ramm.jwaf.patterns.poolmanager.ConnectionConfig;

/**
  * Pool Configuration for AS400 Connections
  */

public class AS400DirectPoolConfig 
 	extends ConnectionConfig {
    private String serverName;
    private String driverName;
    private String library;
    private String dbName;
    /**
     * Kept as text. The pool parses it with Boolean.valueOf, so anything but "true" (in any case),
     * including null, turns prompting off.
     */
    private String prompt;

	public String getDbName() {
		return dbName;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getLibrary() {
		return library;
	}
	public String getServerName() {
		return serverName;
	}
	public void setDbName(String value) {
		dbName = value;
	}
	public void setDriverName(String value) {
		driverName = value;
	}
	public void setLibrary(String value) {
		library = value;
	}
	public void setServerName(String value) {
		serverName = value;
	}
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String value) {
		prompt = value;
	}

}
