/*
 * Stand-in for the AS400JDBCConnectionPoolDataSource of IBM's Toolbox for Java: holds the
 * settings of the DB2 for i connections that AS400JDBCConnectionPool opens.
 */
package com.ibm.as400.access;

public class AS400JDBCConnectionPoolDataSource {

    private String serverName;
    private String user;
    private String password;
    private String libraries;
    private String databaseName;
    private boolean prompt;

    public AS400JDBCConnectionPoolDataSource(String pServerName) {
        serverName = pServerName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String pServerName) {
        serverName = pServerName;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String pUser) {
        user = pUser;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pPassword) {
        password = pPassword;
    }

    public String getLibraries() {
        return libraries;
    }

    /**
     * Lista de bibliotecas separadas por comas; la primera es el esquema por defecto.
     */
    public void setLibraries(String pLibraries) {
        libraries = pLibraries;
    }

    public void setDatabaseName(String pDatabaseName) {
        databaseName = pDatabaseName;
    }

    public void setPrompt(boolean pPrompt) {
        prompt = pPrompt;
    }
}
