package io.fennemex.oversea.customer.fragment.base;

/**
 * 界面能否显示：宿主在 onCreate 时查询，未就绪就关掉
 */
public interface SdkStatus {
    boolean isSdkInited();
}
