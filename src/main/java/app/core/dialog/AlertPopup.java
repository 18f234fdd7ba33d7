/*
 * Builds a popup in code rather than from a layout. A Builder collects texts, colours, an icon, an
 * animation and listeners through setters. show then creates a Dialog holding a vertical stack of
 * title, message and button row, and displays it at once. The setters return nothing, so they are
 * called one by one before show, and anything left unset stays null or 0.
 */
package app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message popup: a coloured title with its icon, the message, and two buttons. */
public class AlertPopup {

    public static class Builder {
        private final Context context;
        /**
         * Colours are ARGB ints. A colour left at 0 is fully transparent, so an unset button text
         * colour leaves that label invisible.
         */
        private int backgroundColor, negativeColor, positiveColor;
        private String title, message, negativeText, positiveText;
        private AlertAnimation animation;
        /**
         * Defaults to true, so the back key can close the popup without calling either listener.
         */
        private boolean cancelable = true;
        private Drawable icon;
        private AlertIcon iconState;
        private DialogClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setBackgroundColor(int color) { backgroundColor = color; }
        public void setTitle(String text) { title = text; }
        public void setMessage(String text) { message = text; }
        public void setNegativeText(String text) { negativeText = text; }
        public void setNegativeColor(int color) { negativeColor = color; }
        public void setPositiveText(String text) { positiveText = text; }
        public void setPositiveColor(int color) { positiveColor = color; }
        public void setAnimation(AlertAnimation animation) { this.animation = animation; }
        public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
        public void setPositiveListener(DialogClickListener listener) { positiveListener = listener; }
        public void setNegativeListener(DialogClickListener listener) { negativeListener = listener; }

        public void setIcon(Drawable icon, AlertIcon state) {
            this.icon = icon;
            iconState = state;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView, which comes below, or
            // Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            // Converts sixteen density-independent pixels to device pixels, truncated toward zero;
            // at a density of 2.0 this is 32 pixels.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setBackgroundColor(backgroundColor);
            titleView.setPadding(pad, pad, pad, pad);
            titleView.setCompoundDrawablePadding(pad);
            // The icon is drawn left of the title only when setIcon was called with Visible.
            // Otherwise no icon is drawn, even if one was given.
            titleView.setCompoundDrawablesWithIntrinsicBounds(iconState == AlertIcon.Visible ? icon : null, null, null, null);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(pad, pad, pad, pad);
            LinearLayout buttons = new LinearLayout(context);
            // The button row is horizontal by default, so the negative button comes before the
            // positive one.
            buttons.addView(button(dialog, negativeText, negativeColor, negativeListener));
            buttons.addView(button(dialog, positiveText, positiveColor, positiveListener));
            root.addView(titleView);
            root.addView(messageView);
            root.addView(buttons);
            dialog.setContentView(root);
            if (animation == AlertAnimation.POP) {
                // Scales from 60 percent to full size around the view's centre over 200
                // milliseconds. It starts before dialog.show and plays once the view is first
                // drawn.
                ScaleAnimation pop = new ScaleAnimation(0.6f, 1f, 0.6f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                pop.setDuration(200);
                root.startAnimation(pop);
            }
            dialog.show();
            // Returned so the caller can dismiss the popup later or keep track of it.
            return dialog;
        }

        private Button button(final Dialog dialog, String text, int color, final DialogClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setTextColor(color);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the listener runs. A null listener just closes
                    // it.
                    dialog.dismiss();
                    if (listener != null) listener.onClick();
                }
            });
            return button;
        }
    }
}
