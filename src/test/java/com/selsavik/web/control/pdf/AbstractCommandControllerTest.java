/*
 * Checks AbstractCommandController, a servlet that takes a command parameter and finds the command
 * class under the name plus _command in its init parameters. The command runs between the
 * controller's before and after hooks, and commands extend AbstractCommand so they can read the
 * servlet's config. When a command throws, the request is forwarded to an error page with the
 * message attached, and the after hook is skipped.
 */
package com.selsavik.web.control.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

public class AbstractCommandControllerTest {

    public static class Greet extends AbstractCommand {
        public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
            // getServletConfig gives the controller's config, so the command can read the greeting
            // init parameter.
            request.setAttribute("trail", request.getAttribute("trail") + ","
                + getServletConfig().getInitParameter("greeting"));
        }
    }

    public static class Fail extends AbstractCommand {
        public void execute(HttpServletRequest request, HttpServletResponse response) {
            throw new IllegalStateException("comando fallido");
        }
    }

    /**
     * The before hook resets the trail on each request and the after hook appends to it,
     * bracketing the command's own part.
     */
    static class Controller extends AbstractCommandController {
        public void beforePerformCommand(HttpServletRequest request, HttpServletResponse response) {
            request.setAttribute("trail", "before");
        }
        public void afterPerformCommand(HttpServletRequest request, HttpServletResponse response) {
            request.setAttribute("trail", request.getAttribute("trail") + ",after");
        }
    }

    private Controller controller;

    @Before
    public void setUp() throws Exception {
        MockServletConfig config_ = new MockServletConfig("commands");
        config_.addInitParameter("greet_command", Greet.class.getName());
        config_.addInitParameter("fail_command", Fail.class.getName());
        config_.addInitParameter("greeting", "hola");
        controller = new Controller();
        controller.init(config_);
    }

    /**
     * Sends a GET carrying only the command parameter and returns the request so its attributes
     * can be checked.
     */
    private MockHttpServletRequest get(String pCommand, MockHttpServletResponse pResponse) throws Exception {
        MockHttpServletRequest request_ = new MockHttpServletRequest("GET", "/commands");
        request_.addParameter("command", pCommand);
        controller.doGet(request_, pResponse);
        return request_;
    }

    @Test
    public void getRunsNamedCommandWithHooks() throws Exception {
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        assertEquals("before,hola,after", get("greet", response_).getAttribute("trail"));
        // A successful command leaves no forward on the response.
        assertNull(response_.getForwardedUrl());
        // An unknown command name is not an error: both hooks still run and nothing happens
        // between them.
        assertEquals("before,after", get("nada", new MockHttpServletResponse()).getAttribute("trail"));
    }

    @Test
    public void failingCommandReachesErrorPage() throws Exception {
        MockHttpServletResponse response_ = new MockHttpServletResponse();
        MockHttpServletRequest request_ = get("fail", response_);
        // On failure the request is forwarded to the literal path Fracaso.
        assertEquals("Fracaso", response_.getForwardedUrl());
        // The exception message is put on the request as appError.
        assertEquals("comando fallido", request_.getAttribute("appError"));
        // The trail stops at before, so afterPerformCommand does not run once the command throws.
        assertEquals("before", request_.getAttribute("trail"));
    }
}
