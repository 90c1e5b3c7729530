/*
 * One page of a listing, together with the numbers needed to tell whether another page follows.
 */
package io.fennemex.oversea.customer.data;

import java.util.List;

/** 分页结果，pageNum 从 1 开始 */
public class PageTO<T> {
    private List<T> dataList;
    private int pageNum;
    private int pageSize;
    private int total;

    public List<T> getDataList() {
        return dataList;
    }

    public boolean hasMore() {
        // For example, pageNum 2 and pageSize 20 with total 45 gives 40 < 45, so there are more;
        // on page 3, 60 ≥ 45, so there are none.
        return pageNum * pageSize < total;
    }
}
