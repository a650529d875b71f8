/*
 * Shows a list of string maps as rows with a name and a checkbox image, and tracks which rows are
 * ticked by each map's "id" value. The constructor seeds the tick set from the preselected maps.
 * Each bind paints its row from that set and installs click handlers that toggle the row's id,
 * report the new selection to the listener and redraw every row. Because state is keyed by id
 * rather than by position, rows that share an id tick and untick together.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ViewHolder> {

    private final Context context;
    private final List<Map<String, String>> items;
    /**
     * Holds id values rather than maps, so a preselected map matches any item whose "id" is equal,
     * even if it is a different object.
     */
    private final Set<String> selectedIds;
    private final OnSelectionChangedListener listener;

    public MultiSelectAdapter(Context context,
                              List<Map<String, String>> items,
                              List<Map<String, String>> selected,
                              OnSelectionChangedListener listener) {
        this.context = context;
        this.items = items;
        this.selectedIds = new HashSet<>();
        this.listener = listener;

        // A null list leaves nothing ticked; each preselected map adds only its id, so duplicate
        // ids collapse into one entry.
        if (selected != null) {
            for (Map<String, String> sel : selected) {
                selectedIds.add(sel.get("id"));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_multi_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> item = items.get(position);
        holder.tvOptionName.setText(item.get("name"));

        String id = item.get("id");

        // Both branches set the icon and the colour because rows are recycled; a branch that
        // skipped either would leave the previous row's look in place.
        if (selectedIds.contains(id)) {
            holder.imgCheckbox.setImageResource(R.drawable.mutil_checkbox_checked);
            holder.tvOptionName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_map_business_polygon_stroke_blue)); // 选中颜色，自定义资源
        } else {
            holder.imgCheckbox.setImageResource(R.drawable.mutil_checkbox_unchecked);
            holder.tvOptionName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_map_manage)); // 普通颜色
        }

        // 点击整行切换选中状态
        holder.itemView.setOnClickListener(v -> {
            // The row and the checkbox run the same toggle, so a tap on either flips the id
            // captured at bind time.
            if (selectedIds.contains(id)) {
                selectedIds.remove(id);
            } else {
                selectedIds.add(id);
            }
            notifySelectionChanged();
            // A full refresh is needed because other rows may share this id and must show the new
            // state too.
            notifyDataSetChanged();
        });

        // 点击复选框也切换状态
        holder.imgCheckbox.setOnClickListener(v -> {
            if (selectedIds.contains(id)) {
                selectedIds.remove(id);
            } else {
                selectedIds.add(id);
            }
            notifySelectionChanged();
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Walks items in adapter order, so the listener gets maps in list order rather than tap order;
     * preselected ids that match no item are not reported.
     */
    private void notifySelectionChanged() {
        List<Map<String, String>> selectedItems = new ArrayList<>();
        for (Map<String, String> item : items) {
            if (selectedIds.contains(item.get("id"))) {
                selectedItems.add(item);
            }
        }
        listener.onSelectionChanged(selectedItems);
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(List<Map<String, String>> selectedItems);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionName;
        ImageView imgCheckbox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            imgCheckbox = itemView.findViewById(R.id.img_checkbox);
        }
    }
}
