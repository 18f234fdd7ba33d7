/*
 * Immutable holder of one banner's image URL, fixed at construction.
 */
package app.wallet.model;

/** A banner of the dashboard's sliders: its image URL. */
public class SliderImage {
    private final String imageUrl;

    public SliderImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
