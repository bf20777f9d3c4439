/*
 * Checks the extension that encrypts a build step's overriding TestRail password when the step is
 * saved. Constructing the extension registers it on the server for the Pangolin runner, where the
 * test looks it up; its client factory is a stub that records each password together with the
 * Pangolin URL it was sent to. Each test sets the password property on a form that starts with
 * ENC(old), calls updateState as a store request would, and reads the stored value back; validate
 * then reports whether encryption was possible.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.client.PangolinClient;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import jetbrains.buildServer.controllers.ActionErrors;
import jetbrains.buildServer.controllers.BasePropertiesBean;
import jetbrains.buildServer.controllers.admin.projects.BuildRunnerBean;
import jetbrains.buildServer.controllers.admin.projects.BuildTypeForm;
import jetbrains.buildServer.controllers.admin.projects.EditRunTypeControllerExtension;
import jetbrains.buildServer.serverSide.SBuildServer;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PangolinPublisherControllerExtensionTest {

    private static final String PASSWORD = "com.ixtaren.pangolin.test_rail_overriding_password";

    private final GlobalPangolinSettings settings = new GlobalPangolinSettings();
    private final List<String> encrypted = new ArrayList<>();
    private final SBuildServer server = new SBuildServer();
    private EditRunTypeControllerExtension extension;
    private MockHttpServletRequest request;
    private BuildTypeForm form;

    @Before
    public void setUp() {
        settings.setPangolinUrl("http://pangolin:8080");
        new PangolinPublisherControllerExtension(server, settings, retrofitFactory -> new PangolinClient(retrofitFactory) {
            @Override
            public String getEncryptedPassword(String password, ConnectionConfig config) {
                encrypted.add(password + " via " + config.getBaseUrl());
                return "ENC(" + password + ")";
            }
        });
        extension = server.getExtension(EditRunTypeControllerExtension.class, "ixtaren-pangolin-runner");
        request = new MockHttpServletRequest("POST", "/admin/editRunType.html");
        // The submitBuildType=store parameter marks the request as a save of the step.
        request.addParameter("submitBuildType", "store");
        form = new BuildTypeForm(new BuildRunnerBean(new BasePropertiesBean(Collections.singletonMap(PASSWORD, "ENC(old)"))));
        // fillModel runs once on the form holding ENC(old), before any store.
        extension.fillModel(request, form, new HashMap<>());
    }

    private String storeWith(String password) {
        form.getBuildRunnerBean().getPropertiesBean().setProperty(PASSWORD, password);
        extension.updateState(request, form);
        return form.getBuildRunnerBean().getPropertiesBean().getProperties().get(PASSWORD);
    }

    @Test
    public void newPasswordIsEncryptedOnStore() {
        assertEquals("ENC(new)", storeWith("new"));
        // Encryption goes through the Pangolin URL from the global settings.
        assertEquals(Collections.singletonList("new via http://pangolin:8080"), encrypted);
        assertFalse(extension.validate(request, form).hasErrors());
    }

    @Test
    public void unchangedOrEmptyPasswordIsKept() {
        // A value equal to the stored encrypted one and an empty value are both kept as they are,
        // with no encryption call.
        assertEquals("ENC(old)", storeWith("ENC(old)"));
        assertEquals("", storeWith(""));
        assertTrue(encrypted.isEmpty());
    }

    @Test
    public void missingPangolinUrlIsReportedByValidate() {
        settings.setPangolinUrl(null);
        // With no Pangolin URL the plain text is left in place, and the failure surfaces only from
        // validate, attached to the password property.
        assertEquals("new", storeWith("new"));

        ActionErrors errors = extension.validate(request, form);
        assertEquals(PASSWORD, errors.getErrors().get(0).getId());
        assertEquals("Could not encrypt the TestRail password: The Pangolin URL is not set in the global Pangolin settings",
                errors.getErrors().get(0).getMessage());
    }
}
