package com.application.zomato.newRestaurant.adapters

import android.app.Activity
import android.widget.FrameLayout
import app.client.main.user.profile.viewholder.NitroOverlayViewHolder
import app.list.item.LegacyItem
import app.restaurant.menu.viewholder.FeedMerchantPromoViewHolder
import app.restaurant.menu.viewholder.FeedSpecialMenuViewHolder
import app.restaurant.viewholders.SnippetViewHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantPostAdapterTest {

    @Test
    fun eachPostRowGetsTheHolderOfItsData() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adapter = MerchantPostAdapter(object : LegacyItem {})

        // 123 promo (FeedMerchantPromoData), 124 special menu (FeedSpecialMenuData), 531 image text
        // (ImageTextItem), 1015 the empty overlay (FeedNitroOverlayData).
        assertTrue(adapter.createItemViewHolder(parent, 123) is FeedMerchantPromoViewHolder)
        assertTrue(adapter.createItemViewHolder(parent, 124) is FeedSpecialMenuViewHolder)
        assertTrue(adapter.createItemViewHolder(parent, 531) is SnippetViewHolder)
        assertTrue(adapter.createItemViewHolder(parent, 1015) is NitroOverlayViewHolder)
    }
}
