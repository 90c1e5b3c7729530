/*
 * Subclasses FileProvider with only a no-argument constructor, giving the app a provider class of
 * its own.
 */
package com.evledex;

import androidx.core.content.FileProvider;

public class SygAppFileProvider extends FileProvider {

    public SygAppFileProvider() {
        super();
    }
}
