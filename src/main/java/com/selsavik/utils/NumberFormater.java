/*
 * Parses numeric text: floatValue builds a float from its integer and fraction digits, and
 * intValue rounds a parsed double to the nearest int.
 */
package com.selsavik.utils;

public class NumberFormater
{
    public NumberFormater()
    {
    }

    /**
     * Splits at the first dot, so "3.25" gives 3 + 25/100 and "-0.5" still comes out negative. An
     * empty part, as in ".5", throws NumberFormatException.
     */
    public static float floatValue(String val)
    {
        float res = 0;

        if (val.indexOf(".") != -1)
        {
            String intPart = val.substring(0, val.indexOf("."));
            String decPart = val.substring(val.indexOf(".") + 1, val.length());

            // The fraction takes the sign of the integer part, so "-1.5" gives -1 - 0.5.
            res += (Integer.valueOf(intPart).intValue() + (intPart.startsWith("-") ? -1 : 1) * Integer.valueOf(decPart).intValue() / java.lang.Math.pow(10, decPart.length()));
        }
        else
        {
            res += Integer.valueOf(val).intValue();
        }

        return res;
    }

    /**
     * Any parse failure, null included, yields 0, and Math.round rounds halves up, so "2.5" gives
     * 3 and "-2.5" gives -2.
     */
    public static int intValue(String val)
    {
        double doubValue_ = 0;

        try
        {
            doubValue_ = Double.parseDouble(val);
        }
        catch (Exception ex)
        {
            doubValue_ = 0;
        }

        return (int) Math.round(doubValue_);
    }
}
