/*
 * Gson model for a failed login reply: the api_status number plus a nested Errors object read from
 * the errors key.
 */
package selrato.socioon.com.shahidsocial.DataBinding.Login_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_Error {

    @SerializedName("api_status")
    @Expose
    private Integer api_status;
    /**
     * Null when the reply has no errors key.
     */
    @SerializedName("errors")
    @Expose
    private Errors errors;

    public void setApi_status(Integer api_status) {
        this.api_status = api_status;
    }

    public Integer getApi_status() {
        return api_status;
    }

    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public Errors getErrors() {
        return errors;
    }

}
