package edition

/**
 * The edition screens' request settings: requestParams is the endpoint the redeem page is fetched
 * from, relative to the API base url.
 */
object EditionKit {
    const val requestParams = "edition/redeem/page"
}
