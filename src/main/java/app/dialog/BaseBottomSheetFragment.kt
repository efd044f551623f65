package app.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common base of the app's bottom sheets.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment()
