/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.controllers;

import java.util.ArrayList;
import java.util.List;

public class ActionErrors {
    private final List<Error> errors = new ArrayList<>();

    public void addError(String id, String message) {
        errors.add(new Error(id, message));
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {
        private final String id;
        private final String message;

        public Error(String id, String message) {
            this.id = id;
            this.message = message;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }
    }
}
