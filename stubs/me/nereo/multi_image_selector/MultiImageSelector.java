/*
 * Working replacement for the multi-image-selector library (not served by any registry): collects
 * the picking options and starts MultiImageSelectorActivity, which returns the chosen images' paths
 * in the "select_result" extra.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {

    private int mMaxCount = 9;
    private boolean mMulti;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /**
     * The system picker that the activity opens offers no camera, so this changes nothing.
     */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector multi() {
        mMulti = true;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MULTI, mMulti);
        activity.startActivityForResult(intent, requestCode);
    }
}
