/*
 * Stand-in for the WebLogger of the org.ramm.jwaf framework, which no registry serves:
 * logs the parameters and attributes of a request, one line each.
 */
package org.ramm.jwaf.logger;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

public class WebLogger {

    public static void logRequestParamenters(Object pSource, HttpServletRequest pRequest) {
        for (Enumeration names_ = pRequest.getParameterNames(); names_.hasMoreElements();) {
            String name_ = (String) names_.nextElement();
            LogWriter.getLog().log(pSource, 6, "parameter " + name_ + "=" + pRequest.getParameter(name_));
        }
    }

    public static void logRequestAttributes(Object pSource, HttpServletRequest pRequest) {
        for (Enumeration names_ = pRequest.getAttributeNames(); names_.hasMoreElements();) {
            String name_ = (String) names_.nextElement();
            LogWriter.getLog().log(pSource, 6, "attribute " + name_ + "=" + pRequest.getAttribute(name_));
        }
    }
}
