/*
 * Holds the offered work-order types as a list of WorkOrderTO.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

/** 工单类型配置 */
public class WorkOrderTypeTO {
    private List<WorkOrderTO> modes;

    public List<WorkOrderTO> getModes() {
        return modes;
    }
}
