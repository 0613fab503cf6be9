/*
 * Servlet base that sends GET and POST through performTask. Each request first runs the subclass's
 * performServices, then, when a "command" parameter is present, runs a command chain from a
 * RequestHelper set up with that key and the "_cmd" suffix. The next page is the servlet init
 * parameter named by the command value. Other exceptions map to an error page chosen by exception
 * class. The request is then forwarded, or answered with 404 when no page resolves.
 */
package com.selsavik.web.control;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ramm.jwaf.controller.ChainCommands;
import org.ramm.jwaf.controller.command.CommandNotFoundException;
import org.ramm.jwaf.controller.command.RequestHelper;
import org.ramm.jwaf.controller.flow.FlowManager;
import org.ramm.jwaf.logger.LogWriter;
import org.ramm.jwaf.logger.WebLogger;

public abstract class AbstractController extends HttpServlet {

    public AbstractController()
    {
    }

    public void init(ServletConfig config) throws ServletException{
        super.init(config);
    }

    


    /**
     * Logs request parameters and attributes; performTask does not call it.
     */
    public void logInputs(HttpServletRequest  request,  HttpServletResponse response)
    {
     
        WebLogger.logRequestParamenters(this, request);
        WebLogger.logRequestAttributes(this, request);
        
    }

    /**
     * Runs first on every request; an exception here skips the command chain and leads to an error
     * page.
     */
    public abstract void performServices(HttpServletRequest request, HttpServletResponse response)throws Exception;

    
    public void performTask(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
    {

        RequestHelper helper_ = new RequestHelper(request, response, getServletContext(), getServletConfig());
        helper_.setRequestActionNameKey("command");
        helper_.setSufixCommandName("_cmd");
        String nextPage;
       

        try {

            performServices(request, response);

            if(request.getParameter(helper_.getRequestActionNameKey()) != null){
            	ChainCommands chain_ = new ChainCommands(helper_);
            	chain_.execCommands();
            }
            // e.g. command=save forwards to init parameter "save"; a value with no such parameter
            // gives null, which dispatch answers with 404.
            nextPage = getInitParameter(request.getParameter(helper_.getRequestActionNameKey()));
       	    LogWriter.getLog().log(this, 6, new StringBuffer("performTask: nextPage:").append(nextPage).toString());
        
        }
        catch(CommandNotFoundException cmdExc){
       	    // A missing command is logged and still resolves its page the normal way, not as an
       	    // error.
       	    LogWriter.getLog().log(this, 6, new StringBuffer("performTask:Comando No Encontrado: action:").append(helper_.getRequestActionName()).toString());
       	   
       	    nextPage = getInitParameter(request.getParameter(helper_.getRequestActionNameKey()));
        }
        catch(Exception ex){
        	
        	nextPage = getErrorPage(ex, helper_);

        }
        
        dispatch(request, response,nextPage);
        
    }
    
    /**
     * Looks up an init parameter named by the exception's fully qualified class name, e.g.
     * "java.sql.SQLException", and falls back to "default_error_page". A null exception leaves the
     * empty string. It then stores the exception as the output message on the request; a failure
     * there is only logged.
     */
    public String getErrorPage(Exception pExc, RequestHelper helper) {
    	
		
		LogWriter.getLog().log(this, 2, "getErrorPage: Exc",
				pExc);

		String next_ = "";
		try {
			if (pExc != null) {
				String excClassName_ = pExc.getClass().getName();
				next_ = getServletConfig().getInitParameter(excClassName_);
				if (next_ == null) {
					next_ = getServletConfig().getInitParameter(
							"default_error_page");
				}
			}
		} catch (Exception e2) {
			LogWriter.getLog().log(this, 1,
					new StringBuffer().append("getErrorPage: Exc:").append(
							e2.getMessage()).toString());
			next_ = getServletConfig().getInitParameter("default_error_page");
		}

		try {
			FlowManager.setOutputMessage(helper.getRequest(), pExc);
		} catch (Exception e) {
			LogWriter.getLog().log(
					this,
					2,
					new StringBuffer().append("getErrorPage: Exc:").append(
							e.getMessage()).toString());

		}
		
	
		return next_;
	}
    
    
    public void destroy(){
    
    	
    }

    
    
    
    /**
     * GET and POST share one path.
     */
    public void doGet(HttpServletRequest request,   HttpServletResponse response) throws ServletException, IOException {
        performTask(request, response);
    }

    public void doPost(HttpServletRequest request,  HttpServletResponse response) throws ServletException, IOException {
        performTask(request, response);
    }

    public void dispatch(HttpServletRequest request, HttpServletResponse response, String nextPage)
            throws ServletException, IOException
    {
        // forward fails if the response is already committed. With no page to go to, the answer
        // is 404.
        if (nextPage == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
        dispatch.forward(request, response);
    }

}
