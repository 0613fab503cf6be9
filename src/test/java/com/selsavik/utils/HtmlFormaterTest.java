/*
 * Checks how HtmlFormater turns an exception's stack trace into HTML text, and into JavaScript
 * write calls printed to a JSP writer. In this test that writer is a mock over a StringWriter.
 */
package com.selsavik.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;
import org.springframework.mock.web.MockJspWriter;

public class HtmlFormaterTest {

    @Test
    public void formatsStackAsHtml() {
        Exception ex_ = new IllegalStateException("boom");
        String flat_ = HtmlFormater.getHtmlFlatStack(ex_);
        assertTrue(flat_.startsWith("java.lang.IllegalStateException: boom<br>\tat "));
        // The flat form puts <br> where each line ended and keeps the tab, but leaves no newline
        // at all.
        assertEquals(-1, flat_.indexOf('\n'));
        assertEquals("", HtmlFormater.getHtmlFlatStack(null));
        // Angle brackets in the message are escaped as &lt; and &gt;.
        assertTrue(HtmlFormater.getHtmlFlatStack(new Exception("<b>")).startsWith("java.lang.Exception: &lt;b&gt;<br>"));
        // The block form wraps each line in indented <code> and ends it with a newline; frame
        // lines lose their leading tab, so the first frame shows this test class.
        assertTrue(HtmlFormater.getStackExcHtmlFormat(ex_).startsWith(
            "<br>&nbsp;&nbsp;&nbsp;&nbsp;<code>java.lang.IllegalStateException: boom<br></code>\n"
            + "<br>&nbsp;&nbsp;&nbsp;&nbsp;<code>at com.selsavik.utils.HtmlFormaterTest"));
    }

    @Test
    public void writesStackAsJavaScript() throws Exception {
        StringWriter out_ = new StringWriter();
        HtmlFormater.printExcJSCodeFormat("boom\n\tat a.B(C)\n\tat d.E(F)", new MockJspWriter(out_));
        // Each line becomes one write call, with the leading tab and at reduced to a single space,
        // and only the first frame is printed, so d.E(F) is absent.
        assertEquals("write(\"<code>boom</code>\");\nwrite(\"<code> a.B(C)</code>\");\n",
            out_.toString().replace("\r", ""));
        out_ = new StringWriter();
        HtmlFormater.printExcJSCodeFormat("x \"<b>\\\n\tat a.B(C)", new MockJspWriter(out_));
        // Quotes and angle brackets become entities and the backslash is doubled, keeping a valid
        // JavaScript string. Only the message line is expected here.
        assertEquals("write(\"<code>x &quot;&lt;b&gt;\\\\</code>\");", out_.toString().trim());
    }
}
