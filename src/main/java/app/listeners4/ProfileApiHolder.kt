/*
 * Holds one ProfileV4Api instance, exposed read-only as profileV4Api.
 */
package app.listeners4

import app.api.ProfileV4Api

class ProfileApiHolder(val profileV4Api: ProfileV4Api)
