/*
 * Shows a list of nearby points of interest, each row with a name, a walking distance and one icon
 * shared by every row. The caller sends both the rows and the icon's drawable resource id through
 * updateData, which replaces the list and redraws every row. onBindViewHolder then reads the list
 * by position and formats the distance with formatDistance.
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
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;

import java.util.List;

public class ItemMapflagNearByServiceAdapter extends RecyclerView.Adapter<ItemMapflagNearByServiceAdapter.ViewHolder> {

    /**
     * Null until updateData is first called; getItemCount then reports zero rows instead of
     * failing.
     */
    private List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> itemList;

    /**
     * Keeps the passed list reference and the icon id, then redraws all rows. Later changes to the
     * same list appear only after another notify.
     */
    public void updateData(int typeIcon, List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> itemList){
        this.itemList = itemList;
        this.typeIcon = typeIcon;
        notifyDataSetChanged();
    }


    // 图标资源 id
    int typeIcon = -1;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapflag_near_by_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean itemBean = itemList.get(position);
        holder.tv_name.setText(itemBean.getPoi_name());
        // getDistance() must be non-null because doubleValue() is called on it. The text is the
        // walking prefix followed by formatDistance output, e.g. the prefix then 320m.
        holder.tv_distance.setText("步行"+ formatDistance(itemBean.getDistance().doubleValue()));

        // Every row loads the same icon id that updateData stored, whatever the item is.
        Glide.with(holder.itemView.getContext()).load(typeIcon)
                .into(holder.iv_flag);


    }

    @Override
    public int getItemCount() {
        return null != itemList ? itemList.size() : 0;
    }


    /**
     * Below 1000 metres the value is rounded to whole metres, e.g. 849.6 gives 850m. From 1000 up
     * it is divided by 1000 and shown with one decimal, e.g. 1234 gives 1.2km and 1000 gives
     * 1.0km.
     */
    public String formatDistance(double meters) {
        if (meters < 1000) {
            // 如果距离小于1000米，显示为米
            return String.format("%.0fm", meters);
        } else {
            // 如果距离大于等于1000米，转换为公里
            double kilometers = meters / 1000;
            return String.format("%.1fkm", kilometers);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_flag;
        TextView tv_name;
        TextView tv_distance;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
        }
    }

}
