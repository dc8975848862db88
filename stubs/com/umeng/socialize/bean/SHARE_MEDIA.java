// Stand-in for the Umeng WeChat sign-in service: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
