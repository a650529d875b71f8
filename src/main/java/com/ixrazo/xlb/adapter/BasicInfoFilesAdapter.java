/*
 * Shows a list of FileBean images in a RecyclerView that repeats without end. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder reduces each position modulo the list size before
 * loading that file's URL through Glide with full disk caching. A click hands the registered
 * OnItemClickListener the list index rather than the adapter position.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;

import java.util.List;

public class BasicInfoFilesAdapter extends RecyclerView.Adapter<BasicInfoFilesAdapter.BannerViewHolder> {
    private List<FileBean> imageUrls;
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;

    public BasicInfoFilesAdapter(Context context, List<FileBean> imageUrls) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.imageUrls = imageUrls;
    }

    @Override
    public BasicInfoFilesAdapter.BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.map_point_detail_basic_info_file_item, parent, false);
        return new BasicInfoFilesAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BasicInfoFilesAdapter.BannerViewHolder holder, int position) {
        // An empty list leaves the row unbound; the modulo below would otherwise divide by zero.
        if (imageUrls.isEmpty()) {
            return;
        }

        // 使用List的size循环显示
        int imageSize = imageUrls.size();
        // With 4 files, adapter position 10 maps to 10 % 4 = 2, the third file.
        int realImagePosition = position % imageSize;

        // DiskCacheStrategy.ALL keeps both the source and transformed images on disk, so the same
        // file shown again through the repeating positions is served from cache.
        Glide.with(context)
                .load(imageUrls.get(realImagePosition).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.map_marker_detail_erp_store_img)
                .error(R.drawable.map_marker_detail_erp_store_fail_img)
                .into(holder.imageView);

        // The captured realImagePosition is what the listener receives; the listener field itself
        // is read when the click happens.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(realImagePosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Makes the list appear endless; each position is mapped back into range in
        // onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_iv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(BasicInfoFilesAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
