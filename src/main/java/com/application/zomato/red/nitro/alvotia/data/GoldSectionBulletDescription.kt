/*
 * Bullet text item where every ItemBulletTextData argument except the text is fixed.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.application.zomato.newRestaurant.models.merchantPost.ItemBulletTextData

class GoldSectionBulletDescription(text: CharSequence) : ItemBulletTextData(text, 13, 1, 0, 0, 0)
