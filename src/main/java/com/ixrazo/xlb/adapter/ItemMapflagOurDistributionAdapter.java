/*
 * Lists company locations near a map marker, each row with a name, a walking distance and an icon
 * chosen by the entry's type. STORE_PLAN rows get their own icon, blue name text, and a tap on the
 * name that opens MapStorePlanDetailActivity with the entry's id. All other rows get the plain
 * icon, the holder's original text colour and no tap handler. Data arrives through updateData,
 * which replaces the list and redraws every row.
 */
package com.ixrazo.xlb.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.OurDistributionDetail;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;

import java.util.List;

public class ItemMapflagOurDistributionAdapter extends RecyclerView.Adapter<ItemMapflagOurDistributionAdapter.ViewHolder> {

    /**
     * Null until updateData runs; until then getItemCount reports zero rows.
     */
    private List<OurDistributionDetail> itemList;

    public void updateData(List<OurDistributionDetail> itemList){
        this.itemList = itemList;
        notifyDataSetChanged();
    }


    int typeIcon = -1;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapflag_near_by_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OurDistributionDetail itemBean = itemList.get(position);
        holder.tv_name.setText(itemBean.getName());
        // Distance is a float in metres, formatted by formatDistance below.
        holder.tv_distance.setText("步行"+ formatDistance(itemBean.getDistance()));

        // The constant is the receiver, so a null type does not throw and simply takes the plain
        // branch.
        if("STORE_PLAN".equals(itemBean.getType())) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.icon_mapflag_nearby_company2)
                    .into(holder.iv_flag);

            holder.tv_name.setTextColor(ContextCompat.getColor(holder.tv_name.getContext(),R.color.color_map_blue_text));

            // 添加点击事件
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.tv_name.getContext(), MapStorePlanDetailActivity.class);
                    long longId = itemBean.getId(); // 获取long类型的ID值
                    // The extra is an int. Ids up to Integer.MAX_VALUE are cast directly and
                    // larger ones are sent as 0, e.g. 42 stays 42 while 3000000000 becomes 0.
                    intent.putExtra("storePlanId", longId > Integer.MAX_VALUE ? 0 : (int) longId);
                    holder.tv_name.getContext().startActivity(intent);
                }
            });
        }else{
            // A recycled holder may last have been bound to a STORE_PLAN row, so colour and click
            // listener are reset here. Without this, a plain row could keep blue text and still
            // open a detail screen.
            Glide.with(holder.itemView.getContext()).load(R.drawable.icon_mapflag_nearby_company)
                    .into(holder.iv_flag);
            holder.tv_name.setTextColor(holder.defaultNameColor);
            holder.tv_name.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return null != itemList ? itemList.size() : 0;
    }


    /**
     * Under 1000 the value is printed in whole metres, e.g. 999 gives 999m. From 1000 up it is
     * printed in kilometres with one decimal, e.g. 2500 gives 2.5km.
     */
    public String formatDistance(float meters) {
        if (meters < 1000) {
            // 如果距离小于1000米，显示为米
            return String.format("%.0fm", meters);
        } else {
            // 如果距离大于等于1000米，转换为公里
            float kilometers = meters / 1000;
            return String.format("%.1fkm", kilometers);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_flag;
        TextView tv_name;
        TextView tv_distance;
        ColorStateList defaultNameColor;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            // Captured once when the holder is created, before any bind recolours the name. It
            // therefore holds the layout's own colours for the reset in the plain branch.
            defaultNameColor = tv_name.getTextColors();
        }
    }

}
