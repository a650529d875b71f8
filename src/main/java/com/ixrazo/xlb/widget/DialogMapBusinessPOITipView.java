/*
 * A one-button tip dialog built through its nested Builder. The Builder inflates the layout and
 * finds the title and confirm views, the setters fill them in, and create() wires the confirm
 * button and returns the dialog. The constructors are private, so the Builder is the only way to
 * get one. Each Builder holds a single dialog, so calling create() twice returns the same object.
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

public class DialogMapBusinessPOITipView extends Dialog {

    private DialogMapBusinessPOITipView(@NonNull Context context) {
        super(context);
    }

    private DialogMapBusinessPOITipView(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private DialogMapBusinessPOITipView(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private DialogMapBusinessPOITipView mDialog;
        private View mLayout;

        private TextView tvTitle;
        private TextView btnConfirm;
        private View.OnClickListener mButtonConfirmClickListener;

        /**
         * Adds the inflated layout with full width and wrapped height; create() later sets the
         * same layout as the content view again.
         */
        public Builder(Context context) {
            mDialog = new DialogMapBusinessPOITipView(context,
                    R.style.CustomDialog);

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_map_business_p_o_i, null, false);

            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            tvTitle = mLayout.findViewById(R.id.tv_title);

            btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        }

        /**
         * The setters return the builder for chaining and only change views; the confirm handler
         * is attached in create().
         */
        public Builder setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setInfo(String info) {
            return this;
        }

        public Builder setButtonConfirm(String text, View.OnClickListener listener) {
            btnConfirm.setText(text);
            // The listener is only stored here; null is allowed and then confirm just dismisses.
            this.mButtonConfirmClickListener = listener;
            return this;
        }

        public DialogMapBusinessPOITipView create() {
            // Confirm dismisses and then calls the listener given to setButtonConfirm, if any.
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
