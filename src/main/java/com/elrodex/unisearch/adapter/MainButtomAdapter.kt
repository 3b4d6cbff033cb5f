/*
 * Builds the four tabs of a MagicIndicator bottom navigation bar. Each Triple in list holds the
 * unselected icon, the selected icon and the label. getTitleView inflates one tab for each index,
 * and the tab's change listener swaps the icon and text colour as it is selected or deselected.
 * Taps are forwarded through clickitem, which the host must set for them to have any effect.
 */
package com.elrodex.unisearch.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.elrodex.unisearch.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class MainButtomAdapter : CommonNavigatorAdapter(){

    /**
     * Receives the tapped tab's index; while it is null, taps are ignored.
     */
    var clickitem: ((position:Int)->Unit)?=null

    val list= arrayListOf(
        Triple(R.drawable.nav_bar_home_unselected,R.drawable.nav_bar_home_selected,"首页"),
        Triple(R.drawable.nav_ai_unselected,R.drawable.nav_ai_selected,"AI助手"),
        Triple(R.drawable.nav_bar_write_unselected,R.drawable.nav_bar_write_selected,"创作"),
        Triple(R.drawable.nav_bar_my_unselected,R.drawable.nav_bar_my_selected,"我的"))

    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleView(context: Context?, index: Int): CommonPagerTitleView {
        val view=CommonPagerTitleView(context)
        // Inflated without a parent view, then handed to the title view as its content.
        val inflate=LayoutInflater.from(context).inflate(R.layout.layout_item_main_bottom,null)
        val img=inflate.findViewById<ImageView>(R.id.icon)
        val label=inflate.findViewById<TextView>(R.id.bottom_text)
        img.setImageResource(list[index].first)
        label.text=list[index].third

        view.setContentView(inflate)

        view.onPagerTitleChangeListener=object:CommonPagerTitleView.OnPagerTitleChangeListener{
            override fun onSelected(index: Int, totalCount: Int) {
                img.setImageResource(list[index].second)
                label.setTextColor(Color.parseColor("#FF5376FE"))
            }

            // Left empty, like onLeave, so the icon and colour change only in onSelected and
            // onDeselected, not during a swipe.
            override fun onEnter(
                index: Int,
                totalCount: Int,
                enterPercent: Float,
                leftToRight: Boolean
            ) {

            }

            override fun onDeselected(index: Int, totalCount: Int) {
                img.setImageResource(list[index].first)
                label.setTextColor(Color.parseColor("#FFb8b8b8"))
            }

            override fun onLeave(
                index: Int,
                totalCount: Int,
                leavePercent: Float,
                leftToRight: Boolean
            ) {


            }

        }
        view.setOnClickListener {
            // index is the value captured when this view was built, not the pager's current page.
            clickitem?.invoke(index)
        }


        return view
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        // Returning null means no indicator is supplied for the bar.
        return null
    }

}
