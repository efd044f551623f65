/*
 * Gives activities injected services, up navigation, an app update dialog and main-thread tasks
 * that are held back across a stop. postTaskDelayed posts a wrapper runnable and records it until
 * it runs. clearPendingTasks, called from onSaveInstanceState and onStop, removes every recorded
 * runnable from the handler and moves its task into pendingTasks. onStart then posts each of those
 * again with no delay, so a task queued before a stop runs after the next start.
 */
package com.alsabex.selfcare.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import device.AppSettingPref
import app.help.CompositeCallback
import app.listeners3.OutstandingBillFilter
import logging.Logger2
import org.koin.android.ext.android.inject
import app.remoteconfig.AppUpdateConfig
import app.remoteconfig.RemoteConfigProxy
import session.SessionStore
import app.handler.Analytics2

/**
 * That class is for utility methods for all Activities and posting delayed tasks on the main thread
 */
@Instrumented
abstract class BaseFragmentActivity : AppCompatActivity(), TraceFieldInterface {
    protected val sessionStore : SessionStore by inject()
    protected val analytics : Analytics2 by inject()
    /**
     * Built on first read through RemoteConfigProxy for AppUpdateConfig, then reused.
     */
    val remoteConfig : AppUpdateConfig by lazy { RemoteConfigProxy.create(AppUpdateConfig :: class.java) }
    private val handler: Handler = Handler(Looper.getMainLooper())
    protected val mainHandler: Handler get() = handler
    /**
     * Tasks waiting for the next onStart. onStart copies and empties the list before reposting, so
     * each task is posted once.
     */
    var pendingTasks:MutableList<() -> Unit> = mutableListOf()
    /**
     * Maps each posted wrapper to its task, so clearPendingTasks can remove the callback and still
     * keep the task.
     */
    private val postedRunnables: MutableMap<Runnable, () -> Unit> = mutableMapOf()


    protected fun clearPendingTasks(){
        // Each posted task is removed from the main-thread handler and kept in pendingTasks, so
        // no queued task runs while the activity is stopped; onStart posts them again.
        postedRunnables.keys.forEach {
            handler.removeCallbacks(it)
        } ; pendingTasks.addAll(postedRunnables.values) ; postedRunnables.clear()
    }

    /**
     * Must be assigned before checkAppUpdate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appSettingPref : AppSettingPref


    /**
     * Becomes false once finish has been called or the activity is destroyed.
     */
    fun isAlive() = !isFinishing && !this.isDestroyed


    /**
     * Nothing is posted once the activity is finishing or destroyed, and each task is kept until
     * it runs so it can be taken off the handler later.
     */
    protected fun postTaskDelayed(delayMilliSec: Long,task: () -> Unit){
        if(!isAlive()) return
        // The wrapper removes itself from postedRunnables before running the task, so
        // clearPendingTasks never saves a task that has already run.
        val runnable = object : Runnable { override fun run() { postedRunnables.remove(this) ; task() } }
        postedRunnables[runnable] = task
        handler.postDelayed(runnable,delayMilliSec)
    }

   override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        Logger2.forTag("BaseFragmentActivity").debug("onCreate: ${javaClass.simpleName}")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == android.R.id.home){
            // When a parent intent exists, the activity navigates up to it and the event counts as
            // handled. Otherwise AppCompatActivity handles the item.
            val upIntent = NavUtils.getParentActivityIntent(this)
            if(upIntent != null) {
               val parentIntent =  NavUtils.getParentActivityIntent(this)
                if (parentIntent != null) {
                    NavUtils.navigateUpTo(this, parentIntent)
                } else throw IllegalArgumentException("Activity ${javaClass.simpleName}" +
                        " does not have a parent activity name specified." +
                        " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data> " +
                        " element in your manifest?)")
                true
            }else{
                super.onOptionsItemSelected(item)
            }

        }else{
            super.onOptionsItemSelected(item)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Tasks are taken off the handler before state is saved, so none runs until onStart posts
        // them again.
        clearPendingTasks()
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        ApplicationStateMonitor.getInstance().activityStopped()
        clearPendingTasks()
        super.onStop()
    }

    protected val forceUpdateType = 1

    protected fun checkAppUpdate(){
       if(remoteConfig.isAppUpdateEnabled){
           // The dialog appears only when the remote version is greater than the saved version
           // code. For example, remote 42 against saved 41 shows it, while equal versions show
           // nothing. appUpdateInfo must be non-null here.
           val isNewUpdate = remoteConfig.appUpdateInfo!!.version > appSettingPref.savedVersionCode
           if(isNewUpdate){
               val dialog = CommonDialog.make {
                   title = getString("force_update_title")
                   message = getString("force_update_msg")
                   with(remoteConfig) {
                       // A forced update (priority 1) shows only the upgrade button, and any
                       // other priority also offers a skip button.
                       if (appUpdateInfo!!.priority == forceUpdateType) {
                           positiveText = getString("upgrade_now")
                       } else {
                           positiveText = getString("upgrade_now")
                           negativeText = getString("skip_this_upgrade")
                       }
                   }
               }
               // The dialog cannot be cancelled, so the user must press a button. Positive goes to
               // CompositeCallback and negative to OutstandingBillFilter.
               dialog.positiveCallback = CompositeCallback(this, 0)
               dialog.negativeCallback = OutstandingBillFilter(this)
               dialog.isCancelable = false
               dialog.show(supportFragmentManager, CommonDialog.TAG)
           }
       }
    }



    override fun _nr_setTrace(p0: Trace?) {}

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted();
        // Tasks taken off the handler at stop are posted again.
        pendingTasks.toList().also { pendingTasks.clear() }.forEach { postTaskDelayed(0L, it) }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
