/*
 * Wraps a context so that inflating layouts through it runs SkinInflaterFactory on each created
 * view. getSystemService hands out one SkinLayoutInflater per wrapper, built lazily around the
 * platform inflater. The static getLayoutInflater first wraps any plain context while keeping its
 * theme. SkinLayoutInflater installs the factory in its constructor and returns itself from
 * cloneInContext, so code that clones it keeps the same factory and context.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SkinContextThemeWrapper extends ContextThemeWrapper {
    private Context base;
    private LayoutInflater mLayoutInflater;

    public SkinContextThemeWrapper(Context base, @StyleRes int themeRes) {
        super(base, themeRes);
        this.base = base;
    }

    @TargetApi(23)
    public SkinContextThemeWrapper(final Context base, final Resources.Theme theme) {
        super(base, theme);
        this.base = base;
    }

    /**
     * Contexts that are already wrapped are used as they are. Otherwise, API 23 and up passes the
     * Theme object, while older versions rebuild the wrapper from the theme resource id read by
     * reflection, which is 0 if the lookup fails.
     */
    public static LayoutInflater getLayoutInflater(Context context) {
        if (!(context instanceof SkinContextThemeWrapper)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                context = new SkinContextThemeWrapper(context, context.getTheme());
            else {
                final int themeRes = getThemeResId(context);
                context = new SkinContextThemeWrapper(context, themeRes);
            }
        }
        return new SkinContextThemeWrapper.SkinLayoutInflater(context);
    }

    private static int getThemeResId(Context context) {
        try {
            // getThemeResId is not public API, hence getDeclaredMethod plus setAccessible; each
            // failure is printed and falls through to return 0.
            final Method getThemeResId = Context.class.getDeclaredMethod("getThemeResId");
            getThemeResId.setAccessible(true);
            final int themeRes = (Integer) getThemeResId.invoke(context);
            return themeRes;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) { // name 是设置为 "layout_inflater"
            // Cached so that every lookup on this wrapper, including LayoutInflater.from, returns
            // the same inflater.
            if (mLayoutInflater == null) {
                LayoutInflater inflater = (LayoutInflater) super.getSystemService(name);
                mLayoutInflater = new SkinContextThemeWrapper.SkinLayoutInflater(this, inflater);
            }
            return mLayoutInflater;
        }
        return super.getSystemService(name);
    }

    public static class SkinLayoutInflater extends LayoutInflater {
        private LayoutInflater orig;

        public SkinLayoutInflater(Context context) {
            this(context, LayoutInflater.from(context));
        }

        public SkinLayoutInflater(Context context, LayoutInflater li) {
            super(context);
            this.orig = li;
            // Set on a freshly built inflater, because LayoutInflater refuses to accept a second
            // factory.
            setFactory2(new SkinInflaterFactory());
        }

        @Override
        public LayoutInflater cloneInContext(Context ctxt) {
            return this;
        }

        @Override
        public View inflate(int resource, @Nullable ViewGroup root, boolean attachToRoot) {
            return super.inflate(resource, root, attachToRoot);
        }
    }
}
