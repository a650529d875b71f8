/*
 * Shows a list of FileBean entries as an endlessly repeating RecyclerView strip. getItemCount
 * reports Integer.MAX_VALUE, and onBindViewHolder maps each adapter position back onto the list
 * with a modulo. Each bound row loads the file's URL through Glide and shows a play icon only when
 * ViewUtils.fileFormat classifies the suffix as video. Clicks reach the registered
 * OnItemClickListener with the real list index, not the adapter position.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.utils.ViewUtils;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    private List<FileBean> imageUrls;
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    public BannerAdapter(Context context, List<FileBean> imageUrls) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.map_point_detail_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // With an empty list the row is left unbound, because the modulo below would divide by
        // zero.
        if (imageUrls.isEmpty()) {
            return;
        }

        // 使用List的size循环显示
        int imageSize = imageUrls.size();
        // Folds the huge adapter position back into the list: with 3 files, position 7 gives 7 % 3
        // = 1, the second file.
        int realImagePosition = position % imageSize;

        String file_type = ViewUtils.fileFormat(imageUrls.get(realImagePosition).getSuffix_type());

        Glide.with(context)
                .load(imageUrls.get(realImagePosition).getUrl())
                .placeholder(R.drawable.map_marker_detail_erp_store_img)
                .error(R.drawable.map_marker_detail_erp_store_fail_img)
                .into(holder.imageView);

        // The visibility is set in both branches because recycled holders keep whatever the
        // previous file left.
        if ("video".equals(file_type)) {
            holder.iv_player.setVisibility(View.VISIBLE);
        }else {
            holder.iv_player.setVisibility(View.GONE);
        }

        // The lambda captures realImagePosition, so the listener gets the list index. The listener
        // field is read at click time, so a listener set after binding still fires.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(realImagePosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports the largest int so scrolling never reaches an end; every position resolves to a
        // list entry through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView,iv_player;
        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_iv);
            iv_player = itemView.findViewById(R.id.iv_player);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
