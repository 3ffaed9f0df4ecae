package selrato.socioon.com.shahidsocial.TerrmsCondition_PrivacyPolicy;

import selrato.socioon.com.shahidsocial.Utility.Helper_Class;
import selrato.socioon.com.shahidsocial.WebView.WebView_Socioon_Updated;

/**
 * Shows the site's terms and conditions, or its privacy policy when the "type" extra is "policy".
 */
public class TermNconditon extends WebView_Socioon_Updated {

    @Override
    protected String link() {
        return Helper_Class.Site_Url + ("policy".equals(getIntent().getStringExtra("type")) ? "privacy-policy" : "terms");
    }
}
