/*
 * Runs the screen where the user renames a saved card. It acts as the view for an
 * EditCardPresenter that it builds in onCreate from the intent extras. Tapping submit checks the
 * nickname, saves at once when the name is unchanged, and otherwise posts a form through the
 * CardApiClient's edit call. The reply is handed to an EditCardCallback that wraps the presenter,
 * which drives this activity through setLoading, showError, onSaved and showHeader. Analytics go
 * to the shared cardDetailsLiveData: code 100 on creation, 200 on each submit tap and null on
 * destroy.
 */
package com.library.zomato.zcardkit.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.zcardkit.R;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import app.ui.base.ToolbarActivity;
import app.caption.header.SectionHeaderHelper;
import app.utils.ResourceHelper;
import cards.add.AddCardCallback2;
import cards.add.CardApiClient;
import cards.add.CardLiveDataHub;
import app.card.model.CardEditModel;
import app.card.livedata.GenericLiveDataModel;
import app.card.request.CardEditRequest;
import app.cards.presenter.EditCardCallback;
import app.cards.presenter.EditCardPresenter;
import app.card.expiry.JsonUtils;
import app.cards.view.EditCardView;

import androidx.lifecycle.MutableLiveData;

import okhttp3.FormBody;

public class ZomatoRenameCardActivity extends ToolbarActivity implements EditCardView {
    public EditCardPresenter presenter;
    public SectionHeaderHelper header;
    public ZEditTextFinal nicknameInput;
    public ZUKButton submitButton;

    @Override
    public void setLoading(boolean z) {
        // The submit button doubles as the busy indicator, so while loading is on it shows
        // progress instead of a separate spinner.
        submitButton.setLoading(z);
    }

    @Override
    public void showError(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaved() {
        // -1 is Activity.RESULT_OK, which tells the caller the rename went through; the empty
        // Intent carries no data back.
        setResult(-1, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zomato_rename_card);
        setupToolbar("", true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow goes through onBackPressed, so it behaves exactly like
                // the system back key.
                ZomatoRenameCardActivity.this.onBackPressed();
            }
        });
        header = new SectionHeaderHelper(findViewById(R.id.header));
        nicknameInput = (ZEditTextFinal) findViewById(R.id.edit_text_nickname);
        submitButton = (ZUKButton) findViewById(R.id.button_submit);
        Intent intent = getIntent();
        // Without extras or a "service_type" value the presenter stays null, and a submit tap then
        // only posts the analytics event.
        if (!(intent == null || intent.getExtras() == null)) {
            String string2 = intent.getExtras().getString("service_type", null);
            if (string2 != null) {
                // The presenter gets the whole extras bundle plus an API client bound to the given
                // service type.
                presenter = new EditCardPresenter(this, intent.getExtras(), new CardApiClient(string2));
            }
        }
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardDetailsLiveData, 200, (String) null);
                ZomatoRenameCardActivity zomatoRenameCardActivity = ZomatoRenameCardActivity.this;

                EditCardPresenter presenter = zomatoRenameCardActivity.presenter;

                if (presenter != null) {
                    String text = zomatoRenameCardActivity.nicknameInput.getText();
                    // If the presenter's view reference gives back null, the tap is dropped
                    // without any message.
                    EditCardView editCardView = presenter.view.get();
                    if (editCardView != null) {
                        // An empty nickname shows a toast and sends no request; the loading state
                        // is never switched on.
                        if (TextUtils.isEmpty(text)) {
                            editCardView.showError(ResourceHelper.getString2(R.string.card_name_empty_error));
                        } else {
                            editCardView.setLoading(true);
                            CardEditModel cardEditModel = presenter.editRequest;
                            // For example, with a current name of "Work" and input "Work", the
                            // else branch clears loading and finishes with no network call. Any
                            // different text, or no current model, goes on toward a request.
                            if (cardEditModel == null || !text.equals(cardEditModel.getCardName())) {
                                CardApiClient cardApiClient2 = presenter.cardService;
                                if (cardApiClient2 != null) {
                                    CardEditModel cardEditModel2 = presenter.editRequest;
                                    if (cardEditModel2 != null) {
                                        // The new model keeps the card's ID and last four digits
                                        // and swaps in only the new name.
                                        CardEditModel cardEditModel3 = new CardEditModel(cardEditModel2.getCardID(), presenter.editRequest.getCardLastFourDigits(), text);
                                        EditCardCallback editCardCallback = new EditCardCallback(presenter);
                                        if (cardEditModel3.getCardName() != null) {
                                            FormBody.Builder builder = new FormBody.Builder();
                                            CardEditRequest cardEditRequest = new CardEditRequest(cardEditModel3.getCardID(), cardEditModel3.getCardName());
                                            // The server gets two form fields: card_id as the
                                            // decimal string of the ID, and card_name as typed.
                                            builder.add("card_id", String.valueOf(cardEditRequest.getCardID()));
                                            builder.add("card_name", cardEditRequest.getCardName());
                                            FormBody build = builder.build();
                                            // The call runs asynchronously, and AddCardCallback2
                                            // passes its outcome to the EditCardCallback built
                                            // around the presenter.
                                            cardApiClient2.service.editCard(cardApiClient2.getAuthKey(), build).enqueue(new AddCardCallback2(cardApiClient2, editCardCallback));
                                        }
                                    }
                                }
                            } else {
                                editCardView.setLoading(false);
                                editCardView.onSaved();
                            }
                        }
                    }
                }
            }
        });
        // The creation event is posted only after every view and listener has been set up.
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardDetailsLiveData, 100, (String) null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MutableLiveData<GenericLiveDataModel> paymentMethodLiveData = CardLiveDataHub.paymentMethodLiveData;
        if (paymentMethodLiveData != null) {
            // Setting the shared payment-method LiveData to null on destroy means observers
            // receive null; when the holder itself is missing, a crash-log message is written
            // instead.
            paymentMethodLiveData.setValue(null);
        } else {
            ZCrashLogger.logMessage("Edit card live data is null");
        }
        JsonUtils.Companion.postCardAnalytics(CardLiveDataHub.cardDetailsLiveData, (Integer) null, (String) null);
    }

    @Override
    public void showHeader(String str, String str2) {
        header.bind(str, (String) null);
        nicknameInput.setText(str2);
        // The cursor is put at the end of the prefilled name. For example, "Work" puts the
        // selection at 4.
        nicknameInput.setSelection(str2.length());
    }
}
