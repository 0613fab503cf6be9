/*
 * Base for commands that keeps the ServletConfig given to init, so a subclass can read it through
 * getServletConfig when its execute runs.
 */
package com.selsavik.web.control.pdf;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractCommand implements Command{

	ServletConfig config;
	
    public void init(ServletConfig config) {
		this.config = config;
	}


	public ServletConfig getServletConfig(){
    	return this.config;	
    }


    public abstract void execute(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception; 
}
