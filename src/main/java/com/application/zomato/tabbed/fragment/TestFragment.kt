/*
 * Fragment that only inflates the fragment_test layout and adds no behaviour of its own, including
 * on view teardown.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R

class TestFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_test,container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
