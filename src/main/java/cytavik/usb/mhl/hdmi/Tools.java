/*
 * Opens the Play Store developer page for a fixed publisher id by starting an ACTION_VIEW intent
 * from the given activity.
 */
package cytavik.usb.mhl.hdmi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Tools {

    /**
     * Appended as it stands to the URL's id parameter, with no encoding.
     */
    private static String PUBLISHER_ID = "XXXXXXXXXXXXXXXXXXX";

    /**
     * Opens the store's page of the publisher's apps.
     */
    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=" + PUBLISHER_ID)));
    }
}
