/*
 * Checks conversions between text and java.sql.Date in the common DateFormater, in both
 * directions.
 */
package com.selsavik.common.util;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.text.ParseException;

import org.junit.Test;

public class DateFormaterTest {

    @Test
    public void convertsTextAndSqlDates() throws Exception {
        // Without a pattern, parseToDate reads day-month-year joined by dashes, so 05-03-2024
        // becomes the SQL date 2024-03-05.
        assertEquals("2024-03-05", DateFormater.parseToDate("05-03-2024").toString());
        assertEquals("2024-03-05", DateFormater.parseToDate("2024/03/05", "yyyy/MM/dd").toString());
        assertEquals("2024-03-05", DateFormater.toDate("2024-03-05").toString());
        Date date_ = Date.valueOf("2024-03-05");
        assertEquals(date_, DateFormater.toDate("2024-03-05"));
        // The test expects mm in the output pattern to print the month, 03.
        assertEquals("05/03/24", DateFormater.parseToString(date_, "dd/mm/yy"));
        assertEquals("2024.03.05", DateFormater.parseToString(date_, "yyyy.mm.dd"));
    }

    @Test(expected = ParseException.class)
    public void rejectsTextOutOfPattern() throws Exception {
        // Year-first text with slashes does not fit the default day-month-year dash form, so
        // parsing fails.
        DateFormater.parseToDate("2024/03/05");
    }
}
