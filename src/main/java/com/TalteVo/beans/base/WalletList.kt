package com.TalteVo.beans.base

/**
 * 钱包列表数据类
 */
data class WalletList(
    val total: Int,
    val list: List<WalletListItem>
)
