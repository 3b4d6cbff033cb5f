/*
 * Reads chat beans aloud with an Android TextToSpeech engine and reports the start and end of each
 * utterance to a registered IttsCallBack. The engine is built in the constructor with this class
 * as its init listener, and onInit sets the Chinese locale, the pitch and the progress listener.
 * carruOut records the current bean and then acts as a toggle: a bean whose isPlayer is true is
 * stopped, and any other bean has its content spoken. Before speaking, speak uses reflection to
 * check the engine's service connection and rebuilds the engine when that connection is null.
 * setITtsCallBackListener must run before the first carruOut call.
 */
package com.elrodex.unisearch.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.speech.tts.UtteranceProgressListener
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elrodex.unisearch.base.ConversationChatBean
import java.util.Locale

class TTSHelper(private val context: Context) : DefaultLifecycleObserver, OnInitListener {

    /**
     * The bean most recently passed to carruOut. The progress callbacks report on this bean
     * whatever the utteranceId is, so they throw if it is null after onDestroy.
     */
    private var bean: ConversationChatBean? = null

    /**
     * Reading this before setITtsCallBackListener throws UninitializedPropertyAccessException.
     */
    private lateinit var ittsCallBack: IttsCallBack

    /**
     * Each method returns a function, and the helper invokes that function straight away, so the
     * work happens in the returned lambda.
     */
    interface IttsCallBack {
        fun start(bean: ConversationChatBean): () -> Unit
        fun end(bean: ConversationChatBean): () -> Unit
    }

    /**
     * speak may replace this instance with a new engine.
     */
    private var textToSpeech: TextToSpeech = TextToSpeech(context, this)

    /**
     *  判断tts 的 serviceConnection 是否断开
     */
    private fun isServiceConnectionUsable(tts: TextToSpeech): Boolean {
        // Finds the private field mServiceConnection of type TextToSpeech$Connection. It returns
        // false only when that field exists and holds null. A missing field, or an exception while
        // reading it, gives true, and the current engine is then used.
        val declaredFields = tts.javaClass.declaredFields
        declaredFields.onEachIndexed { index, _ ->
            declaredFields[index].isAccessible = true
            if (TextUtils.equals(
                    "mServiceConnection",
                    declaredFields[index].name
                )
            ) {
                if (TextUtils.equals(
                        "android.speech.tts.TextToSpeech\$Connection",
                        declaredFields[index].type.name
                    )
                ) {
                    try {
                        val mServiceConnection = declaredFields[index].get(tts)
                        if (mServiceConnection == null) {
                            return false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return true
    }

    private fun progressListener() = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            ittsCallBack.start(bean!!)()
        }

        override fun onDone(utteranceId: String?) {
            ittsCallBack.end(bean!!)()
        }

        override fun onError(utteranceId: String?) {
        }
    }

    /**
     * 开始播放
     */
    private fun speak(message: String) {
        val params = HashMap<String, String>()
        //任意存在value值
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = (bean?.hashCode() ?: 0).toString()

        if (isServiceConnectionUsable(textToSpeech)) {
            // QUEUE_FLUSH drops queued and playing speech, so only the newest message is heard.
            textToSpeech.speak(
                message,
                TextToSpeech.QUEUE_FLUSH, params
            )
        } else {
            Log.e("mira", "又是初始化失败????")
            // The new engine repeats onInit's setup inside its own init lambda and speaks only
            // after that, because speaking before init completes fails.
            textToSpeech = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    //设置发音语言
                    val languageResult = textToSpeech.setLanguage(Locale.CHINA)
                    if (languageResult == TextToSpeech.LANG_MISSING_DATA
                        || languageResult == TextToSpeech.LANG_NOT_SUPPORTED
                    )
                        Log.e("mira", "数据丢失或者不支持")
                    //音调
                    textToSpeech.setPitch(1.1f)
                    textToSpeech.setOnUtteranceProgressListener(progressListener())
                    textToSpeech.speak(
                        message,
                        TextToSpeech.QUEUE_FLUSH, params
                    )
                } else Log.e("mira", "读音失败")
            }
        }
    }

    /**
     * 播出出去
     */
    fun carruOut(bean: ConversationChatBean) {
        // Another bean still playing is ended here: the flush below interrupts it without onDone.
        this.bean?.takeIf { it !== bean && it.isPlayer }?.let { ittsCallBack.end(it)() }
        // The bean is stored before the isPlayer check so that callbacks from the coming speak
        // report this bean.
        this.bean = bean
        // stop() does not trigger onDone, so end is reported here directly.
        if (bean.isPlayer) {
            textToSpeech.stop() //中断该语音
            ittsCallBack.end(bean)()
        } else
            speak(bean.content)
    }

    override fun onStop(owner: LifecycleOwner) {
        textToSpeech.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        textToSpeech.shutdown()
        bean = null
    }

    /**
     * A failed language check is only logged; the pitch and listener are still set. A pitch of 1.1
     * is slightly above the normal 1.0.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            //设置发音语言
            val languageResult = textToSpeech.setLanguage(Locale.CHINA)
            if (languageResult == TextToSpeech.LANG_MISSING_DATA
                || languageResult == TextToSpeech.LANG_NOT_SUPPORTED
            )
                Log.e("mira", "数据丢失或者不支持")
            //音调
            textToSpeech.setPitch(1.1f)
            textToSpeech.setOnUtteranceProgressListener(progressListener())
        } else Log.e("mira", "读音失败")
    }

    fun setITtsCallBackListener(ittsCallBack: IttsCallBack) {
        this.ittsCallBack = ittsCallBack
    }

}
