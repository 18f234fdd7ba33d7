/* Stand-in for the banner slider library's drawable banner (f.a.b, see bannerslider.views.BannerSlider). */
package f.a;

import android.widget.ImageView;

public class b extends a {
    private final int drawable;

    public b(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public void show(ImageView view) {
        view.setImageResource(drawable);
    }
}
