package app.referral.api

import app.network.Callback

/**
 * Fetches a user's refer-friends page data; the callback receives the ReferFriendsResponse.
 */
interface ReferralFetcher {
    fun fetchReferral(userId: String, callback: Callback<Any?>)
}
