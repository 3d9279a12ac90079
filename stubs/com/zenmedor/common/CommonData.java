// Stand-in for the ad SDK's shared data, which is not available here: the launcher icon and the
// copyright lines that the SDK's screens would show.
package com.zenmedor.common;

public class CommonData {
    public static int startIcon;
    public static String companyStr;
    public static String companyCodeStr;
}
