/*
 * Popup menu for one conversation message, offering copy, delete and more. Construction sizes a
 * PopupWindow to 144 by 64 dp, shows it as a drop-down on the message view, then wires six click
 * targets, an icon and a text for each action. Copy is handled here, putting the message's whole
 * content on the clipboard. Delete and more call the lambdas set through setDelect and
 * setMoreSelect.
 */
package com.elrodex.unisearch.helper

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.elrodex.unisearch.R
import com.elrodex.unisearch.base.ConversationChatBean
import com.elrodex.unisearch.reform.showToast
import util.DensityUtils

/**
 * Building this helper shows the popup at once; there is no separate show call.
 */
class PopupWindowHelper(private val context: Context,private val view:View,private val conversation: ConversationChatBean) {
    //回调接口
    private var copy: (View) -> Unit= {}
    /**
     * Callbacks default to no-ops; assign them right after construction, before the user can tap.
     */
    private var delect:(View) -> Unit = {}
    private var moreSelect:(View) -> Unit = {}

    /**
     * Built empty; init sets its size and content before it is shown.
     */
    private val popupWindow = PopupWindow()

    /**
     * Inflated with no parent, so the layout root's size attributes are not applied; the width and
     * height set in init decide the size.
     */
    private val popupView = LayoutInflater.from(context).inflate(R.layout.popuwindow_conversation, null)

    /**
     * The y offset lifts the popup above the anchor. Example: a 100 px view at 3x density gives
     * -(100 + 192) = -292 px. The x offset for own messages is 600 - 432 = 168 px when the view is
     * 600 px wide.
     */
    init {
        //设置PopupWindow的外部是否可触摸
        popupWindow.isOutsideTouchable = true
        //设置PopupWindow的宽度
        popupWindow.width = DensityUtils.dp2px(context,144f)
        //设置PopupWindow的高度
        popupWindow.height = DensityUtils.dp2px(context, 64f)
        //设置PopupWindow显示的内容
        popupWindow.contentView = popupView

        //自己的消息与v的右边缘对齐,否则固定偏移100
        popupWindow.showAsDropDown(view,if (conversation.isMe) view.width-DensityUtils.dp2px(context, 144f) else 100,-view.height-DensityUtils.dp2px(context, 64f))
        initListener()
    }


    /**
     * Click handlers read these fields when tapped, not when wired, so a setter called after
     * construction still reaches later taps.
     */
    fun setCopy(listener: (View) -> Unit) { copy = listener }
    fun setDelect(listener: (View) -> Unit) { delect = listener }
    fun setMoreSelect(listener: (View) -> Unit) { moreSelect = listener }

    fun initListener(){
        // Dismiss first, then copy the whole message content and confirm with a toast.
        popupView.findViewById<ImageView>(R.id.popuwindow_con_img_1).setOnClickListener {
            popupWindow.dismiss()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Replaces the clipboard with the whole conversation.content as plain text.
            clipboard.text = conversation.content
            showToast(context,"已复制到粘贴板")
        }
        //删除按钮
        popupView.findViewById<ImageView>(R.id.popuwindow_con_img_2).setOnClickListener {
            // The callback gets the tapped view and runs before the popup closes.
            delect(it)
            popupWindow.dismiss()
        }
        //更多按钮
        popupView.findViewById<ImageView>(R.id.popuwindow_con_img_3).setOnClickListener {
            // As with delete, the callback gets the tapped view before the popup is dismissed.
            moreSelect(it)
            popupWindow.dismiss()
        }
        //复制按钮
        popupView.findViewById<TextView>(R.id.popuwindow_con_text_1).setOnClickListener {
            // The text and the icon run identical code.
            popupWindow.dismiss()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text = conversation.content
            showToast(context,"已复制到粘贴板")
        }
        //删除按钮
        popupView.findViewById<TextView>(R.id.popuwindow_con_text_2).setOnClickListener {
            delect(it)
            popupWindow.dismiss()
        }
        //选择按钮
        popupView.findViewById<TextView>(R.id.popuwindow_con_text_3).setOnClickListener {
            moreSelect(it)
            popupWindow.dismiss()
        }
    }
}
