/*
 * An EditText that sets its typeface to FontWrapper's Regular font in each of its three
 * constructors. It has two optional callbacks, one for back presses and one for back actions, and
 * both are fired from the pre-IME key hook.
 */
package f.b.b.b.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.zomato.ui.android.utils.fonts.FontWrapper;

/**
 * EditText that reports back key presses to its listeners before the IME handles them.
 */

public class BackAwareEditText extends EditText {

    public OnBackActionListener onBackActionListener;
    public OnBackPressedListener onBackPressedListener;

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    public interface OnBackActionListener {
        void onBackAction();
    }

    public BackAwareEditText(Context context){
        super(context);
        context.getApplicationContext();
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    }

    public BackAwareEditText(Context context, AttributeSet attrs){
        super(context, attrs);
        context.getApplicationContext();
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    }

    public BackAwareEditText(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        context.getApplicationContext();
        setTypeface(FontWrapper.getTypeface(FontWrapper.Fonts.Regular));
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        // The key action is never checked, so a callback runs for every back-key event the view
        // receives, both down and up. When both callbacks are set, the pressed callback runs
        // before the action callback.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && onBackPressedListener != null) {
            onBackPressedListener.onBackPressed();
        }

        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && onBackActionListener != null){
            onBackActionListener.onBackAction();
        }

        // Returning false leaves the event unconsumed, so the IME and normal key handling still
        // receive it after the callbacks run.
        return false;
    }

    public void setOnBackActionListener(OnBackActionListener callback){
        onBackActionListener = callback;
    }

    /**
     * In spite of its name, this setter stores the OnBackPressedListener.
     */
    public void setOnBackPressedTextBoxHelper(OnBackPressedListener callback) {
        this.onBackPressedListener = callback;
    }

}
