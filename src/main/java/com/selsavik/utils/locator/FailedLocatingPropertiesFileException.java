package com.selsavik.utils.locator;

/**
* Excepcionn lanzada cuando no se puede localizar archivo de propiedades especificado
*/
public class FailedLocatingPropertiesFileException extends Exception {

    /**
     * Constructor de la clase
     */
    public FailedLocatingPropertiesFileException() {
        // Carries only this fixed message and no cause.
        super("Falla localizando archivo de Propiedades");
    }

}
