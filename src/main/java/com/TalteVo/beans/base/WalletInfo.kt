package com.TalteVo.beans.base

/**
 * 钱包信息数据类
 */
data class WalletInfo(
    val balance: Double,
    val use: Double
)
