/* Stand-in for the banner slider library's remote banner (see bannerslider.views.BannerSlider). */
package bannerslider.banners;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class RemoteBanner extends Banner {
    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    @Override
    public void show(ImageView view) {
        ImageLoader.getInstance().displayImage(url, view);
    }
}
