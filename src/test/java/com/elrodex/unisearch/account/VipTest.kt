/*
 * Covers VipActivity's goods list and its two ways to pay, against the Backend. setUp logs in
 * before opening the screen and waits for the first good's text, so every test starts with the
 * goods loaded. orders reads the server's orders through the app's own repository, which is how
 * the tests see what a tap on the open button created.
 */
package com.elrodex.unisearch.account

import android.view.ViewGroup
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.base.PurchaseInfo
import com.elrodex.unisearch.base.loginUser
import com.elrodex.unisearch.databinding.ActivityVipBindingImpl
import com.elrodex.unisearch.request.DataRepository
import com.elrodex.unisearch.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipTest {
    private lateinit var vip: VipActivity
    private lateinit var views: ActivityVipBindingImpl

    @Before
    fun setUp() {
        TestSupport.freshBackend()
        TestSupport.login()
        vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        views = vip.binding as ActivityVipBindingImpl
        TestSupport.waitUntil { views.goodViews[0].text.isNotEmpty() }
    }

    /** The user's orders, through the app's own requestVipInfo. */
    private fun orders(): List<PurchaseInfo> = runBlocking {
        var orders: List<PurchaseInfo>? = null
        // The callback must have run by the time requestVipInfo returns inside runBlocking;
        // otherwise orders!! throws.
        DataRepository.instance.requestVipInfo { orders = it.data() }
        orders!!
    }

    /**
     * The open button is the root's last child.
     */
    private fun openButton() = (views.root as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    private fun openWithWeChat(): PurchaseInfo {
        openButton().performClick()
        // The tap only starts an order, so the server is polled until one exists.
        TestSupport.waitUntil { orders().isNotEmpty() }
        return orders().single().also { assertEquals("wechat", it.payWay) }
    }

    /**
     * Plays WeChat Pay's part by handing a PayResp with the given code straight to
     * WXPayEntryActivity.
     */
    private fun weChatPayAnswers(errCode: Int) =
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            .onResp(PayResp().apply { this.errCode = errCode })

    @Test
    fun goodsAreShownAndOneIsSelected() {
        assertEquals("月卡  ¥19.90\n30天会员，问答和创作不限次数", views.goodViews[0].text.toString())
        assertTrue(views.goodViews[2].text.startsWith("年卡  ¥148.00"))
        // Before any tap, the second good and mboundView5 are the selected ones.
        assertTrue(views.goodViews[1].isSelected)
        assertTrue(views.mboundView5.isSelected)
        TestSupport.screenshot(vip, "vip")

        views.goodViews[2].performClick()
        views.mboundView6.performClick()
        // One frame lets the selection changes reach the views.
        TestSupport.idle()
        assertTrue(views.goodViews[2].isSelected)
        assertFalse(views.goodViews[1].isSelected)
        assertTrue(views.mboundView6.isSelected)
        assertFalse(views.mboundView5.isSelected)
    }

    @Test
    fun cancelledWeChatPayLeavesTheUserNonVip() {
        openWithWeChat()
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertFalse(vip.isVip())
    }

    @Test
    fun paidOrderThenWeChatSuccessMakesTheUserVip() {
        // The order is marked paid on the server before WeChat's success answer arrives, and the
        // app then caches the user at vipGrade 1.
        assertTrue(Backend.markPaid(openWithWeChat().orderNo))
        weChatPayAnswers(BaseResp.ErrCode.ERR_OK)
        TestSupport.waitUntil { vip.isVip() }
        assertEquals(1, loginUser(MMKV.defaultMMKV())!!.vipGrade)
        assertEquals(2, orders().single().goodId)
    }

    @Test
    fun alipayAnswersUnpaid() {
        // mboundView6 selects Alipay, as the order's payWay later shows.
        views.mboundView6.performClick()
        TestSupport.idle()
        openButton().performClick()
        // No callback is fed in for Alipay, and the screen still reports the payment as
        // unfinished.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val order = orders().single()
        assertEquals("alipay", order.payWay)
        assertFalse(vip.isVip())
    }
}
