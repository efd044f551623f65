/*
 * Writes a line tapped in MultiLineAdapter into the fragment's view model as selectedLine.
 */
package com.alsabex.selfcare.v2.numberSelection

import com.alsabex.modules.login.api.model.user.TelcoInfo

class LineSelectionListener (private val fragment: NumberSelectionFragment)
    : MultiLineAdapter.OnLineSelectedListener {
    override fun onLineSelected(line: TelcoInfo) {
        fragment.getViewModel().selectedLine = line
    }
}
