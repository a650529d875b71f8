/*
 * Shows a list of strings as single-choice rows. The row at selected_index gets blue text and a
 * visible select icon. A tap only reports its position to the listener, so the caller must call
 * setSelectedGradeItem or updateList to move the mark.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class MapBusinessGradeAdapter extends RecyclerView.Adapter<MapBusinessGradeAdapter.ViewHolder> {

    /**
     * -1 matches no position, so no row starts marked.
     */
    private int selected_index = -1;
    private List<String> itemList;
    private OnItemClickListener onItemClickListener;
    private Context mContext;


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MapBusinessGradeAdapter(Context mContext, List<String> itemList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        // The list is kept by reference, so changes to it show only after a notify call.
        this.itemList = itemList;
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_label, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String item = itemList.get(position);
        if (!TextUtils.isEmpty(item)) {
            holder.nameTv.setText(item);
        }
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.selectIv.setVisibility(View.GONE);
        }
        // The position is captured at bind time. The listener is called without a null check, so
        // it must be set before a row is tapped.
        holder.contentLl.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLl;
        TextView nameTv;
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentLl = itemView.findViewById(R.id.list_item);
            this.nameTv = itemView.findViewById(R.id.name_tv);
            this.selectIv = itemView.findViewById(R.id.select_iv);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedGradeItem(int index) {
        this.selected_index = index;
        notifyDataSetChanged(); // 刷新数据，触发 onBindViewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<String> newItemList, int s) {
        this.selected_index = s;
        this.itemList = newItemList;
        notifyDataSetChanged();
    }


}
