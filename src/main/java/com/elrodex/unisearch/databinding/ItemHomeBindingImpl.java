/*
 * Fills a hot Q&A row from a HotSearchState: the first entry's question, the thumb count as text
 * and four icons. Each icon picks between a checked and a normal drawable from one boolean.
 * setHomeBean stores the state, marks bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the flags and rewrites all six views when that bit or the full-rebind bit is set.
 */
package com.elrodex.unisearch.databinding;

import com.elrodex.unisearch.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.unisearch.R;
import com.elrodex.unisearch.base.HotSearchState;
import com.elrodex.unisearch.bind.ImageViewBindingAdapter;

/**
 * Binds one hot Q&A row: the question, the thumb count and the on/off art of thumb, dislike,
 * collect and like. Dirty bits: 0x1 homeBean, 0x2 full rebind.
 */
public class ItemHomeBindingImpl extends ItemHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final ImageView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ImageView mboundView5;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final ImageView mboundView7;

    public ItemHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the question, 2 the answer, 3 the thumb icon, 4 the thumb
        // count, 5 the dislike icon, 6 the collect icon and 7 the like icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        // Clears the mapping tag on all eight views in one loop, including the root and the answer
        // view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView7 = (ImageView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR.homeBean is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.homeBean == variableId) {
            setHomeBean((HotSearchState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeBean(@Nullable HotSearchState HomeBean) {
        this.mHomeBean = HomeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotSearchState homeBean = mHomeBean;

        // 0x3 = full | homeBean
        if ((dirtyFlags & 0x3L) != 0 && homeBean != null) {
            // Only the first element of getList() is read, so the list must hold at least one
            // entry. Later entries never appear in the row.
            TextViewBindingAdapter.setText(this.mboundView1, homeBean.getList().get(0).getQuestion());
            // The count is converted with String.valueOf, so a thumbNum of 12 shows as 12, with no
            // formatting or limit.
            TextViewBindingAdapter.setText(this.mboundView4, String.valueOf(homeBean.getThumbNum()));
            // Each icon follows its own flag. If the state says so, a row can show thumb and
            // dislike both checked, because nothing here ties one flag to another.
            ImageViewBindingAdapter.setImgViewImg(this.mboundView3, homeBean.isThumb() ? R.drawable.icon_agree : R.drawable.icon_agree_normal);
            ImageViewBindingAdapter.setImgViewImg(this.mboundView5, homeBean.isDisliked() ? R.drawable.icon_disagree : R.drawable.icon_disagree_normal);
            ImageViewBindingAdapter.setImgViewImg(this.mboundView6, homeBean.isCollected() ? R.drawable.icon_collection_check : R.drawable.icon_collection_normal);
            ImageViewBindingAdapter.setImgViewImg(this.mboundView7, homeBean.isLiked() ? R.drawable.icon_star_check : R.drawable.icon_star_normal);
        }
    }
}
