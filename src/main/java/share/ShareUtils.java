package share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/** Shares an image with a text through the apps that take ACTION_SEND. */
public class ShareUtils {
    public static void shareImage(Context context, Bitmap bitmap, String name, String title, String text, boolean chooser) {
        String image = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, title);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(chooser ? Intent.createChooser(intent, title) : intent);
    }
}
