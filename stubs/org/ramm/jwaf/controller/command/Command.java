/*
 * Stand-in for the command contract of the org.ramm.jwaf controller, which no registry serves:
 * what ChainCommands runs.
 */
package org.ramm.jwaf.controller.command;

public interface Command {

    void execute(RequestHelper pHelper) throws Exception;
}
