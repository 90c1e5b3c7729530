package io.fennemex.oversea.customer;

/**
 * {@link CsSdk#init} 的结果
 */
public interface InitListener {
    void onSuccess();

    void onFailure(String msg);
}
