/*
 * Stand-in for the RequestHelper of the org.ramm.jwaf controller, which no registry serves:
 * holds a request with its servlet and names the action that it asks for.
 */
package org.ramm.jwaf.controller.command;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestHelper {

    private HttpServletRequest request;
    private ServletConfig config;
    private String requestActionNameKey;
    private String sufixCommandName;

    public RequestHelper(HttpServletRequest pRequest, HttpServletResponse pResponse,
        ServletContext pContext, ServletConfig pConfig) {
        request = pRequest;
        config = pConfig;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public ServletConfig getConfig() {
        return config;
    }

    public String getRequestActionNameKey() {
        return requestActionNameKey;
    }

    public void setRequestActionNameKey(String pKey) {
        requestActionNameKey = pKey;
    }

    public String getSufixCommandName() {
        return sufixCommandName;
    }

    public void setSufixCommandName(String pSufix) {
        sufixCommandName = pSufix;
    }

    /**
     * La accion pedida: el valor del parametro requestActionNameKey.
     */
    public String getRequestActionName() {
        return request.getParameter(requestActionNameKey);
    }
}
