/*
 * Stand-in for the DBModify of IBM's data access beans, which no registry serves: holds the
 * connection settings that DBConnectionConfig copies onto it, as DBConnectionSpec does.
 */
package com.ibm.db.beans;

public class DBModify extends DBConnectionSpec {
}
