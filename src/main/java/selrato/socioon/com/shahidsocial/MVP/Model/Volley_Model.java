/*
 * Each instance owns one request queue and one view, so every reply goes back to the screen that
 * built it. That screen is also the context for the alert. Volley delivers both listeners on the
 * main thread, so views may touch their widgets directly in the callbacks.
 */
package selrato.socioon.com.shahidsocial.MVP.Model;

import android.app.AlertDialog;
import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import selrato.socioon.com.shahidsocial.MVP.Presenter.Volley_Presenter;
import selrato.socioon.com.shahidsocial.MVP.View.Volley_View;

/**
 * The Volley presenter: posts the params as a form and hands the answer, read as a JSONObject, to
 * the view; an error, or an answer that is no JSON object, goes to failure_response.
 */
public class Volley_Model implements Volley_Presenter {

    private final Context context;
    private final Volley_View view;
    private final RequestQueue queue;

    public Volley_Model(Context context, Volley_View view) {
        this.context = context;
        this.view = view;
        // The queue is built on the application context so that it does not hold on to the
        // activity. The activity is still kept in the context field for the dialog.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    @Override
    public void post_string_parameters(String url, final Map<String, String> params, final String tag) {
        queue.add(new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject answer;
                try {
                    // A reply that is a JSON array, plain text or empty throws here instead of
                    // reaching success_response.
                    answer = new JSONObject(response);
                } catch (JSONException e) {
                    view.failure_response(new ParseError(e), tag);
                    // Returning here stops a reply that could not be parsed from also being passed
                    // on as a success.
                    return;
                }
                view.success_response(answer, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                view.failure_response(error, tag);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                return params;
            }
        });
    }

    @Override
    public void display_no_internet_dialog() {
        // This needs an activity context, because an application context cannot show a dialog. The
        // null listener means OK only dismisses it.
        new AlertDialog.Builder(context)
                .setTitle("No internet connection")
                .setMessage("Please connect to the internet and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
