/*
 * Stand-in for the expandable bottom panel library under its obfuscated name (l.a.a.e.d_2), which is
 * not served: a panel that shows either its collapsed view or its expanded one.
 */
package l.a.a.e;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class d_2 {
    private final Activity activity;
    private final ViewGroup panel;
    private View collapsed;
    private View expanded;
    private int elevation;

    public d_2(Activity activity, ViewGroup panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /** The panel's elevation, in dp. */
    public void E(int dp) {
        elevation = dp;
    }

    public void D(View collapsed) {
        this.collapsed = collapsed;
    }

    public void G(View expanded) {
        this.expanded = expanded;
    }

    /** Builds the panel. */
    public void k() {
        panel.setElevation(elevation * activity.getResources().getDisplayMetrics().density);
    }

    /** Collapses it. */
    public void m() {
        expanded.setVisibility(View.GONE);
        collapsed.setVisibility(View.VISIBLE);
    }

    /** Expands it. */
    public void n() {
        collapsed.setVisibility(View.GONE);
        expanded.setVisibility(View.VISIBLE);
    }
}
