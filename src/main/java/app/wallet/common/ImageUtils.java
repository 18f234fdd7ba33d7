/*
 * Loads a URL into an ImageView asynchronously through the shared ImageLoader, which must be
 * initialised before the first call.
 */
package app.wallet.common;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Images from the server, through universal-image-loader (initialised by the dashboard). */
public class ImageUtils {
    public static void loadImage(ImageView view, String url, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, view, listener);
    }
}
