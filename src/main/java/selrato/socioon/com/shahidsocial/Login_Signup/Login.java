/*
 * Checks that both fields are filled, then posts them to the site's api/login through a
 * Volley_Model, but only when Helper_Class reports a connected network; otherwise the presenter's
 * no-internet dialog is shown. The model calls back success_response or failure_response on this
 * activity. A reply with api_status 200 is turned into a link and stored before the web view
 * opens. Any other reply is read a second time as Login_Error, and its text, or a fallback, is
 * toasted.
 */
package selrato.socioon.com.shahidsocial.Login_Signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import selrato.socioon.com.shahidsocial.DataBinding.Login_Data.Login_Data;
import selrato.socioon.com.shahidsocial.DataBinding.Login_Data.Login_Error;
import selrato.socioon.com.shahidsocial.MVP.Model.Volley_Model;
import selrato.socioon.com.shahidsocial.MVP.Presenter.Volley_Presenter;
import selrato.socioon.com.shahidsocial.MVP.View.Volley_View;
import selrato.socioon.com.shahidsocial.R;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated_new;

/**
 * Login form. A good login saves the site's link with its access token under "user_login_data",
 * where the intro looks for it, and opens the web view on it.
 */
public class Login extends AppCompatActivity implements Volley_View {

    EditText etUsername, etPassword;
    Volley_Presenter volleyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUsername = findViewById(R.id.login_username);
        etPassword = findViewById(R.id.login_password);
        // The activity is both the context, used for the no-internet dialog, and the view that
        // receives the callbacks.
        volleyPresenter = new Volley_Model(this, this);

        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.login_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is not finished here, so Back from the sign-up screen returns to this
                // form.
                startActivity(new Intent(Login.this, TabsActivity.class));
            }
        });
    }

    public void login() {
        // The checks stop at the first empty field. With both fields empty, only the username is
        // flagged and focused. In either case nothing is sent.
        if (etUsername.getText().length() == 0) {
            etUsername.requestFocus();
            etUsername.setError("Please type Email");
            return;
        } else if (etPassword.getText().length() == 0) {
            etPassword.requestFocus();
            etPassword.setError("Please type password");
            return;
        }
        Map<String, String> postParam = new HashMap<String, String>();
        // The username is trimmed but the password is sent exactly as typed, so its spaces count.
        postParam.put("username", etUsername.getText().toString().trim());
        postParam.put("password", etPassword.getText().toString());
        if (Helper_Class.isNetworkConnected(this)) {
            // The tag is passed back with the reply; this screen sends only "login".
            volleyPresenter.post_string_parameters(Helper_Class.Site_Url + "api/login", postParam, "login");
        } else {
            volleyPresenter.display_no_internet_dialog();
        }
    }

    @Override
    public void success_response(JSONObject response, String tag) {
        Gson gson = new Gson();
        Login_Data login_data = gson.fromJson(response.toString(), Login_Data.class);
        // api_status is boxed and absent from a broken answer, so it is compared without unboxing.
        if (Integer.valueOf(200).equals(login_data.getApi_status())) {
            // Site_Url ends in "/", so the token becomes the only query parameter on the site
            // root.
            String link = Helper_Class.Site_Url + "?access_token=" + login_data.getAccess_token();
            FastSave.getInstance().saveString("user_login_data", link);
            Intent intent = new Intent(this, WebView_Socioon_Updated_new.class);
            intent.putExtra("Link", link);
            startActivity(intent);
            // Finishing means Back from the web view does not lead back to the login form.
            finish();
        } else {
            Login_Error login_error = gson.fromJson(response.toString(), Login_Error.class);
            // A reply with no errors object falls back to the same text that failure_response
            // shows.
            String message = login_error.getErrors() == null ? "Please try again" : login_error.getErrors().getError_text();
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void failure_response(VolleyError error, String tag) {
        // A network or HTTP error and a reply that is not a JSON object both land here and give
        // the same short toast.
        Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
    }
}
