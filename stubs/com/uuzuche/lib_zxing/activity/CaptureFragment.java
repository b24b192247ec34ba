/**
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity): the scan fragment. The camera is a
 * device, so this shows the layout given through CodeUtils.setFragmentArgs without a camera
 * preview; only decoding from image files (CodeUtils.analyzeBitmap) works. Written from this app's calls.
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    /** The fragment on screen, for the torch switch. */
    static CaptureFragment current;
    /** Kept for decoded camera frames, which the stand-in (no camera) never produces. */
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        current = this;
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (current == this) {
            CodeUtils.isLightEnable(false);
            current = null;
        }
    }
}
