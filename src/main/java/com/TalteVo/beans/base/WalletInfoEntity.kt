package com.TalteVo.beans.base

/**
 * 钱包信息实体
 */
class WalletInfoEntity : BaseEntity<WalletInfo>()
