/*
 * Binds each FileBean page of a banner to the ImageView in item_mapflag_preview_banner, loading
 * the bean's url with Glide.
 */
package com.ixrazo.xlb.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.FileBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MapFlagPreviewAdapter : BaseBannerAdapter<FileBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_mapflag_preview_banner

    override fun bindData(
        holder: BaseViewHolder<FileBean>,
        data: FileBean?,
        position: Int,
        pageSize: Int
    ) {
        val bannerImage: ImageView = holder.findViewById(R.id.banner_image)

        // A null data or url still reaches Glide; with no fallback set, Glide shows the error
        // drawable, while the placeholder shows during loading.
        Glide.with(bannerImage)
            .load(data?.url)
            .placeholder(R.drawable.map_marker_detail_erp_store_img)
            .error(R.drawable.map_marker_detail_erp_store_fail_img)
            .into(bannerImage)
    }
}
