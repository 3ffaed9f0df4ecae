package com.codemybrainsout.onboarder;

/**
 * Stand-in for AhoyOnboarder's card (the library is not served): a title, a description and an
 * image resource, with colour resources for its background and texts.
 */
public class AhoyOnboarderCard {

    final String title;
    final String description;
    final int imageResourceId;
    int backgroundColor = android.R.color.white;
    int titleColor = android.R.color.black;
    int descriptionColor = android.R.color.darker_gray;

    public AhoyOnboarderCard(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }
}
