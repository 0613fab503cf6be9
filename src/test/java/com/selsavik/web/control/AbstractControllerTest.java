/*
 * Checks AbstractController, a servlet that reads a command parameter and finds its handling in
 * init parameters. The name plus _cmd lists command classes run in order, the plain name gives the
 * page to forward to, and an exception's class name can map to its own page. Each test command
 * appends to a trail attribute on the request, so the order of calls can be asserted. The servlet
 * is initialised with its config before any doPost.
 */
package com.selsavik.web.control;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;
import org.ramm.jwaf.controller.command.Command;
import org.ramm.jwaf.controller.command.RequestHelper;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

public class AbstractControllerTest {

    /**
     * Save and Notify each append their name to the trail that performServices starts.
     */
    public static class Save implements Command {
        public void execute(RequestHelper pHelper) {
            pHelper.getRequest().setAttribute("trail", pHelper.getRequest().getAttribute("trail") + ",save");
        }
    }

    public static class Notify implements Command {
        public void execute(RequestHelper pHelper) {
            pHelper.getRequest().setAttribute("trail", pHelper.getRequest().getAttribute("trail") + ",notify");
        }
    }

    /**
     * OutOfStock throws a type that has its own error page.
     */
    public static class OutOfStock implements Command {
        public void execute(RequestHelper pHelper) {
            throw new IllegalStateException("sin stock");
        }
    }

    /**
     * Broken throws a type with no page of its own, so it falls to the default error page.
     */
    public static class Broken implements Command {
        public void execute(RequestHelper pHelper) {
            throw new IllegalArgumentException("dato malo");
        }
    }

    /**
     * performServices runs before the command chain on every request, which is why the trail
     * begins with services.
     */
    static class Controller extends AbstractController {
        public void performServices(HttpServletRequest request, HttpServletResponse response) {
            request.setAttribute("trail", "services");
            logInputs(request, response);
        }
    }

    private Controller controller;

    @Before
    public void setUp() throws Exception {
        MockServletConfig config_ = new MockServletConfig("front");
        // Both classes in this comma-and-space list run, in the order listed.
        config_.addInitParameter("save_cmd", Save.class.getName() + ", " + Notify.class.getName());
        config_.addInitParameter("save", "/saved.jsp");
        // list has a page but no command chain, so only the forward happens.
        config_.addInitParameter("list", "/list.jsp");
        config_.addInitParameter("buy_cmd", OutOfStock.class.getName());
        config_.addInitParameter("edit_cmd", Broken.class.getName());
        // Keyed by the exception's full class name.
        config_.addInitParameter("java.lang.IllegalStateException", "/stock.jsp");
        config_.addInitParameter("default_error_page", "/error.jsp");
        controller = new Controller();
        controller.init(config_);
    }

    /**
     * Sends a POST with only the command parameter and returns the request so its attributes can
     * be checked.
     */
    private MockHttpServletRequest run(String pCommand, MockHttpServletResponse pResponse) throws Exception {
        MockHttpServletRequest request_ = new MockHttpServletRequest("POST", "/front");
        request_.addParameter("command", pCommand);
        controller.doPost(request_, pResponse);
        return request_;
    }

    @Test
    public void runsChainAndForwardsToCommandPage() throws Exception {
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        assertEquals("services,save,notify", run("save", response_).getAttribute("trail"));
        assertEquals("/saved.jsp", response_.getForwardedUrl());
        response_ = new MockHttpServletResponse();
        run("list", response_);
        assertEquals("/list.jsp", response_.getForwardedUrl());
    }

    @Test
    public void forwardsErrorsToTheirPages() throws Exception {
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        // The exception's message is put on the request as outputMessage before the forward to the
        // mapped page.
        assertEquals("sin stock", run("buy", response_).getAttribute("outputMessage"));
        assertEquals("/stock.jsp", response_.getForwardedUrl());
        response_ = new MockHttpServletResponse();
        run("edit", response_);
        // An exception class with no entry of its own goes to default_error_page.
        assertEquals("/error.jsp", response_.getForwardedUrl());
        response_ = new MockHttpServletResponse();
        run("none", response_);
        // A command with neither a page nor a chain gives 404 instead of a forward.
        assertEquals(404, response_.getStatus());
    }
}
