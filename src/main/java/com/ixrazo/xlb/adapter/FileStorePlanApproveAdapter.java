/*
 * Displays a list of FileBean entries read-only: each row gets an icon chosen from the category
 * ViewUtils.fileFormat returns for its suffix, and its name, decoded by FileNameUtils when it
 * looks encoded. Rows have no click handling.
 */
package com.ixrazo.xlb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.utils.FileNameUtils;
import com.ixrazo.xlb.utils.ViewUtils;

import java.util.List;

public class FileStorePlanApproveAdapter extends RecyclerView.Adapter<FileStorePlanApproveAdapter.ViewHolder> {
    private List<FileBean> mFileBeans;
    private Context mContext;

    /**
     * Holds the caller's list, so item count and contents follow it once the adapter is notified.
     */
    public FileStorePlanApproveAdapter(Context context, List<FileBean> fileBeans) {
        this.mContext = context;
        this.mFileBeans=fileBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_plan_detail_approve_file_content, parent, false);
        //实例化ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        //返回ViewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        String suffix_type = mFileBeans.get(position).getSuffix_type();
        String name = mFileBeans.get(position).getName();
        Log.i("TAG", "---Suffix_type----"+suffix_type+"--name----"+name);

        // Seven known categories get their own icons; an empty suffix or any other category shows
        // the unknown-file icon.
        if (!TextUtils.isEmpty(suffix_type)) {
            String fileFormat = ViewUtils.fileFormat(suffix_type);
            if ("picture".equals(fileFormat)) {
                holder.fileIv.setImageResource(R.drawable.file_pic_iv);
            } else if ("video".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_vido_iv);
            } else if ("audio".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_music);
            } else if ("pdf".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_pdf_iv);
            } else if ("ppt".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_ppt_iv);
            } else if ("word".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_word_iv);
            } else if ("excel".equals(fileFormat)){
                holder.fileIv.setImageResource(R.drawable.file_excel_iv);
            } else {
                holder.fileIv.setImageResource(R.drawable.file_unknown_iv);
            }
        } else {
            holder.fileIv.setImageResource(R.drawable.file_unknown_iv);
        }
        // With an empty name the text view keeps its earlier text.
        if (!TextUtils.isEmpty(name)) {
            Log.i("TAG", "----------------fileName---------------------------" + name);
            // Only names FileNameUtils flags as encoded are decoded; plain names are shown
            // unchanged.
            if (FileNameUtils.isEncodedFileName(name)) {
                name = FileNameUtils.decodeFileName(name);
            }
            Log.i("TAG", "----------------fileNameEncode---------------------------" + name);
            holder.fileNameTv.setText(name);
        }
    }

    @Override
    public int getItemCount() {
        return mFileBeans.size();
    }

    /**
     * One view type per position, so holders are only reused for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the icon and name views found once in the inflated row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView fileIv;
        private TextView fileNameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fileIv = itemView.findViewById(R.id.file_iv);
            fileNameTv = itemView.findViewById(R.id.file_name_tv);
        }
    }
}
