/*
 * Binds groups of changed items into rows, each showing the group title and a nested single-column
 * list of its detail entries. Each nested list is driven by
 * MapStorePlanDetailItemChangeItemAdapter, which receives both that group's details and the
 * content map this adapter was built with. Groups without details hide their content block.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.widget.DividerItemDecoration;

import java.util.List;
import java.util.Map;

public class MapStorePlanDetailItemChangeAdapter extends BaseQuickAdapter<ItemChangeBean, BaseViewHolder> {
    private Context mContext;
    private static OnItemChildClickListener onItemChildClickListener;
    /**
     * This is the same list given to the base adapter as its data.
     */
    private List<ItemChangeBean> contentKeyList;
    /**
     * This map is not read here; it is handed unchanged to every nested detail adapter.
     */
    private Map<String, Object> contentList;

    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        MapStorePlanDetailItemChangeAdapter.onItemChildClickListener = onItemChildClickListener;
    }

    public MapStorePlanDetailItemChangeAdapter(Context mContext, List<ItemChangeBean> contentKeyList, Map<String, Object> contentList) {
        super(R.layout.item_store_plan_detail_home_itemchange, contentKeyList);
        this.mContext = mContext;
        this.contentKeyList = contentKeyList;
        this.contentList = contentList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemChangeBean item) {
        //---控件-----
        LinearLayout contentLl = helper.getView(R.id.content_ll);
        TextView nameTv = helper.getView(R.id.name_tv);
        RecyclerView contentRv = helper.getView(R.id.content_rv);
        //--------- 赋值---------
        String name = item.getName();
        // Logs each group title at debug level on every bind.
        Log.d("TAG", "----------变动项标题-----------" + name);
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        List<ItemChangeContentDetailBean> details = item.getDetails();
        if (details != null && !details.isEmpty()) {
            // A grid with a span of one lays the details out in a single column.
            contentRv.setLayoutManager(new GridLayoutManager(mContext, 1));
            int color = mContext.getResources().getColor(R.color.transparent);
            // Recycled rows already carry the divider, so it is added only once per view to avoid
            // stacking spacing on every rebind.
            if (contentRv.getItemDecorationCount() == 0) {
                contentRv.addItemDecoration(new DividerItemDecoration(color, 14));
            }

            // A new child adapter is created on every bind, so the nested list always reflects the
            // details of the group being bound.
            MapStorePlanDetailItemChangeItemAdapter itemChangeItemAdapter = new MapStorePlanDetailItemChangeItemAdapter(mContext, details, contentList);
            contentRv.setAdapter(itemChangeItemAdapter);
            contentLl.setVisibility(View.VISIBLE);
        } else {
            // Hiding the block covers both a null and an empty details list.
            contentLl.setVisibility(View.GONE);
        }
    }


    public interface OnItemChildClickListener {
        void onItemChildClick(View view, ItemChangeBean item, String extra);
    }


}
