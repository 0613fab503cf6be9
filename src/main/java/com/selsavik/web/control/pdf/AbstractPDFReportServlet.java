/*
 * Servlet that renders a PDF report into the response. init reads data-source settings from init
 * parameters. GET and POST reach performTask through MainController, and performServices builds a
 * PdfFormater, lets a subclass add content, then sends the headers and the closed document. On
 * failure the exception goes into request attributes and the request is forwarded to the page
 * errorProcessor returns. Subclasses supply content and a file-name prefix by overriding the two
 * protected hooks.
 */
package com.selsavik.web.control.pdf;

import com.selsavik.utils.DateFormater;
import com.selsavik.utils.pdf.PdfFormater;

import javax.servlet.ServletConfig;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ramm.jwaf.logger.LogWriter;

public class AbstractPDFReportServlet extends MainController {

    protected String	dataSource = null;

    protected String	username	   = null;

    protected String	password	   = null;

	protected static String LOGO_REPORT = "/images/HomeCenter.jpg";	

    protected ServletConfig config;

    public ServletConfig getConfig() {
        return config;
    }

    public void setConfig(ServletConfig config) {
        this.config = config;
    }

    public void init(ServletConfig config) throws javax.servlet.ServletException {

		// super.init must run first: GenericServlet stores the config there, and the
		// getInitParameter calls below read through it.
		super.init(config);
        setConfig(config);
        
        dataSource  = this.getInitParameter("dataSourceName");
        username    = this.getInitParameter("username");
        password    = this.getInitParameter("password");
        LogWriter.getLog().log(
            this,
            7,
            "db params:ds:" + dataSource + " u:" + username + " p:****");
    }

    public void performTask(
        HttpServletRequest request,
        HttpServletResponse response)
        throws javax.servlet.ServletException, java.io.IOException {
        try {
            performServices(request, response);
        } catch (Exception ex) {
            // In MainController, errorProcessor returns an empty string, and that value goes to
            // dispatch unchanged.
            String nextPage = errorProcessor(ex);
            request.setAttribute("exception", ex);
            if (ex != null)
                request.setAttribute("exception_name", ex.getMessage());
            dispatch(request, response, nextPage);
        }
    }

	/**
	* Genera el PDF y lo escribe en la respuesta.
	* @param request 
	* @param response
	*/

    public void performServices(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        PdfFormater pdf = null;

        try {

			//inicializa el pdf
            pdf 				= new PdfFormater();
			// The title goes into a static field, so it also changes the header for any other user
			// of PdfFormater in the JVM.
			PdfFormater.HEADER_TITLE   = "HOME CENTER";
    		pdf.setMargins(72, 80, 72, 72);
			pdf.setFooter(DateFormater.getActualFullDate()+" [",  "]");
    		
			pdf.open();

			//Lógica específica de cada PDF.
            generatePDFDocument(request,pdf);

			// The name is the prefix, the current milliseconds and .pdf; a clock of 1234 ms with
			// the base prefix gives default1234.pdf.
			StringBuffer 	sbFilename  	= new StringBuffer();
			sbFilename.append(this.getPDFFileName());
			sbFilename.append(System.currentTimeMillis());
			sbFilename.append(".pdf");
			
			response.setHeader("Cache-Control", "max-age=30");
			response.setContentType("application/pdf");
				   	
			StringBuffer sbContentDispValue = new StringBuffer();
			sbContentDispValue.append("inline");
			sbContentDispValue.append("; filename=");
			sbContentDispValue.append(sbFilename);
				   			
			response.setHeader("Content-disposition", sbContentDispValue.toString());	 	
			// The document is closed first, so that size and writeTo give the complete PDF.
			pdf.close();
			// The length is read after close so it covers the whole document that writeTo sends.
			response.setContentLength(pdf.size());
    		ServletOutputStream sos = response.getOutputStream();			
  
    		pdf.writeTo(sos);

    		sos.flush();          	
 
        } catch (Exception dex) {
            LogWriter.getLog().log(this,5,"performServices:",dex);
            // The rethrown Exception keeps only the message; the full exception is logged just
            // before.
            throw new Exception(dex.getMessage());
        } finally{
        	if(pdf!=null)
        		pdf.reset();
        }
    }


   /**
    * Hook for report content, called between open and close with the request available.
    */
   protected  void generatePDFDocument(  HttpServletRequest request,
   										PdfFormater pdf) throws Exception{
   }
        
   /**
    * Prefix of the file name; the timestamp and .pdf extension are appended by performServices.
    */
   protected String  getPDFFileName(){
   	return "default";
   }  
            
}
