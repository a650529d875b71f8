/*
 * Shows a selectable list of business areas. The row at selected_index gets blue text and a
 * distinct background; the others use the normal colours. A tap reports the position to the
 * OnItemClickListener first, then moves the selection there and redraws every row. updateList
 * swaps the list and the selected position together.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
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
import com.ixrazo.xlb.bean.TemplateAreaBean;

import java.util.List;

public class MapBusinessAreaAdapter extends RecyclerView.Adapter<MapBusinessAreaAdapter.ViewHolder> {
    private Context mContext;
    private List<TemplateAreaBean> itemList;
    /**
     * Index of the highlighted row. A value outside the list, such as -1, leaves no row
     * highlighted.
     */
    private int selected_index;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * itemList must be non-null, because getItemCount and binding read it directly. The listener
     * must be non-null before any row is tapped.
     */
    public MapBusinessAreaAdapter(Context mContext, List<TemplateAreaBean> itemList, int selected_index,OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.selected_index = selected_index;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_area, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String text = itemList.get(position).getName();

        if (!TextUtils.isEmpty(text)) {
            holder.nameTv.setText(text);
        }

        // Colours are set in both branches so a recycled row never keeps the highlight of the row
        // it showed before.
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_approve_opinion_bg);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_landlord_id_grey);
        }

        // The listener runs before selected_index changes, so it can still read the old selection.
        // The position is the one captured when this row was bound.
        holder.contentLl.setOnClickListener(v -> {
            onItemClickListener.onItemClick(position);
            setSelectedAreaItem(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        LinearLayout contentLl;

        public ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.name_tv);
            contentLl = view.findViewById(R.id.content_ll);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedAreaItem(int position) {
        selected_index = position;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<TemplateAreaBean> newItemList, int newSelectedIndex) {
        selected_index = newSelectedIndex;
        itemList = newItemList;
        notifyDataSetChanged();
    }
}
