/*
 * Holds a rating result from the server: aggregate text, colours, a Double updated rating, a vote
 * count and a status/message pair. Container wraps it under "response" and exposes it as a
 * three-element array of status, message and the Rate itself.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {

  @SerializedName("aggregate")
  @Expose
  public String aggregate;
  @SerializedName("rating_color")
  @Expose
  public String ratingColor;
  @SerializedName("user_rating_color")
  @Expose
  public String userRatingColor;
  @SerializedName("updated_rating")
  @Expose
  public Double ratingInDouble;
  @SerializedName("rating_text")
  @Expose
  public String ratingText;
  /**
   * The defaults of 0 votes, status 0 and an empty message apply when these values are absent.
   */
  @SerializedName("votes")
  @Expose
  public int votes = 0;
  @SerializedName("status")
  @Expose
  public int status = 0;
  @SerializedName("message")
  @Expose
  public String message = "";

  /**
   * Not annotated, and separate from ratingInDouble ("updated_rating"). It starts at 0 and changes
   * through setRatingNumber.
   */
  private double ratingNumber = 0;

  public String getAggregate() {
    return aggregate;
  }

  public String getMessage() {
    return message;
  }

  public String getRatingColor() {
    return ratingColor;
  }

  public Double getRatingNumber() {
    return ratingNumber;
  }

  public String getRatingText() {
    return ratingText;
  }

  public int getStatus() {
    return status;
  }

  public String getUserRatingColor() {
    return userRatingColor;
  }

  public int getVotes() {
    return votes;
  }

  public void setAggregate(String aggregate) {
    this.aggregate = aggregate;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setRatingColor(String ratingColor) {
    this.ratingColor = ratingColor;
  }

  /**
   * Unboxes the argument, so passing null throws NullPointerException.
   */
  public void setRatingNumber(Double ratingNumber) {
    this.ratingNumber = ratingNumber;
  }

  public void setRatingText(String ratingText) {
    this.ratingText = ratingText;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUserRatingColor(String userRatingColor) {
    this.userRatingColor = userRatingColor;
  }

  public void setVotes(int votes) {
    this.votes = votes;
  }

  public static class Container implements Serializable {

    /**
     * Starts as an empty Rate, so getResponse has an object to read when "response" is absent.
     */
    @SerializedName("response")
    @Expose
    public Rate resp = new Rate();

    /**
     * Returns {status, message, rate} with status boxed to Integer. Callers read by position and
     * cast, e.g. (Integer) result[0] and (Rate) result[2].
     */
    public Object[] getResponse() {
      return new Object[]{resp.getStatus(), resp.getMessage(), resp};
    }
  }

}
