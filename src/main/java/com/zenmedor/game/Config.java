/*
 * Static settings shared across the app: channel, app key and ad unit ids, screen orientation, the
 * Unity object and method names that receive pay, ad and price results, and the product list.
 */
package com.zenmedor.game;

/**
 * Settings that MyApplication reads from the manifest's meta-data at start.
 */
public class Config {
    public static String channel;
    public static String appKey;
    public static String AD_OPEN_ID;
    public static String AD_BANNER_ID;
    public static String AD_Interstitial_ID;
    public static String AD_RewardedVideo_ID;
    public static String AD_Native_ID;
    public static boolean isPortrait;
    /**
     * The six Unity names are filled together from the semicolon-separated engineCallback values;
     * with fewer than six they keep their earlier values.
     */
    public static String unityObjectPay;
    public static String unityFuncPay;
    public static String unityObjectAd;
    public static String unityFuncAD;
    public static String unityObjectPrice;
    public static String unityFuncPrice;
    public static String products;
}
