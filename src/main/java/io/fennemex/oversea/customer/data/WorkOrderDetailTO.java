/*
 * Response payload holding one work order's detail as a ServerProgressTO.
 */
package io.fennemex.oversea.customer.data;

public class WorkOrderDetailTO {
    private ServerProgressTO detail;

    public ServerProgressTO getDetail() {
        return detail;
    }
}
