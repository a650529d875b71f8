/*
 * Screen lifecycle base: onCreate calls initBeforeView before super.onCreate, so a subclass can
 * set up state before the framework restores anything or initData runs. The loading dialog is
 * built once on first use and reused, and onDestroy dismisses it so it does not outlive the
 * screen. The inset and status-bar helpers act only on this activity's own window.
 */
package com.quaderel.mvplibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.quaderel.mvplibrary.R;

/**
 * Sets the content view from getLayoutId (none for 0: the subclass sets its own), then calls
 * initData. Holds the loading dialog and the toasts the screens show.
 */
public abstract class BaseActivity extends AppCompatActivity implements IUiCallback {

    protected Context context;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so that initBeforeView and the toast helpers already have a context.
        context = this;
        // Runs ahead of super.onCreate; MvpActivity creates and attaches its presenter here, so
        // mPresenter exists before initData.
        initBeforeView(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initData(savedInstanceState);
    }

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
    }

    public void showMsg(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showCenterToast(String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showLoadingDialog() {
        // Built lazily and kept for later calls; setCanceledOnTouchOutside(false) stops a tap
        // outside the dialog from closing it.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.loading_dialog);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is visible do nothing, and nothing is shown once the
        // activity is finishing.
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /** Keeps the content clear of the navigation bar (bottom and sides). */
    protected void needSafetyArea() {
        View content = findViewById(android.R.id.content);
        // On each insets pass, pads the content by the navigation bar's left, right and bottom
        // sizes. Top padding is forced to 0, so the status-bar area is not reserved. The insets
        // are returned unconsumed, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(bars.left, 0, bars.right, bars.bottom);
            return insets;
        });
        // Requests a fresh insets pass so the padding applies now, not at the next layout change.
        ViewCompat.requestApplyInsets(content);
    }

    /** Status bar colour, with dark icons when the toolbar under it is light (scrolled). */
    protected void setToolbar2(boolean darkFont, int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(darkFont);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window goes before the activity's.
        hideLoadingDialog();
        super.onDestroy();
    }
}
