// Stand-in for the Baidu ocr-ui camera: the worker thread that camera work runs on.
package com.baidu.ocr.ui.camera;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraThreadPool {
    private static final ExecutorService pool = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    // No device here, so no auto-focus timer is ever started.
    public static void cancelAutoFocusTimer() {
    }
}
