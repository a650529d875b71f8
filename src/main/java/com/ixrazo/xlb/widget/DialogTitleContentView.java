/*
 * Builds a confirmation dialog with a title, a body text and two buttons, using the CustomDialog
 * style and the nested Builder. The Builder makes the dialog and finds its four views on
 * construction, the setters fill in text and store listeners, and create() wires the buttons and
 * returns the dialog. Unlike confirm, cancel does not close the dialog itself, so the cancel
 * listener decides whether to dismiss. Both button setters must be called before create(), because
 * each click runs its stored listener.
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

public class DialogTitleContentView extends Dialog {

    /**
     * Private, so dialogs are created only by the Builder.
     */
    private DialogTitleContentView(Context context) {
        super(context);
    }

    private DialogTitleContentView(Context context, int theme) {
        super(context, theme);
    }

    private DialogTitleContentView(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public static class Builder {
        private DialogTitleContentView mDialog;
        private View mLayout;
        private View.OnClickListener mButtonCancelClickListener;
        private View.OnClickListener mButtonConfirmClickListener;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView btnConfirm;
        private TextView btnCancel;

        public Builder(Context context) {
            // The dialog exists as soon as the Builder does, so every setter edits its views in
            // place.
            mDialog = new DialogTitleContentView(context, R.style.CustomDialog);
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = layoutInflater.inflate(R.layout.dialog_title_content_view, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTitle = mLayout.findViewById(R.id.tv_title);
            tvContent = mLayout.findViewById(R.id.tv_content);
            btnCancel = mLayout.findViewById(R.id.btn_cancel);
            btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Sets the body text and leaves its visibility as the layout defines it, unlike setTitle.
         */
        public Builder setInfo(String info) {
            tvContent.setText(info);
            return this;
        }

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

        public DialogTitleContentView create() {
            // Cancel only forwards the click and leaves the dialog open, so closing it is the
            // listener's job.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButtonCancelClickListener.onClick(v);
                }
            });
            // Dismisses first and then hands the click to the confirm listener.
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    mButtonConfirmClickListener.onClick(v);
                }
            });
            mDialog.setContentView(mLayout);
            // Back cancels, but touches outside the dialog are ignored.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }

    }

}
