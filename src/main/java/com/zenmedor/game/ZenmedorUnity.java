/*
 * Activity whose public methods the Unity game calls for ads and purchases, all routed to MixSDK.
 * Every purchase is paid for by watching a rewarded video. Pay stores the product id in payId,
 * ShowRewardVideoAd clears it, and postAdReward reads that field to choose between notifying
 * Unity's pay target with the id or its ad target with 1/0. Interstitial and native requests all
 * go to showCustom. Readiness checks always answer "1", and the banner and load calls do nothing.
 */
package com.zenmedor.game;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenmedor.iaasdk.callback.AdShowCallback;
import com.zenmedor.mix.MixSDK;
import com.unity3d.player.UnityPlayer;

public class ZenmedorUnity extends UnityPlayerActivity {
    private static final String TAG = "ZenmedorUnity";
    /**
     * A null value means the current reward video is a plain ad. Otherwise it holds the product
     * being paid for. Each Pay or ShowRewardVideoAd call overwrites it, so only one pending
     * request is tracked.
     */
    private String payId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        MixSDK.init(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MixSDK.getInstance().onResume(this);
    }

    public void LoadInterstitial() {

    }

    public void ShowInterstitialImpl() {
        // Every callback is empty, so Unity receives no result from interstitial or native shows.
        MixSDK.getInstance().showCustom(new AdShowCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onReward(boolean rewarded) {

            }
        });
    }

    /**
     * Always "1", so the game treats ads as ready whatever the SDK's real state.
     */
    public String IsInterstitialAdReady() {
        return "1";
    }


    public void ShowNativeAd(int arg0, int arg1) {
        ShowInterstitialImpl();
    }

    public void ShowNativeAdReward(String arg0,int arg1, int arg2) {
        ShowInterstitialImpl();
    }

    public void ShowNativeOrInter(String nativePosName) {
        ShowInterstitialImpl();
    }

    public void ShowNativeOrInter(String nativePosName, int floatTopOffsetDP) {
        ShowInterstitialImpl();
    }

    public void ShowRewardVideoAd() {
        // Clearing payId sends the result to the ad target rather than the pay target.
        payId=null;
        showRewardVideo();
    }
    /**
     * The overlay is hidden on onShow or onError. onError also reports failure, while onReward
     * only forwards the outcome.
     */
    private void showRewardVideo() {
        showLoading();
        MixSDK.getInstance().showReward(new AdShowCallback() {
            @Override
            public void onShow() {
                hideLoading();
            }

            @Override
            public void onError(String error) {
                hideLoading();
                postAdReward(false);
            }

            @Override
            public void onReward(boolean rewarded) {
                postAdReward(rewarded);
            }
        });
    }
    public String IsRewardVideoAdReady() {
        return "1";
    }

    /**
     * Example: after Pay("gem10"), a true result sends "gem10" to the pay target and a false
     * result sends nothing. After ShowRewardVideoAd, Unity's ad target gets "1" or "0".
     */
    private void postAdReward(boolean reward){
        Log.i(TAG, "postAdReward");
        if (payId != null) {
            if (reward) {
                UnityPlayer.UnitySendMessage(Config.unityObjectPay,Config.unityFuncPay, payId);
            }
        } else {
            UnityPlayer.UnitySendMessage(Config.unityObjectAd, Config.unityFuncAD,"" + (reward?1:0));
        }
    }

    public void Pay(String payId) {
        Log.i(TAG, "payId = " + payId);
        this.payId = payId;
        showRewardVideo();
    }

    public String getPrice(String productId) {
        // Every product shows the same fixed label, because the cost is a video view.
        return "Watch";
    }

    public String request(String responseCode) {
        return "111";
    }

    public String getProducts() {
        // Returns the raw Products meta-data string, which is null if it was never read.
        return Config.products;
    }


    public void ShowBanner(int position) {

    }

    public void HideBanner() {

    }

    /**
     * Inflates loading_layout over the content on first use and reuses the view found by id
     * afterwards. The work runs directly on the main thread or is posted there with runOnUiThread,
     * since views may only change on the UI thread.
     */
    private void showLoading(){
        Runnable runnable = new Runnable() {
            public void run() {
                View loadingView=findViewById(R.id.loadingView);
                if(loadingView==null){
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.loading_layout,null);//loading的xml文件转为view对象
                    addContentView(view,new  RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    loadingView=findViewById(R.id.loadingView);
                }
                loadingView.setVisibility(View.VISIBLE);
            }
        };
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.runOnUiThread(runnable);
        }

    }
    private void hideLoading(){
        Runnable runnable = new Runnable() {
            public void run() {
                View loadingView=findViewById(R.id.loadingView);
                // If the overlay was never created there is nothing to hide.
                if(loadingView!=null){
                    loadingView.setVisibility(View.GONE);
                }
            }
        };
        if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.runOnUiThread(runnable);
        }
    }
}
