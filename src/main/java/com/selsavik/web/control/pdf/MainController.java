/*
 * Base HttpServlet that sends both GET and POST to one performTask method for subclasses to
 * override. The base performTask, performServices and the authorization and session hooks do
 * nothing. It offers two ways to forward: dispatch, to a page the caller chooses, and
 * errorDispatcher, to the fixed path "Fracaso" with the message and exception set as request
 * attributes.
 */
package com.selsavik.web.control.pdf;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.ramm.jwaf.logger.LogWriter;

public class MainController extends HttpServlet implements Serializable {

    public MainController() {
        super();
    }

    public void init(ServletConfig config) throws ServletException {
       super.init(config);
    }

    public void destroy() {
    }

    public void autorizacion(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
    }

    public void validarSesion(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
    }

    public void performServices(
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception {
    }

    public void performTask(
        HttpServletRequest request,
        HttpServletResponse response)
        throws javax.servlet.ServletException, java.io.IOException {
    }

    /**
     * Maps an exception to the page to forward to; the base returns an empty string.
     */
    protected String errorProcessor(java.lang.Exception ex) {
        return "";
    }

    /**
     * GET and POST are handled the same way, so a subclass only needs to override performTask.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        performTask(request, response);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException {

        performTask(request, response);
    }

    public void dispatch(
        HttpServletRequest request,
        HttpServletResponse response,
        String nextPage)
        throws ServletException, IOException {
        LogWriter.getLog().log(
            this,
            5,
            "dispatch: next:" + nextPage);
        // forward needs a response that is not yet committed. A path without a leading slash is
        // resolved against the current request.
        RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
        dispatch.forward(request, response);
    }

	public static void errorDispatcher(
	HttpServletRequest request, HttpServletResponse response, 
					java.lang.Exception pExc,String pMessage)
            throws IOException, ServletException {
        // "Fracaso" is a relative path, resolved against the current request. The target page
        // reads the attributes appError and exception. The method is static, so it can be used
        // without a controller instance.
        RequestDispatcher dispatcher =
            request.getRequestDispatcher("Fracaso");
        request.setAttribute("appError",pMessage);
        request.setAttribute("exception",pExc);
        dispatcher.forward(request, response);
    }	        
}
