package com.evledex;

import gamebox.server.BoxServer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Starts the replacement server (on the gamebox.server port the JVM was given) before Robolectric
 * creates the application, as the servers of a configured device stand before the app's process
 * starts: SygApp.onCreate's requests already reach it. Found by Robolectric through
 * META-INF/services.
 */
public class ServerStartPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        BoxServer.start();
    }
}
