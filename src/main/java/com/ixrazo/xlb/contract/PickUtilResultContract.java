/*
 * Launches an activity with a caller-built Intent and returns the result as an
 * ActivityResultWithExtra holding the result code, the returned Intent and an extra remembered at
 * launch. createIntent must run before parseResult on the same instance, because parseResult reads
 * the extraData field that createIntent sets. photoFileIntent and photoFileUrl are static, so
 * every instance and every result object sees whatever was stored last.
 */
package com.ixrazo.xlb.contract;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.contract.ActivityResultContract;

public class PickUtilResultContract extends ActivityResultContract<Intent, PickUtilResultContract.ActivityResultWithExtra> {


    public PickUtilResultContract() {
    }

    /**
     * The launch Intent is a copy of input in which "extra_data" is rewritten through
     * getStringExtra, which gives null when the stored value is not a String. "photoFilePath" is
     * set from the static photoFileUrl.
     */
    public Intent createIntent(Context context, Intent input) {
            Log.i("TAG","createIntent Intent: "+input);
            photoFileIntent = input;
            Intent intent = new Intent(input);
            extraData = input.getSerializableExtra("extra_data");
            intent.putExtra("extra_data", input.getStringExtra("extra_data"));
            intent.putExtra("photoFilePath", photoFileUrl);
            return intent;
    }

    public ActivityResultWithExtra parseResult(int resultCode, Intent data) {
            // extraData is the value read by the latest createIntent on this instance, or null if
            // createIntent has not run.
            return new ActivityResultWithExtra(resultCode, data, extraData);
    }

    public static class ActivityResultWithExtra {
        private Intent data;
        private Object extra;
        private int resultCode;

        public ActivityResultWithExtra(int resultCode, Intent data, Object extra) {
            this.resultCode = resultCode;
            Log.i("TAG","ActivityResultWithExtra resultCode: "+resultCode);
            Log.i("TAG","ActivityResultWithExtra Intent: "+data);
            Log.i("TAG","ActivityResultWithExtra extra: "+extra);
            this.data = data;
            this.extra = extra;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }

        public Object getExtra() {
            return extra;
        }

        /**
         * Reads the static field at call time, not a value captured when this result was built.
         */
        public String getPhotoFileUrl() {
            return photoFileUrl;
        }
        public Intent getPhotoFileIntent() {
            return photoFileIntent;
        }
    }

    /**
     * Static, so shared by all instances; createIntent overwrites it on each launch.
     */
    public static Intent photoFileIntent ;
    public static String photoFileUrl;
    public Object extraData;

}
