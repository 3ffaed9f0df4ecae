/*
 * Shows the cards one at a time: onCreate builds the views, setOnboardPages stores the list and
 * shows card 0 at once, and Next shows the following index. setOnboardPages and the button setters
 * use these views, so they need onCreate to have run, and a colour list set later only takes
 * effect at the next show.
 */
package com.codemybrainsout.onboarder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AhoyOnboarder library (not served): one card at a time on the page colour, with
 * Next, and on the last card the finish button, which calls onFinishButtonPressed. Cards
 * past the colour list keep its last colour.
 */
public abstract class AhoyOnboarderActivity extends AppCompatActivity {

    private List<AhoyOnboarderCard> pages = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private int current;
    private LinearLayout root;
    private LinearLayout card;
    private ImageView image;
    private TextView title;
    private TextView description;
    private LinearLayout navigation;
    private Button nextButton;
    private Button finishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        image = new ImageView(this);
        title = new TextView(this);
        title.setTextSize(24);
        description = new TextView(this);
        card.addView(image);
        card.addView(title);
        card.addView(description);
        root.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        navigation = new LinearLayout(this);
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current + 1);
            }
        });
        navigation.addView(nextButton);
        root.addView(navigation);
        finishButton = new Button(this);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinishButtonPressed();
            }
        });
        root.addView(finishButton);
        setContentView(root);
    }

    public void setOnboardPages(List<AhoyOnboarderCard> pages) {
        this.pages = pages;
        show(0);
    }

    public void setFinishButtonTitle(CharSequence text) {
        finishButton.setText(text);
    }

    public void showNavigationControls(boolean show) {
        navigation.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setColorBackground(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public void setFinishButtonDrawableStyle(Drawable drawable) {
        finishButton.setBackground(drawable);
    }

    public abstract void onFinishButtonPressed();

    private void show(int index) {
        current = index;
        AhoyOnboarderCard page = pages.get(index);
        if (!colorList.isEmpty()) {
            root.setBackgroundColor(getColor(colorList.get(Math.min(index, colorList.size() - 1))));
        }
        card.setBackgroundColor(getColor(page.backgroundColor));
        image.setImageResource(page.imageResourceId);
        title.setText(page.title);
        title.setTextColor(getColor(page.titleColor));
        description.setText(page.description);
        description.setTextColor(getColor(page.descriptionColor));
        boolean last = index == pages.size() - 1;
        nextButton.setVisibility(last ? View.GONE : View.VISIBLE);
        finishButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
