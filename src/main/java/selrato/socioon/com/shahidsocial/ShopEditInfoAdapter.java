package selrato.socioon.com.shahidsocial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of the sign-up form's choices; each subclass keeps the view that shows its
 * spinner's current pick.
 */
public abstract class ShopEditInfoAdapter extends ArrayAdapter<String> {

    public ShopEditInfoAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    protected abstract void keepShownPick(TextView view);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The spinner lays out its shown pick as its own child; views made to measure it have no
        // parent.
        if (parent != null) {
            keepShownPick((TextView) view);
        }
        return view;
    }
}
