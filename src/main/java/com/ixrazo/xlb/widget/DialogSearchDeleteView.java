/*
 * Builds a two-button confirmation dialog from the history-delete layout with the CustomDialog
 * style, using the nested Builder. The Builder creates the dialog and finds its title and buttons
 * as soon as it is constructed. Its setters fill in the texts and store listeners, and create()
 * wires the buttons, sets the content view and returns the dialog. setButtonConfirm must come
 * before create(), because the confirm button runs the stored listener.
 */
package com.ixrazo.xlb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrazo.xlb.R;

public class DialogSearchDeleteView extends Dialog {

    /**
     * Private, so instances come only from the Builder.
     */
    private DialogSearchDeleteView(Context context) {
        super(context);
    }

    private DialogSearchDeleteView(Context context, int theme) {
        super(context, theme);
    }

    private DialogSearchDeleteView(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public static class Builder {
        private DialogSearchDeleteView mDialog;
        private View mLayout;
        private View.OnClickListener mButtonCancelClickListener;
        private View.OnClickListener mButtonConfirmClickListener;
        private TextView tvTitle;
        private TextView btnConfirm;
        private TextView btnCancel;

        public Builder(Context context) {
            // The dialog exists from the moment the Builder is made, so each setter changes live
            // views directly.
            mDialog = new DialogSearchDeleteView(context, R.style.CustomDialog);
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = layoutInflater.inflate(R.layout.dialog_map_search_history_all_delete, null, false);
            // Attaches the views now. create() later makes the same layout the dialog's whole
            // content.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTitle = mLayout.findViewById(R.id.tv_title);
            btnCancel = mLayout.findViewById(R.id.btn_cancel);
            btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * The listener is stored here, but create() wires the cancel button to dismiss only.
         */
        public Builder setButtonCancel(String btnText, View.OnClickListener listener) {
            btnCancel.setText(btnText);
            this.mButtonCancelClickListener = listener;
            return this;
        }

        public Builder setButtonConfirm(String btnText, View.OnClickListener listener) {
            btnConfirm.setText(btnText);
            this.mButtonConfirmClickListener = listener;
            return this;
        }

        public DialogSearchDeleteView create() {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // Dismisses first, then runs the stored confirm listener with the tapped button as its
            // argument.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    mButtonConfirmClickListener.onClick(v);
                }
            });
            mDialog.setContentView(mLayout);
            // The back key cancels the dialog, but a touch outside it does not.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

    }

}
