/*
 * Stand-in for the DBConnectionSpec of IBM's data access beans, which no registry serves:
 * holds the connection settings that DBConnectionConfig copies onto it.
 */
package com.ibm.db.beans;

public class DBConnectionSpec {

    private String url;
    private String driverName;
    private String username;
    private String password;

    public String getUrl() {
        return url;
    }

    public void setUrl(String pUrl) {
        url = pUrl;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String pDriverName) {
        driverName = pDriverName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String pUsername) {
        username = pUsername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String pPassword) {
        password = pPassword;
    }
}
