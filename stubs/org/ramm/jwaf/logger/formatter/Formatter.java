/*
 * Stand-in for the formatter type of the org.ramm.jwaf logger, which no registry serves:
 * writes log lines to the printer's writer and turns a throwable into trace text.
 */
package org.ramm.jwaf.logger.formatter;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class Formatter {

    protected PrintWriter printer;

    public void setPrinter(PrintWriter pPrinter) {
        printer = pPrinter;
    }

    /**
     * Escribe una linea de log en el printer.
     */
    public abstract void print(String pOwner, int pSeverityLevel, String pMessage);

    /**
     * La traza de la excepcion como texto; una excepcion nula da "".
     */
    public String toTrace(Throwable pThrowable) {
        if (pThrowable == null) {
            return "";
        }
        StringWriter trace_ = new StringWriter();
        pThrowable.printStackTrace(new PrintWriter(trace_));
        return trace_.toString();
    }
}
