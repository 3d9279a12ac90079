// Stand-in for the ad SDK, which is not available here: calls are logged, ads show at once, and a
// rewarded video grants no reward, as an unpaid billing service would.
package com.zenmedor.mix;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.zenmedor.iaasdk.callback.AdShowCallback;

public class MixSDK {
    private static final String TAG = "MixSDK";
    private static final MixSDK instance = new MixSDK();
    /** Set by tests alone. */
    public static boolean rewarded;

    public static void sdkInit(Application application) {
        Log.i(TAG, "sdkInit");
    }

    public static void init(Activity activity, boolean debug) {
        Log.i(TAG, "init");
    }

    public static MixSDK getInstance() {
        return instance;
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void showCustom(AdShowCallback callback) {
        Log.i(TAG, "showCustom");
        callback.onShow();
    }

    public void showReward(AdShowCallback callback) {
        Log.i(TAG, "showReward");
        callback.onShow();
        callback.onReward(rewarded);
    }
}
