/*
 * Receives the WeChat SDK's callback for an authorization request and passes the result on to the
 * app. onCreate and onNewIntent hand each incoming intent to IWXAPI.handleIntent, which calls back
 * onReq or onResp. onResp posts the auth code, or null on a failure code, to
 * appViewModel.wxLoginSuccess and then closes the activity.
 */
package com.elrodex.unisearch.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.ViewModelScope
import com.elrodex.unisearch.request.ApiResponse
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI
    lateinit var appViewModel: AppViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelScope().getApplicationScopeViewModel(AppViewModel::class.java)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        api.handleIntent(intent, this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step when this existing instance is reused for a new
        // intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            // An errCode outside these five matches no branch, so nothing is posted and the
            // activity stays open.
            BaseResp.ErrCode.ERR_BAN, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_SENT_FAILED, BaseResp.ErrCode.ERR_USER_CANCEL -> {
                appViewModel.wxLoginSuccess.postValue(ApiResponse(null))
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {
                val authResp = resp as SendAuth.Resp
                appViewModel.wxLoginSuccess.postValue(ApiResponse(authResp.code))
                finish()
            }
        }
    }
}
