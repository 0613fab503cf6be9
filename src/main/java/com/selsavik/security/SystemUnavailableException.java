/*
 * Checked exception that carries only a message.
 */
package com.selsavik.security;

public class SystemUnavailableException extends Exception
{
    public SystemUnavailableException(String pMensaje)
    {
        super(pMensaje);
    }
}
