/*
 * Checks that app start copies manifest meta-data into Config and CommonData, that the launcher
 * activity hosts the Unity view and starts the SDK, and what each bridge method does. Robolectric
 * runs the app against the stubbed Unity player and ad SDK. Results are read from log tags: the
 * MixSDK stub logs every SDK call and the UnityPlayer stub logs every message sent to the game.
 * MixSDK.rewarded is a shared static, so it is reset after each test.
 */
package com.zenmedor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.zenmedor.common.CommonData;
import com.zenmedor.mix.MixSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZenmedorGameTest {

    @After
    public void unpaid() {
        // Without this reset, a rewarded flag set by one test would turn the next test's videos
        // into rewarded ones.
        MixSDK.rewarded = false;
    }

    /**
     * Keeps only the messages under one tag, in logging order, so assertions compare exact call
     * sequences.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /**
     * Joins the six Unity names and the product list with spaces so one string comparison checks
     * all seven.
     */
    private static String unityFieldsAndProducts() {
        return String.join(" ", Config.unityObjectPay, Config.unityFuncPay, Config.unityObjectAd,
                Config.unityFuncAD, Config.unityObjectPrice, Config.unityFuncPrice, Config.products);
    }

    private static ZenmedorUnity launch() {
        // setup() takes the activity through create, start and resume, which triggers the SDK's
        // init and onResume calls.
        return Robolectric.buildActivity(ZenmedorUnity.class).setup().get();
    }

    @Test
    public void appStartReadsManifestSettings() {
        assertEquals("test_channel test_ad_key test_open_id test_banner_id test_insert_id test_video_id test_native_id",
                String.join(" ", Config.channel, Config.appKey, Config.AD_OPEN_ID, Config.AD_BANNER_ID,
                        Config.AD_Interstitial_ID, Config.AD_RewardedVideo_ID, Config.AD_Native_ID));
        assertTrue(Config.isPortrait);
        assertEquals("PayObject OnPay AdObject OnAd PriceObject OnPrice test_products", unityFieldsAndProducts());
        // Application start calls the SDK only once; activity-level calls begin with a launch.
        assertEquals(List.of("sdkInit"), logs("MixSDK"));
        assertEquals(R.mipmap.ic_launcher, CommonData.startIcon);
        assertTrue(CommonData.companyStr.startsWith("软件著作权人"));
        assertTrue(CommonData.companyCodeStr.startsWith("著作权登记号"));
    }

    @Test
    public void engineCallbackWithFewerThanSixValuesIsReportedAndLeavesTheUnityFields() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the installed package's meta-data bundle in place, so the next application start
        // reads the changed values.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("engineCallback", "a;b;c;d;e");
        metaData.putString("Products", "other_products");
        // Runs application start again by hand; Config still holds the values from the first
        // start.
        app.onCreate();
        assertEquals("engineCallback 配置错误！需要6个参数，用分号分割；", ShadowToast.getTextOfLatestToast());
        // The Unity names keep their first values while the product list is replaced, so products
        // are read regardless of the callback check.
        assertEquals("PayObject OnPay AdObject OnAd PriceObject OnPrice other_products", unityFieldsAndProducts());
    }

    @Test
    public void launcherScreenShowsUnityAndStartsTheSdk() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ZenmedorUnity.class.getName(), intent.getComponent().getClassName());
        ZenmedorUnity unity = launch();
        ViewGroup content = unity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The application-level sdkInit comes first, then init and onResume from the activity.
        assertEquals(List.of("sdkInit", "init", "onResume"), logs("MixSDK"));
    }

    @Test
    public void interstitialAndNativeAdsShowTheCustomAd() {
        ZenmedorUnity unity = launch();
        // Drops the launch logs so only the bridge calls below are counted.
        ShadowLog.clear();
        unity.LoadInterstitial();
        unity.ShowBanner(0);
        unity.HideBanner();
        // Loading and the banner calls make no SDK call at all.
        assertEquals(List.of(), logs("MixSDK"));
        unity.ShowInterstitialImpl();
        unity.ShowNativeAd(0, 0);
        unity.ShowNativeAdReward("pos", 0, 0);
        unity.ShowNativeOrInter("pos");
        unity.ShowNativeOrInter("pos", 10);
        // Each of the five calls produces exactly one custom-ad show, whatever its position or
        // count arguments.
        assertEquals(List.of("showCustom", "showCustom", "showCustom", "showCustom", "showCustom"), logs("MixSDK"));
        assertEquals("1", unity.IsInterstitialAdReady());
        // None of these ad paths sends a message to the game.
        assertEquals(List.of(), logs("UnityPlayer"));
    }

    @Test
    public void rewardedVideoReportsToTheAdCallbackAndHidesTheLoadingView() {
        ZenmedorUnity unity = launch();
        // Reported as ready before any video has been shown.
        assertEquals("1", unity.IsRewardVideoAdReady());
        unity.ShowRewardVideoAd();
        // Once the video has shown, the loading view is hidden.
        assertEquals(View.GONE, unity.findViewById(R.id.loadingView).getVisibility());
        MixSDK.rewarded = true;
        unity.ShowRewardVideoAd();
        // The OnAd argument follows the reward flag: 0 for the unrewarded video, 1 for the
        // rewarded one.
        assertEquals(List.of("UnitySendMessage AdObject.OnAd(0)", "UnitySendMessage AdObject.OnAd(1)"), logs("UnityPlayer"));
    }

    @Test
    public void payIsSentOnlyWhenRewardedAndLeavesTheAdCallbackToTheNextVideo() {
        ZenmedorUnity unity = launch();
        // Pay with no video watched sends nothing.
        unity.Pay("unpaid");
        assertEquals(List.of(), logs("UnityPlayer"));
        unity.ShowRewardVideoAd();
        MixSDK.rewarded = true;
        unity.Pay("coins_100");
        // Pay sends OnPay with the product id but no OnAd; the ad callback is left to the next
        // video.
        assertEquals(List.of("UnitySendMessage AdObject.OnAd(0)", "UnitySendMessage PayObject.OnPay(coins_100)"),
                logs("UnityPlayer"));
    }

    @Test
    public void storeQueriesAnswerWatchCodeAndTheManifestProducts() {
        ZenmedorUnity unity = launch();
        // Every product is priced with the same word rather than an amount.
        assertEquals("Watch", unity.getPrice("coins_100"));
        assertEquals("111", unity.request("0"));
        // Answered from the manifest's Products meta-data.
        assertEquals("test_products", unity.getProducts());
    }
}
