/*
 * Shows a list of thumbnails whose order is kept in imagePaths, while the path loaded for each
 * position comes from the activity's getImagePathForThumbnail. During a drag, moveItem runs step
 * by step, swapping neighbours and shifting selectedIndex so it stays on the same image.
 * onDragFinished then rebinds the affected range once and reports the overall move to the order
 * listener. Selection changes use a payload so only the border is redrawn. A click on a loaded,
 * unselected item goes to the selection listener, and a click on a failed item reloads it.
 */
package com.quararia.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quararia.R
import com.quararia.activity.PhotoEditorActivity
import java.util.ArrayList
import java.util.Collections

/**
 * 图片选择器适配器：显示缩略图列表，支持：
 * 1. 单击选择图片
 * 2. 拖动排序
 * 3. 选中状态显示
 */
class ImageSelectorAdapter(
    private val context: Context,
    private val imagePaths: ArrayList<String>,
    private val activity: PhotoEditorActivity
) : RecyclerView.Adapter<ImageSelectorAdapter.ImageViewHolder>() {

    private var listener: OnImageSelectedListener? = null
    private var orderChangeListener: OnOrderChangeListener? = null
    /**
     * Starts at 0, so the first item shows as selected until setSelectedIndex is called. moveItem
     * keeps it in step with reordering.
     */
    private var selectedIndex = 0

    fun setOnImageSelectedListener(listener: OnImageSelectedListener) {
        this.listener = listener
    }

    fun setOnOrderChangeListener(listener: OnOrderChangeListener) {
        this.orderChangeListener = listener
    }

    /**
     * Both the old and new positions are notified, so the old border clears and the new one lights
     * up. The index is not range-checked here.
     */
    fun setSelectedIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index
        // 局部刷新时使用payload，避免全图重载
        notifyItemChanged(oldIndex, PAYLOAD_SELECTION_CHANGED)
        notifyItemChanged(selectedIndex, PAYLOAD_SELECTION_CHANGED)
    }

    /**
     * 刷新指定位置的缩略图
     */
    fun refreshThumbnail(index: Int) {
        // 只刷新单项而非整个列表
        notifyItemChanged(index)
    }

    /**
     * 交换列表项位置（拖动过程中执行，只通知位置移动）
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // Swapping adjacent pairs shifts every item in between by one slot, which is the same as
        // removing the item and inserting it at toPosition. For example, moving 1 to 3 turns
        // [a,b,c,d] into [a,c,d,b].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(imagePaths, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(imagePaths, i, i - 1)
            }
        }

        // 更新选中索引（如果需要）
        if (selectedIndex == fromPosition) {
            selectedIndex = toPosition
        } else if (fromPosition < toPosition && selectedIndex in (fromPosition + 1)..toPosition) {
            // A forward move pulls positions from+1..to back one slot. Moving 1 to 3 with
            // selection 2 leaves the selection at 1.
            selectedIndex--
        } else if (fromPosition > toPosition && selectedIndex in toPosition..<fromPosition) {
            // A backward move pushes positions to..from-1 forward one slot. Moving 3 to 1 with
            // selection 1 makes it 2.
            selectedIndex++
        }

        // 只通知位置变化
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 拖动结束后通知界面更新
     */
    fun onDragFinished(fromPosition: Int, toPosition: Int) {
        // After the per-step notifyItemMoved calls, each holder's click listener still holds the
        // position it was bound with. Rebinding every position from start to end refreshes those
        // captured positions.
        if (fromPosition != toPosition) {
            // 刷新被移动项及附近受影响的项
            val start = minOf(fromPosition, toPosition)
            val end = maxOf(fromPosition, toPosition)
            for (i in start..end) {
                notifyItemChanged(i)
            }
            // The listener hears only the net move from the drag's start to its end, and only when
            // the two differ.
            orderChangeListener?.onOrderChanged(fromPosition, toPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_selector, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Only the first payload is checked. Any other payload falls through to a full bind.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int, payloads: List<Any>) {
        // 处理局部刷新
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_SELECTION_CHANGED) {
            holder.borderView.isSelected = position == selectedIndex
            return
        }
        // 完整绑定
        onBindViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // 获取图片路径
        val imagePath = activity.getImagePathForThumbnail(position)
        // The spinner is shown only when the ImageView is empty, so a recycled holder keeps
        // showing its old picture while the new one loads.
        val hasDrawable = holder.imageView.drawable != null

        // 加载状态处理
        if (!hasDrawable) {
            holder.progressBar.visibility = View.VISIBLE
        }
        holder.errorMask.visibility = View.GONE
        holder.retryButton.visibility = View.GONE

        // Glide加载（不使用内存缓存和磁盘缓存）
        Glide.with(context)
            .load(imagePath)
            .thumbnail(0.3f) // 加载30%尺寸的缩略图作为预览
            .override(200, 200) // 限制缩略图尺寸
            .centerCrop()
            // 禁用内存缓存
            .skipMemoryCache(true)
            // 禁用磁盘缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    holder.errorMask.visibility = View.VISIBLE
                    holder.retryButton.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its own failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.progressBar.visibility = View.GONE
                    holder.errorMask.visibility = View.GONE
                    holder.retryButton.visibility = View.GONE
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            })
            .into(holder.imageView)

        // 选中状态
        holder.borderView.isSelected = position == selectedIndex

        // 点击事件
        holder.itemView.setOnClickListener {
            // When the retry icon is visible, the click rebinds the item, which starts the load
            // again. Clicks while loading or on the already selected item do nothing.
            if (holder.retryButton.visibility == View.VISIBLE) {
                notifyItemChanged(position)
            } else if (holder.progressBar.visibility != View.VISIBLE && position != selectedIndex) {
                listener?.onImageSelected(position)
            }
        }
    }

    /**
     * The count follows imagePaths, so the activity must be able to give a path for every index in
     * that list.
     */
    override fun getItemCount(): Int = imagePaths.size

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ivThumbnail)
        val borderView: View = itemView.findViewById(R.id.vBorder)
        val progressBar: View = itemView.findViewById(R.id.progressBar)
        val errorMask: View = itemView.findViewById(R.id.vErrorMask)
        val retryButton: ImageView = itemView.findViewById(R.id.ivRetry)
    }

    interface OnImageSelectedListener {
        fun onImageSelected(position: Int)
    }

    interface OnOrderChangeListener {
        fun onOrderChanged(fromPosition: Int, toPosition: Int)
    }

    companion object {
        /**
         * Compared with == against the first payload in the payload-aware onBindViewHolder.
         */
        const val PAYLOAD_SELECTION_CHANGED = "selection_changed"
    }
}
