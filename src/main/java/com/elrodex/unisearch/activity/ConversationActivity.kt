/*
 * Runs a chat screen for one numbered conversation style, where the user asks questions and sees
 * server answers as question/answer pairs in a list. Before launch, the companion's
 * getIntChangeConversationStyle must pick the style and load that style's saved conversation ID
 * and two display flags from MMKV. onCreate then registers LiveData observers on
 * ConversationViewModel and seeds the list with an optional local default pair. It either asks for
 * a new session or reuses the stored one and loads its history. Each question goes through send,
 * status analysis and answer polling. onceQeustionOnceAnswerState blocks new questions and
 * deletions until that chain ends. ClickProxy and the adapter callbacks handle edit mode,
 * multi-delete, single delete and text-to-speech playback.
 */
package com.elrodex.unisearch.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.ConversationActivity.Companion.ConversationStyle.*
import com.elrodex.unisearch.adapter.ConversationChatAdapter
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.base.ConversationChatBean
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.databinding.ActivityConversationBinding
import com.elrodex.unisearch.dialog.DoubleFunctionDialog
import com.elrodex.unisearch.dialog.VipDialog
import com.elrodex.unisearch.helper.PopupWindowHelper
import com.elrodex.unisearch.helper.TTSHelper
import com.elrodex.unisearch.helper.map
import com.elrodex.unisearch.reform.showToast
import com.tencent.mmkv.MMKV
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.elrodex.unisearch.helper.hasSoftInput
import com.elrodex.unisearch.helper.hideSoftInput
import com.elrodex.unisearch.helper.setWindowSoftInput

class ConversationActivity : BaseActivity() {
    companion object {
        /**
         * Everything in this companion is process-wide static state. It is shared by every
         * instance of the activity and outlives any single screen.
         */
        private val mmkv = MMKV.defaultMMKV()!!
        /**
         * Filled by getIntChangeConversationStyle and by the session observer. When it is empty,
         * onCreate requests a new session instead of loading history.
         */
        private var conversationChatID = ""

        //存放是否显示问题
        private var isShowDefualtQuestion = true
        /**
         * When true, the default answer starts empty and is filled in after a delay. When false,
         * the answer is shown at once.
         */
        private var isShosFirstQuestion = true

        /**
         * chatNo shared by both beans of the locally built default pair. The delete handlers check
         * it so they can persist the hide flag.
         */
        var DEFUALT_CHATNO = "defualt_question"

        /**
         * The key comes from currentStyle. If no style was ever selected, this writes under
         * ERROR's key, "-1_STYLE".
         */
        fun saveConversationChatId(conversationChatId: String) {
            mmkv.encode(currentStyle.changeMMkvSaveKeyName(), conversationChatId)
        }

        /**
         * Written as soon as the delayed reveal is scheduled, so every later opening of this style
         * shows the default answer directly.
         */
        fun changeFirstShowQuestion() {
            mmkv.encode(currentStyle.changeMMKvShowLoadingAnser(), false)
        }

        /**
         * Persists, for the current style only, that the user deleted the default pair, so it is
         * not rebuilt on later openings.
         */
        fun changeNotShowDefualtQuestuion() {
            mmkv.encode(currentStyle.changeMMKvHaveQuestion(), false)
        }

        /**
         * Stays ERROR until a valid style is chosen. All three companion writers build their keys
         * from it.
         */
        private var currentStyle = ERROR
        /**
         * This must run before the activity opens. It sets currentStyle and reloads the
         * conversation ID and both flags for that style. An unknown styleId returns -1 and skips the
         * load, so the previous style's state stays in the companion.
         */
        fun getIntChangeConversationStyle(styleId: Int): Int {
            // Remembers the chosen style and loads its stored conversation state
            fun checkConversationChatId(style: ConversationStyle): Int {
                currentStyle = style
                Log.i("ConversationActivity", "进入界面之前检测会话ID=${style.invoke()}")
                conversationChatID = mmkv.decodeString(style.changeMMkvSaveKeyName()) ?: ""
                isShowDefualtQuestion = mmkv.decodeBool(style.changeMMKvHaveQuestion(), true)
                isShosFirstQuestion = mmkv.decodeBool(style.changeMMKvShowLoadingAnser(), true)
                return style.invoke()
            }
            // The else branch returns from the whole function, so checkConversationChatId never
            // runs for an unknown id. For example, styleId 3 maps to XUEXI, reads keys "3_STYLE",
            // "3_QUESTION" and "3_ANSER", and returns 3.
            return checkConversationChatId(
                when (styleId) {
                    YILIAO.invoke() -> YILIAO
                    FALV.invoke() -> FALV
                    XUEXI.invoke() -> XUEXI
                    MEISHI.invoke() -> MEISHI
                    XINGXIANG.invoke() -> XINGXIANG
                    YUYAN.invoke() -> YUYAN
                    LVYOU.invoke() -> LVYOU
                    SIREN.invoke() -> SIREN
                    YINGXIAO.invoke() -> YINGXIAO
                    AI.invoke() -> AI
                    DEFUALT.invoke() -> DEFUALT
                    else -> return ERROR.invoke()
                }
            )
        }

        /**
         * Each constant carries an integer id that is passed in the intent. The operator invoke
         * makes ERROR() evaluate to -1.
         */
        enum class ConversationStyle(private val style: Int) {
            YILIAO(1),
            FALV(2),
            XUEXI(3),
            MEISHI(4),
            XINGXIANG(5),
            YUYAN(6),
            LVYOU(7),
            SIREN(8),
            YINGXIAO(9),
            AI(10),
            DEFUALT(0),
            ERROR(-1);

            operator fun invoke() = style

            /**
             * The three key builders give each style separate storage slots. For example, AI uses
             * "10_QUESTION", "10_ANSER" and "10_STYLE".
             */
            fun changeMMKvHaveQuestion() = "${invoke()}_QUESTION"
            fun changeMMKvShowLoadingAnser() = "${invoke()}_ANSER"
            fun changeMMkvSaveKeyName() = "${invoke()}_STYLE"
        }
    }

    private val conversationViewModel by viewModels<ConversationViewModel>()
    /**
     * Assigned in onCreate. The adapter's play callback in getDataBindingConfig reads it only when
     * an item is tapped.
     */
    private lateinit var ttsHelper: TTSHelper
    //初始化传入的默认问答题
    private val defualtQuestion = arrayListOf<ConversationChatBean>()
    private var defualtSubmitQuestion = ""
    /**
     * Guard that lets checkViewOnlyHaveOnceQuestion try playback at most once per activity
     * instance.
     */
    @Volatile
    private var isPlayered = false
    private fun checkViewOnlyHaveOnceQuestion() {
        Log.e("devtag", "1111")
        if (isPlayered) {
            Log.e("devtag", "调出")
            return
        } else {
            //直接播放
            isPlayered = true
            // "firstCActivity" is one global key, not a per-style key, so auto-play can happen
            // only on the very first opening across all styles. Playback needs a list of exactly
            // two beans, meaning the default pair, and it speaks index 1, the answer.
            if (mmkv.decodeBool("firstCActivity", true)) {
                mmkv.encode("firstCActivity", false)
                val submit = conversationViewModel.submit.notN
                if (submit.isNotEmpty() && submit.size <= 2) {
                    if (submit.size == 2) ttsHelper.carruOut(submit[1])
                }
            } else Log.e("devtag", "不需要播放")
        }
    }

    private fun getDefualtQuestion(): ArrayList<ConversationChatBean> {
        // A whereView of 0, or no extra at all, means no default pair, so the list starts empty.
        if (intent.getIntExtra("whereView", 0) == 0) return defualtQuestion
        if (defualtQuestion.size == 0) {
            // Runs before the isShowDefualtQuestion check, so a missing conversationQuestionData
            // extra throws even when the default pair is hidden.
            val conversationQuestionData: CounselorListState = Objects.requireNonNull(
                intent.getParcelableExtra<CounselorListState>("conversationQuestionData"),
                "问题答案是不是没有传,参考HomeFragment跳转当前Activity"
            )
            if (!isShowDefualtQuestion) return defualtQuestion
            // The question bean is marked as the user's own (isMe true). Pairing logic elsewhere
            // expects the answer to come right after it.
            defualtQuestion.add(
                ConversationChatBean(
                    DEFUALT_CHATNO,
                    conversationQuestionData.question,
                    true,
                    false,
                    "",
                    true,
                    false,
                    false
                )
            )

            // On the first showing, the answer content is empty and its sixth flag is false. The
            // content is supplied later by changeSubmitdata.
            defualtQuestion.add(
                ConversationChatBean(
                    DEFUALT_CHATNO,
                    if (isShosFirstQuestion) "" else conversationQuestionData.answer,
                    false,
                    false,
                    "",
                    !isShosFirstQuestion,
                    false,
                    false
                )
            )
            //如果"问题生成中"为false,则页面直接显示问题答案
            if (isShosFirstQuestion) {
                // The coroutine is tied to lifecycleScope. If the screen closes within 1200 ms,
                // the reveal never runs, but the flag at changeFirstShowQuestion is already saved.
                lifecycleScope.launch {
                    delay(1200)
                    conversationViewModel.changeSubmitdata(false, conversationQuestionData.answer)
                    Log.e("devtag", "1200")
                    checkViewOnlyHaveOnceQuestion()
                }
                changeFirstShowQuestion()

            } else {
                checkViewOnlyHaveOnceQuestion()

            }

        }
        return defualtQuestion
    }

    private fun getDefualtSubmitQuestion(): String {
        // Re-read from the intent on every call. An absent extra gives an empty string.
        defualtSubmitQuestion = intent.getStringExtra("defualtQuestionSubmit") ?: ""
        return defualtSubmitQuestion
    }

    /**
     * Bound to the layout as BR.conversationClick. Its methods are the layout's click targets.
     */
    inner class ClickProxy {
        fun back() {
            finish()
        }

        /**
         * Leaves edit mode by hiding every delete checkbox and clearing every selection, then
         * signals the adapter to redraw.
         */
        fun editCancelButton() {
            conversationViewModel.submit.notN.forEach {
                it.showDelectBottom = false
                it.isDelectCheck = false
            }
            conversationViewModel.notifyChangeDataAdapter.set(true)
            conversationViewModel.recyclerviewIsEditState.set(false)
        }

        /**
         * Takes the checked items before the dialog opens. Confirmation then deletes them locally
         * and on the server in one pass.
         */
        fun editDelectButton() {
            val submit = conversationViewModel.submit.notN
            val select = submit.filter { it.isDelectCheck }
            if (select.isEmpty()) {
                showToast("请选择要删除的问答")
                return
            }
            DoubleFunctionDialog("是否要删除选中的记录", {
                conversationViewModel.notifyChangeDataAdapter.set(true)
                val result = submit.filter { it.isDelectCheck }
                //如果包含defualt标识,则需要吧defualt标识修改里设定的值
                val requestHistoryIDString = result.distinctBy { t -> t.chatNo }.map { t -> t.chatNo }.toTypedArray()
                requestHistoryIDString.firstOrNull {
                    it == DEFUALT_CHATNO
                }.also { if (it != null) changeNotShowDefualtQuestuion() }

                conversationViewModel.requestDelectHistoryChatNo(*requestHistoryIDString)

                // Removes the snapshot taken before the dialog, not the recomputed result list.
                submit.removeAll(select)
                submit.forEach { it.showDelectBottom = false }
                conversationViewModel.submit.set(submit)
                conversationViewModel.recyclerviewIsEditState.set(false)
            }).show(supportFragmentManager)
        }

        /**
         * The checks run in order: login, no answer still pending, non-empty text, an existing
         * conversation number, and not in edit mode. The first one that fails shows a toast or
         * opens login and stops.
         */
        fun sendMessage() {
            if (!isLogin()) {
                intentFor<LoginActivity>().startActivity()

                return
            }
            //onceQeustionOnceAnswerState状态停止后,方可提问
            if (!conversationViewModel.onceQeustionOnceAnswerState.notN) {
                showToast("上个问题还没结果,稍后在提问新的问题")
                return
            }
            val question = conversationViewModel.homeEditText.value
            if (question.isNullOrEmpty()) {
                showToast("还没有写问题哦")
                return
            }
            val conversationNo = conversationViewModel.conversationNo.get()
            if (conversationNo.isNullOrEmpty()) {
                showToast("建立会话失败,请重新打开该界面")
                return
            }
            if (conversationViewModel.recyclerviewIsEditState.notN) {
                showToast("请先退出当前编辑模式")
                return
            }
            conversationViewModel.sendMessageSuccess.set(true)
            sendQuestionMsg(question, conversationNo)
        }
    }

    /**
     * Type is 0 for VIP users and 1 otherwise. "VipTest" is read with no explicit default and
     * passed through as the style flag.
     */
    internal fun sendQuestionMsg(message: String, conversationNo: String) {
        val type = if (isVip()) 0 else 1
        val style = mmkv.decodeBool("VipTest")
        conversationViewModel.sendMessage(message, conversationNo, type, style)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding<ActivityConversationBinding> {
            // Returning false leaves the touch unconsumed, so the list still scrolls while the
            // keyboard is dismissed.
            messageList.setOnTouchListener { _, _ ->
                if (hasSoftInput()) {
                    hideSoftInput()
                }
                false
            }

            // Pads the bottom bar for the keyboard. When the keyboard is shown, it asks the view
            // model to scroll the list to the end.
            setWindowSoftInput(bottomBar, setPadding = true) {
                if (hasSoftInput()) conversationViewModel.moveAdapterToBottom.set(true)
            }
        }

        //初始化AI会话,传递参数给ViewModel,建立监听
        val conversationStyle =
            intent.getIntExtra("conversationStyle", ERROR())
        // The conversation state in the companion was loaded earlier by
        // getIntChangeConversationStyle. This check only rejects a launch without a style extra.
        if (conversationStyle == ERROR()) {
            throw  IllegalArgumentException("当进入对话窗界面,请传入当前窗口规定类型,详情请看:ConversationActivity->ConversationStyle")
        }

        ttsHelper = TTSHelper(this).apply {
            setITtsCallBackListener(object : TTSHelper.IttsCallBack {
                override fun start(bean: ConversationChatBean) = {
                    bean.isPlayer = true
                    conversationViewModel.notifyChangeDataAdapter.set(true)
                }

                override fun end(bean: ConversationChatBean) = {
                    bean.isPlayer = false

                    conversationViewModel.notifyChangeDataAdapter.set(true)
                }
            })
        }
        // Registering the helper as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(ttsHelper)


        conversationViewModel.conversationStyleInt.set(conversationStyle) //传递Style
        //监听建立会话ID状态
        conversationViewModel.sessionCreate.observe(this) {
            // On a failed session request, the content is shown as a toast and nothing else
            // happens, so no question listener is registered.
            if (!it.header.success) {
                showToast(it.header.content)
                return@observe
            }
            //记录当前会话ID
            Log.i(TAG, "会话ID生成完毕${it.result.conversationNo}")
            // Stored both in MMKV under the current style's key and in memory, so the next opening
            // reuses this session and loads its history.
            saveConversationChatId(it.result.conversationNo)
            conversationChatID = it.result.conversationNo
            //建立会话成功后,建立问答监听
            conversationViewModel.setConverSationNoListener(
                it.result.conversationNo,
                getDefualtSubmitQuestion()
            ) { conversationNo: String, question: String ->
                sendQuestionMsg(question, conversationNo)
            }
        }
        //监听提问状态
        conversationViewModel.sendMessage.observe(this) {
            // Any failure unlocks questioning again by setting the answer state back to true.
            if (!it.header.success) {
                conversationViewModel.onceQeustionOnceAnswerState.set(true)
                // Only header code 130 with exactly this content text leads to the VIP dialog.
                // Every other failure just shows the content as a toast.
                if (it.header.code == 130 && it.header.content == "次数已用完") {
                    hideSoftInput()
                    showToast("免费提问次数已用完")

                    // Short pause after hiding the keyboard before the dialog appears.
                    lifecycleScope.launch {
                        delay(100)
                        VipDialog {
                            intentFor<VipActivity>().startActivity()
                        }.show(supportFragmentManager)
                    }
                    return@observe
                }
                showToast(it.header.content)
                return@observe
            }

            val style = mmkv.decodeBool("VipTest")
            // The first callback handles a rejected status. The second appends an empty, not-mine
            // placeholder bean for the answer, pushes the list and starts answer retrieval.
            conversationViewModel.analysisQuestionStatus(it.result, style, {
                conversationViewModel.onceQeustionOnceAnswerState.set(true)
                showToast(it.header.content)
            }, {
                conversationViewModel.chatNo.set(it.result.chatNo)
                conversationViewModel.submit.notN.add(
                    ConversationChatBean(
                        it.result.chatNo,
                        "",
                        isMe = false,
                        false,
                        it.result.createTime,
                        false,
                        false,
                        false
                    )
                )
                conversationViewModel.submit.set(conversationViewModel.submit.notN)
                conversationViewModel.requestAnswer()
            })
        }
        //当提问成功后,获取答案结果
        conversationViewModel.getAnswer.observe(this) {
            if (!it.header.success) {
                conversationViewModel.onceQeustionOnceAnswerState.set(true)
                showToast(it.header.content)
                return@observe
            }
            conversationViewModel.requestAnswerState(it.result, {
                conversationViewModel.onceQeustionOnceAnswerState.set(true)
            }) {
                conversationViewModel.onceQeustionOnceAnswerState.set(true)
            }
        }
        //历史问答记录
        conversationViewModel.chatHistoryList.observe(this) { r ->
            if (!r.header.success) {
                showToast(r.header.content)
                return@observe
            }
            val submit = conversationViewModel.submit.notN
            // Each record becomes two adjacent beans, question then answer. The position ±1
            // pairing in the adapter callbacks depends on this order.
            r.result.forEach { data ->
                submit.add(
                    ConversationChatBean(
                        data.chatNo,
                        data.question,
                        true,
                        false,
                        data.createTime,
                        true,
                        false,
                        false
                    )
                )
                submit.add(
                    ConversationChatBean(
                        data.chatNo,
                        when {
                            // Status -1 shows a fixed error text, status 0 shows a pending text,
                            // and any other status shows the trimmed answer.
                            data.status == -1 -> "服务异常,稍后再试"
                            data.status == 0 -> "获取答案中"
                            else -> data.answer.trim()
                        },
                        false,
                        false,
                        data.createTime,
                        true,
                        false,
                        false
                    )
                )
            }
            conversationViewModel.submit.set(submit)
        }
        //历史问答记录删除
        conversationViewModel.chatDelectHistory.observe(this) {
            // Shows the server's content on failure and a fixed confirmation otherwise. It does
            // not change the list, because the delete handlers already removed the items locally.
            showToast(if (!it.header.success) it.header.content else "已删除")
        }

        // The default pair is seeded first, so history records loaded later are appended after it.
        conversationViewModel.setSubmitDefualtData(getDefualtQuestion())

        // A new session goes through the sessionCreate observer. An existing one registers the
        // listener directly and loads that session's history.
        if (conversationChatID.isEmpty()) {
            Log.i(TAG, "创建会话ID")
            conversationViewModel.requestSession()
        } else {
            Log.i(TAG, "会话ID存在= $conversationChatID")
            conversationViewModel.setConverSationNoListener(
                conversationChatID,
                getDefualtSubmitQuestion()
            ) { conversationNo: String, question: String ->
                sendQuestionMsg(question, conversationNo)
            }
            conversationViewModel.requestChatGptHistory(conversationChatID)
        }


    }

    /**
     * Binds the view model, the click proxy, the chat adapter and a bottom-bar flag into the
     * activity's layout.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_conversation, BR.conversationViewModel, conversationViewModel)
            .addBindinParam(BR.conversationClick, ClickProxy())
            .apply {
                val adapter = ConversationChatAdapter(this@ConversationActivity).apply {
                    // Only clicks on these two child views reach the child listener.
                    addChildClickViewIds(R.id.conversationChat_ConsPaly, R.id.conversationChat_CbDelect)
                    setOnItemChildListener { _, view, bean, position ->
                        when (view.id) {
                            R.id.conversationChat_ConsPaly -> {
                                ttsHelper.carruOut(bean)
                            }
                            R.id.conversationChat_CbDelect -> {
                                val submit = conversationViewModel.submit.notN
                                bean.isDelectCheck = !bean.isDelectCheck
                                // Pairs are adjacent: a question at position p has its answer at
                                // p+1. For example, toggling the answer at position 3 also toggles
                                // the question at 2.
                                submit[if (bean.isMe) position + 1 else position - 1].isDelectCheck = bean.isDelectCheck

                            }
                        }
                        conversationViewModel.notifyChangeDataAdapter.set(true)

                    }
                    // Long presses are ignored while multi-select edit mode is active.
                    setOnItemLongClickListener { view, bean, position ->
                        if (conversationViewModel.recyclerviewIsEditState.notN) return@setOnItemLongClickListener

                        PopupWindowHelper(this@ConversationActivity, view, bean).apply {
                            setCopy {

                            }
                            setDelect {
                                if (!conversationViewModel.onceQeustionOnceAnswerState.notN) {
                                    showToast("等完问题回答完毕")
                                    return@setDelect
                                }
                                DoubleFunctionDialog("是否删除这1条问答", {
                                    val submit = conversationViewModel.submit.notN
                                    val select = arrayListOf<ConversationChatBean>().apply {
                                        add(bean)
                                        // Collects the pressed bean and its partner, using the
                                        // same ±1 offset as the checkbox handler.
                                        add(submit[if (bean.isMe) position + 1 else position - 1])
                                    }
                                    submit.removeAll(select)
                                    conversationViewModel.submit.set(submit)

                                    val first = select.first()
                                    // The default pair exists only locally, so only the hide flag
                                    // is saved. Other pairs are deleted on the server by chatNo.
                                    if (first.chatNo == DEFUALT_CHATNO) {
                                        changeNotShowDefualtQuestuion()
                                    } else {
                                        conversationViewModel.requestDelectHistoryChatNo(bean.chatNo)
                                    }
                                }).show(this@ConversationActivity.supportFragmentManager)
                            }
                            // Enters edit mode, which is refused while an answer is pending, and
                            // shows a delete checkbox on every bean.
                            setMoreSelect {
                                if (!conversationViewModel.onceQeustionOnceAnswerState.notN) {
                                    showToast("等完问题回答完毕")
                                    return@setMoreSelect
                                }
                                conversationViewModel.recyclerviewIsEditState.set(true)
                                conversationViewModel.submit.notN.forEach { data ->
                                    data.showDelectBottom = true
                                }
                                conversationViewModel.notifyChangeDataAdapter.set(true)

                            }
                        }
                    }
                }
                // Exposes the adapter to the layout, which attaches it to the list through data
                // binding.
                addBindinParam(BR.conversationAdapter, adapter)
                addBindinParam(BR.conversationChatMessageBottom, true)
            }
    }
}
