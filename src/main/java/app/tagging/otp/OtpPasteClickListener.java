/*
 * Click handler for the OTP field's paste action. It copies the clipboard's first text item into
 * the field with the caret at its end, then closes the popup and re-enables the field.
 */
package app.tagging.otp;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.application.zomato.views.customViews.CustomOtpEditText;

public final class OtpPasteClickListener implements View.OnClickListener {
    public final CustomOtpEditText otpEditText;

    public OtpPasteClickListener(CustomOtpEditText customOtpEditText) {
        this.otpEditText = customOtpEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomOtpEditText customOtpEditText = this.otpEditText;
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboardManager = (ClipboardManager) customOtpEditText.getContext().getSystemService("clipboard");
        // paste the first plain or html clipboard item into the field
        if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClipDescription() != null
                && (clipboardManager.getPrimaryClipDescription().hasMimeType("text/plain")
                || clipboardManager.getPrimaryClipDescription().hasMimeType("text/html"))
                && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0
                && clipboardManager.getPrimaryClip().getItemAt(0) != null
                && clipboardManager.getPrimaryClip().getItemAt(0).getText() != null) {
            // Reached only when every link checked above was non-null and the type is plain or
            // HTML text. An item without text, such as one holding only a URI, skips the paste.
            String clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            customOtpEditText.editText.getText().clear();
            customOtpEditText.editText.setText(clipText);
            EditText editText = customOtpEditText.editText;
            editText.setSelection(editText.getText().toString().length());
        }
        // These steps run whether or not anything was pasted, so a tap always closes the popup and
        // leaves the field enabled and focusable.
        PopupWindow popupWindow = customOtpEditText.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        customOtpEditText.editText.setEnabled(true);
        customOtpEditText.editText.setFocusable(true);
    }
}
