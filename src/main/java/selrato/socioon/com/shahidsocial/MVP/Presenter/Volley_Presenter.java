package selrato.socioon.com.shahidsocial.MVP.Presenter;

import java.util.Map;

/**
 * Sends a screen's requests; the answer goes back to its Volley_View with the given tag.
 */
public interface Volley_Presenter {

    void post_string_parameters(String url, Map<String, String> params, String tag);

    void display_no_internet_dialog();
}
