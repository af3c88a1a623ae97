/*
 * Lists and section titles from the recommendation endpoint, unpacked by HomePageVM.
 */
package com.fenbenia.homepage

data class HomepageActivitiesData(
    val recommend: List<ActivitiesItem>,
    val popularity: List<ActivitiesItem>,
    val ticket: List<TicketItem>,
    val menuName: HomepageActivityTitles
)
