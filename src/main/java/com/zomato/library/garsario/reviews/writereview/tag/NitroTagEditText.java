/*
 * Implements a review text box where users tag people by typing '@'. A text watcher tracks where
 * the open '@' sits, sends the characters typed after it to a query listener, and records the line
 * box at that spot. setTag then swaps the typed query for a bold name span, and tagMap keeps that
 * span's user id. An edit that lands in an existing tag is first undone and the whole tag
 * selected; a second edit removes it. Every text change also reports a trimmed character count and
 * an id-to-tag-text map to listeners.
 */
package com.zomato.library.garsario.reviews.writereview.tag;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.library.garsario.R;
import com.zomato.library.garsario.model.Draft;
import com.zomato.library.garsario.model.UserTag;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import garsario.text.SpannableTextUtils;
import app.ui.SpanTextUtils;
import app.utils.ResourceHelper;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public class NitroTagEditText extends ZEditTextFinal {
    /**
     * Index of the '@' that opens the tag now being typed, or -1 when no tag is open; setTag reads
     * it as the start of the range to replace.
     */
    public int tagStart = -1;
    /**
     * One instance is reused: afterTextChanged fills it with the bounds of the line holding
     * tagStart and overwrites bottom with that line's baseline minus ascent.
     */
    public Rect tagRectBounds = new Rect();
    public QueryListener queryListener;
    public CharacterCountListener characterCountListener;
    public TextStateListener textStateListener;
    /**
     * Maps each tag's StyleSpan object to the tagged user's id; it stays null until setReviewText
     * builds it, and setTag writes into it.
     */
    public HashMap<StyleSpan, Integer> tagMap;
    /**
     * Kept so the same watcher can be detached and reattached around text changes made in code.
     */
    public TextWatcher textWatcher2;

    /**
     * Stops a single edit from cutting into a tag: a first edit inside a tag, or a deletion at its
     * end, is undone and the whole tag selected. An edit that then replaces exactly that selected
     * tag deletes it along with its spans.
     */
    public class TagTextWatcher implements TextWatcher {

        /**
         * True when afterTextChanged must revert the current edit.
         */
        public boolean spanChanged = false;
        /**
         * The tag selected by the last reverted edit; the next edit is compared with it to let a
         * whole-tag replacement through.
         */
        public StyleSpan activeSpan;
        /**
         * Copy of the text before the edit, spans included, used to restore it.
         */
        public SpannableStringBuilder previousText;
        /**
         * Spans covering a tag that is being replaced whole, removed once the edit is done.
         */
        public Object[] pendingSpans;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            int position = getSelectionEnd();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getEditableText();

            // Search whether the cursor is inside a span
            StyleSpan spanBeforeSelection = null;
            StyleSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
            for (int i = 0; i < spans.length; i++) {
                StyleSpan span = spans[i];
                int endSpanPos = spannableStringBuilder.getSpanEnd(span);
                // Strict bounds: a cursor exactly at either end of a tag does not count as inside
                // it.
                if (position > spannableStringBuilder.getSpanStart(span) && position < endSpanPos) {
                    spanBeforeSelection = span;
                    break;
                }
            }

            // Search whether characters are going to be deleted at the end of a span
            if (spanBeforeSelection == null && after < count) {
                int selectionEnd = getSelectionEnd();
                spannableStringBuilder = (SpannableStringBuilder) getEditableText();
                spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    StyleSpan span = spans[i];
                    int endSpanPos = spannableStringBuilder.getSpanEnd(span);
                    if (endSpanPos == selectionEnd) {
                        spanBeforeSelection = span;
                        break;
                    }
                }
            }

            if (spanBeforeSelection == null) {
                spanChanged = false;
            } else {
                // Store the text and check whether the previously active span is affected.
                previousText = new SpannableStringBuilder(s);
                // Same tag as last time and an edit as long as the whole tag means the user
                // already saw it selected and is replacing it, so the edit goes ahead.
                if (spanBeforeSelection == activeSpan && count == (previousText.getSpanEnd(spanBeforeSelection) - previousText.getSpanStart(spanBeforeSelection))) {
                    spanChanged = false;
                } else {
                    activeSpan = spanBeforeSelection;
                    spanChanged = true;
                }
            }


            // Check whether the whole active span is being replaced
            if (activeSpan != null) {
                spannableStringBuilder = (SpannableStringBuilder) getEditableText();

                int spanStart = spannableStringBuilder.getSpanStart(activeSpan);
                int spanEnd = spannableStringBuilder.getSpanEnd(activeSpan);

                // Only a change covering exactly the tag's range, such as deleting the selected
                // tag, queues its spans for removal.
                if (spanStart == start && spanEnd == (start + count)) {
                    pendingSpans = (Object[]) spannableStringBuilder.getSpans(spanStart, spanEnd, Object.class);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Index of the character just before the cursor, usually the one just typed.
            int selectionEnd = getSelectionEnd() - 1;
            if (s.length() >= 1 && selectionEnd != -1) {
                if (s.length() >= selectionEnd && s.charAt(selectionEnd) == '@') {
                    tagStart = selectionEnd;
                } else if (tagStart != -1 && (count < before || selectionEnd <= tagStart)) {
                    if (selectionEnd <= tagStart) {
                        tagStart = -1;
                    }
                } else if (s.length() >= selectionEnd && s.charAt(selectionEnd) == '\n') {
                    tagStart = -1;
                    if (queryListener != null)
                        queryListener.onQueryChanged("");
                }
            } else {
                // Empty text or a cursor at position 0 leaves no room for a tag.
                tagStart = -1;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher is detached so restoring the old text does not re-enter this method; the
            // tag is then selected so the next edit replaces it whole.
            if (spanChanged) {
                resetTextWatcher();
                applyText(previousText, TextView.BufferType.SPANNABLE);

                int spanStart = previousText.getSpanStart(activeSpan);
                int spanEnd = previousText.getSpanEnd(activeSpan);
                viewHolder.editText.setSelection(spanStart, spanEnd);
                setTextWatcher(textWatcher2);
            } else {
                if (tagStart == -1) {
                    // With no open '@' known, scan back from the cursor for one, e.g. after the
                    // cursor moves back into an earlier query.
                    int index = getSelectionEnd() - 1;
                    if(s.length() >= index && index != -1 && s.charAt(index) != '\n') {
                        tagStart = getTagStart(index);
                    }
                }

            }

            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // Runs only while a tag is open and no edit was reverted.
            if (!spanChanged && tagStart >= 0) {
                Layout layout = getLayout();
                int line = layout.getLineForOffset(tagStart);

                layout.getLineBounds(line, tagRectBounds);

                float fontAscent = layout.getLineAscent(line);
                float fontBaseLine = layout.getLineBaseline(line);

                // Ascent is negative, so this is the full height from the top of the glyphs down
                // to the baseline.
                float possibleDrawingSpace = fontBaseLine - fontAscent;

                tagRectBounds.bottom = (int) (possibleDrawingSpace);
                // Setting the same params again asks for a new layout pass.
                setLayoutParams(layoutParams);
                // Query is the text between the '@' and the cursor: for "hi @jo" with the cursor
                // at 6 and tagStart 3 it is subSequence(4, 6), "jo".
                String query = s.subSequence(tagStart + 1, getSelectionEnd()).toString().trim();
                if (queryListener != null)
                    queryListener.onQueryChanged(query);
            }

            if (characterCountListener != null) {
                characterCountListener.onCharacterCountChanged(countCharacters(s));
            }

            notifyTextStateChanged(s);

            // The view gets the text with the queued spans removed while the watcher is off, and
            // the cursor goes back where it was.
            if (pendingSpans != null) {
                int selection = getSelectionEnd();
                for (Object span : pendingSpans) {
                    ((SpannableStringBuilder) getEditableText()).removeSpan(span);
                }
                SpannableStringBuilder spannableStringBuilder = ((SpannableStringBuilder) getEditableText());
                resetTextWatcher();
                applyText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                setSelection(selection);
                setTextWatcher(textWatcher2);
                pendingSpans = null;
            }
        }
    }

    public HashMap<StyleSpan, Integer> getTagMap() {
        return tagMap;
    }

    // Finds the '@' that starts the tag being typed, looking back at most 20 characters
    // from the last line break and skipping tags that are already complete.
    private int getTagStart(int end) {
        String query = getText();
        int position = end;
        if (!TextUtils.isEmpty(query) && position >= 0) {
            // The window runs from up to 20 characters before end through end itself; end 30 gives
            // substring(10, 31).
            int distWithPlace = position - 20;
            int midStartIndex = distWithPlace < 0 ? 0 : distWithPlace;
            String sub = query.substring(midStartIndex, position + 1);
            // Keeps the index of the line break itself within the window, or 0 when the window has
            // none.
            int startIndex = sub.lastIndexOf("\n");
            if (startIndex == -1) {
                startIndex = 0;
            }

            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) getEditableText();
            StyleSpan[] spans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
            for (int i = 0; i < spans.length; i++) {
                StyleSpan span = spans[i];
                int endSpanPos = spannableStringBuilder.getSpanEnd(span);
                // A span lying wholly between that start and the cursor moves the search start to
                // its end, so an '@' inside a finished tag is not reused; spans come in getSpans
                // order and the last match wins.
                if (spannableStringBuilder.getSpanStart(span) >= startIndex + midStartIndex &&
                        endSpanPos <= position + 1) {
                    startIndex = endSpanPos - midStartIndex;
                }
            }

            int returnVal = sub.substring(startIndex).lastIndexOf("@");
            // Turned back into an index in the full text: "ok @ann" with end 6 finds '@' at 3.
            startIndex = returnVal == -1 ? -1 : returnVal + startIndex + midStartIndex;
            return startIndex;
        } else {
            return -1;
        }
    }

    public final int countCharacters(CharSequence s) {
        // Trims the ends and collapses runs of spaces before counting, so "  a   b " counts 3.
        return s.toString().trim().replaceAll(" +", " ").length();
    }

    public final void notifyTextStateChanged(CharSequence charSequence) {
        if (textStateListener != null) {
            // extract user tags if present
            HashMap<StyleSpan, Integer> spanMap = tagMap;
            Map<Integer, String> userTags;
            // A SpannedString, as setTag builds, is matched span by span against tagMap; the
            // LinkedHashMap keeps getSpans order, and a user tagged twice keeps one entry holding
            // the later text.
            if (charSequence instanceof SpannedString) {
                SpannedString spannedString = (SpannedString) charSequence;
                StyleSpan[] spans = spannedString.getSpans(0, spannedString.length(), StyleSpan.class);
                userTags = new LinkedHashMap<>();
                if (spanMap != null && !spanMap.isEmpty()) {
                    for (StyleSpan span : spans) {
                        if (spanMap.containsKey(span)) {
                            userTags.put(spanMap.get(span),
                                    spannedString.subSequence(spannedString.getSpanStart(span), spannedString.getSpanEnd(span)).toString());
                        }
                    }
                }
            } else if (charSequence instanceof SpannableStringBuilder) {
                // Editable text from the watcher goes to the shared helper with the same map.
                userTags = SpannableTextUtils.Companion.extractSpanTexts((SpannableStringBuilder) charSequence, spanMap);
            } else {
                // Any other text type reports no tags.
                userTags = new HashMap<>();
            }
            textStateListener.onTextStateChanged(charSequence, userTags);
        }
    }

    public Rect getTagRectBounds() {
        return tagRectBounds;
    }

    public void setOnCharacterCountChangeListener(CharacterCountListener listener) {
        this.characterCountListener = listener;
    }

    public void setOnQueryChangeListener(QueryListener queryListener) {
        this.queryListener = queryListener;
    }

    /**
     * Loads a saved draft: its text is formatted with the draft's tags, then each StyleSpan's text
     * is compared, ignoring case, with the draft's tag names, and the first match gives its user
     * id. The result replaces tagMap, so this must run before setTag, and the cursor goes to the
     * end.
     */
    public void setReviewText(Draft draft) {
        if (draft == null) return;
        // spannablestring builder
        SpannableStringBuilder spannableStringBuilder = SpanTextUtils.formatUserTags(draft.getText(), draft.getTagReviewMap(), false, null);
        // extract spans
        Map<Integer, String> tagReviewMap = draft.getTagReviewMap();
        SpannableStringBuilder spanCopy = new SpannableStringBuilder(spannableStringBuilder);
        StyleSpan[] spans = spanCopy.getSpans(0, spanCopy.length(), StyleSpan.class);
        HashMap<StyleSpan, Integer> storex = new HashMap<>();
        if (tagReviewMap != null && !tagReviewMap.isEmpty()) {
            for (StyleSpan span : spans) {
                String spanText = spanCopy.subSequence(spanCopy.getSpanStart(span), spanCopy.getSpanEnd(span)).toString();
                for (Map.Entry<Integer, String> entry : tagReviewMap.entrySet()) {
                    if (entry != null && StringsKt.equals(entry.getValue(), spanText, true)) {
                        storex.put(span, entry.getKey());
                        break;
                    }
                }
            }
        }
        // update map
        tagMap = storex;
        applyText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        setSelection(spannableStringBuilder.length());
    }


    /**
     * Replaces the text from tagStart to the cursor, the '@' included, with the tag's name in bold
     * black plus a space; tagStart must be 0 or more and tagMap non-null.
     */
    public void setTag(UserTag tag) {
        if (tag != null) {
            SpannableStringBuilder editable = (SpannableStringBuilder) this.getEditableText();
            SpannableStringBuilder firstPart = (SpannableStringBuilder) editable.subSequence(0, tagStart);
            SpannableStringBuilder secondPart = (SpannableStringBuilder) editable.subSequence(getSelectionEnd(), editable.length());
            SpannableString spannableString = new SpannableString(tag.getName());
            spannableString.setSpan(new ForegroundColorSpan(ResourceHelper.getColor3(R.color.color_absolute_black)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final SpannedString combinedText = (SpannedString) TextUtils.concat(firstPart, spannableString, " ", secondPart);
            StyleSpan[] spannnn = spannableString.getSpans(0, spannableString.length(), StyleSpan.class);
            // map the new tag span to the user id
            tagMap.put(spannnn[0], tag.getUid());

            resetTextWatcher();
            applyText(combinedText, TextView.BufferType.SPANNABLE);
            int startIndex = tagStart;
            // The cursor lands after the added space: for "hi @jo" with tagStart 3 and the name
            // "Joe", the text becomes "hi Joe " and the cursor goes to 7.
            setSelection(startIndex + 1 + spannableString.length());
            tagStart = -1;
            setTextWatcher(textWatcher2);
        }
    }

    /**
     * Listeners hear about the new text before it reaches the view; callers that must not trigger
     * the watcher detach it first.
     */
    public void applyText(CharSequence text, TextView.BufferType bufferType) {
        if (characterCountListener != null) {
            characterCountListener.onCharacterCountChanged(countCharacters(text));
        }

        notifyTextStateChanged(text);
        this.text = text.toString();
        viewHolder.editText.setText(text, bufferType);
    }

    public void setTextStateChangedListener(TextStateListener listener) {
        textStateListener = listener;
    }

    /**
     * Every constructor calls this, so each instance has its watcher attached from the start.
     */
    public final void init() {
        textWatcher2 = new TagTextWatcher();
        setTextWatcher(textWatcher2);
        setEditTextFontFace(1);
        setHintColor(ResourceHelper.getColor3(R.color.sushi_grey_300));
    }

    public NitroTagEditText(Context context) {
        super(context);
        init();
    }

    public NitroTagEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NitroTagEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public NitroTagEditText(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle, style);
        init();
    }

    /**
     * Receives the text typed after '@', or an empty string when a new line closes the tag.
     */
    public interface QueryListener {
        void onQueryChanged(String query);
    }

    public interface CharacterCountListener {
        void onCharacterCountChanged(int count);
    }

    /**
     * userTags maps each user id to that tag's text as shown.
     */
    public interface TextStateListener {
        void onTextStateChanged(CharSequence charSequence, Map<Integer, String> userTags);
    }
}
