package app.support2

import android.app.Activity
import com.bumptech.glide.manager.FrameWaiter

/**
 * A [FrameWaiter] that does nothing when an activity registers.
 */
open class EmptyLifecycleListener : FrameWaiter {

    /**
     * Empty body, so registering an activity has no effect unless a subclass overrides it.
     */
    override fun registerSelf(activity: Activity) {}
}
