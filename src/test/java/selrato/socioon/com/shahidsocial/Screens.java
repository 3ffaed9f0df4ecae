package selrato.socioon.com.shahidsocial;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import selrato.socioon.com.shahidsocial.Login_Signup.TabsActivity;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import site.SiteServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in site, waiting for Volley's answers, and the screens' buttons.
 */
final class Screens {

    /** Serves the stand-in site on a free port and points the app at it. */
    static class Site extends ExternalResource {
        HttpServer server;

        @Override
        protected void before() throws Exception {
            server = SiteServer.start(0);
            Helper_Class.Site_Url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }

    /** Runs the main looper until the condition holds: Volley answers from its own thread. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Presses the shown button with this text. */
    static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && view.isShown() && view.performClick()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no button " + text);
    }

    /** Opens the sign-up form and fills every field well. */
    static TabsActivity signUpForm(String email, String password) {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        type(tabs, R.id.etFirstName, "Amal");
        type(tabs, R.id.etLastName, "Haddad");
        type(tabs, R.id.etEmail, email);
        type(tabs, R.id.etPassword, password);
        type(tabs, R.id.etCnfrmPassword, password);
        for (int id : new int[]{R.id.spinnerDay, R.id.spinnerMonth, R.id.spinnerYear, R.id.spGender}) {
            ((Spinner) tabs.findViewById(id)).setSelection(2, false);
        }
        tabs.findViewById(R.id.check_bx_create_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
