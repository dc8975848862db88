// Stand-in for the Youdao translate SDK (no translation engine here): nothing to set up.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {
    public static void init(Context context, String appKey) {
    }
}
