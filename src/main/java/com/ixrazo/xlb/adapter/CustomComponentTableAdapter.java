/*
 * Renders one editable table per row map, each table holding fresh copies of the field beans
 * listed in itemBean's details, shown through a nested CustomComponentItemAdapter. Every copied
 * field gets an id prefixed with itemBean's id and the row index, so values from different rows
 * stay apart. When a nested field changes, the adapter tells the listener passed to the
 * constructor, then stores the value in that row's map under the prefixed id. Deleting a row is
 * handed to removeListener, and the owner must call updateData afterwards, because convert reads
 * itemList.size() to build titles and decide whether the delete icon shows.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

public class CustomComponentTableAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private final int viewType = 1;
    private Context context;
    private List<Map<String, Object>> itemList;
    /**
     * Passed unchanged to each nested adapter created in convert.
     */
    private Map<String, Object> contentMap;
    /**
     * Template bean: its title names every table and its details are copied into every row.
     */
    private ItemChangeContentDetailBean itemBean;
    private AppCompatActivity mContext;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Per instance, so each table reports to the listener it was constructed with.
     */
    private OnItemChangeListener onItemChangeListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Only tables bound after this call see the new map, because nested adapters already created
     * keep the map they were given.
     */
    public void setContentMap(Map<String, Object> contentMap) {
        this.contentMap = contentMap;

    }


    /**
     * Keeps the itemList field pointing at the same list the base adapter shows, since convert
     * sizes titles and the delete icon from itemList.
     */
    public void updateData(List<Map<String, Object>> itemList) {
        this.itemList = itemList;
        setNewData(itemList);
    }

    /**
     * Receives the row position captured when the row was bound; the listener must remove the row
     * and refresh the adapter itself.
     */
    public interface onRemoveListener {
        void onRemove(int position);

    }

    private onRemoveListener removeListener;

    public void setOnRemoveListener(onRemoveListener listener) {
        this.removeListener = listener;
    }

    /**
     * The same itemList becomes both the base adapter's data and the itemList field. The listener
     * must not be null, because field edits call it without a check.
     */
    public CustomComponentTableAdapter(AppCompatActivity mContext, List<Map<String, Object>> itemList, Map<String, Object> contentMap, ItemChangeContentDetailBean itemBean, ActivityResultLauncher<Intent> filePickerLauncher, OnItemChangeListener listener) {
        super(R.layout.item_changeable_table_item, itemList);
        this.filePickerLauncher = filePickerLauncher;
        this.onItemChangeListener = listener;
        this.contentMap = contentMap;
        this.itemList = itemList;
        this.itemBean = itemBean;
        this.mContext = mContext;
        Log.i("CustomComponentAdapter", "Table Adapter initialized with data: " + itemList);
    }

    public void setOnDataChangedListener(Object listener) {
    }

    /**
     * Builds the field beans for one row. Each copy is shown, keeps the source's required flag,
     * and gets the id "<itemBean id>.<index>.<detail id>", e.g. "t1" with index 2 and "name" gives
     * "t1.2.name". Because the copies are new objects, edits in one row never reach the template
     * or another row.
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
        // One table at position 0 shows the bare title; otherwise the title gets a 1-based number,
        // e.g. position 2 gives "Rooms 3".
        String tableTitle = itemList.size() == 1 && position == 0 ? itemBean.getTitle() : itemBean.getTitle() + " " + (position + 1);
        Log.i("CustomComponentAdapter", "Table。 Title: " + tableTitle);
        Gson gson = new Gson();

        // With an empty title the text view keeps whatever text it already had.
        if (!TextUtils.isEmpty(tableTitle)) {
            holder.setText(R.id.table_item_title_tv, tableTitle);
        }

        RecyclerView recyclerView = holder.getView(R.id.table_item_changeable_rv);
        ImageView imageview = holder.getView(R.id.table_item_delete_iv);
        // Only a lone table hides the delete icon, so the list can't be emptied from here; with
        // two or more rows every row, including the first, can be deleted.
        if (itemList.size() == 1 && position == 0) {
            holder.setVisible(R.id.table_item_delete_iv, false);
        } else {
            holder.setVisible(R.id.table_item_delete_iv, true);
            imageview.setOnClickListener(view -> {
                if (removeListener != null) {
                    removeListener.onRemove(position);
                }
            });
        }

        // Runs on every bind, so each rebind builds new copies, a new layout manager and a new
        // nested adapter.
        List<ItemChangeContentDetailBean> finalList = createFinalList(position);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (!finalList.isEmpty()) {
            CustomComponentItemAdapter adapter = new CustomComponentItemAdapter(mContext, finalList, contentMap, filePickerLauncher, false);

            // 设置回调，动态刷新 UI
            adapter.setOnDataChangedListener(() -> {
                // Posts to the main thread and reads the holder's position only when the post
                // runs, then rebinds the row, which rebuilds its nested list from itemBean's
                // details.
                new Handler(Looper.getMainLooper()).post(() -> {
                    notifyItemChanged(holder.getAdapterPosition());
                });
            });

            // The outer listener is told first, then the value is stored in the row map under the
            // prefixed id, e.g. "t1.2.name".
            adapter.setOnItemChangeListener((view, bean, resultList) -> {
                onItemChangeListener.onItemChange(view, bean, resultList);
                Log.i("TABLE", "convert: " + bean.getId() + " " + gson.toJson(resultList));
                item.put(bean.getId(), resultList);

            });

            recyclerView.setAdapter(adapter);
        } else {
            // Without details the RecyclerView keeps whatever adapter it had before.
            Log.w("CustomComponentAdapter", "No details to render for title: " + tableTitle);
        }
    }

    public interface OnItemChangeListener {
        /**
         * bean is the per-row copy carrying the prefixed id, and resultList is the value the
         * nested adapter reports.
         */
        void onItemChange(View view, ItemChangeContentDetailBean bean, Object resultList);
    }
}
