/*
 * Shows wallet entries in a RecyclerView, one row per entry with title, signed amount, creation
 * time and, where the row layout has one, order number. Callers replace the whole list through
 * setData, which redraws every row. isUse is fixed at construction and decides which of two row
 * layouts every row inflates.
 */
package com.fenbenia.usercenter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.TalteVo.R
import com.TalteVo.beans.base.WalletListItem
import com.TalteVo.utils.PriceUtils

class WalletListAdapter(val isUse: Boolean) :
    RecyclerView.Adapter<WalletListAdapter.WalletListVH>() {
    private var items: MutableList<WalletListItem> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<WalletListItem>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletListVH {
        if (isUse) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallet_list_use, parent, false)
            return WalletListVH(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_wallet_list_get, parent, false)
            return WalletListVH(view)
        }
    }

    override fun onBindViewHolder(holder: WalletListVH, position: Int) {
        val item = items[position]
        holder.name.text = item.title
        val amountStr = PriceUtils.getInstance().getPriceTwoDecimal(item.change)
        // Only a positive change gets an explicit plus sign: a change of 5 shows "+" before the
        // formatted amount, while zero or a negative shows the formatted text as is.
        holder.amount.text = if (item.change > 0) "+$amountStr" else amountStr
        holder.time.text = item.createTime

        // findViewById returns null when the layout has no view with that id, so this line skips
        // the order number for such rows.
        holder.useSn?.text = item.orderSn

    }

    override fun getItemCount(): Int {
        return items.size
    }

    class WalletListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val amount: TextView = itemView.findViewById(R.id.amount)
        /**
         * This id comes from a different R class than the other ids here.
         */
        val time: TextView = itemView.findViewById(com.lihang.R.id.time)
        val useSn: TextView? = itemView.findViewById(R.id.sn)
    }
}
