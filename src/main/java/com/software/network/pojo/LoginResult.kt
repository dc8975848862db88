/*
 * A response whose data holds a LoginToken carrying one token string.
 */
package com.software.network.pojo

class LoginResult : BaseResult() {
    var data:LoginToken?=null

    class LoginToken{
        var token:String?=null
    }
}
