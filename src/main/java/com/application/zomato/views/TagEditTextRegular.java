/*
 * An input field in which a user picks people from a suggestion list: either by typing '@' inside
 * free text (modes 1 and 2) or by typing only tags (mode 0). bindView must run first. It stores
 * the container, chooses and attaches the watcher, inflates three placeholder rows and sizes every
 * row from the given height. On each edit the watcher works out the query, cancels the previous
 * UserSearchTask and starts a new one, whose results showUserTags draws into the taglayout. Chosen
 * tags are StyleSpans keyed in tagMapping, and whenever the text is rebuilt, spans missing from
 * that map are stripped.
 */
package com.application.zomato.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.ui.android.utils.fonts.FontWrapper;
import com.zomato.zimageloader.ZImageLoader;

import f.b.b.b.input.BackAwareEditText;
import app.utils.ResourceHelper;
import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.bridge.ResponseCache;
import app.core.main.tagging.ViewClickListener;
import app.tagging.TagFocusListener;
import app.tagging.TagSuggestionClickListener;
import app.tagging.RoundedImageCallback;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class TagEditTextRegular extends BackAwareEditText {

   /**
    * Besides naming the class, TAG is the prefix of each suggestion row's view tag (TAG + uid), so
    * every user gets one row that later searches reuse.
    */
   public static final String TAG = com.application.zomato.views.TagEditTextRegular.class.getSimpleName();

   /**
    * Root view supplied by bindView; every view lookup in this class goes through it. The watchers
    * are attached only in bindView, after this is set.
    */
   public View container;

   public TagClickListener tagClickListener;

   public BackActionListener backActionListener;

   /**
    * Set by bindView and -1 until then. 0 selects TagTextWatcher and blocks cut, copy and
    * select-all. 1 and 2 select MentionTextWatcher, and 2 also shows the delete, separator and
    * confirm controls whenever suggestions are hidden.
    */
   public int mode = -1;

   /**
    * In modes 1 and 2 this is the index of the active '@', or -1 when no mention is being typed.
    * TagTextWatcher overwrites it with withUserString.length() as the query start. UserSearchTask
    * drops results while it is -1.
    */
   public int mentionStart = -1;
   /**
    * The single watcher created by bindView. Rebuilds, paste and the '@' button detach it around
    * setText so their own text changes do not re-enter it.
    */
   public TextWatcher textWatcher = null;

   // Keep track of selected users and names.
   public HashMap<StyleSpan, Integer> tagMapping;

   /**
    * Snapshot of spanned text that the watchers put back with setText. In mode 0 it holds the
    * committed tags, and the query is whatever follows its length. The mention watcher refreshes
    * it from getText() on each rebuild.
    */
   public SpannableStringBuilder withUserString = new SpannableStringBuilder("");

   /**
    * Most recent search. Each edit cancels it before starting another, so only the latest query
    * can reach onPostExecute.
    */
   public UserSearchTask searchTask;
   /**
    * Row height computed in bindView as height*9/7; for example a height of 70 gives 90, and
    * thumbSize is then (int)(90*0.65) = 58.
    */
   public int itemHeight;
   /**
    * When true, onCreateInputConnection clears IME_FLAG_NO_ENTER_ACTION so the keyboard may show
    * its action key.
    */
   public boolean overrideEnterButton = true;
   public final Context context;

   public int thumbSize;

   /**
    * The three constructors match: each stores context and applies the font. Outside the layout
    * editor they also create an empty tagMapping and set the hint color, so in edit mode
    * tagMapping stays null.
    */
   public TagEditTextRegular(Context context) {
      super(context);
      this.context=context;
      if (!isInEditMode()) {
         tagMapping = new HashMap<>();
         setHintTextColor(ResourceHelper.getColor(R.color.tags_valstate_text));
      }
      applyFont();
   }

   public TagEditTextRegular(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context=context;
      if (!isInEditMode()) {
         tagMapping = new HashMap<>();
         setHintTextColor(ResourceHelper.getColor(R.color.tags_valstate_text));
      }
      applyFont();
   }

   public TagEditTextRegular(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.context=context;
      if (!isInEditMode()) {
         tagMapping = new HashMap<>();
         setHintTextColor(ResourceHelper.getColor(R.color.tags_valstate_text));
      }
      applyFont();
   }

   /**
    * Attaches or detaches the current watcher, and does nothing before bindView because
    * textWatcher is null until then. Pair true and false calls, since each true call adds the
    * watcher to the view's listener list again.
    */
   public void setListener(boolean val) {
      if (textWatcher != null) {
         if (val) {
            this.addTextChangedListener(textWatcher);
         } else {
            this.removeTextChangedListener(textWatcher);
         }
      }
   }

   /**
    * Receives the back key on key up through onKeyPreIme, which then consumes the event.
    */
   public interface BackActionListener {
      void onBackPressed();
   }

   public interface TagClickListener {
      void onTagSelected();
   }

   public SpannableStringBuilder getWithUserString() {
      return withUserString;
   }

   public void setOnBackActionListener(BackActionListener listener) {
      backActionListener = listener;
   }

   public void setOnTagClickListener(TagClickListener listener) {
      tagClickListener = listener;
   }

   public void setOverrideEnterButton(boolean override) {
      overrideEnterButton = override;
   }

   /**
    * Watcher for modes 1 and 2. beforeTextChanged inspects the selection before the edit,
    * onTextChanged tracks mentionStart and drives the search and the controls, and
    * afterTextChanged repairs the text. Three flags carry the decision from before to after.
    * suppressChange means a tag was edited, so spans no longer mapped are stripped. spanSelected
    * means a delete hit a tag's end, so the text is restored with the whole tag selected.
    * pendingReset means the tag was unmapped and its span should be dropped.
    */
   public class MentionTextWatcher implements TextWatcher {

      // Temp span for processing actions.
      public StyleSpan mentionSpan;
      public boolean spanSelected = false;
      public boolean suppressChange = false;
      public boolean pendingReset = false;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         // Exceptions are logged, and whatever flags were set before the failure stay as they are
         // for afterTextChanged.
         try {
            int spanStart, spanEnd;
            spanStart = getSelectionStart();
            spanEnd = getSelectionEnd();

            // In these modes findSpanAt treats a span's end as outside it, so a caret right after
            // a tag matches neither lookup. That case reaches findCursorSpan below.
            final StyleSpan currentSpanEnd = findSpanAt(spanEnd);
            final StyleSpan currentSpanStart = findSpanAt(spanStart);
            String str = "before TextChanged String: " + s;

            // Cursor not inside a tag.
            if (currentSpanEnd == null && currentSpanStart == null) {
               // after < count means the edit removes more than it inserts; a single backspace has
               // count 1 and after 0.
               if (after < count) {
                  if (spanSelected) {
                     // The previous delete left spanSelected set, so this delete drops the tag
                     // from tagMapping and asks afterTextChanged to strip its span.
                     pendingReset = true;
                     tagMapping.remove(mentionSpan);
                     mentionSpan = null;
                     spanSelected = false;
                  } else {
                     // Caret sits exactly at a tag's end with nothing selected. The text is saved
                     // before the delete so afterTextChanged can undo it and select the whole tag,
                     // which means the first backspace selects a tag and a later one removes it.
                     StyleSpan cursorSpan = findCursorSpan(TagEditTextRegular.this);
                     if (cursorSpan != null) {
                        withUserString = new SpannableStringBuilder(s);
                        spanSelected = true;
                        mentionSpan = cursorSpan;
                     }
                  }
               } else {
                  // Insertions clear both flags, so afterTextChanged leaves the text alone.
                  spanSelected = false;
                  suppressChange = false;
               }

            } else {
               // The edit touches a tag. Each tag under either selection end is unmapped, so
               // afterTextChanged removes its style and it becomes plain text.
               suppressChange = true;
               spanSelected = false;
               // Reset the mention.
               mentionStart = -1;
               if (currentSpanEnd != null) {
                  // Removing previously used span
                  mentionSpan = currentSpanEnd;
                  // The key is checked before removal; removing an absent key from a HashMap is
                  // harmless.
                  if (tagMapping.containsKey(currentSpanEnd)) {
                     tagMapping.remove(currentSpanEnd);
                  }
               }

               if (currentSpanStart != null && tagMapping.containsKey(currentSpanStart)) {
                  tagMapping.remove(currentSpanStart);
               }
            }
         } catch (Exception e) {
            ZCrashLogger.logException(e);
         }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         final int spanEnd;
         final int spanStart;
         try {
            // If reading the selection or cancelling the old task fails, the whole update is
            // skipped.
            spanEnd = getSelectionEnd();
            spanStart = getSelectionStart();

            // Cancel any previously running task.
            if (searchTask != null) {
               // cancel(true) makes isCancelled() true, so the old task's onPostExecute cannot
               // overwrite the list.
               searchTask.cancel(true);
            }
         } catch (Exception e) {
            return;
         }
         try {
            // Monitor as user enters text.
            int oldStart = mentionStart;
            String str3 = "String: " + s;
            // start2 is the index just before the caret. For example, typing '@' at the end of "hi
            // " leaves the caret at 4, so start2 is 3 and s.charAt(3) is '@'.
            int start2 = spanEnd - 1;
            if (s.length() >= 1) {
               // Invalidate for user delete
               if (start < mentionStart && spanEnd == spanStart) {
                  // The edit happened before the '@' with a plain caret, so the stored index may
                  // no longer point at it.
                  mentionStart = -1;
               }
               // Invalidate for extra space
               else if (container.findViewWithTag(NO_USER_FOUND).getVisibility() == View.VISIBLE
                       && count > before
                       && s.charAt(start) == ' ') {
                  // A space typed while "no user found" is showing ends the mention, so later
                  // words are not searched as part of a name.
                  mentionStart = -1;
               }
               // Valid at symbol.
               if (start2 >= 0 && s.length() > start2 && s.charAt(start2) == '@') {
                  // A '@' just before the caret starts a new mention, replacing any earlier one.
                  mentionStart = (start2);
               } else if (mentionStart != -1 && count < before && start2 <= mentionStart) {
                  // Invalidate for backspace delete.
                  mentionStart = -1;

               }

               // The query runs from after the '@' to the caret. For example, "@ann" with
               // mentionStart 0 and the caret at 4 gives offset 1 and the query "ann". A query of
               // 15 or more characters hides the suggestions and shows the normal controls instead
               // of searching.
               if (mentionStart != -1 && mentionStart != start2) {
                  int offset = mentionStart + 1;
                  String queryStr = s.subSequence(offset, spanEnd).toString();
                  if (queryStr.length() < 15) {
                     searchTask = new UserSearchTask(s.subSequence(mentionStart + 1, spanEnd).toString());
                     // The thread pool executor lets searches run in parallel rather than waiting
                     // behind other AsyncTasks on the serial executor.
                     searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                  } else {
                     showUserTags(TagEditTextRegular.this, null);
                     container.findViewById(R.id.add_people_et).setVisibility(View.VISIBLE);
                     container.findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
                     container.findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
                     if (mode == 2) {
                        container.findViewById(R.id.delete_button).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.seperator_container).setVisibility(View.VISIBLE);
                        container.findViewById(R.id.confirm_tags_button).setVisibility(View.VISIBLE);
                     }

                  }
               } else if (before >= count && mentionStart == start2) {
                  // A delete left the caret just after the '@' with an empty query: rows are
                  // cleared, the start-typing prompt is shown and the add and delete controls are
                  // hidden.
                  showUserTags(TagEditTextRegular.this, null);
                  ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.VISIBLE);
                  ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
                  container.findViewById(R.id.add_people_et).setVisibility(View.GONE);
                  container.findViewById(R.id.seperator_container).setVisibility(View.GONE);
                  container.findViewById(R.id.delete_button).setVisibility(View.GONE);
               } else if (s.length() > start && start2 >= 0 && s.charAt(start2) == '@' && count > before) {
                  showUserTags(TagEditTextRegular.this, null);
                  container.findViewById(R.id.add_people_et).setVisibility(View.GONE);
                  container.findViewById(R.id.confirm_tags_button).setVisibility(View.GONE);
                  container.findViewById(R.id.seperator_container).setVisibility(View.GONE);
                  container.findViewById(R.id.delete_button).setVisibility(View.GONE);
                  ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.VISIBLE);
                  ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
               }
               // Hide suggestions
               if (mentionStart == -1) {
                  // With no active mention the rows are cleared and the normal controls return;
                  // mode 2 also brings back delete, separator and confirm.
                  showUserTags(TagEditTextRegular.this, null);
                  container.findViewById(R.id.add_people_et).setVisibility(View.VISIBLE);
                  container.findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
                  container.findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
                  if (mode == 2) {
                     container.findViewById(R.id.delete_button).setVisibility(View.VISIBLE);
                     container.findViewById(R.id.seperator_container).setVisibility(View.VISIBLE);
                     container.findViewById(R.id.confirm_tags_button).setVisibility(View.VISIBLE);
                  }
               }
            } else if (s.length()==0){

               // Empty text resets the controls, but only once bindView has inflated the
               // placeholder rows, and ends any mention.
               if(container.findViewWithTag(START_TYPING_NAME) !=null && container.findViewWithTag(NO_USER_FOUND) !=null) {
                  showUserTags(TagEditTextRegular.this, null);
                  container.findViewById(R.id.add_people_et).setVisibility(View.VISIBLE);
                  container.findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
                  container.findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
                  if (mode == 2) {
                     container.findViewById(R.id.delete_button).setVisibility(View.VISIBLE);
                     container.findViewById(R.id.seperator_container).setVisibility(View.VISIBLE);
                     container.findViewById(R.id.confirm_tags_button).setVisibility(View.VISIBLE);
                  }
               }
               mentionStart = -1;
            }
         } catch (Exception e) {
         }
      }

      @Override
      public void afterTextChanged(Editable s) {
         int spanEnd, spanStart;
         try {
            spanStart = getSelectionStart();
            spanEnd = getSelectionEnd();
         } catch (Exception e1) {
            return;
         }
         // Rebuild after a tag was edited. The watcher is detached, spans missing from tagMapping
         // are removed, the text is reset and the selection read before the edit is restored,
         // because setText moves the caret.
         if (suppressChange) {
            try {
               removeTextChangedListener(textWatcher);
               withUserString = (SpannableStringBuilder) TagEditTextRegular.this.getText();
               StyleSpan list[] = withUserString.getSpans(0, withUserString.length(), StyleSpan.class);
               for (int i = 0; i < list.length; i++) {
                  if (!tagMapping.containsKey(list[i])) {
                     withUserString.removeSpan(list[i]);
                  }
               }
               setText(withUserString, BufferType.SPANNABLE);
               setSelection(spanStart, spanEnd);
               addTextChangedListener(textWatcher);
               suppressChange = false;
            } catch (Exception e) {
            }
         } else if (spanSelected && mentionSpan != null) {
            // Restore the text and select the whole span.
            try {
               // This removes the watcher itself, which is the same object as textWatcher when
               // bindView created it.
               removeTextChangedListener(this);
               // Putting back the snapshot undoes the delete, and the selection then covers the
               // tag's whole range. spanSelected stays set for the next edit to see.
               setText(withUserString, BufferType.SPANNABLE);
               setSelection(withUserString.getSpanStart(mentionSpan), withUserString.getSpanEnd(mentionSpan));
               addTextChangedListener(this);
            } catch (Exception e) {
            }

         } else if (pendingReset) {
            try {
               // The flag is cleared first so the reset is not attempted again on the next edit,
               // even if the rebuild below fails.
               pendingReset = false;
               removeTextChangedListener(textWatcher);
               withUserString = (SpannableStringBuilder) TagEditTextRegular.this.getText();
               StyleSpan list[] = withUserString.getSpans(0, withUserString.length(), StyleSpan.class);
               for (int i = 0; i < list.length; i++) {
                  if (!tagMapping.containsKey(list[i])) {
                     withUserString.removeSpan(list[i]);
                  }
               }
               setText(withUserString, BufferType.SPANNABLE);
               setSelection(spanStart, spanEnd);
               addTextChangedListener(textWatcher);
            } catch (Exception e) {
            }

         }
      }

   }

   ;

   /**
    * Returns the span that ends at the cursor, when nothing is selected.
    *
    * @param editText The view to query.
    * @return The span ending at the cursor, or null.
    */
   public static StyleSpan findCursorSpan(TagEditTextRegular editText) {
      final int spanEnd = editText.getSelectionEnd(), spanStart = editText.getSelectionStart();
      final SpannableStringBuilder ssb = (SpannableStringBuilder) editText.getText();
      StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);

      // Any selection longer than zero fails the end == spanStart test, so only a bare caret at a
      // span's end matches. For a tag covering 0..5, a caret at 5 returns it and a caret at 4
      // returns null. The first match in getSpans order wins.
      for (int i = 0; i < spans.length; i++) {
         final int end = ssb.getSpanEnd(spans[i]), start = ssb.getSpanStart(spans[i]);
         // Found valid end point.
         if (end == spanEnd && end == spanStart) {

            return spans[i];
         }
      }
      return null;

   }

   /**
    * Watcher for mode 0. The text is the committed tags in withUserString followed by a typed
    * query. A delete at a tag's end first selects the tag (spanPending), and a second delete
    * removes it. An edit with the caret inside or at the end of a tag removes the tag at once.
    * After the edit, withUserString is put back.
    */
   public class TagTextWatcher implements TextWatcher {
      public boolean spanPending = false, suppressChange = false;
      public StyleSpan spanPendingRemoval = null;

      @Override
      public void beforeTextChanged(CharSequence s, int start,
                                    int count, int after) {
         try {
            int spanStart = getSelectionStart();
            int spanEnd = getSelectionEnd();
            final StyleSpan currentSpanEnd = findSpanAt(spanEnd);
            if (currentSpanEnd != null) {
               // Removing previously used span.
               suppressChange = true;
               spanPending = false;
               SpannableString spannableString = new SpannableString(s);
               final int spanStart2 = spannableString
                       .getSpanStart(currentSpanEnd);
               final int spanEnd2 = spannableString
                       .getSpanEnd(currentSpanEnd);
               // The removal runs to end + 1, which deletes the tag and the one character after
               // it. A tag at 0..5 followed by a space clears 0..6. The indices come from the
               // pre-edit text s.
               withUserString.replace(spanStart2, spanEnd2 + 1, "");
               if (tagMapping.containsKey(currentSpanEnd)) {
                  tagMapping.remove(currentSpanEnd);
               }
            } else {
               // More text is being added, signal that no processing should
               // be done for this event.
               if (after >= count) {
                  // Insertions need no tag handling, so this returns before the checks below.
                  spanPending = false;
                  suppressChange = false;
                  return;
               }
               if (spanPending) {
                  // Second delete after the tag was selected. If the selection still ends at the
                  // tag's end, the tag and its following character leave withUserString and
                  // tagMapping. Either way the pending state ends, and the return skips the caret
                  // check below.
                  if (spanEnd == withUserString.getSpanEnd(spanPendingRemoval)) {
                     // Removing previously used span.
                     withUserString.replace(withUserString.getSpanStart(spanPendingRemoval),
                             withUserString.getSpanEnd(spanPendingRemoval) + 1, "");
                     tagMapping.remove(spanPendingRemoval);
                     spanPending = false;
                  } else {
                     spanPending = false;
                  }
                  return;
               }
               StyleSpan cursorSpan = findCursorSpan(TagEditTextRegular.this);
               if (cursorSpan != null) {
                  // First delete at a tag's end only remembers the tag. afterTextChanged restores
                  // the text and selects it.
                  spanPendingRemoval = cursorSpan;
                  spanPending = true;
                  return;
               }
            }

         } catch (Exception e) {
            ZCrashLogger.logException(e);
         }
      }


      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
         try {
            // The query begins where the committed tags end. With withUserString "Ann " (length
            // 4), text "Ann bo" and the caret at 6, the query is "bo".
            mentionStart = withUserString.length();
            final int spanEnd = getSelectionEnd();
            if (s.length() >= 1 && s.length() >= mentionStart) {
               String queryStr = "";

               if (spanEnd > mentionStart) {
                  // The query is lowercased with the default locale before it is searched.
                  queryStr = s.toString().substring(mentionStart, spanEnd).toLowerCase(Locale.getDefault());


               }

               if (queryStr.length() != 0) {
                  // The start-typing prompt shows only while the query is empty.
                  container.findViewById(R.id.taglayout).findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
               } else {
                  container.findViewById(R.id.taglayout).findViewWithTag(START_TYPING_NAME).setVisibility(View.VISIBLE);
               }

               // Cancel any previously running task.
               if (searchTask != null) {
                  searchTask.cancel(true);
               }

               if (queryStr != "") {
                  // A non-empty query starts a new search, replacing the task cancelled just
                  // above.
                  searchTask = new UserSearchTask(queryStr);
                  searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
               } else {
                  showUserTags(TagEditTextRegular.this, null);
               }

            } else {
               // Text shorter than the committed prefix gets no search; only a fully empty field
               // resets the rows and mentionStart.
               if (s.length() == 0) {
                  if (container.findViewWithTag(START_TYPING_NAME) != null && container.findViewWithTag(NO_USER_FOUND) != null) {
                     showUserTags(TagEditTextRegular.this, null);
                     container.findViewWithTag(START_TYPING_NAME).setVisibility(View.VISIBLE);
                     container.findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
                  }
                  mentionStart = -1;
               }
            }
         } catch (Exception e) {
         }
      }

      @Override
      public void afterTextChanged(Editable s) {
         try {
            // A tag was removed in beforeTextChanged. The whole text is replaced by
            // withUserString, which drops any typed query. The caret moves to the end and the
            // prompt shows.
            if (suppressChange) {
               removeTextChangedListener(this);
               setText(withUserString, BufferType.SPANNABLE);
               setSelection(withUserString.length());
               addTextChangedListener(this);
               suppressChange = false;
               showUserTags(TagEditTextRegular.this, null);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.VISIBLE);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
            } else if (spanPending && spanPendingRemoval != null) {
               // Restore the text and select the whole span.
               removeTextChangedListener(this);
               // Undoes the deleting edit and selects the remembered tag. spanPending stays true,
               // so the next delete goes through the second-delete branch.
               setText(withUserString, BufferType.SPANNABLE);
               setSelection(withUserString.getSpanStart(spanPendingRemoval), withUserString
                       .getSpanEnd(spanPendingRemoval));
               addTextChangedListener(this);
            }
         } catch (Exception e) {
         }
      }
   }


   public HashMap<StyleSpan, Integer> getTagMapping() {
      return tagMapping;
   }

   /**
    * Replaces the map that the watchers and the paste handler consult; spans not keyed in the new
    * map are stripped on the next rebuild.
    */
   public void setTagMap(HashMap<StyleSpan, Integer> map) {
      tagMapping = map;
   }

   /**
    * Meant to run once per view, since each call adds the watcher it creates. mode chooses which
    * controls are visible, and any value other than 0, 1 or 2 instead hides the search views and
    * creates no watcher. height sets itemHeight and thumbSize, which both this method and
    * showUserTags use.
    */
   public void bindView(View rootView, int mode, int height) {
      this.container = rootView;
      this.mode = mode;

      if (mode == 1) {
         container.findViewById(R.id.add_people_et).setVisibility(View.VISIBLE);
         container.findViewById(R.id.seperator_container).setVisibility(View.GONE);
         container.findViewById(R.id.delete_button).setVisibility(View.GONE);
         container.findViewById(R.id.confirm_tags_button).setVisibility(View.GONE);
      } else if (mode == 2) {
         container.findViewById(R.id.add_people_et).setVisibility(View.VISIBLE);
         container.findViewById(R.id.seperator_container).setVisibility(View.VISIBLE);
         container.findViewById(R.id.confirm_tags_button).setVisibility(View.VISIBLE);
         container.findViewById(R.id.delete_button).setVisibility(View.VISIBLE);

      } else if (mode == 0) {
         container.findViewById(R.id.add_people_et).setVisibility(View.GONE);
         container.findViewById(R.id.seperator_container).setVisibility(View.GONE);
         container.findViewById(R.id.delete_button).setVisibility(View.GONE);
         container.findViewById(R.id.confirm_tags_button).setVisibility(View.GONE);
      } else {
         container.findViewById(R.id.search).setVisibility(View.GONE);
         container.findViewById(R.id.search_button).setVisibility(View.GONE);

      }

      // Set the listener with the appropriate watcher.
      if (mode == 1 || mode == 2) {
         textWatcher = new MentionTextWatcher();
      } else if (mode == 0) {
         textWatcher = new TagTextWatcher();
      }
      this.addTextChangedListener(textWatcher);

      // This must come after mode and container are set, because it reads both.
      setupMentionButton();

      itemHeight = height * 9 / 7;
      thumbSize = (int) (itemHeight * 0.65);

      // Horizontal padding is 7/18 of itemHeight; an itemHeight of 90 gives 35 on each side.
      container.findViewById(R.id.add_people_et).setPadding(itemHeight * 7 / 18, 0, itemHeight * 7 / 18, 0);
      container.findViewById(R.id.confirm_tags_button).setPadding(itemHeight * 7 / 18, 0, itemHeight * 7 / 18, 0);

      LayoutInflater vi = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      LinearLayout tagLayout = (LinearLayout) container.findViewById(R.id.taglayout);
      LinearLayout.LayoutParams tagRowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
      // Placeholder rows use margins of itemHeight/10 on both sides; showUserTags gives user rows
      // a right margin of itemHeight/5.
      tagRowLp.setMargins(itemHeight / 10, 0, itemHeight / 10, 0);

      // Each placeholder row is created once per taglayout and found later by its string tag. All
      // three start GONE, and the watchers and the task toggle them.
      if (tagLayout.findViewWithTag(START_TYPING_NAME) == null) {
         View v = vi.inflate(R.layout.tag_drop_down_item, null);
         v.setBackgroundColor(getResources().getColor(R.color.tag_background));
         v.setLayoutParams(tagRowLp);
         TextView tagText = (TextView) v.findViewById(R.id.tag_drop_down_item_text);
         tagText.setText(context.getResources().getString(R.string.start_typing_name));

         v.findViewById(R.id.tag_drop_down_item_thumb).setVisibility(View.GONE);
         v.findViewById(R.id.tag_drop_down_item_favoured).setVisibility(View.GONE);

         v.setVisibility(View.GONE);

         v.setTag(START_TYPING_NAME);
         tagLayout.addView(v);
      }

      if (tagLayout.findViewWithTag(NO_USER_FOUND) == null) {
         View v = vi.inflate(R.layout.tag_drop_down_item, null);
         v.setBackgroundColor(getResources().getColor(R.color.tag_background));
         TextView tagText = (TextView) v.findViewById(R.id.tag_drop_down_item_text);
         tagText.setText(context.getResources().getString(R.string.no_user_found));
         v.findViewById(R.id.tag_drop_down_item_thumb).setVisibility(View.GONE);
         v.findViewById(R.id.tag_drop_down_item_favoured).setVisibility(View.GONE);
         v.setLayoutParams(tagRowLp);
         v.setVisibility(View.GONE);
         v.setTag(NO_USER_FOUND);
         tagLayout.addView(v);
      }

      if (tagLayout.findViewWithTag(FETCHING_TAGS) == null) {
         View v = vi.inflate(R.layout.tag_drop_down_item, null);
         v.setBackgroundColor(getResources().getColor(R.color.tag_background));
         TextView tagText = (TextView) v.findViewById(R.id.tag_drop_down_item_text);
         tagText.setText(context.getResources().getString(R.string.loading));
         v.findViewById(R.id.tag_drop_down_item_thumb).setVisibility(View.GONE);
         v.findViewById(R.id.tag_drop_down_item_favoured).setVisibility(View.GONE);
         v.setLayoutParams(tagRowLp);
         v.setVisibility(View.GONE);
         v.setTag(FETCHING_TAGS);
         tagLayout.addView(v);
      }


      setOnClickListener(new ViewClickListener(this));
      setOnFocusChangeListener(new TagFocusListener(this));

      // The search row's height is set to match the suggestion rows.
      container.findViewById(R.id.search).getLayoutParams().height = itemHeight;
   }

   // In mode 0 the end index of a span still counts as inside it.
   public final StyleSpan findSpanAt(int index) {
      // The cast assumes the text is a SpannableStringBuilder. For a span covering 2..6, index 6
      // matches only in mode 0, while index 2 matches in every mode. The first match in getSpans
      // order is returned.
      final SpannableStringBuilder ssb = (SpannableStringBuilder) getText();
      StyleSpan[] spans = ssb.getSpans(0, ssb.length(), StyleSpan.class);
      for (int i = 0; i < spans.length; i++) {
         final int end = ssb.getSpanEnd(spans[i]);
         final int start = ssb.getSpanStart(spans[i]);
         if (mode == 0) {
            if (index >= start && index <= end) {
               return spans[i];
            }
         } else {
            if (index >= start && index < end) {
               return spans[i];
            }
         }

      }
      return null;
   }

   public final void setupMentionButton() {
      // Only modes 1 and 2 wire the add button. A tap inserts '@' at the selection end and keeps
      // the text on both sides. For "Hi " with the caret at 3, the result is "Hi @", with
      // mentionStart 3 and the caret at 4. The watcher is detached so the insert is not handled as
      // typing, and the prompt replaces the controls.
      if (mode == 1 || mode == 2) {
         container.findViewById(R.id.add_people_et).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               final int spanEnd = getSelectionEnd();
               SpannableStringBuilder builder = (SpannableStringBuilder) getText().subSequence(0, spanEnd);
               builder.append("@");
               mentionStart = (builder.length() - 1);
               SpannableStringBuilder rightSide = (SpannableStringBuilder) getText().subSequence(spanEnd, length());

               getText().toString();
               // Insert "@".
               SpannedString ss4 = (SpannedString) TextUtils.concat(builder, rightSide);
               removeTextChangedListener(textWatcher);
               setText(ss4, BufferType.SPANNABLE);
               setSelection(mentionStart + 1);
               addTextChangedListener(textWatcher);
               getText().toString();

               container.findViewById(R.id.add_people_et).setVisibility(View.GONE);
               container.findViewById(R.id.confirm_tags_button).setVisibility(View.GONE);
               container.findViewById(R.id.seperator_container).setVisibility(View.GONE);
               container.findViewById(R.id.delete_button).setVisibility(View.GONE);

               if (container.findViewWithTag(START_TYPING_NAME) != null) {
                  (container.findViewWithTag(START_TYPING_NAME)).setVisibility(View.VISIBLE);
               }
            }
         });
      }
   }

   /**
    * onPreExecute clears the rows and shows the loading row. doInBackground fetches users, and
    * onPostExecute shows them or the no-user row. Results are dropped when the task was cancelled
    * or mentionStart is -1.
    */
   public class UserSearchTask extends AsyncTask<Void, Void, Void> {

      public ArrayList<UserTag> users;
      public String query = "";

      public UserSearchTask(String query) {
         this.query = query;
      }

      @Override
      public Void doInBackground(Void... params) {
         Void res = fetchUsers();
         return res;
      }

      @Override
      public void onPostExecute(Void aVoid) {
         super.onPostExecute(aVoid);
         if (!isCancelled()) {
            // A null or empty result while a mention is active shows the no-user row, and the
            // return skips the success branch.
            if ((users == null || users.size() == 0) && mentionStart != -1) {
               showUserTags(TagEditTextRegular.this, null);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.VISIBLE);
               return;
            }

            if (users != null && users.size() != 0 && mentionStart != -1) {
               // Found users are drawn and both prompts hidden. The loading row was hidden by
               // showUserTags along with every other child.
               showUserTags(TagEditTextRegular.this, users);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
               ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
            }
         }
      }

      @Override
      public void onPreExecute() {
         super.onPreExecute();
         showUserTags(TagEditTextRegular.this, null);
         ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(START_TYPING_NAME).setVisibility(View.GONE);
         ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(NO_USER_FOUND).setVisibility(View.GONE);
         ((LinearLayout) container.findViewById(R.id.taglayout)).findViewWithTag(FETCHING_TAGS).setVisibility(View.VISIBLE);

      }

      /**
       * Looks in the response cache first, keyed by the full URL under "TAG_USERS". On a miss it
       * fetches, and only non-empty results are saved, with a lifetime argument of 3600, so empty
       * answers are fetched again next time. Errors are logged and leave users as last assigned,
       * and the method always returns null.
       */
      public Void fetchUsers() {
         try {
            if (isCancelled()) {
               return null;
            }

            ArrayList<UserTag> users;
            // URL-encoding keeps spaces and '&' in the query inside the q parameter.
            String url = AppConfig2.getServer() + "usersearch.json?q=" + URLEncoder.encode(query, StandardCharsets.UTF_8.name())
                    + NetworkUtils.getCommonParams();
            users = (ArrayList<UserTag>) ResponseCache.getCachedIfValid(url, "TAG_USERS");
            this.users = users;
            if (users != null && !users.isEmpty())
               return null;
            users = (ArrayList<UserTag>) ResponseCache.fetchObject(url, "TAG_USERS");
            this.users = users;
            if (users != null && !users.isEmpty()) {
               ResponseCache.saveToCache(url, this.users, "TAG_USERS", 3600);
            }

         } catch (Exception e) {
            ZCrashLogger.logException(e);
         }
         return null;
      }
   }

   /**
    * View tags for the three placeholder rows, which share the taglayout with user rows tagged TAG
    * + uid.
    */
   private static final String START_TYPING_NAME = "START_TYPING_NAME";
   private static final String NO_USER_FOUND = "NO_USER_FOUND";
   private static final String FETCHING_TAGS = "FETCHING_TAGS";

   /**
    * Every child is hidden first, placeholders included, so passing null simply clears the list
    * and callers then reveal the placeholder they want. Each user's row is reused by its tag or
    * inflated once, and rows are never removed here. A new row is always shown. A reused row is
    * shown only when its uid is not among tagMapping's values. The click listener is replaced on
    * each call.
    */
   public static void showUserTags(TagEditTextRegular instance, ArrayList<UserTag> userTags) {
      LinearLayout tagLayout = (LinearLayout) instance.container.findViewById(R.id.taglayout);
      LayoutInflater vi = ((LayoutInflater) instance.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      int itemHeight = instance.itemHeight;
      LinearLayout.LayoutParams tagRowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
      // These params go on the text view inside each new row. An itemHeight of 90 gives a left
      // margin of 9 and a right margin of 18.
      tagRowLp.setMargins(itemHeight / 10, 0, itemHeight / 5, 0);


      for (int i = 0; i < tagLayout.getChildCount(); i++) {
         View s = tagLayout.getChildAt(i);
         s.setVisibility(View.GONE);
      }

      if (userTags == null || userTags.size() == 0) {
         return;
      }

      for (UserTag tag : userTags) {
         if (tagLayout.findViewWithTag(TAG + tag.getUid()) == null) {
            View v = vi.inflate(R.layout.tag_drop_down_item, null);
            TextView tagText = (TextView) v.findViewById(R.id.tag_drop_down_item_text);
            tagText.setLayoutParams(tagRowLp);
            ImageView tagThumb;
            tagThumb = (ImageView) v.findViewById(R.id.tag_drop_down_item_thumb);
            // Thumbnails are square at thumbSize, which bindView computed from itemHeight.
            tagThumb.getLayoutParams().height = instance.thumbSize;
            tagThumb.getLayoutParams().width = instance.thumbSize;
            String tagThumbUrl = tag.getThumbUrl();
            instance.loadThumbnail(tagThumbUrl, tagThumb, instance.thumbSize);
            tagText.setText(tag.getName());
            v.setTag(TAG + tag.getUid());
            tagLayout.addView(v);
            tagLayout.findViewWithTag(TAG + tag.getUid()).setVisibility(View.VISIBLE);
         } else {
            if (!instance.tagMapping.containsValue(tag.getUid())) {
               tagLayout.findViewWithTag(TAG + tag.getUid()).setVisibility(View.VISIBLE);

            }
         }
         tagLayout.findViewWithTag(TAG + tag.getUid()).setOnClickListener(new TagSuggestionClickListener(instance, tag));
      }
   }

   public final void loadThumbnail(String tagThumbUrl, ImageView tagThumb, int sizeThumb) {
      // Loading goes through the image loader, with a RoundedImageCallback built from this view
      // and the thumb size.
      ZImageLoader.loadImageWithCallback(tagThumb, null, tagThumbUrl, 5, new RoundedImageCallback(this, sizeThumb));
   }

   public void setAsyncFlag(boolean flag) {
   }

   public final void applyFont() {
      getContext();
      // Every constructor applies the semibold typeface, whatever the attributes say.
      Typeface tf = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold);
      setTypeface(tf);
   }

   @Override
   public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
      if (overrideEnterButton) {
         // The flag is cleared on outAttrs after super has filled it in, so this change is what
         // the keyboard receives.
         InputConnection ic = super.onCreateInputConnection(outAttrs);
         // Clear IME_FLAG_NO_ENTER_ACTION.
         outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
         return ic;
      }
      return super.onCreateInputConnection(outAttrs);
   }

   @Override
   public boolean onKeyPreIme(int keyCode, KeyEvent event) {
      // Back on key up goes to the listener and is consumed before the keyboard handles it.
      // Without a listener the default handling applies.
      if (event.getAction() == KeyEvent.ACTION_UP) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backActionListener != null) {
               backActionListener.onBackPressed();
               return true;
            }
         }
      }
      return super.onKeyPreIme(keyCode, event);
   }

   @Override
   public boolean onTextContextMenuItem(int id) {
      // consumed starts true, so blocked actions still report as handled. In mode 0, cut, copy and
      // select-all do nothing. Paste in mode 0 inserts nothing and only restores withUserString
      // with the caret at the end. Before bindView (mode -1), paste also does nothing, while cut,
      // copy and select-all pass through. Exceptions leave consumed as it was at that point.
      boolean consumed = true;
      try {
         switch (id) {
            case android.R.id.cut:
               if (mode != 0) {
                  consumed = super.onTextContextMenuItem(id);
               }
               break;
            case android.R.id.copy:
               if (mode != 0) {
                  consumed = super.onTextContextMenuItem(id);
               }
               break;
            case android.R.id.paste:
               final int selectStart = getSelectionStart();
               final int selectEnd = getSelectionEnd();
               if (mode == 1 || mode == 2) {
                  // Tags under either selection end are unmapped before the paste, so the rebuild
                  // below turns any tag the paste overlaps into plain text.
                  final StyleSpan highlightTagStart = findSpanAt(selectStart);
                  final StyleSpan highlightTagEnd = findSpanAt(selectEnd);
                  if (highlightTagStart != null && tagMapping.containsKey(highlightTagStart)) {
                     tagMapping.remove(highlightTagStart);
                  }
                  if (highlightTagEnd != null && tagMapping.containsKey(highlightTagEnd)) {
                     tagMapping.remove(highlightTagEnd);
                  }
                  consumed = super.onTextContextMenuItem(id);

                  removeTextChangedListener(textWatcher);
                  withUserString = (SpannableStringBuilder) getText();
                  StyleSpan list[] = withUserString.getSpans(0, withUserString.length(), StyleSpan.class);
                  for (int i = 0; i < list.length; i++) {
                     if (!tagMapping.containsKey(list[i])) {
                        withUserString.removeSpan(list[i]);
                     }
                  }
                  setText(withUserString, BufferType.SPANNABLE);
                  // After a paste in modes 1 and 2 the caret goes to the end of the text, not
                  // after the pasted part.
                  setSelection(length());
                  addTextChangedListener(textWatcher);

               } else if (mode == 0) {
                  removeTextChangedListener(textWatcher);
                  setText(withUserString, BufferType.SPANNABLE);
                  setSelection(withUserString.length());
                  addTextChangedListener(textWatcher);
               }
               break;
            case android.R.id.selectAll:
               if (mode != 0) {
                  consumed = super.onTextContextMenuItem(id);
               }
               break;
            default:
               break;
         }
      } catch (Exception e) {
      }
      return consumed;
   }

}
