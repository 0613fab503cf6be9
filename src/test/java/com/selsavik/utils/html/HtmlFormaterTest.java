/*
 * Checks that isSelected gives selected only for equal non-null values and an empty string
 * otherwise, including two nulls.
 */
package com.selsavik.utils.html;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlFormaterTest {

    @Test
    public void marksOnlyEqualValues() {
        assertEquals("selected", HtmlFormater.isSelected("a", "a"));
        assertEquals("", HtmlFormater.isSelected("a", "b"));
        assertEquals("", HtmlFormater.isSelected(null, null));
        assertEquals("", HtmlFormater.isSelected("a", null));
    }
}
