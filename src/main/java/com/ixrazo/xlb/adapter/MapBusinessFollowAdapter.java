/*
 * Shows a searchable, single-choice list of FindFollowByBean entries. The selection is tracked by
 * name in selectedItemText, and each bean's selected flag is kept in line with it. The Filter
 * rebuilds filteredList from originalList by a case-insensitive substring match on the name, and
 * binding reads only filteredList. A tap moves the check mark and reports the bean through
 * checkListener. updateData replaces both lists with new beans and carries the selection over by
 * name.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FindFollowByBean;

import java.util.ArrayList;
import java.util.List;

public class MapBusinessFollowAdapter extends RecyclerView.Adapter<MapBusinessFollowAdapter.ViewHolder> implements Filterable{


    private Context mContext;
    private int selected_index = -1;
    private List<FindFollowByBean> originalList;
    private List<FindFollowByBean> filteredList;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckListener checkListener; // 选中监听
    // 当前选中的文本
    private String selectedItemText = null;
    //单选逻辑
    private int lastCheckedPosition = -1;

    public OnItemCheckListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }


    public interface OnItemClickListener {
        // 传入点击的 FindFollowByBean
        void onItemClick(FindFollowByBean item);
    }

    public interface OnItemCheckListener {
        // 传入选中的 FindFollowByBean
        void onItemChecked(FindFollowByBean item);
    }


    public MapBusinessFollowAdapter(Context mContext, List<FindFollowByBean> itemList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        // Both lists are new ArrayLists holding the same bean objects. A flag set on a bean
        // through filteredList is therefore also seen in originalList.
        this.originalList = new ArrayList<>(itemList);
        this.filteredList = new ArrayList<>(itemList); // 初始时，过滤列表等于原始列表
        this.onItemClickListener = onItemClickListener;

        // 初始化时，设置默认选中标记
        for (FindFollowByBean item : originalList) {
            if (item.isSelected()) {
                selectedItemText = item.getName(); // 从 Bean 中初始化选中状态
                break;
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_label, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 从 filteredList 获取当前列表项
        FindFollowByBean bean = filteredList.get(position);
        String item = bean.getName();
        Log.e("bean1",bean.toString());

        if (!TextUtils.isEmpty(item)) {
            holder.nameTv.setText(item);

        }
        // 判断当前项是否是选中项
        boolean isChecked = bean.getName().equals(selectedItemText);
        holder.checkBox.setChecked(isChecked); // 设置 CheckBox 状态
        // 设置文字颜色
        if (isChecked) {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_blue_text));
        } else {
            holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_map_template_cb_text_normal));
        }

        // 处理点击事件
        holder.contentLl.setOnClickListener(v -> {

            // The old selection is found by name in the current filteredList. It is cleared and
            // redrawn only when it is visible and is not the tapped row.
            if (selectedItemText != null) {

                int oldPosition = findPositionInFiltered(selectedItemText);
                if (oldPosition != -1 && oldPosition != position) {
                    // 取消旧选中项
                    FindFollowByBean oldBean = filteredList.get(oldPosition);
                    oldBean.setSelected(false);
                    notifyItemChanged(oldPosition);
                }
            }

            // 更新当前选中项
            selectedItemText = bean.getName();
            bean.setSelected(true);
            // Sets the flag on the first bean in originalList with this name, which keeps the
            // unfiltered list in step with the tap.
            syncOriginalItem(bean.getName(), true);
            notifyItemChanged(position);
            // 通知监听器
            if (checkListener != null) {
                checkListener.onItemChecked(bean);
            }

        });


    }

    /**
     * Moves the selection without a tap. It clears the flag on the first bean with the old name
     * and sets it on the first bean with the new one, and a null itemText leaves nothing selected.
     * It redraws every row and does not call checkListener.
     */
    public void setSelectedItem(String itemText) {
        // 取消之前的选中状态
        if (selectedItemText != null) {
            for (FindFollowByBean bean : originalList) {
                if (bean.getName().equals(selectedItemText)) {
                    bean.setSelected(false);
                    break;
                }
            }
        }

        selectedItemText = itemText; // 更新选中项文本


        if (itemText != null) {
            for (FindFollowByBean bean : originalList) {
                if (bean.getName().equals(itemText)) {
                    bean.setSelected(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return filteredList.size();
    }





    // 查找文本在 filteredList 中的位置
    private int findPositionInFiltered(String text) {
        for (int i = 0; i < filteredList.size(); i++) {
            if (filteredList.get(i).getName().equals(text)) {
                return i;
            }
        }
        return -1;
    }

    // 同步更新 originalList 中的状态
    private void syncOriginalItem(String itemText, boolean isSelected) {
        for (FindFollowByBean bean : originalList) {
            if (bean.getName().equals(itemText)) {
                bean.setSelected(isSelected);
                break;
            }
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<FindFollowByBean> filtered = new ArrayList<>();

                // An empty constraint restores the full list. The query is lowercased and trimmed,
                // so " Li " matches "Lily", and a constraint of only spaces becomes "", which
                // every name contains.
                if (constraint == null || constraint.length() == 0) {

                    filtered.addAll(originalList);
                } else {

                    String query = constraint.toString().toLowerCase().trim();

                    // 遍历 originalList，匹配 name 字段
                    for (FindFollowByBean item : originalList) {
                        if (item.getName().toLowerCase().contains(query)) {
                            filtered.add(item);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The contents are replaced in place, so filteredList stays the same object that
                // onBindViewHolder reads.
                filteredList.clear();
                filteredList.addAll((List<FindFollowByBean>) results.values); // 类型转换
                notifyDataSetChanged(); // 刷新 RecyclerView
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLl;
        TextView nameTv;
        ImageView selectIv;
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            this.contentLl = itemView.findViewById(R.id.list_item);
            this.nameTv = itemView.findViewById(R.id.name_tv);
            this.selectIv = itemView.findViewById(R.id.select_iv);
            this.checkBox = itemView.findViewById(R.id.item_checkbox);
        }
    }

    public void updateData(List<FindFollowByBean> newItems) {

        // Builds new beans that copy only the name, id and erp_user_id. The selected flag is set
        // from selectedItemText, so the current pick survives a reload.
        List<FindFollowByBean> newOriginalList = new ArrayList<>();
        for (FindFollowByBean newItem : newItems) {
            FindFollowByBean newBean = new FindFollowByBean(newItem.getName());
            newBean.setSelected(newItem.getName().equals(selectedItemText)); // 同步选中状态
            newBean.setId(newItem.getId());
            newBean.setErp_user_id(newItem.getErp_user_id());
            newOriginalList.add(newBean);
        }
        this.originalList = newOriginalList;

        // 初始化 filteredList（用于搜索过滤）
        this.filteredList = new ArrayList<>(newOriginalList);
        notifyDataSetChanged();
    }

    public void setSelectedFollowItem(int i) {
    }

    public void updateList(List<FindFollowByBean> newItemList, int selectedIndex) {
    }
}
