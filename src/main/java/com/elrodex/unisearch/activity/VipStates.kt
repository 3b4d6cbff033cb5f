/*
 * State and server answers for the VIP screen. goods, selectIndex and payWay are bound to the
 * layout. pay uses payWay to choose the WeChat or the Alipay order request. Each request posts its
 * answer on its own result for VipActivity to observe.
 */
package com.elrodex.unisearch.activity

import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.AliPayBean
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.GoodsDataState
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.base.VipDataState
import com.elrodex.unisearch.base.WXPayBean
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult

class VipStates : BaseViewModel() {
    /**
     * Starts as an empty list, so notN never throws before the goods arrive.
     */
    val goods = State<ArrayList<GoodsDataState>>(arrayListOf())
    val selectIndex = State(0)
    //支付方式：0 微信，1 支付宝
    val payWay = State(0)

    val vipGoods: MutableResult<ApiResponse<VipDataState>> = MutableResult()
    val wxPay: MutableResult<ApiResponse<WXPayBean>> = MutableResult()
    val aliPay: MutableResult<ApiResponse<AliPayBean>> = MutableResult()
    val requestUser: MutableResult<ApiResponse<UserInfoState>> = MutableResult()

    /**
     * The card text of the good at index, or null when there is none.
     */
    fun goodText(index: Int): String? = goods.get()?.getOrNull(index)?.let {
        "${it.desc}  ¥${"%.2f".format(it.actualPrice / 100.0)}\n${it.description}"
    }

    fun requestVipGoods() {
        viewModelLaunch {
            DataRepository.instance.requestVipGoods { vipGoods.postValue(it) }
        }
    }

    fun pay(goodId: Int) {
        viewModelLaunch {
            // Any payWay other than 0 goes to Alipay.
            if (payWay.notN == 0) {
                DataRepository.instance.wxPay(goodId) { wxPay.postValue(it) }
            } else {
                DataRepository.instance.aliPay(goodId) { aliPay.postValue(it) }
            }
        }
    }

    /**
     * Called after a payment to re-read the user, whose VIP fields decide isVip.
     */
    fun requestMyInfo() {
        viewModelLaunch {
            DataRepository.instance.requestUserInfo { requestUser.postValue(it) }
        }
    }
}
