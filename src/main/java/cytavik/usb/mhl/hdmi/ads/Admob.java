/*
 * Holds AdMob ids as mutable static strings. getBanner and getInterstitial return the TEST_ values
 * while Config.TEST_MODE is true and the stored ids otherwise, and the setters replace the stored
 * ids for all later calls.
 */
package cytavik.usb.mhl.hdmi.ads;

import cytavik.usb.mhl.hdmi.Config;

public class Admob {

    private static String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    private static String BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static String INTERSTITIAL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static String TEST_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static String TEST_BANNER = "ca-app-pub-3940256099942544/6300978111";

    public static String getAppId() {
        return APP_ID;
    }

    public static String getBanner() {
        if (Config.TEST_MODE) return TEST_BANNER;
        return BANNER;
    }

    public static String getInterstitial() {
        if (Config.TEST_MODE) return TEST_INTERSTITIAL;
        return INTERSTITIAL;
    }

    /**
     * The setters change only the non-test ids, so they have no visible effect while TEST_MODE is
     * true.
     */
    public static void setAppId(String id) {
        APP_ID = id;
    }

    public static void setBanner(String id) {
        BANNER = id;
    }

    public static void setInterstitial(String id) {
        INTERSTITIAL = id;
    }
}
