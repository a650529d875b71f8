/*
 * Lists clients for multi-selection with an optional loading footer for paging. Rows come from
 * mData, and a trailing null entry stands in the footer position while isLoadingAdded is true;
 * getItemViewType routes that last position to LoadingViewHolder. A tap on a row calls
 * toggleSelection, which updates selectedList, capped at MAX_SELECT, then notifies the listener
 * and redraws the row. addLoadingFooter and removeLoadingFooter must be paired so the null entry
 * and the flag stay in step.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ClientBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    /**
     * Avatar backgrounds are picked by position modulo this array's length of 5, so row 7 uses
     * index 2.
     */
    private final int[] colorPalette = {
            Color.parseColor("#1A6AFF"),
            Color.parseColor("#623dfe"),
            Color.parseColor("#3d92fe"),
            Color.parseColor("#813dfe"),
            Color.parseColor("#3d66fe")
    };
    private static final int MAX_SELECT = 10; // 最大可选客户数量

    private OnItemClickListener listener;
    private List<ClientBean> mData = new ArrayList<>();
    private Set<ClientBean> selectedList = new HashSet<>(); // 已选客户集合
    private boolean isLoadingAdded = false;
    private Context mContext;

    public ClientAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_share_user, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Only reached for item rows, so the null footer entry is never read here.
            ClientBean bean = mData.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // 设置选中状态
            itemHolder.ivCheckbox.setImageResource(
                    selectedList.contains(bean) ?
                            R.drawable.map_template_area_selected_iv : // 选中状态图标
                            R.drawable.map_template_area_unselected_iv  // 未选中状态图标
            );

            // 设置头像背景颜色
            int color = colorPalette[position % colorPalette.length];
            ((GradientDrawable) itemHolder.avatar.getBackground()).setColor(color);

            // 截取名字后两个字作为头像文字
            String name = bean.getName();

            // Keeps the last two characters of the name: a name of length 4 yields substring(2),
            // its last two characters, while a one-character name is shown whole.
            String avatarText = name.length() >= 2 ? name.substring(name.length() - 2) : name;
            itemHolder.avatar.setText(avatarText);
            itemHolder.name.setText(bean.getName());
            itemHolder.phone.setText(bean.getPhone());

            // 设置负责区域
            if (bean.getArea_names() != null) {
                // Areas are joined with the Chinese enumeration comma; a null list clears the text
                // so a recycled row shows no stale areas.
                itemHolder.areas.setText(TextUtils.join("、", bean.getArea_names()));
            } else {
                itemHolder.areas.setText("");
            }


        } else {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
            loadingHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is a footer, and only while isLoadingAdded is set; with 21
        // entries and the flag on, position 20 is the footer.
        return (position == mData.size() - 1 && isLoadingAdded) ? TYPE_LOADING : TYPE_ITEM;
    }
    // 添加数据方法
    public void addAll(List<ClientBean> data) {
        // Appends and redraws every row; appendData instead reports just the inserted range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void appendData(List<ClientBean> data) {
        int startPos = mData.size();
        mData.addAll(data);
        // Reports only the new rows: with 10 rows and 5 added, positions 10 through 14 are
        // inserted.
        notifyItemRangeInserted(startPos, data.size());
    }

    public void clear() {
        mData.clear();
        // The flag is reset because clearing mData also drops any footer entry.
        isLoadingAdded = false;
        notifyDataSetChanged();
    }

    // 分页加载方法
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The null entry occupies the footer row so getItemCount includes it.
        mData.add(null); // 添加占位项
        notifyItemInserted(mData.size() - 1);
    }

    public void removeLoadingFooter() {
        // Does nothing unless a footer was added and rows exist, so a second call cannot remove a
        // real client.
        if (!isLoadingAdded || mData.isEmpty()) return;

        isLoadingAdded = false;
        // Relies on the footer still being the last entry, which holds as long as data is not
        // appended while it is shown.
        final int position = mData.size() - 1;
        mData.remove(position);
        notifyItemRemoved(position);
    }

    // 选中逻辑处理
    public void toggleSelection(ClientBean bean) {
        // Deselecting always goes through. Selecting beyond MAX_SELECT (10) shows a toast and
        // returns early, so neither the listener nor a redraw happens.
        if (selectedList.contains(bean)) {
            selectedList.remove(bean);
        } else {
            if (selectedList.size() >= MAX_SELECT) {
                Toast.makeText(mContext, "最多选择" + MAX_SELECT + "个客户",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            selectedList.add(bean);
        }
        if (listener != null) {
            // The position is found with indexOf on mData, so it is the first entry equal to the
            // bean.
            listener.onItemClick(mData.indexOf(bean), bean);
        }
        notifyItemChanged(mData.indexOf(bean));
    }

    // 设置已选中数据
    public void setSelected(List<ClientBean> beans) {
        selectedList.clear();
        // Replaces the whole selection rather than merging with it, then redraws every row so the
        // checkboxes match.
        selectedList.addAll(beans);
        notifyDataSetChanged();
    }

    // 获取选中集合
    public List<ClientBean> getSelected() {
        // Returns a new list, so callers can change it without touching selectedList; its order
        // follows the HashSet, not mData.
        return new ArrayList<>(selectedList);
    }

    // ViewHolder定义
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCheckbox;
        TextView name;
        TextView phone;
        TextView areas;
        TextView avatar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);
            name = itemView.findViewById(R.id.tv_name);
            phone = itemView.findViewById(R.id.tv_phone);
            areas = itemView.findViewById(R.id.tv_areas);
            avatar = itemView.findViewById(R.id.tv_avatar);

            itemView.setOnClickListener(v -> {
                // The position is checked against NO_POSITION because a tap can arrive while the
                // row is being removed or rebound.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    ClientAdapter.this.toggleSelection(mData.get(pos));
                }
            });
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_circular);
        }
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position, ClientBean item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
