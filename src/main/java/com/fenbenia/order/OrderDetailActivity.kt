/*
 * Declares an empty OrderDetailActivity with no members and no supertype.
 */
package com.fenbenia.order

class OrderDetailActivity
