/*
 * Runs the home screen: it shows a hot list through a data-bound adapter and turns taps on item
 * buttons into like, collection, thumb and dislike requests on its view model. Each reply arrives
 * through a LiveData that the fragment observes. On success the fragment finds the item in submit
 * with the same hotId, changes one field in place and sets notifyAdapter so the list redraws.
 * mainState is lateinit and is read in onCreateView, so initViewModel must have run by then or
 * that read throws. Actions that need an account open LoginActivity instead, both for item buttons
 * and for the ClickProxy navigation methods bound into the layout.
 */
package com.elrodex.unisearch.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.elrodex.unisearch.BR
import com.elrodex.unisearch.R
import com.elrodex.unisearch.activity.ConversationActivity
import com.elrodex.unisearch.activity.DanmakuActivity
import com.elrodex.unisearch.activity.EverybodySearchActivity
import com.elrodex.unisearch.activity.HotTitleActivity
import com.elrodex.unisearch.activity.LoginActivity
import com.elrodex.unisearch.activity.MainState
import com.elrodex.unisearch.adapter.HomeAdapter
import com.elrodex.unisearch.app.Constants
import com.elrodex.unisearch.app.DataBindingConfig
import com.elrodex.unisearch.base.BaseFragment
import com.elrodex.unisearch.base.CounselorListState
import com.elrodex.unisearch.base.HotSearchState
import com.elrodex.unisearch.base.UserInfoState
import com.elrodex.unisearch.databinding.FragmentHomeBinding
import com.elrodex.unisearch.reform.showToast

class HomeFragment: BaseFragment() {

    /**
     * Fragment-scoped through viewModels(), so it lives as long as this fragment, not the
     * activity.
     */
    private val homeFragmentViewModel : HomeViewModel by viewModels()
    /**
     * Assigned only in initViewModel and read in onCreateView's observers.
     */
    private lateinit var mainState: MainState
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the view model and adds two more variables: a ClickProxy as
        // homeClick and a new HomeAdapter as homeAdapter, built on each call.
        return DataBindingConfig(R.layout.fragment_home, BR.homeViewModel, homeFragmentViewModel)
            .addBindinParam(BR.homeClick,ClickProxy())
            .addBindinParam(BR.homeAdapter,
                HomeAdapter(requireActivity()).apply {
                    // Only these five child ids reach the listener, and both thumb ids lead to the
                    // same request.
                    addChildClickViewIds(
                        R.id.thumb_use_image,
                        R.id.thumbless_use_image,
                        R.id.dislike_use_image,
                        R.id.collection_use_image,
                        R.id.like_use_image
                    )
                    setOnItemChildListener(clickItemChildListener())
                }
            )
    }

    override fun initViewModel() {
        mainState = getActivityScopeViewModel(MainState::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Set on every view creation, while the end flag is set in onDestroyView.
        homeFragmentViewModel.breatheAnimtaioinStart.set(true)
        // Each signal rereads the user state stored under "userInfoBean" and falls back to
        // Constants.unLoginState when nothing decodes. It then refetches the list, so login
        // changes also refresh it.
        mainState.mainNotifyData.observe(viewLifecycleOwner){
            homeFragmentViewModel.userInfoState.set(mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)?: Constants.unLoginState)
            homeFragmentViewModel.getHotList()
        }
        // Replaces the whole list with what the activity pushes.
        mainState.notifyViewRecyclerView.observe(viewLifecycleOwner){
            homeFragmentViewModel.submit.set(it)
        }

        // A failed fetch is dropped without a message and leaves the current list shown.
        homeFragmentViewModel.hotListData.observe(viewLifecycleOwner) {
            if (!it.status().success) return@observe
            homeFragmentViewModel.submit.set(it.result())
        }

        // On failure the status content is shown as a toast and the list stays as it was. On
        // success the toast text follows isCollected, and the loop stops at the first item whose
        // hotId equals the reply id. If no item matches, notifyAdapter is not set.
        homeFragmentViewModel.hotChangeCollection.observe(viewLifecycleOwner) {
            if (!it.status().success) {
                showToast(requireActivity(), it.status().content)
                return@observe
            }
            showToast(requireActivity(), if (it.result().isCollected) "已收藏" else "取消收藏")
            homeFragmentViewModel.submit.notN.forEach { cusState ->
                if( it.result().id == cusState.hotId){
                    cusState.isCollected = it.result().isCollected
                    homeFragmentViewModel.notifyAdapter.set(true)
                    return@observe
                }
            }
        }

        // Same pattern as the collection handler, but it copies isLiked.
        homeFragmentViewModel.hotChangeLike.observe(viewLifecycleOwner) {
            if (!it.status().success) {
                showToast(requireActivity(), it.status().content)
                return@observe
            }
            showToast(requireActivity(), if (it.result().isLiked) "已喜欢" else "取消喜欢")
            homeFragmentViewModel.submit.notN.forEach { cusState ->
                if( it.result().id == cusState.hotId){
                    cusState.isLiked = it.result().isLiked
                    homeFragmentViewModel.notifyAdapter.set(true)
                    return@observe
                }
            }
        }

        // Shows no toast on success and only copies the new count. For example, a reply with id 7
        // and thumbNum 12 sets item 7's thumbNum to 12.
        homeFragmentViewModel.hotChangeThumb.observe(viewLifecycleOwner) {
            if (!it.status().success) {
                showToast(requireActivity(), it.status().content)
                return@observe
            }
            homeFragmentViewModel.submit.notN.forEach { cusState ->
                if( it.result().id == cusState.hotId){
                    cusState.thumbNum = it.result().thumbNum
                    homeFragmentViewModel.notifyAdapter.set(true)
                    return@observe
                }
            }
        }

        // Writes the reply's thumbNum into the matching item, just as the thumb handler does.
        homeFragmentViewModel.hotChangeDisLike.observe(viewLifecycleOwner) {
            if (!it.status().success) {
                showToast(requireActivity(), it.status().content)
                return@observe
            }
            homeFragmentViewModel.submit.notN.forEach { cusState ->
                if( it.result().id == cusState.hotId){
                    cusState.thumbNum = it.result().thumbNum
                    homeFragmentViewModel.notifyAdapter.set(true)
                    return@observe
                }
            }
        }
        // Initial fetch for this view, in addition to the fetches triggered by mainNotifyData.
        homeFragmentViewModel.getHotList()
        return root
    }

    override fun onDestroyView() {
        // The end flag is bound at once, before super unbinds the layout, so it reaches the view.
        homeFragmentViewModel.breatheAnimtaioinEnd.set(true)
        binding?.executePendingBindings()
        super.onDestroyView()
    }

    /**
     * Of the four lambda arguments, only the tapped view and the cell are used. Each branch checks
     * login first: a logged-out tap opens LoginActivity and sends no request. Ids not listed here
     * do nothing.
     */
    private fun clickItemChildListener(): (View, View, HotSearchState, Int) -> Unit {
        return itemChildClick@{ _, view, cell, i ->
            when(view.id){
                R.id.like_use_image -> {
                    if(!isLogin()){
                        intent<LoginActivity>()
                        return@itemChildClick
                    }
                    homeFragmentViewModel.like(cell.hotId)
                }
                R.id.collection_use_image -> {
                    if(!isLogin()){
                        intent<LoginActivity>()
                        return@itemChildClick  }
                    homeFragmentViewModel.collection(cell.hotId)
                }
                // Thumb and thumbless both send the same thumb call, so the view model decides the
                // direction.
                R.id.thumb_use_image,R.id.thumbless_use_image -> {
                    if(!isLogin()){
                        intent<LoginActivity>()
                        return@itemChildClick
                    }
                    homeFragmentViewModel.thumb(cell.hotId)
                }
                R.id.dislike_use_image -> {
                    if(!isLogin()){
                        intent<LoginActivity>()
                        return@itemChildClick
                    }
                    homeFragmentViewModel.dislike(cell.hotId)
                }
            }
        }
    }

    /**
     * Inner class, so it can call the fragment's isLogin, intent and binding.
     */
    inner class ClickProxy{
        fun gotoChat() {
            if(!isLogin()){
                intent<LoginActivity>()
                return
            }
            // Sends three extras: a style from getIntChangeConversationStyle(0), a
            // CounselorListState holding greeting texts, and whereView set to 1.
            intent<ConversationActivity>(
                Pair( "conversationStyle", ConversationActivity.getIntChangeConversationStyle(
                    0
                )),
                Pair( "conversationQuestionData", CounselorListState(
                    0,
                    "","","","",
                    "你好", "你好，我是Chatgpt 4.0，任何问题我都可以完美解答，点击下方输入问题吧 "
                )),
                Pair( "whereView", 1))
        }

        fun gotoDanmaku() {
            if(!isLogin()){
                intent<LoginActivity>()
                return
            }
            intent<DanmakuActivity>()
        }

        fun gotoHotSearch() {
            if(!isLogin()){
                intent<LoginActivity>()
                return
            }
            intent<EverybodySearchActivity>()
        }

        /**
         * The reverse of the other methods: it does nothing when the user is already logged in.
         */
        fun gotoLogin() {
            if(isLogin()){
                return
            }
            intent<LoginActivity>()
        }

        fun gotoTop() {
            if(!isLogin()){
                intent<LoginActivity>()
                return
            }
            // shared element transition for the top title image
            val viewPair = androidx.core.util.Pair<View, String>((binding as FragmentHomeBinding).hotTitleBanner, "topTitleImg")
            // The cast throws if binding is null or is not a FragmentHomeBinding, so this needs
            // the view to exist.
            val intent = Intent(context, HotTitleActivity::class.java)
            // The pair gives the banner view and the name "topTitleImg" to the scene transition.
            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), viewPair)
            ContextCompat.startActivity(requireActivity(), intent, compat.toBundle())
        }

    }

}
