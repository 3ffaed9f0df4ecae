/*
 * Robolectric tests of the sign-up screen against the locally served site. They cover making an
 * account, field checks done before sending, the no-network and failed-request paths, the terms
 * and privacy links, and filling the referral code from a scanned QR code. Screens.signUpForm
 * gives a form with every field valid and the terms box ticked, and each test then breaks or uses
 * one part of it. Replies come from Volley's thread, so checks that need the server wait through
 * Screens.waitFor, while checks made on the device are read right after the click.
 */
package selrato.socioon.com.shahidsocial;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import selrato.socioon.com.shahidsocial.Login_Signup.Login;
import selrato.socioon.com.shahidsocial.Login_Signup.TabsActivity;
import selrato.socioon.com.shahidsocial.Qr_Scan.QrScan;
import selrato.socioon.com.shahidsocial.TerrmsCondition_PrivacyPolicy.TermNconditon;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Rule
    public Screens.Site site = new Screens.Site();

    @Test
    public void signUpCreatesTheAccountOkOpensLoginAndTheSameEmailIsFlagged() throws Exception {
        TabsActivity tabs = Screens.signUpForm("amal@example.com", "secret123");
        tabs.findViewById(R.id.btnSignup).performClick();
        // The account-created dialog shows that the first sign-up was accepted.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // A second sign-up with the same email is refused. The server's message is toasted and the
        // email field is flagged.
        tabs.findViewById(R.id.btnSignup).performClick();
        EditText email = tabs.findViewById(R.id.etEmail);
        Screens.waitFor(() -> email.getError() != null);
        assertEquals("Email Already Exist", email.getError().toString());
        assertEquals("The Email Address field must contain a unique value.", ShadowToast.getTextOfLatestToast());

        // OK on the dialog from the first sign-up goes to Login and closes the sign-up screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.created_ok_button).performClick();
        assertEquals(Login.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void eachBadFieldIsFlaggedBeforeAnythingIsSent() {
        TabsActivity tabs = Screens.signUpForm("amal@example.com", "secret123");
        // Each step breaks one field, clicks sign-up, checks that field's error and then puts a
        // good value back, so the next click can only fail on the next check.
        Screens.type(tabs, R.id.etFirstName, "");
        assertFlagged(tabs, R.id.etFirstName, "Please type first name");
        Screens.type(tabs, R.id.etFirstName, "Amal");
        Screens.type(tabs, R.id.etEmail, "amal@");
        // An address with nothing after the @ is flagged.
        assertFlagged(tabs, R.id.etEmail, "Please enter valid Email");
        Screens.type(tabs, R.id.etEmail, "amal@example.com");
        Screens.type(tabs, R.id.etPassword, "secret124");
        // A mismatch is flagged on the confirm field, not on the password field.
        assertFlagged(tabs, R.id.etCnfrmPassword, "Password not match");
        Screens.type(tabs, R.id.etPassword, "secret123");

        ((Spinner) tabs.findViewById(R.id.spinnerDay)).setSelection(0, false);
        // A day at position 0 counts as no pick, and the viewday bar gets the error colour.
        tabs.findViewById(R.id.btnSignup).performClick();
        assertEquals(Color.parseColor("#b90000"), ((ColorDrawable) tabs.findViewById(R.id.viewday).getBackground()).getColor());
        ((Spinner) tabs.findViewById(R.id.spinnerDay)).setSelection(3, false);

        // signUpForm already ticked the box, so this click unticks it. Sign-up is then refused
        // with a toast, and no account-created dialog appears.
        tabs.findViewById(R.id.check_bx_create_account).performClick();
        tabs.findViewById(R.id.btnSignup).performClick();
        assertEquals("Please check red box", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Clicks sign-up and checks the error text on the given field. The form must be valid apart
     * from that field.
     */
    private static void assertFlagged(Activity activity, int id, String error) {
        activity.findViewById(R.id.btnSignup).performClick();
        assertEquals(error, ((EditText) activity.findViewById(id)).getError().toString());
    }

    @Test
    public void withoutANetworkTheDialogShowsAndAFailedRequestAsksToTryAgain() throws Exception {
        // The default network is kept so it can be put back after the no-network step.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        TabsActivity tabs = Screens.signUpForm("amal@example.com", "secret123");
        // With no active network, isNetworkConnected returns false, so the no-internet alert shows
        // instead of a request being sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tabs.findViewById(R.id.btnSignup).performClick();
        assertEquals("No internet connection", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the server stopped, the request fails and the generic failure
        // toast appears.
        site.server.stop(0);
        tabs.findViewById(R.id.btnSignup).performClick();
        Screens.waitFor(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        TabsActivity tabs = Screens.signUpForm("amal@example.com", "secret123");
        // The sentence in textView13 holds two clickable spans, terms first and then policy.
        TextView text = tabs.findViewById(R.id.textView13);
        Spanned sentence = (Spanned) text.getText();
        ClickableSpan[] links = sentence.getSpans(0, sentence.length(), ClickableSpan.class);
        String[] types = {"terms", "policy"};
        String[] pages = {"terms", "privacy-policy"};
        // Each span starts TermNconditon with a "type" extra. "terms" loads Site_Url plus "terms",
        // and "policy" loads Site_Url plus "privacy-policy".
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            Intent page = shadowOf(tabs).getNextStartedActivity();
            assertEquals(types[i], page.getStringExtra("type"));
            Activity shown = Robolectric.buildActivity(TermNconditon.class, page).setup().get();
            WebView view = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(Helper_Class.Site_Url + pages[i], shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void theScannedReferralCodeFillsTheFormOnceTheCameraIsAllowed() throws Exception {
        TabsActivity tabs = Screens.signUpForm("amal@example.com", "secret123");
        tabs.findViewById(R.id.qr_search_button).performClick();
        // Without camera permission the button only toasts and starts nothing.
        assertEquals("Please press allow button to open Camera", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tabs).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tabs.findViewById(R.id.qr_search_button).performClick();
        Intent scan = shadowOf(tabs).getNextStartedActivity();
        QrScan scanner = Robolectric.buildActivity(QrScan.class, scan).setup().get();
        // The scanner's private camera field gives the preview size the camera reports, so the
        // frame can be built to match it.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("REF-4411", BarcodeFormat.QR_CODE, size.width, size.height);
        // The frame holds width×height luminance bytes followed by half as many chroma bytes. For
        // a 640×480 preview that is 460800 bytes, of which QrScan reads the first 307200.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luminance 0 and light ones 255. The chroma bytes stay zero
                // because the reader ignores them.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to QrScan.onPreviewFrame the way the camera would.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result is given back to the form, which is expected to write the decoded
        // text into the referral field.
        shadowOf(tabs).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("REF-4411", ((EditText) tabs.findViewById(R.id.referral_id_edittext)).getText().toString());
    }
}
