/*
 * Models the server's reply to a purchase request, which Gson unwraps from the "response" key
 * through the nested Container. Most fields are public. The thank-you page model, the bank
 * transfer details and the flow type are private and have getters only. The class is Serializable,
 * so when those nested objects are non-null they must be Serializable as well for Java
 * serialization to succeed.
 */
package com.application.zomato.red.data;

import com.application.zomato.red.thankyoupage.BeldaVikModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentmethods.model.data.BankTransferDetails;

import java.io.Serializable;

public class PurchaseOrder implements Serializable {
  /**
   * Defaults to 0 when "code" is missing, so a 0 reads the same as no code at all.
   */
  @SerializedName ("code")
  @Expose
  public int code;

  @SerializedName ("checkout_url")
  @Expose
  public String checkoutURL;

  @SerializedName ("message")
  @Expose
  public String message;

  @SerializedName ("response_url")
  @Expose
  public String responseURL;

  @SerializedName ("landing_page")
  @Expose
  public String landingPage;

  @SerializedName ("track_id")
  @Expose
  public String trackID;

  /**
   * Stored in the field transactionId but exposed through getTransactionID and setTransactionID,
   * so the accessor names differ in case from the field.
   */
  @SerializedName ("transaction_id")
  @Expose
  public String transactionId;

  @SerializedName ("status")
  @Expose
  public String status;

  /**
   * Neither this field nor the two private fields below has a setter, so only deserialization or
   * code inside this class can fill them.
   */
  @SerializedName ("thank_you_page")
  @Expose
  private BeldaVikModel thankYouPage;

  @SerializedName ("subscription_id")
  @Expose
  public String subscriptionId;

  @SerializedName ("bank_transfer_details")
  @Expose
  private BankTransferDetails bankTransferDetails;

  @SerializedName ("flow_type")
  @Expose
  private String flowType;

  public BankTransferDetails getBankTransferDetails() {
    return bankTransferDetails;
  }

  public String getCheckoutURL() {
    return checkoutURL;
  }

  public int getCode() {
    return code;
  }

  public String getFlowType() {
    return flowType;
  }

  public String getLandingPage() {
    return landingPage;
  }

  public String getMessage() {
    return message;
  }

  public String getResponseURL() {
    return responseURL;
  }

  public String getStatus() {
    return status;
  }

  public String getSubscriptionId() {
    return subscriptionId;
  }

  public BeldaVikModel getThankYouPage() {
    return thankYouPage;
  }

  public String getTrackID() {
    return trackID;
  }

  public String getTransactionID() {
    return transactionId;
  }

  public void setCheckoutURL(String checkoutURL) {
    this.checkoutURL = checkoutURL;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setLandingPage(String landingPage) {
    this.landingPage = landingPage;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setResponseURL(String responseURL) {
    this.responseURL = responseURL;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTrackID(String trackID) {
    this.trackID = trackID;
  }

  public void setTransactionID(String transactionId) {
    this.transactionId = transactionId;
  }

  /**
   * Matches the envelope whose "response" key holds the order; parse the raw reply into Container
   * and call getPurchaseOrder to reach the fields above.
   */
  public static class Container implements Serializable {
    @SerializedName ("response")
    @Expose
    public PurchaseOrder purchaseOrder;

    public PurchaseOrder getPurchaseOrder() {
      return purchaseOrder;
    }
  }
}
