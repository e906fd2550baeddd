/*
 * Account-deletion screen that sends its list row clicks and text edits to the hosting context,
 * which has to implement DeleteAccountView, and StringResultListener for text. createAdapter hands
 * back the fragment itself, so row events arrive in onItemClicked and onEditTextChanged.
 * loadUiData applies optional toolbar settings taken from the arguments given to newInstance, and
 * each key is applied on its own. If the host lacks the expected interface, clicks and edits are
 * dropped without any error.
 */
package com.application.zomato.settings.account.accountDeletion.fragments;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.ListToolbarFragment;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.utils.ViewUtils;

import app.settings.account.deletion.views.DeleteAccountView;
import app.settings.account.deletion.views.StringResultListener;
import app.settings.callbacks.EditTextListener;
import app.settings.callbacks.ItemClickListener;
import app.settings.callbacks.SettingsCallback;

public class DeleteAccountFragment extends ListToolbarFragment implements ItemClickListener, EditTextListener {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public SettingsCallback createAdapter() {
        // The fragment acts as its own callback, so list rows reach the ItemClickListener and
        // EditTextListener methods below.
        return this;
    }

    public static DeleteAccountFragment newInstance(Bundle extras) {
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        // loadUiData reads these arguments later, so any toolbar keys have to be in extras before
        // the fragment is shown.
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void loadUiData() {
        // The base UI load runs first, and the toolbar overrides below are applied on top of it.
        super.loadUiData();
        Bundle args = getArguments();
        if (args != null) {
            // Toolbar type
            if (args.containsKey("TOOLBAR_TYPE")) {
                // The cast expects a ZToolbarType under this key; any other Serializable stored
                // there throws ClassCastException.
                ZToolBar.ZToolbarType toolbarType = (ZToolBar.ZToolbarType) args.getSerializable("TOOLBAR_TYPE");
                findToolbar().setToolBarType(toolbarType);
            }
            // Toolbar action string
            if (args.containsKey("TOOLBAR_ACTION_STRING")) {
                String actionString = args.getString("TOOLBAR_ACTION_STRING");
                findToolbar().setActionString(actionString);
            }
            // Toolbar action type
            if (args.containsKey("TOOLBAR_ACTION_TYPE")) {
                // A listener is only built for action type 1, and only when the host is a
                // DeleteAccountView; any other value leaves the toolbar action without a click
                // listener from this code.
                int actionType = args.getInt("TOOLBAR_ACTION_TYPE");
                View.OnClickListener actionClickListener = null;
                if (actionType == 1) {
                    if (context instanceof DeleteAccountView) {
                        actionClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keyboard is hidden before the host's action runs, so the
                                // action starts with input dismissed.
                                ViewUtils.hideKeyboard(getActivity());
                                ((DeleteAccountView) context).onActionClicked();
                            }
                        };
                    }
                }

                if (actionClickListener != null) {
                    findToolbar().setActionStringClickListener(actionClickListener);
                }
            }
        }
    }

    @Override
    public void onItemClicked(NitroListItemData data) {
        if(data == null){
            return;
        }

        if(!(context instanceof DeleteAccountView)){
            return;
        }

        // The instanceof check above makes this cast succeed.
        DeleteAccountView view = (DeleteAccountView) context;

        // Item ids map to host actions; id 14, and any unlisted id, fall through and do nothing.
        switch (data.itemId) {
            case 1:
                view.showConfirmDialog();
                break;
            case 2:
                view.onDeleteClicked();
                break;
            case 3:
                view.onSubmitClicked();
                break;
            case 4:
                view.showSuccess();
                break;
            case 5:
                view.showError();
                break;
            case 6:
                view.showEmptyState();
                break;
            case 7:
                view.hideKeyboard();
                break;
            case 8:
                view.showEmailError();
                break;
            case 9:
                view.clearFields();
                break;
            case 10:
                view.showPasswordError();
                break;
            case 11:
                view.onBackClicked();
                break;
            case 12:
                view.showProgress();
                break;
            case 13:
                view.hideProgress();
                break;
            case 15:
                view.onActionClicked();
                break;
        }
    }

    @Override
    public void onEditTextChanged(EditTextItem editTextItem, String newText) {
        // Only the field whose editValue is 14 reports text: each change there passes the full new
        // text to onReasonSelected, and changes in other fields are ignored.
        if (editTextItem.editValue == 14){
            if (context instanceof StringResultListener) {
                ((StringResultListener) context).onReasonSelected(newText);
            }
        }
    }
}
