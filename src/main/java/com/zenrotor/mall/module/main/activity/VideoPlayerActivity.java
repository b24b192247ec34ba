/*
 * Full-screen video screen. A static launcher stores the URL in the "video_url" extra, and
 * initData reads it back, hands it to the JzvdStd player and starts playback at once. The player
 * library's static state decides how back presses are handled, and all playing videos are released
 * when the screen pauses.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.BasePresenter;
import com.zenrotor.mall.base.KBaseActivity;

/**
 * Plays one video full screen; the extra "video_url" names it.
 */
public class VideoPlayerActivity extends KBaseActivity<BasePresenter> {

    /**
     * Must reference the layout's player before initData runs, because initData calls setUp and
     * startVideo on it directly.
     */
    JzvdStd jzVideo;
    ImageView imgBack;

    /**
     * The video address travels only as this extra, so any other launcher must use the same
     * "video_url" key.
     */
    public static void jumpVideoPlayerActivity(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video_url", videoUrl);
        activity.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("video_url");
        // If the extra is missing, the player is never set up and the screen shows an idle player.
        if (url != null) {
            jzVideo.setUp(url, "");
            jzVideo.startVideo();
        }
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns no presenter, because this screen only plays the address it was given.
        return null;
    }

    public void onClick() {
        // Closes the screen directly and skips the player's own back-press handling in
        // onBackPressed.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving full screen comes first.
        if (Jzvd.backPress()) {
            return;
        }
        // This is reached only when the player did not consume the press, and then the screen
        // closes.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every playing video, so sound does not go on once the screen is covered
        // or closed.
        Jzvd.releaseAllVideos();
    }
}
