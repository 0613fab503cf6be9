/*
 * Checks that DBConnectionConfig copies a named pool's URL, driver, user and password from the db
 * bundle onto a connection spec and onto select and modify beans. It also checks that
 * MasterViewBeanImp supplies the same kind of spec. Expected values are read straight from the db
 * bundle, so the test follows whatever that bundle holds.
 */
package com.selsavik.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.ResourceBundle;

import org.junit.Test;
import org.ramm.jwaf.sql.ConnectionFailedException;

import com.ibm.db.beans.DBConnectionSpec;
import com.ibm.db.beans.DBModify;
import com.ibm.db.beans.DBSelect;
import com.selsavik.Settings;
import com.selsavik.patterns.dao.MasterViewBeanImp;

public class DBConnectionConfigTest {

    /**
     * Loaded directly from the classpath, not through ResourceLocator, so a bundle swapped in with
     * Settings.use does not change it.
     */
    private static final ResourceBundle DB = ResourceBundle.getBundle("db");

    /**
     * A minimal concrete subclass in which only execute does work: it keeps the spec that
     * getConnectionData returns so the test can inspect it, and the other overrides are empty
     * stubs.
     */
    static class ViewBean extends MasterViewBeanImp {
        DBConnectionSpec spec;
        public void execute() throws SQLException {
            spec = getConnectionData();
        }
        public void close() {
        }
        public boolean next() {
            return false;
        }
        public boolean first() {
            return false;
        }
        public void setUsername(String username) {
        }
        public void setPassword(String password) {
        }
    }

    /**
     * Keys are the prefix plus url, driver, user and password. Pass visaweb. for the named pool or
     * an empty prefix for the plain keys.
     */
    private void assertPool(String pPrefix, DBConnectionSpec pSpec) {
        assertEquals(DB.getString(pPrefix + "url"), pSpec.getUrl());
        assertEquals(DB.getString(pPrefix + "driver"), pSpec.getDriverName());
        assertEquals(DB.getString(pPrefix + "user"), pSpec.getUsername());
        assertEquals(DB.getString(pPrefix + "password"), pSpec.getPassword());
    }

    @Test
    public void copiesPoolSettingsOntoDataBeans() throws Exception {
        DBConnectionSpec spec_ = new DBConnectionSpec();
        DBSelect select_ = new DBSelect();
        DBModify modify_ = new DBModify();
        DBConnectionConfig.setConfig(spec_, "visaweb");
        DBConnectionConfig.setConfig(select_, "visaweb");
        DBConnectionConfig.setConfig(modify_, "visaweb");
        assertPool("visaweb.", spec_);
        assertPool("visaweb.", select_);
        assertPool("visaweb.", modify_);
        // The view bean's spec matches the unprefixed keys, so getConnectionData reads the plain
        // url, driver, user and password.
        ViewBean view_ = new ViewBean();
        view_.execute();
        assertPool("", view_.spec);
    }

    @Test
    public void missingPoolIsThrownWithItsCause() throws Exception {
        // In the dbtest bundle the broken pool cannot be set up, so setConfig fails.
        Settings.use("db", "dbtest");
        try {
            DBConnectionConfig.setConfig(new DBSelect(), "broken");
            fail("no exception");
        } catch (SQLException e) {
            // setConfig reports the failure as an SQLException whose cause is the pool's
            // ConnectionFailedException.
            assertTrue(e.getCause() instanceof ConnectionFailedException);
        } finally {
            // Puts the real db bundle back even when an assertion fails, so later tests see their
            // usual settings.
            Settings.use("db", "db");
        }
    }
}
