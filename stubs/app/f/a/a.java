/* Stand-in for the banner slider library's banner (f.a.a, see bannerslider.views.BannerSlider). */
package f.a;

import android.widget.ImageView;

public abstract class a {
    public abstract void show(ImageView view);
}
