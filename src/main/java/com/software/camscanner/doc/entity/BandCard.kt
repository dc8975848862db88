package com.software.camscanner.doc.entity

class BandCard {
    var valid_date: String? = null  ///过期时间

    /**
     * Only 0, 1 and 2 are listed as meanings.
     */
    var bank_card_type: Int = 0  ///0:不能识别;  1:借记卡;  2:信用卡;

    var bank_name: String? = null  ///银行名称

    var bank_card_number: String? = null  ///卡号
}
