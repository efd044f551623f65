package app.dialog

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Common base of the app's centered dialogs.
 */
abstract class CommonDialogFragment : AppCompatDialogFragment()
