/*
 * Listener that is told by package name when an install succeeds or fails.
 */
package com.evledex.install;

public interface InstallCallback {

    void onInstallSuccess(String packageName);

    void onInstallFailed(String packageName);
}
