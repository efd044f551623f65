/*
 * A named list type, so Gson can read a JSON array of roaming countries.
 */
package com.alsabex.api.model.account

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class RoamingCountryListDTO : ArrayList<RoamingCountryItem>()
