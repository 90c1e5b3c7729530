/*
 * Holds the channel list Gson reads from the payChannels key; the list is null, not empty, when
 * the key is absent, so iterating it needs a null check.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 支付渠道列表信息
 */
public class PayChannelListTO {
    //渠道集合
    @SerializedName("payChannels")
    public List<PayChannelTO> payChannels;

    public List<PayChannelTO> getPayChannels() {
        return payChannels;
    }

    public void setPayChannels(List<PayChannelTO> payChannels) {
        this.payChannels = payChannels;
    }
}
