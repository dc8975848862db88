/*
 * Models a bill response: data holds one Bill, which nests the Plan it was for, and PlanResult
 * reuses that Plan class for its list.
 */
package com.software.network.pojo

class BillResult : BaseResult() {
    /**
     * Null by default, so readers must check it before use.
     */
    var data: Bill? = null

    class Bill {
        var id: Int = 0
        var createdDate: String? = null
        var no: String? = null
        var method: String? = null
        var status: String? = null
        var amount: Int = 0
        var systemInfo: String? = null
        var plan: Plan? = null
    }

    class Plan {
        var id: Int = 0
        var name: String? = null
        var period: Int = 0
        var price: String? = null
        var realPrice: String? = null
        var status: String? = null
    }
}
