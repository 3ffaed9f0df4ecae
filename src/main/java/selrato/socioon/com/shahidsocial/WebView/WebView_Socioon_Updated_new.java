package selrato.socioon.com.shahidsocial.WebView;

/**
 * The same web view, under the name the intro opens.
 */
public class WebView_Socioon_Updated_new extends WebView_Socioon_Updated {
}
