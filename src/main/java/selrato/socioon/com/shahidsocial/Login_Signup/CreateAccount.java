/*
 * Drives the account sign-up screen: onCreateView inflates the form, fills the day, month, year
 * and gender spinners, links the terms and privacy text to TermNconditon, and wires the QR and
 * sign-up buttons. The QR button asks for camera permission, opens QrScan with request code 1, and
 * onActivityResult copies the returned referral code into the referral field. Spinner choices are
 * read back through static views on the four ShopEditInfo adapters, both when validating and when
 * building the request in create_account. After a successful sign-up the host activity is told
 * through OnDataPass once the user closes the confirmation dialog.
 */
package selrato.socioon.com.shahidsocial.Login_Signup;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import selrato.socioon.com.shahidsocial.MVP.Model.Volley_Model;
import selrato.socioon.com.shahidsocial.MVP.Presenter.Volley_Presenter;
import selrato.socioon.com.shahidsocial.MVP.View.Volley_View;
import selrato.socioon.com.shahidsocial.Qr_Scan.QrScan;
import selrato.socioon.com.shahidsocial.R;
import selrato.socioon.com.shahidsocial.ShopEditInfoDayAdapter;
import selrato.socioon.com.shahidsocial.ShopEditInfoGenderAdapter;
import selrato.socioon.com.shahidsocial.ShopEditInfoMonthAdapter;
import selrato.socioon.com.shahidsocial.ShopEditInfoYearAdapter;
import selrato.socioon.com.shahidsocial.TerrmsCondition_PrivacyPolicy.TermNconditon;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up form fragment. It validates fields in screen order and stops at the first failure, then
 * posts the form through the Volley presenter. The result comes back through success_response or
 * failure_response.
 */
public class CreateAccount extends Fragment implements AdapterView.OnItemSelectedListener, Volley_View {


    private static final String URL = "http://192.168.0.249/app/m/apiandroid/register";
    private static final String MESSAGE = "msg";
    /**
     * JSON key read in success_response; a value of 1 means the account was created, anything else
     * means the reply carries an "errors" string.
     */
    private static final String SUCCESS = "code";
    EditText etFirstName, etLastName, etCnfrmPassword, editText_referral, etEmail, etPassword;
    Button etDob, btnSignUp;
    public View viewday, viewMonth, viewYear, vGender;
    String[] itemsMonth;
    private TextView dateView;
    private int year;
    private int month;
    private int day;

    private DatePicker datePicker;
    private Calendar calendar;
    ImageButton qr_Scan_search_button;
    ProgressDialog progressDialog;
    EditText etGender;
    Context context;
    AlertDialog.Builder builder;
    AlertDialog closedialog;
    AppCompatCheckBox checkBox;
    /**
     * Holds "Male", "Female" or "" as set by the gender spinner listener; sent as the "gender"
     * parameter and checked during sign-up validation.
     */
    String Gender;
    /**
     * The host activity, cast in onAttach; used only by the OK button of the success dialog.
     */
    OnDataPass dataPasser;
    /**
     * Gray restored on a spinner's underline view once a real value replaces the placeholder; a
     * missing choice paints the same view red (#b90000).
     */
    String spinner_color = "#707070";
    /**
     * Built in onCreateView with this fragment as its view, so every post it sends reports back to
     * success_response or failure_response.
     */
    Volley_Presenter volleyPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater_parent, ViewGroup container,
                             Bundle savedInstanceState) {

        // Wraps the activity in AppTheme and clones the inflater with it, so the form is styled by
        // that theme whatever theme the host uses.
        ContextThemeWrapper newContext = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater inflater = inflater_parent.cloneInContext(newContext);
        Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");

        View rootView = inflater.inflate(R.layout.createaccount_update, container, false);

        context = getActivity().getApplicationContext();

        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Successfully created your account");
        builder.setCancelable(true);
        volleyPresenter = new Volley_Model(getActivity(), this);


        closedialog = builder.create();

        // Year choices: a "Year" header followed by years from (now - 13) down to (now - 100)
        String[] yearItems = new String[88];
        int j = 0;
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Log.d("year", String.valueOf(year));
        int y1 = year - 100;
        Log.d("y1", String.valueOf(y1));
        int y2 = year - 14;
        Log.d("y2", String.valueOf(y2));
        // The loop runs y from year-13 down to year-100, 88 passes matching the array length; the
        // first pass has j == 0 and stores the "Year" header instead of its y, so slots 1 to 87
        // hold year-14 down to year-100.
        for (int y = y2 + 1; y >= y1; y--) {
            if (j == 0) {
                yearItems[j] = "Year";
            } else {
                Log.d("j", String.valueOf(j));
                String str = String.valueOf(y);
                Log.d("str", str);

                yearItems[j] = str;
                Log.d("year1", String.valueOf(yearItems[j]));
            }

            j++;

        }
        // Index 0 of each array is the placeholder text that validation compares against to detect
        // that nothing was chosen.
        String[] daysItems = {"Day", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};
        // Kept in a field because create_account searches it to turn the chosen month name into a
        // number.
        itemsMonth = new String[]{"Month", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        String[] genders = {"Gender", "Male", "Female"};

        etFirstName = rootView.findViewById(R.id.etFirstName);
        etLastName = rootView.findViewById(R.id.etLastName);
        checkBox = rootView.findViewById(R.id.check_bx_create_account);
        editText_referral = rootView.findViewById(R.id.referral_id_edittext);
        etEmail = rootView.findViewById(R.id.etEmail);
        etPassword = rootView.findViewById(R.id.etPassword);
        btnSignUp = rootView.findViewById(R.id.btnSignup);
        etCnfrmPassword = rootView.findViewById(R.id.etCnfrmPassword);
        qr_Scan_search_button = rootView.findViewById(R.id.qr_search_button);
        viewday = rootView.findViewById(R.id.viewday);
        viewMonth = rootView.findViewById(R.id.viewMonth);
        viewYear = rootView.findViewById(R.id.viewYear);
        vGender = rootView.findViewById(R.id.vGender);

        Spinner spinnerDay = rootView.findViewById(R.id.spinnerDay);
        // The fragment's own onItemSelected turns a red underline gray again once its spinner
        // holds a real value.
        spinnerDay.setOnItemSelectedListener(this);
        ShopEditInfoDayAdapter shopEditInfoDayAdapter = new ShopEditInfoDayAdapter(getActivity(), daysItems);
        spinnerDay.setAdapter(shopEditInfoDayAdapter);

        Spinner spinnerMonth = rootView.findViewById(R.id.spinnerMonth);
        spinnerMonth.setOnItemSelectedListener(this);
        ShopEditInfoMonthAdapter shopEditInfoMonthAdapter = new ShopEditInfoMonthAdapter(getActivity(), itemsMonth);
        spinnerMonth.setAdapter(shopEditInfoMonthAdapter);

        Spinner spinnerYear = rootView.findViewById(R.id.spinnerYear);
        spinnerYear.setOnItemSelectedListener(this);
        ShopEditInfoYearAdapter shopEditInfoYearAdapter = new ShopEditInfoYearAdapter(getActivity(), yearItems);
        spinnerYear.setAdapter(shopEditInfoYearAdapter);

        Spinner spinnerGender = rootView.findViewById(R.id.spGender);
        spinnerGender.setOnItemSelectedListener(this);
        ShopEditInfoGenderAdapter shopEditInfoGenderAdapter = new ShopEditInfoGenderAdapter(getActivity(), genders);
        spinnerGender.setAdapter(shopEditInfoGenderAdapter);

        qr_Scan_search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // TedPermission runs the runtime CAMERA request and reports to
                // permissionlistener_camera; on denial it also shows the denied message.
                TedPermission.with(getActivity())
                        .setPermissionListener(permissionlistener_camera)
                        .setDeniedMessage("If you reject permission, app will not open camera")
                        .setPermissions(Manifest.permission.CAMERA)
                        .check();
            }
        });


        // This replaces the listener set a few lines above, so the fragment's onItemSelected no
        // longer receives gender changes. Position 1 maps to "Male", 2 to "Female", and the
        // placeholder at 0 to "".
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 1) {
                    Gender = "Male";


                }
                else if(i == 2) {
                    Gender = "Female";
                }
                else {
                    Gender = "";
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        SpannableString spannableText = new SpannableString("By clicking Sign up, you agree to our Terms and Conditions and that you have read our Privacy Policy.");
        ClickableSpan termsCondition = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.e("Hello","Hello World!");

               Intent intent = new Intent(getActivity(),TermNconditon.class);
               // The "type" extra tells TermNconditon which text to show: "terms" here, "policy"
               // in the span below.
               intent.putExtra("type","terms");
               startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline and colors the span with colorPrimary instead.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(),TermNconditon.class);
                intent.putExtra("type","policy");
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };

        // Offsets are tied to the literal text above: "Terms and Conditions" starts at index 38
        // and "Privacy Policy" covers 86 up to the exclusive end 100, so rewording the sentence
        // means recounting both.
        spannableText.setSpan(termsCondition,38,59,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableText.setSpan(privacy,86,100,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = rootView.findViewById(R.id.textView13);
        textView.setText(spannableText);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Only checking clears the red background to white; unchecking changes nothing,
                // and red comes back only from a failed sign-up tap.
                if(b)
                {
                    checkBox.setBackgroundColor(Color.parseColor("#ffffff"));

                }

            }
        });

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run top to bottom and each failure returns at once, so one tap shows at
                // most one error. Name lengths are counted before trimming, so a field of only
                // spaces passes here and is sent empty after the trim in create_account.
                if (etFirstName.getText().length() == 0) {
                    etFirstName.requestFocus();
                    etFirstName.setError("Please type first name");
                    return;
                } else if (etLastName.getText().length() == 0) {
                    etLastName.requestFocus();
                    etLastName.setError("Please type last name");
                    return;
                }else if (etEmail.getText().length() == 0) {
                    etEmail.requestFocus();
                    etEmail.setError("Please type Email");
                    return;
                }else if (!Helper_Class.isValidEmail(etEmail.getText())) {
                    etEmail.requestFocus();
                    etEmail.setError("Please enter valid Email");
                    return;
                } else if (etPassword.getText().length() == 0) {
                    etPassword.requestFocus();
                    etPassword.setError("Please type password");
                    return;
                }else if (etPassword.getText().length() < 8) {
                    etPassword.requestFocus();
                    etPassword.setError("Password is too Short");
                    return;
                } else if (!etPassword.getText().toString().equals(etCnfrmPassword.getText().toString())) {
                    etCnfrmPassword.requestFocus();
                    etCnfrmPassword.setError("Password not match");
                    return;
                } else if (ShopEditInfoDayAdapter.namesDay.getText().equals("Day")) {
                    viewday.setBackgroundColor(Color.parseColor("#b90000"));
                    return;

                } else if (ShopEditInfoMonthAdapter.namesMonth.getText().equals("Month")) {
                    viewMonth.setBackgroundColor(Color.parseColor("#b90000"));
                    return;
                } else if (ShopEditInfoYearAdapter.namesyear.getText().equals("Year")) {
                    viewYear.setBackgroundColor(Color.parseColor("#b90000"));
                    return;

                }else if (Gender.equals("")) {
                    vGender.setBackgroundColor(Color.parseColor("#b90000"));
                    return;

                }
                else if (Gender.equalsIgnoreCase("male") || Gender.equalsIgnoreCase("Female")) {

                    // A valid gender resets its underline here, because the fragment's
                    // onItemSelected no longer hears from the gender spinner; this gray is lighter
                    // than spinner_color.
                    vGender.setBackgroundColor(Color.parseColor("#d4d9e0"));

                }
                // Consent is checked last; if unchecked, the user gets a toast and a red checkbox,
                // and no request is sent.
                if (!checkBox.isChecked()) {

                    Toast.makeText(getActivity(), "Please check red box",
                            Toast.LENGTH_SHORT).show();
                    checkBox.setBackgroundColor(Color.parseColor("#ff0000"));
                } else {
                    create_account();
                }


            }
        });

        return rootView;
    }


    PermissionListener permissionlistener_camera = new PermissionListener() {
        @Override
        public void onPermissionGranted() {

            // Request code 1 must match the check in onActivityResult; the "CreateAccount" extra
            // is passed to QrScan as "create".
            Intent intent = new Intent(getActivity(), QrScan.class);
            intent.putExtra("CreateAccount", "create");
            startActivityForResult(intent, 1);

        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {

            Toast.makeText(getActivity(), "Please press allow button to open Camera", Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnDataPass, otherwise this cast throws
        // ClassCastException as the fragment attaches.
        dataPasser = (OnDataPass) context;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on QrScan returning an intent with extras whenever it reports RESULT_OK;
                // the key is spelled "referalCode".
                String qrData = data.getExtras().getString("referalCode");

                editText_referral.setText(qrData);

            }

        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (!ShopEditInfoDayAdapter.namesDay.getText().equals("Day")) {

            viewday.setBackgroundColor(Color.parseColor(spinner_color));


        }
        if (!ShopEditInfoMonthAdapter.namesMonth.getText().equals("Month")) {

            viewMonth.setBackgroundColor(Color.parseColor(spinner_color));


        }
        if (!ShopEditInfoYearAdapter.namesyear.getText().equals("Year")) {

            viewYear.setBackgroundColor(Color.parseColor(spinner_color));


        }
        if (!ShopEditInfoGenderAdapter.namesgender.getText().equals("Gender")) {

            vGender.setBackgroundColor(Color.parseColor(spinner_color));


        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Callback to the host activity; it receives a fixed string after the user taps OK on the
     * success dialog.
     */
    public interface OnDataPass {
        public void onDataPass(String data);
    }


    /**
     * Called only from the sign-up handler after every check passes. Email and names are trimmed,
     * while both passwords are sent exactly as typed.
     */
    public void create_account() {

        String Email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        String cnfrmPas = etCnfrmPassword.getText().toString();
        String firstname = etFirstName.getText().toString().trim();
        String lastname = etLastName.getText().toString().trim();
        int index = 0;
        Map<String, String> postParam = new HashMap<String, String>();
        postParam.put("email", Email);
        postParam.put("password", password);
        postParam.put("password_confirm", cnfrmPas);
        postParam.put("first_name", firstname);
        postParam.put("last_name", lastname);
        postParam.put("gender", Gender);
        // The day goes out as the spinner text, for example "7".
        postParam.put("day", ShopEditInfoDayAdapter.namesDay.getText().toString());

        // Month is sent as its 1-based position in itemsMonth
        for (int q = 0; q < itemsMonth.length; q++) {
            // Example: "Mar" matches at q = 3, so monthPost is "3"; if nothing matched, index
            // would stay 0, but validation already rejects the "Month" placeholder.
            if (itemsMonth[q].equals(ShopEditInfoMonthAdapter.namesMonth.getText().toString())) {
                index = q;
                break;

            }

        }

        Log.e("index", "index is : " + index);
        postParam.put("monthPost", index + "");
        postParam.put("yearPost", ShopEditInfoYearAdapter.namesyear.getText().toString());
        postParam.put("agreed", "Agreed");
        String referralcode = editText_referral.getText().toString();
        if (TextUtils.isEmpty(referralcode)) {
            referralcode = "";
        }
        postParam.put("referral_id", referralcode);
        // When offline, no request is made and the presenter shows its no-internet dialog instead.
        // The "signup" tag comes back with the response, but the handlers here do not inspect it.
        if (Helper_Class.isNetworkConnected(getActivity())) {
            volleyPresenter.post_string_parameters(Helper_Class.Site_Url + "api/create-account", postParam, "signup");
        } else {
            volleyPresenter.display_no_internet_dialog();
        }
    }

    @Override
    public void success_response(JSONObject response, String tag) {


        try {
            // getInt throws JSONException when "code" is missing or not numeric, which lands in
            // the catch and shows the generic retry toast.
            int success = response.getInt(SUCCESS);
            if (success == 1) {
                success_dialog();
            } else {

                // The server's error text is shown as is, and a duplicate address is recognised by
                // substring match so the email field can be marked.
                String errors = response.getString("errors");
                Toast.makeText(getActivity(),errors,Toast.LENGTH_LONG).show();
                Log.e("Failed to insert", "" + errors);
                if (errors.contains("The Email Address field must contain a unique value")) {
                    etEmail.requestFocus();
                    etEmail.setError("Email Already Exist");
                }


            }

        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure_response(VolleyError error, String tag) {
        // Any Volley error, network or HTTP, only shows a toast; the form keeps its input so the
        // user can tap sign-up again.
        Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();

    }


    public void success_dialog(){



        final Dialog alertDialog = new Dialog(getActivity());
        // Android requires requestWindowFeature before setContentView, so this call must stay
        // first.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.setContentView(R.layout.popup_account_created);
        // Applies the DialogAnimation style to the window's enter and exit animations.
        alertDialog.getWindow().getAttributes().windowAnimations =R.style.DialogAnimation;

        Button ok_button = alertDialog.getWindow().findViewById(R.id.created_ok_button);
        // if button is clicked, close the custom dialog
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dataPasser.onDataPass("Hello Moto");
            }
        });

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // Non-cancelable, so back and outside taps do nothing; only the OK button closes it, and
        // that button also notifies the host.
        alertDialog.setCancelable(false);

    }
}
