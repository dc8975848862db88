// Stand-in for the Baidu ocr-ui camera: the control of CameraView's device.
package com.baidu.ocr.ui.camera;

public interface ICameraControl {
    void setPermissionCallback(PermissionCallback callback);

    void refreshPermission();

    int getFlashMode();

    void setFlashMode(int flashMode);
}
