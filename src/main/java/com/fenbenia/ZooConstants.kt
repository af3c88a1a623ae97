/*
 * Holds a process-wide ski status integer, starting at 0, behind a static setter and getter.
 */
package com.fenbenia

object ZooConstants {

    /**
     * 滑雪状态
     */
    private var skiStatus: Int = 0

    @JvmStatic
    fun changeSkiStatus(status: Int) {
        this.skiStatus = status
    }

    @JvmStatic
    fun currentSkiStatus() = this.skiStatus
}
