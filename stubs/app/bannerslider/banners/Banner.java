/* Stand-in for the banner slider library's banner (see bannerslider.views.BannerSlider). */
package bannerslider.banners;

import android.widget.ImageView;

public abstract class Banner {
    public abstract void show(ImageView view);
}
