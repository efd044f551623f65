/*
 * Screen where the user picks one of their lines before continuing. initViews binds the layout and
 * fills in localized greetings. It then builds the adapter from the view model's active lines,
 * with a LineSelectionListener that writes the tapped line back into that same view model, and
 * wires the Continue button. getViewModel is how the listener reaches the view model.
 */
package com.alsabex.selfcare.v2.numberSelection

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentNumberSelectionBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment2
import app.numberselection.NumberSelectionViewModel
import app.quilt.tiles.ViewClickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R

class NumberSelectionFragment : BaseFragment2() {
    companion object {
        /**
         * Row index the adapter draws as selected before the user taps anything.
         */
        const val INITIAL_POSITION = 0
    }

    override val layoutId: Int = R.layout.fragment_number_selection
    /**
     * Resolved by Koin and scoped to this fragment. The listener and the Continue handler
     * therefore act on the same instance.
     */
    private val lineViewModel: NumberSelectionViewModel by viewModel()
    /**
     * Both lateinit fields are set in initViews. Reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNumberSelectionBinding
    lateinit var multiLineAdapter: MultiLineAdapter
    override fun hasToolbar(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override val isFullScreen: Boolean
        get() = false

    override fun onRefresh() {

    }

    override fun <T> onEvent(event: T) {

    }


    override fun initViews(rootView: View) {
        binding = FragmentNumberSelectionBinding.bind(rootView)
        binding.run {
            tVHello.text = getString("login_hello")
            tvWelcome.text = getString("login_welcome")
            tvSelectNumber.text = getString("number_selection_title")
        }
        // Lines are read once here. onRefresh is empty, so the list shown does not change
        // afterwards.
        val list = lineViewModel.getActiveLines()
        multiLineAdapter = MultiLineAdapter(list, LineSelectionListener(this))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = multiLineAdapter
            // This tells RecyclerView that item changes never alter its own size, so
            // notifyDataSetChanged after each tap does not force the parent to lay out again.
            binding.recyclerView.setHasFixedSize(true)
        }
        binding.bContinue.setOnClickListener {
            // Continue reads no selection here; it relies on selectedLine already set in the view
            // model, which stays unset until a row is tapped, even though row 0 is drawn as
            // selected. The adapter then stores the line and opens home.
            lineViewModel.callUserStatus()
            ViewClickAdapter(this, 10).onClick(it)
        }
    }

    override fun getViewModel(): NumberSelectionViewModel {
        return lineViewModel
    }
}
