/*
 * Static helpers that forward a content description or tooltip text to a SupportMenuItem and
 * return the MenuItem that call yields, so calls can be chained; null text is passed straight
 * through.
 */
package app.compat;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {

  @NonNull
  public static MenuItem setContentDescription(
      SupportMenuItem menuItem, @Nullable CharSequence contentDescription) {
    return menuItem.setContentDescription(contentDescription);
  }

  @NonNull
  public static MenuItem setTooltipText(
      SupportMenuItem menuItem, @Nullable CharSequence tooltipText) {
    return menuItem.setTooltipText(tooltipText);
  }

}
