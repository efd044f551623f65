/*
 * Shows notifications in a RecyclerView and reports when they are shown and tapped. submitList
 * records a reference time and hands the list to an AsyncListDiffer. The differ diffs the list in
 * the background using diffCallback and pushes the changes to this adapter. onBindViewHolder reads
 * the differ's current list to fill the title, a relative date label, the text and an unread dot,
 * and it reports unread rows through onItemDisplayed. Each view holder keeps its bound
 * notification, so a click sends BOOST_ADDED items to onItemClick and all other items to
 * onItemAction.
 */
package app.notifications

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.model.notification.NotificationModel2
import com.alsabex.selfcare.data.model.notification.NotificationModel2.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import pk.com.onic.R

class NotificationAdapter(
    val onItemClick: (NotificationModel2, Int) -> Unit,
    val onItemDisplayed: (NotificationModel2, Int) -> Unit,
    val onItemAction: (NotificationModel2, Int) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    companion object {

        val diffCallback = object :
            DiffUtil.ItemCallback<NotificationModel2>() {

            override fun areItemsTheSame(
                oldItem: NotificationModel2,
                newItem: NotificationModel2
            ): Boolean {
                // Row identity is the id alone, so a notification whose fields change but whose id
                // stays the same is treated as an update in place, not a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NotificationModel2,
                newItem: NotificationModel2
            ): Boolean {
                // This relies on NotificationModel2's equals: whatever equals compares decides
                // whether a kept row is rebound.
                return oldItem == newItem
            }
        }
    }

    /**
     * The diff runs off the main thread, and the update callback applies the result to this
     * adapter. A submitted list should not be changed afterwards, because the differ keeps it as
     * currentList.
     */
    var differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback).build()
    )

    // Notifications dated less than a minute before this time are shown as "now"
    var referenceTime: Long = 0L

    /** Shows these notifications, timed against the moment they arrived. */
    fun submitList(notifications: List<NotificationModel2>) {
        // This is set before submitting. Binding happens only after the async diff is dispatched,
        // so those binds already see the new time.
        referenceTime = System.currentTimeMillis()
        differ.submitList(notifications)
    }

    override fun getItemCount(): Int {
        // currentList changes only when a diff result is dispatched, so the count can lag briefly
        // behind a fresh submitList call.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = differ.currentList[position]
        holder.notification = notification
        holder.titleView.text = notification.title
        // The let block takes the adapter as its receiver without using it; its result, the value
        // of the when, becomes the label text.
        holder.dateView.text = let {
            val date = notification.date
            val context = holder.itemView.context
            val time = date.toEpochMilli()
            when {
                // Anything after referenceTime minus 60000 ms counts as "now", including future
                // dates.
                time > referenceTime - 60000 -> getString("notification_time_now")
                DateUtils.isToday(time) -> {
                    // The hours and minutes are measured against the current instant, not
                    // referenceTime. Duration truncates them: at 10:05, a 08:30 notification gives
                    // 1h35m and shows 1 hour, and a 09:50 one gives 0 hours and shows 15 minutes.
                    val duration = java.time.Duration.between(
                        date,
                        java.time.Instant.now()
                    )
                    val hours = duration.toHours().toInt()
                    if (hours > 0) {
                        context.resources.getQuantityString(
                            R.plurals.time_hours,
                            hours,
                            hours
                        )
                    } else {
                        val minutes = duration.toMinutes().toInt()
                        context.resources.getQuantityString(
                            R.plurals.time_minutes, minutes, minutes
                        )
                    }
                }
                else -> {
                    val now = Calendar.getInstance()
                    val currentDate = Date()
                    now.time = currentDate
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = time

                    when {
                        // This compares day-of-year within the same calendar year. For example, if
                        // now is day 100, a date on day 99 shows "yesterday".
                        now.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 1 &&
                                now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) -> getString("yesterday")
                        else -> try {
                            val date = Date(time)
                            val timezone = TimeZone.getDefault()
                            // The pattern is formatted with the default locale and timezone,
                            // giving labels such as "05 Mar". A formatting exception is logged and
                            // leaves an empty label.
                            SimpleDateFormat("dd MMM").also {
                                it.timeZone = timezone
                            }.format(date)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                    }
                }
            }
        }

        holder.descriptionView.text = notification.text

        holder.statusIcon.visibility = if (notification.read) {
            View.GONE
        } else {
            View.VISIBLE
        }

        if (!notification.read) {
            // This fires on every bind of an unread row, including rebinds after scrolling, so the
            // callback must tolerate repeated calls for the same item.
            onItemDisplayed(notification, holder.adapterPosition)
        }

        when (notification.type) {
            null -> {

            }
            Type.BONUS_DATA -> {

            }
            Type.DATA_WARNING -> {

            }
            Type.BOOST_ADDED -> {

            }
            Type.PLAN_DATA_CHANGED -> {

            }
            Type.PLAN_SMS_CHANGED -> {

            }
            Type.PLAN_CALLS_CHANGED -> {

            }
            Type.PLUS_ADDED -> {

            }
            Type.PLUS_REMOVED -> {

            }
            Type.AUTO_PAYMENT -> {

            }
            Type.ROAM_WARNING -> {
            }
            Type.CAP_ROAMING_DATA -> {

            }
            Type.PERSONAL_INFO_UPDATED -> {

            }
            Type.INVALID -> {
            }
            Type.SPHERE_TOPUP -> {

            }
            Type.TEXT -> {

            }
            Type.PLUS_FREE_ADDED -> {

            }
            Type.PLUS_FREE_EXPIRE -> {

            }
            Type.PROMOTION -> {

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item_layout, parent, false)
        return NotificationViewHolder(view)
    }

    /**
     * It is inner so the click listener can reach the adapter's callbacks.
     */
    inner class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView = itemView.findViewById(R.id.notification_title)
        val dateView: TextView = itemView.findViewById(R.id.notification_date)
        val descriptionView: TextView = itemView.findViewById(R.id.notification_description)
        val statusIcon: ImageView = itemView.findViewById(R.id.notification_status)
        /**
         * This is set in onBindViewHolder and replaced whenever the holder is reused for another
         * row.
         */
        var notification: NotificationModel2? = null

        init {
            view.setOnClickListener {
                // Does nothing before the first bind, while notification is still null. A boost
                // notification offers the boost; any other opens its image or link.
                notification?.let {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // place in the list.
                    if (it.type == Type.BOOST_ADDED) onItemClick(it, adapterPosition) else onItemAction(it, adapterPosition)
                }
            }
        }

    }
}
