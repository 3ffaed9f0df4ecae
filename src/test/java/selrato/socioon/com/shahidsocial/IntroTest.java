/*
 * Robolectric tests of the two intro screens and of the web view they open. pressLast builds a
 * screen and clicks Next up to its last page. It then presses the closing button, checks that the
 * screen is finishing and has saved "intro" as "yes", and returns the activity it started. With a
 * link saved under "user_login_data", both intros are expected to open a web view with that link.
 * Without one, introActivity opens Login, also when the saved value is "no", and
 * Introduction_Activity opens TabsActivity.
 */
package selrato.socioon.com.shahidsocial;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selrato.socioon.com.shahidsocial.Intro.Introduction_Activity;
import selrato.socioon.com.shahidsocial.Intro.introActivity;
import selrato.socioon.com.shahidsocial.Login_Signup.Login;
import selrato.socioon.com.shahidsocial.Login_Signup.TabsActivity;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * The link has the shape Login saves after a good login, so it stands for a logged-in user.
     */
    private static final String LINK = "https://social-app.example/?access_token=abc";

    /** Pages through the screen to its last button and presses it; returns the screen it opened. */
    private Intent pressLast(Class<? extends Activity> screen, int pages, String last) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // A screen of n pages needs n-1 Next clicks; for example, 4 pages means 3 clicks before
        // Done.
        for (int i = 1; i < pages; i++) {
            Screens.click(activity, "Next");
        }
        Screens.click(activity, last);
        assertTrue(activity.isFinishing());
        assertEquals("yes", FastSave.getInstance().getString("intro", null));
        // This is the activity the closing button started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void introDoneOpensLoginUnlessALoginLinkIsSaved() {
        assertEquals(Login.class.getName(), pressLast(introActivity.class, 4, "Done").getComponent().getClassName());
        // Done is also expected to fill Helper_Class.OneSignal_id.
        assertFalse(TextUtils.isEmpty(Helper_Class.OneSignal_id));

        // A saved "no" counts as no login at all.
        FastSave.getInstance().saveString("user_login_data", "no");
        assertEquals(Login.class.getName(), pressLast(introActivity.class, 4, "Done").getComponent().getClassName());

        FastSave.getInstance().saveString("user_login_data", LINK);
        Intent web = pressLast(introActivity.class, 4, "Done");
        assertEquals(WebView_Socioon_Updated_new.class.getName(), web.getComponent().getClassName());
        assertEquals(LINK, web.getStringExtra("Link"));
    }

    @Test
    public void onboardingFinishOpensSignUpUnlessALoginLinkIsSaved() {
        assertEquals(TabsActivity.class.getName(), pressLast(Introduction_Activity.class, 5, "Finish").getComponent().getClassName());

        FastSave.getInstance().saveString("user_login_data", LINK);
        Intent web = pressLast(Introduction_Activity.class, 5, "Finish");
        // Introduction_Activity opens the base web view class, while introActivity opens the _new
        // subclass.
        assertEquals(WebView_Socioon_Updated.class.getName(), web.getComponent().getClassName());
        assertEquals(LINK, web.getStringExtra("Link"));
    }

    @Test
    public void webViewLoadsItsLink() {
        Intent intent = new Intent().putExtra("Link", LINK);
        Activity web = Robolectric.buildActivity(WebView_Socioon_Updated_new.class, intent).setup().get();
        // setContentView(webView) makes the WebView the only child of the content frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(LINK, shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }
}
