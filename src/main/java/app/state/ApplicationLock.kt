/*
 * Holds the Application together with one shared reentrant read-write lock for callers to
 * coordinate on.
 */
package app.state

import android.app.Application
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class ApplicationLock(context: Application) {

    val application = context

    val lock: ReadWriteLock = ReentrantReadWriteLock()

}
