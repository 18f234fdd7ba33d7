/* Stand-in for the banner slider library's remote banner (f.a.c, see bannerslider.views.BannerSlider). */
package f.a;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class c extends a {
    private final String url;

    public c(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
