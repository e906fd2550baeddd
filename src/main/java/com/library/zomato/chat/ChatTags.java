/*
 * Gson model for the chat-tags reply: Container maps the JSON key "response" to a ChatTags that
 * holds the tags string and a status string.
 */
package com.library.zomato.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatTags {
  @Expose
  @SerializedName("tags")
  public String tags;
  
  @Expose
  @SerializedName("status")
  public String status;
  
  public static class Container implements Serializable {
    @Expose
    @SerializedName("response")
    public ChatTags chatTags;
    
    public ChatTags getChatTags() {
      return this.chatTags;
    }
  }
}
