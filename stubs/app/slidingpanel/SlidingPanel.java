/*
 * Stand-in for the dashboard's expandable bottom panel library, which is not served: a panel that
 * shows either its collapsed view or its expanded one.
 */
package slidingpanel;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SlidingPanel {
    private final Activity activity;
    private final ViewGroup panel;
    private View collapsed;
    private View expanded;
    private int elevation;

    public SlidingPanel(Activity activity, ViewGroup panel) {
        this.activity = activity;
        this.panel = panel;
    }

    /** The panel's elevation, in dp. */
    public void setElevation(int dp) {
        elevation = dp;
    }

    public void setCollapsedView(View collapsed) {
        this.collapsed = collapsed;
    }

    public void setExpandedView(View expanded) {
        this.expanded = expanded;
    }

    /** Builds the panel. */
    public void build() {
        panel.setElevation(elevation * activity.getResources().getDisplayMetrics().density);
    }

    public void collapse() {
        expanded.setVisibility(View.GONE);
        collapsed.setVisibility(View.VISIBLE);
    }

    public void expand() {
        collapsed.setVisibility(View.GONE);
        expanded.setVisibility(View.VISIBLE);
    }
}
