/*
 * The redeem page's list reply, with the same shape as EditionGenericListResponse.
 */
package com.zomato.library.edition.redeem

import com.zomato.library.edition.misc.models.EditionGenericListResponse

class EditionRedeemResponse : EditionGenericListResponse()
