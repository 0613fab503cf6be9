/*
 * Stand-in for the AS400 system object of IBM's Toolbox for Java: the Toolbox only talks to a
 * real AS/400, which these machines lack. It holds the system name and the sign-on.
 */
package com.ibm.as400.access;

public class AS400 {

    private String systemName;

    /**
     * El usuario y la clave no se comprueban: no hay host donde firmar.
     */
    public AS400(String pSystemName, String pUserId, String pPassword) {
        systemName = pSystemName;
    }

    public String getSystemName() {
        return systemName;
    }

    /**
     * Sin conexiones de host que cerrar en este sustituto.
     */
    public void resetAllServices() {
    }
}
