// Stand-in for the Umeng WeChat sign-in service: the WeChat app id is not needed here.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
