/*
 * Stand-in for the DefaultLogPrinter of the org.ramm.jwaf framework, which no registry serves:
 * writes each message within the level as a line of its log file, or of the console.
 */
package org.ramm.jwaf.logger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import org.ramm.jwaf.logger.formatter.FileFormatter;
import org.ramm.jwaf.logger.formatter.Formatter;

/**
 * Impresora de log por defecto. Sus propiedades, bajo su prefijo en log.properties, son
 * level, owner y logfile; sin logfile escribe en la consola.
 */
public class DefaultLogPrinter {

    protected String prefix;
    protected Formatter formatter = new FileFormatter();
    protected PrintWriter pw;
    protected Calendar startDate = Calendar.getInstance();
    protected String owner = "";
    protected int logLevel = 3;
    protected String out;

    public void init(String pPrefix) {
        setPrefix(pPrefix);
        createLog();
    }

    /**
     * Inicializa la salida del log.
     */
    protected void createLog() {
        loadProperties();
        String logFile_ = getSetting("logfile", null);
        try {
            if (logFile_ != null) {
                loadFileName(logFile_);
            }
        } catch (Exception e) {
            System.err.println("DefaultLogPrinter: logfile " + logFile_ + ": " + e);
            out = null;
        }
        if (out == null) {
            pw = new PrintWriter(System.out, true);
            out = "console";
        }
        formatter.setPrinter(pw);
    }

    /**
     * Carga el nivel y el propietario del log; sin ellos quedan los valores por defecto.
     */
    protected void loadProperties() {
        logLevel = Integer.parseInt(getSetting("level", String.valueOf(logLevel)).trim());
        owner = getSetting("owner", owner);
    }

    private String getSetting(String pKey, String pDefault) {
        try {
            return LogWriter.getResource(getPrefix(), pKey);
        } catch (Exception e) {
            return pDefault;
        }
    }

    /**
     * Abre el archivo de log, agregando al final.
     */
    protected void loadFileName(String pLogFile) throws IOException {
        pw = new PrintWriter(new FileWriter(pLogFile, true), true);
        out = pLogFile;
        setStartDate(Calendar.getInstance());
    }

    public void log(int severityLevel, String msg) {
        if (severityLevel <= logLevel) {
            formatter.print(owner, severityLevel, msg);
        }
    }

    public void log(Object o, int severityLevel, String msg) {
        log(severityLevel, getClassName(o) + ":" + msg);
    }

    public void log(Object o, int severityLevel, String msg, Throwable t) {
        log(severityLevel, getClassName(o) + ":" + msg, t);
    }

    public void log(int severityLevel, String msg, Throwable t) {
        log(severityLevel, msg + " : " + formatter.toTrace(t));
    }

    /**
     * LogWriter lo llama en cada acceso; el archivo por defecto no lleva fecha y sigue igual.
     */
    public void restartLog() {
    }

    public void close() {
        if (pw != null && !"console".equals(out)) {
            pw.close();
        }
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String pPrefix) {
        prefix = pPrefix;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar pStartDate) {
        startDate = pStartDate;
    }

    public Formatter getFormatter() {
        return formatter;
    }

    /**
     * Nombre de la clase del objeto que registra el mensaje; una clase da su propio nombre.
     */
    public static String getClassName(Object pObject) {
        if (pObject instanceof Class) {
            return ((Class) pObject).getName();
        }
        return pObject == null ? "null" : pObject.getClass().getName();
    }
}
