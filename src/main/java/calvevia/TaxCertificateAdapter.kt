/*
 * Shows a list of tax certificate names in a RecyclerView, one row per name. Each row shows a
 * localized title and a part of the name, and has email and download buttons. Those buttons pass
 * the full name to the two listeners.
 */
package calvevia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ge.DownloadListener as DownloadCertificateListener
import ge.EmailListener as EmailCertificateListener
import com.alsabex.localization.getString
import app.databinding.ItemTaxCertificateBinding
import views2.GenericViewHolder

class TaxCertificateAdapter(
  var calveVia: List<String>,
  val listener: EmailCertificateListener,
  private val secondaryListener: DownloadCertificateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * calveVia is a public var; assigning a new list does not redraw the rows until the adapter is
   * notified.
   */
  override fun getItemCount(): Int {
    return calveVia.size
  }

  /**
   * This unchecked cast holds because onCreateViewHolder only ever creates
   * TaxCertificateViewHolder, with a single view type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as GenericViewHolder<Any>).bind(calveVia[position], position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return TaxCertificateViewHolder(ItemTaxCertificateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  /**
   * Inner class, so its click handlers can reach both of the adapter's listeners.
   */
  inner class TaxCertificateViewHolder(binding: ItemTaxCertificateBinding) : GenericViewHolder<Any>(binding) {
    override fun bind(item: Any, position: Int) {
      val certificateTitle = item as String
      with(binding as ItemTaxCertificateBinding) {
        tvDateRange.text = getString("tax_cert_item_title")
        // The part after the first "-" of the certificate name is shown, when present
        tvSize.text = ""
        // tvSize is cleared first so a recycled row keeps no old text. Index 1 is only the second
        // piece: "cert-A-B" splits to [cert, A, B] and shows "A", while a name with no hyphen
        // leaves the field empty.
        certificateTitle.split("-").getOrNull(1)?.let { date ->
          tvSize.text = date
        }
        ivEmailCertificate.setOnClickListener { listener.sendEmail(certificateTitle) }
        ivDownloadCertificate.setOnClickListener { secondaryListener.downloadPdf(certificateTitle) }
      }
    }
  }
}
