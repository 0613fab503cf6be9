/*
 * Stand-in for the DBUtil of the org.ramm.jwaf framework, which no registry serves: inserts a
 * row and reads rows into beans, on a connection from the pool of a prefix.
 */
package org.ramm.jwaf.dbutil;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.ramm.jwaf.patterns.poolmanager.ConnectionPool;
import org.ramm.jwaf.patterns.poolmanager.PoolFactory;
import org.ramm.jwaf.sql.ConnectionFailedException;
import org.ramm.jwaf.sql.DBAccessException;

public class DBUtil {

    /**
     * Inserta los valores, en orden, en las columnas de la tabla que la base de datos no genera.
     * @return El numero de filas insertadas.
     */
    public static int insert(String pTable, Object[] pValues, String pPrefix)
        throws ConnectionFailedException, DBAccessException {
        ConnectionPool pool_ = PoolFactory.getPool(pPrefix);
        Connection conn_ = pool_.getConnection();
        try {
            StringBuffer columns_ = new StringBuffer();
            StringBuffer marks_ = new StringBuffer();
            PreparedStatement describe_ = conn_.prepareStatement("SELECT * FROM " + pTable + " WHERE 1 = 0");
            ResultSetMetaData meta_ = describe_.executeQuery().getMetaData();
            for (int i = 1; i <= meta_.getColumnCount(); i++) {
                if (!meta_.isAutoIncrement(i)) {
                    columns_.append(columns_.length() == 0 ? "" : ", ").append(meta_.getColumnName(i));
                    marks_.append(marks_.length() == 0 ? "?" : ", ?");
                }
            }
            describe_.close();
            PreparedStatement insert_ = conn_.prepareStatement(
                "INSERT INTO " + pTable + " (" + columns_ + ") VALUES (" + marks_ + ")");
            for (int i = 0; i < pValues.length; i++) {
                insert_.setObject(i + 1, pValues[i]);
            }
            int rows_ = insert_.executeUpdate();
            insert_.close();
            return rows_;
        } catch (SQLException e) {
            throw new DBAccessException(e);
        } finally {
            pool_.returnConnection(conn_);
        }
    }

    /**
     * Lee las filas como beans de la clase dada: cada columna va a la propiedad de su nombre en
     * camel case (ID_TIPO a idTipo).
     */
    public static List select(String pColumns, String pFrom, String pWhere, Class pBeanClass, String pPrefix)
        throws ConnectionFailedException, DBAccessException {
        ConnectionPool pool_ = PoolFactory.getPool(pPrefix);
        Connection conn_ = pool_.getConnection();
        try {
            String sql_ = "SELECT " + pColumns + " FROM " + pFrom
                + (pWhere == null || pWhere.trim().equals("") ? "" : " WHERE " + pWhere);
            PreparedStatement select_ = conn_.prepareStatement(sql_);
            ResultSet rs_ = select_.executeQuery();
            ResultSetMetaData meta_ = rs_.getMetaData();
            PropertyDescriptor[] properties_ = Introspector.getBeanInfo(pBeanClass).getPropertyDescriptors();
            List beans_ = new ArrayList();
            while (rs_.next()) {
                Object bean_ = pBeanClass.newInstance();
                for (int i = 1; i <= meta_.getColumnCount(); i++) {
                    PropertyDescriptor property_ = findProperty(properties_, meta_.getColumnLabel(i));
                    if (property_ != null && property_.getWriteMethod() != null) {
                        property_.getWriteMethod().invoke(bean_,
                            new Object[] { rs_.getObject(i, property_.getPropertyType()) });
                    }
                }
                beans_.add(bean_);
            }
            select_.close();
            return beans_;
        } catch (Exception e) {
            throw new DBAccessException(e);
        } finally {
            pool_.returnConnection(conn_);
        }
    }

    private static PropertyDescriptor findProperty(PropertyDescriptor[] pProperties, String pColumn) {
        StringBuffer name_ = new StringBuffer();
        boolean upper_ = false;
        for (int i = 0; i < pColumn.length(); i++) {
            char c = pColumn.charAt(i);
            if (c == '_') {
                upper_ = true;
            } else {
                name_.append(upper_ ? Character.toUpperCase(c) : Character.toLowerCase(c));
                upper_ = false;
            }
        }
        for (int i = 0; i < pProperties.length; i++) {
            if (pProperties[i].getName().equals(name_.toString())) {
                return pProperties[i];
            }
        }
        return null;
    }
}
