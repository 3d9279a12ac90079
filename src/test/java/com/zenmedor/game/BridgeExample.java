/*
 * Launches ZenmedorUnity under Robolectric and calls each listed bridge method once, in script
 * order, printing every call and every returned string. Output from the stubs, such as logged SDK
 * calls and Unity messages, then appears next to the call that caused it.
 */
package com.zenmedor.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric starts the app and its launcher screen, then this does the game scripts'
 * part, calling each bridge method once and printing what it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeExample {

    /**
     * Prints the header first, so anything the bridge logs while running follows it.
     */
    private static void call(String call, Runnable bridge) {
        System.out.println("> " + call);
        bridge.run();
    }

    /**
     * The answer is computed before this runs, so any log from the bridge method appears above its
     * own line.
     */
    private static void answer(String call, String answer) {
        System.out.println("> " + call + " = " + answer);
    }

    @Test
    public void run() {
        ZenmedorUnity unity = Robolectric.buildActivity(ZenmedorUnity.class).setup().get();
        call("LoadInterstitial()", () -> unity.LoadInterstitial());
        call("ShowInterstitialImpl()", () -> unity.ShowInterstitialImpl());
        // The interstitial shown just before does not change this answer.
        answer("IsInterstitialAdReady()", unity.IsInterstitialAdReady());
        call("ShowNativeAd(0, 0)", () -> unity.ShowNativeAd(0, 0));
        call("ShowNativeAdReward(\"reward\", 0, 0)", () -> unity.ShowNativeAdReward("reward", 0, 0));
        call("ShowNativeOrInter(\"main\")", () -> unity.ShowNativeOrInter("main"));
        call("ShowNativeOrInter(\"main\", 20)", () -> unity.ShowNativeOrInter("main", 20));
        // MixSDK.rewarded is still false here, so the video finishes without a reward.
        call("ShowRewardVideoAd()", () -> unity.ShowRewardVideoAd());
        answer("IsRewardVideoAdReady()", unity.IsRewardVideoAdReady());
        // Whether OnPay is sent depends on MixSDK.rewarded, which this example leaves false.
        call("Pay(\"coins_100\")", () -> unity.Pay("coins_100"));
        answer("getPrice(\"coins_100\")", unity.getPrice("coins_100"));
        answer("request(\"0\")", unity.request("0"));
        answer("getProducts()", unity.getProducts());
        call("ShowBanner(0)", () -> unity.ShowBanner(0));
        call("HideBanner()", () -> unity.HideBanner());
    }
}
