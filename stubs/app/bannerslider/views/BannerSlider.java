/*
 * Stand-in for the banner slider library (bannerslider.views.BannerSlider), which is not served:
 * a horizontal strip of screen-wide banners, remote ones loaded through universal-image-loader.
 */
package bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class BannerSlider extends HorizontalScrollView {
    private final LinearLayout strip;
    private f.b.a listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setBanners(List<f.a.a> banners) {
        for (f.a.a banner : banners) {
            final int position = strip.getChildCount();
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (listener != null) listener.a(position);
            });
            strip.addView(view, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
            banner.show(view);
        }
    }

    public void setOnBannerClickListener(f.b.a listener) {
        this.listener = listener;
    }

    /** Removes every banner. */
    public void A() {
        strip.removeAllViews();
    }
}
