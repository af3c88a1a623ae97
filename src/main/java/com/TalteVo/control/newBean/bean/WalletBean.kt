/*
 * Holds a response's code, trace, message and typed data payload.
 */
package com.TalteVo.control.newBean.bean

class WalletBean {
    class Entity<T>(
        val code: Int,
        val trace: String,
        val msg: String,
        val data:T,
    )
}
