/*
 * Stand-in for the TeamCity server open API, which is not rebuilt here: only what the Pangolin
 * plugin calls, doing the least that lets it run, plus what a host needs to drive it.
 */
package jetbrains.buildServer.web.openapi;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.servlet.mvc.Controller;

/** Keeps the registered controllers by path, so the host can send requests to them. */
public class WebControllerManager {
    private final Map<String, Controller> controllers = new HashMap<>();

    public void registerController(String path, Controller controller) {
        controllers.put(path, controller);
    }

    public Controller getController(String path) {
        return controllers.get(path);
    }
}
