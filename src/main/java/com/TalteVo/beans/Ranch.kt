/*
 * Read-only ranch record whose three properties are set once by its only constructor.
 */
package com.TalteVo.beans

class Ranch {
    val id : Long
    constructor(id: Long, name: String, originUuid: String) {
        this.id = id
        this.name = name
        this.originUuid = originUuid
    }

    val name : String
    val originUuid : String

}
