package app.compat;

import android.view.MenuItem;

/**
 * A menu item that can set its content description and tooltip on older platforms (see MenuItemCompat).
 */
public interface MenuItemWrapper extends MenuItem {
    MenuItem setContentDescription_2(CharSequence contentDescription);

    MenuItem setTooltipText_2(CharSequence tooltipText);
}
