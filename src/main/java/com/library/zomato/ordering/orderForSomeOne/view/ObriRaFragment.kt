/*
 * Lets the user pick, add, delete and confirm a contact to order for, with a list driven by a
 * ContactSelectionContract view model. onViewCreated builds the view model from the fragment
 * arguments and sets up a UniversalAdapter with four renderers. It then binds the LiveData streams
 * to observers that update the list, header, shimmer and overlay, and calls proceed. A new contact
 * comes from an action item click, through openContactPicker and the system picker, to
 * onActivityResult, which reads the chosen phone row and passes an AddContactRequestDTO to the
 * view model. A verify-number action opens PersonalDetailsActivity under request code 300, and an
 * OK result there locks the selection and calls proceed again.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.zomato.ui.android.fragments.ZomatoFragment
import com.zomato.ui.lib.R as LibR
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.analytics5.EventObserver
import com.zomato.library.garsario.model.AlertData
import app.items.SeparatorDelegate
import app.permission.PermissionChecker
import app.ui.rv.snippets.TitleRvRenderer
import app.ui.rv.snippets.ZButtonAdapter
import app.utils.ResourceUtils
import dialog.listeners.PermissionDialogs
import dialog.listeners.ZCustomDialog
import obrira.view.AdapterRefreshObserver
import app.instructions.listeners.ButtonOutlineProvider
import obrira.view.HeaderObserver
import obrira.view.OverlayObserver
import obrira.view.SelectedContactsObserver
import obrira.view.ShimmerObserver
import obrira.view.contacts.ContactSectionAdapter
import ordering.contacts.viewmodel.ContactSelectionContract
import ordering.contacts.viewmodel.ObriRaViewModel
import ui.rv.snap.ActionItemClickListener
import unnamed.ObriRaResultObserver
import unnamed.OrderSeparatorObserver

/**
 * Acts as the contact-row callback for ContactSectionAdapter and the action listener for
 * ZButtonAdapter, so both renderers built in onViewCreated call back into this fragment.
 */
class ObriRaFragment : ZomatoFragment(), ContactSectionAdapter.Interaction, ActionItemClickListener {
    /**
     * These getters run findViewById on every access through requireView, so they throw when no
     * view exists; the toolbar and close getters use view? and yield null instead.
     */
    val recycler_view: RecyclerView
        get() = requireView().findViewById(R.id.recycler_view)
    val button_textview: ZTextView
        get() = requireView().findViewById(R.id.button_textview)
    val buttonContainer: View
        get() = requireView().findViewById(R.id.buttonContainer)
    val toolbar_arrow_back: ZIconFontTextView?
        get() = view?.findViewById(R.id.toolbar_arrow_back)
    val closeButton: ZIconFontTextView?
        get() = view?.findViewById(R.id.closeButton)


    /**
     * Null until onViewCreated assigns it; every use goes through ?., so a callback that arrives
     * earlier does nothing.
     */
    var viewModel: ContactSelectionContract? = null
    @JvmField
    var adapter: UniversalAdapter? = null

    /**
     * Asks for confirmation before deleting; the contact's title text is formatted into
     * delete_contact_warn.
     */
    override fun onDeleteContact(contact: ContactSectionItem) {
        ZCustomDialog.Builder(ContextThemeWrapper(activity, R.style.AppTheme)).apply {
            messageText = getString(R.string.delete_contact_warn, contact?.titleData?.text)
            setPositiveButton(R.string.yes)
            setNegativeButton(R.string.no)
            listener = object : ZCustomDialog.ButtonListener {
                override fun onNegativeClicked(dialog: ZCustomDialog) {
                    dialog.dismiss()
                }

                override fun onPositiveClicked(dialog: ZCustomDialog) {
                    // Only the yes button reaches the view model's deleteContact; no just
                    // dismisses the dialog.
                    dialog.cancel()
                    viewModel?.deleteContact(contact)
                }
            }
        }.show().run {
            // Applied to the dialog returned by show, so a back press or an outside tap does not
            // cancel it and the user must answer yes or no.
            setCancelable(false)
        }

    }

    override fun onContactClicked(contact: ContactSectionItem) {
        viewModel?.selectContact(contact)
    }

    /**
     * When the default contact already matches or the selection was locked after verification,
     * back reloads the default contact and returns true to consume the press; otherwise false
     * leaves back to the host.
     */
    override fun handleBackPressed(): Boolean {
        if (viewModel?.isDefaultContactMatched == true || viewModel?.isSelectionLocked == true) {
            viewModel?.loadDefaultContact()
            return true
        }
        return false
    }

    fun openContactPicker() {
        // On API 29 (Q) and below no permission check runs. Above it, the picker opens only if
        // requestContactsPermission returns true; otherwise onRequestPermissionsResult reopens it
        // once request code 9 comes back granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || PermissionChecker.requestContactsPermission(this)) {
            activity?.let {
                val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
                // Limits the pick to phone-number rows, so the returned Uri points at one row
                // holding both the NUMBER and DISPLAY_NAME columns that onActivityResult queries.
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                if (intent.resolveActivity(it.packageManager) != null /** check if there are apps to handle this **/) {
                    // If no app resolves the intent, nothing happens and no message is shown.
                    startActivityForResult(intent, 1001)
                }
            }
        }

    }

    /**
     * Every action item click opens the picker, whatever isPrimary is.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isPrimary: Boolean) {
        openContactPicker()
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only OK results for 1001 (the picker) and 300 (PersonalDetailsActivity); any
        // other code or a cancelled result is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val columns = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )
            if (data == null || data.data == null)
                return
            var cursor: Cursor? = null
            val number: String?
            try {
                // The early returns inside this try still run the finally block, so the cursor is
                // closed on those paths too.
                cursor = activity?.contentResolver?.query(
                    data.data ?: return,
                    columns,
                    null,
                    null,
                    null
                )
                // The cursor is closed in the finally block below. If the pick matched no row,
                // moveToFirst fails and getString throws, and the generic catch below shows a toast.
                cursor?.moveToFirst()
                val phone =
                    cursor?.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        ?: return
                // An empty number returns silently. A non-empty one is sanitized by the view model
                // and must be exactly 10 characters; a sanitized value of 12 characters, for
                // example, shows pick_valid_contact and adds nothing.
                if (phone.isNotEmpty()) {
                    number = viewModel?.sanitizePhoneNumber(phone)
                    if (number!!.length != 10) {
                        Toast.makeText(context, R.string.pick_valid_contact, Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                } else
                    return
                val name =
                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))

                // A null display name skips the add; otherwise the name and the sanitized number
                // go to the view model together.
                name?.let {
                    viewModel?.addContact(
                        AddContactRequestDTO(
                            name = name,
                            number = number
                        )
                    )
                }
            } catch (se: SecurityException) {
                if (PermissionChecker.requestContactsPermission(this)) {
                    openContactPicker()
                }
            } catch (e: Exception) {
                Toast.makeText(context, R.string.pick_valid_contact, Toast.LENGTH_SHORT)
                    .show()
            } finally {
                cursor?.close()
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {

            // Locking here makes handleBackPressed fall back to the default contact afterwards;
            // proceed then continues the flow with the verified number.
            viewModel?.isSelectionLocked = true
            viewModel?.proceed()
        }

    }

    /**
     * A null action or a user of null does nothing; otherwise the user's phone details are copied
     * into extras for PersonalDetailsActivity.
     */
    override fun onActionRequested(actionData: ActionData) {
        (actionData as VerifyPrimaryNumberActionData?)?.let {
            val user = it.user ?: return
            val bundle = Bundle()
            bundle.putInt("country_id", user.phoneCountryId)
            bundle.putString("delivery_alias", user.deliveryAlias)
            bundle.putString("phone", user.phone)
            bundle.putBoolean("is_phone_verified", true)

            user.phoneCountryCode?.let {
                // A blank country code counts as absent. A non-blank one is parsed with toInt, so
                // "91" becomes 91, and any non-numeric text throws NumberFormatException.
                val countryCode = if (it.isBlank()) null else it
                countryCode?.let { code ->
                    bundle.putInt("country_isd_code", code.toInt())
                }
            }
            // This replaces the true stored a few lines above, because a later put with the same
            // key wins, so the extra carries the user's own flag.
            bundle.putBoolean("is_phone_verified", user.isPhoneVerified)
            val intent = Intent(activity, PersonalDetailsActivity::class.java)
            // Stores the same code used for startActivityForResult, and the result comes back to
            // the 300 branch of onActivityResult.
            bundle.putInt("requestcode", 300)
            intent.putExtras(bundle)
            startActivityForResult(intent, 300)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clones the inflater with an AppTheme wrapper, so the layout is styled by that theme
        // whatever the host activity's theme is.
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
            .inflate(R.layout.order_for_someone_fragment_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only grantResults[0] is checked. A grant reopens the picker, and a denial passes the
        // first permission to PermissionDialogs.
        if (requestCode == 9) {
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Contact permission granted
                openContactPicker()
            } else if (permissions.isNotEmpty()) {

                PermissionDialogs.requestPermissionFromFragment(
                    PermissionChecker.PermissionRequest(permissions.first(), activity),
                    this,
                    requestCode,
                    true,
                    null
                )

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactId = arguments?.getString("contact_id")
        // A missing source falls back to the O2_CART name, and a missing res_id, or missing
        // arguments, gives 0.
        val source =
            arguments?.getString("source") ?: ObriRaActivity.Source.O2_CART.toString()
        val tabId = arguments?.getString("tab_id")
        val type = arguments?.getString("presentation_style")
        val additionalParams = arguments?.getString("postback_params")
        val resId = arguments?.getInt("res_id") ?: 0
        // With this fragment as owner, the same view model survives configuration changes, and the
        // factory's arguments apply only when it is first created.
        viewModel = ViewModelProvider(
            this,
            ObriRaViewModel.ObriRaViewModelFactory(
                contactId,
                source,
                tabId,
                resId,
                type,
                additionalParams
            )
        ).get(ObriRaViewModel::class.java)
        // The list can render contact rows, titles, buttons and separators; the contact and button
        // renderers receive this fragment as their callback.
        adapter = UniversalAdapter(
            listOf(
                ContactSectionAdapter(this),
                TitleRvRenderer(null),
                ZButtonAdapter(this),
                SeparatorDelegate()
            )
        )
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.adapter = adapter
        button_textview.setZTextDataDefault(
            ZTextData.create(
                id = 35,
                text = ResourceUtils.getString(R.string.proceed_with_selected_contact),
                colorResId = LibR.color.sushi_white,
                rightIcon = ResourceUtils.getString(R.string.icon_font_left_triangle_small)
            )
        )
        // The proceed button starts hidden, and tapping it calls proceed on the view model.
        buttonContainer.visibility = View.GONE
        buttonContainer.run {
            outlineProvider = ButtonOutlineProvider(this)
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                LibR.animator.scale_animator
            )
            setOnClickListener {
                viewModel?.proceed()
            }
        }
        toolbar_arrow_back?.setOnClickListener {
            activity?.onBackPressed()
        }
        closeButton?.setOnClickListener {
            // Close finishes the activity directly, without going through handleBackPressed and
            // without setting a result here.
            activity?.finish()
        }
        // Each observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is attached again if onViewCreated runs for a new view.
        viewModel?.contactItems?.observe(viewLifecycleOwner, SelectedContactsObserver(this))
        viewModel?.contactFormItems?.observe(
            viewLifecycleOwner,
            OrderSeparatorObserver<Any>(0, this)
        )
        viewModel?.addContactResult?.observe(
            viewLifecycleOwner,
            OrderSeparatorObserver<Any>(1, this)
        )
        viewModel?.selectedContactItem?.observe(
            viewLifecycleOwner,
            OrderSeparatorObserver<Any>(2, this)
        )
        viewModel?.contactSelectedState?.observe(
            viewLifecycleOwner,
            AdapterRefreshObserver(this)
        )
        viewModel?.getSelectedContactId()?.observe(
            viewLifecycleOwner,
            ObriRaResultObserver<Any>(1, this)
        )

        viewModel?.loadingState?.observe(viewLifecycleOwner, ShimmerObserver(this))
        viewModel?.overlayData?.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel?.headerData?.observe(viewLifecycleOwner, HeaderObserver(this))
        viewModel?.errorMessage?.observe(viewLifecycleOwner, ObriRaResultObserver<Any>(0, this))
        // Any mapContactResult event shows the generic error toast, whatever its Boolean value.
        viewModel?.mapContactResult?.observe(viewLifecycleOwner, EventObserver<Boolean> {
            Toast.makeText(
                activity,
                context?.getString(R.string.something_went_wrong_generic),
                Toast.LENGTH_SHORT
            ).show()
        })
        viewModel?.mapContactLiveData?.observe(viewLifecycleOwner, EventObserver<AlertData> {
            val intent = Intent()
            intent.putExtra("EXTRA_ALERT_DATA", it)
            // Returns the AlertData to the caller as an OK result under EXTRA_ALERT_DATA, then
            // closes the screen.
            activity?.setResult(RESULT_OK, intent)
            activity?.finish()
        })

        // Called after every observer is attached, so the state that proceed produces reaches the
        // list and header on the first load.
        viewModel?.proceed()
    }

    companion object {


    }
}
