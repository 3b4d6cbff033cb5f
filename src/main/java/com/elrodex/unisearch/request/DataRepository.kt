/*
 * DataRepository is one shared object that turns each app action into a single HTTP call and
 * reports the outcome to a typed ApiResponse.ResultCallback. Each method hands tryCatch, inherited
 * from BaseDataRepository, either a lambda or a request object built by a helper. A lambda
 * receives the callback and passes send an apiService call built from a relative path and that
 * action's arguments. Paths are inline strings or UrlConstant values. Callers reach it through
 * DataRepository.instance, because the constructor is private.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.AliPayBean
import com.elrodex.unisearch.base.AnswerState
import com.elrodex.unisearch.base.BaseDataRepository
import com.elrodex.unisearch.base.ChatHistoryData
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.base.HotChangeState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.HotState
import com.elrodex.unisearch.base.OnceResult
import com.elrodex.unisearch.base.PageBean
import com.elrodex.unisearch.base.PurchaseInfo
import com.elrodex.unisearch.base.SMSBean
import com.elrodex.unisearch.base.SendMessage
import com.elrodex.unisearch.base.SessionState
import com.elrodex.unisearch.base.TopTitleState
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.base.VipDataState
import com.elrodex.unisearch.base.WXPayBean
import com.elrodex.unisearch.base.WiritingSubmitDetailsState
import com.elrodex.unisearch.base.WirtingSubmitState

/**
 * The private constructor means the companion's S_REQUEST_MANAGER is the only DataRepository, so
 * every caller shares the same inherited apiService and send.
 */
class DataRepository private constructor() : BaseDataRepository() {
    /**
     * Takes no input besides the callback. The only value sent is the fixed conversation-submit
     * path.
     */
    suspend fun requestSession(result: ApiResponse.ResultCallback<SessionState>) {
        tryCatch(result) { callback ->
            send(
                apiService.createSession("v1/chatgpt/conversation/submit"), callback
            )
        }
    }

    suspend fun createWriting(
        content: String,
        length: Int,
        tType: Int,
        vType: Int,
        isTestVip: Boolean,
        result: ApiResponse.ResultCallback<WirtingSubmitState>
    ) {
        // This method and sendMessage, delectHistoryChatNo, getSmsCode and smsPhoneLogin give
        // tryCatch a request built by a helper that receives this repository. They do not use an
        // inline lambda that calls send.
        tryCatch(
            result,
            createWritingRequest(content, length, tType, vType, isTestVip, this)
        )

    }

    /**
     * Sends the given taskNo, unchanged, together with the ARTICLE_DETAILS path. The reply is
     * decoded as WiritingSubmitDetailsState.
     */
    suspend fun quertWritingState(taskNo: String, result: ApiResponse.ResultCallback<WiritingSubmitDetailsState>) {
        tryCatch(result) { callback ->
            send(
                apiService.getSubmitDetailsStatus(UrlConstant.ARTICLE_DETAILS, taskNo), callback
            )
        }
    }

    suspend fun requestChatGptHistory(
        conversationNo: String,
        result: ApiResponse.ResultCallback<ArrayList<ChatHistoryData>>
    ) {
        // Sends the conversationNo with the chat list path. The reply is an ArrayList of
        // ChatHistoryData for that conversation.
        tryCatch(result) { callback ->
            send(
                apiService.requestChatHistory("v1/chatgpt/chat/list", conversationNo), callback
            )
        }
    }

    suspend fun sendMessage(
        conversationNo: String,
        question: String,
        vType: Int,
        isTestVip: Boolean,
        result: ApiResponse.ResultCallback<SendMessage>
    ) {
        // sendMessageRequest takes isTestVip before vType, so the argument order here differs from
        // this method's own parameters. Swapping them back would not compile, because the two
        // types differ.
        tryCatch(result, sendMessageRequest(conversationNo, question, isTestVip, vType, this))
    }

    suspend fun delectHistoryChatNo(
        result: ApiResponse.ResultCallback<OnceResult>,
        chatNo: Array<String>
    ) {
        // The callback comes first in this method's signature, but the helper takes chatNo first.
        // The whole array is forwarded as one request.
        tryCatch(result, delectHistoryChatNoRequest(chatNo, this))
    }

    /**
     * Asks for the answer tied to a single chatNo.
     */
    suspend fun requestAnswer(chatNo: String, result: ApiResponse.ResultCallback<AnswerState>) {
        tryCatch(result) { callback ->
            send(
                apiService.getAnswer("v1/chatgpt/chat/info", chatNo), callback
            )
        }
    }

    /**
     * Fetches the hot chat list used for danmaku. The reply type is HotState, not the
     * HotSearchState used by requestHotDataTitle.
     */
    suspend fun requestHotDataTitleDanmaku(result: ApiResponse.ResultCallback<ArrayList<HotState>>) {
        tryCatch(result) { callback ->
            send(
                apiService.getHotListDanmaku("v1/chatgpt/hot/chat/list"), callback
            )
        }
    }

    /**
     * chatlike, chatDisLike, chatThumb and chatCollcation differ only in the UrlConstant path they
     * pass to chatChangeState. For example, hotId 7 sends the body {"hotId": 7} to CHAT_LIKE.
     */
    suspend fun chatlike(hotId: Int, result: ApiResponse.ResultCallback<HotChangeState>) {
        tryCatch(result) { callback ->
            val map = HashMap<String, Int>()
            map["hotId"] = hotId
            send(
                apiService.chatChangeState(UrlConstant.CHAT_LIKE, map), callback
            )
        }
    }

    /**
     * Same body as chatlike, sent to CHAT_DISLIKE.
     */
    suspend fun chatDisLike(hotId: Int, result: ApiResponse.ResultCallback<HotChangeState>) {
        tryCatch(result) { callback ->
            val map = HashMap<String, Int>()
            map["hotId"] = hotId
            send(
                apiService.chatChangeState(UrlConstant.CHAT_DISLIKE, map), callback
            )
        }
    }

    /**
     * Same body as chatlike, sent to CHAT_THUMB.
     */
    suspend fun chatThumb(hotId: Int, result: ApiResponse.ResultCallback<HotChangeState>) {
        tryCatch(result) { callback ->
            val map = HashMap<String, Int>()
            map["hotId"] = hotId
            send(
                apiService.chatChangeState(UrlConstant.CHAT_THUMB, map), callback
            )
        }
    }

    /**
     * Same body as chatlike, sent to CHAT_COLLECT.
     */
    suspend fun chatCollcation(hotId: Int, result: ApiResponse.ResultCallback<HotChangeState>) {
        tryCatch(result) { callback ->
            val map = HashMap<String, Int>()
            map["hotId"] = hotId
            send(
                apiService.chatChangeState(UrlConstant.CHAT_COLLECT, map), callback
            )
        }
    }

    /**
     * Fetches the hot search titles, decoded as an ArrayList of HotSearchState.
     */
    suspend fun requestHotDataTitle(result: ApiResponse.ResultCallback<ArrayList<HotSearchState>>) {
        tryCatch(result) { callback ->
            send(
                apiService.getHotList("v1/chatgpt/hot/search/list"), callback
            )
        }
    }

    /**
     * The second argument is always the fixed string "1". Callers cannot change it.
     */
    suspend fun requestHotTitle(result: ApiResponse.ResultCallback<ArrayList<TopTitleState>>) {
        tryCatch(result) { callback ->
            send(
                apiService.requestHotTitle("v1/chatgpt/hot/list", "1"), callback
            )
        }
    }

    suspend fun getSmsCode(
        phone: String,
        result: ApiResponse.ResultCallback<SMSBean>
    ) {
        // The phone string goes to getSmsCodeRequest unchanged. The reply is an SMSBean.
        tryCatch(result, getSmsCodeRequest(phone, this))
    }

    suspend fun smsPhoneLogin(
        phone: String,
        code: String,
        result: ApiResponse.ResultCallback<UserInfoState>
    ) {
        // The phone and code go to the helper in the same order as this method's parameters.
        tryCatch(result, smsPhoneLoginRequest(phone, code, this))
    }

    /**
     * Sends only the path. Any user identity has to come from the inherited apiService setup.
     */
    suspend fun requestUserInfo(result: ApiResponse.ResultCallback<UserInfoState>) {
        tryCatch(result) { callback ->
            send(
                apiService.queryUserInfo("v1/user/info"), callback
            )
        }
    }

    /**
     * Sends only the COUNSELOR_LIST path, with no paging or filter arguments.
     */
    suspend fun getCounselorList(result: ApiResponse.ResultCallback<ArrayList<CounselorListState>>) {
        tryCatch(result) { callback ->
            send(
                apiService.getCounselor(
                    UrlConstant.COUNSELOR_LIST

                ), callback
            )
        }
    }

    /**
     * Always sends the fixed string "2" along with the virtual goods path.
     */
    suspend fun requestVipGoods(result: ApiResponse.ResultCallback<VipDataState>) {
        tryCatch(result) { callback ->
            send(
                apiService.getGoods("v2/good/virtual/", "2"), callback
            )
        }
    }

    suspend fun fastLogin(loginToken: String, result: ApiResponse.ResultCallback<UserInfoState>) {
        // The params map is built before tryCatch and captured by the lambda, so every run of the
        // lambda sends this same map.
        val params = HashMap<String, String>()
        params["loginToken"] = loginToken
        tryCatch(result) { callback ->
            send(
                apiService.fastLogin("v2/jg/token/verify/", params), callback
            )
        }
    }

    suspend fun wxPay(goodId: Int, result: ApiResponse.ResultCallback<WXPayBean>) {
        val params = HashMap<String, String>()
        // The body is a String-to-String map, so goodId is converted to text. For example, 12
        // becomes "12".
        params["goodId"] = goodId.toString()
        // Three contact keys are always present in the wxPay body, unlike the aliPay body.
        params["contactsName"] = ""
        params["contactsPhone"] = ""
        params["contactsAddress"] = ""
        tryCatch(result) { callback ->
            send(
                apiService.wxPay("v1/wechat/pay/prepay/", params), callback
            )
        }
    }

    suspend fun aliPay(goodId: Int, result: ApiResponse.ResultCallback<AliPayBean>) {
        val params = HashMap<String, String>()
        // aliPay sends goodId as its only key.
        params["goodId"] = goodId.toString()

        tryCatch(result) { callback ->
            send(
                apiService.aliPay("v1/ali/pay/prepay/", params), callback
            )
        }
    }

    /**
     * The reply is typed as a List, not the ArrayList that most other methods here use.
     */
    suspend fun requestVipInfo(result: ApiResponse.ResultCallback<List<PurchaseInfo>>) {
        tryCatch(result) { callback ->
            send(
                apiService.queryVipInfo("v1/balance/order/all"), callback
            )
        }
    }

    suspend fun requestWxLogin(
        code: String,
        result: ApiResponse.ResultCallback<UserInfoState>
    ) {
        val params = HashMap<String, String>()
        // The code string is forwarded exactly as given.
        params["code"] = code
        tryCatch(result) { callback ->
            send(
                apiService.wxLogin("v1/user/login/", params), callback
            )
        }
    }

    /**
     * 获取历史数据列表
     */
    suspend fun requestHistoryData(
        pageIdx: Int,
        needShuffle: Int = 0,
        result: ApiResponse.ResultCallback<PageBean<ArrayList<WiritingSubmitDetailsState>>>
    ) {
        // This lambda refers to the callback through the implicit it. pageIdx and needShuffle are
        // passed straight to getHistoryDataList, and needShuffle is 0 when the caller omits it.
        tryCatch(result) {
            send(
                apiService.getHistoryDataList(
                    UrlConstant.ARTICLE_LIST,
                    pageIdx,
                    needShuffle
                ), it
            )
        }
    }

    companion object {
        /**
         * instance has a getter and no backing field. Declaring S_REQUEST_MANAGER after it is
         * therefore fine, because the field is read only when instance is accessed.
         */
        val instance: DataRepository
            get() = S_REQUEST_MANAGER

        /**
         * Created once, when the companion is initialized. Every read of instance returns this
         * same object.
         */
        private val S_REQUEST_MANAGER = DataRepository()
    }
}
