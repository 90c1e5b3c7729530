package ui.popup;

/**
 * Controls a popup: showing it, dismissing it, setting its message and querying whether it is
 * showing.
 */
public interface PopupController {
    Object show();
    void dismiss();
    void setMessage(String message);
    boolean isShowing();
}
