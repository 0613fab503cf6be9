/*
 * Stand-in for the ConnectionConfig of the org.ramm.jwaf pool manager, which no registry serves:
 * the settings of one pool.
 */
package org.ramm.jwaf.patterns.poolmanager;

public class ConnectionConfig {

    private String url;
    private String driver;
    private String userName;
    private String password;
    private String dataSource;

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String pDriver) {
        driver = pDriver;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String pUserName) {
        userName = pUserName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pPassword) {
        password = pPassword;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String pDataSource) {
        dataSource = pDataSource;
    }

    /**
     * La clave no se muestra.
     */
    public String toString() {
        return "[url=" + url + " driver=" + driver + " user=" + userName
            + " dataSource=" + dataSource + "]";
    }
}
