package cytavik.usb.mhl.hdmi;

public class Config {
    /**
     * Read by Admob and AdsManager to pick test ad units and sample ads.
     */
    public static boolean TEST_MODE = false;
//    the true value when testing, the false when publish for release!!!
}
