/*
 * Checks how NumberFormater reads float and int values from text.
 */
package com.selsavik.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberFormaterTest {

    @Test
    public void readsNumbersFromText() {
        assertEquals(12.25f, NumberFormater.floatValue("12.25"), 0.0001f);
        // A zero right after the point is kept, so 12.05 is not read as 12.5.
        assertEquals(12.05f, NumberFormater.floatValue("12.05"), 0.0001f);
        assertEquals(7f, NumberFormater.floatValue("7"), 0f);
        assertEquals(-1.5f, NumberFormater.floatValue("-1.5"), 0.0001f);
        // intValue rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        assertEquals(3, NumberFormater.intValue("2.5"));
        assertEquals(-2, NumberFormater.intValue("-2.5"));
        // Non-numeric text and null give 0 rather than an exception, unlike floatValue below.
        assertEquals(0, NumberFormater.intValue("abc"));
        assertEquals(0, NumberFormater.intValue(null));
    }

    @Test(expected = NumberFormatException.class)
    public void floatValueRejectsText() {
        NumberFormater.floatValue("1.x");
    }
}
