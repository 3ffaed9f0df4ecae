/*
 * Drives Login against the site that Screens.Site serves locally; its rule points
 * Helper_Class.Site_Url at that site for each test. An account is first made through the sign-up
 * form. A wrong password and then the right one are tried, and only the right one saves a link
 * with a 32-hex-digit token and opens the web view. Volley answers on its own thread, so each
 * check that needs a reply waits through Screens.waitFor.
 */
package selrato.socioon.com.shahidsocial;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selrato.socioon.com.shahidsocial.Login_Signup.Login;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public Screens.Site site = new Screens.Site();

    /**
     * Fills both fields and clicks the button. Any request it sends is still in flight when this
     * returns.
     */
    private Login loginWith(String email, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Screens.type(login, R.id.login_username, email);
        Screens.type(login, R.id.login_password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void anAccountMadeAtSignUpLogsInWithItsPasswordOnly() throws Exception {
        Screens.signUpForm("amal@example.com", "secret123").findViewById(R.id.btnSignup).performClick();
        // The account-created dialog shows that sign-up succeeded before any login is tried.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Login refused = loginWith("amal@example.com", "secret124");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        // A refused login must not leave a saved link behind.
        assertFalse(FastSave.getInstance().isKeyExists("user_login_data"));

        Login login = loginWith("amal@example.com", "secret123");
        Screens.waitFor(login::isFinishing);
        String link = FastSave.getInstance().getString("user_login_data", "no");
        // \Q and \E quote the site URL, so its dots and colon match literally.
        assertTrue(link, link.matches("\\Q" + Helper_Class.Site_Url + "\\E\\?access_token=[0-9a-f]{32}"));
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebView_Socioon_Updated_new.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("Link"));
    }

    @Test
    public void anEmptyFieldIsFlaggedAndNothingIsSent() throws Exception {
        // Sent, it would be refused: no account exists, so the server's error would be toasted.
        Login login = loginWith("amal@example.com", "");
        assertEquals("Please type password", ((EditText) login.findViewById(R.id.login_password)).getError().toString());
        // There is no toast to wait for, so the test sleeps, then runs the main looper once to let
        // any stray reply show before checking.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
