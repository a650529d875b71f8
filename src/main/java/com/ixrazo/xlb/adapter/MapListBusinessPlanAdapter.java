/*
 * Renders pages of business plans as cards, followed by one footer row that shows loading or
 * end-of-data text. getItemCount adds one to the list size, and getItemViewType gives the last
 * position the footer type, so creation and binding branch between NormalHolder and FootHolder.
 * Cards map state and schedule codes to badge text, backgrounds and an icon, load the first file's
 * image with Glide, and hide optional fields that are empty. updateList appends each page and sets
 * hasMore for the footer. When hasMore is false, the footer hides itself after a delay and turns
 * the flag back on.
 */
package com.ixrazo.xlb.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.MapListBusinessPlanDetail;
import com.ixrazo.xlb.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class MapListBusinessPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    private List<MapListBusinessPlanDetail> itemList;
    private OnItemListener onItemListener;

    /**
     * The handler is bound to the main looper, so the delayed footer runnable touches views on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * View types: normalType for plan cards, footType for the trailing footer row.
     */
    private int normalType = 0;
    private int footType = 1;
    /**
     * Read when the footer binds; set by the constructor and updateList, and set back to true by
     * the delayed hide runnable.
     */
    private boolean hasMore = true;
    /**
     * Becomes true once the end-of-data footer has faded; callers read it through isFadeTips.
     */
    private boolean fadeTips = false;
    private int lastVisibleItem = 0;
    /**
     * Compared against getItemCount, which counts the footer, to decide whether the footer is
     * shown at all.
     */
    private final int PAGE_COUNT = 10;

    public MapListBusinessPlanAdapter(Context context, List<MapListBusinessPlanDetail> itemList, OnItemListener onItemListener, boolean hasMore) {
        this.context = context;
        this.itemList = itemList;
        this.onItemListener = onItemListener;
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives a count of 1 and shows only
        // the footer row.
        return itemList.size() + 1;
    }

    /**
     * This equals the footer's adapter position, because the cards occupy positions 0 through size
     * minus 1.
     */
    public int getRealLastPosition() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer
        if (position == getItemCount() - 1) {
            return footType;
        }
        return normalType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than normalType gets the footer layout.
        if (viewType == normalType) {
            NormalHolder holder = new NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_business_plan_content, parent, false));
            return holder;
        }
        // Footer
        FootHolder holder = new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_search_content_footer, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Bind data
        if (holder instanceof NormalHolder) {
            itemList.get(position).getId();
            String state = itemList.get(position).getState();//Status
            String name = itemList.get(position).getName();
            String schedule = itemList.get(position).getSchedule();
            String area_name = itemList.get(position).getArea_name();
            String main_label_name = itemList.get(position).getMain_label_name();
            String sub_label_name = itemList.get(position).getSub_label_name();
            String create_by = itemList.get(position).getCreate_by();
            String create_time = itemList.get(position).getCreate_time();
            List<FileBean> fileList = itemList.get(position).getFiles();

            // An empty state leaves statusTv unchanged. Any non-empty code that matches none of
            // the branches below falls through to the last one.
            if (!TextUtils.isEmpty(state)) {
                // Each known code picks its own badge text and background drawable; REJECT and
                // unmatched codes share the dark grey drawable.
                if ("INIT_PRE".equals(state)) { // Draft
                    ((NormalHolder) holder).statusTv.setText("制单");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                }else if ("INIT".equals(state)) { // To be approved
                    ((NormalHolder) holder).statusTv.setText("待审批");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if ("SECOND_AUDIT".equals(state)) { // Approved
                    ((NormalHolder) holder).statusTv.setText("审批通过");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                } else if ("REJECT".equals(state)) {
                    ((NormalHolder) holder).statusTv.setText("否决"); // Rejected
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg);
                } else { // Invalid
                    ((NormalHolder) holder).statusTv.setText("无效");
                    ((NormalHolder) holder).statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg);
                }
            }

            // Only these three schedule codes set the development icon; other values do not change
            // it.
            if (!TextUtils.isEmpty(schedule)) {
                if (TextUtils.equals("DEVELOPING", schedule)) { // In development
                    ((NormalHolder) holder).developStatusIv.setImageResource(R.drawable.develop_status_in);
                } else if (TextUtils.equals("FINISH", schedule)) { // Finished
                    ((NormalHolder) holder).developStatusIv.setImageResource(R.drawable.develop_status_finish);
                }else if (TextUtils.equals("INIT", schedule)) {
                    ((NormalHolder) holder).developStatusIv.setImageResource(R.drawable.develop_status_wait);
                }
            }

            if (!TextUtils.isEmpty(name)) {
                ((NormalHolder) holder).nameTv.setText(name);
            }
            if (!TextUtils.isEmpty(area_name)) {
                ((NormalHolder) holder).areaNameTv.setText(area_name);
            }

            // Load images
            Glide.with(context).clear(((NormalHolder) holder).storeIv);
            ((NormalHolder) holder).storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img);
            // By this point any earlier Glide request on the recycled storeIv has been cleared and
            // the default store image set, so a card without a usable file never shows another
            // plan's picture.
            if (fileList != null && !fileList.isEmpty()) {
                // Only the first file's URL is shown. With no files or an empty URL, storeIv
                // shows the placeholder image.
                String fileUrl =  fileList.get(0).getUrl();
                if (!TextUtils.isEmpty(fileUrl)) {
                    // The placeholder and the error image are both the default store image, so a
                    // slow or failed load looks the same as having no file; the corner radius is
                    // applied only on this path.
                    Glide.with(context).load(fileUrl).placeholder(R.drawable.map_marker_detail_erp_store_img).error(R.drawable.map_marker_detail_erp_store_img).into(((NormalHolder) holder).storeIv);
                    ((NormalHolder) holder).storeIv.setCornerRadius(16);
                }
            }

            // The label, creator and time views set their visibility in both branches, because
            // holders are reused across plans that have these fields and plans that do not.
            if (!TextUtils.isEmpty(main_label_name)) {
                ((NormalHolder) holder).mainLabelNameTv.setText(main_label_name);
                ((NormalHolder) holder).mainLabelNameTv.setVisibility(View.VISIBLE);
            } else {
                ((NormalHolder) holder).mainLabelNameTv.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sub_label_name)) {
                ((NormalHolder) holder).subLabelNameTv.setText(sub_label_name);
                ((NormalHolder) holder).subLabelNameTv.setVisibility(View.VISIBLE);
            } else {
                ((NormalHolder) holder).subLabelNameTv.setVisibility(View.GONE);
            }

            // Creator
            if (!TextUtils.isEmpty(create_by)) {
                ((NormalHolder) holder).createNameTv.setText(String.format("创建人：%s", create_by));
                ((NormalHolder) holder).createNameTv.setVisibility(View.VISIBLE);
            } else {
                ((NormalHolder) holder).createNameTv.setVisibility(View.GONE);
            }

            // Creation time
            if (!TextUtils.isEmpty(create_time)) {
                ((NormalHolder) holder).createTimeTv.setText(String.format("创建时间：%s", create_time));
                ((NormalHolder) holder).createTimeTv.setVisibility(View.VISIBLE);
            } else {
                ((NormalHolder) holder).createTimeTv.setVisibility(View.GONE);
            }


            // Click
            ((NormalHolder) holder).contentLl.setOnClickListener(v -> {
                // Reports the position captured at bind time; the listener comes from the
                // constructor.
                onItemListener.onItem(position);
            });
        } else {
            // getItemCount includes the footer, so the footer is hidden whenever fewer than 9
            // plans are loaded. For example, 8 plans give a count of 9, which is below 10, so the
            // tips and spinner are hidden; 9 plans give a count of 10, and the footer is shown.
            if (getItemCount() < PAGE_COUNT) {
                ((FootHolder)holder).tips.setVisibility(View.GONE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
            } else {
                ((FootHolder)holder).tips.setVisibility(View.VISIBLE);
                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.VISIBLE);
                // While more pages are expected, the footer shows loading text and clears
                // fadeTips; with an empty list the text is not set and keeps its layout default.
                if (hasMore) {
                    fadeTips = false;
                    if (itemList.size() > 0) {
                        ((FootHolder) holder).tips.setText("正在加载更多...");
                    }
                } else {	// No more data
                    if (itemList.size() > 0) {
                        ((FootHolder) holder).tips.setText("没有更多数据了");
                        // After 500 ms the footer hides, and fadeTips records that the end message
                        // was shown. hasMore returns to true, so a later rebind shows the loading
                        // text again unless updateList sets it false.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((FootHolder) holder).tips.setVisibility(View.GONE);
                                ((FootHolder) holder).pb_footer_progressBar.setVisibility(View.GONE);
                                fadeTips = true;
                                hasMore = true;
                            }
                        }, 500);
                    }
                }
            }
        }
    }

    /**
     * Looks up each card view by id once, when the holder is created, so binding reuses the
     * references instead of searching the view tree.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLl;    //content
        TextView statusTv;    //Status
        TextView nameTv; //Name
        TextView areaNameTv; //Area
        TextView structureNameTv; //Structure Code
        TextView mainLabelNameTv; //Primary tag name
        TextView subLabelNameTv; //Secondary label name
        TextView lookTv; //"View"
        ImageView developStatusIv;
        RadiusImageView storeIv;
        TextView createNameTv; //Creator name
        TextView createTimeTv; //Creation time

        public NormalHolder(View itemView) {
            super(itemView);
            contentLl = (LinearLayout) itemView.findViewById(R.id.content_ll);
            statusTv = (TextView) itemView.findViewById(R.id.status_tv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            areaNameTv = (TextView) itemView.findViewById(R.id.area_name_tv);
            structureNameTv = (TextView) itemView.findViewById(R.id.structure_name_tv);
            mainLabelNameTv = (TextView) itemView.findViewById(R.id.main_label_name_tv);
            subLabelNameTv = (TextView) itemView.findViewById(R.id.sub_label_name_tv);
            lookTv = (TextView) itemView.findViewById(R.id.look_tv);
            developStatusIv = (ImageView)itemView.findViewById(R.id.develop_status_iv);
            storeIv = itemView.findViewById(R.id.store_iv);
            createNameTv = itemView.findViewById(R.id.create_name_tv);
            createTimeTv = itemView.findViewById(R.id.create_time_tv);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        private TextView tips;
        private ProgressBar pb_footer_progressBar;

        public FootHolder(View itemView) {
            super(itemView);
            tips = (TextView) itemView.findViewById(R.id.tv_footer);// Footer text
            pb_footer_progressBar = (ProgressBar) itemView.findViewById(R.id.pb_footer_progressBar);// ProgressBar
        }
    }

    /**
     * Lets the caller check whether the end-of-data footer has finished fading.
     */
    public boolean isFadeTips() {
        return fadeTips;
    }


    /**
     * Replaces the list with a new empty one without notifying; the next updateList call appends
     * to it and triggers the redraw.
     */
    public void resetDatas() {
        this.itemList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so each call adds a page to the plans already loaded; a null
     * page still updates hasMore and redraws. Until resetDatas runs, the list appended to is the
     * one given to the constructor.
     */
    public void updateList(List<MapListBusinessPlanDetail> data, boolean hasMore) {
        if (data != null) {
            this.itemList.addAll(data);
        }
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    public interface OnItemListener {

        void onItem(int position);
    }
}
