/*
 * Checks the utils DateFormater: moving between eight-digit database text and slashed view text,
 * today's date, and checks of day ranges.
 */
package com.selsavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateFormaterTest {

    @Test
    public void convertsViewAndDatabaseText() {
        // Eight-digit database text is rearranged into day/month/year with slashes, so 20200503
        // becomes 05/03/2020, while text already in view form comes back unchanged.
        assertEquals("05/03/2020", DateFormater.parseToViewFormat("20200503"));
        assertEquals("5/3/2020", DateFormater.parseToViewFormat("5/3/2020"));
        assertEquals("", DateFormater.parseToViewFormat(null));
        assertEquals("", DateFormater.parseToViewFormat(""));
        // The reverse direction zero-pads day and month: 5/3/2020 becomes 20200503.
        assertEquals("20200503", DateFormater.parseToDBFormat("5/3/2020"));
        assertEquals("19010101", DateFormater.getMinDbDate());
        assertEquals("66661212", DateFormater.getMaxDbDate());
    }

    @Test
    public void givesTodayAndComparesRanges() {
        String today_ = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(today_, DateFormater.getActualDate());
        // The full form follows today's date with an hour and minute, not zero-padded, and an AM
        // or PM marker.
        assertTrue(DateFormater.getActualFullDate().matches(today_ + " \\d{1,2}:\\d{1,2} (AM|PM)"));
        // These dates are four days apart: a limit of 5 accepts them and a limit of 4 does not.
        assertTrue(DateFormater.isBetweenDateRange("01/03/2024", "05/03/2024", 5));
        assertFalse(DateFormater.isBetweenDateRange("01/03/2024", "05/03/2024", 4));
        // Dates two days apart across a month end fail with a limit of 0.
        assertFalse(DateFormater.isBetweenDateRange("31/01/2023", "02/02/2023", 0));
    }
}
