/*
 * Stand-in for the HtmlFormatter of the org.ramm.jwaf logger, which no registry serves:
 * the HTML pieces of a log line.
 */
package org.ramm.jwaf.logger.formatter;

import org.ramm.jwaf.logger.LogWriter;

public class HtmlFormatter {

    public static String getTimeFormatted(String pTime) {
        return "<i>" + pTime + "</i> ";
    }

    public static String getPrefixFormatted(String pOwner) {
        return "<b>[" + pOwner + "]</b> ";
    }

    public static String getSeverityFormatted(int pSeverityLevel) {
        return "<font color='" + (pSeverityLevel <= 2 ? "red" : "black") + "'>"
            + LogWriter.getSeverityString(pSeverityLevel) + "</font>: ";
    }
}
