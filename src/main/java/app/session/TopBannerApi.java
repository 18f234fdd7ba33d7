/*
 * Fetches slider images. A "TXN" answer's images array is read into SliderImage objects, one per
 * imagepath, and passed to store. Subclasses change the success tag through the protected
 * constructor and the target list by overriding store, as BottomBannerApi does.
 */
package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import app.core.data.AppData;
import app.listener.ResponseListener;
import app.network.PostRequest;
import app.wallet.model.SliderImage;

/** getsliderimages: the top slider's images into AppData.topBanners, answered "899". */
public class TopBannerApi extends PostRequest {
    /**
     * Holds only TopBannerApi's own singleton; BottomBannerApi keeps a separate static field.
     */
    public static TopBannerApi instance;

    public TopBannerApi(Context context) {
        this(context, "899");
    }

    protected TopBannerApi(Context context, String tag) {
        super(context, "TXN", tag);
    }

    public static TopBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new TopBannerApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        post(callback::onResult, url, param);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        // Every row needs an imagepath. Any row without one turns the whole answer into "ERROR",
        // and store is not called.
        store(rows(body, "images", row -> new SliderImage(row.getString("imagepath"))));
    }

    protected void store(List<SliderImage> images) {
        AppData.topBanners = images;
    }
}
