/*
 * Lists competitor marks with a name and a walking distance, and every row shows the same icon.
 * updateData sets that icon's resource id and the list together, then redraws everything, so it
 * must be called before any rows appear.
 */
package com.ixrazo.xlb.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;

import java.util.List;

public class ItemMapflagCompetitorMarkShortDetailAdapter extends RecyclerView.Adapter<ItemMapflagCompetitorMarkShortDetailAdapter.ViewHolder> {
    private List<CompetitorMarkShortDetail> itemList;


    /**
     * Stays -1 until updateData supplies a drawable resource id.
     */
    int typeIcon = -1;

    /**
     * Replaces the list reference and the shared icon, then refreshes every row at once.
     */
    public void updateData(int resource, List<CompetitorMarkShortDetail> filteredList) {
        this.itemList = filteredList;
        this.typeIcon = resource;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapflag_near_by_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        CompetitorMarkShortDetail item = itemList.get(position);
        holder.tv_name.setText(item.getName());
        // A fixed text prefix is joined to the distance string built by formatDistance.
        holder.tv_distance.setText("步行"+ formatDistance(item.getDistance()));
        // The same int resource id is loaded into every row's flag view.
        Glide.with(holder.itemView.getContext())  // 需要context来初始化Glide
                .load(typeIcon)  // 使用typeIcon(Integer)作为图片资源
                .into(holder.iv_flag);  // holder是当前的ViewHolder，iv_flag是你的ImageView


    }

    @Override
    public int getItemCount() {
        // Before the first updateData the list is null, so the adapter reports zero rows.
        return itemList != null ? itemList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_flag;
        TextView tv_name, tv_distance;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
        }
    }

    /**
     * Metres below 1000 are shown rounded to whole metres, otherwise as km to one decimal: 850.4
     * gives "850m", 999.6 gives "1000m", 1234 gives "1.2km". String.format follows the default
     * locale, so the decimal separator can be a comma.
     */
    public String formatDistance(float distance) {
        if (distance < 1000) {
            return String.format("%.0fm", distance);
        } else {
            return String.format("%.1fkm", distance / 1000);
        }
    }

}
