/*
 * Plays one local video file in a VideoView with a MediaController, taking its path and name from
 * the Bundle stored under "bundle" in the launching Intent. onCreate fills videoPath before
 * calling super.onCreate, and initViews starts playback from that field. onPause saves the
 * playback position and stops; onResume resumes and seeks back to it. A QqShare helper built in
 * onCreate receives every activity result, and both share callbacks are left empty.
 */
package com.dormeria.kuyingbrowser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import app.callback.ShareCallback;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.share.QqShare;
import com.dormeria.kuyingbrowser.ui.BaseActivity;

public class PlayLocalActivity extends BaseActivity implements ShareCallback {

    private VideoView videoView;
    /**
     * Playback position in milliseconds, with -1 meaning nothing to restore. It starts at 0, so
     * the first onResume seeks to 0 and sets -1; after a pause at 42000 ms, the next onResume
     * seeks to 42000.
     */
    private int seekPosition;
    private String videoPath;
    private String videoName;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private QqShare shareHelper;


    /**
     * 离开时记录播放位置并停止播放
     */
    private void savePositionAndStop() {
        // The position is read before stopPlayback because stopping releases the player, and the
        // position is not kept after that.
        seekPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
    }

    @OnClick(R.id.tv_title)
    public void onTitleClick(View view){
        // Only the title view is bound to this handler, so the single case closes the screen.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_local;
    }

    @Override
    protected void initViews() {
        videoView = (VideoView) findViewById(R.id.video1);
        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        videoView.setMediaController(mc);
        videoView.setKeepScreenOn(true); //播放时保持屏幕激活状态
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        shareHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The caller must put a Bundle under "bundle"; if it is missing, the getString call below
        // throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        videoPath = bundle.getString("video_local_path");
        videoName = bundle.getString("video_name");
        super.onCreate(savedInstanceState);

        // onActivityResult forwards every result to this helper, so it must be built here in
        // onCreate.
        shareHelper = new QqShare.Builder(this)
                .withCallback(this)
                .init()
                .build();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePositionAndStop();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A negative value means no saved position, so resume and seek are skipped.
        if (seekPosition >= 0) {
            videoView.resume();
            videoView.seekTo(seekPosition);
            seekPosition = -1;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onShareFailed(String event) {

    }

    @Override
    public void onShareComplete(String event, Object object) {

    }
}
