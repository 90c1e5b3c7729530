/*
 * Wraps the order detail Gson reads from the JSON key "order"; orderDetail stays null when that
 * key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 详情订单信息
 */
public class OrderDetailWrapperTO {
    
    //订单数据
    @SerializedName("order")
    public OrderDetailTO orderDetail;

    public OrderDetailTO getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailTO orderDetail) {
        this.orderDetail = orderDetail;
    }
}
