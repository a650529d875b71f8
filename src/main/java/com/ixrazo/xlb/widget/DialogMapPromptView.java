/*
 * A one-button prompt dialog with a title and a content line, built through its nested Builder.
 * The Builder inflates the layout and finds the views, the setters fill in title, content and
 * confirm text, and create() wires the confirm button. The constructors are private, so the
 * Builder is the only way to get one. Each Builder holds a single dialog, so repeated create()
 * calls return the same object.
 */
package com.ixrazo.xlb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrazo.xlb.R;

public class DialogMapPromptView extends Dialog {

    private DialogMapPromptView(@NonNull Context context) {
        super(context);
    }

    private DialogMapPromptView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private DialogMapPromptView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private DialogMapPromptView mDialog;
        private View mLayout;

        private TextView tvTitle, tvContent;
        private TextView btnConfirm;
        private View.OnClickListener mButtonConfirmClickListener;

        public Builder(Context context) {
            mDialog = new DialogMapPromptView(context,
                    R.style.CustomDialog);

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_map_prompt, null, false);

            // Adds the layout with full width and wrapped height; create() sets the same layout as
            // the content view again.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            tvTitle = mLayout.findViewById(R.id.tv_title);
            tvContent = mLayout.findViewById(R.id.tv_content);

            btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setInfo(String info) {
            tvContent.setText(info);
            return this;
        }

        /**
         * The listener is only stored here and may be null; it is attached to the button in
         * create().
         */
        public Builder setButtonConfirm(String text, View.OnClickListener listener) {
            btnConfirm.setText(text);
            this.mButtonConfirmClickListener = listener;
            return this;
        }

        public DialogMapPromptView create() {
            // Confirm dismisses the dialog first, then calls the stored listener if there is one.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (mButtonConfirmClickListener != null) {
                        mButtonConfirmClickListener.onClick(v);
                    }
                }
            });


            mDialog.setContentView(mLayout);
            // The back key can cancel the dialog, but a touch outside it does not.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

    }

}
