/*
 * Turns exception stack traces into markup. getHtmlFlatStack escapes the printed trace and turns
 * line breaks into <br>. getStackExcHtmlFormat splits that flat text at each tab-at frame marker
 * into indented code lines. printExcJSCodeFormat writes a message's segments as JavaScript write
 * calls to a JSP output.
 */
package com.selsavik.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.jsp.JspWriter;

public class HtmlFormater
{
    public HtmlFormater()
    {
    }

    /**
     * Each pass writes the text before the next tab-at marker, less the one character in front of
     * it. It then keeps the rest from the space after "at". Text without any marker writes
     * nothing.
     */
    public static void printExcJSCodeFormat(String pMensaje, JspWriter out) throws Exception
    {
        String excSrv_ = pMensaje;

        if (excSrv_ != null)
        {
            do
            {
                if (excSrv_.indexOf("\tat ") != -1)
                {
                    // The segment is escaped for HTML, then for the JavaScript string literal.
                    out.println("write(\"<code>" + excSrv_.substring(0, excSrv_.indexOf("\tat ") - 1).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n") + "</code>\");");
                    excSrv_ = excSrv_.substring(excSrv_.indexOf("\tat ") + 3, excSrv_.length());
                }
            }
            while (excSrv_.indexOf("\tat ") != -1);
        }
    }

    /**
     * The input is already escaped and flat. After each cut the rest starts at "at", one past the
     * tab, so the next search finds the following marker.
     */
    public static String getStackExcHtmlFormat(Throwable ex)
    {
        String excSrv_ = getHtmlFlatStack(ex);
        String result_ = "";

        if (excSrv_ != null)
        {
            do
            {
                if (excSrv_.indexOf("\tat ") != -1)
                {
                    result_ = result_ + "<br>&nbsp;&nbsp;&nbsp;&nbsp;<code>" + excSrv_.substring(0, excSrv_.indexOf("\tat ")) + "</code>\n";
                    excSrv_ = excSrv_.substring(excSrv_.indexOf("\tat ") + 1, excSrv_.length());
                }
            }
            while (excSrv_.indexOf("\tat ") != -1);
        }

        return result_;
    }

    /**
     * Null gives an empty string. Ampersands are escaped first so the entities added after them
     * are not escaped again.
     */
    public static String getHtmlFlatStack(Throwable exceptionServlet)
    {
        if (exceptionServlet == null)
        {
            return "";
        }
        
        StringWriter swriter_ = new StringWriter();
        PrintWriter pwriter_ = new PrintWriter(swriter_);
        exceptionServlet.printStackTrace(pwriter_);
        // The text is escaped, so a message cannot add markup to the page.
        String stack_ = swriter_.getBuffer().toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        StringBuffer fullStack_ = new StringBuffer("");

        // Carriage returns are dropped and each newline becomes <br>, so "a\r\nb" gives "a<br>b".
        for (int i = 0; i < stack_.length(); i++)
        {
            if (stack_.charAt(i) != '\r')
            {
                if (stack_.charAt(i) == '\n' || stack_.charAt(i) == '\r')
                {
                    fullStack_.append("<br>");
                }
                else
                {
                    fullStack_.append(stack_.charAt(i));
                }
            }
        }

        return fullStack_.toString();
    }
}
