/*
 * Contract for request commands, which AbstractCommandController gives its servlet config through
 * init and then executes for each request.
 */
package com.selsavik.web.control.pdf;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface Command{
	
	public void init(ServletConfig config);
		
	public void execute(HttpServletRequest request,HttpServletResponse response) throws Exception;

	public ServletConfig getServletConfig();
}
