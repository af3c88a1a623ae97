/*
 * Carries one ticket's data: sale and use periods as Long values, several prices as Double, many
 * Int fields, a few String fields and a list of Ranch records. Every property is a val that the
 * single constructor sets exactly once, so the references cannot be reassigned after creation.
 */
package com.TalteVo.beans

class TicketBean {
    val id : Long
    val name :String
    val introduction : String
    val details : String
    val image:String
    val price :Double
    val originPrice : Double
    val profit :Double
    val useVipPrice : Double
    /**
     * The sale period (saleStartTime to saleEndTime) and the use period (useStartTime to
     * useEndTime) are separate pairs, and the constructor stores any values it is given without
     * comparing them.
     */
    val saleStartTime:Long
    val saleEndTime:Long
    val useStartTime:Long
    val useEndTime:Long
    val refundable : Int
    val refundReview :Int
    val status :Int
    val code:String
    val isRecommend : Int
    val createTime : Long
    val scope:Int
    val thirdSource:Int
    val thirdProductId: String
    /**
     * Unlike createTime and the other Long time fields, updateTime is a String, so it must be
     * converted before it can be compared with them numerically.
     */
    val  updateTime: String
    val  weigh:Int
    val  autoUpdateStatus : Int
    val  lastStatus :Int
    val  thirdSourceGroup : Int
    val balanceDiscountLimit : Int
    val settlementPrice:Double
    val checkMethods: String
    val merchantId: Long
    val collect: Int
    val h5Url: String
    /**
     * Holds whatever List reference the constructor receives; the List type only hides mutators,
     * so an underlying MutableList passed in can still change.
     */
    val ranch: List<Ranch>

    /**
     * All 34 parameters are required and have no defaults, so every caller must supply each value,
     * positionally in this order or by name.
     */
    constructor(
        id: Long,
        name: String,
        introduction: String,
        details: String,
        image: String,
        price: Double,
        originPrice: Double,
        profit: Double,
        useVipPrice: Double,
        saleStartTime: Long,
        saleEndTime: Long,
        useStartTime: Long,
        useEndTime: Long,
        refundable: Int,
        refundReview: Int,
        status: Int,
        code: String,
        isRecommend: Int,
        createTime: Long,
        scope: Int,
        thirdSource: Int,
        thirdProductId: String,
        updateTime: String,
        weigh: Int,
        autoUpdateStatus: Int,
        lastStatus: Int,
        thirdSourceGroup: Int,
        balanceDiscountLimit: Int,
        settlementPrice: Double,
        checkMethods: String,
        merchantId: Long,
        collect: Int,
        h5Url: String,
        ranch: List<Ranch>
    ) {
        // Each val above has no initializer, so Kotlin requires this constructor to assign every
        // one of them; leaving any assignment out is a compile error.
        this.id = id
        this.name = name
        this.introduction = introduction
        this.details = details
        this.image = image
        this.price = price
        this.originPrice = originPrice
        this.profit = profit
        this.useVipPrice = useVipPrice
        this.saleStartTime = saleStartTime
        this.saleEndTime = saleEndTime
        this.useStartTime = useStartTime
        this.useEndTime = useEndTime
        this.refundable = refundable
        this.refundReview = refundReview
        this.status = status
        this.code = code
        this.isRecommend = isRecommend
        this.createTime = createTime
        this.scope = scope
        this.thirdSource = thirdSource
        this.thirdProductId = thirdProductId
        this.updateTime = updateTime
        this.weigh = weigh
        this.autoUpdateStatus = autoUpdateStatus
        this.lastStatus = lastStatus
        this.thirdSourceGroup = thirdSourceGroup
        this.balanceDiscountLimit = balanceDiscountLimit
        this.settlementPrice = settlementPrice
        this.checkMethods = checkMethods
        this.merchantId = merchantId
        this.collect = collect
        this.h5Url = h5Url
        this.ranch = ranch
    }


}
