/*
 * Shows a confirmation dialog built from an ActionConfirmationData passed in the arguments:
 * onViewCreated reads it, stores it in a ProfileConfirmationViewModel and binds that to a rounded
 * card layout, after which button events reach a ConfirmationDialogDismissObserver. The shared
 * isVisible flag is set once the view is created and cleared when the view or the fragment is
 * destroyed. Whenever onDismiss runs, the listener, if one is set, receives onError with the
 * confirmation's action key.
 */
package com.library.tonguestun.faworderingsdk.user.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.orderrating.ui.CardBindingBase
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData
import com.zomato.ui.android.utils.ViewUtils
import user.profile.confirmation.ProfileConfirmationViewModel
import user.profile.confirmation.ProfileConfirmationViewModel as ProfileConfirmationViewModelImpl
import user.profile.view.ConfirmationDialogDismissObserver
import user.profile.view.ConfirmationDialogListener

class ActionConfirmationDialogFragment : DialogFragment(), DialogInterface.OnDismissListener {

    private var binding: CardBindingBase? = null
    /**
     * Stays null when the arguments hold no ActionConfirmationData, in which case nothing is bound
     * or observed.
     */
    private var viewModel: ProfileConfirmationViewModel? = null
    var listener: ConfirmationDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title area and applies the library's dialog theme.
        setStyle(STYLE_NO_TITLE,R.style.Theme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CardBindingBase.inflate(inflater, container, true)
        // Gives the card root a white rounded background using the corner_radius dimension.
        val dimension = ResourceHelper.getDimension(R.dimen.corner_radius)
        val color = ResourceHelper.getColor(com.zomato.ui.android.R.color.color_white)
        val drawableView = ViewUtils.createRoundedDrawable(color, dimension, 0, 0)
        binding?.root?.background = drawableView
        return binding?.root
    }

    override fun onDestroy() {
        ActionConfirmationDialogFragment.isVisible = false
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared here as well as in onDestroy, so the flag returns to false as soon as the view
        // goes.
        ActionConfirmationDialogFragment.isVisible = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        this.listener?.let {
            // Falls back to an empty key when no confirmation data was set.
            val actionKey = viewModel?.getConfirmationData()?.actionKey ?: ""
            it.onError(actionKey)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(BUNDLE_KEY_CONFIRMATION_DIALOG_MODEL) as? ActionConfirmationData)?.let { addressUiModel ->

            viewModel = ViewModelProvider(this, ProfileConfirmationViewModelImpl.ProfileConfirmationViewModelFactory()).get(ProfileConfirmationViewModelImpl::class.java)
            viewModel?.setConfirmationData(addressUiModel)
            binding?.setItem(viewModel)

        }

        // Set even when no data was found in the arguments.
        ActionConfirmationDialogFragment.isVisible = true
        // Observing with the view lifecycle stops delivery once the view is destroyed.
        viewModel?.buttonLiveData?.observe(viewLifecycleOwner, ConfirmationDialogDismissObserver(this))
    }

    companion object {
        // True while a confirmation dialog is shown
        @JvmField
        var isVisible = false
        private const val BUNDLE_KEY_CONFIRMATION_DIALOG_MODEL = "BUNDLE_KEY_CONFIRMATION_DIALOG_MODEL"

        /** A dialog for the given confirmation, which onViewCreated reads back from the arguments. */
        @JvmStatic
        fun newInstance(data: ActionConfirmationData): ActionConfirmationDialogFragment =
            ActionConfirmationDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(BUNDLE_KEY_CONFIRMATION_DIALOG_MODEL, data) }
            }
    }
}
