/*
 * Models a saved payment card as Gson reads it from JSON: display text and colours, masked digits,
 * expiry, vault, token and a VSCInfo block. Keys marked @Expose map to server fields. The
 * underscore keys and the tokenization timestamp lack @Expose, and the two consent fields carry no
 * annotation at all. Integer flags are exposed as booleans through the is... methods. Container
 * unwraps a payload whose card sits under "card".
 */
package payments.zomato.paymentkit.cards;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.visasingleclick.models.VSCInfo;

public class ZCard implements Serializable {

  @Expose @SerializedName("last_updated") private String mLastUpdated;

  @Expose @SerializedName("last_four_digits")
  public String lastFourDigits;

  /**
   * Stays 0 when card_id is absent, since this is a primitive int.
   */
  @Expose @SerializedName("card_id")
  public int cardId;

  @Expose @SerializedName("vault")
  public String vault;

  @Expose @SerializedName("type")
  public String type;

  /**
   * Starts at 1 and keeps that value when the JSON omits status, because Gson builds ZCard through
   * its no-argument constructor, which runs this initialiser.
   */
  @Expose @SerializedName("status")
  private int status = 1;

  @Expose @SerializedName("last_name")
  public String lastName;

  @Expose @SerializedName("first_name")
  public String firstName;

  @Expose @SerializedName("img_url")
  private String imageUrl;

  @Expose @SerializedName("subtitle")
  private String subtitle;

  @Expose @SerializedName("subtitle_color")
  private String mSubtitleColor;

  @Expose @SerializedName("description_color")
  private String mDescriptionColor;

  @Expose @SerializedName("is_favourite")
  public int isFavorite;

  @Expose @SerializedName("first_six_digits")
  public String firstSixDigits;

  @Expose @SerializedName("phone")
  public String phone;

  @Expose @SerializedName("description")
  private String description;

  @Expose @SerializedName("cvv_length")
  private int cvvLength;

  @Expose @SerializedName("card_type")
  public String cardType;

  @Expose @SerializedName("added_on")
  private String mAddedOn;

  @Expose @SerializedName("recache")
  public int recache;

  @Expose @SerializedName("card_token")
  public String cardToken;

  @Expose @SerializedName("card_status")
  public String cardStatus;

  /**
   * Boxed Long, so an absent auth_validation stays null rather than becoming 0.
   */
  @Expose @SerializedName("auth_validation")
  private Long mAuthValidation;

  @Expose @SerializedName("card_expiry_year")
  public int cardExpiryYear;

  @Expose @SerializedName("card_expiry_month")
  public int cardExpiryMonth;

  @Expose @SerializedName("card_name")
  public String cardName;

  @Expose @SerializedName("valid_for_payment")
  public int validForPayment;

  @Expose @SerializedName("is_touchpoint_eligible")
  private int isTouchPointEligible;

  @Expose @SerializedName("storage_state")
  private String mStorageState;

  @Expose @SerializedName("pas_user_id")
  private String paymentsUserId;

  @Expose @SerializedName("vsc_info")
  private VSCInfo vscInfo;

  @SerializedName("_retainCard")
  private int retainCard;

  @SerializedName("_cvv")
  private String cvv;

  @SerializedName("_all_digits")
  private String allDigits;

  @SerializedName("timestamp_tokenization")
  private long timeStampOfTokenization;

  @SerializedName("_isCardSavedOnlyLocally")
  private boolean isCardSavedOnlyLocally;

  @SerializedName("_isSelected")
  private boolean isSelected;

  @Expose @SerializedName("is_vsc_eligible")
  private int isVSCEligible;

  /**
   * Not annotated, so an Expose-only Gson ignores both fields; within this class they change only
   * through their setters.
   */
  private boolean shouldAskForVSCConsent;
  private String vscRepeatUserData;

  public int getCardId() {
    return cardId;
  }

  public String getCardName() {
    // TextUtils.isEmpty is true for both null and "", so either case returns the fixed label "Test
    // Card" instead of the parsed name.
    if (!TextUtils.isEmpty(cardName)) {
      return cardName;
    }
    return "Test Card";
  }

  public String getCardToken() {
    return cardToken;
  }

  public int getCvvLength() {
    return cvvLength;
  }

  public String getDescription() {
    return description;
  }

  public String getDescriptionColor() {
    return mDescriptionColor;
  }

  public String getFirstSixDigits() {
    return firstSixDigits;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLastFourDigits() {
    return lastFourDigits;
  }

  public String getPaymentsUserId() {
    return paymentsUserId;
  }

  public int getRetainCard() {
    return retainCard;
  }

  public boolean getShouldAskForVSCConsent() {
    return shouldAskForVSCConsent;
  }

  public int getStatus() {
    return status;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getSubtitleColor() {
    return mSubtitleColor;
  }

  public String getVault() {
    return vault;
  }

  public VSCInfo getVscInfo() {
    return vscInfo;
  }

  public String getVscRepeatUserData() {
    return vscRepeatUserData;
  }

  /**
   * Only the exact value 1 yields true; 0, 2 or an absent field, which stays 0, all give false.
   * The two checks below follow the same rule.
   */
  public boolean isRecache() {
    return recache == 1;
  }

  public boolean isTouchPointEligible() {
    return isTouchPointEligible == 1;
  }

  public boolean isVSCEligible() {
    return isVSCEligible == 1;
  }

  /**
   * Takes the raw int rather than a boolean, so passing 1 makes isVSCEligible return true and any
   * other value makes it false.
   */
  public void setIsVSCEligible(int value) {
    isVSCEligible = value;
  }

  public void setShouldAskForVSCConsent(boolean value) {
    shouldAskForVSCConsent = value;
  }

  public void setVscRepeatUserData(String data) {
    vscRepeatUserData = data;
  }

  /**
   * The card field is public and has a setter, so a container can be filled in code as well as by
   * Gson from a payload keyed "card".
   */
  public static class Container implements Serializable {

    @Expose @SerializedName("card")
    public ZCard card;

    public ZCard getCard() {
      return card;
    }

    public void setCard(ZCard card) {
      this.card = card;
    }
  }
}
