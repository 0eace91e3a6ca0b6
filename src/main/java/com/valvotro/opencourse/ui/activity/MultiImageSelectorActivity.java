/*
 * Shows a three-column grid of gallery pictures, optionally led by a camera cell, and hands back
 * chosen file paths. setContextView builds the bar and grid in code; kklCreate relies on the
 * doneView and adapter it creates, then reads the extras, loads the paths and sets the done label.
 * A cell tap opens the camera, returns one picture at once in single mode, or toggles the picture
 * in selected in multi mode. The done button, single taps and a finished photo all go through
 * deliver, which returns the paths or sends the first one to cropping.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the phone's gallery, or takes one with the camera.
 * <p>
 * Extras: "show_camera" (a camera cell first), "max_select_count", "select_count_mode" (0 one
 * picture, returned at once; 1 several, confirmed with the done button), "default_list" (paths
 * preselected) and "EXTRA_IS_CROP_PHOTO" (the picture goes on to {@link CropPhotoActivity} as
 * "MEMBER_CROP_PHOTO" instead of back to the caller). The result holds the chosen paths under
 * "select_result".
 */
public class MultiImageSelectorActivity extends NoCrashActivity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";

    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    public static final String EXTRA_SELECT_MODE = "select_count_mode";

    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    public static final String EXTRA_IS_CROP_PHOTO = "EXTRA_IS_CROP_PHOTO";

    public static final String EXTRA_RESULT = "select_result";

    /**
     * Values of EXTRA_SELECT_MODE; any other value hides the done button and still toggles
     * pictures on tap, without the number badges.
     */
    public static final int MODE_SINGLE = 0;

    public static final int MODE_MULTI = 1;

    /**
     * Lets onActivityResult tell the camera's result apart from others.
     */
    private static final int REQUEST_CAMERA = 100;

    /**
     * Also divides the grid's width to give each cell's height.
     */
    private static final int COLUMNS = 3;

    /**
     * Gallery paths in display order; grid position p is images[p - 1] when the camera cell is
     * shown, else images[p].
     */
    private final List<String> images = new ArrayList<String>();

    /**
     * Chosen paths in the order picked; a path's index plus one is the number drawn on its cell.
     */
    private final ArrayList<String> selected = new ArrayList<String>();

    private boolean showCamera;

    private int maxCount;

    private int mode;

    private boolean crop;

    /**
     * The file the camera is told to write to, kept so onActivityResult can return it or delete
     * it.
     */
    private File cameraFile;

    private TextView doneView;

    private ImageAdapter adapter;

    @Override
    protected void setContextView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(30, 30, 30, 30);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        TextView title = new TextView(this);
        title.setText("图片");
        title.setGravity(Gravity.CENTER);
        doneView = new TextView(this);
        doneView.setPadding(30, 30, 30, 30);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    deliver(selected);
                }
            }
        });
        bar.addView(back);
        // Zero width with weight 1 lets the title take all the space between back and done.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        // Zero height with weight 1 makes the grid fill the space below the bar.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Defaults are a camera cell, up to 9 pictures and multi mode; a count below 1 is raised
        // to 1, so 0 or -3 both give 1.
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        crop = intent.getBooleanExtra(EXTRA_IS_CROP_PHOTO, false);
        ArrayList<String> defaults = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (defaults != null) {
            // Preselected paths are taken as given, without checking them against the gallery.
            selected.addAll(defaults);
        }
        // Only multi mode needs a confirm step; single mode returns on the first tap.
        doneView.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        loadImages();
        refreshDone();
    }

    /** Paths of the gallery's pictures, newest first. */
    private void loadImages() {
        images.clear();
        Cursor cursor = null;
        try {
            // Only the file path column is read, newest first by date added.
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is no longer on disk are skipped, so each cell shows an existing
                // file.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // A failing query shows a toast and keeps the paths read before the failure.
            ToastUtil.show(this, "读取相册失败");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs whether or not the query failed, so the grid always matches images.
        adapter.notifyDataSetChanged();
    }

    private void onCellClick(int position) {
        // With the camera cell shown, position 0 is the camera and not a picture.
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        // Shifts past the camera cell, so with the camera shown, position 1 is images[0].
        String path = images.get(showCamera ? position - 1 : position);
        if (mode == MODE_SINGLE) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(path);
            deliver(one);
            return;
        }
        // Tapping a chosen picture unselects it; a new pick is refused with a toast once maxCount
        // is reached, e.g. a tenth tap at 9 of 9.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            ToastUtil.show(this, "最多选择" + maxCount + "张图片");
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        refreshDone();
    }

    private void refreshDone() {
        doneView.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles the capture intent, starting it would throw, so a toast is
        // shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtil.show(this, "没有可用的相机");
            return;
        }
        // App-specific external storage comes first, and the internal files folder is used when
        // external storage is unavailable.
        File dir = getExternalFilesDir("camera");
        if (dir == null) {
            dir = new File(getFilesDir(), "camera");
        }
        dir.mkdirs();
        // The millisecond timestamp gives each shot its own file name.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // On a cancelled capture or a missing file, the reserved file is deleted and nothing is
        // delivered.
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            // In multi mode the photo joins the current picks, and in other modes it is returned
            // alone; it is only added while there is room, e.g. not at 9 of 9.
            ArrayList<String> result = new ArrayList<String>(mode == MODE_MULTI ? selected : new ArrayList<String>());
            if (result.size() < maxCount) {
                result.add(cameraFile.getAbsolutePath());
            }
            deliver(result);
        } else if (cameraFile != null) {
            cameraFile.delete();
        }
    }

    /** Hands the chosen paths back to the caller, or the first one on to cropping. */
    private void deliver(ArrayList<String> paths) {
        if (crop) {
            Intent intent = new Intent(this, CropPhotoActivity.class);
            // Only the first path goes to cropping.
            intent.putExtra("MEMBER_CROP_PHOTO", paths.get(0));
            // Started without a result request, and the picker finishes right after, so no paths
            // are set as this screen's result.
            startActivity(intent);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(EXTRA_RESULT, paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Null marks the camera cell, and getView checks for it.
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Before the grid is measured its width is 0, so 240 pixels is used for the cell
            // height.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : 240;
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setLayoutParams(new AbsListViewParams(size));
            String path = (String) getItem(position);
            if (path == null) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Local paths are turned into file URIs for the image loader.
            ImageFacade.display(image, "file://" + path);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mode == MODE_MULTI) {
                TextView mark = new TextView(MultiImageSelectorActivity.this);
                // The index is the pick order: the third picture chosen shows 3 on a blue badge,
                // and unpicked pictures show a blank translucent badge.
                int index = selected.indexOf(path);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(index >= 0 ? Color.rgb(0x4a, 0x90, 0xe2) : Color.argb(0x66, 0, 0, 0));
                // The badge is a quarter of the cell height square, in the top right corner.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.RIGHT);
                cell.addView(mark, lp);
            }
            return cell;
        }
    }

    /**
     * Layout params of the grid's own type, so the GridView applies the fixed cell height while
     * the column sets the width.
     */
    private static class AbsListViewParams extends android.widget.AbsListView.LayoutParams {

        AbsListViewParams(int size) {
            super(ViewGroup.LayoutParams.MATCH_PARENT, size);
        }
    }
}
