/*
 * Shows DictionaryDetail names as selectable rows in a RecyclerView. At most one row, the one at
 * selected_index, gets blue text and a visible check image. A tap only reports the row's position
 * to the listener. The highlight moves only when the caller passes a position back through
 * setSelectedLabelItem or updateList, and each of those redraws every row.
 */
package com.ixrazo.xlb.adapter;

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
import com.ixrazo.xlb.bean.DictionaryDetail;

import java.util.List;

public class MapBusinessLabelAdapter extends RecyclerView.Adapter<MapBusinessLabelAdapter.ViewHolder>  {
    private List<DictionaryDetail> itemList;
    private Context mContext;
    /**
     * -1 matches no adapter position, so no row is highlighted until a selection is set.
     */
    private int selected_index = -1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MapBusinessLabelAdapter(Context mContext, List<DictionaryDetail> itemList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.itemList = itemList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    //3. Create ViewHolder
    public MapBusinessLabelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    //Bind data
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String name = itemList.get(position).getName();

        if (!TextUtils.isEmpty(name)) {
            holder.nameTv.setText(name);
        }
        // Both branches set the color and the image visibility because holders are reused;
        // otherwise a row once drawn as selected would keep its blue look after scrolling.
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
            holder.selectIv.setVisibility(View.GONE);
        }

        holder.contentLl.setOnClickListener(v ->  {
            // The listener is passed to the constructor and called on every tap with the position
            // captured when the row was bound.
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

        public ViewHolder(View itemView){
            super(itemView);
            contentLl = (RelativeLayout) itemView.findViewById(R.id.list_item);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
        }
    }

    public void setSelectedLabelItem(int position) {
        this.selected_index = position;

        // notifyDataSetChanged rebinds all rows, so both the old and the new selected rows are
        // redrawn without tracking the previous index.
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list and a new selection together and redraws once; position should index the
     * new list, or be -1 for no selection.
     */
    public void updateList(List<DictionaryDetail> itemList, int position) {
        this.selected_index = position;
        this.itemList = itemList;
        notifyDataSetChanged();
    }
}
