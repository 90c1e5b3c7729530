/*
 * Holds a list of CPS accounts and a flag about showing an entry for getting a new account, both
 * parsed by Gson. The accessors only read and write these two fields.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CpsAccountListTO {

    @SerializedName("accountList")
    public List<CpsAccountTO> accountList;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("showGetNewCpsAccountEntry")
    public boolean showGetNewCpsAccountEntry;

    public List<CpsAccountTO> getAccountList() {
        return accountList;
    }

    public boolean isShowGetNewCpsAccountEntry() {
        return showGetNewCpsAccountEntry;
    }

    public void setAccountList(List<CpsAccountTO> accountList) {
        this.accountList = accountList;
    }

    public void setShowGetNewCpsAccountEntry(boolean showGetNewCpsAccountEntry) {
        this.showGetNewCpsAccountEntry = showGetNewCpsAccountEntry;
    }
}
