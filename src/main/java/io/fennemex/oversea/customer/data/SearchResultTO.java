/*
 * Response payload holding the FAQ entries found by a search.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

public class SearchResultTO {
    private List<FaqTO> resultList;

    public List<FaqTO> getResultList() {
        return resultList;
    }
}
