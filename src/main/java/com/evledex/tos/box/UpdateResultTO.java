/*
 * Wraps the UpdateTO found under the JSON key pkg; it is null when that key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class UpdateResultTO {

    @SerializedName("pkg")
    public UpdateTO pkg;

    public UpdateTO getPkg() {
        return pkg;
    }

    public void setPkg(UpdateTO pkg) {
        this.pkg = pkg;
    }
}
