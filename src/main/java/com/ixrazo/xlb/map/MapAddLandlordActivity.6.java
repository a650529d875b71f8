package com.ixrazo.xlb.map;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.utils.FilePickerUtils;
import com.ixrazo.xlb.utils.UploadUtil;
import com.quaderel.mvplibrary.mvp.MvpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for adding a landlord on the map. Image slots are filled through a bottom-sheet chooser
 * and uploaded one at a time.
 */
public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {
    private FilePickerUtils filePickerUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activty_map_add_landlord;
    }

    @Override
    protected MapAddLandlordContract.MapAddLandlordPresenter createPresenter() {
        return new MapAddLandlordContract.MapAddLandlordPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cast truncates instead of rounding. For example, 10 dp at density 2.75 gives 27.5, which
     * becomes 27 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows a bottom sheet to take or choose a photo, uploads it and fills the result map
     * and image views on success.
     */
    private void showActionChooseImageDialog(String url, HashMap<String, Object> parmsMap,
                                             HashMap<String, Object> paramDicTemp, FrameLayout parentLayoutFL,
                                             ImageView resultIVBack, ImageView resultIVPer, ImageView resultIVTop) {
        // A new sheet is built on every call. Its three actions share the slot's views and maps
        // through the enclosing parameters.
        BottomSheetDialog actionSheetDialog = new BottomSheetDialog(context, R.style.BottomSingleDialog);
        View inflate = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.bottom_option_layout,
                        findViewById(R.id.actionSheetContainer));
        TextView payheadpic = inflate.findViewById(R.id.actionTakePhoto);
        payheadpic.setText("拍照");
        payheadpic.setOnClickListener(v -> {
            // The sheet is dismissed before the picker starts, so it does not stay open behind the
            // camera or gallery.
            actionSheetDialog.dismiss();
            filePickerUtils.pickFile("拍照",false, new FilePickerUtils.FilePickerCallback() {
                @Override
                public void onFilePicked(List<Map<String, String>> result) {
                    // Only the first entry of the picked list is uploaded; any further entries are
                    // ignored.
                    Map<String, String> filePath = result.get(0);
                    // A null or empty entry means there is no usable path. The user gets a toast
                    // and nothing is uploaded.
                    if(filePath != null && !filePath.isEmpty()){
                        String pathStr = filePath.get("filePath");
                        String fileName = filePath.get("fileName");
                        String suffixName = filePath.get("fileType");
                        UploadUtil.uploadFile(url, new File(pathStr), parmsMap, new UploadUtil.UploadCallback() {
                            @Override
                            public void onSuccess(FileBean result) {
                                Log.d("TAG", "上传成功");
                                Glide.with(MapAddLandlordActivity.this)
                                        .load(result.getUrl())
                                        .into(resultIVBack);
                                // A successful upload marks the slot as filled: resultIVTop is
                                // shown and resultIVPer is hidden. A failed upload changes neither
                                // view.
                                resultIVTop.setVisibility(View.VISIBLE);
                                resultIVPer.setVisibility(View.GONE);
                                // The caller's map is cleared and refilled in place; that is how
                                // the upload result gets back to the caller. Clearing first keeps
                                // keys from an earlier upload into the same slot from surviving.
                                paramDicTemp.clear();
                                paramDicTemp.put("detail_num", result.getDetail_num());
                                paramDicTemp.put("id", result.getId());
                                paramDicTemp.put("name", result.getName());
                                paramDicTemp.put("ref_id", result.getRef_id());
                                paramDicTemp.put("ref_img", result.getRef_img());
                                paramDicTemp.put("ref_sub_type", result.getRef_sub_type());
                                paramDicTemp.put("suffix_type", result.getSuffix_type());
                                paramDicTemp.put("transform_url", result.getTransform_url());
                                paramDicTemp.put("url", result.getUrl());
                                // The frame's click listener is replaced after each successful
                                // upload, so a tap previews only the latest uploaded URL. Before
                                // any upload succeeds, this method sets no listener.
                                parentLayoutFL.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(result.getUrl());
                                        previewImage(list);
                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {
                                // A failed upload leaves paramDicTemp, the views and the frame
                                // listener untouched, so the result of any earlier successful
                                // upload is kept.
                                showCenterToast("上传失败，请重新上传");
                            }

                            @Override
                            public void onProgress(int progress) {

                            }
                        });
                    }else{
                        showCenterToast("获取文件路径失败");
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        });
        TextView selectpic = inflate.findViewById(R.id.actionSelectFromGallery);
        selectpic.setText("从相册中选择");
        selectpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
                // This branch matches the camera branch except for the mode string passed to
                // pickFile. Any change to the upload or success handling must be made in both.
                filePickerUtils.pickFile("从相册中选择", false, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> result) {
                        Map<String, String> filePath = result.get(0);
                        if(filePath != null && !filePath.isEmpty()){
                            String pathStr = filePath.get("filePath");
                            String fileName = filePath.get("fileName");
                            String suffixName = filePath.get("fileType");
                            UploadUtil.uploadFile(url, new File(pathStr), parmsMap, new UploadUtil.UploadCallback() {
                                @Override
                                public void onSuccess(FileBean result) {
                                    Log.d("TAG", "上传成功");
                                    Glide.with(MapAddLandlordActivity.this)
                                            .load(result.getUrl())
                                            .into(resultIVBack);
                                    resultIVTop.setVisibility(View.VISIBLE);
                                    resultIVPer.setVisibility(View.GONE);
                                    paramDicTemp.clear();
                                    paramDicTemp.put("detail_num", result.getDetail_num());
                                    paramDicTemp.put("id", result.getId());
                                    paramDicTemp.put("name", result.getName());
                                    paramDicTemp.put("ref_id", result.getRef_id());
                                    paramDicTemp.put("ref_img", result.getRef_img());
                                    paramDicTemp.put("ref_sub_type", result.getRef_sub_type());
                                    paramDicTemp.put("suffix_type", result.getSuffix_type());
                                    paramDicTemp.put("transform_url", result.getTransform_url());
                                    paramDicTemp.put("url", result.getUrl());
                                    parentLayoutFL.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ArrayList<String> list = new ArrayList<>();
                                            list.add(result.getUrl());
                                            previewImage(list);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String error) {
                                    showCenterToast("上传失败，请重新上传");
                                }

                                @Override
                                public void onProgress(int progress) {

                                }
                            });
                        }else{
                            showCenterToast("获取文件路径失败");
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
            }
        });
        TextView cancel = inflate.findViewById(R.id.actionCancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionSheetDialog.dismiss();
            }
        });
        actionSheetDialog.setContentView(inflate);
        actionSheetDialog.show();

    }
}
