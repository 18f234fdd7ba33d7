/*
 * A SweetAlertDialog subclass that adds title and message setters in the platform's style.
 */
package app.ui;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The app's message dialog: a SweetAlertDialog of the given type with a title and a message. */
public class MessageDialog extends SweetAlertDialog {
    public MessageDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the standard Dialog title into SweetAlert's own title text; a null title becomes
        // the text "null".
        setTitleText(String.valueOf(title));
    }

    public void setMessage(String message) {
        setContentText(message);
    }
}
