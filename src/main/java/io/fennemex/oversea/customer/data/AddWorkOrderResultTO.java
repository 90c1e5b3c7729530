/*
 * Holds the result of adding a work order: a numeric id and a work-order number string, both set
 * through plain setters.
 */
package io.fennemex.oversea.customer.data;

public class AddWorkOrderResultTO {

    private int id;
    private String workOrderNo;

    public int getId() {
        return id;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
