package app.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintLayoutHolder

class CardViewHolder(val binding: ConstraintLayoutHolder) :
    RecyclerView.ViewHolder(binding.layout)
