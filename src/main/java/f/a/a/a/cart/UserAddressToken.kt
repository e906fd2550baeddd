package f.a.a.a.cart

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.UserAddress

/**
 * A [TypeToken] for [UserAddress]
 */
internal class UserAddressToken : TypeToken<UserAddress?>()
