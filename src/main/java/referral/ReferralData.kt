/*
 * Mutable holder of referral share details, and every field starts as null.
 */
package referral

class ReferralData {

    var title: String? = null
    var message: String? = null
    var url: String? = null
    var amount: Double? = null
    var shareCode: String? = null

}
