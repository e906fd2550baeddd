package com.library.tonguestun.faworderingsdk.fawpromo.view

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Kind of message a promo screen shows in a toast; an error stays on screen longer.
 */
enum class ToastType(val duration: Int) {
    ERROR(Toast.LENGTH_LONG)
}

/**
 * Shows the message in a toast of the given kind; nothing is shown once the fragment is detached.
 */
fun Fragment.showToast(message: String, type: ToastType) {
    val context = context ?: return
    Toast.makeText(context, message, type.duration).show()
}
