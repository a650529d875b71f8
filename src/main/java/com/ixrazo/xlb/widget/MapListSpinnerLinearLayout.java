/*
 * Builds a dropdown selector: a header row showing the chosen string and an arrow, added to this
 * layout, and a popup RecyclerView list shown under the header when the header is tapped. The
 * popup, adapter and list are built on the first tap. Later taps open or close that same popup,
 * with isListShow tracking whether it is open. selected_index is shared state: setData,
 * setSelectedItem and row clicks write it, and the adapter reads it to highlight one row. A row
 * click updates the header, closes the popup and reports the position to
 * onSpinnerItemClickListener.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;

import java.util.ArrayList;
import java.util.List;

public class MapListSpinnerLinearLayout extends LinearLayout {

    private  String TAG = "MapListSpinnerLinearLayout" ;

    private View spinner_header;
    /**
     * Inflated once in initView and reused as the popup's content view on every open.
     */
    private View spinner_body_view;
    private TextView spinner_text;
    private ImageView spinner_arrow;
    /**
     * Null until the header is first tapped with a non-null list; every later tap shows or
     * dismisses this same instance.
     */
    private PopupWindow spinner_body;
    /**
     * Null until the first open, which is why setData and setSelectedItem check it before
     * refreshing.
     */
    private SpinnerListAdapter my_adapter;
    private LayoutInflater layoutInflater ;

    private List<String> list_items;
    /**
     * True while the popup is shown; each close path, including onDismiss, clears it so the next
     * header tap knows whether to open or close.
     */
    private boolean isListShow = false;
    /**
     * Popup height inputs: with a nonzero spinner_item_count the height is title height plus that
     * many rows, otherwise spinner_body_height is used; the default is six rows.
     */
    private int spinner_title_height = 0;
    private int spinner_body_height = 0;
    private int spinner_item_count = 6;//  显示条目数目

    /**
     * Receives the position of the tapped row after the header text has been updated.
     */
    public onSpinnerItemClickListener  onSpinnerItemClickListener ;
    /**
     * Index of the highlighted row, read by onBindViewHolder for every bind; starts at 0.
     */
    private int selected_index = 0 ;


    public MapListSpinnerLinearLayout(Context context) {
        super(context);
        // The list is created before initView so the header tap handler and the initial text check
        // find a non-null list.
        list_items = new ArrayList<>() ;
        initView(context) ;
    }

    public MapListSpinnerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list_items = new ArrayList<>() ;
        initView(context) ;
    }

    public MapListSpinnerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        list_items = new ArrayList<>() ;
        initView(context) ;
    }

    public MapListSpinnerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        list_items = new ArrayList<>() ;
        initView(context) ;
    }

    /**
     * Inflates the header and the popup content, wires the header tap and adds the header; the
     * popup window itself is deferred to the first tap.
     */
    private void initView(Context context) {
        layoutInflater = LayoutInflater.from(context) ;
        spinner_header = layoutInflater.inflate(R.layout.spinner_header , null) ;
        spinner_header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner_body_view = layoutInflater.inflate(R.layout.spinner_content , null) ;
        spinner_text = (TextView) spinner_header.findViewById(R.id.text);
        spinner_arrow = (ImageView) spinner_header.findViewById(R.id.arrow);
        spinner_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG" , "当前列表展开状态: "+isListShow);
                // With a null list the tap only logs and no popup opens.
                if (list_items != null ){
                    // This block runs only on the first open. Sizing set after that does not reach
                    // the existing popup; setData passes new data to its adapter.
                    if (spinner_body == null ){
                        RecyclerView my_spinner_list = (RecyclerView) spinner_body_view.findViewById(R.id.spinner_list);
                        // The adapter starts with the same list reference as list_items; setData
                        // later replaces both.
                        my_adapter = new SpinnerListAdapter(context,list_items);
                        my_adapter.setOnListItemClickListener(new onListItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Order matters: store the index, rebind rows so the highlight
                                // moves, show the text in the header, close the popup, then notify
                                // the outer listener with the same position.
                                selected_index = position ;
                                my_adapter.notifyDataSetChanged();
                                spinner_text.setText(list_items.get(position));
                                spinner_arrow.setImageResource(R.drawable.spinner_down);
                                // Dismissing also fires onDismiss, which repeats the arrow and
                                // flag reset.
                                spinner_body.dismiss() ;
                                isListShow = false;
                                if (onSpinnerItemClickListener!=null){
                                    onSpinnerItemClickListener.onSpinnerItemClick(position);
                                }
                            }
                        });
                        my_spinner_list.setAdapter(my_adapter);
                        my_spinner_list.setLayoutManager(new LinearLayoutManager(context));
                        int mDividerColor = getResources().getColor(R.color.color_map_template_bottom_line);
                        my_spinner_list.addItemDecoration(new DividerItemDecoration(mDividerColor ,1));
                        int popup_height ;
                        // A count of 0 means setBodyHeiht was the last sizing call. Example: rows
                        // measuring 48 px with the default count of 6 give 0 + 48 * 6 = 288 px
                        // while spinner_title_height is 0.
                        if (spinner_item_count == 0 ){
                            popup_height = spinner_body_height;
                        }else {
                            popup_height = spinner_title_height + my_adapter.getItemHeight() * spinner_item_count ;
                        }
                        // Full width, the height chosen above, and the final true makes the popup
                        // focusable.
                        spinner_body = new PopupWindow(spinner_body_view, ViewGroup.LayoutParams.MATCH_PARENT, popup_height, true);
                        // However the popup closes, this resets the arrow and isListShow so the
                        // next header tap reopens it.
                        spinner_body.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                spinner_arrow.setImageResource(R.drawable.spinner_down);
                                isListShow = false ;
                            }
                        });
                        spinner_body.setBackgroundDrawable(new ColorDrawable());
                        spinner_body.setTouchable(true);
                        spinner_body.setFocusable(true);
                        spinner_body.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                        spinner_body.setSoftInputMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
                        // Anchored directly below the header with no offset.
                        spinner_body.showAsDropDown(v, 0, 0);
                        spinner_arrow.setImageResource(R.drawable.spinner_upward);
                        isListShow = true ;
                    }else {
                        Log.i("TAG" , "spinner_body != null"+"当前列表展开状态: "+isListShow);
                        // Later taps toggle: show when closed, dismiss when open.
                        if (!isListShow){
                            spinner_arrow.setImageResource(R.drawable.spinner_upward);
                            spinner_body.showAsDropDown(v, 0, 0);
                            isListShow = true ;
                        }else {
                            spinner_arrow.setImageResource(R.drawable.spinner_down);
                            spinner_body.dismiss();
                            isListShow = false ;
                        }
                    }

                }else {
                    Log.i("TAG" , "list_items  is   null    " + "isListShowzz "+isListShow);
                }

            }
        });
        // Every constructor sets list_items to a new empty list before this runs, so the header
        // starts blank until setData or setSelectedItem supplies text.
        if ((list_items != null && list_items.size() != 0) ){
            spinner_text.setText(list_items.get(3));
        }else {
            spinner_text.setText("");
        }


        addView(spinner_header);
    }

    /**
     * 设置列表数据
     */
    public void setData(List<String> data , int position) {
        // position must be a valid index into data; an out-of-range value makes get throw after
        // list_items and selected_index have already been replaced.
        list_items = data ;
        selected_index = position;
        spinner_text.setText(list_items.get(position));
        if (my_adapter != null ){
            // Replacing the adapter's list lets an existing popup show the new rows on its next
            // bind.
            my_adapter.items = data ;
            my_adapter.notifyDataSetChanged();
        }
    }


    /**
     * 设置展开 body的高
     */
    public void setBodyHeiht(int body_height){
        // Zero or negative heights are ignored. A valid height zeroes spinner_item_count, which
        // switches the first-open sizing to this fixed height.
        if (body_height <= 0 ){
            return;
        }
        spinner_body_height = body_height ;
        spinner_item_count = 0 ;        //线设置高度则item显示个数为0
    }


    /**
     * 设置item条目数目
     */
    public void setItemCount(int count){
        // Counts below 1 are ignored; a valid count zeroes spinner_body_height so the row-based
        // height is used.
        if (count < 1 ){
            return;
        }
        spinner_item_count = count ;
        spinner_body_height = 0 ;     //线设置item显示个数则body高度为0
    }

    /**
     * 选中位置
     */
    public void setSelectedItem(int position){
        // Out-of-range positions are ignored here, unlike in setData, and the outer listener is
        // not called.
        if (position >= 0 && position < list_items.size()){
            selected_index = position ;
            spinner_text.setText(list_items.get(position));
            if (my_adapter != null ){
                my_adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds each string to a row and highlights the row at selected_index with blue text and a
     * visible check image; the last row gets rounded backgrounds.
     */
    private class SpinnerListAdapter extends RecyclerView.Adapter<SpinnerListAdapter.MyViewHolder>{

        Context  my_context ;
        List<String> items = new ArrayList<>() ;
        public onListItemClickListener onListItemClickListener ;

        public SpinnerListAdapter(Context context , List<String> items){
            this.my_context = context;
            this.items = items ;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item_view = LayoutInflater.from(my_context).inflate(R.layout.spinner_item , parent , false) ;
            MyViewHolder myViewHolder = new MyViewHolder(item_view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final String data = items.get(position) ;
            // The last row uses a rounded drawable in both states and other rows a flat color;
            // with 5 items, position 4 is the last.
            if (position == selected_index){
                if (position == getItemCount() - 1 ){
                    holder.itemView.setBackgroundResource(R.drawable.window_list_store_plane_filter_content_round_bg);
                }else {
                    holder.itemView.setBackgroundResource(R.color.color_map_template_cb_normal);
                }
                holder.item.setTextColor(getResources().getColor(R.color.color_map_blue_text));
                holder.selectIv.setVisibility(View.VISIBLE);
            }else {
                if (position == getItemCount() - 1 ){
                    holder.itemView.setBackgroundResource(R.drawable.window_list_store_plane_filter_content_white_round_bg);
                }else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                }
                holder.item.setTextColor(getResources().getColor(R.color.color_map_manage));
                holder.selectIv.setVisibility(View.GONE);
            }
            holder.item.setText(data);
            // The click reports the position this row was bound with.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListItemClickListener != null){
                        onListItemClickListener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setOnListItemClickListener(onListItemClickListener onListItemClickListener) {
            this.onListItemClickListener = onListItemClickListener;
        }

        /**
         * 获取item的高度
         */
        public int getItemHeight() {
            // This inflates and binds a throwaway row for position 0 and measures it
            // unconstrained, so the result is the first row's natural height. On an empty list,
            // the row is measured without binding.
            final View itemView  = layoutInflater.inflate(R.layout.spinner_item,null) ;
            MyViewHolder holder  = new MyViewHolder(itemView);
            if (items.size() > 0 ){
                onBindViewHolder(holder,0);
            }
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            return itemView.getMeasuredHeight();
        }

        /**
         * Caches the row's text view and the check image toggled by onBindViewHolder.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{

            private TextView  item ;
            private ImageView selectIv;

            public MyViewHolder(View itemView) {
                super(itemView);
                item = (TextView) itemView.findViewById(R.id.text);
                selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
            }
        }

    }


    private interface onListItemClickListener<T>{
         void onItemClick(int position) ;
    }

    public interface onSpinnerItemClickListener<T>{
         void onSpinnerItemClick(int position) ;
    }

    /**
    * 设置点击回调
    */
    public void setOnSpinnerItemClickListener(MapListSpinnerLinearLayout.onSpinnerItemClickListener onSpinnerItemClickListener) {
        this.onSpinnerItemClickListener = onSpinnerItemClickListener;
    }

    @Override
    public void destroyDrawingCache() {
        // Dismissing here also fires onDismiss, which resets the arrow and isListShow.
        if (spinner_body!=null&& spinner_body.isShowing()){
            spinner_body.dismiss();
        }
        super.destroyDrawingCache();
    }
}
