/*
 * Receives the WeChat SDK's payment result and reports it through appViewModel.wxPaySuccess. Each
 * intent, whether at creation or on reuse, goes to IWXAPI.handleIntent, which calls onResp with
 * the outcome. Success posts a true payload, while cancellation and a general error post a null
 * payload with a failed ResponseStatus. The activity then finishes without a transition animation.
 */
package com.elrodex.unisearch.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.ViewModelScope
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.ResponseStatus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity: AppCompatActivity(),IWXAPIEventHandler {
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
        setIntent(intent)
        // Same handling as in onCreate, done after setIntent so that getIntent returns this newer
        // intent.
        api.handleIntent(intent, this)
    }
    override fun onReq(req: BaseReq?) {

    }
    override fun onResp(resp: BaseResp) {
        //禁用activity转场效果
        overridePendingTransition(0, 0)
        // Any other errCode returns before finish, so nothing is posted and the activity stays
        // open.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                //成功回调
                appViewModel.wxPaySuccess.postValue(ApiResponse(true))
            }
            // Cancel and ERR_COMM post identical responses, so observers cannot tell them apart.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                //用户取消回调
                appViewModel.wxPaySuccess.postValue(
                    ApiResponse(null,ResponseStatus(false,"",-1))
                )
            }
            BaseResp.ErrCode.ERR_COMM -> {
                //失败回调
                appViewModel.wxPaySuccess.postValue(
                    ApiResponse(null,ResponseStatus(false,"",-1))
                )
            }
            else -> return
        }
        finish()
    }
}
