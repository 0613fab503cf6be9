/*
 * Servlet controller that runs one command per request. GET and POST reach performTask, which
 * calls performServices, and performServices runs a before hook, the command and an after hook in
 * that order. performCommand reads the request parameter "command", finds the class name in the
 * init parameter named after it, creates that class by reflection, passes it this servlet's config
 * and executes it. Any exception from the sequence is logged and forwarded to the error page by
 * errorDispatcher.
 */
package com.selsavik.web.control.pdf;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ramm.jwaf.logger.LogWriter;

public class AbstractCommandController extends MainController{

/**
 * GET and POST run performServices. A failure is logged and forwarded through errorDispatcher.
 */
public void performTask(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		try {
			performServices(request,response);
		} catch (Exception ex) {
			LogWriter.getLog().log(this,2,"performTask:",ex);
			errorDispatcher(request,response,ex,ex.getMessage());
		}
	}

public void performCommand(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
		
		String commandName					= request.getParameter("command");
		
		// For command=report the key read is report_command. With no command parameter the string
		// concatenation gives the key null_command.
		String commandClassName = this.getServletConfig().getInitParameter(commandName+"_command");	
		
		if(commandClassName!=null)		{
			
			LogWriter.getLog().log(this,6,"performCommand:loading Command:"+commandClassName);
							
			Class commandClass = Class.forName(commandClassName);

			// A new instance is created on every request, so command fields are never shared
			// between requests. The class needs a public no-argument constructor.
			Command command = (Command) commandClass.newInstance(); 

			command.init(this.getServletConfig());

			LogWriter.getLog().log(this,6,"performCommand:executing Command:"+commandClassName);
			
			command.execute(request,response);   
			
			LogWriter.getLog().log(this,6,"performCommand:loading Command:"+commandClassName);
		}else {
			LogWriter.getLog().log(this,6,"performCommand:NO Command, default Service, listing controllers");
		}
	}
	

public void performServices(HttpServletRequest request,
			HttpServletResponse response) throws Exception 	{
		
		beforePerformCommand(request,response);
		performCommand(request,response);
		afterPerformCommand(request,response);
	}
	
	public void beforePerformCommand(HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		
	}
 	
	public void afterPerformCommand(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		
	} 
		
}
