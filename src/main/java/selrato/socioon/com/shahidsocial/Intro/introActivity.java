/*
 * Runs a four-slide AppIntro walkthrough, then sends the user either to the login screen or to the
 * web view with a saved link. onCreate builds each slide from a SliderPage, styles the bottom bar,
 * and fills Helper_Class.OneSignal_id when it is still empty; onDonePressed leads to
 * open_activity, which marks the intro as seen in FastSave and branches on the stored
 * user_login_data value. Helper_Class.Action and OneSignal_id are static fields shared with other
 * code.
 */
package selrato.socioon.com.shahidsocial.Intro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.appizona.yehiahd.fastsave.FastSave;
import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;

import selrato.socioon.com.shahidsocial.Login_Signup.Login;
import selrato.socioon.com.shahidsocial.R;
import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated_new;

public class introActivity extends AppIntro {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each slide follows the same pattern: colors are resolved to color ints with
        // getResources().getColor before being set, and the finished SliderPage is wrapped by
        // AppIntroFragment.newInstance and added in display order.
        SliderPage sliderPage = new SliderPage();
        sliderPage.setTitle(getString(R.string.app_name));
        sliderPage.setTitleColor(getResources().getColor(R.color.colorPrimary));
        sliderPage.setDescription("Free social networking app that allows\nregistered users to create profiles");
        sliderPage.setDescColor(getResources().getColor(R.color.colorPrimary));
        sliderPage.setImageDrawable(R.drawable.image_page1);
        sliderPage.setBgColor(getResources().getColor(R.color.white));
        addSlide(AppIntroFragment.newInstance(sliderPage));


        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle("FEATURES");
        sliderPage2.setTitleColor(getResources().getColor(R.color.colorPrimary));
        sliderPage2.setDescription("Upload photos and video, send messages\n    and keep in touch with friends");
        sliderPage2.setDescColor(getResources().getColor(R.color.colorPrimary));
        sliderPage2.setImageDrawable(R.drawable.image_page2);
        sliderPage2.setBgColor(getResources().getColor(R.color.white));
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle("LOCAL EVENTS");
        sliderPage3.setTitleColor(getResources().getColor(R.color.colorPrimary));
        sliderPage3.setDescription("Find local social events, and make\n    plans to meet up with friends");
        sliderPage3.setDescColor(getResources().getColor(R.color.colorPrimary));
        sliderPage3.setImageDrawable(R.drawable.image_page3);
        sliderPage3.setBgColor(getResources().getColor(R.color.white));
        addSlide(AppIntroFragment.newInstance(sliderPage3));


        SliderPage sliderPage4 = new SliderPage();
        sliderPage4.setTitle("BUSINESSES");
        sliderPage4.setTitleColor(getResources().getColor(R.color.colorPrimary));
        sliderPage4.setDescription("Look up local businesses to see\n    reviews, operation hours, and pictures");
        sliderPage4.setDescColor(getResources().getColor(R.color.colorPrimary));
        sliderPage4.setImageDrawable(R.drawable.image_page4);
        sliderPage4.setBgColor(getResources().getColor(R.color.white));
        addSlide(AppIntroFragment.newInstance(sliderPage4));


        setBarColor(getResources().getColor(R.color.colorPrimary));
        setSeparatorColor(getResources().getColor(R.color.colorPrimary));
        // With the skip button hidden, the done button on the last slide is the path that reaches
        // open_activity.
        showSkipButton(false);
        setProgressButtonEnabled(true);

        // TextUtils.isEmpty is true for both null and "", so the player id is fetched only when no
        // value has been set yet; once filled, later onCreate calls in the same process keep the
        // existing value.
        if (TextUtils.isEmpty(Helper_Class.OneSignal_id)) {
            Helper_Class.OneSignal_id = Helper_Class.Get_player_id();
        }
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    /**
     * super runs first, then open_activity starts the next screen and finishes this activity.
     */
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        open_activity();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }


    /**
     * Writes intro=yes before any branch, so it is saved whichever screen opens next.
     */
    public void open_activity() {

        FastSave.getInstance().saveString("intro", "yes");

        // A missing key and a stored "no" in any case both lead to Login; the isKeyExists check
        // only picks the outer branch, since getString would also return the "no" default for a
        // missing key.
        if (FastSave.getInstance().isKeyExists("user_login_data")) {

            String user_login_data = FastSave.getInstance().getString("user_login_data", "no");

            if (user_login_data.equalsIgnoreCase("no")) {
                Log.e("Robin here ==> ", "NOO");
                startActivity(new Intent(introActivity.this, Login.class));
                finish();
            } else {
                Log.e("Robin here ==> ", "Yes");

                // Action is a static field, set here to "Other" before the web view is started
                // with the stored value as its Link extra.
                Helper_Class.Action = "Other";
                Intent intent = new Intent(introActivity.this, WebView_Socioon_Updated_new.class);
                intent.putExtra("Link", user_login_data);
                startActivity(intent);
                finish();
            }

        } else {
            startActivity(new Intent(introActivity.this, Login.class));
            finish();
        }


    }


}
