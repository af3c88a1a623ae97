/*
 * Lets callers supply the item binding from outside: every bound row is forwarded, holder and item
 * unchanged, to the assigned callback.
 */
package com.fenbenia.basic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseAdapter<T, VH : BaseViewHolder>(layoutId: Int) : BaseQuickAdapter<T, VH>(layoutId) {
    interface ConvertCallback<T> {
        fun convert(holder: BaseViewHolder, item: T)
    }

    /**
     * The callback must be assigned before the first row binds, because convert reads this
     * lateinit property directly and would throw if it is unset.
     */
    @set:JvmName("assignCallback") lateinit var callback: ConvertCallback<T>
    fun setCallback(callback: ConvertCallback<T>) { this.callback = callback } // callers use both forms

    override fun convert(holder: VH, item: T) {
        callback.convert(holder, item)
    }
}
