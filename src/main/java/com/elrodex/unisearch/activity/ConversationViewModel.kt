/*
 * Holds the chat screen's state and runs its question-and-answer cycle against DataRepository.
 * requestSession, sendMessage, requestAnswer, requestChatGptHistory and requestDelectHistoryChatNo
 * each run inside viewModelLaunch and hand the repository's result to a MutableResult through
 * postValue, so observers receive it asynchronously. A sent question's result goes through
 * analysisQuestionStatus, and each polled answer goes through requestAnswerState, which either
 * fills in the last submit entry or polls again. The submit list is shared with the adapter, and
 * changeSubmitdata writes into its last element, so an entry must have been added first.
 */
package com.elrodex.unisearch.activity

import androidx.lifecycle.MutableLiveData
import com.elrodex.unisearch.app.State
import com.elrodex.unisearch.base.AnswerState
import com.elrodex.unisearch.base.BaseViewModel
import com.elrodex.unisearch.base.ChatHistoryData
import com.elrodex.unisearch.base.ConversationChatBean
import com.elrodex.unisearch.base.OnceResult
import com.elrodex.unisearch.base.SendMessage
import com.elrodex.unisearch.base.SessionState
import com.elrodex.unisearch.reform.getDataYMDHMS
import com.elrodex.unisearch.request.ApiResponse
import com.elrodex.unisearch.request.DataRepository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay

class ConversationViewModel : BaseViewModel() {

    /**
     * Methods change the list returned by notN in place and then set it again so that observers
     * are notified.
     */
    val submit = State<ArrayList<ConversationChatBean>>()
    val homeEditText= MutableLiveData<String>()

    val conversationNo  = State<String>()  //当前对话的会话码，接口返回的唯一值
    /**
     * requestAnswer reads this through notN, so it must hold a value before polling starts.
     */
    val chatNo  = State<String>()
    private val sessionConnecting = State(false)  //会话建立连接中，false代表空闲
    val sendMessageSuccess  = State(false)  //问题是否发送成功

    //创建会话
    val sessionCreate : MutableResult<ApiResponse<SessionState>> by lazy { MutableResult() }

    val conversationStyleInt = State(0)

    //发送问题
    val sendMessage : MutableResult<ApiResponse<SendMessage>> by lazy { MutableResult() }

    //获取回答
    val getAnswer : MutableResult<ApiResponse<AnswerState>> by lazy { MutableResult() }

    val notifyChangeDataAdapter = State(false)   //刷新数据
    val moveAdapterToBottom = State(false)    //移动到最底部

    //确保一问一答
    val onceQeustionOnceAnswerState = State(true)

    val recyclerviewIsEditState  = State(false)


    /**
     * 获取历史记录列表
     */
    val chatHistoryList: MutableResult<ApiResponse<ArrayList<ChatHistoryData>>> by lazy { MutableResult() }

    /**
     * 删除历史记录
     */
    val chatDelectHistory: MutableResult<ApiResponse<OnceResult>> by lazy { MutableResult() }


    /**
     *  重置adapter的填充默认数据
     */
    fun setSubmitDefualtData(arrayList: ArrayList<ConversationChatBean>) {
        // Replaces the whole list instead of merging into it.
        submit.set(arrayList)
    }

    /**
     *  监听会话码
     */
    fun setConverSationNoListener(_conversationNo: String,
                                  question: String,block:(oldConversationNo:String,question:String)->Unit) {
        // The code is stored before the empty check, so an empty question still updates it, and
        // the block then receives the stored value.
        conversationNo.set(_conversationNo)
        if (question.isEmpty()) return
        block(conversationNo.notN,question)
    }

    /**
     * 添加默认question问题
     * */
    fun addSubmit(){
        val notN = submit.notN
        // Appends a fixed default question entry and re-sets the list so it is shown.
        notN.add(ConversationChatBean("","中国朝代的顺序",true,false,""
        ,true,false,false))
        submit.set(notN)
    }

    /**
     * 当发送问题时，需要判断问题
     */
    fun analysisQuestionStatus(
        result: SendMessage,isTestVip:Boolean,
        errprBlock:()-> Unit,
        successBlock:()-> Unit){
        viewModelLaunch {
            // Status 0 adds the question and reports success, and -1 reports an error. Any other
            // status, for example 1, waits 500 ms and sends result.answer again under the current
            // conversationNo.
            when(result.status){
                0->{
                    submit.notN.add(
                        ConversationChatBean(result.chatNo,result.question,true,
                            false,getDataYMDHMS(),true,false,false))
                    submit.set( submit.notN)
                    onceQeustionOnceAnswerState.set(false)
                    successBlock()
                }
                -1->{
                    errprBlock()
                }
                else->{
                    delay(500)
                    sendMessage(result.answer,conversationNo.notN,result.vType,isTestVip)


                }

            }
        }
    }


    /**
     * 收到回答数据时
     * */
    fun changeSubmitdata(isMe:Boolean,answer:String=""){
        // Both branches index the last element, so submit must not be empty. When isMe is true,
        // only the success flag changes.
        if (isMe){
            submit.notN.let {
                it[it.size-1].isSuccess = true
            }
            notifyChangeDataAdapter.set(true)

        }else{
            submit.notN.let {
                // An answer of "-1" becomes the service-error text and an empty answer becomes the
                // not-understood text. Anything else is trimmed, so " Hi " becomes "Hi".
                it[it.size-1].content =
                    if (answer.isNotEmpty()){
                        if (answer=="-1") "服务异常,稍后再试" else answer.trim()
                    }else{
                        "我没听懂您的问题"
                    }
                it[it.size-1].isSuccess = true
            }

            // The scroll flag is set before the refresh flag, and only for answers.
            moveAdapterToBottom.set(true)
            notifyChangeDataAdapter.set(true)
        }


    }

    /**
     * 请求创建会话
     * */
    fun requestSession() {
        // The flag is raised before the coroutine starts, so observers see it at once.
        sessionConnecting.set(true)
        viewModelLaunch {
            DataRepository.instance.requestSession{ result ->
                sessionCreate.postValue(result)
            }
        }
    }
    /**
     *  发送问题
     * */
    fun sendMessage(
        message: String,
        conversationNo: String,
        isVip: Int,
        isTest: Boolean
    ) {
        viewModelLaunch {
            DataRepository.instance.sendMessage(conversationNo,
                message,isVip,isTest
            ) { result ->
                sendMessage.postValue(result)
            }
        }
    }


    /**
     * 轮询chatNo回答
     * */
    fun requestAnswer() {
        viewModelLaunch {
            // Each call waits 2 s, and requestAnswerState calls this again for every unfinished
            // status, so polling repeats about every 2 s until it gets status 2 or -1.
            delay(2000)
            DataRepository.instance.requestAnswer(chatNo.notN){ result ->
                getAnswer.postValue(result)
            }
        }
    }

    /**
     *  判断AnswerState是否完成请求
     * */
    fun requestAnswerState(result:AnswerState,
                           errprBlock:()-> Unit,
                           successBlock:(result:AnswerState)-> Unit) {
        when(result.status){
            2->{   //请求成功
                changeSubmitdata(false,result.answer)
                successBlock(result)
            }
            -1->{  //请求错误
                // Passing "-1" makes changeSubmitdata show the service-error text.
                changeSubmitdata(false,"-1")
                errprBlock()
            }
            else-> {   //重新请求
                requestAnswer()
            }
        }
    }

    /**
     *  请求历史记录列表
     * */
    fun requestChatGptHistory(conversationNo: String) {
        viewModelLaunch {
            DataRepository.instance.requestChatGptHistory(conversationNo){ result ->
                chatHistoryList.postValue(result)
            }
        }
    }


    /**
     *  删除历史记录
     * */
    fun requestDelectHistoryChatNo(vararg chatNo: String) {
        // The vararg is copied into a new array, and calling with no arguments sends an empty
        // array.
        viewModelLaunch {
            // The callback comes first, so the chat numbers follow as one array.
            DataRepository.instance.delectHistoryChatNo({ result ->
                chatDelectHistory.postValue(result)
            },arrayOf(*chatNo))
        }
    }

}
