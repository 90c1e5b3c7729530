/*
 * A screen that is shown by being pushed onto an IStackFragmentManager. The manager is set after
 * construction, so stackFragmentManager stays null until setStackFragmentManager is called.
 */
package io.fennemex.oversea.customer.fragment.base;

/**
 * 由 {@link IStackFragmentManager} 压栈显示的界面
 */
public abstract class BaseStackFragment extends CsSdkBaseFragment {
    protected IStackFragmentManager stackFragmentManager;

    public BaseStackFragment(IDialogFragmentContainer container) {
        super(container);
    }

    public void setStackFragmentManager(IStackFragmentManager stackFragmentManager) {
        this.stackFragmentManager = stackFragmentManager;
    }
}
