/*
 * Shows a fixed troubleshooting screen: five localized tips in a vertical list with dividers,
 * drawn by `SearchResultAdapter`. `onAttach` stores the host as `listener` when the host
 * implements `FragmentFactory`, and otherwise stores null. The send-report text gets a click
 * listener but starts hidden. Both the screen name and the link label use the class's simple name.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentFactory
import app.onboarding.FragmentClickListener
import app.support.ui.SearchResultAdapter
import com.alsabex.localization.getString
import pk.com.onic.R

class TroubleshootingGuideFragment : BaseFragment() {
  @JvmField var listener: FragmentFactory? = null
  private lateinit var sendReportText: TextView
  private lateinit var networkHelpList: RecyclerView

  override fun getLinkUrl() = TAG3
  override fun getScreenName() = TAG3
  override fun getToolbarTitle() = getString("troubleshooting_guide")

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast leaves `listener` null instead of throwing when the host does not implement
    // `FragmentFactory`.
    listener = context as? FragmentFactory
  }

  override fun onCreateView(inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // The inflater is built from the container's context instead of using the `inflater`
    // parameter, so a null container gives this call no context.
    return LayoutInflater.from(container?.context).inflate(
        R.layout.cc_fragment_offline_network_help_view, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    sendReportText = view.findViewById(R.id.tvSendReport)
    networkHelpList = view.findViewById(R.id.rvNetworkHelp)

    // The order of `add` calls is the order the tips appear. Each key is used exactly as written.
    val points = arrayListOf<CharSequence>().apply {
      add(getString("report_data_fragment_basic_troubleshooting_option12"))
      add(getString("report_data_fragment_basic_troubleshooting_option2"))
      add(getString("report_data_fragment_basic_troubleshooting_option3"))
      add(getString("report_data_fragment_basic_troubleshooting_option4"))
      add(getString("report_data_fragment_basic_troubleshooting_option5"))
    }

    val adapter = SearchResultAdapter(points)
    networkHelpList.adapter = adapter
    networkHelpList.addItemDecoration(
        DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    networkHelpList.layoutManager = LinearLayoutManager(
        context,
        LinearLayoutManager.VERTICAL,
        false)
    // The report text is hidden, so the listener set on the next line only fires if other code
    // makes the text visible.
    sendReportText.visibility = View.GONE
    sendReportText.setOnClickListener(FragmentClickListener(this, 4))
  }

  companion object {
    /**
     * The type is declared nullable, but the value is always the simple class name, which both
     * `getLinkUrl` and `getScreenName` return.
     */
    val TAG3: String? = TroubleshootingGuideFragment::class.java.simpleName
  }
}
