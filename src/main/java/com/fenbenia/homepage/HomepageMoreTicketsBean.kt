/*
 * Holds one page of TicketItem entries with total, per-page and page-number values.
 */
package com.fenbenia.homepage

data class HomepageMoreTicketsBean(
        val total: Int,
        val per_page: Int,
        val current_page: Int,
        val last_page: Int,
        val data: MutableList<TicketItem>
)
