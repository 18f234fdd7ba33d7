/*
 * Picks the entry animation that AlertPopup.Builder plays when the popup is shown.
 */
package app.core.dialog;

/** How an AlertPopup appears: POP grows it from the middle. */
public enum AlertAnimation {
    POP
}
