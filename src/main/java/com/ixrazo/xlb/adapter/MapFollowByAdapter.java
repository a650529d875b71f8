/*
 * Shows FindFollowByBean names as a single-choice list. The selected row gets blue bold text and a
 * visible check image; the other rows get normal weight and a hidden check. A tap marks its row as
 * selected and redraws before telling the listener. The listener is supplied only through
 * setOnItemClickListener, so it must be set before the first tap.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.ixrazo.xlb.bean.FindFollowByBean;

import java.util.List;

public class MapFollowByAdapter extends RecyclerView.Adapter<MapFollowByAdapter.ViewHolder>  {
    private List<FindFollowByBean> itemList;
    private Context mContext;
    /**
     * -1 means no row starts selected.
     */
    private int selected_index = -1;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callers can also use this to preselect a row or to clear the choice with -1; it rebinds
     * every row.
     */
    public void setSelectedItem(int position) {
        this.selected_index = position;
        notifyDataSetChanged();
    }

    public MapFollowByAdapter(Context mContext, List<FindFollowByBean> itemList) {
        this.mContext = mContext;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    //3. Create ViewHolder
    public MapFollowByAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_map_detail_find_follow_by_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    //Bind data
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String name = itemList.get(position).getName();

        // The else branch resets the typeface to NORMAL because a reused holder may still carry
        // BOLD from a row that was selected.
        if (position == selected_index) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
            holder.nameTv.setTypeface(null, Typeface.BOLD);
            holder.selectIv.setVisibility(View.VISIBLE);
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_manage));
            holder.nameTv.setTypeface(null, Typeface.NORMAL);
            holder.selectIv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(name)) {
            holder.nameTv.setText(name);
        }

        // setSelectedItem runs before the callback, so by the time the listener hears the
        // position, selected_index already equals it and the check has moved.
        holder.contentRl.setOnClickListener(v ->  {
            setSelectedItem(position);
            onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentRl;
        TextView nameTv;
        ImageView selectIv;

        public ViewHolder(View itemView){
            super(itemView);
            contentRl = (RelativeLayout) itemView.findViewById(R.id.content_rl);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
        }
    }
}
