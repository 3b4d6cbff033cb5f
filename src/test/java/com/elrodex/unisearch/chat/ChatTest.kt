/*
 * Tests ConversationActivity: sending questions, the answers that arrive later, reading aloud,
 * copy, delete and the free-quota gate. open builds the screen with the same extras Home and the
 * adviser tab send. The tests then read its state through ConversationViewModel's submit.notN
 * rows, where an opening question and answer come first and each question adds a question row and
 * an answer row. ready waits for both the session number and the opening answer, and most tests
 * call it before asking, since a send without a session is refused.
 */
package com.elrodex.unisearch.chat

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elrodex.unisearch.R
import com.elrodex.unisearch.TestSupport
import com.elrodex.unisearch.activity.ConversationActivity
import com.elrodex.unisearch.activity.ConversationViewModel
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.VipActivity
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.databinding.ActivityConversationBindingImpl
import com.elrodex.unisearch.databinding.FragmentAdviserBindingImpl
import com.elrodex.unisearch.databinding.ItemConversationChatBinding
import com.elrodex.unisearch.dialog.VipDialog
import com.elrodex.unisearch.fragment.AdviserFragment
import com.elrodex.unisearch.helper.TTSHelper
import com.elrodex.unisearch.request.DataRepository
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import stubserver.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class ChatTest {
    /**
     * Id 0, with only the question and answer filled; its answer becomes row 1.
     */
    private val greeting = CounselorListState(0, "", "", "", "", "你好", "你好，我是AI助手，点击下方输入问题吧")
    /**
     * Id 1: the adviser whose answer is read aloud in the reopening test.
     */
    private val adviser = CounselorListState(1, "医疗顾问", "", "问医疗顾问", "", "熬夜有什么影响？", "熬夜会降低免疫力。")

    @Before
    fun setUp() = TestSupport.freshBackend()

    /** Opens a conversation the way Home and the adviser tab do. */
    private fun open(data: CounselorListState = greeting): ConversationActivity {
        // The style extra comes from the data's id through getIntChangeConversationStyle, just as
        // the callers compute it.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationActivity::class.java)
            .putExtra("conversationStyle", ConversationActivity.getIntChangeConversationStyle(data.id))
            .putExtra("conversationQuestionData", data).putExtra("whereView", 1)
        return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
    }

    /**
     * ViewModelProvider hands back the instance the activity already holds, so the test sees the
     * live rows.
     */
    private fun vm(a: ConversationActivity) = ViewModelProvider(a)[ConversationViewModel::class.java]
    private fun rows(a: ConversationActivity) = vm(a).submit.notN
    private fun bind(a: ConversationActivity) = a.binding as ActivityConversationBindingImpl
    /**
     * Row 0 is the opening question and row 1 its answer; that answer's isSuccess marks the
     * opening as done.
     */
    private fun ready(a: ConversationActivity) = TestSupport.waitUntil { vm(a).conversationNo.get() != null && rows(a)[1].isSuccess }

    private fun row(a: ConversationActivity, i: Int): View {
        // Scrolling first makes sure a holder exists for the position, and the short idle lets
        // layout bind it.
        bind(a).messageList.scrollToPosition(i)
        TestSupport.idle(50)
        return bind(a).messageList.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun ask(a: ConversationActivity, question: String) {
        bind(a).inputField.setText(question)
        // mboundView10 is the send view.
        bind(a).mboundView10.performClick()
    }

    private fun askAndWait(a: ConversationActivity, question: String) {
        ask(a, question)
        // The last row is the new answer, so this waits for the answer to finish, not just to
        // appear.
        TestSupport.waitUntil { rows(a).any { it.isMe && it.content == question } && rows(a).last().isSuccess }
    }

    private fun longPress(a: ConversationActivity, i: Int): PopupWindow {
        row(a, i).performLongClick()
        TestSupport.idle(50)
        // The popup is read from the application shadow, which records the latest one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals text exactly.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text == text) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun clickDialog(a: ConversationActivity, text: String) {
        TestSupport.idle(50)
        // The last DialogFragment is the one just shown. Idling before the click lets it attach,
        // and idling after lets the click's work run.
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.dialog!!.window!!.decorView.withText(text)!!.performClick()
        TestSupport.idle(50)
    }

    /** The chat numbers the server still holds for this session, read through the app's repository. */
    private fun serverChats(no: String) = runBlocking {
        var chats = listOf<String>()
        // As in orders elsewhere, the callback must have run before runBlocking returns.
        DataRepository.instance.requestChatGptHistory(no) { r -> chats = r.result.map { it.chatNo } }
        chats
    }

    /** Plays the speech engine's part: the engine last made reports it is ready. */
    private fun engineReady() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also {
        it.onInitListener.onInit(TextToSpeech.SUCCESS)
    }

    @Test
    fun anAdvisersAskViewOpensItsStyleAfterLogin() {
        val main = TestSupport.openMain().get()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<AdviserFragment>().single()
        val list = (fragment.binding as FragmentAdviserBindingImpl).mboundView2
        // Position 2 is the row whose ask view is tapped; its data's question is checked at the
        // end.
        TestSupport.waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        TestSupport.screenshot(fragment.requireView(), "adviser_tab")
        val tapAsk = { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.hv).performClick() }
        tapAsk()
        // nextStartedActivity consumes the intent, so the later call sees only the start made
        // after login.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        TestSupport.login()
        tapAsk()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("conversationStyle", -1))
        assertEquals("怎样制定一份有效的复习计划？", intent.getParcelableExtra<CounselorListState>("conversationQuestionData")!!.question)
    }

    @Test
    fun askShowsTheQuestionAndThePolledAnswer() {
        TestSupport.login()
        val a = open()
        ready(a)
        ask(a, "如何学好英语")
        // Four rows: the opening pair plus the question and its pending answer.
        TestSupport.waitUntil { rows(a).size == 4 }
        assertEquals("如何学好英语", rows(a)[2].content)
        assertEquals("", bind(a).inputField.text.toString())
        assertEquals("", vm(a).homeEditText.value)
        // After 2.5 s of app time the answer is still pending, so it does not arrive with the
        // send.
        TestSupport.idle(2500)
        assertFalse(rows(a)[3].isSuccess)
        TestSupport.waitUntil { rows(a)[3].isSuccess }
        val answer = DataBindingUtil.getBinding<ItemConversationChatBinding>(row(a, 3))!!.messageText.text
        assertTrue(answer.startsWith("关于“如何学好英语”"))
        TestSupport.screenshot(a, "conversation_answer")
    }

    @Test
    fun reopeningReusesTheSessionShowsHistoryAndReadsTheGreetingOnlyOnce() {
        TestSupport.login()
        val first = open(adviser)
        // The opening answer shows after a delay: it is not done at 1.1 s and is done by 1.3 s.
        TestSupport.idle(1100)
        assertFalse(rows(first)[1].isSuccess)
        TestSupport.idle(200)
        assertTrue(rows(first)[1].isSuccess)
        // The engine read the adviser's answer once the test reported it ready.
        assertEquals(adviser.answer, engineReady().lastSpokenText)
        ready(first)
        // Kept to compare with the reopened screen's session.
        val no = vm(first).conversationNo.get()
        askAndWait(first, "感冒了怎么办")
        first.finish()

        val second = open(adviser)
        // Reopening loads the history under the same session: the opening pair, then the earlier
        // question and its answer, with no new opening added.
        TestSupport.waitUntil { rows(second).size == 4 }
        assertEquals(no, vm(second).conversationNo.get())
        assertEquals(listOf(adviser.question, adviser.answer, "感冒了怎么办"), rows(second).take(3).map { it.content })
        assertTrue(rows(second)[3].content.startsWith("关于“感冒了怎么办”"))
        // Waits past the opening delay seen above, so any second reading would already have
        // started.
        TestSupport.idle(1500)
        // No engine was made to read: the last one is the screen's own, made with the helper.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener is TTSHelper)
    }

    @Test
    fun theVoiceViewStartsAndStopsSpeech() {
        TestSupport.login()
        val a = open()
        ready(a)
        askAndWait(a, "如何学好英语")
        // Rows 1 and 3 are the two answers, and each has its own play view.
        val voices = listOf(1, 3).map { row(a, it).findViewById<View>(R.id.conversationChat_ConsPaly) }
        voices[0].performClick()
        val engine = engineReady()
        assertEquals(greeting.answer, engine.lastSpokenText)
        // Runs queued main-looper tasks one at a time until the row reports playing.
        while (!rows(a)[1].isPlayer) shadowOf(Looper.getMainLooper()).runOneTask()
        // Reading another row interrupts the first, which no longer shows as playing.
        voices[1].performClick()
        // engineReady acts on whichever engine was made last, which is the one asked to read row
        // 3.
        val next = engineReady()
        assertTrue(next.lastSpokenText.startsWith("关于“如何学好英语”"))
        while (!rows(a)[3].isPlayer) shadowOf(Looper.getMainLooper()).runOneTask()
        assertFalse(rows(a)[1].isPlayer)
        // A second tap on the playing row stops the engine and clears the row's playing state.
        voices[1].performClick()
        assertTrue(next.isStopped)
        assertFalse(rows(a)[3].isPlayer)
    }

    @Test
    fun copyPutsTheRowTextOnTheClipboard() {
        TestSupport.login()
        val a = open()
        ready(a)
        val popup = longPress(a, 1)
        val decor = a.window.decorView
        // The popup lives in its own window, so decor.draw leaves it out; it is drawn on top
        // afterwards, shifted by its window's x and y.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val popupRoot = popup.contentView.rootView
        val lp = popupRoot.layoutParams as WindowManager.LayoutParams
        canvas.translate(lp.x.toFloat(), lp.y.toFloat())
        popupRoot.draw(canvas)
        File("target/screenshots/conversation_popup.png").apply { parentFile!!.mkdirs() }
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The first popup entry copies the row's text and closes the popup.
        popup.contentView.findViewById<View>(R.id.popuwindow_con_text_1).performClick()
        assertEquals(greeting.answer, a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertFalse(popup.isShowing)
    }

    @Test
    fun singleAndMultiDeleteReachTheServer() {
        TestSupport.login()
        val a = open()
        ready(a)
        askAndWait(a, "第一个问题")
        askAndWait(a, "第二个问题")
        val no = vm(a).conversationNo.get()!!
        // Rows 2 to 5 are the two question-answer pairs; rows[4] is the second question, whose
        // chatNo must survive the first delete.
        val second = rows(a)[4].chatNo

        // Deleting from the first answer's row removes its whole pair: four rows remain, and the
        // server keeps only the second chat.
        longPress(a, 3).contentView.findViewById<View>(R.id.popuwindow_con_text_2).performClick()
        clickDialog(a, "确定")
        TestSupport.waitUntil { rows(a).size == 4 && serverChats(no) == listOf(second) }

        // The third popup entry enters multi-select, where 删除 with nothing checked only shows a
        // toast.
        longPress(a, 0).contentView.findViewById<View>(R.id.popuwindow_con_text_3).performClick()
        TestSupport.idle(50)
        bind(a).footerLayout.withText("删除")!!.performClick()
        assertEquals("请选择要删除的问答", ShadowToast.getTextOfLatestToast())
        bind(a).footerLayout.withText("取消")!!.performClick()
        TestSupport.idle(50)
        assertEquals(View.GONE, bind(a).footerLayout.visibility)
        // Cancelling hides the footer and the rows' checkboxes.
        assertEquals(View.GONE, row(a, 0).findViewById<View>(R.id.conversationChat_CbDelect).visibility)

        longPress(a, 0).contentView.findViewById<View>(R.id.popuwindow_con_text_3).performClick()
        row(a, 0).findViewById<View>(R.id.conversationChat_CbDelect).performClick()
        // Checking rows 0 and 3 checks all four rows, so each checkbox also marks its pair's other
        // row.
        row(a, 3).findViewById<View>(R.id.conversationChat_CbDelect).performClick()
        assertTrue(rows(a).all { it.isDelectCheck })
        TestSupport.idle(50)
        TestSupport.screenshot(a, "conversation_multiselect")
        bind(a).footerLayout.withText("删除")!!.performClick()
        clickDialog(a, "确定")
        TestSupport.waitUntil { rows(a).isEmpty() && serverChats(no).isEmpty() }
        // decodeBool defaults to true here, so false means the app wrote the 0_QUESTION flag when
        // everything was deleted.
        assertFalse(MMKV.defaultMMKV().decodeBool("0_QUESTION", true))
        assertEquals(View.GONE, bind(a).footerLayout.visibility)
    }

    @Test
    fun usedUpQuotaOpensTheVipDialogWhichOpensVip() {
        TestSupport.login()
        val a = open()
        ready(a)
        // With no free questions left, the next send is refused.
        Backend.freeQuota = 0
        ask(a, "还能再问吗")
        TestSupport.waitUntil { a.supportFragmentManager.fragments.any { it is VipDialog } }
        assertEquals("免费提问次数已用完", ShadowToast.getTextOfLatestToast())
        // The refused question is not added, so only the opening pair remains.
        assertEquals(2, rows(a).size)
        clickDialog(a, "立即开通")
        assertEquals(VipActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun sendChecksLoginPendingAnswerTextSessionAndEditModeInThatOrder() {
        val loggedOut = open()
        // Waits past the opening delay so that the opening's own answer is not what gets reported
        // as pending.
        TestSupport.idle(1500)
        ask(loggedOut, "你好")
        assertEquals(LoginActivity::class.java.name, shadowOf(loggedOut).nextStartedActivity.component!!.className)
        TestSupport.login()
        ask(loggedOut, "")
        assertEquals("还没有写问题哦", ShadowToast.getTextOfLatestToast())
        ask(loggedOut, "你好")
        // This screen was opened while logged out and has no session, so once the text check
        // passes, the session check fails.
        assertEquals("建立会话失败,请重新打开该界面", ShadowToast.getTextOfLatestToast())

        val a = open()
        ready(a)
        ask(a, "第一个问题")
        TestSupport.waitUntil { rows(a).size == 4 }
        ask(a, "第二个问题")
        // Asked while the first answer is still pending.
        assertEquals("上个问题还没结果,稍后在提问新的问题", ShadowToast.getTextOfLatestToast())
        TestSupport.waitUntil { rows(a)[3].isSuccess }
        longPress(a, 0).contentView.findViewById<View>(R.id.popuwindow_con_text_3).performClick()
        // Multi-select is on, so the send is refused even though no answer is pending.
        ask(a, "第二个问题")
        assertEquals("请先退出当前编辑模式", ShadowToast.getTextOfLatestToast())
    }
}
