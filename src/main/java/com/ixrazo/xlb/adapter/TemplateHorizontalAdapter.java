/*
 * Binds template beans into the same item_template layout used by TemplateAdapter. Each row shows
 * the name, a default badge for beans flagged acquiesce, and no delete icon for beans flagged
 * initial. It attaches no click handlers to the row's icons.
 */
package com.ixrazo.xlb.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;

import java.util.List;

public class TemplateHorizontalAdapter extends BaseQuickAdapter<TemplateQueryReponseBean, BaseViewHolder> {
    /**
     * The field is static, so every instance shares one listener, and the latest
     * setOnItemClickListener call replaces it for all of them.
     */
    private static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TemplateHorizontalAdapter(List<TemplateQueryReponseBean> data) {
        super(R.layout.item_template, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TemplateQueryReponseBean item) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView default_tv = holder.getView(R.id.default_tv);
        ImageView delete_iv = holder.getView(R.id.delete_iv);
        ImageView modify_iv = holder.getView(R.id.modify_iv);
        String name = item.getName();
        boolean acquiesce = item.isAcquiesce();
        boolean initial = item.isInitial();
        if(!TextUtils.isEmpty(name)){
            name_tv.setText(name);
        }
        // The badge is set in both branches so a recycled row drops a badge left from its previous
        // bean.
        if(acquiesce){
            default_tv.setVisibility(View.VISIBLE);
        }else {
            default_tv.setVisibility(View.GONE);
        }
        if(initial){
            delete_iv.setVisibility(View.GONE);
        }

    }

}
