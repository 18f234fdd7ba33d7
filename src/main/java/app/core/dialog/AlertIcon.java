/*
 * Only Visible makes AlertPopup.Builder draw the icon given to setIcon.
 */
package app.core.dialog;

/** Whether an AlertPopup shows its icon. */
public enum AlertIcon {
    Visible
}
