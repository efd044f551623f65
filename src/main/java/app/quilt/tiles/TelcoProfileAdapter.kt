/*
 * Fills the profile header tile from a ProfileCard with a name, an optional subtitle, a circular
 * profile photo, a camera icon and an optional help arrow. All images load through the view
 * model's loader. Each bind attaches two click listeners, one on the arrow and one on the photo,
 * and each gets this adapter, the card and its own id.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.TelcoProfileBinding
import app.cards.ProfileCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.bumptech.glide.request.RequestOptions
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel

class TelcoProfileAdapter(val requestManager: QuiltViewModel) :
        ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is ProfileCard
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_telco_profile

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val binding = (holder as BaseViewHolder.BindingHolder<TelcoProfileBinding>).binding
        val profileCard = item as ProfileCard
        val data = profileCard.data
        with(binding) {
            tvName.text = data?.name?.takeIf { it.isNotBlank() }?.let {username->
                if(username.length >27){
                    username.substring(0,27)+ "..."
                }
                else{
                    username
                }
            }?.localize()
            tvSubtitle.text = data?.subtitle?.localize()
            tvSubtitle.visibility = if (data?.subtitle != null) View.VISIBLE else View.GONE
            // The arrow is hidden when helpIcon is null, but its click listener is still set on
            // the next line.
            ivNavArrow.visibility = if (data?.helpIcon == null) View.GONE else View.VISIBLE
            ivNavArrow.setOnClickListener(MultiActionClickListener(this@TelcoProfileAdapter, profileCard, 3))
            val profileImageRequest = requestManager.glide().load(data?.imageUrl)
            profileImageRequest.apply(RequestOptions.circleCropTransform()).into(ivProfilePic)
            requestManager.glide().load(data?.camIcon).into(ivCamIcon)
            requestManager.glide().load(data?.helpIcon?.iconUrl).into(ivNavArrow)
            ivProfilePic.setOnClickListener(ActionClickListener2(this@TelcoProfileAdapter, profileCard, 4))
        }

    }

    override fun inflateBinding(view: View): ViewBinding {
        return TelcoProfileBinding.bind(view)
    }
}
