/*
 * Shows the area level of the city-template picker as a flat list. Each row has a name and a
 * select icon drawn from the bean's btn_status. A tap on a row forwards only its position to the
 * area-click listener, and the adapter keeps no selection of its own. A changed status therefore
 * shows only after rows are bound again, for example through updateList, which swaps the list and
 * redraws all rows.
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.TemplateAreaBean;

import java.util.List;

/**
 * @Description: 地图-点位 - 城市模板选点 - 区域适配器
 */

public class MapTemplateAreaAdapter extends RecyclerView.Adapter<MapTemplateAreaAdapter.ViewHolder> {
    /**
     * Holds the row container, name text and select icon, looked up once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLl;
        TextView nameTv;
        ImageView selectIv;

        public ViewHolder(View view) {
            super(view);
            contentLl = (LinearLayout) view.findViewById(R.id.content_ll);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
            selectIv = (ImageView) view.findViewById(R.id.select_iv);
        }

    }

    private Context mContext;
    private List<TemplateAreaBean> itemList;
    private OnItemClickListener onItemClickListener;
    /**
     * Overwritten by each bind with that row's status, so between binds it holds the last bound
     * row's value.
     */
    private int btnStatus = 0;  // 按钮状态 0 未选中 1 全选 2 部分选中

    /**
     * The context supplies the text colours; the listener can be replaced later through
     * setOnItemClickListener.
     */
    public MapTemplateAreaAdapter(Context context, List<TemplateAreaBean> itemList, OnItemClickListener listener) {
        this.mContext = context;
        this.itemList = itemList;
        this.onItemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_area_cb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null or empty name leaves the text view as it was.
        String name = itemList.get(position).getName();
        btnStatus = itemList.get(position).getBtn_status();
        if (!TextUtils.isEmpty(name)) {
            holder.nameTv.setText(name);
        }

        // Status 1 shows the selected colour and icon; every other status, including 2, shows the
        // unselected look.
        if (btnStatus != 1) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.selectIv.setImageResource(R.drawable.map_template_area_unselected_iv);
        } else if (1 == btnStatus) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.selectIv.setImageResource(R.drawable.map_template_area_selected_iv);
        }

        // 区域
        holder.contentLl.setOnClickListener(view -> {
            // The listener must be non-null when a row is tapped; the position passed is the one
            // captured at bind time.
            onItemClickListener.onItemAreaClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnItemClickListener {
        void onItemAreaClick(int position);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void updateList(List<TemplateAreaBean> newList) {
        this.itemList = newList;
        notifyDataSetChanged();
    }
}
