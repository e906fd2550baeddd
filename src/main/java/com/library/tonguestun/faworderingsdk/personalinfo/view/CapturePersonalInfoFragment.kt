/*
 * A personal-info form screen built on BaseCaptureInfoFragment, with InfoMetaDataResponse as its
 * data. It gets a RepositoryFormViewModel from ViewModelProvider through a factory that wraps a
 * ProfileViewModel over a Retrofit UserService repository. Its data comes from a JSON string in
 * its arguments. On creation it sends one analytics event. While started it listens on the event
 * bus for EmptyResult events; on one, it routes the user through PrivoLiaSDK and finishes the host
 * activity.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.view

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.fw.profile.ProfileViewModel
import app.personalinfo.viewmodel.BaseFormViewModel
import app.personalinfo.viewmodel.RepositoryFormViewModel
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.library.tonguestun.faworderingsdk.events.EmptyResult
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.pendingInfo.model.InfoMetaDataResponse
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService
import app.events.Event
import app.events.EventBusImpl
import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties

class CapturePersonalInfoFragment : BaseCaptureInfoFragment<InfoMetaDataResponse>() {

    /**
     * Returns the lazy viewModel below. The base class reaches this only through its own cached
     * baseViewModel.
     */
    override fun createViewModel() : BaseFormViewModel<InfoMetaDataResponse> {
        return viewModel
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same instance across configuration
     * changes, so the factory builds the repository chain only the first time.
     */
    private val viewModel: RepositoryFormViewModel by lazy {
        ViewModelProvider(
            this,
            RepositoryFormViewModel.RepositoryViewModelFactory(
                ProfileViewModel(
                    UserRepositoryImpl(
                        FwRetrofitHelper.instance.create(UserService::class.java)
                    )
                )
            )
        )[RepositoryFormViewModel::class.java] as RepositoryFormViewModel
    }

    override fun observeData(lambda: (InfoMetaDataResponse) -> Unit) {

        // Only a String stored under PERSONAL_INFO_META_DATA is used. Any other type, a missing
        // key or an empty string gives null, and the lambda is never called.
        val json = (arguments?.getSerializable(CapturePersonalInfoActivity.PERSONAL_INFO_META_DATA) as? String)
            ?.takeIf { it.isNotEmpty() }
        if (json != null) {
            try {
                // A parse failure throws JsonSyntaxException, which is caught below, so
                // applyResult is simply not called.
                val data = Gson().fromJson(json, InfoMetaDataResponse::class.java)
                lambda(data)
            } catch (e : JsonSyntaxException) {
                // Malformed metadata is ignored
            }

        }
    }

    companion object {
        val DEFAULT_INDEX2 = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent on every onCreate, including re-creation after a configuration change, and only to
        // Firebase.
        val event = FwAnalyticsEvent.builder()
        event.eventName = FwEventName.EMAIL_ADDRESS_REGISTRATION_PAGE_OPEN.eventName
        event.sendToFirebase = true
        event.sendToCleverTap = false
        event.track(
            arrayListOf(
                FwEventProperty.create(FwEventProperties.EXISTING_USER, ""),
                FwEventProperty.createBeneficiaryNameProperty()
            )
        )
    }

    /**
     * Acts only while the fragment is still attached to an activity. After routing, that activity
     * is finished.
     */
    private val sdkObserver = Observer<Event> {
        activity?.let { it1 ->
            val sdk = PrivoLiaSDK
            sdk.routeByUserState(it1)
            it1.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscription is paired with onStart/onStop; this unsubscribe is a final release.
        EventBusImpl.unsubscribe(EmptyResult.EVENT_TYPE, sdkObserver)
    }

    override fun onStop() {
        // Unsubscribing before super.onStop keeps bus events away from the observer once the
        // fragment is stopped.
        EventBusImpl.unsubscribe(EmptyResult.EVENT_TYPE, sdkObserver)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here pairs with onStop, so each start adds one subscription and each stop
        // removes it.
        EventBusImpl.subscribe(EmptyResult.EVENT_TYPE, sdkObserver)
    }
}
