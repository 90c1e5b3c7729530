package io.fennemex.oversea.customer.fragment.base;

/**
 * 真正挂到 FragmentManager 上的 DialogFragment（androidx 或 android.app），把回调转给 impl
 */
public interface IDialogFragmentContainer extends IDialogFragment {
    void setImpl(IDialogFragment impl);
}
