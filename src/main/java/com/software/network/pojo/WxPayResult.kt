/*
 * A response whose data holds one WxPayBean, null unless set.
 */
package com.software.network.pojo

class WxPayResult : BaseResult() {
    var data: WxPayBean? = null
}
