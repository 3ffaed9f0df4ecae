package selrato.socioon.com.shahidsocial.MVP.View;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A screen that sends requests through the Volley presenter; the tag tells which request answered.
 */
public interface Volley_View {

    void success_response(JSONObject response, String tag);

    void failure_response(VolleyError error, String tag);
}
