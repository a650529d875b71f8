/*
 * Lists organizations by name in a RecyclerView and reports taps. A tap first records the tapped
 * position as the selection through setSelectedItem, which redraws all rows, and then passes the
 * position to OnItemClickListener. The list from the constructor is held by reference, and its
 * size is read on every layout.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FindOrganizationBean;

import java.util.List;

public class MapOrganizationAdapter extends RecyclerView.Adapter<MapOrganizationAdapter.ViewHolder>{
    private Context mContext;
    private List<FindOrganizationBean> itemList;
    /**
     * Selected position, starting at the first row; changed only through setSelectedItem.
     */
    private int selected_index = 0;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MapOrganizationAdapter(Context context, List<FindOrganizationBean> list) {
        this.mContext = context;
        this.itemList = list;
    }

    /**
     * 设置选中项
     * @param position
     */
    public void setSelectedItem(int position) {
        // notifyDataSetChanged rebinds every row, not just the old and new selections, so the cost
        // grows with the list size.
        selected_index = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_map_organization_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = itemList.get(position).getName();
        //名称赋值
        if (!TextUtils.isEmpty(name)){
            holder.nameTv.setText(name);
        }
        // The selection is stored before the listener runs, so the listener already sees the new
        // index. A listener must be set before any row is tapped.
        holder.contentLl.setOnClickListener(view -> {
            setSelectedItem(position);
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout contentLl;
        TextView nameTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            nameTv = itemView.findViewById(R.id.name_tv);
        }
    }

    public interface OnItemClickListener{
        /**
         * item的点击监听
         * @param position
         */
        void onItemClick(int position);
    }
}
