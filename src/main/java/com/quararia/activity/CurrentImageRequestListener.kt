/*
 * Glide callback for the image being loaded into the editor's main view, which works with
 * PhotoEditorActivity through its public fields. Both outcomes first cancel the pending
 * showLoadingRunnable, then compare the activity's loading index with its current index. If they
 * differ, the result is consumed by returning true, so Glide does not hand it to the target; the
 * loading and error views are hidden and the next queued load starts. Otherwise a failure shows
 * the error view and a success restores that image's arrows, and both return false so Glide
 * updates the target as usual. UI changes go through runOnUiThread, and every posted block clears
 * mIsImageLoading, in its catch branch too.
 */
package com.quararia.activity

import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quararia.activity.PhotoEditorActivity.Companion.TAG
import kotlin.jvm.internal.Ref

/**
 * 图片加载监听器（用于当前显示的图片）
 */
class CurrentImageRequestListener(
    private val loadingHandler: Handler,
    private val showLoadingRunnable: Runnable,
    private val currentPath: String,
    private val activity: PhotoEditorActivity,
    private val loadingShown: Ref.BooleanRef
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // 取消显示加载状态
        loadingHandler.removeCallbacks(showLoadingRunnable)

        Log.e(TAG, "图片加载失败: $currentPath, 加载索引: ${activity.mLoadingImageIndex}, 当前索引: ${activity.mCurrentImageIndex}", e)

        // 检查这个加载的图片是否还是当前应该显示的图片
        if (activity.mLoadingImageIndex != activity.mCurrentImageIndex) {
            // A mismatch means the activity now expects a different image, so the error view stays
            // hidden instead of appearing for an image that is no longer shown.
            Log.d(TAG, "加载失败的图片 ${activity.mLoadingImageIndex} 已过期，跳过")
            activity.runOnUiThread {
                try {
                    // 只有在显示了加载状态时才需要隐藏
                    if (loadingShown.element) {
                        // loadingShown records whether the loading container was made visible. It
                        // is read inside the posted block, so its value is taken when the block
                        // runs.
                        activity.mMainImageLoadingContainer?.visibility = View.GONE
                    }
                    activity.mMainImageErrorContainer?.visibility = View.GONE
                    activity.mIsImageLoading = false
                    // Starts any load queued while this one was in progress. It is skipped if an
                    // earlier step throws, though the catch still clears mIsImageLoading.
                    activity.processPendingImageLoad()
                } catch (e: Exception) {
                    Log.e(TAG, "处理过期图片失败时出错", e)
                    activity.mIsImageLoading = false
                }
            }
            // True consumes the failure, so Glide does not go on to notify the target.
            return true
        }

        activity.runOnUiThread {
            try {
                // 只有在显示了加载状态时才需要隐藏
                if (loadingShown.element) {
                    activity.mMainImageLoadingContainer?.visibility = View.GONE
                }
                activity.mMainImageErrorContainer?.visibility = View.VISIBLE
                activity.mIsImageLoading = false
                activity.processPendingImageLoad()
            } catch (ex: Exception) {
                Log.e(TAG, "更新加载失败 UI 时出错", ex)
                activity.mIsImageLoading = false
            }
        }
        // False lets Glide go on to notify the target of the failure.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // 取消显示加载状态
        loadingHandler.removeCallbacks(showLoadingRunnable)

        Log.d(TAG, "图片加载成功: $currentPath, 数据源: $dataSource, 加载索引: ${activity.mLoadingImageIndex}, 当前索引: ${activity.mCurrentImageIndex}")

        // 检查这个加载的图片是否还是当前应该显示的图片
        if (activity.mLoadingImageIndex != activity.mCurrentImageIndex) {
            Log.d(TAG, "加载的图片 ${activity.mLoadingImageIndex} 已过期，当前需要显示 ${activity.mCurrentImageIndex}，阻止显示")
            activity.runOnUiThread {
                try {
                    // 只有在显示了加载状态时才需要隐藏
                    if (loadingShown.element) {
                        activity.mMainImageLoadingContainer?.visibility = View.GONE
                    }
                    activity.mMainImageErrorContainer?.visibility = View.GONE
                    activity.mIsImageLoading = false
                    activity.processPendingImageLoad()
                } catch (e: Exception) {
                    Log.e(TAG, "处理过期图片时出错", e)
                    activity.mIsImageLoading = false
                }
            }
            // True stops Glide from setting this drawable on the target, so a stale image does not
            // replace the one now expected.
            return true
        }

        activity.runOnUiThread {
            try {
                // On success the loading container is hidden without checking loadingShown.
                activity.mMainImageLoadingContainer?.visibility = View.GONE
                activity.mMainImageErrorContainer?.visibility = View.GONE
                activity.mIsImageLoading = false

                // 恢复当前图片的箭头
                activity.restoreImageArrows(activity.mLoadingImageIndex)

                Log.d(TAG, "图片 ${activity.mLoadingImageIndex} 加载完成并显示")
                // Queued loads start only after this image's arrows are restored and the
                // containers are hidden.
                activity.processPendingImageLoad()
            } catch (e: Exception) {
                Log.e(TAG, "更新加载成功 UI 时出错", e)
                activity.mIsImageLoading = false
            }
        }
        // False lets Glide put the drawable into the target.
        return false
    }
}
