/*
 * Static text helpers for display that keep no state. They turn null into empty text, put a
 * default in place of a matching value, pad to a fixed width, group thousands with dots and
 * replace substrings.
 */
package com.selsavik.utils;

public class StringFormater
{
    public StringFormater()
    {
    }

    /**
     * Null gives "", and so does any value whose trimmed text is "%". Any other value keeps its
     * untrimmed toString.
     */
    public static String toString(Object pObj)
    {
        String out_ = "";

        if (pObj != null)
        {
            if (!pObj.toString().trim().equals("%"))
            {
                out_ = pObj.toString();
            }
        }

        return out_;
    }

    public static String valideNull(Object pObj)
    {
        String out_ = "";

        if (pObj != null)
        {
            out_ = pObj.toString().trim();
        }

        return out_;
    }

    /**
     * Returns pVal for null or for text whose trimmed form equals pFiltro, and otherwise the
     * trimmed text.
     */
    public static String verifyValue(String pDato, String pFiltro, String pVal)
    {
        if (pDato == null)
        {
            return pVal;
        }
        else
        {
            pDato = pDato.trim();

            if (pDato.trim().equals(pFiltro))
            {
                return pVal;
            }
            else
            {
                return pDato;
            }
        }
    }

    /**
     * Pads with pChar up to pNumber characters or cuts to pNumber, so ("ab", '*', 4) gives "ab**"
     * and ("abcdef", '*', 4) gives "abcd".
     */
    public static String padRight(String pStr, char pChar, int pNumber)
    {
        if (pStr.length() < pNumber)
        {
            StringBuffer result_ = new StringBuffer(pStr);

            for (int i = 0; i < (pNumber - pStr.length()); i++)
            {
                result_.append(pChar);
            }

            return result_.toString();
        }
        else
        {
            return pStr.substring(0, pNumber);
        }
    }
    
    /**
     * Drops everything from the first dot and trims. For more than three characters it also cuts
     * at the first space before grouping, so "1234567.89" becomes "1.234.567" with the fraction
     * cut off, not rounded.
     */
    public static String toMoneyFormat(String cadena)
    {
        if (cadena.indexOf(".") != -1)
        {
            cadena = cadena.substring(0, cadena.indexOf("."));
        }

        int contador = 0;

        cadena = cadena.trim();

        int i = 0;
        
        if (cadena.length() > 3)
        {
            if (cadena.indexOf(" ") != -1)
            {
                cadena = cadena.substring(0, cadena.indexOf(" "));
            }

            i = cadena.length();

            // Walk from the end, inserting a thousands separator every three digits
            while (i >= 0)
            {
                contador++;

                // contador counts steps from the end, and every fourth step puts a dot at i. The
                // i++ before i-- keeps i on that dot, so the dot is the first step of the next
                // group and three digits lie between dots. For "1234567" dots go in at index 4,
                // then 1.
                if ((contador % 4) == 0)
                {
                    cadena = cadena.substring(0, i) + "." + cadena.substring(i, cadena.length());
                    i++;
                }

                i--;
            }
        }

        String mensaje = cadena;

        if (mensaje.length() > 0)
        {
            // A length that is a multiple of three leaves a dot in front, for example ".123.456",
            // or after the minus sign, "-.123.456", and this strips it.
            if (mensaje.charAt(0) == '.')
            {
                mensaje = mensaje.substring(1, mensaje.length());
            }
            else if (mensaje.startsWith("-."))
            {
                mensaje = "-" + mensaje.substring(2, mensaje.length());
            }
        }

        return mensaje;
    }
    
    /**
     * Replaces every occurrence left to right and resumes after each match, so ("a-b-c", "-", "+")
     * gives "a+b+c" and ("aaa", "aa", "b") gives "ba".
     */
    public static String replace(String source, String oldValue, String newValue)
    {
        String ret_ = "";
        
        int oldLength_ = oldValue.length();
        int pos_;
    
        while (source.indexOf(oldValue) != -1)
        {
            pos_ = source.indexOf(oldValue);
            ret_ += source.substring(0, pos_) + newValue;
            source = source.substring(pos_ + oldLength_, source.length());
        }
        
        ret_ += source;
        
        return ret_;
    }
}
