/*
 * Command that renders a PDF report into the HTTP response. init reads data-source settings from
 * the servlet config. execute hands off to performServices, which prepares a PdfFormater, lets a
 * subclass add content, then sends the headers and the finished document. Subclasses override
 * generatePDFDocument and getPDFFileName; the base versions add no content and give the prefix
 * "default".
 */
package com.selsavik.web.control.pdf;

import com.selsavik.utils.DateFormater;
import com.selsavik.utils.pdf.PdfFormater;

import javax.servlet.ServletConfig;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ramm.jwaf.logger.LogWriter;

public class AbstractPDFReportCommand implements Command {

    protected String dataSource = null;

    protected String username	= null;

    protected String password	= null;

    protected ServletConfig config;

	protected static String LOGO_REPORT = 
		"/images/HomeCenter.jpg";	

    public void init(ServletConfig config) {

        this.config= config;
        dataSource  = config.getInitParameter("dataSourceName");
        username    = config.getInitParameter("username");
        password    = config.getInitParameter("password");
        LogWriter.getLog().log(
            this,
            7,
            "db params:ds:" + dataSource + " u:" + username + " p:****");
    }

    public ServletConfig getServletConfig() {
        return config;
    }

    /**
     * AbstractCommandController ejecuta el reporte como comando.
     */
    public void execute(HttpServletRequest request, HttpServletResponse response)
        throws Exception {
        performServices(request, response);
    }

	/**
	* Genera el PDF y lo escribe en la respuesta.
	* @param request 
	* @param response
	*/

    public synchronized void performServices(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
        // The method is synchronized on this command object. AbstractCommandController creates a
        // new command for each request, so the lock only orders calls made on the same instance.
        PdfFormater pdf = null;

        try {

			//inicializa el pdf
            pdf 						= new PdfFormater();
			// HEADER_TITLE is set through the class name, so it is a static field and the value
			// holds for every PdfFormater in the JVM.
			PdfFormater.HEADER_TITLE    = "VISAWEB";
    		pdf.setMargins(72, 80, 72, 72);
			pdf.setFooter(DateFormater.getActualFullDate()+" [",  "]");
    		pdf.open();


			//Lógica específica de cada PDF.
            generatePDFDocument(request,pdf);

			// The file name is the prefix, then the current milliseconds, then .pdf; with the base
			// prefix and a clock of 1234 ms this gives default1234.pdf.
			StringBuffer 	sbFilename  	= new StringBuffer();
			sbFilename.append(this.getPDFFileName());
			sbFilename.append(System.currentTimeMillis());
			sbFilename.append(".pdf");
			
			response.setHeader("Cache-Control", "max-age=30");
			response.setContentType("application/pdf");
				   	
			StringBuffer sbContentDispValue = new StringBuffer();
			// "inline" asks the browser to show the PDF in the page rather than save it as an
			// attachment.
			sbContentDispValue.append("inline");
			sbContentDispValue.append("; filename=");
			sbContentDispValue.append(sbFilename);
				   			
			response.setHeader("Content-disposition", sbContentDispValue.toString());	 	
			// The document is closed first, so that size and writeTo give the complete PDF.
			pdf.close();
			// The content length comes from the closed document, so it matches the bytes writeTo
			// sends.
			response.setContentLength(pdf.size());
    		ServletOutputStream sos = response.getOutputStream();			
  
    		pdf.writeTo(sos);

    		sos.flush();          	
 
        } catch (Exception dex) {
            LogWriter.getLog().log(this,5,"performServices:",dex);
            // The caller gets a new Exception carrying only the message; the original type and
            // stack trace appear only in the log call above.
            throw new Exception(dex.getMessage());
        } finally{
        	// Once the formatter exists, reset runs on every exit, after success or failure.
        	if(pdf!=null)
        		pdf.reset();
        }
    }


   /**
    * Hook for report content, called after open and before close; the request is passed so the
    * content can depend on request parameters.
    */
   protected  void generatePDFDocument(  HttpServletRequest request,
   										PdfFormater pdf) throws Exception{
   }
        
   /**
    * Prefix of the file name; performServices appends the timestamp and the .pdf extension.
    */
   protected String  getPDFFileName(){
   	return "default";
   }  
            
}
