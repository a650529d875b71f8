/*
 * Fills a RecyclerView with open-store area rows. Each row shows the area's name, the first photo,
 * a priority badge, the extension text and a drawing-type tag. Depending on whether the area is
 * linked to a store plan, the row then shows either the linked plan's name or the delete and
 * create-point controls. The list given to the constructor or to updateList is held by reference
 * and read on every bind, and onItemMove reorders that same list in place. Taps on the row body go
 * to OnItemClickListener with the position, while taps on the delete icon, create-point text and
 * linked-plan name go to OnItemChildClickListener with the position and a string that tells them
 * apart. businessState is fixed at construction and only decides whether unlinked point areas
 * offer the create-point control.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.OpenStoreAreaBean;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.Collections;
import java.util.List;

public class MapOpenStoreAreaAdapter extends RecyclerView.Adapter<MapOpenStoreAreaAdapter.ViewHolder>{
    private Context mContext;
    private List<OpenStoreAreaBean> itemList;
    /**
     * Workflow state supplied by the caller; of its values, only SECOND_AUDIT changes what a row
     * shows.
     */
    private String businessState;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MapOpenStoreAreaAdapter(Context context, List<OpenStoreAreaBean> list, String businessState, OnItemClickListener onItemClickListener, OnItemChildClickListener onItemChildClickListener) {
        this.mContext = context;
        this.itemList = list;
        this.businessState = businessState;
        this.onItemClickListener = onItemClickListener;
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_store_area_content, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads every field of the item first, then sets each part of the row. The image, priority
     * badge, extension text, delete icon and association row are set on every path, so a recycled
     * holder does not keep the previous row's values for them.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String areaName = itemList.get(position).getStore_open_area_name();
        // A null plan id and a plan id of 0 both mean the area is not linked to a store plan,
        // which decides the branch further down.
        Integer areaId = itemList.get(position).getStore_plan_id();
        String connectPointName = itemList.get(position).getStore_plan_name();
        int priority = itemList.get(position).getPriority();
        List<FileBean> files = itemList.get(position).getFiles();
        String description = itemList.get(position).getExtension_strategy();

        //名称赋值
        if (!TextUtils.isEmpty(areaName)) {
            holder.nameTv.setText(areaName);
        }

        //网络图片：有图片时加载第一张
        Glide.with(mContext).clear(holder.storeAreaIv);
        // The earlier clear cancels any Glide load still pending for this recycled view, so a late
        // result for another row cannot replace this row's picture, and the default image is shown
        // unless a URL is found below.
        holder.storeAreaIv.setImageResource(R.drawable.map_marker_detail_erp_store_img);
        // Only the first file is used; a null or empty list, a null first entry or an empty URL
        // leaves the default image in place.
        if (files != null && !files.isEmpty() && files.get(0) != null){
            String url = files.get(0).getUrl();
            if (!TextUtils.isEmpty(url)){
                Glide.with(mContext).load(url)
                        .placeholder(R.drawable.map_marker_detail_erp_store_img)
                        .error(R.drawable.map_marker_detail_erp_store_img)
                        .into(holder.storeAreaIv);
            }
        }

        //开店优先级设置
        if(1 == priority){
            // Priorities 1 to 3 each pick their own badge; any other value, for example 0 or 5,
            // falls back to the priority-one badge.
            holder.imagePriorityIv.setImageResource(R.drawable.image_priority_one_iv);
        }else if(2 == priority){
            holder.imagePriorityIv.setImageResource(R.drawable.image_priority_two_iv);
        }else if(3 == priority){
            holder.imagePriorityIv.setImageResource(R.drawable.image_priority_three_iv);
        }else{
            holder.imagePriorityIv.setImageResource(R.drawable.image_priority_one_iv);
        }

        //开店内容设置
        if (!TextUtils.isEmpty(description)){
            holder.extensionTv.setText(description);
        }else{
            holder.extensionTv.setText("");
        }
        //开店圈定类型标签
        if ("DRAW_POINT".equals(itemList.get(position).getDraw_type())){
            // The draw type is matched as an exact, case-sensitive string against DRAW_POINT,
            // DRAW_LINE and DRAW_AREA, each with its own tag image.
            holder.prioritySignIv.setImageResource(R.drawable.open_store_area_point_img_iv);
        }else if ("DRAW_LINE".equals(itemList.get(position).getDraw_type())){
            holder.prioritySignIv.setImageResource(R.drawable.open_store_area_line_img_iv);
        }else if ("DRAW_AREA".equals(itemList.get(position).getDraw_type())){
            holder.prioritySignIv.setImageResource(R.drawable.open_store_area_area_img_iv);
        }

        //关联点位
        if (areaId!= null && areaId != 0){
            //隐藏删除按钮
            holder.deleteIv.setVisibility(View.GONE);
            // For a linked area the association row appears only when the plan name is non-empty;
            // tapping that name reports jumpPoint.
            if (!TextUtils.isEmpty(connectPointName)){
                holder.associationLl.setVisibility(View.VISIBLE);
                holder.associationNameTv.setText(connectPointName);
            }else{
                holder.associationLl.setVisibility(View.GONE);
            }
            //关联点位，关联点按钮
            holder.createPointLl.setVisibility(View.GONE);
        }else {
            //未关联点位的，需要显示删除按钮
            holder.deleteIv.setVisibility(View.VISIBLE);
            // An unlinked area never shows the association row.
            holder.associationLl.setVisibility(View.GONE);
            //未关联点位，关联点按钮
            if (!TextUtils.isEmpty(businessState) && "SECOND_AUDIT".equals(businessState)){
                //未关联点位，关联点按钮
                if ("DRAW_POINT".equals(itemList.get(position).getDraw_type())){
                    // Example: an unlinked DRAW_POINT area with businessState SECOND_AUDIT shows
                    // the create-point control, while a DRAW_LINE area in the same state has it
                    // hidden.
                    holder.createPointLl.setVisibility(View.VISIBLE);
                }else{
                    holder.createPointLl.setVisibility(View.GONE);
                }
            }
        }
        //内容
        holder.contentLl.setOnClickListener(view -> onItemClickListener.onItemClick(position));

        // The child listener gets the bound position plus one of delete, createPoint or jumpPoint
        // to tell which control was tapped.
        holder.deleteIv.setOnClickListener(view -> onItemChildClickListener.onItemChildClick(position, "delete"));

        holder.createPointTv.setOnClickListener(view -> onItemChildClickListener.onItemChildClick(position, "createPoint"));

        holder.associationNameTv.setOnClickListener(view -> onItemChildClickListener.onItemChildClick(position, "jumpPoint"));
    }

    @Override
    public int getItemCount() {
        // The held list must be non-null whenever the RecyclerView asks for the count.
        return itemList.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout contentLl, associationLl, createPointLl;
        RadiusImageView storeAreaIv;
        ImageView deleteIv, imagePriorityIv, prioritySignIv;
        TextView nameTv, extensionTv, associationNameTv, createPointTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            associationLl = itemView.findViewById(R.id.association_ll);
            createPointLl = itemView.findViewById(R.id.create_point_ll);
            storeAreaIv = itemView.findViewById(R.id.store_area_iv);
            deleteIv = itemView.findViewById(R.id.delete_iv);
            imagePriorityIv = itemView.findViewById(R.id.image_priority_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            extensionTv = itemView.findViewById(R.id.extension_tv);
            associationNameTv = itemView.findViewById(R.id.association_name_tv);
            createPointTv = itemView.findViewById(R.id.create_point_tv);
            prioritySignIv = itemView.findViewById(R.id.priority_sign_iv);
        }
    }

    // 适配器对外提供的 更新数据源的方法
    public void updateList(List<OpenStoreAreaBean> list){
        // Swaps in the new list reference and redraws all rows; the old list is no longer read by
        // this adapter.
        itemList = list;
        notifyDataSetChanged();
    }

    /**
     * 拖拽交换item位置
     * @param fromPosition
     * @param toPosition
     */
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries inside the held list, which is the caller's own list object,
        // then reports a move so the RecyclerView animates the row instead of rebinding
        // everything. Both positions must lie within the list, or swap throws
        // IndexOutOfBoundsException.
        Collections.swap(itemList, fromPosition, toPosition);
        //通知更新
        notifyItemMoved(fromPosition, toPosition);
    }


    public interface OnItemClickListener{
        /**
         * item的点击监听
         * @param position
         */
        void onItemClick(int position);
    }

    /**
     * type is one of the strings delete, createPoint or jumpPoint that onBindViewHolder passes.
     */
    public interface OnItemChildClickListener{
        /**
         * item 中子view的点击监听
         * @param position
         * @param type
         */
        void onItemChildClick(int position, String type);
    }
}
