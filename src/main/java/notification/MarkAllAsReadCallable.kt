/*
 * As a Callable it can be handed to an executor or a reactive source; each call runs the update
 * once.
 */
package notification

import com.alsabex.selfcare.v2.notif.data.NotificationRepository2
import java.util.concurrent.Callable

/**
 * Marks every stored notification read; returns the number of rows changed.
 */
class MarkAllAsReadCallable(private val repository: NotificationRepository2) : Callable<Int> {
    override fun call(): Int = repository.db.dao.markAllAsRead()
}
