/*
 * Binds template beans into item_template rows through BaseQuickAdapter. Each row shows the name,
 * a default badge when the bean is flagged acquiesce, and a delete icon only for beans not flagged
 * initial. Taps on the delete and modify icons are forwarded with the bean and an action string of
 * "delete" or "modify".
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

public class TemplateAdapter extends BaseQuickAdapter<TemplateQueryReponseBean, BaseViewHolder> {
    /**
     * The field is static, so one listener is shared by every instance, and the latest
     * setOnItemClickListener call from any instance replaces it.
     */
    private static OnItemChildClickListener onItemChildClickListener;

    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, TemplateQueryReponseBean item, String action);
    }

    public TemplateAdapter(List<TemplateQueryReponseBean> data) {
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
        // Only a non-empty name is written to the view.
        if(!TextUtils.isEmpty(name)){
            name_tv.setText(name);
        }
        if(acquiesce){
            default_tv.setVisibility(View.VISIBLE);
        }else {
            default_tv.setVisibility(View.GONE);
        }
        // Visibility is set in both branches because a recycled row may have shown the other
        // state.
        if(initial){
            delete_iv.setVisibility(View.GONE);
        }else {
            delete_iv.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on each bind so they capture the bean currently shown. A null
        // listener makes the tap do nothing.
        delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemChildClickListener != null){
                    onItemChildClickListener.onItemChildClick(v,item,"delete");
                }
            }
        });
        modify_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemChildClickListener != null){
                    onItemChildClickListener.onItemChildClick(v,item,"modify");
                }
            }
        });

    }

}
