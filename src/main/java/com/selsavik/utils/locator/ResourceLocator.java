package com.selsavik.utils.locator;

import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import org.ramm.jwaf.logger.LogWriter;

/**
 * Utilitario  para leer archivos properties
 */

public class ResourceLocator {
    /**
     * Bundles are cached by base name. Failed lookups are not cached, so they are retried on every
     * call.
     */
    private static Hashtable locators = new Hashtable();

    /**
     * Obtiene una referencia a un resouce bundle, previamente asociado a un archivo properties
     * @param baseName El nombre del archivo a resolver.
     * @return El Resource Bundle
     */
    public static ResourceBundle get(String baseName)
    throws FailedLocatingPropertiesFileException {
        ResourceBundle resource =
            (ResourceBundle)locators.get(baseName);

        if (resource == null) {
            // The empty locale requests the base properties file rather than a language variant.
            Locale localizacion_ = new Locale("", "");

            try {
                resource =
                    ResourceBundle.getBundle(baseName, localizacion_);
                locators.put(baseName, resource);
            } catch (Exception ex_) {
                // Any failure, including a null name, is reported this way and the cause is
                // dropped.
                throw new FailedLocatingPropertiesFileException();
            }
        }
        return resource;
    }
    
    /**
     *  Return an URL to a resource
     */
    


    public static URL getResource(String fullPath) {
        // A path without a leading "/" is resolved against this class's package; the result is
        // null when nothing is found.
        URL resource = ResourceLocator.class.getResource(fullPath);
        System.out.println("Resource path: " + fullPath + " Url:" + resource);

        return resource;
    }

    public static URL getResource2(String fullPath){
        URL resource = null;

        File file = new File(fullPath);

        try {
          // Returns null when no file exists at the path. URL errors are logged and also give
          // null.
          if (file.exists()){

            System.out.println("Resource path: file:/"+ file.getAbsolutePath());

            resource = file.getAbsoluteFile().toURI().toURL();
          }
        } catch (Exception ex) {
          LogWriter.getLog().log(2, "ResourceLocator.getResource: resourceNotFound:",ex);
        }
        return resource;
    }

}
