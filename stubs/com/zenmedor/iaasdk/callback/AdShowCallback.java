// Stand-in for the ad SDK's callback type, which is not available here.
package com.zenmedor.iaasdk.callback;

public interface AdShowCallback {
    void onShow();

    void onError(String error);

    void onReward(boolean rewarded);
}
