/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jetbrains.buildServer.serverSide.SBuildServer;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.Controller;

/**
 * A form controller: a POST is answered with the XML element that doPost fills, a GET with
 * doGet's result.
 */
public abstract class BaseFormXmlController implements Controller {

    /**
     * The server argument is ignored in this stub, unlike TeamCity's BaseController, which keeps
     * it for subclasses.
     */
    protected BaseFormXmlController(SBuildServer server) {
    }

    @Override
    public ModelAndView handleRequest(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!"POST".equals(request.getMethod())) {
            return doGet(request, response);
        }
        Element xmlResponse = new Element("response");
        doPost(request, response, xmlResponse);
        response.setContentType("text/xml;charset=UTF-8");
        new XMLOutputter().output(xmlResponse, response.getWriter());
        return null;
    }

    protected abstract ModelAndView doGet(HttpServletRequest request, HttpServletResponse response);

    protected abstract void doPost(HttpServletRequest request, HttpServletResponse response, Element xmlResponse);

    protected void writeErrors(Element xmlResponse, ActionErrors errors) {
        Element errorsElement = new Element("errors");
        for (ActionErrors.Error error : errors.getErrors()) {
            errorsElement.addContent(new Element("error").setAttribute("id", error.getId()).setText(error.getMessage()));
        }
        xmlResponse.addContent(errorsElement);
    }

    protected void writeRedirect(Element xmlResponse, String url) {
        xmlResponse.addContent(new Element("redirect").setText(url));
    }

    /** Keeps the message in the session, where the next page shows it. */
    protected void addMessage(HttpServletRequest request, String key, String message) {
        request.getSession().setAttribute(key, message);
    }
}
