// Stand-in for uCrop: centre-crops the source to the aspect ratio, scales it within the maximum size, writes the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    /**
     * 2001 here, whereas uCrop's own REQUEST_CROP is 69.
     */
    public static final int REQUEST_CROP = 2001;
    /**
     * RESULT_FIRST_USER here, whereas uCrop's own RESULT_ERROR is 96.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    /**
     * Options are ignored here; uCrop applies them to its crop screen.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    /** Crops now; UCropActivity then hands the result to the activity's onActivityResult under REQUEST_CROP. */
    public void start(Activity activity) {
        int resultCode;
        try {
            crop(activity.getContentResolver());
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
        }
        Intent intent = new Intent(activity, UCropActivity.class)
                .setData(destination)
                .putExtra(UCropActivity.EXTRA_RESULT_CODE, resultCode);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private void crop(ContentResolver resolver) throws Exception {
        Bitmap src;
        try (InputStream in = resolver.openInputStream(source)) {
            src = BitmapFactory.decodeStream(in);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) {
                w = Math.round(h * aspectX / aspectY);
            } else {
                h = Math.round(w * aspectY / aspectX);
            }
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / w, (float) maxHeight / h));
        }
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        try (OutputStream os = resolver.openOutputStream(destination)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
    }

    public static class Options {
    }
}
