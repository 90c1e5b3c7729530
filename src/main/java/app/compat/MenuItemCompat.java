package app.compat;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MenuItemCompat {

  @NonNull
  public static MenuItem setContentDescription(
      MenuItemWrapper menuItem, @Nullable CharSequence contentDescription) {
    return menuItem.setContentDescription_2(contentDescription);
  }

  @NonNull
  public static MenuItem setTooltipText(
      MenuItemWrapper menuItem, @Nullable CharSequence tooltipText) {
    return menuItem.setTooltipText_2(tooltipText);
  }

}
