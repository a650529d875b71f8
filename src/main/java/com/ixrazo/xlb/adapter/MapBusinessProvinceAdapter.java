/*
 * Lists TemplateAreaBean names as province rows. The row at selected_index gets blue text and a
 * highlight background, and all other rows get a grey background. The starting selection comes
 * from the constructor. A tap first reports the position to the listener and then moves the
 * highlight itself through setSelectedProvinceItem. updateList replaces the list and the selection
 * in one redraw.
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
import com.ixrazo.xlb.bean.TemplateAreaBean;

import java.util.List;

public class MapBusinessProvinceAdapter extends RecyclerView.Adapter<MapBusinessProvinceAdapter.ViewHolder>  {
    private List<TemplateAreaBean> itemList;
    private Context mContext;
    /**
     * This default of 0 is always overwritten by the constructor argument.
     */
    private int selected_index = 0;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MapBusinessProvinceAdapter(Context mContext, List<TemplateAreaBean> itemList, int selected_index, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.selected_index = selected_index;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    //3. Create ViewHolder
    public MapBusinessProvinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    //Bind data
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String name = itemList.get(position).getName();
        if (!TextUtils.isEmpty(name)) {
            holder.nameTv.setText(name);
        }
        // Text color and background are set in both branches because a recycled holder keeps
        // whatever its last bind gave it.
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_approve_opinion_bg);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.contentLl.setBackgroundResource(R.color.color_map_store_plan_detail_landlord_id_grey);
        }

        // The callback runs before the selection changes, so the listener still sees the previous
        // selected_index. For example, with row 2 selected and row 5 tapped, onItemClick(5) runs
        // while the index is 2; it then becomes 5 and all rows rebind.
        holder.contentLl.setOnClickListener(v ->  {
            onItemClickListener.onItemClick(position);
            setSelectedProvinceItem(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLl;
        TextView nameTv;

        public ViewHolder(View itemView){
            super(itemView);
            contentLl = (LinearLayout) itemView.findViewById(R.id.content_ll);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);

        }
    }

    public void setSelectedProvinceItem(int position) {
        this.selected_index = position;
        // A full rebind redraws both the row losing the highlight and the row gaining it.
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }


    /**
     * The new list and the selection are applied before the single redraw, so no row is drawn
     * against a mismatched index; position should be valid in the new list.
     */
    public void updateList(List<TemplateAreaBean> itemList, int position) {
        this.selected_index = position;
        this.itemList = itemList;
        notifyDataSetChanged();
    }

}
