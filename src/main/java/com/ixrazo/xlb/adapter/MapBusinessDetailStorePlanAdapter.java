/*
 * Binds each store plan detail into a row with a cover image, name, colored status and follow-up
 * info, and passes row taps to one listener. The status code gets its display text from
 * StoreSiteExtKt's status map and its color from a fixed switch. The follow-up state gets its own
 * text and color.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapListStorePlanDetail;
import com.ixrazo.xlb.utils.ktext.StoreSiteExtKt;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MapBusinessDetailStorePlanAdapter extends BaseQuickAdapter<MapListStorePlanDetail, BaseViewHolder> {
    private  Context mContext;
    /**
     * Static, so one listener is shared by all instances. The setter overwrites it for every
     * adapter.
     */
    private static OnItemClickListener onItemClickListener;



    public MapBusinessDetailStorePlanAdapter(Context mContext,List<MapListStorePlanDetail> data) {
        super(R.layout.item_business_detail_store_plan_content,data);
        this.mContext = mContext;
    }
    public interface OnItemClickListener {
        void onItemClick(MapListStorePlanDetail item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MapListStorePlanDetail detail) {

        RelativeLayout content_ll = holder.getView(R.id.content_ll);
        RadiusImageView store_iv = holder.getView(R.id.store_iv);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView status_tv = holder.getView(R.id.status_tv);

        TextView follow_by_tv = holder.getView(R.id.follow_name_tv);
        TextView follow_state_tv = holder.getView(R.id.follow_status_tv);


        String name ="";
        String state ="";
        List<FileBean> files = new ArrayList<>();
        String follow_by = "";
        String follow_state = "";
        name = detail.getName();
        state = detail.getState();
        files = detail.getFiles();
        follow_by = detail.getFollow_by();
        follow_state = detail.getFollow_state();

        // Clearing the pending Glide request and setting the default image first means a recycled
        // holder never shows, or later receives, the previous row's picture.
        Glide.with(mContext).clear(store_iv);
        store_iv.setImageResource(R.drawable.map_store_plan_detail_landlord_id_default_iv);
        if(files!=null && !files.isEmpty()){
            // Only the first file is used as the cover. With no files, or an empty first url, the
            // image view shows the default image.
            String url = files.get(0).getUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv) // 设置占位符图片
                        .error(R.drawable.map_store_plan_detail_landlord_id_default_iv) // 设置错误图片
                        .into(store_iv); // 将图片加载到ImageView中
                // The corner radius is set only when a url is being loaded.
                store_iv.setCornerRadius(8);
            }
        }
        if(!TextUtils.isEmpty(name)){
            name_tv.setText(name);
        } else {
            name_tv.setText("");
        }
        if(!TextUtils.isEmpty(state)){
            // The label comes from the shared status map, keyed by the raw code such as "OPENED".
            status_tv.setText(StoreSiteExtKt.getStoreSiteStatusMap().get(state));
            // Codes are grouped so that each group shares one color. Codes not listed here keep
            // the text color the view already has.
            switch (state) {
                //黄色
                case "PENDING_SECOND_AUDIT"://待复审通过（总监审批）
                case "SECOND_AUDIT"://复审通过(总监审批)
                case "PENDING_CONSTRUCTION"://待施工
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_map_yellow_fee));
                    break;
                //蓝色
                case "FIRST_AUDIT"://初审通过(店领审批)
                case "STORE_SIGNED"://定店通过(店领审批)
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_map_business_polygon_stroke_blue));
                    break;
                //绿色
                case "OPENED"://已开店
                case "STORE_DOUBLE_SIGNED":// 双签通过
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_map_store_plan_detail_text_green));
                    break;
                //灰色
                case "TERMINATED"://已终止
                case "CLOSED"://已关闭
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_map_dark_grey));
                    break;
                //橙色
                case "PENDING_FIRST_AUDIT"://待初审(店领审批)
                case "INIT"://初始化
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9817));
                    break;
                //紫色
                case "CONSTRUCTING"://施工中
                case "COMPLETE_CONSTRUCT"://完成施工(店开审批)
                    status_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_974FFF));
                    break;
            }

        }

        // The follower line is hidden when no follower is set. Otherwise it is shown with the
        // fixed prefix.
        if (!TextUtils.isEmpty(follow_by)) {
            follow_by_tv.setText(String.format("跟进人：%s", follow_by));
            follow_by_tv.setVisibility(View.VISIBLE);
        } else {
            follow_by_tv.setVisibility(View.GONE);
        }

        // Only "FOLLOW", "FINISH" and "CLOSE" set text and color. Any other value leaves the view
        // as it was.
        if (!TextUtils.isEmpty(follow_state)){
            if (("FOLLOW").equals(follow_state)){
                follow_state_tv.setText("跟进中");
                follow_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_map_yellow));
            }else if (("FINISH").equals(follow_state)){
                follow_state_tv.setText("完成");
                follow_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_map_green));
            }else if (("CLOSE").equals(follow_state)){
                follow_state_tv.setText("关闭");
                follow_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_map_red));
            }
        }

        // The static listener is called without a null check, so it must be set before any row is
        // tapped.
        content_ll.setOnClickListener(view->{
            onItemClickListener.onItemClick(detail);
        });
    }
}
