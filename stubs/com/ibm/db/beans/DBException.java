/*
 * Stand-in for the DBException of IBM's data access beans, which no registry serves.
 * AbstractComboTag catches it as an SQLException.
 */
package com.ibm.db.beans;

import java.sql.SQLException;

public class DBException extends SQLException {
}
