/*
 * Pairs a code, trace and msg with one HomepageMoreTicketsBean page.
 */
package com.fenbenia.homepage

data class HomepageMoreTicketsEntity(val code: Int, val trace: String, val msg: String, val data: HomepageMoreTicketsBean)
