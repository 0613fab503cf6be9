/*
 * Stand-in for the FlowManager of the org.ramm.jwaf controller, which no registry serves:
 * leaves an exception's message on the request for the error page.
 */
package org.ramm.jwaf.controller.flow;

import javax.servlet.http.HttpServletRequest;

public class FlowManager {

    public static void setOutputMessage(HttpServletRequest pRequest, Exception pException) {
        pRequest.setAttribute("outputMessage", pException.getMessage());
    }
}
