// Stand-in for the Baidu ocr-ui camera view: no camera device here, so a picture is the frame set by setFrame, else blank.
package com.baidu.ocr.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class CameraView extends FrameLayout {
    private static Bitmap frame;

    private final TextView tipView;
    private PermissionCallback permissionCallback;
    private OnTakePictureCallback autoPictureCallback;
    private int flashMode;
    private boolean enableScan;

    public interface OnTakePictureCallback {
        void onPictureTaken(Bitmap bitmap);
    }

    private final ICameraControl cameraControl = new ICameraControl() {
        @Override
        public void setPermissionCallback(PermissionCallback callback) {
            permissionCallback = callback;
        }

        @Override
        public void refreshPermission() {
            start();
        }

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int mode) {
            flashMode = mode;
        }
    };

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // The frame the camera gives from now on; null gives a blank frame.
    public static void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    public ICameraControl getCameraControl() {
        return cameraControl;
    }

    public void setAutoPictureCallback(OnTakePictureCallback callback) {
        autoPictureCallback = callback;
    }

    // No mask is drawn over the frame here.
    public void setMaskType(int maskType, Context context) {
    }

    public void setEnableScan(boolean enableScan) {
        this.enableScan = enableScan;
    }

    public void showTipMessage(String message) {
        tipView.setText(message);
    }

    public void start() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && permissionCallback != null) {
            permissionCallback.onRequestPermission();
        } else if (enableScan && autoPictureCallback != null) {
            autoPictureCallback.onPictureTaken(frame());
        }
    }

    /**
     * Nothing happens here, since no camera is open; the ocr-ui view stops its camera here.
     */
    public void stop() {
    }

    /**
     * The file argument is ignored and nothing is written to it, and the callback runs at once on
     * the calling thread; the ocr-ui view answers after the camera takes the picture and also
     * saves that picture to the file.
     */
    public void takePicture(File file, OnTakePictureCallback callback) {
        callback.onPictureTaken(frame());
    }

    private Bitmap frame() {
        if (frame != null) {
            return frame;
        }
        Bitmap blank = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        return blank;
    }
}
