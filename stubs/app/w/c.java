/*
 * Stand-in for SweetAlertDialog under its obfuscated name (w.c): the real dialog, with p(String)
 * setting the title text and n(String) the content text.
 */
package w;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class c extends SweetAlertDialog {
    public c(Context context, int alertType) {
        super(context, alertType);
    }

    public c p(String title) {
        setTitleText(title);
        return this;
    }

    public c n(String content) {
        setContentText(content);
        return this;
    }
}
