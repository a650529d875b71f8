/*
 * Lists item change groups on a business detail page. Each row shows a group name and, below it,
 * the group's detail entries in a nested list run by MapBusinessDetailItemChangeItemAdapter. The
 * content map given to the constructor is passed unchanged to every nested adapter. Groups with no
 * details have their content block hidden.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.widget.DividerItemDecoration;

import java.util.List;
import java.util.Map;

public class MapBusinessDetailItemChangeAdapter extends BaseQuickAdapter<ItemChangeBean, BaseViewHolder> {

    /**
     * Static, so one listener is shared by every instance of this adapter.
     */
    private static OnItemChildClickListener onItemChildClickListener;

    private Context mContext;

    /**
     * Shared lookup data handed to each nested adapter; this class itself never reads its entries.
     */
    private Map<String, Object> contentList;


    public void setOnItemClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public MapBusinessDetailItemChangeAdapter(Context mContext,List<ItemChangeBean> list,Map<String, Object> contentList) {
        super(R.layout.item_business_detail_home_itemchange, list);
        this.mContext = mContext;
        this.contentList = contentList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItemChangeBean item) {
        LinearLayout contentLl = helper.getView(R.id.content_ll);
        TextView nameTv = helper.getView(R.id.name_tv);
        RecyclerView contentRv = helper.getView(R.id.content_rv);
        // A layout manager is set on each bind because the nested list lives inside a recycled
        // row.
        contentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }

        // item.getContent() must be non-null, because getDetails() is called on it directly.
        List<ItemChangeContentDetailBean> detailBeanList = item.getContent().getDetails();

        if (null != detailBeanList && !detailBeanList.isEmpty()) {
            // 复用的列表已有分割线时不再重复添加
            if (contentRv.getItemDecorationCount() == 0) {
                contentRv.addItemDecoration(new DividerItemDecoration(mContext.getResources().getColor(R.color.transparent),
                        14));
            }
            // A new nested adapter is built on each bind, replacing the one a recycled row
            // carried.
            contentRv.setAdapter(new MapBusinessDetailItemChangeItemAdapter(mContext, detailBeanList, contentList));

            contentLl.setVisibility(View.VISIBLE);
        } else {
            // Hiding the block when details are null or empty keeps a recycled row from showing
            // another group's entries.
            contentLl.setVisibility(View.GONE);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View v, ItemChangeBean item, String message);
    }

}
