package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Common base of the app's dialogs that show one layout: the subclass names the layout and the
 * window size, and may adjust the window once it is shown.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** Window height; some dialogs name it [getHeight]. */
    open fun getDialogHeight(): Int = getHeight()

    open fun getDialogWidth(): Int = getWidth()

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun configureWindow(window: Window) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(getDialogWidth(), getDialogHeight())
            configureWindow(it)
        }
    }
}
