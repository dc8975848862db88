// Stand-in for Matisse's PhotoMetadataUtils: an image's pixel size.
package com.zhihu.matisse.internal.utils;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class PhotoMetadataUtils {

    private PhotoMetadataUtils() {
    }

    /** (0, 0) when the image can't be read. */
    public static Point getBitmapBound(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return new Point(0, 0);
        }
        // Android leaves outWidth and outHeight at -1 when the stream can't be decoded, and the
        // clamp turns that into 0.
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
