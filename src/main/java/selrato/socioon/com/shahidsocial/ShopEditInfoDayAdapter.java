/*
 * Fills the day spinner and keeps its latest shown pick view in a static field.
 */
package selrato.socioon.com.shahidsocial;

import android.content.Context;
import android.widget.TextView;

/**
 * The sign-up form's day choices.
 */
public class ShopEditInfoDayAdapter extends ShopEditInfoAdapter {

    /**
     * Each layout of the shown pick overwrites this; it stays null until then.
     */
    public static TextView namesDay;

    public ShopEditInfoDayAdapter(Context context, String[] items) {
        super(context, items);
    }

    @Override
    protected void keepShownPick(TextView view) {
        namesDay = view;
    }
}
