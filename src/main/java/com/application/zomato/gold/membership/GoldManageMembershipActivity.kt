/*
 * Shows a membership screen as a single vertical list, built from a notes model passed in the
 * launch intent. The adapter gets five renderers, for text, text-with-icon, separator, header and
 * bullet rows, and is then filled with items chosen by the model's pageType. Type 1 gets a fixed
 * set of label and value rows. Any other type, or a missing model, gets a header with the page
 * title followed by one bullet per string. The activity passes itself to HeaderRenderer, and it
 * closes through onBackPressed when the header interaction fires.
 */
package com.application.zomato.gold.membership

import android.os.Bundle
import com.application.zomato.R
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.SimpleTextData
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.HeaderRVData
import gold.membership.ui.BulletPointRenderer
import gold.membership.ui.SpacingItemDecoration
import app.common.utils.text.format.helper.ListUtils
import app.ui.base.TrackedActivity
import app.items.SeparatorDelegate
import app.ui.rv.snippets.HeaderRenderer
import app.ui.rv.snippets.SimpleTextDelegate
import app.ui.rv.snippets.SimpleTextIconAdapter
import app.ui.text.item.HeaderInteraction
import app.utils.ResourceHelper

class GoldManageMembershipActivity : TrackedActivity(), HeaderInteraction {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_membership)
        val membershipRV = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.membershipRV)
        membershipRV.layoutManager = LinearLayoutManager(this)

        // Read with the INIT_MODEL key; this is null when the intent has no such extra.
        val model = intent?.extras?.getParcelable<GoldNotesData>(GoldNotesData.INIT_MODEL)
        val list = listOf(
            SimpleTextDelegate(),
            SimpleTextIconAdapter(),
            SeparatorDelegate(),
            HeaderRenderer(this),
            BulletPointRenderer()
        )
        val universalAdapter = UniversalAdapter(list)

        // The safe call sends a null model to the else branch, the same as any pageType other than
        // 1.
        if (model?.pageType == 1) {
            // One separator instance is reused for every divider below, so this zero side padding
            // applies to all of them.
            val sepItemData = SeparatorItemData()
            sepItemData.sidePadding = 0
            val items = listOf<UniversalRvData>(HeaderRVData(TextData("Manage membership")),
                SimpleTextData(TextData("Current Plan"), TextData("Unlimited annual membership")),
                sepItemData,
                SimpleTextData(TextData("Membership ID"), TextData("928374")),
                sepItemData,
                SimpleTextData(TextData("Started on"), TextData("13 Aug 2018")),
                sepItemData,
                SimpleTextData(TextData("Valid up to"), TextData("09 Feb 2019")),
                sepItemData,
                SimpleTextIconData(TextData("Transaction History"), IconData(getString(R.string.icon_font_chevron_right))),
                sepItemData,
                SimpleTextIconData(TextData("Cancel auto-renewal"), IconData(getString(R.string.icon_font_chevron_right))),
                sepItemData)
            universalAdapter.replaceItems(items)
        } else {
            val items = mutableListOf<UniversalRvData>()
            // safeString guards the title because the model may be null here.
            items.add(HeaderRVData(TextData(ListUtils.safeString(model?.pageTitle))))
            // A null model or null list adds no bullets, which leaves only the header.
            model?.stringList?.forEach { items.add(BulletPointData(TextData(it))) }
            universalAdapter.replaceItems(items)
        }

        membershipRV.addItemDecoration(SpacingItemDecoration(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)))

        membershipRV.adapter = universalAdapter
    }

    override fun onInteractionClicked() {
        onBackPressed()
    }
}
