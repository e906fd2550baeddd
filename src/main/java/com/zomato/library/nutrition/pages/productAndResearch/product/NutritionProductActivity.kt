/*
 * Carries an id and string params through Intent extras and fragment arguments.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import app.ui.WindowUtils
import app.ui.base.BaseActivity

class NutritionProductActivity : BaseActivity(), NutritionCustomisationSheet.ItemSelectionListener {

    companion object {
        fun createIntent(activity: Activity, id: Int, params: Map<String, String>): Intent {
            val i = Intent(activity, NutritionProductActivity::class.java)
            i.putExtra("KEY_EXTRA", NutritionProductAndResearchInitModel(id, params))
            return i
        }
    }

    /**
     * If no fragment of that type is attached under the tag, the safe cast gives null and the
     * selection is dropped.
     */
    override fun onMenuItemSelected(menuItem: NutritionMenuItem) {
        val fragment =
            supportFragmentManager.findFragmentByTag("NutritionProductFragment") as? NutritionProductFragment
        fragment?.refreshForVariant(menuItem.variantId, menuItem.postbackData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val extra = intent.getSerializableExtra("KEY_EXTRA") as? NutritionProductAndResearchInitModel
        // A missing extra, or one of another type, ends the activity at once.
        if (extra == null)
            finish()
        else {
            // Recreation restores the existing fragment, so adding only when none is found avoids
            // stacking duplicates.
            if (supportFragmentManager.findFragmentByTag("NutritionProductFragment") !is NutritionProductFragment) {
                // The fragment reads its init model from the "extra" argument
                val fragment = NutritionProductFragment()
                fragment.arguments = Bundle().apply { putSerializable("extra", extra) }
                with(supportFragmentManager.beginTransaction()) {
                    add(R.id.fragment_container, fragment, "NutritionProductFragment")
                    commit()
                }
            }
        }
        // Runs on the finish path too, since it sits outside the null check.
        WindowUtils.clearLightStatusBar(this)
        WindowUtils.setStatusBarColor(this, R.color.sushi_black)
    }
}
