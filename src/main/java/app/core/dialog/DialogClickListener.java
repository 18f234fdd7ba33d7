/*
 * Callback that AlertPopup runs for one button, with no arguments.
 */
package app.core.dialog;

/** A tap on one of an AlertPopup's buttons (the popup closes). */
public interface DialogClickListener {
    void onClick();
}
