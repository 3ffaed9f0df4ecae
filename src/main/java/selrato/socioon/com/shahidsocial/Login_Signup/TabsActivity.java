/*
 * Puts the CreateAccount fragment into tabs_container and moves on to Login, finishing itself,
 * either when tabs_login is clicked or when the fragment calls onDataPass.
 */
package selrato.socioon.com.shahidsocial.Login_Signup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import selrato.socioon.com.shahidsocial.R;

/**
 * Hosts the sign-up form; after the account is made, or for a user who has one, it opens Login.
 */
public class TabsActivity extends AppCompatActivity implements CreateAccount.OnDataPass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second form.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.tabs_container, new CreateAccount()).commit();
        }
        findViewById(R.id.tabs_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_login();
            }
        });
    }

    @Override
    public void onDataPass(String data) {
        open_login();
    }

    private void open_login() {
        startActivity(new Intent(this, Login.class));
        finish();
    }
}
