/*
 * Gson-mapped page of vouchers; MyVoucherListFragment appends each page's voucherList to its own
 * list.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的代金券（user/myVoucherList），按 lastId 翻页
 */
public class MyVoucherListTO {
    @SerializedName("voucherList")
    public List<VoucherTO> voucherList;
}
