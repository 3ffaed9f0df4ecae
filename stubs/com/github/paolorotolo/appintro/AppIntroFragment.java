/*
 * Packs the SliderPage into the fragment's arguments and rebuilds the slide from them in
 * onCreateView. The colours are applied directly as colour values, not looked up as resources.
 */
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.paolorotolo.appintro.model.SliderPage;

/**
 * Stand-in for AppIntro's slide (the served AppIntro lacks newInstance(SliderPage)): the page's
 * title, image and description on its background colour.
 */
public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putCharSequence("title", page.getTitle());
        args.putCharSequence("description", page.getDescription());
        args.putInt("image", page.getImageDrawable());
        args.putInt("bgColor", page.getBgColor());
        args.putInt("titleColor", page.getTitleColor());
        args.putInt("descColor", page.getDescColor());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout slide = new LinearLayout(getActivity());
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setBackgroundColor(args.getInt("bgColor"));
        slide.addView(text(args.getCharSequence("title"), args.getInt("titleColor"), 24));
        ImageView image = new ImageView(getActivity());
        image.setImageResource(args.getInt("image"));
        slide.addView(image);
        slide.addView(text(args.getCharSequence("description"), args.getInt("descColor"), 16));
        return slide;
    }

    private TextView text(CharSequence value, int color, int size) {
        TextView view = new TextView(getActivity());
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        return view;
    }
}
