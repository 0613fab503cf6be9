/*
 * Returns "selected" when both strings are non-null and equal, and an empty string otherwise, for
 * marking an HTML option.
 */
package com.selsavik.utils.html;

public class HtmlFormater {
    public static String isSelected(String pOption, String pValue) {
        String selected = "selected";
        // A null on either side gives an empty string instead of an exception.
        if ((pOption != null) && (pValue != null))
            if (pOption.equals(pValue))
                return selected;
            else
                return "";
        else
            return "";
    }
}
