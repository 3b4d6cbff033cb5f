/*
 * Parcelable user profile that can be passed in Android Bundles; only vipGrade and vipExpireDate
 * are mutable.
 */
package com.elrodex.unisearch.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoState(
    val userId: Int,
    val nickName: String,
    val openId: String,
    val headUrl: String?,
    val createTime: String,
    val createTimeTimestamp: String,
    val updateTime: String,
    val phoneNum: String?,
    val token: String,
    val status: String,
    var vipGrade: Int,
    var vipExpireDate: Long, //过期时间
): Parcelable {
    fun getVipInfoTitle():String{
        // A null or empty phoneNum falls back to nickName; otherwise the phone number is the
        // title.
        return if(phoneNum.isNullOrEmpty()){
            nickName
        }else{
            phoneNum
        }
    }
}
