/*
 * Shows the change-email form and turns the view model's signals into on-screen effects. The form
 * view model comes from a factory chain that wraps a Retrofit UserService in a UserRepositoryImpl
 * and then a ProfileViewModel. The form container is read from the fragment arguments. After the
 * view is created, the fragment watches two LiveData streams. Visibility values are posted to the
 * binding root as a delayed VisibilityRunnable. Alert states are turned into an AlertDialog built
 * in code, with styled title and message text views.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fw.capture.DialogCloseListener
import app.fw.capture.VisibilityRunnable
import app.fw.profile.ProfileViewModel
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer
import app.personalinfo.viewmodel.BaseFormViewModel
import app.personalinfo.viewmodel.ChangeEmailViewModel as ChangeEmailVM
import com.zomato.ui.android.textViews.ZTextView
import com.zomato.ui.android.textViews.ZTextView.ZTextViewFontFace
import com.zomato.ui.android.textViews.ZTextView.ZTextViewType
import com.zomato.ui.lib.data.action.AlertActionData
import user.profile.api.UserRepositoryImpl
import user.profile.api.UserService

class ChangeEmailFragment : BaseCaptureInfoFragment<ChangeEmailContainer>() {
    /**
     * ViewModelProvider is first reached here on first access. It returns the instance already
     * held for this fragment, so the factory chain and its Retrofit service are built only when no
     * ChangeEmailVM exists yet.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this,
            ChangeEmailVM.ChangeEmailViewModelFactory(ProfileViewModel(UserRepositoryImpl(
                FwRetrofitHelper
                    .create(UserService::class.java)))))
            .get(ChangeEmailVM::class.java)
    }

    override fun createViewModel(): BaseFormViewModel<ChangeEmailContainer> {
        return getChangeEmailVM()
    }

    /**
     * The form is filled only from the "personal_info_meta_data" argument. If that argument is
     * missing or is not a ChangeEmailContainer, the lambda is never called.
     */
    override fun observeData(lambda: (inputParam: ChangeEmailContainer) -> Unit) {
        (arguments?.getSerializable("personal_info_meta_data") as? ChangeEmailContainer)?.let {
            lambda(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getChangeEmailVM().visibility.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // A null visibility value returns at once and posts nothing. Otherwise the
                // runnable runs 200 ms later on the binding root; if the binding is null, nothing
                // is posted.
                binding?.root?.postDelayed(VisibilityRunnable(this@ChangeEmailFragment, t ?: return), 200)
            }
        })

        getChangeEmailVM().alertState.observe(viewLifecycleOwner, object : Observer<AlertActionData?> {
            override fun onChanged(data: AlertActionData?) {
                // Each non-null alert state builds and shows a new dialog. A null state, or a
                // fragment with no context, shows nothing.
                if (data != null) {
                    context?.let { context ->
                        val listener = DialogCloseListener(this@ChangeEmailFragment, data)
                        val builder = AlertDialog.Builder(context)
                        val titleTV = ZTextView(context)
                        val messageTV = ZTextView(context)
                        titleTV.textViewType = ZTextViewType.TITLE
                        titleTV.fontFace = ZTextViewFontFace.BOLD
                        titleTV.applyStyle()
                        titleTV.gravity = Gravity.CENTER_HORIZONTAL
                        messageTV.setTextViewType(ZTextViewType.BODY)

                        // A missing title or message shows as empty text rather than failing.
                        titleTV.text = data.title ?: ""
                        messageTV.text = data.message ?: ""

                        val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        val linearLayout = LinearLayout(context)
                        linearLayout.orientation = LinearLayout.VERTICAL
                        // The container has no bottom padding. The title's own bottom padding at
                        // the next step is the only gap between title and message.
                        linearLayout.setPadding(padding, padding, padding, 0)

                        titleTV.setPadding(0, 0, 0, padding)
                        linearLayout.addView(titleTV)
                        linearLayout.addView(messageTV)
                        builder.setView(linearLayout)

                        builder.setCancelable(data.cancellable)

                        // The positive button appears only if its action item exists, and its
                        // clicks go to DialogCloseListener along with the alert data.
                        data.postivedialogActionItem?.let { action ->
                            builder.setPositiveButton(action.text, listener)
                        }
                        // The negative button gets a null listener, so a tap only dismisses the
                        // dialog.
                        data.negativedialogActionItem?.let { action ->
                            builder.setNegativeButton(action.text, null)
                        }
                        builder.create().show()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both createViewModel and the observers in onViewCreated get the same lazily created instance
     * through this accessor.
     */
    fun getChangeEmailVM(): ChangeEmailVM {
        return viewModelLazy
    }

    companion object {
    }

}
