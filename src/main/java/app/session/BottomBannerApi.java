/*
 * Reuses TopBannerApi's request and parsing, changing only the success tag and where the images
 * are stored.
 */
package app.session;

import android.content.Context;

import java.util.List;

import app.core.data.AppData;
import app.wallet.model.SliderImage;

/** getsliderimages2: the bottom slider's images into AppData.bottomBanners, answered "900". */
public class BottomBannerApi extends TopBannerApi {
    public static BottomBannerApi instance;

    public BottomBannerApi(Context context) {
        // Goes through TopBannerApi's protected constructor, so the expected status is still
        // "TXN".
        super(context, "900");
    }

    public static BottomBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new BottomBannerApi(context);
        }
        return instance;
    }

    @Override
    protected void store(List<SliderImage> images) {
        // Replaces the whole list on each successful answer.
        AppData.bottomBanners = images;
    }
}
