/*
 * Holds one game order: the account and order ids, the product name, the amount as text, the
 * creation time and a numeric status that getStatusStr turns into a localized label.
 */
package io.fennemex.oversea.customer.data;

import io.fennemex.oversea.customer.util.Resource;

public class GameOrderTO {

    private String accountId;
    /**
     * Kept as a String, so the amount is stored in whatever text form it was set with.
     */
    private String amount;
    private long createdTime;
    private String orderId;
    private String productName;
    private int status;

    public String getAccountId() {
        return accountId;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps status 0 to 3 to the Resource.string entries dgcs_order_failed, dgcs_order_unusual,
     * dgcs_order_success and dgcs_order_refund, so status 2, for example, gives the success label.
     * Any other value, such as 4 or -1, returns an empty string.
     */
    public String getStatusStr() {
        if (status == 0) {
            return Resource.string.dgcs_order_failed();
        } else if (status == 1) {
            return Resource.string.dgcs_order_unusual();
        } else if (status == 2) {
            return Resource.string.dgcs_order_success();
        } else if (status == 3) {
            return Resource.string.dgcs_order_refund();
        }
        return "";
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
