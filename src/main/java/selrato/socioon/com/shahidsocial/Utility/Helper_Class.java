package selrato.socioon.com.shahidsocial.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Patterns;

import com.onesignal.OneSignal;

/**
 * Values and checks shared by the screens.
 */
public class Helper_Class {

    public static String OneSignal_id;
    public static String Action;
    /**
     * The site's address; the system property site_url points runs and tests at another server.
     */
    public static String Site_Url = System.getProperty("site_url", "https://social-app.example/");

    /**
     * This install's id at the push service.
     */
    public static String Get_player_id() {
        return OneSignal.getPlayerId();
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
