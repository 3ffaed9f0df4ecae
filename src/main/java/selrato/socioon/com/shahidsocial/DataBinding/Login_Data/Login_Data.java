/*
 * Gson model for a successful login reply, mapping each JSON key named in the @SerializedName
 * annotations onto a field with a plain getter and setter. Its fields hold the access token, the
 * user id, the timezone, and the api_status, is_active and is_approved numbers; no method checks
 * or changes them.
 */
package selrato.socioon.com.shahidsocial.DataBinding.Login_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login_Data {

    @SerializedName("access_token")
    @Expose
    private String access_token;
    /**
     * All numeric fields are boxed Integers, so a key missing from the JSON leaves the field null,
     * and unboxing a getter result into an int would then throw NullPointerException.
     */
    @SerializedName("api_status")
    @Expose
    private Integer api_status;
    @SerializedName("is_active")
    @Expose
    private Integer is_active;
    @SerializedName("user_id")
    @Expose
    private Integer user_id;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("is_approved")
    @Expose
    private Integer is_approved;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setIs_active(Integer is_active) {
        this.is_active = is_active;
    }

    public Integer getIs_active() {
        return is_active;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setIs_approved(Integer is_approved) {
        this.is_approved = is_approved;
    }

    public Integer getIs_approved() {
        return is_approved;
    }

    public void setApi_status(Integer api_status) {
        this.api_status = api_status;
    }

    public Integer getApi_status() {
        return api_status;
    }

}
