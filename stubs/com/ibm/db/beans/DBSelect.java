/*
 * Stand-in for the DBSelect of IBM's data access beans, which no registry serves: holds the
 * connection settings that DBConnectionConfig copies onto it, as DBConnectionSpec does.
 */
package com.ibm.db.beans;

public class DBSelect extends DBConnectionSpec {
}
