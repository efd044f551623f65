/*
 * Runs a push through the app as a device would. The scheduler shadow runs job work at once on a
 * freshly created service, so work enqueued during delivery is handled before delivery returns.
 * The before step reattaches the process lifecycle to the current app, so the app can tell whether
 * it is in front. One test delivers with no screen open and expects a system notification. The
 * other signs in first and expects the in-app dialog, whose button opens the inbox.
 */
package com.alsabex.selfcare.data.service

import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.lifecycle.ProcessLifecycleOwner
import app.notification.foreground.ForegroundNotificationDialog
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.notification.InboxDriver
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import stubserver.Inbox

/**
 * The platform's job scheduler as a device runs it: work enqueued for a job service is handed to that service.
 * (Robolectric's own scheduler keeps the job but drops its work.)
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkRunningJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        // The service class named in the job is created through Robolectric so that its onCreate
        // runs; only create() is called.
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobIntentService>).create().get()
        // onHandleWork is protected, so it is invoked reflectively with the work item's intent,
        // synchronously on the calling thread.
        JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work.intent)
        return JobScheduler.RESULT_SUCCESS
    }
}

/** N2, N3: a push from the server reaches the app's messaging service: a system notification, or a dialog in front. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, shadows = [WorkRunningJobScheduler::class])
class PushTest {

    /**
     * The process lifecycle follows this test's app, as the library's start-up initializer sets it up when an app
     * starts (its owner is JVM-wide, and Robolectric starts a new app for each test).
     */
    @Before
    fun processLifecycleFollowsThisApp() {
        val owner = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The counters and sent flags are reset to the state of a process with no started
        // activity. The next started activity then moves the lifecycle forward again.
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
        // Attaching to the current application registers its activity callbacks, so this app's
        // activities drive the lifecycle.
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java)
            .invoke(owner, RuntimeEnvironment.getApplication())
    }

    /** The messaging platform delivers the server's push to the app's messaging service. */
    private fun deliver(data: Map<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_RECEIVE)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        // The service is built with the receive action and the push data as extras, then created
        // and started, handing over the data as a delivered message.
        Robolectric.buildService(FcmListenerService::class.java, intent).create().startCommand(0, 1)
        // waitFor { true } returns at once but idles the main looper once, running what the
        // delivery posted.
        waitFor { true }
    }

    @Test
    fun pushWithTheAppClosedPostsASystemNotification() {
        deliver(Inbox.of(TestAmApplication.server).notify("u-1002", "Bill ready", "Your bill is ready.", null))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves that exactly one notification was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Bill ready", posted.extras.getString("android.title"))
        assertEquals("Your bill is ready.", posted.extras.getCharSequence("android.bigText").toString())
    }

    @Test
    fun pushInFrontShowsTheDialogWhichOpensTheInbox() {
        val main = mainScreen("3001234567")
        deliver(Inbox.of(TestAmApplication.server).notify("u-1001", "Bonus data", "You got 1 GB of bonus data.", null))

        // With the main screen in front, the push shows a dialog fragment instead, polled until
        // its view exists.
        val dialog = waitFor { find(main, ForegroundNotificationDialog::class.java) }!!
        assertEquals("Bonus data", dialog.titleView.text.toString())
        assertEquals("You got 1 GB of bonus data.", dialog.messageView.text.toString())
        dialog.positiveButton.performClick()

        // The inbox list must now contain a row titled with the push's title whose texts include
        // its message.
        assertTrue(InboxDriver.rowTexts(InboxDriver.list(main), "Bonus data").contains("You got 1 GB of bonus data."))
    }
}
