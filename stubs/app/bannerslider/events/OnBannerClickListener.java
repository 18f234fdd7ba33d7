/* Stand-in for the banner slider library's click listener (see bannerslider.views.BannerSlider). */
package bannerslider.events;

public interface OnBannerClickListener {
    void onClick(int position);
}
