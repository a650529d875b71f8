/*
 * Shows the city level of the city-template picker. Each row gets a three-way icon from btn_status
 * (0 unselected, 1 selected, any other value partial) and a highlight if it is the row last
 * opened. Tapping the icon only reports the position to the selected listener. Tapping the row
 * reports it to the click listener and then moves the highlight, redrawing the list. updateList
 * clears the highlight, so a new list starts with no city open.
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
 * @Description: 地图-点位 - 城市模板选点 - 城市适配器
 */

public class MapTemplateCityAdapter extends RecyclerView.Adapter<MapTemplateCityAdapter.ViewHolder> {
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
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Position of the highlighted row, with -1 meaning none; it is set on row taps and reset only
     * in updateList.
     */
    private int selected_index = -1;
    /**
     * Reloaded from the bean on every bind, so it holds the status of whichever row was bound
     * last.
     */
    private int btnStatus = 0;  // 按钮状态 0 未选中 1 全选 2 部分选中

    /**
     * Neither listener is null-checked when tapped, so both must be set before rows can be
     * clicked.
     */
    public MapTemplateCityAdapter(Context context, List<TemplateAreaBean> itemList, OnItemClickListener listener, OnItemSelectedListener onItemSelectedListener) {
        this.mContext = context;
        this.itemList = itemList;
        this.onItemClickListener = listener;
        this.onItemSelectedListener = onItemSelectedListener;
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
        String name = itemList.get(position).getName();
        btnStatus = itemList.get(position).getBtn_status();
        if (!TextUtils.isEmpty(name)) {
            holder.nameTv.setText(name);
        }

        // 设置文字和背景选中
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.contentLl.setBackgroundResource(R.color.white);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_approve_opinion_bg);
        }

        // For example, status 2 and any other value outside 0 and 1 both show the
        // partial-selection icon.
        if (btnStatus == 0) {
            holder.selectIv.setImageResource(R.drawable.map_template_area_unselected_iv);
        } else if (1 == btnStatus) {
            holder.selectIv.setImageResource(R.drawable.map_template_area_selected_iv);
        }else {
            holder.selectIv.setImageResource(R.drawable.map_template_area_part_selected_iv);
        }

        // 设置选中
        holder.selectIv.setOnClickListener(view -> {
            // An icon tap leaves the highlight unchanged; only the caller reacts to it.
            onItemSelectedListener.onItemCitySelected(position);
        });

        // 设置点击事件
        holder.contentLl.setOnClickListener(view -> {
            // The click listener runs first, then the tapped row becomes highlighted and the whole
            // list is redrawn.
            onItemClickListener.onItemCityClick(position);
            setSelectedCityItem(position, btnStatus);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public interface OnItemSelectedListener {
        void onItemCitySelected(int position);
    }

    public interface OnItemClickListener {
        void onItemCityClick(int position);
    }

    /**
     * Moves the highlight to position and redraws all rows; the stored status lasts only until the
     * next bind reloads it from a bean.
     */
    public void setSelectedCityItem(int position, int btnStatus) {
        this.selected_index = position;
        this.btnStatus = btnStatus;
        notifyDataSetChanged();
    }

    public void updateList(List<TemplateAreaBean> newList) {
        // Cleared first so an index from the old list cannot highlight a row of the new one.
        selected_index = -1; // 重置选中位置
        this.itemList = newList;
        notifyDataSetChanged();
    }
}
