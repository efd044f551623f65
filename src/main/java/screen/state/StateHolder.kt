/*
 * Holds a Matcher2 factory, a ValueSource codec, providers of a Bundle and a ParameterList, a k0_2
 * store owner and a SavedStateOwner dispatcher, with no behavior of its own.
 */
package screen.state

import android.os.Bundle
import androidx.lifecycle.k0_2
import app.func.Matcher2
import app.parameters.ParameterList
import app.savedstate.SavedStateOwner
import app.value.ValueSource
import functions.Callback0

class StateHolder<T>(
    val factory: Matcher2<T>,
    val codec: ValueSource,
    val savedBundleProvider: Callback0<Bundle>,
    val stateProvider: Callback0<ParameterList>,
    val storeOwner: k0_2,
    val dispatcher: SavedStateOwner
)
