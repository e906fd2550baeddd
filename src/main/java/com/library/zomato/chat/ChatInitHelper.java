/*
 * Activity shown while chat tags load. onCreate binds the layout, registers for login broadcasts,
 * initialises ChatManager and calls fetchChatTags. That reads source, type and action from the
 * intent extras, derives the action from the source when none is given, and requests tags from
 * ChatApi together with the host app state. Success and failure both end in startChat, which
 * either opens MinoZaActivity with the original extras plus any tags or, when no access token is
 * stored, posts a ChatInitCallback to the main thread. A refresh click, a login, or an activity
 * result with request code 23 runs the fetch again.
 */
package com.library.zomato.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import retrofit2.Call;
import retrofit2.Response;

import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import app.core.click.listener.ClickListener;
import app.core.auth.listeners.LoginBroadcastHelper;
import app.core.auth.listeners.UserLoginListener;
import app.core.commons.network.callbacks.BaseApiCallback;
import app.utils.Prefs;
import app.ui.base.ToolbarActivity;
import app.chat.ChatApi;
import app.chat.ChatInitCallback;
import app.chat.ChatManager;
import app.chat.ChatPrefs;
import app.chat.MainThreadExecutor;
import app.ui.loading.ChatLayoutBinding;

/**
 * Transient screen that fetches chat tags, then hands off to MinoZaActivity and finishes itself.
 */
public class ChatInitHelper extends ToolbarActivity implements UserLoginListener {
  public static final int DEFAULT_FLAG;
  
  public ChatLayoutBinding binding;

  static {
    DEFAULT_FLAG = 0;
  }
  
  public static void startChat(ChatInitHelper paramChatInitHelper, String paramString) {
    // TextUtils.isEmpty counts null as empty, so a missing token also takes the callback path.
    if (TextUtils.isEmpty(ChatPrefs.getAccessToken())) {
      MainThreadExecutor.execute(new ChatInitCallback(paramChatInitHelper, paramString));
    } else {
      paramChatInitHelper.openChatActivity(paramString);
    } 
  }
  
  public void fetchChatTags() {
    // The no-content view is hidden and loading shown before each request, so a retry clears the
    // previous empty state.
    this.binding.noContentView.setVisibility(View.GONE);
    this.binding.setLoading(true);
    // type stays ORDER when there are no extras or no type key.
    String type = "ORDER";
    String source;
    String action;
    if (getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle.containsKey("source")) {
        source = getIntent().getExtras().getString("source", "");
      } else {
        source = "";
      } 
      if (bundle.containsKey("type")) {
        type = getIntent().getExtras().getString("type", "ORDER");
        // Only a non-empty type is stored as last_chat_type, although an empty one is still sent
        // with the request.
        if (!TextUtils.isEmpty(type))
          Prefs.putString2("last_chat_type", type); 
      } 
      if (bundle.containsKey("action")) {
        action = getIntent().getExtras().getString("action", "");
      } else {
        action = "";
      } 
    } else {
      action = "";
      source = "";
    } 
    if (action.isEmpty()) {
      // without an explicit action, it is derived from the source
      switch (source) {
        // Example: source "crystal" with no action sends action "crystal"; any other source sends
        // an empty action.
        case "crystal_no":
          action = "crystal_no";
          break;
        case "crystal":
          action = "crystal";
          break;
        default:
          action = "";
          break;
      } 
    } 
    // The app state is turned into a string by concatenating it with an empty string.
    RetrofitHelper.createService(ChatApi.class).getTags(type, "" + ChatManager.getInstance().host.getAppState(), action).enqueue(new BaseApiCallback<ChatTags.Container>() {
          @Override
          public void onFailureImpl(Call<ChatTags.Container> call, Throwable throwable) {
            // A failed request still opens the chat, just with no tags.
            ChatInitHelper.this.binding.setLoading(false);
            ChatInitHelper.startChat(ChatInitHelper.this, "");
          }
          
          @Override
          public void onResponseImpl(Call<ChatTags.Container> call, Response<ChatTags.Container> response) {
            ChatInitHelper.this.binding.setLoading(false);
            // str stays empty unless a body is present and its status is exactly "success"; empty
            // tags add no chat_tags extra later.
            String str = "";
            if (response.body() != null) {
              ChatTags chatTags = ((ChatTags.Container)response.body()).getChatTags();
              if (chatTags.status.equals("success"))
                str = chatTags.tags; 
            } 
            ChatInitHelper.startChat(ChatInitHelper.this, str);
          }
        });
  }

  public final void openChatActivity(String paramString) {
    Bundle bundle;
    if (getIntent().getExtras() == null) {
      bundle = new Bundle();
    } else {
      // The incoming extras are reused, so source, type and action pass through to MinoZaActivity.
      bundle = getIntent().getExtras();
    } 
    if (!TextUtils.isEmpty(paramString))
      bundle.putString("chat_tags", paramString); 
    Intent intent = new Intent(this, MinoZaActivity.class);
    intent.putExtras(bundle);
    startActivity(intent);
    // Zero transition animations make the hand-off look like one screen, and finish drops this
    // activity from the back stack.
    overridePendingTransition(0, 0);
    finish();
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Request code 23 retries the fetch; any other result closes this screen.
    if (paramInt1 == 23) {
      fetchChatTags();
    } else {
      finish();
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.layout_chat_helper);
    this.binding = new ChatLayoutBinding(findViewById(R.id.container_1));
    this.binding.rootView.setVisibility(View.VISIBLE);
    this.binding.noContentView.setOnRefreshClickListener(new ClickListener() {
          @Override
          public void onClick(View param1View) {
            ChatInitHelper.this.fetchChatTags();
          }
        });
    // Registered here and unregistered in onDestroy, so userHasLoggedIn can refetch while the
    // activity is alive.
    LoginBroadcastHelper.register(this);
    try {
      ChatManager.init(getApplication());
    } catch (Throwable throwable) {
      // A failing ChatManager init is only logged, and the fetch below still runs.
      ZCrashLogger.logException(throwable);
    } 
    fetchChatTags();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    LoginBroadcastHelper.unregister(this);
  }
  
  @Override
  public void userHasLoggedIn() {
    fetchChatTags();
  }
}
