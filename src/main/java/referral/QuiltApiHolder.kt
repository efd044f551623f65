/*
 * Wraps a single QuiltApi instance, exposed as a read-only property.
 */
package referral

import app.mapping.QuiltApi

class QuiltApiHolder(val quiltApi: QuiltApi) {
}
