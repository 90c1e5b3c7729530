/*
 * Lists the compiled *Binding classes in the build's output folder, finds each one's static
 * inflate method, and inflates it into a spare FrameLayout under an AppCompat theme. It then
 * checks that every public View field of the binding came back non-null. Failures are collected
 * instead of stopping at the first, so one run reports every broken binding together.
 */
package com.evledex.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every binding compiled into the build, so a layout missing a view its binding requires
 * (or holding it under another type) fails here. A plain Application keeps the app's start out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {
  @Test
  public void everyBindingInflatesItsLayout() {
    Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(ctx);
    // The path is relative, so it is resolved against the working directory the tests run in.
    String[] files = new File("target/classes/com/evledex/databinding")
        .list((dir, name) -> name.endsWith("Binding.class"));
    // An empty or unreadable folder fails the test rather than letting it pass with nothing
    // checked.
    assertTrue("no compiled bindings", files != null && files.length > 0);
    // Sorting gives a fixed order of inflation and of the failure report.
    Arrays.sort(files);
    List<String> failed = new ArrayList<>();
    for (String file : files) {
      String name = file.substring(0, file.length() - ".class".length());
      try {
        Class<?> type = Class.forName("com.evledex.databinding." + name);
        // The binding's own inflate(LayoutInflater[, ViewGroup[, boolean]]), whatever its name,
        // the fullest form first; a <merge> layout's binding has no boolean.
        Method inflate = null;
        for (Method m : type.getMethods()) {
          Class<?>[] p = m.getParameterTypes();
          // Among the static methods taking a LayoutInflater (then optionally a ViewGroup) and
          // returning the binding, the one with the most parameters is kept.
          if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == type && p.length > 0
              && p[0] == LayoutInflater.class && (p.length == 1 || p[1] == ViewGroup.class)
              && (inflate == null || p.length > inflate.getParameterCount())) {
            inflate = m;
          }
        }
        if (inflate == null) {
          failed.add(name + ": no static inflate(LayoutInflater, ...)");
          continue;
        }
        FrameLayout parent = new FrameLayout(ctx);
        Object[] args = {inflater, parent, false};
        // copyOf trims the arguments to the chosen method's parameter count: one passes only the
        // inflater, two adds the parent, three adds attachToParent false.
        Object binding = inflate.invoke(null, Arrays.copyOf(args, inflate.getParameterCount()));
        for (Field f : type.getFields()) {
          // A null View field means the inflated layout held no matching view for it.
          if (View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
            failed.add(name + ": no view for " + f.getName());
          }
        }
      } catch (Throwable t) {
        // Reflection wraps the binding's own exception in InvocationTargetException, so its cause
        // is reported instead.
        Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
        Throwable root = cause;
        // Walks to the deepest cause and stops where a throwable is its own cause, so the loop
        // cannot run forever.
        while (root.getCause() != null && root.getCause() != root) {
          root = root.getCause();
        }
        failed.add(name + ": " + cause + (root != cause ? " <- " + root : ""));
      }
    }
    assertTrue(failed.size() + " of " + files.length + " bindings fail to inflate:\n"
        + String.join("\n", failed), failed.isEmpty());
  }
}
