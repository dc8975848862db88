// Stand-in for the Baidu ocr-ui camera: asks the host to request the camera permission.
package com.baidu.ocr.ui.camera;

public interface PermissionCallback {
    boolean onRequestPermission();
}
