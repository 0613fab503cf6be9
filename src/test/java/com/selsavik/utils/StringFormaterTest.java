/*
 * Checks StringFormater helpers for null-safe text, padding, thousands grouping with dots and
 * substring replacement.
 */
package com.selsavik.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringFormaterTest {

    @Test
    public void handlesNullsAndFilters() {
        assertEquals("", StringFormater.toString(null));
        // A lone % counts as empty after trimming, while other text keeps its spaces.
        assertEquals("", StringFormater.toString(" % "));
        assertEquals(" a ", StringFormater.toString(" a "));
        // valideNull trims the text as well as turning null into an empty string.
        assertEquals("a", StringFormater.valideNull(" a "));
        assertEquals("", StringFormater.valideNull(null));
        // verifyValue gives the default when the value is null or trims to the filter, and
        // otherwise gives the trimmed value.
        assertEquals("x", StringFormater.verifyValue(null, "%", "x"));
        assertEquals("x", StringFormater.verifyValue(" % ", "%", "x"));
        assertEquals("b", StringFormater.verifyValue(" b ", "%", "x"));
    }

    @Test
    public void padsFormatsMoneyAndReplaces() {
        assertEquals("ab**", StringFormater.padRight("ab", '*', 4));
        // padRight also cuts longer text down to the width.
        assertEquals("abcd", StringFormater.padRight("abcdef", '*', 4));
        // Decimals are dropped, not rounded, and groups of three digits are split by dots:
        // 1234567.89 becomes 1.234.567.
        assertEquals("1.234.567", StringFormater.toMoneyFormat("1234567.89"));
        assertEquals("123.456", StringFormater.toMoneyFormat("123456"));
        assertEquals("-123.456", StringFormater.toMoneyFormat("-123456"));
        // Trailing non-digit text is dropped and surrounding spaces are trimmed.
        assertEquals("1.000", StringFormater.toMoneyFormat("1000 USD"));
        assertEquals("12", StringFormater.toMoneyFormat(" 12 "));
        assertEquals("a+b+c", StringFormater.replace("a-b-c", "-", "+"));
        // Replaced text is not scanned again, so each a becomes xy exactly once.
        assertEquals("xyxy", StringFormater.replace("aa", "a", "xy"));
    }
}
