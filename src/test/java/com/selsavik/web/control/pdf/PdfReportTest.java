/*
 * Checks that both ways of serving a PDF report write a finished PDF to the response: a servlet
 * subclass, and a command class run through AbstractCommandController. Each test writes its
 * document in a small generatePDFDocument, initialises the front object with the shared config,
 * calls doGet with mock request and response, and passes the response to assertPdf. The servlet
 * test also checks the error path: a request without "dia" must leave an Exception in the request
 * attribute "exception".
 */
package com.selsavik.web.control.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.selsavik.utils.pdf.PdfFormater;

public class PdfReportTest {

    public static class SalesServlet extends AbstractPDFReportServlet {
        protected void generatePDFDocument(HttpServletRequest request, PdfFormater pdf) throws Exception {
            pdf.addHeaderTitle("Ventas", LOGO_REPORT, 50);
            // With no "dia" parameter getParameter gives null, so trim() throws
            // NullPointerException; the second half of servletStreamsCompletePdf relies on this.
            pdf.addParagraph("Ventas del dia " + request.getParameter("dia").trim());
        }
        protected String getPDFFileName() {
            return "ventas";
        }
    }

    public static class StockCommand extends AbstractPDFReportCommand {
        protected void generatePDFDocument(HttpServletRequest request, PdfFormater pdf) throws Exception {
            // dataSource is inherited; the command test expects it to hold the dataSourceName init
            // parameter, "jdbc/visaweb".
            pdf.addParagraph("Stock de " + dataSource);
        }
    }

    private MockServletConfig config() {
        MockServletConfig config_ = new MockServletConfig("reports");
        config_.addInitParameter("dataSourceName", "jdbc/visaweb");
        // The controller test sends command=report and expects the class named under
        // report_command, StockCommand, to run.
        config_.addInitParameter("report_command", StockCommand.class.getName());
        return config_;
    }

    private String assertPdf(MockHttpServletResponse pResponse, String pFileName) throws Exception {
        assertEquals("application/pdf", pResponse.getContentType());
        // matches needs the whole header to fit: the report name, at least one digit, then ".pdf",
        // for example "inline; filename=ventas123.pdf".
        assertTrue(pResponse.getHeader("Content-disposition").matches("inline; filename=" + pFileName + "\\d+\\.pdf"));
        byte[] body_ = pResponse.getContentAsByteArray();
        assertEquals(body_.length, pResponse.getContentLength());
        // PdfReader fails on a cut or malformed body, so parsing also proves the PDF is complete.
        // Only page 1 is read.
        return new PdfTextExtractor(new PdfReader(body_)).getTextFromPage(1);
    }

    @Test
    public void servletStreamsCompletePdf() throws Exception {
        SalesServlet servlet_ = new SalesServlet();
        servlet_.init(config());
        MockHttpServletRequest request_ = new MockHttpServletRequest("GET", "/reports");
        request_.addParameter("dia", "16");
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        servlet_.doGet(request_, response_);
        assertTrue(assertPdf(response_, "ventas").contains("Ventas del dia 16"));

        // A fresh request without "dia". Its response is not checked, only the attribute left on
        // the request.
        request_ = new MockHttpServletRequest("GET", "/reports");
        servlet_.doGet(request_, new MockHttpServletResponse());
        assertTrue(request_.getAttribute("exception") instanceof Exception);
    }

    @Test
    public void commandStreamsCompletePdf() throws Exception {
        AbstractCommandController controller_ = new AbstractCommandController();
        controller_.init(config());
        MockHttpServletRequest request_ = new MockHttpServletRequest("GET", "/reports");
        request_.addParameter("command", "report");
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        controller_.doGet(request_, response_);
        // StockCommand does not override getPDFFileName, so the test expects the inherited name
        // "default".
        assertTrue(assertPdf(response_, "default").contains("Stock de jdbc/visaweb"));
    }
}
