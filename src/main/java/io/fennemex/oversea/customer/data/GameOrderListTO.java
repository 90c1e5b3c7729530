/*
 * Response payload that wraps a list of GameOrderTO.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class GameOrderListTO {
    private List<GameOrderTO> orderList;

    public List<GameOrderTO> getOrderList() {
        return orderList;
    }
}
