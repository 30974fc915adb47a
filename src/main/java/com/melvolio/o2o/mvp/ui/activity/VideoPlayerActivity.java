/*
 * Plays the video whose URL arrives as the "videoUrl" extra, using a JZVideoPlayerStandard that
 * starts playing as soon as the screen opens. A background task loads the first frame and shows it
 * as the player's thumbnail. Back presses go to the player first, and all videos are released when
 * the activity pauses.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.FirstFrameAsyncTask;
import com.melvolio.o2o.common.BaseActivity;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity {

    ImageView iv_left;
    JZVideoPlayerStandard vp_player;

    private String mVideoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // iv_left closes the screen through onClick.
        iv_left.setOnClickListener(this);
    }

    private void initData() {
        if (getIntent() != null) {
            mVideoUrl = getIntent().getStringExtra("videoUrl");
        }
        // mVideoUrl is null when the extra is missing. The thumbnail is read off the main thread
        // and set when it arrives.
        new FirstFrameAsyncTask() {
            @Override
            protected void onPostExecute(Bitmap frame) {
                // AsyncTask runs onPostExecute on the main thread, so the bitmap can be set on the
                // view directly.
                vp_player.thumbImageView.setImageBitmap(frame);
            }
        }.execute(mVideoUrl);
        vp_player.setUp(mVideoUrl, 0, "");
        vp_player.startVideo();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Hides the player's own back button and battery level. Leaving the screen goes through
        // iv_left or the system back key.
        vp_player.backButton.setVisibility(View.INVISIBLE);
        vp_player.batteryLevel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself, and then the activity
        // stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is not restarted on resume, because setUp and startVideo run only from
        // onCreate.
        JZVideoPlayer.releaseAllVideos();
    }
}
