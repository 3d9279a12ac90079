package com.zenmedor.game;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.zenmedor.common.CommonData;
import com.zenmedor.mix.MixSDK;

public class MyApplication extends Application {
    private final static String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Config is filled before the SDK is initialised and before any activity reads it, because
        // the Application's onCreate runs first.
        parseBuildConfig();
        Log.i(TAG,"onCreate");
        MixSDK.sdkInit(this);
        CommonData.startIcon = R.mipmap.ic_launcher;
        CommonData.companyStr="软件著作权人：示例公司";
        CommonData.companyCodeStr="著作权登记号：2000SR0000000";
    }


    private void parseBuildConfig(){
        // Any exception, such as a missing meta-data bundle or a missing engineCallback (split on
        // null throws), is only logged. Fields after the failing line keep their previous values.
        try{
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Config.channel= appInfo.metaData.getString("channel");
            Config.appKey= appInfo.metaData.getString("AD_KEY");
            Config.AD_OPEN_ID = appInfo.metaData.getString("AD_OPENID");//开屏
            Config.AD_BANNER_ID = appInfo.metaData.getString("AD_BANNERID");
            Config.AD_Interstitial_ID = appInfo.metaData.getString("AD_INSERTID");
            Config.AD_RewardedVideo_ID = appInfo.metaData.getString("AD_VIDEOID");
            Config.AD_Native_ID = appInfo.metaData.getString("AD_NATIVEID");
            // Bundle.getBoolean returns false when the key is absent, so a missing entry means
            // landscape.
            Config.isPortrait = appInfo.metaData.getBoolean("screenOrientation");
            String callback = appInfo.metaData.getString("engineCallback");
            // The expected value is six semicolon-separated entries, e.g.
            // "PayObj;OnPay;AdObj;OnAd;PriceObj;OnPrice". Entries past the sixth are ignored.
            String[] split = callback.split(";");
            if (split.length < 6){
                // With fewer than six entries the Unity targets stay unset and only this toast
                // reports it.
                Toast.makeText(this,"engineCallback 配置错误！需要6个参数，用分号分割；",Toast.LENGTH_LONG).show();
            }else{
                Config.unityObjectPay = split[0];
                Config.unityFuncPay = split[1];
                Config.unityObjectAd = split[2];
                Config.unityFuncAD = split[3];
                Config.unityObjectPrice = split[4];
                Config.unityFuncPrice = split[5];
            }
            Config.products = appInfo.metaData.getString("Products");
        }catch(Exception e){
            Log.e(TAG,"",e);
        }
    }

}
