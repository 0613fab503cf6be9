package com.selsavik;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.ramm.jwaf.logger.LogWriter;

import com.selsavik.utils.locator.ResourceLocator;

/**
 * Pone un archivo de propiedades de prueba en lugar de log.properties o db.properties, y deja que
 * LogWriter cree de nuevo su impresora.
 */
public class Settings {

    public static void use(String pBaseName, String pTestBundle) throws Exception {
        Field locators_ = ResourceLocator.class.getDeclaredField("locators");
        locators_.setAccessible(true);
        ((Hashtable) locators_.get(null)).put(pBaseName, ResourceBundle.getBundle(pTestBundle));
        Field log_ = LogWriter.class.getDeclaredField("log");
        log_.setAccessible(true);
        log_.set(null, null);
    }
}
