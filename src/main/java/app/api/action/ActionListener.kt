/*
 * Declares one callback that takes a nullable Action and an optional Bundle defaulting to null.
 */
package app.api.action

import android.os.Bundle
import com.alsabex.api.model.common.Action

interface ActionListener {
    fun dispatch(action: Action?, bundle: Bundle? = null);
}
