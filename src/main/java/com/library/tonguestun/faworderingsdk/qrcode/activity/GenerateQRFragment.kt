/*
 * Renders the QR screen for one PageType. onCreate logs a page-open analytics event chosen by page
 * type. Once the layout is inflated, the binding gets the view model; its share text opens a
 * system share chooser, and its bitmap is drawn by BitmapObserver. The view model is built lazily
 * from the argument page type and a repository chain over the Retrofit QRCodeApi.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.library.tonguestun.faworderingsdk.R
import app.orderrating.ui.GenerateQrFragmentBinding as GenerateQrBinding
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.qrcode.api.QRCodeApi
import com.library.tonguestun.faworderingsdk.qrcode.api.repository.QRCodeRepository
import app.referral.qr.ReferQrViewModel as GenerateQRViewModel
import app.referral.qr.ReferQrRepository as QRCodeUseCase
import f.b.analytics.FwAnalytics
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class GenerateQRFragment : LazyStubFragment() {

    companion object {}

    override fun getLayoutResourceId() = R.layout.generate_qr_fragment

    /**
     * Read fresh from the arguments on each access; the cast assumes the activity stored a
     * PageType under this key.
     */
    private val pageType: PageType get() = arguments?.getSerializable("PAGE_TYPE_BUNDLE_KEY") as PageType
    /**
     * Lazy, so the arguments are read on first use. ViewModelProvider keeps one instance for this
     * fragment across configuration changes, and the factory runs only when none exists yet.
     */
    private val viewModel: GenerateQRViewModel by lazy {
        ViewModelProvider(
            this,
            GenerateQRViewModel.Factory(
                pageType,
                QRCodeUseCase(QRCodeRepository(FwRetrofitHelper.instance.create(QRCodeApi::class.java)))
            )
        ).get(GenerateQRViewModel::class.java)
    }


   override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // REFER_FRIENDS and OFFLINE_RECHARGE each log their own open event, sent to Firebase only.
        // Recharge also sends the provider's isLoggedIn() result under E_2_ZWALLET_ACTIVE, or an
        // empty string when no provider is set.
        if(pageType == PageType.REFER_FRIENDS) {
            FwAnalyticsEvent.builder().apply {
                eventName = FwEventName.REFER_FRIEND_PAGE_OPEN.eventName
                sendToFirebase = true
                sendToCleverTap = false
            }.track(
                listOf(
                    FwEventProperty.createBeneficiaryNameProperty()
                )
            )
        } else if (pageType == PageType.OFFLINE_RECHARGE){
            FwAnalyticsEvent.builder().apply {
                eventName = FwEventName.RECHARGE_QR_CODE_PAGE_OPEN.eventName
                sendToFirebase = true
                sendToCleverTap = false
            }.track(
                listOf(
                    FwEventProperty.createBeneficiaryNameProperty(),
                    FwEventProperty.create(FwEventProperties.E_2_ZWALLET_ACTIVE, FwAnalytics.provider?.isLoggedIn() ?: "")
                )
            )
        }
    }
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val binding = getViewBinding<GenerateQrBinding>()

        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        // Each non-null share text builds a plain-text ACTION_SEND intent wrapped in a chooser;
        // null emissions are ignored.
        viewModel.shareTextLiveData.observe(viewLifecycleOwner) { shareText ->
            shareText?.let {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                startActivity(Intent.createChooser(intent, ResourceUtils.getString(R.string.toast_share_longpress)))
            }
        }

        // The observer keeps the binding captured here and skips drawing when the binding or its
        // image view is null.
        viewModel.qrBitmapLiveData.observe(viewLifecycleOwner, BitmapObserver(binding))
    }
    override fun onDestroyView() {
       super.onDestroyView()
    }


}
