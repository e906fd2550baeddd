/*
 * LiveData observer that draws each emitted value into the bound layout's QR image view.
 */
package com.library.tonguestun.faworderingsdk.qrcode.activity

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import app.orderrating.ui.GenerateQrFragmentBinding as GenerateQrBinding

class BitmapObserver<T> (private val binding: GenerateQrBinding?): Observer<T> {
    override fun onChanged(t: T) {
        if (t != null && binding?.imageView != null) {
            // The cast is unchecked, so any value that is not a Bitmap throws ClassCastException
            // here.
            val bitmap = t as Bitmap
            binding.imageView.setImageBitmap(bitmap)
        }

    }
}
