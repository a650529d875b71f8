/*
 * The adapter keeps only the selected id. onBindViewHolder compares each row's id with it to
 * colour the name and show or hide the check mark. A row tap sets the id, rebinds every row and
 * calls the listener. Rows are matched by id, so the selected map need not be one of the items.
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

import java.util.List;
import java.util.Map;

/**
 * Single-choice sibling of MultiSelectAdapter. Rows are maps read by the "id" and "name" keys; the
 * row whose id matches the selected map's id is checked. A tap checks that row and reports its id
 * and name.
 */
public class SingleSelectAdapter extends RecyclerView.Adapter<SingleSelectAdapter.ViewHolder> {

    private final Context context;
    private final List<Map<String, String>> items;
    private final OnItemSelectedListener listener;
    private String selectedId;

    public SingleSelectAdapter(Context context,
                               List<Map<String, String>> items,
                               Map<String, String> selected,
                               OnItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // A null selected map leaves no row checked.
        this.selectedId = selected != null ? selected.get("id") : null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Map<String, String> item = items.get(position);
        String id = item.get("id");
        holder.tvOptionName.setText(item.get("name"));

        // A row without an id is never shown as checked.
        boolean checked = id != null && id.equals(selectedId);
        holder.tvOptionName.setTextColor(context.getResources().getColor(checked
                ? R.color.color_map_business_polygon_stroke_blue : R.color.color_map_manage));
        holder.imgCheckbox.setImageResource(R.drawable.single_list_check);
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether a row
        // is checked or not.
        holder.imgCheckbox.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);

        // The lambda captures this bind's id and item, and a later bind of a reused holder
        // replaces it.
        holder.itemView.setOnClickListener(v -> {
            selectedId = id;
            // Every row is rebound so the old check mark clears and the new one appears. Tapping
            // the checked row again still reports it.
            notifyDataSetChanged();
            listener.onItemSelected(id, item.get("name"));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String id, String name);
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
