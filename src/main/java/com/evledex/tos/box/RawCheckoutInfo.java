/*
 * Plain holder for checkout input: an int type, an order id, float amount and discount, and a
 * remark. It has public fields with matching accessors, and no Gson annotations or Parcel support.
 */
package com.evledex.tos.box;

public class RawCheckoutInfo {
    public int type;
    public String orderId;
    public float amount;
    public String remark;
    public float discount;

    public float getDiscount() {
        return discount;
    }

    public float getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
