// Stand-in for the Umeng WeChat sign-in service: the profile is the account set by registerAccount, else cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI instance = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    // The WeChat account that signs in from now on; null makes sign-in cancelled.
    public static void registerAccount(Map<String, String> profile) {
        account = profile;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // The listener is called at once on the calling thread, whereas the Umeng API answers
        // later, after WeChat returns through onActivityResult.
        listener.onStart(platform);
        if (account != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, account);
        } else {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
