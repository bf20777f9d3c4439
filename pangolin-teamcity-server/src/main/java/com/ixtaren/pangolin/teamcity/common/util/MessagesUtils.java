/*
 * Loads the message bundle once, when the class initializes, and returns its text for a key; an
 * unknown key makes ResourceBundle throw MissingResourceException.
 */
package com.ixtaren.pangolin.teamcity.common.util;

import java.util.ResourceBundle;

/**
 * Texts of the plugin's message bundle.
 */
public final class MessagesUtils {

    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.ixtaren.pangolin.teamcity.common.util.messages");

    private MessagesUtils() {

    }

    public static String getMessage(String key) {
        return MESSAGES.getString(key);
    }
}
