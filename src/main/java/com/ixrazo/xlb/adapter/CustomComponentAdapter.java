/*
 * Turns each ItemChangeBean into a card holding a title and a nested RecyclerView of its detail
 * fields. convert marks every detail of the bean as displayed and gives the details list, the
 * shared contentMap and the file picker launcher to a new CustomComponentItemAdapter. That inner
 * adapter's data-changed callback schedules a redraw of this card on the main thread, and its
 * item-change events are passed to the listener supplied to the constructor. The contentMap
 * reference is shared with every inner adapter, so all field values collect in the caller's map.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomComponentAdapter extends BaseQuickAdapter<ItemChangeBean, BaseViewHolder> {

    private AppCompatActivity mContext;
    private ActivityResultLauncher<Intent> filePickerLauncher;

    private Context context;
    private List<ItemChangeBean> itemList;
    private Map<String, Object> contentMap; // 变更内容的存储Map
    private final int viewType = 1; // 设置固定的viewType值

    private Handler mHandler = new Handler(Looper.getMainLooper()); // 用于处理UI更新
    /**
     * Per instance, so each adapter reports to the listener it was constructed with.
     */
    private OnItemChangeListener onItemChangeListener;

    /**
     * The listener given here is invoked directly for inner field changes, so it must not be null.
     */
    public CustomComponentAdapter(AppCompatActivity context, List<ItemChangeBean> data, Map<String, Object> contentMap,
                                  ActivityResultLauncher<Intent> filePickerLauncher, OnItemChangeListener onItemChangeListener) {
        super(R.layout.item_changeable_card, data);
        this.onItemChangeListener = onItemChangeListener;
        this.contentMap = contentMap;
        this.itemList = data;
        this.mContext = context;
        this.filePickerLauncher = filePickerLauncher;

        Log.i("CustomComponentAdapter", "Adapter initialized with data: " + data);
    }

    public interface OnItemChangeListener {
        void onItemChange(View view, ItemChangeContentDetailBean itemBean, Object value);
    }

    /**
     * Cards bound before this call keep the map they were built with; only later binds use the new
     * one.
     */
    public void setContentMap(Map<String, Object> contentMap) {
        this.contentMap = contentMap;
    }

    // 更新数据
    public void updateData(List<ItemChangeBean> newData) {
        // setNewData replaces the rendered list and refreshes all cards.
        this.itemList = newData;
        setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemChangeBean item) {
        if (item == null) {
            Log.e("CustomComponentAdapter", "convert called with null item");
            return;
        }

        Log.i("CustomComponentAdapter", "convert called for item: " + item);

        String title = item.getName();
        // Details come straight from the bean, so getDetails() must not return null here.
        List<ItemChangeContentDetailBean> details = item.getDetails();
        List<ItemChangeContentDetailBean> detail = new ArrayList<>();

        Log.i("CustomComponentAdapter", "Title: " + title);
        new Gson();
        // Each detail is set to display in place, so the change is visible through the bean's own
        // list too.
        for (ItemChangeContentDetailBean itemBean : details) {
            itemBean.setDisplay(true);
            itemBean.setRequired(itemBean.isRequired());
            detail.add(itemBean);
        }

        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.card_title_tv, title);
        }

        RecyclerView changeableRecyclerView = helper.getView(R.id.changeable_item_rv);
        // Set on every bind because recycled holders carry their nested list over from an earlier
        // card.
        changeableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 确保details不为空，否则清掉上一个条目留下的适配器
        if (!detail.isEmpty()) {
            // The inner adapter receives the bean's own details list, the same objects just marked
            // displayed, plus the shared contentMap.
            CustomComponentItemAdapter customComponentItemAdapter = new CustomComponentItemAdapter(
                    mContext,
                    details,
                    contentMap,  // 传递引用而不是副本
                    filePickerLauncher
            );

            // The post runs the redraw after the current callback; convert then rebuilds this
            // card's inner adapter.
            customComponentItemAdapter.setOnDataChangedListener(() -> {
                // 在主线程中更新UI
                new Handler(Looper.getMainLooper()).post(() ->
                        notifyItemChanged(helper.getAdapterPosition())
                );
            });
            // Each inner change is passed on unchanged with its view, detail bean and value.
            customComponentItemAdapter.setOnItemChangeListener((view, itemBean, value) -> {
                // Forwards to this adapter's own listener.
                onItemChangeListener.onItemChange(view, itemBean, value);
            });
            changeableRecyclerView.setAdapter(customComponentItemAdapter);
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous card's
            // fields.
            changeableRecyclerView.setAdapter(null);
            Log.w("CustomComponentAdapter", "No details to render for title: " + title);
        }
    }

}
