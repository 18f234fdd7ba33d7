/* Stand-in for the banner slider library's click listener (f.b.a, see bannerslider.views.BannerSlider). */
package f.b;

public interface a {
    void a(int position);
}
