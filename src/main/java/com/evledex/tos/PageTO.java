/*
 * Holds one page of results from a paged JSON response, with the item list and the page counters.
 * isEmptyPage inspects a whole wrapped response, and hasMorePages compares the counters.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageTO<T> {
  @SerializedName("list")
  public List<T> list;
  @SerializedName("pageCount")
  public int pageCount;
  @SerializedName("pageNo")
  public int pageNo;
  @SerializedName("pageSize")
  public int pageSize;
  @SerializedName("totalCount")
  public int totalCount;

  /**
   * Returns true for a null response, an unsuccessful one, or one whose data or list is null. An
   * empty but non-null list returns false, so callers still receive a page with zero items.
   */
  public static <T> boolean isEmptyPage(ResponseTO<PageTO<T>> respTo) {
    if (respTo == null) {
      return true;
    }
    return !respTo.isSuccess()
        || (respTo.getData() == null || respTo.getData().getList() == null);
  }

  public List<T> getList() {
    return list;
  }

  public int getPageCount() {
    return pageCount;
  }

  public int getPageNo() {
    return pageNo;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getTotalCount() {
    return totalCount;
  }

  /**
   * 是否还有更多页
   *
   * @return boolean <p/>
   * pageCount != 0 且 pageNo != pageCount
   */
  public boolean hasMorePages() {
    // With pageCount 5, pageNo 3 gives true and pageNo 5 gives false. When pageCount is 0 the
    // first test fails, so the result is false whatever pageNo holds.
    return pageCount != 0 && pageNo != pageCount;
  }

  public void setList(List<T> list) {
    this.list = list;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }
}
