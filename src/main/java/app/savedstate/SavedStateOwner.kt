/*
 * A lifecycle owner that also exposes a savedStateRegistry of type b_2.
 */
package app.savedstate

import androidx.lifecycle.LifecycleOwner
import app.savedstate.b_2

public interface SavedStateOwner : LifecycleOwner {
  public val savedStateRegistry: b_2
}
