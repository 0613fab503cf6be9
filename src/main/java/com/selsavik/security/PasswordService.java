package com.selsavik.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * Encodes passwords as a one-way SHA digest in Base64 text. One shared instance.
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
     * The same text always gives the same encoding.
     * @param pPlaintext The text to encode
     * @return The SHA digest of the UTF-8 bytes, in Base64
     * @throws SystemUnavailableException When SHA or UTF-8 is not available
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
