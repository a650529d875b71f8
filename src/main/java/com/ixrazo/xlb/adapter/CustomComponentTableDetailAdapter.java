/*
 * Renders one read-only table per row map, each showing copies of itemBean's detail beans through
 * MapStorePlanDetailItemChangeItemAdapter together with contentMap. Titles and copied ids follow
 * the same rules as the editable table: a bare title for a single row, otherwise a 1-based number,
 * and ids of the form "<itemBean id>.<index>.<detail id>". The delete icon is hidden on every row,
 * the container's end margin is forced to zero, and the nested adapter gets no change or remove
 * callbacks. updateData must be used to swap rows, so the size that titles depend on matches what
 * is shown.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomComponentTableDetailAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private final int viewType = 1;
    private Context context;
    private List<Map<String, Object>> itemList;
    private Map<String, Object> contentMap;
    private ItemChangeContentDetailBean itemBean;
    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Affects only tables bound after the call; nested adapters already built keep the old map.
     */
    public void setContentMap(Map<String, Object> contentMap) {
        this.contentMap = contentMap;
    }

    /**
     * Keeps itemList in step with the base adapter's data, since convert reads its size to number
     * titles.
     */
    public void updateData(List<Map<String, Object>> itemList) {
        this.itemList = itemList;
        setNewData(itemList);
    }

    public interface onRemoveListener {
        void onRemove(int position);
    }

    public interface OnItemChangeListener {
        void onItemChange(View view, ItemChangeContentDetailBean bean, Object resultList);
    }

    private onRemoveListener removeListener;

    public void setOnRemoveListener(onRemoveListener listener) {
        this.removeListener = listener;
    }

    /**
     * Takes no file launcher or change listener, because this table only displays values.
     */
    public CustomComponentTableDetailAdapter(Context context, List<Map<String, Object>> itemList, Map<String, Object> contentMap, ItemChangeContentDetailBean itemBean) {
        super(R.layout.item_changeable_detail_table_item, itemList);
        this.contentMap = contentMap;
        this.itemList = itemList;
        this.itemBean = itemBean;
        this.mContext = context;
        Log.i("CustomComponentAdapter", "Table Adapter initialized with data: " + itemList);
    }

    public void setOnDataChangedListener(Object listener) {
    }

    /**
     * Copies each detail bean so the view never shares objects with the template. A copy is always
     * shown and its id becomes e.g. "t1.0.area" for itemBean id "t1", index 0 and detail id
     * "area".
     */
    private List<ItemChangeContentDetailBean> createFinalList(int index) {
        // 复制 details 列表
        List<ItemChangeContentDetailBean> detailBeanList = new ArrayList<>(itemBean.getDetails());
        List<ItemChangeContentDetailBean> finalList = new ArrayList<>();
        Gson gson = new Gson();
        for (ItemChangeContentDetailBean detailBean : detailBeanList) {
            // 深拷贝每个 detailBean 对象
            ItemChangeContentDetailBean copiedBean = gson.fromJson(gson.toJson(detailBean), ItemChangeContentDetailBean.class);
            copiedBean.setDisplay(true);
            copiedBean.setRequired(detailBean.isRequired());
            copiedBean.setId(itemBean.getId() + "." + index + "." + copiedBean.getId());
            finalList.add(copiedBean);
        }
        return finalList;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Map<String, Object> item) {
        Log.i("CustomComponentAdapter", "Table convert called for item: " + item);
        int position = holder.getBindingAdapterPosition();
        // A lone row at position 0 shows the plain title; with three rows, position 1 shows "Title
        // 2".
        String tableTitle = itemList.size() == 1 && position == 0 ? itemBean.getTitle() : itemBean.getTitle() + " " + (position + 1);
        Log.i("CustomComponentAdapter", "Table。 Title: " + tableTitle);
        Gson gson = new Gson();

        if (!TextUtils.isEmpty(tableTitle)) {
            holder.setText(R.id.table_item_title_tv, tableTitle);
        }

        RecyclerView recyclerView = holder.getView(R.id.table_item_changeable_rv);
        ImageView imageview = holder.getView(R.id.table_item_delete_iv);
        LinearLayout contentLl = holder.getView(R.id.table_container_ll);
        // Replaces the container's params outright, so any margins from the layout file are
        // dropped; new params start with all margins at zero.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(0);
        contentLl.setLayoutParams(params);
        // Hidden whatever the row count, so no row can be deleted from this view.
        holder.setVisible(R.id.table_item_delete_iv, false);

        List<ItemChangeContentDetailBean> finalList = createFinalList(position);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (!finalList.isEmpty()) {
            // Only context, copies and contentMap are passed, so nothing written in the nested
            // list comes back to this adapter.
            MapStorePlanDetailItemChangeItemAdapter adapter = new MapStorePlanDetailItemChangeItemAdapter(
                    mContext,
                    finalList,
                    contentMap
            );

            recyclerView.setAdapter(adapter);
        } else {
            // With no details, no adapter is set on the inner list.
            Log.w("CustomComponentAdapter", "No details to render for title: " + tableTitle);
        }
    }
}
