/*
 * Shows a list of strings with an optional trailing "plus" slot. When plusEnable is on and fewer
 * than maxItemCount items exist, the row count grows by one. The last position is then bound
 * through the callback with an empty string. Every position reports view type 0.
 */
package com.fenbenia.basic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenbenia.basic.utils.ext.invalid

open class PhotoPlusAdapter constructor(layoutId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutId) {
    interface ConvertCallback {
        fun convert(holder: BaseViewHolder, item: String)
    }

    // Callers use both callback = x and setCallback(x); the property setters get other JVM names.
    @set:JvmName("assignCallback") lateinit var callback: ConvertCallback
    @set:JvmName("assignPlusEnable") var plusEnable = false
    @set:JvmName("assignMaxItemCount") var maxItemCount = 9
    fun setCallback(callback: ConvertCallback) { this.callback = callback }
    fun setPlusEnable(plusEnable: Boolean) { this.plusEnable = plusEnable }
    fun setMaxItemCount(maxItemCount: Int) { this.maxItemCount = maxItemCount }

    override fun convert(holder: BaseViewHolder, item: String) {
        if (isPlusItem(holder.layoutPosition)) {
            // The plus slot has no entry in data, so the callback receives an empty string for it
            // instead of a real item.
            callback.convert(holder, "")
        } else {
            callback.convert(holder, item)
        }
    }

    override fun getDefItemViewType(position: Int): Int = 0

    // One extra slot for the "plus" item while the list is below its limit
    override fun getDefItemCount(): Int {
        // For example, with maxItemCount 9 and 4 items this gives 5 rows. At 9 items the slot
        // disappears and the superclass count is used.
        if (plusEnable && data.size < maxItemCount) {
            return data.size + 1
        }
        return super.getDefItemCount()
    }

    /**
     * This repeats the limit test from getDefItemCount, so only the final position, index
     * data.size, counts as the plus item.
     */
    fun isPlusItem(position: Int) = plusEnable && data.size < maxItemCount && position == getDefItemCount() - 1
    override fun getItem(position: Int): String = getItemOrNull(position).invalid()
    override fun getItemViewType(position: Int): Int = 0
}
