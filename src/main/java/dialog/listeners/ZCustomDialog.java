/*
 * Provides a general dialog with an optional image, title, message, single-choice list and up to
 * two text buttons. Builder collects plain field values and, in show, creates and shows the dialog
 * before pushing those values into its views, because the views are looked up only in onCreate
 * once the layout is set. The args bundle picks between the plain and image layouts. Button taps
 * go to a ButtonListener, which defaults to one that just dismisses, and a BackPressListener can
 * take over the back key.
 */
package dialog.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import app.utils.ResourceHelper;
import app.tools.outline.support.OutlineSupport;

import com.zomato.ui.android.R;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.atom.ZRoundedImageView;
import com.zomato.ui.lib.atom.ZTextView;
import com.zomato.zimageloader.ZImageLoader;

import java.util.ArrayList;

public class ZCustomDialog extends Dialog {
    /**
     * Read in onCreate; a true layout_image entry selects the image layout.
     */
    public Bundle args;
    public ButtonListener listener;
    public BackPressListener backPressListener;
    public Context context;
    /**
     * Null until onCreate runs, so every setter that touches views must wait until the dialog has
     * been created or shown.
     */
    public Views views;

    public interface BackPressListener {
        void onBackPressed();
    }

    /**
     * Mutable settings held in public fields and turned into a dialog only by show; each call to
     * show makes a new dialog.
     */
    public static class Builder implements ExtendedShowable {
        public Bundle args;
        public BackPressListener backPressListener;
        public DialogInterface.OnCancelListener cancelListener;
        /**
         * -1 passes no selection to the adapter.
         */
        public int checkedItem = -1;
        public Context context = null;
        public ArrayList<String> items = null;
        public ButtonListener listener;
        public String messageText = "";
        public String negativeText = "";
        public int negativeTextColor = ResourceHelper.getColor(R.color.sushi_red_400);
        public String positiveText = "";
        public int positiveTextColor = ResourceHelper.getColor(R.color.sushi_red_400);
        public ChoiceDialogListener choiceListener;
        public String imageUrl;
        public String titleText = "";

        public Builder(Context context2) {
            this.context = context2;
        }

        /**
         * Resource-id setters resolve strings at once through ResourceHelper and return this
         * builder under a narrower interface type.
         */
        public Showable setMessage(int i) {
            this.messageText = ResourceHelper.getString(i);
            return this;
        }

        public Showable setNegativeButton(int i) {
            this.negativeText = ResourceHelper.getString(i);
            return this;
        }

        public ExtendedShowable setPositiveButton(int i) {
            this.positiveText = ResourceHelper.getString(i);
            return this;
        }

        public Showable setTitle(int i) {
            this.titleText = ResourceHelper.getString(i);
            return this;
        }

        /**
         * String setters store the value as given; an empty or null string later hides the
         * matching view.
         */
        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setButtonListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ZCustomDialog show() {
            ZCustomDialog zCustomDialog = new ZCustomDialog(this.context, this.args);
            // create runs onCreate now; without it, show runs onCreate itself, and either way it
            // runs only once.
            if (this.args != null) {
                zCustomDialog.create();
            }
            // Showing first is required: views are only found in onCreate, and the lines below
            // would otherwise hit a null views field.
            zCustomDialog.show();
            // Caps the positive label at a third of the screen, for example 360 pixels on a
            // 1080-pixel screen.
            zCustomDialog.views.positiveButton.setMaxWidth(ViewUtils.getScreenWidth() / 3);
            String url = this.imageUrl;
            // findViewById gives null when the inflated layout has no view with that id, so the
            // image is touched only if it was found.
            if (zCustomDialog.views.image != null) {
                if (!TextUtils.isEmpty(url)) {
                    ZImageLoader.loadImageSimple(zCustomDialog.views.image, url);
                    zCustomDialog.views.image.setVisibility(View.VISIBLE);
                } else {
                    zCustomDialog.views.image.setVisibility(View.GONE);
                }
            }
            // Order matters: setMessage hides the list when a message is present, and the items
            // block below then shows the list and hides the message again.
            zCustomDialog.setPositiveText(this.positiveText);
            zCustomDialog.setPositiveTextColor(this.positiveTextColor);
            zCustomDialog.setNegativeText(this.negativeText);
            zCustomDialog.setNegativeTextColor(this.negativeTextColor);
            zCustomDialog.setTitle(this.titleText);
            zCustomDialog.setMessage(this.messageText);
            ButtonListener buttonListener = this.listener;
            if (buttonListener != null) {
                zCustomDialog.setListener(buttonListener);
            } else {
                // The default dismissing listener is also stored back on the builder, so a later
                // show reuses it.
                buttonListener = new DismissingListener(this);
                this.listener = buttonListener;
                zCustomDialog.setListener(buttonListener);
            }
            DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
            if (onCancelListener != null) {
                zCustomDialog.setOnCancelListener(onCancelListener);
            }
            ArrayList<String> arrayList = this.items;
            if (arrayList != null) {
                int i = this.checkedItem;
                ChoiceDialogListener choiceDialogListener = this.choiceListener;
                if (arrayList != null) {
                    zCustomDialog.views.list.setVisibility(View.VISIBLE);
                    zCustomDialog.views.message.setVisibility(View.GONE);
                    // The adapter receives the dialog's context and the current checkedItem as its
                    // selected row.
                    ChoiceAdapter choiceAdapter = new ChoiceAdapter(zCustomDialog.context, R.layout.single_choice_radio_button, arrayList, i);
                    zCustomDialog.views.list.setAdapter(choiceAdapter);
                    if (choiceDialogListener != null) {
                        // Row taps reach the choice listener through ChoiceBinding, which adds
                        // this dialog.
                        choiceAdapter.listener = new ChoiceBinding(zCustomDialog, choiceDialogListener);
                    }
                    // This replaces the button listener set above with the choice listener; when
                    // that is null, button taps do nothing.
                    zCustomDialog.setListener(choiceDialogListener);
                } else {
                    zCustomDialog.views.list.setVisibility(View.GONE);
                }
            }
            BackPressListener backPressListener2 = this.backPressListener;
            if (backPressListener2 != null) {
                // Stored on the dialog, this replaces the default back handling.
                zCustomDialog.backPressListener = backPressListener2;
            }
            return zCustomDialog;
        }
    }

    public interface ButtonListener {
        void onNegativeClicked(ZCustomDialog zCustomDialog);

        void onPositiveClicked(ZCustomDialog zCustomDialog);
    }

    /**
     * Adds a per-row callback to the two button callbacks; it also serves as the button listener
     * of a list dialog.
     */
    public interface ChoiceDialogListener extends ButtonListener {
        void onChoiceSelected(ZCustomDialog zCustomDialog, int position);
    }

    /**
     * Looks up each child view once, right after the content view is set.
     */
    public class Views {
        public ZRoundedImageView image;
        public ListView list;
        public ZTextView message;
        public ZTextView negativeButton;
        public ZTextView positiveButton;
        public ZTextView title;

        public Views(ZCustomDialog zCustomDialog) {
            image = (ZRoundedImageView) zCustomDialog.findViewById(R.id.zcustomdialog_image);
            title = (ZTextView) zCustomDialog.findViewById(R.id.zcustomdialog_title);
            message = (ZTextView) zCustomDialog.findViewById(R.id.zcustomdialog_message);
            positiveButton = (ZTextView) zCustomDialog.findViewById(R.id.zcustomdialog_positive_button);
            negativeButton = (ZTextView) zCustomDialog.findViewById(R.id.zcustomdialog_negative_button);
            list = (ListView) zCustomDialog.findViewById(R.id.listViewContainer);
        }
    }

    /**
     * Leaves context and args null, so onCreate chooses the plain layout.
     */
    public ZCustomDialog(Context context2) {
        super(context2);
    }

    /**
     * The click handlers use the listener passed here, not the field, so writing the field alone
     * does not change them; call this again to replace them.
     */
    public void setListener(final ButtonListener buttonListener) {
        this.listener = buttonListener;
        this.views.positiveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ButtonListener current = buttonListener;
                if (current != null) {
                    current.onPositiveClicked(ZCustomDialog.this);
                }
            }
        });
        this.views.negativeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ButtonListener current = buttonListener;
                if (current != null) {
                    current.onNegativeClicked(ZCustomDialog.this);
                }
            }
        });
    }

    /**
     * A non-empty message shows the message view and hides the list; an empty or null one only
     * hides the message.
     */
    public void setMessage(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.views.message.setText(str);
            this.views.message.setVisibility(View.VISIBLE);
            this.views.list.setVisibility(View.GONE);
            return;
        }
        this.views.message.setVisibility(View.GONE);
    }

    /**
     * Button and title setters show the view with the text when it is non-empty and hide it
     * otherwise.
     */
    public void setNegativeText(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.views.negativeButton.setText(str);
            this.views.negativeButton.setVisibility(View.VISIBLE);
            return;
        }
        this.views.negativeButton.setVisibility(View.GONE);
    }

    public void setNegativeTextColor(int i) {
        this.views.negativeButton.setTextColor(i);
    }

    public void setPositiveText(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.views.positiveButton.setText(str);
            this.views.positiveButton.setVisibility(View.VISIBLE);
            return;
        }
        this.views.positiveButton.setVisibility(View.GONE);
    }

    public void setPositiveTextColor(int i) {
        this.views.positiveButton.setTextColor(i);
    }

    public void setTitle(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.views.title.setText(str);
            this.views.title.setVisibility(View.VISIBLE);
            return;
        }
        this.views.title.setVisibility(View.GONE);
    }

    /**
     * A set listener fully replaces the default, so back no longer cancels the dialog unless the
     * listener does so.
     */
    @Override
    public void onBackPressed() {
        BackPressListener backPressListener2 = this.backPressListener;
        if (backPressListener2 != null) {
            backPressListener2.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The platform requires the window feature to be requested before setContentView.
        requestWindowFeature(1);
        // containsKey guards the lookup, and getBoolean must also be true to choose the image
        // layout.
        if (this.args != null && this.args.containsKey("layout_image") && this.args.getBoolean("layout_image")) {
            setContentView(R.layout.dialog_zcustomimage);
            if (getWindow() != null) {
                OutlineSupport.setWindowColor(0, getWindow());
            }
        } else {
            setContentView(R.layout.dialog_zcustom);
        }
        getWindow().setLayout(-1, -2);
        // Lookups need the content view set above; before it, they would all return null.
        this.views = new Views(this);
    }

    /**
     * Constructor used by Builder; the context kept here is the one the choice adapter inflates
     * rows with.
     */
    public ZCustomDialog(Context context2, Bundle bundle) {
        super(context2);
        this.context = context2;
        this.args = bundle;
    }
}
