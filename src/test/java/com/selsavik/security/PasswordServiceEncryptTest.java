/*
 * Checks PasswordService.encrypt against a fixed digest, then runs the PasswordServiceTest program
 * and captures what it prints.
 */
package com.selsavik.security;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PasswordServiceEncryptTest {

    @Test
    public void encryptsToBase64Sha() throws Exception {
        // A known input must give this exact Base64 text, and encoding the same text twice must
        // give equal results.
        assertEquals("qZs+LnfWnPs2YfGwvWKTgQeC5O4=", PasswordService.getInstance().encrypt("abc"));
        assertEquals(PasswordService.getInstance().encrypt("clave"), PasswordService.getInstance().encrypt("clave"));
    }

    @Test
    public void programPrintsLengthAndDifference() {
        ByteArrayOutputStream out_ = new ByteArrayOutputStream();
        PrintStream console_ = System.out;
        System.setOut(new PrintStream(out_, true));
        try {
            PasswordServiceTest.main(new String[0]);
        } finally {
            // Restores the console even if main throws, so later tests print normally.
            System.setOut(console_);
        }
        // A 20-byte digest takes 28 Base64 characters with padding, and carriage returns are
        // dropped so the check holds on any line separator.
        assertEquals("encoleng:28\nNo son iguales las cadenas\n", out_.toString().replace("\r", ""));
    }
}
