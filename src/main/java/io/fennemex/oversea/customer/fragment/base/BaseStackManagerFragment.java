/*
 * Manages a stack of BaseStackFragment pages inside one container view. The pages are kept by tag
 * in a LinkedHashMap whose last entry is the visible top. push builds the page reflectively with a
 * container of the current flavour, hides the top and adds the new page; a tag already in the
 * child manager pops back to that page instead. pop removes the top and shows the page below, but
 * it keeps the last one. onActivityCreated re-adds the recorded pages, or calls addRootFragment
 * when none exist.
 */
package io.fennemex.oversea.customer.fragment.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.fennemex.oversea.customer.util.LogUtil;
import io.fennemex.oversea.customer.util.Resource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseStackManagerFragment extends CsSdkBaseFragment implements IStackFragmentManager {
    private static final String TAG = "BaseStackMan";
    /**
     * Insertion order is stack order; the last key is the top page, and each key is also that
     * page's fragment tag in the child manager.
     */
    protected LinkedHashMap<String, BaseStackFragment> backstack;

    public BaseStackManagerFragment(IDialogFragmentContainer container) {
        super(container);
        backstack = new LinkedHashMap<String, BaseStackFragment>();
    }

    /**
     * Platform-fragment flavour of push; every change goes into one transaction.
     */
    private void pushAndroidApp(Class<? extends BaseStackFragment> fragCls, Bundle args, String tag) {
        android.app.FragmentManager fm = getAppChildFragmentManager();
        android.app.FragmentTransaction trx = fm.beginTransaction();
        // The current top is hidden first in the same transaction as the push.
        if (backstack.size() > 0) {
            ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
            String lastKey = keys.get(keys.size() - 1);
            BaseStackFragment lastDlg = backstack.get(lastKey);
            trx.hide((android.app.Fragment) lastDlg.getContainer());
        }
        // Looked up in the child manager, not in backstack; in this branch fragCls and args are
        // ignored.
        android.app.Fragment existFrag = fm.findFragmentByTag(tag);
        if (existFrag != null) {
            LogUtil.d(TAG, "push already exist, pop to " + tag);
            // Drops every entry after the matching tag. Example: for stack A,B,C, pushing B
            // removes C from the map and the transaction, then shows B. Pushing C, the current
            // top, hides it above and shows it again here.
            Iterator<Map.Entry<String, BaseStackFragment>> it = backstack.entrySet().iterator();
            boolean found = false;
            while (it.hasNext()) {
                Map.Entry<String, BaseStackFragment> entry = it.next();
                if (found) {
                    it.remove();
                    trx.remove((android.app.Fragment) entry.getValue().getContainer());
                } else if (entry.getKey().equals(tag)) {
                    found = true;
                }
            }
            trx.show(existFrag);
        } else {
            LogUtil.d(TAG, "push " + tag);
            boolean added = false;
            try {
                // The new container is what gets added under tag, while backstack keeps the page
                // object built around it.
                AndroidAppDialogFragment f = new AndroidAppDialogFragment();
                Constructor c = fragCls.getDeclaredConstructor(IDialogFragmentContainer.class);
                BaseStackFragment frag = (BaseStackFragment) c.newInstance(f);
                frag.setArguments(args);
                frag.setStackFragmentManager(this);
                trx.add(Resource.id.dgcs_fragment_container, f, tag);
                backstack.put(tag, frag);
                added = true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // On a reflective failure, the previous top hidden above is shown again so the screen
            // keeps a visible page.
            if (!added && backstack.size() > 0) {
                ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
                trx.show((android.app.Fragment) backstack.get(keys.get(keys.size() - 1)).getContainer());
            }
        }
        // Executing right after the state-loss commit makes the child manager, and so
        // findFragmentByTag, reflect the change before the method returns.
        trx.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Same steps as pushAndroidApp, using androidx fragment types.
     */
    private void pushSupportV4(Class<? extends BaseStackFragment> fragCls, Bundle args, String tag) {
        androidx.fragment.app.FragmentManager fm = getSupportChildFragmentManager();
        androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
        if (backstack.size() > 0) {
            ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
            String lastKey = keys.get(keys.size() - 1);
            BaseStackFragment lastDlg = backstack.get(lastKey);
            trx.hide((androidx.fragment.app.Fragment) lastDlg.getContainer());
        }
        androidx.fragment.app.Fragment existFrag = fm.findFragmentByTag(tag);
        if (existFrag != null) {
            LogUtil.d(TAG, "push already exist, pop to " + tag);
            Iterator<Map.Entry<String, BaseStackFragment>> it = backstack.entrySet().iterator();
            boolean found = false;
            while (it.hasNext()) {
                Map.Entry<String, BaseStackFragment> entry = it.next();
                if (found) {
                    it.remove();
                    trx.remove((androidx.fragment.app.Fragment) entry.getValue().getContainer());
                } else if (entry.getKey().equals(tag)) {
                    found = true;
                }
            }
            trx.show(existFrag);
        } else {
            LogUtil.d(TAG, "push " + tag);
            boolean added = false;
            try {
                SupportV4DialogFragment f = new SupportV4DialogFragment();
                Constructor c = fragCls.getDeclaredConstructor(IDialogFragmentContainer.class);
                BaseStackFragment frag = (BaseStackFragment) c.newInstance(f);
                frag.setArguments(args);
                frag.setStackFragmentManager(this);
                trx.add(Resource.id.dgcs_fragment_container, f, tag);
                backstack.put(tag, frag);
                added = true;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (!added && backstack.size() > 0) {
                ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
                trx.show((androidx.fragment.app.Fragment) backstack.get(keys.get(keys.size() - 1)).getContainer());
            }
        }
        trx.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Invoked from onActivityCreated only when backstack is empty.
     */
    public abstract void addRootFragment();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "onActivityCreated " + this + ", rootView=" + rootView);
        // When the map already holds pages, their containers are re-added in stack order instead
        // of calling addRootFragment.
        if (backstack.size() > 0) {
            if (isSupportV4()) {
                androidx.fragment.app.FragmentManager fm = getSupportChildFragmentManager();
                androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
                ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    String tag = keys.get(i);
                    BaseStackFragment frag = backstack.get(tag);
                    LogUtil.d(TAG, "restore " + tag + ", isAdded=" + frag.isAdded());
                    trx.add(Resource.id.dgcs_fragment_container, (androidx.fragment.app.Fragment) frag.getContainer(), tag);
                    // Example: with three pages, indices 0 and 1 are hidden and index 2 stays
                    // visible.
                    if (i < keys.size() - 1) {
                        trx.hide((androidx.fragment.app.Fragment) frag.getContainer());
                    }
                }
                trx.commitAllowingStateLoss();
                fm.executePendingTransactions();
            } else {
                android.app.FragmentManager fm = getAppChildFragmentManager();
                android.app.FragmentTransaction trx = fm.beginTransaction();
                ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
                for (int i = 0; i < keys.size(); i++) {
                    String tag = keys.get(i);
                    BaseStackFragment frag = backstack.get(tag);
                    LogUtil.d(TAG, "restore " + tag + ", isAdded=" + frag.isAdded());
                    trx.add(Resource.id.dgcs_fragment_container, (android.app.Fragment) frag.getContainer(), tag);
                    if (i < keys.size() - 1) {
                        trx.hide((android.app.Fragment) frag.getContainer());
                    }
                }
                trx.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        } else {
            addRootFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        // With one page or none, back is not consumed and the caller handles it. Otherwise the top
        // page gets first chance, and if it does not consume back the stack pops; either way true
        // is returned.
        if (backstack.size() > 1) {
            ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
            BaseFragment last = backstack.get(keys.get(keys.size() - 1));
            if (last == null || !last.onBackPressed()) {
                pop();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removes this key before the superclass reads the bundle, so fragment state stored
            // under it is not restored; pages come from backstack or addRootFragment.
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateRootView " + this);
        // The layout must contain the dgcs_fragment_container view that pages are added into.
        return inflater.inflate(Resource.layout.dgcs_fragment_container, null);
    }

    @Override
    public void pop() {
        // Popping an empty stack is a no-op.
        if (backstack.isEmpty()) {
            return;
        }

        if (isSupportV4()) {
            BaseStackFragment showFrag;
            androidx.fragment.app.FragmentManager fm = getSupportChildFragmentManager();
            androidx.fragment.app.FragmentTransaction trx = fm.beginTransaction();
            ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
            // A single remaining page is shown again, not removed, so the bottom page always
            // stays.
            if (backstack.size() == 1) {
                showFrag = backstack.get(keys.get(0));
            } else {
                // keys was copied before the removal, so size-2 indexes the new top. Example: for
                // A,B,C it removes C and shows B.
                androidx.fragment.app.Fragment last = (androidx.fragment.app.Fragment) backstack.remove(keys.get(keys.size() - 1)).getContainer();
                trx.remove(last);
                showFrag = backstack.get(keys.get(keys.size() - 2));
            }
            trx.show((androidx.fragment.app.Fragment) showFrag.getContainer());
            trx.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } else {
            BaseStackFragment showFrag;
            android.app.FragmentManager fm = getAppChildFragmentManager();
            android.app.FragmentTransaction trx = fm.beginTransaction();
            ArrayList<String> keys = new ArrayList<String>(backstack.keySet());
            if (backstack.size() == 1) {
                showFrag = backstack.get(keys.get(0));
            } else {
                // Platform-fragment version of the same pop step.
                Fragment last = (Fragment) backstack.remove(keys.get(keys.size() - 1)).getContainer();
                trx.remove(last);
                showFrag = backstack.get(keys.get(keys.size() - 2));
            }
            trx.show((Fragment) showFrag.getContainer());
            trx.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    @Override
    public void push(Class<? extends BaseStackFragment> fragCls, Bundle args, String tag) {
        if (isSupportV4()) {
            pushSupportV4(fragCls, args, tag);
        } else {
            pushAndroidApp(fragCls, args, tag);
        }
    }
}
