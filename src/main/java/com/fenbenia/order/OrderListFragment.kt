/*
 * Declares an empty OrderListFragment with no members and no supertype.
 */
package com.fenbenia.order

class OrderListFragment
