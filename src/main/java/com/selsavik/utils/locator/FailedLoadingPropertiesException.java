package com.selsavik.utils.locator;

/**
* Excepcionn lanzada cuando no se pueden cargar las propiedades
*/
public class FailedLoadingPropertiesException extends Exception {

    /**
     * Constructor de la clase
     */
    public FailedLoadingPropertiesException() {
        // Carries only this fixed message and no cause.
        super("Falla leyendo Propiedades");
    }

}
