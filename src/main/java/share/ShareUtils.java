/*
 * Writes the bitmap as a PNG into the cache directory, exposes it through FileProvider and starts
 * an ACTION_SEND with it and the text. If chooser is true, the intent is wrapped in a chooser
 * titled with title.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shares an image with a text through the apps that take ACTION_SEND (the image from the cache, via FileProvider). */
public class ShareUtils {
    public static void shareImage(Context context, Bitmap bitmap, String name, String title, String text, boolean chooser) throws IOException {
        // The same name overwrites the earlier file, so each name keeps only one cached image.
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The authority, the package name plus .share, must match a FileProvider declared for the
        // app and cover the cache directory, or getUriForFile throws IllegalArgumentException.
        Uri image = FileProvider.getUriForFile(context, context.getPackageName() + ".share", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, image);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser ? Intent.createChooser(intent, title) : intent);
    }
}
