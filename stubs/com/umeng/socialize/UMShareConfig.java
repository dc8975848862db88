// Stand-in for the Umeng WeChat sign-in service: its options (no authorization screen here).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
