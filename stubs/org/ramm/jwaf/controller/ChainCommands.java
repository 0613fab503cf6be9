/*
 * Stand-in for the ChainCommands of the org.ramm.jwaf controller, which no registry serves:
 * runs the command chain that the servlet configures for the requested action.
 */
package org.ramm.jwaf.controller;

import java.util.StringTokenizer;

import org.ramm.jwaf.controller.command.Command;
import org.ramm.jwaf.controller.command.CommandNotFoundException;
import org.ramm.jwaf.controller.command.RequestHelper;

public class ChainCommands {

    private RequestHelper helper;

    public ChainCommands(RequestHelper pHelper) {
        helper = pHelper;
    }

    /**
     * Ejecuta en orden las clases Command que nombra, separadas por comas, el init-parameter
     * accion + sufijo (por ejemplo "save_cmd").
     */
    public void execCommands() throws Exception {
        String name_ = helper.getRequestActionName() + helper.getSufixCommandName();
        String chain_ = helper.getConfig().getInitParameter(name_);
        if (chain_ == null) {
            throw new CommandNotFoundException(name_);
        }
        StringTokenizer commands_ = new StringTokenizer(chain_, ",");
        while (commands_.hasMoreTokens()) {
            Command command_ = (Command) Class.forName(commands_.nextToken().trim()).newInstance();
            command_.execute(helper);
        }
    }
}
