/*
 * Declares the Retrofit endpoints that the DataRepository helpers call. Each one is a suspend
 * function that makes one HTTP call and returns the parsed response wrapper. Every method takes
 * its path through @Url, so a caller passes a relative path such as "v5/user/login/" or a
 * UrlConstant value, and Retrofit resolves it against its configured base URL. POST methods marked
 * @FormUrlEncoded send their map entries as form fields. GET methods send their typed arguments as
 * query parameters.
 */
package com.elrodex.unisearch.request

import com.elrodex.unisearch.base.AliPayBean
import com.elrodex.unisearch.base.AnswerState
import com.elrodex.unisearch.base.BaseBean
import com.elrodex.unisearch.base.BasePageBean
import com.elrodex.unisearch.base.ChatHistoryData
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.base.HotChangeState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.HotState
import com.elrodex.unisearch.base.OnceResult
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

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url


interface ApiService {

    /**
     * This is a POST with no form encoding and no body parameter, so the URL is the only input.
     */
    @POST
    suspend fun queryVipInfo( @Url url:String):BaseBean<List<PurchaseInfo>>

    @GET
    suspend fun queryUserInfo( @Url url:String):BaseBean<UserInfoState>

    /**
     * The map becomes form fields, and SendSmsPhoneLogin fills it with phoneNum and code.
     */
    @FormUrlEncoded
    @POST
    suspend fun smsPhoneLogin( @Url url:String,  @FieldMap body:HashMap<String,String>):BaseBean<UserInfoState>



    @FormUrlEncoded
    @POST
    suspend fun wxLogin(@Url url:String, @FieldMap body:HashMap<String,String>):BaseBean<UserInfoState>


    /**
     * The caller fills the map with phoneNum and packageName.
     */
    @FormUrlEncoded
    @POST
    suspend fun getSmsCode( @Url url:String, @FieldMap body:HashMap<String,String>): BaseBean<SMSBean>


    @FormUrlEncoded
    @POST
    suspend fun fastLogin( @Url url:String, @FieldMap body:HashMap<String,String>): BaseBean<UserInfoState>

    @FormUrlEncoded
    @POST
    suspend fun wxPay( @Url url:String,@FieldMap body:HashMap<String,String>):BaseBean<WXPayBean>

    @FormUrlEncoded
    @POST
    suspend fun aliPay( @Url url:String, @FieldMap body:HashMap<String,String>):BaseBean<AliPayBean>

    @GET
    suspend fun getGoods( @Url url:String,@Query("category") category:String): BaseBean<VipDataState>


    @GET
    suspend fun requestHotTitle(@Url url:String, @Query("hType") hType:String): BaseBean<ArrayList<TopTitleState>>

    // 打招呼列表
    @GET
    suspend fun getCounselor(@Url url:String):BaseBean<ArrayList<CounselorListState>>


    @GET
    suspend fun getHotList( @Url url:String): BaseBean<ArrayList<HotSearchState>>


    /**
     * 热门弹幕列表
     */
    @GET
    suspend fun getHotListDanmaku( @Url url:String): BaseBean<ArrayList<HotState>>


    /**
     * Map values are Any, so Retrofit writes each one as its string form, and Int fields such as
     * seqLen go out as digits.
     */
    @FormUrlEncoded
    @POST
    suspend fun submitWriting(@Url url:String, @FieldMap body:HashMap<String,Any>): BaseBean<WirtingSubmitState>


    /**
     * Fetches the details of one submission, chosen by the taskNo query parameter.
     */
    @GET
    suspend fun getSubmitDetailsStatus(@Url url:String, @Query("taskNo") taskNo:String): BaseBean<WiritingSubmitDetailsState>



    /**
     * This call is paged: pageIdx and needShuffle are Int query parameters, and the reply is a
     * BasePageBean rather than a BaseBean.
     */
    @GET
    suspend fun getHistoryDataList(@Url url:String,@Query("pageIdx") pageIdx:Int,
                                   @Query("needShuffle") needShuffle:Int):
            BasePageBean<ArrayList<WiritingSubmitDetailsState>>


    /**
     * The form values are Ints, which are written as decimal strings.
     */
    @FormUrlEncoded
    @POST
    suspend fun chatChangeState( @Url url:String,  @FieldMap body:HashMap<String,Int>): BaseBean<HotChangeState>


    // 获取历史会话
    @GET
    suspend fun requestChatHistory( @Url url:String, @Query("conversationNo") conversationNo:String): BaseBean<ArrayList<ChatHistoryData>>


    /**
     * The return type is nullable, so Retrofit's suspend support yields null for an empty body
     * instead of throwing.
     */
    @FormUrlEncoded
    @POST
    suspend fun sendMessage(@Url url:String, @FieldMap body:HashMap<String,Any>): BaseBean<SendMessage>?

    @GET
    suspend fun getAnswer(@Url url:String, @Query("chatNo") chatNo:String): BaseBean<AnswerState>?

    @GET
    suspend fun createSession(@Url url:String):BaseBean<SessionState>?

    @FormUrlEncoded
    @POST
    suspend fun delectHistoryChatNo(@Url url:String, @FieldMap body:HashMap<String,String>): BaseBean<OnceResult>?


}
