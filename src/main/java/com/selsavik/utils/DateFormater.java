/*
 * Converts dates between a slash form with two-digit fields and an eight-digit form with no
 * separators. It also gives fixed bounds in both forms, formats the current date and time, and
 * tests whether one date plus some days falls after another. Fields are read by fixed position or
 * by slash, so input must follow those shapes.
 */
package com.selsavik.utils;

import java.util.Calendar;
import java.util.StringTokenizer;

public class DateFormater
{
    /**
     * Bounds are kept in the slash form; the Db getters convert them with parseToDBFormat on each
     * call.
     */
    private static final String MIN_DATE = "01/01/1901";
    private static final String MAX_DATE = "12/12/6666";

    public DateFormater()
    {
    }

    /**
     * Null gives "" and text that already holds a slash comes back as is. Otherwise characters 4-5
     * and 6-7 lead, then the first four, joined by slashes. This undoes parseToDBFormat.
     */
    public static String parseToViewFormat(String pDbFormat)
    {
        if (pDbFormat == null)
        {
            return "";
        }

        if (pDbFormat.indexOf("/") != -1)
        {
            return pDbFormat;
        }

        if (!pDbFormat.equals(""))
        {
            return pDbFormat.substring(4, 6).concat("/").concat(pDbFormat.substring(6, 8)).concat("/").concat(pDbFormat.substring(0, 4));
        }
        else
        {
            return pDbFormat;
        }
    }

    /**
     * Reads three slash-separated tokens and pads the first two to two digits, so "5" becomes
     * "05". It returns the third, first and second tokens concatenated. Fewer than three tokens
     * throws NoSuchElementException.
     */
    public static String parseToDBFormat(String pViewFormat)
    {
        String year_ = "";
        String month_ = "";
        String day_ = "";

        StringTokenizer tokenizer_ = new StringTokenizer(pViewFormat, "/");

        day_ = tokenizer_.nextToken();

        if (day_.length() == 1)
        {
            day_ = "0".concat(day_);
        }

        month_ = tokenizer_.nextToken();

        if (month_.length() == 1)
        {
            month_ = "0".concat(month_);
        }

        year_ = tokenizer_.nextToken();

        return year_.concat(day_).concat(month_);
    }

    public static String getMinViewDate()
    {
        return MIN_DATE;
    }

    public static String getMaxViewDate()
    {
        return MAX_DATE;
    }

    public static String getMinDbDate()
    {
        return parseToDBFormat(MIN_DATE);
    }

    public static String getMaxDbDate()
    {
        return parseToDBFormat(MAX_DATE);
    }

    /**
     * Day and month are padded to two digits and the calendar uses the default time zone.
     */
    public static String getActualDate()
    {
        Calendar cal_ = Calendar.getInstance();

        int year_ = cal_.get(Calendar.YEAR);
        int month_ = cal_.get(Calendar.MONTH) + 1;
        int day_ = cal_.get(Calendar.DATE);

        return String.valueOf(day_ < 10 ? "0" : "").concat(String.valueOf(day_)).concat("/").concat(month_ < 10 ? "0" : "").concat(String.valueOf(month_)).concat("/").concat(String.valueOf(year_));
    }

    /**
     * Same date as getActualDate followed by a twelve-hour time and AM or PM; minutes are not
     * padded.
     */
    public static String getActualFullDate()
    {
        Calendar cal_ = Calendar.getInstance();

        int year_ = cal_.get(Calendar.YEAR);
        int month_ = cal_.get(Calendar.MONTH) + 1;
        int day_ = cal_.get(Calendar.DATE);
        // Calendar.HOUR is 0 at noon and midnight, which a twelve-hour time prints as 12.
        int hours_ = cal_.get(Calendar.HOUR) == 0 ? 12 : cal_.get(Calendar.HOUR);
        int mins_ = cal_.get(Calendar.MINUTE);
        String meri_ = cal_.get(Calendar.AM_PM) == 0 ? "AM" : "PM";
        
        return String.valueOf(day_ < 10 ? "0" : "").concat(String.valueOf(day_)).concat("/").concat(month_ < 10 ? "0" : "").concat(String.valueOf(month_)).concat("/").concat(String.valueOf(year_)).concat(
            " ").concat(String.valueOf(hours_)).concat(":").concat(String.valueOf(mins_)).concat(" ").concat(meri_);
    }

    /**
     * Both dates are read as dd/MM/yyyy by fixed positions, and clear() zeroes the time fields so
     * only the day counts. The first date moves by pDays, and the result is true only when it is
     * strictly after the second. With pDays 10 and both dates in one month, the 1st against the
     * 10th gives true, and the 1st against the 11th gives false.
     */
    public static boolean isBetweenDateRange(String pDate1, String pDate2, int pDays)
    {
        Calendar cal1_ = Calendar.getInstance();
        cal1_.clear();

        int day1_ = Integer.parseInt(pDate1.substring(0, 2));
        int month1_ = Integer.parseInt(pDate1.substring(3, 5));
        int year1_ = Integer.parseInt(pDate1.substring(6, 10));

        cal1_.set(year1_, month1_ - 1, day1_);

        cal1_.add(Calendar.DATE, pDays);

        Calendar cal2_ = Calendar.getInstance();
        cal2_.clear();

        int day2_ = Integer.parseInt(pDate2.substring(0, 2));
        int month2_ = Integer.parseInt(pDate2.substring(3, 5));
        int year2_ = Integer.parseInt(pDate2.substring(6, 10));

        cal2_.set(year2_, month2_ - 1, day2_);

        return cal1_.after(cal2_);
    }
}
