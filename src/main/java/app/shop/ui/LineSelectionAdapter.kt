/*
 * Lists the telco lines of a TelcoLineDetails as selectable phone numbers and passes a tapped line
 * to an OnTelcoLineSelectedListener. onBindViewHolder wraps each TelcoInfo in a ValueHolder and
 * sets its flag when the line's serviceInstanceNo equals selectedLineSin. LineViewHolder.bind then
 * draws the number with a selected or plain border based on that flag.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.shop.TelcoLineDetails
import com.alsabex.modules.login.api.model.user.TelcoInfo
import com.alsabex.selfcare.v2.quiltV2.view.dialog.MultiLineBottomSheetDialog
import app.databinding.TelcoNumberItemBinding
import app.holder.ValueHolder
import pk.com.onic.R
import views2.GenericViewHolder

internal class LineSelectionAdapter(
    private val lineDetails: TelcoLineDetails,
    val listener: MultiLineBottomSheetDialog.OnTelcoLineSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null telcoLines list counts as zero rows.
        return lineDetails.telcoLines?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenericViewHolder<ValueHolder<TelcoInfo>>).apply {
            // If telcoLines is null, the method returns and leaves the holder unbound.
            val item = lineDetails.telcoLines?.get(position) ?: return
            // Selection is worked out again on every bind from lineDetails, so only the line whose
            // serviceInstanceNo matches selectedLineSin gets the selected border. A tap does not
            // change that value here.
            bind(ValueHolder(item).apply { flag = item.serviceInstanceNo == lineDetails.selectedLineSin }, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LineViewHolder(
            TelcoNumberItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class LineViewHolder(binding: TelcoNumberItemBinding) : GenericViewHolder<ValueHolder<TelcoInfo>>(binding) {
        override fun bind(item: ValueHolder<TelcoInfo>, position: Int) {
            (binding as TelcoNumberItemBinding).apply {
                telcoNumberText.text = item.value.phoneNo
                telcoNumberText.setBackgroundResource(if (item.flag) R.drawable.ic_outline_bg_border_selected else R.drawable.ic_outline_bg_border)
                // The click listener is replaced on every bind, so it always refers to the item
                // last bound to this row.
                rootView.setOnClickListener {
                    // The listener receives the whole selected line.
                    listener.onTelcoLineSelected(item.value)
                }
            }
        }
    }
}
