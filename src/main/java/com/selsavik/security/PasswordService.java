package com.selsavik.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Servicio de codificacion de claves: un resumen SHA de una sola via, en texto Base64.
 * Una sola instancia compartida.
 */
public final class PasswordService
{
    private static PasswordService instance;

    private PasswordService()
    {
    }

    public static synchronized PasswordService getInstance()
    {
        if (instance == null)
        {
            instance = new PasswordService();
        }
        return instance;
    }

    /**
     * Codifica el texto; el mismo texto da siempre la misma codificacion.
     * @param pPlaintext El texto a codificar
     * @return El resumen SHA del texto en Base64
     * @throws SystemUnavailableException Si no se tiene el resumen SHA o la codificacion UTF-8
     */
    public synchronized String encrypt(String pPlaintext) throws SystemUnavailableException
    {
        try
        {
            MessageDigest md_ = MessageDigest.getInstance("SHA");
            md_.update(pPlaintext.getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(md_.digest());
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new SystemUnavailableException(e.getMessage());
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SystemUnavailableException(e.getMessage());
        }
    }
}
