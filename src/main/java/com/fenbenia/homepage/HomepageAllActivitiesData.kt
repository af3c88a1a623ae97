/*
 * Holds a count, a mutable list of ActivitiesItem entries and a menu name.
 */
package com.fenbenia.homepage

data class HomepageAllActivitiesData(val count: Int, val info: MutableList<ActivitiesItem>, val menuName: String)
