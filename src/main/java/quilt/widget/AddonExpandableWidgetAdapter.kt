/*
 * Binds a StubSectionB into an expandable add-on card: the first section goes to a peek list, the
 * rest go to a full list, and the header's components fill a horizontal expander row. onBind
 * builds three fresh quiltAdapter instances from actionHandler. Only the expander's adapter also
 * receives an AddonExpandableWidgetAdapterListener, which holds this delegate, the peek list
 * reference, the peek adapter and both recyclers. The expander row is filled only when there is
 * more to show than the peek list holds. inflateBinding builds the view binding by hand, for the
 * layout named by getLayoutId.
 */
package quilt.widget

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import addon.sections.StubSectionB
import app.binding.QuiltWgtAddonExpandableBinding
import app.cards.TypedResponse
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.adapter.wadapters.AddonExpandableListener as AddonExpandableWidgetAdapterListener
import com.alsabex.quilt.instrumentation.QuiltLegacyInstrumentationImpl
import com.alsabex.quilt.repo.model.components.AddonSection
import events.EventListener
import kotlin.jvm.internal.Ref
import pk.com.onic.R
import androidx.viewbinding.ViewBinding
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class AddonExpandableWidgetAdapter(
    val actionHandler: QuiltViewModel2
) :
    ViewBindingDelegateAdapter() {

    val instrumentation: EventListener = QuiltLegacyInstrumentationImpl()

    override fun matchesItem(item: Any) = item is StubSectionB

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        // The holder must be a BindingHolder whose binding was made by inflateBinding below;
        // otherwise these casts throw.
        val binding = (holder as BaseViewHolder.BindingHolder<*>).binding as QuiltWgtAddonExpandableBinding
        val section = item as StubSectionB
        val fullRecycler = binding.fullRecycler
        val peekRecycler = binding.peekRecycler
        // This single mutable reference is shared with the listener, so the listener and this bind
        // hold the same container for the peek list.
        val peekItems = Ref.ObjectRef<List<TypedResponse>>()
        // New adapters are built on every bind, so they replace whatever a recycled view had
        // before.
        val topAdapter = MultiTypeAdapter.quiltAdapter(actionHandler)
        val bottomAdapter = MultiTypeAdapter.quiltAdapter(actionHandler)
        val data = section.components ?: listOf()
        with(peekRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = topAdapter
            isNestedScrollingEnabled = false
        }
        // Only the first section is shown while collapsed
        val firstItem = if (data.isEmpty()) emptyList() else listOf(data[0])
        peekItems.element = firstItem
        topAdapter.updateData(firstItem)
        with(fullRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = bottomAdapter
            isNestedScrollingEnabled = false
        }
        // Everything after the first section goes to fullRecycler. For example, three sections
        // give peek [s0] and full [s1, s2], while one section leaves full empty.
        bottomAdapter.updateData(if (data.size < 2) emptyList() else data.subList(1, data.size))
        val listener = AddonExpandableWidgetAdapterListener(
            this,
            peekItems,
            topAdapter,
            fullRecycler,
            peekRecycler
        )
        // A missing header or title sets the text to null, which a TextView shows as empty.
        val localizedTitle = section.header?.title?.let { it.localize() }
        binding.title.text = localizedTitle
        var components = section.header?.components
        val sections = section.components ?: listOf()
        // The first section must be an AddonSection, or the cast throws. For example, 2 sections
        // give true; 1 section with 3 items gives true; 1 section with 2 items gives false; no
        // sections give false.
        val showSectionExpander =
            sections.isNotEmpty()
                    && (sections.size > 1
                    || ((sections[0] as AddonSection).data?.allItems ?: emptyList()).size > 2)
        if (!showSectionExpander) {
            components = null
        }
        // When the expander is not allowed, the row gets an empty list, so a recycled view shows
        // no leftover expander items.
        val expanderItems = components ?: emptyList()
        val sectionExpanderAdapter = MultiTypeAdapter.quiltAdapter(actionHandler, listener)
        with(binding.sectionExpander) {
            // The row scrolls horizontally; its context is taken from the container view.
            layoutManager = LinearLayoutManager(binding.container.context, RecyclerView.HORIZONTAL, false)
            adapter = sectionExpanderAdapter
            sectionExpanderAdapter.updateData(expanderItems)
        }
    }

    /**
     * Looks up the required views in a fixed order: barrier, fullRecycler, peekRecycler,
     * sectionExpander, title. id is set before each lookup, so the exception names the first view
     * missing; for example, the peekRecycler resource name when only the barrier and fullRecycler
     * exist.
     */
    override fun inflateBinding(view: View): ViewBinding {
        var id = R.id.barrier
        val barrier = ViewBindings.findChildViewById(view, R.id.barrier) as Barrier?
        if (barrier != null) {
            id = R.id.fullRecycler
            val fullRecycler = ViewBindings.findChildViewById(view, R.id.fullRecycler) as RecyclerView?
            if (fullRecycler != null) {
                id = R.id.peekRecycler
                val peekRecycler = ViewBindings.findChildViewById(view, R.id.peekRecycler) as RecyclerView?
                if (peekRecycler != null) {
                    // The root must be a ConstraintLayout or this cast throws; it is passed as
                    // both the root and the container of the binding.
                    val layout = view as ConstraintLayout
                    id = R.id.sectionExpander
                    val sectionExpander =
                        ViewBindings.findChildViewById(view, R.id.sectionExpander) as RecyclerView?
                    if (sectionExpander != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            return QuiltWgtAddonExpandableBinding(
                                layout,
                                barrier,
                                fullRecycler,
                                peekRecycler,
                                layout,
                                sectionExpander,
                                title
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_wgt_addon_expandable
    }
}
