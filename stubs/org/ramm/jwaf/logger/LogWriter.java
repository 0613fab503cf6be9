/*
 * Stand-in for the LogWriter of the org.ramm.jwaf framework, which no registry serves:
 * gives the printer that log.properties names and reads that printer's settings.
 */
package org.ramm.jwaf.logger;

import java.util.MissingResourceException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import com.selsavik.utils.locator.ResourceLocator;

/**
 * Punto de acceso al log de la aplicacion. El archivo log.properties nombra la impresora
 * (clave "printer") y el prefijo de sus propiedades (clave "prefix").
 */
public class LogWriter {

    private static final String[] SEVERITIES = {
        "FATAL", "CRITICAL", "ERROR", "INFO", "NOTICE", "DEBUG", "TRACE", "DETAIL" };

    private static DefaultLogPrinter log;

    /**
     * Cierto mientras se crea o reinicia la impresora, para que sus propios mensajes vayan a la
     * consola en vez de volver a crearla.
     */
    private static boolean busy;

    /**
     * Obtiene la impresora de log, creandola la primera vez.
     * @return La impresora configurada, o la de consola si no hay configuracion.
     */
    public static synchronized DefaultLogPrinter getLog() {
        if (busy) {
            DefaultLogPrinter console_ = new DefaultLogPrinter();
            console_.init(null);
            return console_;
        }
        busy = true;
        try {
            if (log == null) {
                log = createPrinter();
            } else {
                log.restartLog();
            }
        } finally {
            busy = false;
        }
        return log;
    }

    private static DefaultLogPrinter createPrinter() {
        DefaultLogPrinter printer_;
        String prefix_ = null;
        try {
            printer_ = (DefaultLogPrinter) Class.forName(
                ResourceLocator.get("log").getString("printer")).newInstance();
            prefix_ = ResourceLocator.get("log").getString("prefix");
        } catch (Exception e) {
            // Sin log.properties o sin impresora: log por consola
            printer_ = new DefaultLogPrinter();
        }
        printer_.init(prefix_);
        return printer_;
    }

    /**
     * Lee una propiedad de log.properties bajo el prefijo de una impresora.
     * @param pPrefix El prefijo de la impresora
     * @param pKey La clave dentro del prefijo
     */
    public static String getResource(String pPrefix, String pKey)
        throws MissingResourceException, FailedLocatingPropertiesFileException {
        return ResourceLocator.get("log").getString(pPrefix + "." + pKey);
    }

    public static String getSeverityString(int pLevel) {
        if (pLevel >= 0 && pLevel < SEVERITIES.length) {
            return SEVERITIES[pLevel];
        }
        return "LEVEL " + pLevel;
    }
}
