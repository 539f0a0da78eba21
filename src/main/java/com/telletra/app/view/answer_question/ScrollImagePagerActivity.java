/*
 * Shows a swipeable pager of images whose URLs and start index arrive in the launching intent,
 * with a "current of total" title. initialize reads the extras, builds one fragment per URL
 * through the adapter, and then wires the back and page-change listeners. The selected page is
 * written to the saved state and read back from the bundle kept in onCreate, so a recreated
 * activity returns to the same page.
 */
package com.telletra.app.view.answer_question;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telletra.app.R;
import com.telletra.app.base.BaseActivity;
import com.telletra.app.custom.HackyViewPager;
import com.telletra.app.util.ToastUtils;
import com.telletra.app.view.fragment.ImageDetailFragment;

import java.util.ArrayList;

public class ScrollImagePagerActivity extends BaseActivity {

    /**
     * These are the intent extra keys: a string ArrayList of image URLs, and the int index of the
     * first page, which defaults to 0.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    private static final String STATE_POSITION = "STATE_POSITION";
    @BindView(R.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    @BindView(R.id.hacky_view_pager)
    HackyViewPager hacky_view_pager;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;


    private int pagerPosition;
    private ArrayList<String> urls;

    private Bundle savedInstanceState;
    private boolean openNight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scrool_image_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is kept so that initEventLister can later read the saved page from it.
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        // With no URLs, the title is blanked, an error toast is shown and no adapter is set, but
        // the listeners are still installed.
        if (urls != null && urls.size() > 0) {
            // The title is formatted with 1 and the URL count, for example 1 and 5 for five URLs.
            // onPageSelected rewrites it when the page changes.
            tv_toolbar_center.setText(getString(R.string.viewpager_indicator, 1, urls.size()));
            setTitle(getString(R.string.viewpager_indicator, 1, urls.size()));
            // 使用ImagePagerAdapter 为viewpager设置指定的数据集
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
            hacky_view_pager.setAdapter(mAdapter);
        } else {
            tv_toolbar_center.setText("");
            setTitle("");
            ToastUtils.showToast("获取图片数据出错");
        }
        initEventLister();
    }

    /**
     * 事件监听
     */
    public void initEventLister() {

        iv_toolbar_left.setVisibility(View.VISIBLE);
        iv_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        hacky_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Positions start at 0, so page index 2 of 5 is shown as 3 and 5.
                tv_toolbar_center.setText(getString(R.string.viewpager_indicator, arg0 + 1, urls.size()));
            }

        });

        // A restored bundle overrides the intent's index, so after recreation the pager returns to
        // the page saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        hacky_view_pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, hacky_view_pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            // FragmentStatePagerAdapter creates a fragment only when a page is needed, and it may
            // destroy off-screen fragments while keeping their saved state.
            return ImageDetailFragment.newInstance(url);
        }

    }

}
