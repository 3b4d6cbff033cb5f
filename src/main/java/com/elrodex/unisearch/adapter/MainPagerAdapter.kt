/*
 * Feeds a caller-owned list of fragments to a ViewPager. getItem returns the stored instances
 * instead of creating new ones. getItemPosition maps each fragment back to its index in list, so
 * fragments removed from list are dropped after notifyDataSetChanged.
 */
package com.elrodex.unisearch.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(fragmentManager: FragmentManager,val list:ArrayList<Fragment>):FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    /**
     * Fragments missing from list report POSITION_NONE on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        val fragment=`object` as Fragment
        // indexOf compares with equals, which for Fragment is identity.
        val index=list.indexOf(fragment)
        return if(index>=0){
            index
        }else{
            POSITION_NONE
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive; nothing is destroyed here
    }
}
