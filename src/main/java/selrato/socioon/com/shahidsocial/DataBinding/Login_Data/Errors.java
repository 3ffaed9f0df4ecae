/*
 * Gson model for the errors object of a failed login reply: a message under error_text and a
 * numeric code under error_id.
 */
package selrato.socioon.com.shahidsocial.DataBinding.Login_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Errors {

    @SerializedName("error_text")
    @Expose
    private String error_text;
    /**
     * error_id is a boxed Integer, so it stays null when the key is absent.
     */
    @SerializedName("error_id")
    @Expose
    private Integer error_id;

    public void setError_text(String error_text) {
        this.error_text = error_text;
    }

    public String getError_text() {
        return error_text;
    }

    public void setError_id(Integer error_id) {
        this.error_id = error_id;
    }

    public Integer getError_id() {
        return error_id;
    }

}
