/*
 * Display titles for the recommend, popularity and ticket home-page sections.
 */
package com.fenbenia.homepage

data class HomepageActivityTitles(
    val recommend: String,
    val popularity: String,
    val ticket: String
)
