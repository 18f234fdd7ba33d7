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

import bannerslider.banners.Banner;
import bannerslider.events.OnBannerClickListener;

/**
 * The strip scrolls freely, with no paging, auto-slide or indicators, unlike the library's slider,
 * which pages through its banners one at a time.
 */
public class BannerSlider extends HorizontalScrollView {
    private final LinearLayout strip;
    private OnBannerClickListener listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setBanners(List<Banner> banners) {
        for (Banner banner : banners) {
            final int position = strip.getChildCount();
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onClick(position);
            });
            strip.addView(view, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT));
            banner.show(view);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /** Removes every banner. */
    public void removeAllBanners() {
        strip.removeAllViews();
    }
}
