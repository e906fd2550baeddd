/*
 * A separator whose own override always turns indentation off, while isSideIdented uses super to
 * reach the parent's answer.
 */
package com.zomato.restaurantkit.newRestaurant.models

open class SeperatorRvData(dataType: Int, isSideIdented : Boolean) : SeperatorData(dataType,isSideIdented){
    fun isSideIdented(): Boolean {
        return super.isLeftRightIndented();
    }

    override fun isLeftRightIndented(): Boolean {
        return false;
    }
}
