/*
 * Checks a log printer that writes messages as database rows, reading them back through
 * DBLogAccessBean.
 */
package com.selsavik.log.db;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;

import org.junit.Test;
import org.ramm.jwaf.logger.LogWriter;

import com.selsavik.Settings;

public class DBLogPrinterTest {

    @Test
    public void writesMessagesWithinLevelAsRows() throws Exception {
        Settings.use("log", "dblog");
        LogWriter.getLog().log(2, "fallo en la base");
        LogWriter.getLog().log(6, "detalle de la base");
        int found_ = 0;
        // Walks every stored row, and getDescrip is passed through new String so it can be
        // compared as text.
        for (Iterator rows_ = new DBLogAccessBean().select().iterator(); rows_.hasNext();) {
            LogLine line_ = (LogLine) rows_.next();
            String text_ = new String(line_.getDescrip());
            if (text_.equals("fallo en la base")) {
                assertEquals(new Integer(2), line_.getIdTipo());
                found_++;
            }
            // No row may hold the level-6 message, which the dblog settings keep out.
            assertEquals(-1, text_.indexOf("detalle"));
        }
        // Exactly one row matches, so the level-2 message was stored once, with type id 2.
        assertEquals(1, found_);
    }
}
