// Stand-in for Matisse's CaptureStrategy: the FileProvider authority and folder for a camera photo (always app-specific here).
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }
}
