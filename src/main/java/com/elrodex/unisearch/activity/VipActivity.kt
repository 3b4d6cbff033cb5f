/*
 * VIP purchase screen: it loads the goods, lets the user pick one and a payment way, and pays
 * through WeChat or Alipay with the order data the server returns. Each server answer arrives on a
 * VipStates result, and failures are toasted. A completed payment calls requestMyInfo, and the
 * user it returns is cached and announced like a login, because isVip reads that cached record.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.reform.showToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipActivity : BaseActivity() {
    lateinit var appViewModel: AppViewModel

    private val vipStates: VipStates by viewModels()

    override fun initViewModel() {
        appViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_vip, BR.vipStates, vipStates)
            .addBindinParam(BR.vipClick, ClickProxy())
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun selectGood(index: Int) {
            vipStates.selectIndex.set(index)
        }

        fun selectPay(way: Int) {
            vipStates.payWay.set(way)
        }

        fun open() {
            // getOrNull turns an out-of-range selection, or a list not yet loaded, into a silent
            // no-op instead of an exception.
            val good = vipStates.goods.notN.getOrNull(vipStates.selectIndex.notN) ?: return
            vipStates.pay(good.id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vipStates.vipGoods.observe(this) {
            if (!it.status().success) {
                showToast(it.status().content)
                return@observe
            }
            val goods = it.data().goods
            // 推荐的套餐默认选中
            vipStates.selectIndex.set(goods.indexOfFirst { good -> good.isRecommendation == 1 }.coerceAtLeast(0))
            vipStates.goods.set(goods)
        }
        // WeChat answers through WXPayEntryActivity, which posts on wxPaySuccess.
        vipStates.wxPay.observe(this) {
            if (!it.status().success) {
                showToast(it.status().content)
                return@observe
            }
            val pay = it.data().signature
            // The signed fields go to the WeChat SDK as received; only the timestamp is converted,
            // to the string PayReq takes.
            WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").sendReq(PayReq().apply {
                appId = pay.appid
                partnerId = pay.partnerid
                prepayId = pay.prepayid
                packageValue = pay.packageValue
                nonceStr = pay.noncestr
                timeStamp = pay.timestamp.toString()
                sign = pay.sign
            })
        }
        vipStates.aliPay.observe(this) {
            if (!it.status().success) {
                showToast(it.status().content)
                return@observe
            }
            val orderStr = it.data().orderStr
            lifecycleScope.launch {
                // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher;
                // resultStatus "9000" is the only result treated as paid.
                val result = withContext(Dispatchers.IO) { PayTask(this@VipActivity).payV2(orderStr, true) }
                if (result["resultStatus"] == "9000") vipStates.requestMyInfo() else showToast("支付未完成")
            }
        }
        appViewModel.wxPaySuccess.observe(this) {
            // Only a true payload refreshes the user; false or null is shown as an unfinished
            // payment.
            if (it.data() == true) vipStates.requestMyInfo() else showToast("支付未完成")
        }
        // The server decides VIP; its user is cached as MainActivity caches it.
        vipStates.requestUser.observe(this) {
            // A failed refresh is dropped without a toast, and the screen keeps its earlier state.
            if (!it.status().success) return@observe
            mmkv.encode("userInfoBean", it.data())
            mmkv.encode("userInfoId", it.data().userId)
            appViewModel.notifyUserInfo.postValue(true)
            // isVip reads the cache written just above, so the toast reflects the refreshed user.
            if (isVip()) showToast("会员开通成功")
        }
        vipStates.requestVipGoods()
    }
}
