/*
 * Once the description has been processed, refreshes the activity's tabs, app bar, tickets,
 * activities and comments from one place entity, then sets up scroll listening.
 */
package com.fenbenia.place

class PlaceDetailUpdateCallback(private val activity: PlaceDetailActivity, private val entity: ZooPlaceEntity)
    : PlaceDetailActivity.UpdateDescCallback {
    override fun onProcessed(hasDesc: Boolean) {
        activity.updateTabs(entity, hasDesc)
        activity.updateAppbarLayout(entity)
        activity.updateTickets(entity)
        activity.updateActivities(entity)
        activity.updateComments(entity)
        //设置滑动监听
        activity.setScrollListener()
    }
}
