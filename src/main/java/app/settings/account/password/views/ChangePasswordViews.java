/*
 * Holds the password form's views, looked up once by id from a root view: a page header binder,
 * the current, new and confirm password fields, and the submit button.
 */
package app.settings.account.password.views;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import app.payments.methods.viewholder.PageHeaderBinder;

/***
 *
 *A Class act as ViewHolder for the password form
 */
public class ChangePasswordViews {
    public View rootView;
    public PageHeaderBinder passwordHeader;
    public ZEditTextFinal currentPassword;
    public ZEditTextFinal newPassword;
    public ZEditTextFinal confirmPassword;
    public ZUKButton submitButton;
    public boolean showFields;

    /**
     * An constructor to initialise ViewHolder Class
     */
    public ChangePasswordViews(View rootVew, boolean showFields) {
        // With a null root the constructor returns at once, leaving every view field null and
        // showFields false, so callers need to check before using them.
        if(rootVew == null) return;
        this.rootView = rootVew;
        this.showFields = showFields;
        passwordHeader = new PageHeaderBinder(rootView.findViewById(R.id.header));
        currentPassword = rootView.findViewById(R.id.old_password);
        newPassword = rootView.findViewById(R.id.new_password);
        confirmPassword = rootView.findViewById(R.id.confirm_password);
        submitButton = rootView.findViewById(R.id.button);
    }
}
