package com.TalteVo.beans.base

/**
 * 钱包列表实体
 */
class WalletListEntity : BaseEntity<WalletList>()
