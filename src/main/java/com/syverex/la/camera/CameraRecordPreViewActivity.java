/*
 * Shows a just-captured photo or video so the user can accept or discard it, driven entirely by
 * intent extras: media path, media type and orientation. The orientation picks the layout. A video
 * gets a first-frame thumbnail and a play button that opens an external viewer; a photo is loaded
 * into the thumbnail with Glide. Confirm sends the launching intent back unchanged as RESULT_OK,
 * so the caller reads the same extras it sent; cancel finishes without setting a result.
 */
package com.syverex.la.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;

import lombok.Lombok;

public class CameraRecordPreViewActivity extends MstNewBaseViewActivity implements View.OnClickListener {
    private View cancelButton;
    private TextView confirmButton;
    private View playButton;
    private ImageView thumbnailView;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        //窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    @Override
    public int getRootLayoutId() {
        // Orientation 0 or 180 (also the default when the extra is absent) selects the vertical
        // layout; 90 or 270 selects the horizontal one.
        if (isPortrait()) {
            return R.layout.activity_record_video_preview_vertical;
        }
        return R.layout.activity_record_video_preview_horizontal;
    }

    @Override
    protected boolean supportDagger() {
        return false;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        cancelButton = findViewById(R.id.cancel_btn);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        playButton = findViewById(R.id.video_play_btn);
        thumbnailView = (ImageView) findViewById(R.id.media_thumb);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Only type 1 is treated as video, so an absent type extra falls into the photo branch.
        if (isVideoMedia()) {
            confirmButton.setText(R.string.im_use_video_tip);
            // A null frame from a failed extraction leaves the thumbnail without a bitmap; the
            // play button still works.
            thumbnailView.setImageBitmap(extractVideoFrame());
            playButton.setOnClickListener(this);
            playButton.setVisibility(View.VISIBLE);
        } else {
            confirmButton.setText(R.string.im_use_photo_tip);
            // The photo is loaded only when the orientation extra is nonzero; at 0 this method
            // does not set the thumbnail.
            if (getIntent().getIntExtra("extra_media_orientation", 0) != 0) {
                Glide.with(this).load(getMediaPath()).into(thumbnailView);
            }
            playButton.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the frame at 1 microsecond with OPTION_PREVIOUS_SYNC, which yields the sync frame at
     * or before that time, in practice the first keyframe. Any failure to open or decode returns
     * null. Anything thrown outside that inner catch, such as from release, is rethrown unchecked
     * through Lombok.sneakyThrow.
     */
    private Bitmap extractVideoFrame() {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getMediaPath());
                return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            } catch (Exception e) {
                return null;
            } finally {
                // 最后一定要release
                retriever.release();
            }
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }
    private boolean isPortrait() {
        int orientation = getIntent().getIntExtra("extra_media_orientation", 0);
        return orientation == 0 || orientation == 180;
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    @Override
    protected boolean supportButterknife() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations makes the activity close with no transition.
        overridePendingTransition(0, 0);
    }

    private String getMediaPath() {
        return getIntent().getStringExtra("extra_media_path");
    }

    // media type 1 is a video
    private boolean isVideoMedia() {
        return getIntent().getIntExtra("extra_media_type", 0) == 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            finish();
        } else if (v.getId() == R.id.confirm_btn) {
            // Returning the same intent hands the path, type and orientation extras back to the
            // caller unchanged.
            setResult(RESULT_OK, getIntent());
            finish();
        } else if (v.getId() == R.id.video_play_btn) {
            Intent intent = CameraUtils.buildVideoViewIntent(getMediaPath());
            // A null intent is skipped without feedback; a toast is shown only when starting the
            // viewer throws, for example when no app can play the file.
            if (intent != null) {
                try {
                    startActivity(intent);
                } catch (Exception ex) {
                    ToastUtil.show(getString(R.string.im_no_third_app_to_beopen));
                }
            }
        }
    }
}
