/*
 * Stand-in for the FileFormatter of the org.ramm.jwaf logger, which no registry serves:
 * one plain text line per message.
 */
package org.ramm.jwaf.logger.formatter;

import java.util.Date;

import org.ramm.jwaf.logger.LogWriter;

public class FileFormatter extends Formatter {

    public void print(String pOwner, int pSeverityLevel, String pMessage) {
        if (printer != null) {
            printer.println(new Date() + " [" + pOwner + "] "
                + LogWriter.getSeverityString(pSeverityLevel) + ": " + pMessage);
        }
    }
}
