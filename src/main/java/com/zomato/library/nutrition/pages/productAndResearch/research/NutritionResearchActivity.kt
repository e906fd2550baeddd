/*
 * Hosts the nutrition research screen. createIntent packs a page id and a parameter map into an
 * init model extra. onCreate reads that model back and attaches NutritionResearchFragment to the
 * fragment container layout. Without a usable extra the activity finishes itself.
 */
package com.zomato.library.nutrition.pages.productAndResearch.research

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.WindowUtils
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel

class NutritionResearchActivity : BaseActivity() {

    companion object {
        /**
         * The init model is stored under "KEY_EXTRA", the same key onCreate reads, so both places
         * must change together.
         */
        fun createIntent(
                activity: Activity,
                pageId: Int,
                params: Map<String, String>
        ): Intent {
            val intent = Intent(activity, NutritionResearchActivity::class.java)
            val extra = NutritionProductAndResearchInitModel(pageId, params)
            intent.putExtra("KEY_EXTRA", extra)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // The as? cast yields null when the extra is missing or has another type, which sends
        // control to finish() below.
        val initModel = intent.getSerializableExtra("KEY_EXTRA") as? NutritionProductAndResearchInitModel

        if (initModel != null) {
            val nutritionFragment = supportFragmentManager
                    .findFragmentByTag(NutritionResearchFragment.FRAGMENT_TAG)


            // After a configuration change the fragment manager restores the fragment under its
            // tag, so this check keeps a second copy from being added.
            if (nutritionFragment !is NutritionResearchFragment) {
                supportFragmentManager.beginTransaction()
                        .add(
                                R.id.fragment_container,
                                NutritionResearchFragment.getInstance(initModel),
                                NutritionResearchFragment.FRAGMENT_TAG
                        )
                        .commit()
            }
        } else {
            finish()
        }

        // These status bar calls run in both branches, including right after finish().
        WindowUtils.setTransparentStatusBar(this)
        WindowUtils.setStatusBarColor(this, R.color.color_transparent)
    }
}
