/*
 * Shows search-history strings in a RecyclerView that switches between a browse mode and a delete
 * mode. In delete mode, set with setIsDelete(true), each row shows its delete icon on the item
 * background and reports taps on that icon to OnItemDeleteListener. Otherwise the icon is hidden
 * and the background is transparent. Row taps in either mode go to OnItemClickListener.
 */
package com.ixrazo.xlb.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;

import java.util.List;

public class MapSearchHistoryAdapter extends RecyclerView.Adapter<MapSearchHistoryAdapter.ViewHolder>{
    private List<String> itemList;
    /**
     * True while in delete mode; it is read only during bind.
     */
    private boolean flag;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The click listener is not taken here and has to be set through setOnItemClickListener before
     * rows are tapped.
     */
    public MapSearchHistoryAdapter(List<String> list, OnItemDeleteListener onItemDeleteListener) {
        this.itemList = list;
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = itemList.get(position);
        //名称赋值
        if (!TextUtils.isEmpty(name)){
            holder.nameTv.setText(name);
        }
        //是否显示删除按钮
        if (flag){
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.contentLl.setBackgroundResource(R.drawable.map_search_history_item_bg);
            // The delete listener is attached only in delete mode and reports the row's bound
            // position.
            holder.deleteIv.setOnClickListener(view -> onItemDeleteListener.onItemDelete(position));
        }else{
            holder.deleteIv.setVisibility(View.GONE);
            holder.contentLl.setBackgroundResource(R.color.transparent);
        }

        holder.contentLl.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout contentLl;
        TextView nameTv;
        ImageView deleteIv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            nameTv = itemView.findViewById(R.id.name_tv);
            deleteIv = itemView.findViewById(R.id.delete_iv);
        }
    }

    /**
     * Neither setData nor setIsDelete notifies the RecyclerView, so the caller must call a notify
     * method such as notifyDataSetChanged afterwards for rows to show the new list or mode.
     */
    public void setData(List<String> list){
        itemList = list;
    }
    public void setIsDelete(boolean isDelete){
        flag = isDelete;
    }
    public interface OnItemClickListener{
        /**
         * item的点击监听
         * @param position
         */
        void onItemClick(int position);
    }
    public interface OnItemDeleteListener{
        /**
         * item的删除监听
         * @param position
         */
        void onItemDelete(int position);
    }
}
