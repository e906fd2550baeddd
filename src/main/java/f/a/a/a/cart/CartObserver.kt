package f.a.a.a.cart

interface CartObserver {
    /** Stores the pair, replacing an earlier location stored for the same ssid. */
    suspend fun addSSIDZomatoLocationPair(ssidLocationEntity: SsidLocationEntity)

    /** The pair stored for this ssid, or null when none is stored. */
    suspend fun getZomatoLocationFromSSID(ssid: String?): SsidLocationEntity?
}
