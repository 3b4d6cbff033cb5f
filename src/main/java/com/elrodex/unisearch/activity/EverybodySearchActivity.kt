/*
 * Shows a list of hot-search entries and lets the user collect, like, thumb or dislike each one. A
 * tap on a row's child view goes through clickItemChildListener to a request on
 * EveryBodyViewModel. The matching observer in onCreate then finds the row in submit.notN by
 * hotId, copies the new field onto it and sets notifyAdapter so the list redraws. Pressing back
 * posts the edited list to the application-scoped AppViewModel for the home fragment.
 */
package com.elrodex.unisearch.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.adapter.HomeAdapter
import com.elrodex.unisearch.app.AppViewModel
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseActivity
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.reform.showToast

class EverybodySearchActivity : BaseActivity() {

    private val everyBodyViewModel:EveryBodyViewModel by viewModels()

    /**
     * Returns a new listener each call. It sends the tapped row's hotId to the view-model action
     * chosen by the clicked view's id, and ignores any other id; the thumb and thumbless views
     * both map to thumb.
     */
    private fun clickItemChildListener()=
        fun(
            parent: View,
            item: View,
            dataState: HotSearchState,
            position: Int
        ){
            when(item.id){
                R.id.collection_use_image -> {
                    everyBodyViewModel.collection(dataState.hotId)

                }
                R.id.like_use_image -> {
                    everyBodyViewModel.like(dataState.hotId)

                }
                R.id.thumb_use_image, R.id.thumbless_use_image -> {
                    everyBodyViewModel.thumb(dataState.hotId)

                }
                R.id.dislike_use_image -> {
                    everyBodyViewModel.dislike(dataState.hotId)

                }
            }

        }

    /**
     * Assigned in initViewModel and read in onBackPressed, so reaching back before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var  appViewModel: AppViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter=HomeAdapter(this)
        // Registers the same five ids that clickItemChildListener switches on, so the two lists
        // must stay in step.
        adapter.addChildClickViewIds(
            R.id.thumbless_use_image,
            R.id.thumb_use_image,
            R.id.dislike_use_image,
            R.id.collection_use_image,
            R.id.like_use_image
        )
        adapter.setOnItemChildListener(clickItemChildListener())

        // Binds the view model, a ClickProxy whose back() the layout can call, and the adapter
        // under their BR variables.
        return DataBindingConfig(R.layout.activity_everybody_search, BR.everyBodyViewModel, everyBodyViewModel)
            .addBindinParam(BR.everyBodyClick,ClickProxy())
            .addBindinParam(BR.everyBodyAdapter,adapter)
    }


    override fun initViewModel() {
        appViewModel=getApplicatiionScopeViewModel(AppViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A successful load makes the result submit's value; a failed load keeps the previous list
        // and shows no message.
        everyBodyViewModel.hotListData.observe(this){
            it.apply {
                if (status.success) {
                    everyBodyViewModel.submit.set(result)
                }
            }
        }
        everyBodyViewModel.hotChangeCollection.observe(this){
            it.apply {
                if (status.success){
                    showToast(this@EverybodySearchActivity,(if (result.isCollected) "已收藏" else "取消收藏"))
                    // Linear scan by id: the first match is updated and the loop stops. If no row
                    // has that id, nothing changes and notifyAdapter is not set.
                    for (item in everyBodyViewModel.submit.notN) {
                        if (result.id==item.hotId){

                            item.isCollected=result.isCollected
                            everyBodyViewModel.notifyAdapter.set(true)
                            break
                        }
                    }

                }
                else{
                    showToast(this@EverybodySearchActivity,status.content)

                }
            }
        }
        everyBodyViewModel.hotChangeLike.observe(this){
            it.apply {
                if (status.success){
                    showToast(this@EverybodySearchActivity,(if (result.isLiked) "已喜欢" else "取消喜欢"))
                    for (item in everyBodyViewModel.submit.notN) {
                        if (result.id==item.hotId){
                            item.isLiked=result.isLiked
                            everyBodyViewModel.notifyAdapter.set(true)
                            break
                        }

                    }

                }
                else{
                    showToast(this@EverybodySearchActivity,status.content)
                }
            }
        }
        // Unlike collect and like, a successful thumb shows no toast; only thumbNum is copied.
        everyBodyViewModel.hotChangeThumb.observe(this){
            it.apply {
                if (status.success){
                    for (item in everyBodyViewModel.submit.notN) {
                        if (result.id==item.hotId){
                            item.thumbNum=result.thumbNum
                            everyBodyViewModel.notifyAdapter.set(true)
                            break
                        }

                    }

                }
                else{
                    showToast(this@EverybodySearchActivity,status.content)
                }
            }
        }
        // A successful dislike also copies thumbNum onto the matching row.
        everyBodyViewModel.hotChangeDisLike.observe(this){
            it.apply {
                if (status.success){

                    for (item in everyBodyViewModel.submit.notN) {
                        if (result.id==item.hotId){
                            item.thumbNum=result.thumbNum
                            everyBodyViewModel.notifyAdapter.set(true)
                            break
                        }
                    }

                }
                else{
                    showToast(this@EverybodySearchActivity,status.content)
                }
            }
        }

        // Starts the first load once all four observers are registered.
        everyBodyViewModel.getHotList()


    }

    /**
     * Posts the current list, with any edits made here, to AppViewModel before the normal back
     * handling finishes the activity.
     */
    override fun onBackPressed() {
        val hotStateList=everyBodyViewModel.submit.notN
        appViewModel.notifyHomeFragmentRecyclerView.postValue(hotStateList)
        super.onBackPressed()
    }

    inner class ClickProxy{
        fun back(){
            onBackPressed()
        }
    }



}
