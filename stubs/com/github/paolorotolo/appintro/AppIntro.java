/*
 * Keeps the added slides in order and shows one at a time by replacing the fragment in the pager
 * frame. current starts at -1, so the first addSlide shows slide 0 and later adds only relabel the
 * progress button. Skip and Done pass the current slide to hook methods whose bodies are empty
 * here.
 */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AppIntro library in the API the app calls (the served versions lack it): one
 * slide at a time above a bar with Skip and a progress button, which moves to the next slide and,
 * on the last, reads Done and calls onDonePressed.
 */
public class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private FrameLayout pager;
    private View separator;
    private LinearLayout bar;
    private Button skipButton;
    private Button progressButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new FrameLayout(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        separator = new View(this);
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        bar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(slides.get(current));
            }
        });
        bar.addView(skipButton);
        progressButton = new Button(this);
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current == slides.size() - 1) {
                    onDonePressed(slides.get(current));
                } else {
                    show(current + 1);
                }
            }
        });
        bar.addView(progressButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (current < 0) {
            show(0);
        } else {
            labelProgressButton();
        }
    }

    private void show(int index) {
        Fragment old = current < 0 ? null : slides.get(current);
        current = index;
        getSupportFragmentManager().beginTransaction().replace(pager.getId(), slides.get(index)).commit();
        labelProgressButton();
        onSlideChanged(old, slides.get(index));
    }

    private void labelProgressButton() {
        progressButton.setText(current == slides.size() - 1 ? "Done" : "Next");
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setProgressButtonEnabled(boolean enabled) {
        progressButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
    }
}
