package app.session;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.core.data.AppData;
import app.listener.ResponseListener;
import app.network.PostRequest;
import app.wallet.model.SliderImage;

/** getsliderimages2: the bottom slider's images into AppData.bottomBanners, answered "900". */
public class BottomBannerApi extends PostRequest {
    public static BottomBannerApi instance;

    public BottomBannerApi(Context context) {
        super(context, "TXN", "900");
    }

    public static BottomBannerApi getInstance(Context context) {
        if (instance == null) {
            instance = new BottomBannerApi(context);
        }
        return instance;
    }

    public void sendRequest(ResponseListener callback, String url, Map<String, String> param) {
        post(callback::onResult, url, param);
    }

    @Override
    protected void keep(JSONObject body) throws JSONException {
        AppData.bottomBanners = rows(body, "images", row -> new SliderImage(row.getString("imagepath")));
    }
}
