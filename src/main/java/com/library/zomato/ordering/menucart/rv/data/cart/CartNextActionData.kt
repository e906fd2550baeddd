/*
 * Pairs the kind of step to take next with an optional Bundle of arguments, which may be null.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import android.os.Bundle

class CartNextActionData(val nextActionType: NextActionType, val bundle: Bundle?)
