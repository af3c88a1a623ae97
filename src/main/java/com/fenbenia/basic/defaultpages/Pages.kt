/*
 * Lists page kinds, from empty, error and loading states to success and content.
 */
package com.fenbenia.basic.defaultpages

enum class Pages {
    EMPTY, ERROR, NET_ERROR, LOADING, SUCCESS, CONTENT
}
