/*
 * A response whose data is a list of BillResult.Plan, null unless set.
 */
package com.software.network.pojo

class PlanResult : BaseResult() {
    var data: List<BillResult.Plan>? = null
}
