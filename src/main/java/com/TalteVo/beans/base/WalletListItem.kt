package com.TalteVo.beans.base

/**
 * 钱包明细条目: change is signed (positive earned, negative spent)
 */
data class WalletListItem(
    val title: String,
    val change: Double,
    val createTime: String,
    val orderSn: String
)
