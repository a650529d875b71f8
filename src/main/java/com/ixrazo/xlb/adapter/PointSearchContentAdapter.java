/*
 * Adapts a list of AMap PoiItemV2 search results to a RecyclerView and adds one footer row after
 * the last result that shows a loading or end-of-list status. Callers supply the list and a
 * hasMore flag, then append pages through updateList, and each append clears the selection and
 * redraws every row. Tapping a row records it as selected, so the next bind highlights it and
 * reveals its mark view, and reports the position to OnItemListener, whose second callback fires
 * when that mark view is tapped. The footer's end-of-list branch schedules a half-second
 * main-thread task that hides the footer and flips fadeTips and hasMore.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

public class PointSearchContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<PoiItemV2> itemList;
    private OnItemListener onItemListener;
    private int normalType = 0;
    private int footType = 1;
    /**
     * Chooses the footer text on bind. The delayed end-of-list task also sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Set true only by the delayed end-of-list task and false when a footer bind sees hasMore.
     * Callers read it through isFadeTips.
     */
    private boolean fadeTips = false;
    private int lastVisibleItem = 0;
    /**
     * Threshold compared against getItemCount, which includes the footer row.
     */
    private final int PAGE_COUNT = 15;
    /**
     * -1 means no row is selected, so no bound position matches it.
     */
    private int selectedIndex = -1;
    /**
     * Bound to the main looper so the delayed footer task touches views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public PointSearchContentAdapter(Context context,List<PoiItemV2> itemList,OnItemListener onItemListener,boolean hasMore) {
        this.context = context;
        this.itemList = itemList;
        this.onItemListener = onItemListener;
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still reports 1 and shows a lone footer.
        return itemList.size()+1;
    }

    /**
     * Equals the footer's position, because results occupy positions 0 to size-1.
     */
    public int getRealLastPosition() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 results the count is 4, so position 3 is the footer and positions 0 to 2 are
        // results.
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == normalType){
            View item = LayoutInflater.from(context).inflate(R.layout.item_point_search_dialog_content,parent,false);
            return new NormalHolder(item);
        }else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_search_content_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if(holder instanceof NormalHolder) {
            String name = itemList.get(position).getTitle();
            // Province, city, district and snippet are joined with no separator.
            String address = itemList.get(position).getProvinceName()+itemList.get(position).getCityName()+itemList.get(position).getAdName()+itemList.get(position).getSnippet();

            if(!TextUtils.isEmpty(name)){
                ((NormalHolder) holder).nameTv.setText(name);
            }
            if(!TextUtils.isEmpty(address)){
                ((NormalHolder) holder).addressTv.setText(address);
            }

            ((NormalHolder) holder).contentLl.setOnClickListener(view -> {
                // Selection comes from the holder's current adapter position, while the callback
                // receives the position captured at bind time. A full refresh then rebinds every
                // row so the previous highlight is cleared.
                selectedIndex = ((NormalHolder) holder).getBindingAdapterPosition();
                onItemListener.onClickItem(position);
                notifyDataSetChanged();
            });

            ((NormalHolder) holder).mark_tv.setOnClickListener(view -> {
                onItemListener.onItem(position);
            });

            // Both branches set background and mark visibility because holders are reused for
            // other positions.
            if(position == selectedIndex){
                ((NormalHolder) holder).contentLl.setBackgroundResource(R.drawable.dialog_point_search_selected_item_bg);
                ((NormalHolder) holder).mark_tv.setVisibility(View.VISIBLE);
            }else {
                ((NormalHolder) holder).contentLl.setBackgroundResource(R.color.transparent);
                ((NormalHolder) holder).mark_tv.setVisibility(View.GONE);
            }
        }else{
            //下拉加载
            if(getItemCount() < PAGE_COUNT){
                ((FootHolder) holder).tips.setVisibility(View.GONE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
            }else {
                ((FootHolder) holder).tips.setVisibility(View.VISIBLE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.VISIBLE);
                // The loading text is written only when results exist.
                if(hasMore){
                    fadeTips = false;
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("正在加载更多...");
                    }
                }else{
                    if(itemList.size() > 0){
                        ((FootHolder) holder).tips.setText("没有更多数据了");
                        // The task captures this holder and, after 500 ms, hides whatever row that
                        // holder is showing at that moment.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((FootHolder) holder).tips.setVisibility(View.GONE);
                                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
                                fadeTips = true;
                                // Resetting hasMore means the next footer bind shows the loading
                                // text again unless updateList passes false.
                                hasMore = true;
                            }
                        },500);
                    }
                }
            }
        }

    }

    public boolean isFadeTips() {
        return fadeTips;
    }

    /**
     * Swaps in a new empty list without notifying the RecyclerView. The list passed to the
     * constructor is no longer touched.
     */
    public void resetDatas(){
        itemList = new ArrayList<>();
    }

    /**
     * Appends instead of replacing. Null or empty data leaves the items alone but still updates
     * hasMore, clears the selection and redraws.
     */
    public void updateList(List<PoiItemV2> datas,boolean hasMore) {
        selectedIndex = -1;
        if (datas != null && !datas.isEmpty()) {
            itemList.addAll(datas);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLl;
        TextView nameTv;
        TextView mark_tv;
        TextView addressTv;
        ImageView typeIv;

        @SuppressLint("CutPasteId")
        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            contentLl = itemView.findViewById(R.id.content_ll);
            nameTv = itemView.findViewById(R.id.poi_point_name_tv);
            mark_tv = itemView.findViewById(R.id.mark_tv);
            addressTv = itemView.findViewById(R.id.poi_point_address_tv);
            typeIv = itemView.findViewById(R.id.type_iv);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;
        private ProgressBar pb_footer_progressBar;

        public FootHolder(View view) {
            super(view);
            tips =  view.findViewById(R.id.tv_footer);
            pb_footer_progressBar = view.findViewById(R.id.pb_footer_progressBar);
        }
    }

    /**
     * onClickItem fires on a row tap and onItem on a tap of the selected row's mark view.
     */
    public interface OnItemListener{
        void onClickItem(int position);
        void onItem(int position);
    }

}
