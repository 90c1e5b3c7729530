/*
 * Contract pairing an apply action with access to a ConstraintWidget.
 */
package app.widget.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface WidgetSource {
  void apply();

  ConstraintWidget getWidget();
}
