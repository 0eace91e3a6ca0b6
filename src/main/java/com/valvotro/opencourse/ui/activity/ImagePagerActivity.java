/*
 * Full-screen image browser. It reads a URL list, a start index and a mode from the launching
 * Intent, and shows each URL as an ImageDetailFragment in a swipeable pager. A page indicator and
 * mCurrentPosition follow the selected page. In mode 1 the top bar offers saving the current image
 * into the image directory and the media store, after storage permissions are granted through
 * PermissionActivity. In mode 2 it offers deleting, which posts the index on the EventBus and
 * rebuilds the pager. An EventBus tap event toggles the top bar.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mostcampus.HackyViewPager;
import com.valvotro.opencourse.ui.fragment.ImageDetailFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 图片的展示
 */
public class ImagePagerActivity extends NoCrashActivity {
    /**
     * Bundle key under which the visible pager page is kept across recreation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Intent extra keys callers use for the URL list, the index to open and the mode (1 save, 2
     * delete) that kklCreate reads.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_OPERATE_TYPE = "image_operate_type";
    private TextView indicator;//页码
    private RelativeLayout mRlTop;
    private ArrayList<String> urls;
    private HackyViewPager mPager;
    /**
     * Page to open: the index extra, replaced by the saved page when the activity is recreated.
     */
    private int pagerPosition;
    private int mOperateType;//1:保存; 2:删除
    private static final int REQUEST_PERMISSION_CODE = 1;
    private TextView tvDel;
    private TextView tvSave;
    private TextView tvBack;
    /**
     * Index of the page on screen; delete and save both act on this entry of urls and do nothing
     * when it falls outside the list.
     */
    private int mCurrentPosition;


    @Override
    public void kklCreate(Bundle savedInstanceState) {
        // Missing extras default to the first page and to save mode.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        mOperateType = getIntent().getIntExtra(EXTRA_OPERATE_TYPE, 1);
        mCurrentPosition = pagerPosition;
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        mPager = (HackyViewPager) findViewById(R.id.pager);
        // The adapter gets the same list object, so removals from urls change what the adapter
        // counts.
        final ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView) findViewById(R.id.indicator);
        tvSave = (TextView) findViewById(R.id.save);
        tvDel = (TextView) findViewById(R.id.tv_del);
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);

        // Only modes 1 and 2 change the buttons; any other value leaves save and delete as the
        // layout defines them.
        if (mOperateType == 1) {
            tvDel.setVisibility(View.GONE);
            tvSave.setVisibility(View.VISIBLE);
        } else if (mOperateType == 2) {
            AnalyticsEvents.trackEditPreviewPic(this);
            tvSave.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
        }
        tvBack = (TextView) findViewById(R.id.tv_back);

        // The first text always reads page 1 of the adapter count; later changes come from
        // onPageSelected and the delete handler.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter() != null ? mPager.getAdapter().getCount() : 0);
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                AnalyticsEvents.trackPreviewPicSwitch(ImagePagerActivity.this);
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, mPager.getAdapter() != null ? mPager.getAdapter().getCount() : 0);
                // Stored so the delete and save handlers act on the image being shown.
                mCurrentPosition = arg0;
                indicator.setText(text);
            }

        });
        // A saved page wins over the index extra.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
            mCurrentPosition = pagerPosition;
        }

        mPager.setCurrentItem(pagerPosition);

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to delete, or the tracked index no longer matches the list.
                if (urls == null || urls.size() == 0) {
                    return;
                }
                if (mCurrentPosition < 0 || mCurrentPosition >= urls.size()) {
                    return;
                }
                AnalyticsEvents.trackPreviewPicRemove(ImagePagerActivity.this);
                // Posted before the local removal, so subscribers get the index as it stood in the
                // list before this delete.
                EventBus.getDefault().post(mCurrentPosition, "POST_PIC_DEL");
                // Deleting the last entry: the pager has to fall back to an earlier page, or close
                // when nothing is left.
                if (mCurrentPosition == urls.size() - 1) {
                    urls.remove(mCurrentPosition);
                    if (mAdapter != null) {
                        // Shifting baseId gives every remaining page a new item ID, so
                        // FragmentPagerAdapter builds new fragments instead of reusing ones cached
                        // under old IDs. For example, 3 URLs have IDs 0..2; after one removal
                        // baseId becomes 0+2+1=3 and the two pages get IDs 3 and 4.
                        mAdapter.notifyChangeInPosition(1);
                        mAdapter.notifyDataSetChanged();
                    }

                    if (urls.size() != 0) {
                        if (mCurrentPosition > 0) {
                            CharSequence text = getString(R.string.viewpager_indicator, mCurrentPosition + 1, mPager.getAdapter().getCount());
                            indicator.setText(text);
                        }
                    } else {
                        // The list is empty now, so the indicator shows 0 and the viewer closes.
                        mCurrentPosition = 0;
                        CharSequence text = getString(R.string.viewpager_indicator, 0, mPager.getAdapter().getCount());
                        indicator.setText(text);
                        finish();
                    }
                } else {
                    // Deleting an inner entry: the next image moves into the same index, so the
                    // page number stays mCurrentPosition+1 while the total drops by one.
                    urls.remove(mCurrentPosition);
                    if (mAdapter != null) {
                        mAdapter.notifyChangeInPosition(1);
                        mAdapter.notifyDataSetChanged();
                    }
                    CharSequence text = getString(R.string.viewpager_indicator, mCurrentPosition + 1, mPager.getAdapter().getCount());
                    indicator.setText(text);
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If either storage permission is denied, PermissionActivity asks for both and its
                // result returns through onActivityResult under REQUEST_PERMISSION_CODE; otherwise
                // the image is saved at once.
                if (PermissionNavigator.hasDeniedPermission(ImagePagerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionAction action = new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .setPermissionDescribeMsg("示例应用需要打开存储权限进行图片下载")
                            .setGoSettingDescribeMsg("示例应用需要打开存储权限进行图片下载，请在设置—应用/程序管理中找到示例应用打开权限");
                    PermissionActivity.launch(ImagePagerActivity.this, action, REQUEST_PERMISSION_CODE);
                } else {
                    saveImage();
                }
            }
        });
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackPreviewPicBack(ImagePagerActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the permission screen's result is handled, and saveImage runs only when the
        // callback reports a grant.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    saveImage();
                }
            });

        }
    }


    /**
     * Downloads the current image into the image directory under the last segment of its URL, then
     * registers it with the media store. It does nothing for an empty list, an out-of-range index
     * or missing storage permissions, and shows a toast without downloading when a file of that
     * name already exists.
     */
    public void saveImage() {
        if (urls == null || urls.size() == 0) {
            return;
        }

        if (mCurrentPosition < 0 || mCurrentPosition >= urls.size()) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        File file = StorageDirs.imageDir.getDirectory("");
        // With no directory, cachePath is empty and the bare file name serves as the path.
        final String cachePath = file == null ? "" : file.getPath() + File.separator;
        if (FileStorage.exists(cachePath + getUrlImageName(urls.get(mCurrentPosition)))) {
            ToastUtil.show(ImagePagerActivity.this, "");
            return;
        }

        // An empty URL starts no download.
        if (!TextUtils.isEmpty(urls.get(mCurrentPosition))) {
            HttpUtils httpUtils = new HttpUtils();
            String path = cachePath + getUrlImageName(urls.get(mCurrentPosition));

            httpUtils.download(urls.get(mCurrentPosition), path, true, true, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    ToastUtil.show(ImagePagerActivity.this, "");
                    File file;
                    try {
                        file = new File(cachePath + getUrlImageName(urls.get(mCurrentPosition)));
                        // insertImage copies the downloaded file into the system image collection,
                        // and the broadcast asks the media scanner to index the file itself so
                        // galleries list it.
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    } catch (FileNotFoundException e) {
                        Log2.logThrowable(e);
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.show(ImagePagerActivity.this, "");
                }
            });
        }
    }

    /**
     * Returns the text after the last File.separator, so a URL ending in /img/a.jpg gives a.jpg. A
     * null or empty URL, or one that splits into nothing, gives an empty string.
     */
    private String getUrlImageName(String url) {
        String[] split = TextUtils.isEmpty(url) ? null : url.split(File.separator);
        if (null != split && split.length > 0) {
            return split[split.length - 1];
        }
        return "";
    }

    /**
     * Pager adapter over the shared URL list, one ImageDetailFragment per URL; baseId and
     * POSITION_NONE together force every page to be rebuilt after a delete.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {
        /**
         * Offset added to every item ID; it only grows, through notifyChangeInPosition.
         */
        private long baseId = 0;
        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }

        @Override
        public long getItemId(int position) {
            return baseId + position;
        }

        public void notifyChangeInPosition(int n) {
            // Adds the current count plus n. After one removal with n = 1, the new base equals the
            // old base plus the old count, just past the highest ID handed out before.
            baseId += getCount() + n;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged drop and re-create all pages
            // rather than keep stale ones.
            return POSITION_NONE;
        }

    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_image_detail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // kklCreate reads this index back into pagerPosition on recreation.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    /**
     * Runs for EventBus posts tagged SCAN_PIC_CLICK; the int payload is ignored and the top bar
     * flips between shown and hidden.
     */
    @Subscriber(tag = "SCAN_PIC_CLICK")
    public void onHideOrShowTopView(int type) {
        if (mRlTop.getVisibility() == View.VISIBLE) {
            mRlTop.setVisibility(View.GONE);
        } else {
            mRlTop.setVisibility(View.VISIBLE);
        }
    }
}
