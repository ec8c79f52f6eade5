package com.fenvelia.brewsurvey.sdk.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Checks a picture the camera screen has just written.
 */
public class ImageUtils {

    private static ImageUtils instance;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * Returns the picture's uri once it reads back as an image. Only the size is decoded, not the
     * pixels. A missing or undecodable file throws, so the capture fails instead of storing an
     * answer with no picture.
     */
    public Uri getImageUri(Uri imageUri, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a picture: " + imageUri);
        }
        return imageUri;
    }
}
