/*
 * Binds the settings list to a RecyclerView and renders view-model item events into it.
 * attachAdapter installs the one SettingsAdapter this strategy creates, and refreshData hands
 * pull-to-refresh to the view model. render sends each ShowItems payload through
 * AdapterTransformer, then stops the refresh spinner and replays a rise-up layout animation. Each
 * render subscription goes into the caller's CompositeDisposable, so disposing that container
 * cancels renders still in flight.
 */
package com.alsabex.selfcare.v2.settings.strategy

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel.UiEvent
import com.alsabex.selfcare.v2.widgets.AdapterTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import pk.com.onic.R
import roaming.ui.SettingsAdapter
import settings.SettingsStrategy
import app.ui.RecyclerViewUtils

internal class LegacyRenderStrategy(
    private val viewModel: SettingsViewModel,
    private val disposable: CompositeDisposable
) : SettingsStrategy<UiEvent> {

    /**
     * Built once per strategy, so repeated attachAdapter calls reuse the same adapter and its
     * items.
     */
    private val adapter = SettingsAdapter(viewModel)

    override fun attachAdapter(view: RecyclerView) {
        // The adapter and divider are set only when no SettingsAdapter is attached yet, so
        // repeated attaches don't stack dividers.
        if (view.adapter !is SettingsAdapter) {
            view.adapter = adapter
            RecyclerViewUtils.clearItemDecorations(view)
            view.addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
        }
    }


    override fun refreshData() = viewModel.onRefreshData()


    override fun render(event: UiEvent, view: RecyclerView, layout: SwipeRefreshLayout) {
        // Only ShowItems is handled; any other UiEvent subtype makes this cast throw
        // ClassCastException.
        val e = (event as UiEvent.ShowItems)
        disposable.add(Observable.just(e.items)
            .compose(AdapterTransformer(adapter))
            .subscribe {
                // Runs only once the transformer emits, so the spinner stays visible until the
                // adapter has the new items.
                layout.isRefreshing = false
                view.layoutAnimation = AnimationUtils.loadLayoutAnimation(view.context, R.anim.layout_animation_rise_up)
                view.scheduleLayoutAnimation()
            })
    }
}
