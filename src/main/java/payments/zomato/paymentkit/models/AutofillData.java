package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How a bank's OTP page is filled from the OTP SMS: the pattern that finds the OTP in the message,
 * the script that puts it in the page (its "XXX" stands for the OTP), and the script that tells
 * whether the loaded page is the bank's OTP (ACS) page.
 */
public class AutofillData implements Serializable {

    @SerializedName("otp_regex")
    @Expose
    private String otpRegex;

    @SerializedName("autofill_js")
    @Expose
    private String autofillJS;

    @SerializedName("is_acs_page_js")
    @Expose
    private String isACSPageJS;

    public String getOtpRegex() {
        return otpRegex;
    }

    public String getAutofillJS() {
        return autofillJS;
    }

    public String isACSPageJS() {
        return isACSPageJS;
    }
}
