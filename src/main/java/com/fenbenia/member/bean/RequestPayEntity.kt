/*
 * Code, trace and message envelope carrying one RequestH5PayBean; its class body is empty.
 */
package com.fenbenia.member.bean

data class RequestPayEntity(
    val code: Int,
    val trace: String,
    val msg: String,
    val data: RequestH5PayBean

) {

}
