/*
 * A grid that measures itself tall enough to show every tile at once, rather than scrolling inside
 * its parent.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A GridView as tall as all its tiles, for the dashboard's sections inside its scroll view. */
public class TileGridView extends GridView {
    public TileGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec of Integer.MAX_VALUE >> 2 lets GridView measure all of its rows. The
        // shift keeps the size inside a spec's size bits, which a full MAX_VALUE would spill into
        // the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
