/*
 * Shows a selectable list of cities built from TemplateAreaBean entries. The row whose position
 * equals selected_index is drawn in blue on a distinct background; the others use the normal
 * colours. Tapping a row passes its position to the OnItemClickListener, then selects it and
 * redraws all rows. updateList replaces the data and the selection at once.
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

public class MapBusinessCityAdapter extends RecyclerView.Adapter<MapBusinessCityAdapter.ViewHolder> {
    private Context mContext;
    private List<TemplateAreaBean> itemList;
    /**
     * Position of the selected city. Any value not matching a row, e.g. -1, means nothing is
     * highlighted.
     */
    private int selected_index;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both the list and the listener are used without null checks: the list on every count and
     * bind, the listener on every tap.
     */
    public MapBusinessCityAdapter(Context mContext, List<TemplateAreaBean> itemList, int selected_index,OnItemClickListener onItemClickListener) {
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

        // Both branches set text colour and background, which clears any highlight a recycled
        // holder carried.
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_approve_opinion_bg);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_landlord_id_grey);
        }

        // The caller is notified before the selection moves, so it sees the old selected_index if
        // it queries the adapter. The position is fixed at bind time.
        holder.contentLl.setOnClickListener(v -> {
            onItemClickListener.onItemClick(position);
            setSelectedCityItem(position);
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
    public void setSelectedCityItem(int position) {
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
