/*
 * Shows a five-card onboarding carousel built on AhoyOnboarderActivity and, when the finish button
 * is tapped, records in FastSave that the intro was seen and routes the user onward. onCreate
 * builds and styles the cards and hands them to the base class; onFinishButtonPressed marks the
 * key intro and calls open_activity, which picks the next screen from the stored user_login_data
 * value.
 */
package selrato.socioon.com.shahidsocial.Intro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.appizona.yehiahd.fastsave.FastSave;
import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;

import selrato.socioon.com.shahidsocial.Login_Signup.TabsActivity;
import selrato.socioon.com.shahidsocial.R;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated;

import java.util.ArrayList;
import java.util.List;

public class Introduction_Activity extends AhoyOnboarderActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AhoyOnboarderCard ahoyOnboarderCard1 = new AhoyOnboarderCard("Social Media", "World’s first \nsocio-economic social media, where users can share their views, opinions and ideas.", R.drawable.social_media);
        AhoyOnboarderCard ahoyOnboarderCard2 = new AhoyOnboarderCard("Public Timelines", "SocioON timelines are a public platform where users can interact with each other.", R.drawable.public_timeline);
        AhoyOnboarderCard ahoyOnboarderCard3 = new AhoyOnboarderCard("Friends Circle", "SocioON is providing an environment where you can meet up new like minded people from all around the world.", R.drawable.friends_circle);
        AhoyOnboarderCard ahoyOnboarderCard4 = new AhoyOnboarderCard("Messenger", "SocioON has an instant messaging system to communicate and share images, videos and much more to one another.", R.drawable.messenger);
        AhoyOnboarderCard ahoyOnboarderCard5 = new AhoyOnboarderCard("Earn Reward", "SocioON strongly believes that 'time is money' and here you can actually make money by simply liking, posting and sharing content.", R.drawable.earn_reward);


        // These card setters are passed color resource ids such as R.color.white, not resolved
        // color ints, unlike the SliderPage setters in introActivity, which receive
        // getResources().getColor(...) results.
        ahoyOnboarderCard1.setBackgroundColor(R.color.white);
        ahoyOnboarderCard2.setBackgroundColor(R.color.white);
        ahoyOnboarderCard3.setBackgroundColor(R.color.white);
        ahoyOnboarderCard4.setBackgroundColor(R.color.white);
        ahoyOnboarderCard5.setBackgroundColor(R.color.white);

        List<AhoyOnboarderCard> pages = new ArrayList<>();

        pages.add(ahoyOnboarderCard1);
        pages.add(ahoyOnboarderCard2);
        pages.add(ahoyOnboarderCard3);
        pages.add(ahoyOnboarderCard4);
        pages.add(ahoyOnboarderCard5);

        // Title and description colors are applied in one loop so every card in pages gets the
        // same text style.
        for (AhoyOnboarderCard page : pages) {
            page.setTitleColor(R.color.colorPrimary);
            page.setDescriptionColor(R.color.intro_Text);
        }

        setFinishButtonTitle("Finish");
        showNavigationControls(true);
        List<Integer> colorList = new ArrayList<>();
        colorList.add(R.color.colorPrimary);
        colorList.add(R.color.colorPrimary);
        colorList.add(R.color.colorPrimary);
        setColorBackground(colorList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setFinishButtonDrawableStyle(ContextCompat.getDrawable(this, R.drawable.finish_button));
        }

        setOnboardPages(pages);
        setFinishButtonDrawableStyle(ContextCompat.getDrawable(this, R.drawable.finish_button));


    }

    @Override
    public void onFinishButtonPressed() {

        // The intro flag is written before navigating, so it is stored even though open_activity
        // finishes this activity.
        FastSave.getInstance().saveString("intro", "yes");
        open_activity();

    }

    /**
     * A stored user_login_data of "no" in any letter case, or no stored value at all since "no" is
     * the default, opens TabsActivity; any other string is treated as a link and passed as the
     * Link extra to WebView_Socioon_Updated. Both branches call finish() so Back does not return
     * to the intro.
     */
    public void open_activity() {
        String link = FastSave.getInstance().getString("user_login_data", "no");
        if (link.equalsIgnoreCase("no")) {
            startActivity(new Intent(this, TabsActivity.class));
            finish();
        } else {

            Intent intent = new Intent(this, WebView_Socioon_Updated.class);
            intent.putExtra("Link", link);
            startActivity(intent);
            finish();
        }
    }

}
