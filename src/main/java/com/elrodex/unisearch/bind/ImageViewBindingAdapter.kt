package com.elrodex.unisearch.bind

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.elrodex.unisearch.R

/**
 * 图片bindingadapter
 *
 * glide加载在线网络图片,加载中和加载失败时显示默认图
 *
 */
class ImageViewBindingAdapter {
    companion object{


        /**
         * 加载GIF网络图片
         */
        @BindingAdapter("glideGifUrl")
        @JvmStatic
        fun glideGifUrls(imageView: ImageView, url:String?){
            Glide.with(imageView.context)
                .asGif()
                .load(url)
                .into(imageView)
        }

        /**
         * 加载网络图片,加载中和加载失败显示默认图
         */
        @BindingAdapter("glideUrl")
        @JvmStatic
        fun glideUrls(imageView: ImageView, url:String?){
            // A null url builds its request from an empty string and skips both img_error calls.
            // Any other url gets img_error as placeholder and error image.
            val glideRequest =if(url==null){
                Glide.with(imageView.context)
                    .load("")
            }else{
                Glide.with(imageView.context)
                    .load(url)
                    .placeholder(R.drawable.img_error)
                    .error(R.drawable.img_error) // 设置默认显示图片
            }
            glideRequest.into(imageView)
        }

        /**
         * 加载网络图片,加载中和加载失败显示默认图
         */
        @BindingAdapter("glideHeaderUrl")
        @JvmStatic
        fun glideheaderUrls(imageView: ImageView, url:String?){
            // Unlike glideUrls, a null url is passed straight to load(), and wabi is set either way.
            val glideRequest= Glide.with(imageView.context)
                .load(url)
                .placeholder(R.drawable.wabi)
                .error(R.drawable.wabi) // 设置默认显示图片
            glideRequest.into(imageView)
        }

        /**
         * 手动设置View背景颜色
         * @param color 颜色资源ID
         */
        @BindingAdapter("imageBackColor")
        @JvmStatic
        fun setImgViewColor(imageView: ImageView, @ColorRes color: Int){
            // color must be a color resource id. Context.getColor needs API 23 and throws
            // Resources.NotFoundException for an unknown id.
            imageView.setBackgroundColor(imageView.context.getColor(color))
        }

        /**
         * 设置图片的图片显示
         * @param src 图片资源
         */
        @BindingAdapter("bindSrc")
        @JvmStatic
        fun setImgViewImg(imageView: ImageView, @DrawableRes src: Int){
            imageView.setImageResource(src)
        }
        /**
         * This shares its name with the bindSrc adapter, and the attribute name picks the
         * overload. src is non-null, so a null drawable fails Kotlin's parameter check.
         */
        @BindingAdapter("bindDra")
        @JvmStatic
        fun setImgViewImg(imageView: ImageView, src: Drawable){
            imageView.setImageDrawable(src)
        }
    }
}
