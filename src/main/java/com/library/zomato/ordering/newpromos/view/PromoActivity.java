/*
 * Shows the promo vouchers that can be applied to a cart and passes a chosen voucher to a view
 * model. onCreate reads the payment, restaurant and service fields from the intent extras, or from
 * MenuSingleton when there are none. It then builds the repository and view model from those
 * fields, attaches the observers and calls fetchPromos. fetchPromos sends one of two requests and
 * hands the response, or null on failure, to showPromos. showPromos fills the snippet container
 * and gives the recycler a list of header rows and voucher rows, whose taps reach the view model
 * through PromoActionHandler. The payment and service fields are shared state, read by the
 * request, the rows and the tracking calls.
 */
package com.library.zomato.ordering.newpromos.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Response;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.newpromos.repo.model.PromoData;
import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl;
import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import app.util2.CommonHelpers;
import app.location.core.LocationController;
import app.menucart.models.ActivityResult;
import app.promo.cart.PromoCartSession;
import app.promo.model.PromoResponse;
import app.promo.api.PromoApi;
import app.promo.view.PromoActivityResultObserver;
import app.promo.view.PromoApplyClickListener;
import app.promo.view.PromoBackClickListener;
import app.promo.view.PromoDetailsObserver;
import app.promo.view.PromoEditorActionListener;
import app.promo.view.PromoErrorObserver;
import app.promo.view.PromoLoadingObserver;
import app.promo.view.PromoResultObserver;
import app.promo.view.PromoRetryClickListener;
import app.promo.view.PromoVouchersObserver;
import app.promo.view.PromoVoucherUpdateObserver;
import app.promos.adapter.PromoAdapter;
import app.promos.viewholder.PromoViewHolder.PromoActionListener;
import app.promo.payment.PromoPaymentContract;
import app.analytics.cart.CartDialogTracker;
import app.utils.CollectionUtils;
import app.utils.ResourceHelper;
import app.net.livedata.BaseApiCallback;
import app.config.token.NetworkUtils;
import app.ui.base.ToolbarActivity;
import app.snippet.style.ProgressStateHelper;
import snippet.imagetext.type13.V2ImageTextSnippetType13View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.ViewModelProvider;

import okhttp3.FormBody;

public class PromoActivity extends ToolbarActivity {
    public RecyclerView promoRecycler;
    /**
     * The payment and service fields start as empty strings so the menu fallback and the request
     * builder have a value before the extras are read; extras read without a default can replace
     * them with null, which fetchPromos turns back into "" through TextUtils.isEmpty.
     */
    public String paymentMethodId = "";
    public String paymentMethodType = "";
    public String paymentMethodTypeForPromo = "";
    public int resId;
    public String serviceMode = "";
    public String cartSubtotal = "";
    public String postbackParams = "";
    public PromoEditText promoEditText;
    public ProgressStateHelper overlayHolder;
    public View overlayView;
    public PromoFlowViewModel viewModel;
    public View broadSeparator;
    public View noPromos;
    public LinearLayout snippetContainer;
    /**
     * Set only when the intent carries extras; on the MenuSingleton path it stays null, so
     * fetchPromos takes the form-post branch because null is not ZOMATO_PAY.
     */
    public BusinessType businessType;

    public enum BusinessType {
        ORDER,
        ZOMATO_PAY
    }

    /**
     * The literal is the receiver, so a null serviceMode gives false rather than throwing.
     */
    public final boolean isPickupMode() {
        return "pickup".equals(serviceMode);
    }

    /**
     * Fallback source for the request fields when the intent has no extras. A null or empty menu
     * payment type becomes "", and serviceMode is always "pickup" or "delivery" here.
     */
    public void loadMenuState() {
        paymentMethodId = String.valueOf(MenuSingleton.instance.getPaymentId());
        paymentMethodType = (TextUtils.isEmpty(MenuSingleton.instance.paymentType)) ? "" : MenuSingleton.instance.paymentType;
        MenuSingleton menuSingleton = MenuSingleton.instance;
        resId = menuSingleton.resId;
        serviceMode = menuSingleton.isPickupFlow() ? "pickup" : "delivery";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promos);
        // The toolbar title is empty and the back click is handed to a listener that holds this
        // activity.
        setupToolbar("", false, 0, new PromoBackClickListener(this));
        promoRecycler = findViewById(R.id.promo_recycler_view);
        promoEditText = findViewById(R.id.promo_edit_text);
        overlayView = findViewById(R.id.overlay_viewholder);
        overlayHolder = new ProgressStateHelper(overlayView);
        broadSeparator = findViewById(R.id.broad_separator);
        noPromos = findViewById(R.id.no_promos);
        snippetContainer = findViewById(R.id.linearContainer);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        promoRecycler.setLayoutManager(linearLayoutManager);
        // The refresh action on the overlay's empty-content view goes through a listener that
        // holds this activity.
        overlayHolder.noContentView.setOnRefreshClickListener(new PromoRetryClickListener(this));

        promoEditText.setEditTextHint(ResourceHelper.getString2(R.string.payment_enter_promo_code));
        promoEditText.setRightActionText(ResourceHelper.getString2(R.string.apply));
        promoEditText.setLeftIconVisibilty(false);
        promoEditText.setOnRightActionClickListener(new PromoApplyClickListener(this));

        promoEditText.setPadding(ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0),
                ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.sushi_spacing_page_side),
                ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0),
                ResourceHelper.getDimensionPixelOffset2(com.zomato.ui.android.R.dimen.dimen_0));
        promoEditText.setOnEditorActionListener(new PromoEditorActionListener(this));

        promoEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing into the field clears and hides any error text, so a message from an
                // earlier apply does not stay on screen while the code is edited.
                ZEditTextFinal editText = promoEditText;
                editText.viewHolder.errorText.setVisibility(View.GONE);
                editText.viewHolder.errorText.setText("");
            }
        });

        // Extras take priority: they are read only when the intent has a bundle, and both missing
        // cases fall back to the menu state.
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                postbackParams = extras.getString("PROMO_INIT_POSTBACK_PARAMS", "");
                paymentMethodId = extras.getString("PROMO_INIT_PAYMENT_ID");
                paymentMethodType = extras.getString("PROMO_PAYMENT_METHOD_TYPE");
                paymentMethodTypeForPromo = extras.getString("PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO");
                resId = extras.getInt("PROMO_INIT_RES_ID");
                serviceMode = extras.getString("PROMO_INIT_PAYMENT_MODE");
                cartSubtotal = extras.getString("PROMO_CART_SUBTOTAL_AMOUNT", "");
                // A missing business type defaults to ORDER; a name that matches no constant makes
                // Enum.valueOf throw IllegalArgumentException.
                final String businessTypeName = extras.getString("PROMO_CART_BUSINESS_TYPE", BusinessType.ORDER.name());
                businessType = BusinessType.valueOf(businessTypeName);
            } else {
                loadMenuState();
            }
        } else {
            loadMenuState();
        }

        // The repository is built after the fields are resolved, so it captures the final payment
        // values, restaurant id and the cart session's selected promo code at this point.
        final PromoServiceRepoImpl promoSR =
                new PromoServiceRepoImpl(RetrofitHelper.createService(PromoApi.class),
                    paymentMethodId, paymentMethodType, paymentMethodTypeForPromo,
                    PromoCartSession.Companion.getInstance().selectedPromoCode, resId);
        final PromoFlowViewModel.Factory factory = new PromoFlowViewModel.Factory(promoSR);
        // ViewModelProvider keeps one PromoFlowViewModel per activity scope, so the factory and
        // its repository are used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, factory).get(PromoFlowViewModel.class);
        viewModel.getErrorMessageLiveData().observe(this, new PromoErrorObserver(this));
        viewModel.getPaymentStateLiveData().observe(this, new PromoResultObserver(this));
        viewModel.getProgressLiveData().observe(this, new PromoLoadingObserver(this));
        viewModel.getPromoViewData().observe(this, new PromoVoucherUpdateObserver(this));
        viewModel.getPaymentMethodEvents().observe(this, new PromoDetailsObserver(this));
        viewModel.getActivityResultLiveData().observe(this, new PromoActivityResultObserver(this));
        viewModel.getVouchersLiveData().observe(this, new PromoVouchersObserver(this));
        // Runs on every onCreate, so the promo list is requested again each time the activity is
        // created.
        fetchPromos();
    }

    /**
     * Renders a response: a null response, or one without vouchers or promo data, shows the empty
     * view and hides the list and separator.
     */
    public void showPromos(PromoResponse promoResponse) {
        if (promoResponse == null || promoResponse.getVouchers() == null || promoResponse.getVouchers().getPromoData() == null) {
            noPromos.setVisibility(View.VISIBLE);
            promoRecycler.setVisibility(View.GONE);
            broadSeparator.setVisibility(View.GONE);
        } else {
            broadSeparator.setVisibility(View.GONE);
            promoRecycler.setVisibility(View.VISIBLE);

            // The response is replaced by whatever the view model returns. All reads below,
            // including getVouchers().getPromoData(), use the returned object rather than the argument.
            promoResponse = viewModel.updatePaymentMethod(promoResponse);
            ArrayList<CustomRecyclerViewData> promoData = new ArrayList<>();
            List<PromoData> dataList = promoResponse.getVouchers().getPromoData();
            // snippets
            List<SnippetResponseData> snippets = promoResponse.results;
            // Only snippets whose snippet type is v2_image_text_snippet_type_13 and whose item
            // list has a non-null first item are drawn, and only that first item is used.
            if (snippets != null) {
                for (SnippetResponseData snippetResponseData : snippets) {
                    SnippetResponseData data = snippetResponseData;
                    if (data != null
                            && data.getLayoutData() != null
                            && data.getLayoutData().getLayoutType() != null
                            && "v2_image_text_snippet_type_13".equals(data.getLayoutData().getSnippetType())
                            && data.getSnippetData() != null
                            && (SnippetItemListResponse) data.getSnippetData() != null
                            && ((SnippetItemListResponse) data.getSnippetData()).getItemList() != null
                            && ((SnippetItemListResponse) data.getSnippetData()).getItemList().size() > 0
                            && ((SnippetItemListResponse) data.getSnippetData()).getItemList().get(0) != null) {
                        V2ImageTextSnippetType13View snippetType13View = new V2ImageTextSnippetType13View(snippetContainer.getContext(), null);
                        snippetType13View.setData((V2ImageTextSnippetDataType13) ((SnippetItemListResponse) data.getSnippetData()).getItemList().get(0));
                        ((FrameLayout.LayoutParams) snippetType13View.getLayoutParams()).setMargins(0,0,0,ResourceHelper.getDimensionPixelOffset2(R.dimen.sushi_spacing_page_side));
                        // Each view is inserted at index 0, so qualifying snippets appear in
                        // reverse order: snippets A then B end up with B above A.
                        snippetContainer.addView(snippetType13View, 0);
                    }
                }
            }

            PromoHeaderData promoHeaderData;
            Voucher voucher;
            PromoVHData vhData;
            // Counts voucher rows across all groups. After the loop it holds the total, for
            // example 5 for groups of 2 and 3 vouchers, and that total is both stored as the
            // selected position and tracked.
            int pos = 0;
            promoEditText.setVisibility(View.VISIBLE);
            for (PromoData data : dataList) {
                // A group is valid only when getIsValid() equals exactly 1; its header and every
                // voucher row in it carry that flag.
                promoHeaderData = new PromoHeaderData(data.getTitle(), data.getSubTitle(), data.getIsValid() == 1);
                promoData.add(promoHeaderData);

                for (Voucher v : data.getVouchers()) {
                    voucher = v;
                    vhData = new PromoVHData(voucher, data.getIsValid() == 1);
                    vhData.setMode(serviceMode);
                    vhData.setPaymentMethodID(paymentMethodId);
                    vhData.setPaymentMethodType(paymentMethodType);
                    vhData.setResID(resId);
                    vhData.setPosition(pos);
                    promoData.add(vhData);
                    // An item of type 4 follows each voucher row; the check below drops the one
                    // after a group's last voucher, so 3 vouchers give header, voucher, item,
                    // voucher, item, voucher.
                    CommonHelpers.addCustomItem(4, promoData);
                    pos++;
                }
                // Removes the last item only when it has type 4, so a group without vouchers keeps
                // its header as the last item.
                if (promoData.size() > 0
                        && promoData.get(promoData.size() - 1).getType() == 4) {
                    promoData.remove(promoData.size() - 1);
                }
            }
            viewModel.setSelectedPosition(pos);

            // The page-load event carries the restaurant id, subtotal, payment type, voucher count
            // and service mode, with the remaining positional slots sent as empty strings.
            CartDialogTracker tracker = CartDialogTracker.instance;
            tracker.trackEvent("PromoPageLoaded",
                    Integer.toString(resId), cartSubtotal, paymentMethodType, Integer.toString(pos), "", serviceMode,
                    "", "", "", "", "",
                    "", "", "", "", "",
                    "", "", "", "", "", isPickupMode());

            // Every group adds a header row, so the list is empty only when the response has no
            // groups at all.
            if (CollectionUtils.isNullOrEmpty(promoData)) {
                noPromos.setVisibility(View.VISIBLE);
                promoRecycler.setVisibility(View.GONE);
                broadSeparator.setVisibility(View.GONE);
            } else {
                // A new adapter and a new row listener replace any earlier ones on each render.
                PromoAdapter adapter = new PromoAdapter(promoData, new PromoActionHandler());
                promoRecycler.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows the progress overlay and starts the asynchronous promo request; the overlay stays up
     * until the callback runs.
     */
    public void fetchPromos() {
        overlayView.setVisibility(View.VISIBLE);
        overlayHolder.showProgress(true);
        PromoApi promoApi = RetrofitHelper.createService(PromoApi.class);
        Call<PromoResponse> promoCall;

        // Base network parameters, extended with the current location's parameters when a location
        // exists; the map is sent only with the form post below.
        Map<String, String> headers = NetworkUtils.getBaseParams();

        LocationController.LocationHelper locationHelper = LocationController.companion;

        if (locationHelper.getCurrentLocation() != null) {
            headers.putAll(locationHelper.getCurrentLocation().getLocationParams());
        }

        String postback = TextUtils.isEmpty(postbackParams) ? "" : postbackParams;

        // ZOMATO_PAY uses the cashless endpoint with path or query values only. ORDER, and a null
        // business type, post a form body with headers instead.
        if (businessType == BusinessType.ZOMATO_PAY) {
            promoCall = promoApi.fetchCashlessPromo(resId, postback, paymentMethodType, paymentMethodId);
        } else {
            // Every form field is always present: null or empty values are sent as "", so the
            // server gets the same keys on each request.
            FormBody.Builder callBuilder = new FormBody.Builder()
                    .add("res_id", Integer.toString(resId))
                    .add("service_type", TextUtils.isEmpty(serviceMode) ? "" : serviceMode)
                    .add("postback_params", TextUtils.isEmpty(postback) ? "" : postback)
                    .add("payment_method_type", TextUtils.isEmpty(paymentMethodType) ? "" : paymentMethodType)
                    .add("payment_method_id", TextUtils.isEmpty(paymentMethodId) ? "" : paymentMethodId)
                    .add("payment_method_type_for_promo",
                            TextUtils.isEmpty(paymentMethodTypeForPromo) ? "" : paymentMethodTypeForPromo);

            PromoCartSession cartSession = PromoCartSession.Companion.getInstance();
            // The order id is sent only when the cart session exists and holds one.
            if (cartSession != null &&
                    cartSession.orderId != null) {
                callBuilder.add("order", cartSession.orderId);
            }

            promoCall = promoApi.postPromo(headers, callBuilder.build());
        }

        // Both callbacks hide the overlay before rendering, so the spinner never stays behind the
        // list or the empty view.
        promoCall.enqueue(new BaseApiCallback<PromoResponse>() {
            @Override
            public void onFailureImpl(Call<PromoResponse> call, Throwable t) {
                overlayHolder.showProgress(false);
                overlayView.setVisibility(View.GONE);
                // A failed call shows the empty state through the same null path as a missing
                // body.
                showPromos(null);
            }

            @Override
            public void onResponseImpl(Call<PromoResponse> call, Response<PromoResponse> response) {
                overlayHolder.showProgress(false);
                overlayView.setVisibility(View.GONE);
                // Success needs a 2xx status and a non-null body; anything else renders the empty
                // state.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    showPromos(response.body());
                    // Called after showPromos, which has already passed the response through
                    // updatePaymentMethod; this call receives the raw body again.
                    viewModel.setSelectedMethod(response.body());
                } else {
                    showPromos(null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 980 is routed to the view model as an ActivityResult; every other code
        // goes to the default handling.
        if (requestCode == 980) {
            viewModel.handlePromoResult(new ActivityResult(requestCode, resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        CartDialogTracker tracker = CartDialogTracker.instance;
        // The back event reports the view model's selected index, which showPromos set to the
        // voucher count, together with the restaurant id and service mode.
        tracker.trackEvent("PromoPageBackButtonTapped",
                Integer.toString(resId), serviceMode, Integer.toString(viewModel.getSelectedIndex()),
                "", "", "", "", "", "",
                "", "", "", "", "", "",
                "", "", "", "", "", "", isPickupMode());
        super.onBackPressed();
    }

    /**
     * The promo rows' listener: applying a promo from a row (its apply button or action) goes
     * through the view model while the payment flow is enabled, and is tracked.
     */
    public final class PromoActionHandler implements PromoActionListener {
        /** The screen whose cart the promos apply to. */
        public final PromoActivity activity = PromoActivity.this;

        /**
         * Does nothing while the view model reports the payment flow as disabled. The voucher and
         * position are read from the row before onPromoClicked, and the tracked event uses them.
         */
        public void applyPromo(PromoVHData data) {
            if (viewModel.isPaymentFlowEnabled()) {
                Voucher voucher = data.getVoucher();
                int position = data.getPosition();
                viewModel.onPromoClicked(data);
                CartDialogTracker tracker = CartDialogTracker.instance;
                tracker.trackEvent("PromoPagePromoApplyClicked",
                        Integer.toString(resId), voucher.getVoucherCode(), Integer.toString(voucher.getOfferId()), paymentMethodType, Integer.toString(position), serviceMode,
                        "", "", "", "", "",
                        "", "", "", "", "",
                        "", "", "", "", "", isPickupMode());
            }
        }
    }
}
