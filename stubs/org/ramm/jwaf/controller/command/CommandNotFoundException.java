/*
 * Stand-in for the CommandNotFoundException of the org.ramm.jwaf controller, which no registry
 * serves: no command chain is configured for the action.
 */
package org.ramm.jwaf.controller.command;

public class CommandNotFoundException extends Exception {

    public CommandNotFoundException(String pMessage) {
        super(pMessage);
    }
}
