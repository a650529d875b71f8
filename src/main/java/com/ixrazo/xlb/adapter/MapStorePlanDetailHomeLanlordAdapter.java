/*
 * Binds landlord entries of a store plan into rows that show a photo, name, phone, rent, transfer
 * fee and memo, and forwards taps on a row to a static item listener. Two overloads of
 * setOnItemClickListener, chosen by argument type, store either a child-click or an item-click
 * listener in static fields shared by every instance of this adapter. Glide loads the photo with a
 * bundled default image shown while loading and on failure.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.List;

public class MapStorePlanDetailHomeLanlordAdapter extends BaseQuickAdapter<LandlordBean, BaseViewHolder> {
    private Context mContext;
    private static OnItemChildClickListener onItemChildClickListener;
    private static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        MapStorePlanDetailHomeLanlordAdapter.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * This overload is picked when a LandlordBean item-click listener is passed, and it is the one
     * that convert's click handler reads.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        MapStorePlanDetailHomeLanlordAdapter.onItemClickListener = onItemClickListener;
    }

    public MapStorePlanDetailHomeLanlordAdapter(Context mContext, List<LandlordBean> data) {
        super(R.layout.item_store_plan_detail_home_lanlord_content, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LandlordBean item) {
        //---控件-----
        LinearLayout contentLl = helper.getView(R.id.content_ll);
        RadiusImageView storeIv = helper.getView(R.id.store_iv);
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView phoneTv = helper.getView(R.id.phone_tv);
        TextView rentTv = helper.getView(R.id.rent_tv);
        TextView transferFeeTv = helper.getView(R.id.transfer_fee_tv);
        TextView commentTv = helper.getView(R.id.comment_tv);

        //--------- 赋值---------
        String name = item.getName();
        String phone = item.getPhone();
        String store_head = item.getStore_head();
        double rent_money = item.getRent_money();
        double transfer_fee = item.getTransfer_fee();
        String memo = item.getMemo();

        //-----点击----
        contentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });

        // The photo is loaded only when a URL is present; otherwise the recycled image view keeps
        // its previous content.
        if (!TextUtils.isEmpty(store_head)) {
            Glide.with(mContext)
                    .load(store_head)
                    .placeholder(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .error(R.drawable.map_store_plan_detail_landlord_id_default_iv)
                    .into(storeIv);
            storeIv.setCornerRadius(8);
        }
        // Name and phone are only written when non-empty, so empty values leave the recycled row's
        // old text in place.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneTv.setText(phone);
        }
        // The doubles are concatenated as they are, so a rent of 3500 is shown as "租金:  3500.0".
        rentTv.setText("租金:  " + rent_money);
        transferFeeTv.setText("转让费:  " + transfer_fee);
        if (!TextUtils.isEmpty(memo)) {
            commentTv.setText(memo);
        } else {
            commentTv.setText("-");
        }

    }

    public interface OnItemClickListener {
        void onItemClick(LandlordBean item);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, LandlordBean item, String extra);
    }


}
