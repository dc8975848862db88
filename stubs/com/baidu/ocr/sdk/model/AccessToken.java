// Stand-in for the Baidu OCR SDK: the token initAccessToken would give (no token service here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
