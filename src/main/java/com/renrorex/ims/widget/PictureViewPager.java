/*
 * Shows a swipeable pager of images, optionally preceded by one video page, with an index label
 * and a save button for the current image. setData copies the items and builds one view per page
 * in getShowView. It then installs a fresh adapter that hands out those prebuilt views, while the
 * page change listener keeps currentIndex and the label in step with the pager. When a video URL
 * is set, pager positions are one ahead of item indices, so position 0 is the video. Saving checks
 * the PermissionListener first and can be replayed through setPermissionResult.
 */
package com.renrorex.ims.widget;

import util.CommonUtilsKt;
import app.util.ScreenshotUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PictureViewPager extends FrameLayout {

    private NoSmothViewPager viewPager;
    private TextView indicator;
    /**
     * Index into items, not the pager position; it is one less than the position when a video page
     * leads.
     */
    private int currentIndex = 0;
    private OnChangeListener changeListener;
    private OnPicClickListener picClickListener;
    /**
     * Each element is either a String URL or an Integer drawable resource ID; other types fail the
     * Integer cast in getShowView and the save button.
     */
    private List<Object> items;
    /**
     * Empty means there is no video page; the constructor starts it as "" so the isEmpty checks do
     * not begin from null.
     */
    private String videoUrl;
    private CustomJZVideo videoView;
    private Context context;
    /**
     * Prebuilt page views in pager order, rebuilt by getShowView and served by PictureAdapter.
     */
    private List<View> views;

    public PictureViewPager(Context context) {
        this(context, null);
    }

    public PictureViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        items = new ArrayList<>();
        videoUrl = "";
        views = new ArrayList<>();
        initView(context, attrs);

        // Installed after initView because viewPager is only assigned once the layout has been
        // inflated.
        FixedSpeedScroller fixedSpeedScroller = new FixedSpeedScroller(context);
        fixedSpeedScroller.attachTo(viewPager);
    }

    private void getShowView() {
        // Cleared first because setData may run more than once; the video view, when present, is
        // added first so it sits at pager position 0.
        views.clear();
        if (!videoUrl.isEmpty()) {
            videoView = new CustomJZVideo(context);
            videoView.setUp(videoUrl, "", 0, cn.jzvd.JZMediaSystem.class);
            // Loads a still frame of the video into the player's thumbnail, with the default video
            // image shown as placeholder and on error.
            Glide.with(context.getApplicationContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .frame(100)
                            .placeholder(R.mipmap.video_default)
                            .error(R.mipmap.video_default))
                    .load(videoUrl)
                    .into(videoView.getThumb());
            views.add(videoView);
        }
        for (int i = 0; i < items.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            if (items.get(i) instanceof String) {
                Glide.with(context)
                        .load(items.get(i))
                        .placeholder(R.mipmap.pic_default)
                        .error(R.mipmap.pic_default)
                        .into(imageView);
            } else {
                // Anything that is not a String is cast to Integer, so another type throws
                // ClassCastException here.
                imageView.setImageResource((Integer) items.get(i));
            }
            views.add(imageView);
        }
    }

    private AppCompatImageView saveButton;

    @SuppressLint("HandlerLeak")
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pic_pager, this);
        viewPager = view.findViewById(R.id.pager);
        indicator = view.findViewById(R.id.tvIndex);
        saveButton = view.findViewById(R.id.iv_function);

        // Saves the item at currentIndex: a URL goes through saveImageFromUrl, and a resource ID
        // is decoded to a Bitmap and stored with saveBitmapToGallery. permissionListener must be
        // set before the first click. The button is hidden on the video page, where currentIndex
        // would be -1.
        saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {

                if (permissionListener.hasPermission()) {
                    Object object = items.get(currentIndex);
                    if (object instanceof String) {
                        String url = (String) object;
                        CommonUtilsKt.saveImageFromUrl(context, url, "");
                    } else {
                        int resId = (int) object;
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                        ScreenshotUtil.saveBitmapToGallery(context, bitmap);
                    }
                } else {
                    // Nothing is saved in this branch; setPermissionResult(true) repeats this
                    // click once permission is granted.
                    permissionListener.requestPermission();
                }
            }
        });
    }

    /**
     * Scroller that ignores any requested duration and always animates page changes over 500 ms.
     */
    public class FixedSpeedScroller extends Scroller {
        private int duration = 500;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public void attachTo(ViewPager viewPager) {
            try {
                // Replaces the pager's own scroller by reflection; if the field is absent or
                // inaccessible, the exception is only printed and the default scroller stays.
                Field scroller = ViewPager.class.getDeclaredField("j");
                scroller.setAccessible(true);
                scroller.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    /**
     * Null when no video URL is set or no video view has been built yet.
     */
    public View getVideoShot() {
        return !videoUrl.isEmpty() && videoView != null ? videoView.getThumb() : null;
    }

    private PermissionListener permissionListener;

    /**
     * Example: three URLs with an empty video URL give total 3 and the label "1/3". With a video
     * URL, the label and save button start hidden because page 0 is the video. Swiping is turned
     * off when total is at most 1.
     */
    public void setData(List<?> items, String videoUrl) {
        this.items.clear();
        this.items.addAll(items);
        currentIndex = 0;
        indicator.setText("1/" + items.size());
        indicator.setVisibility(videoUrl.isEmpty() ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(videoUrl.isEmpty() ? View.VISIBLE : View.GONE);
        this.videoUrl = videoUrl;
        int total = items.size() + (!videoUrl.isEmpty() ? 1 : 0);
        viewPager.setNoScroll(total <= 1);
        getShowView();
        setupAdapter();
    }

    /**
     * The video view is always at pager position 0, so it counts as showing only while position 0
     * is current.
     */
    public boolean isVideoShowing() {
        return !videoUrl.isEmpty() && videoView != null && viewPager.getCurrentItem() == 0;
    }

    // Clicks the player's start button while its state is 5 (playing).
    public void playVideoIfReady() {
        if (!videoUrl.isEmpty() && videoView != null && videoView.state == 5) {
            videoView.startButton.performClick();
        }
    }

    private void setupAdapter() {
        PictureAdapter adapter = new PictureAdapter();
        viewPager.setAdapter(adapter);
        // Removing before adding keeps a single registration of the same listener when setData
        // runs again.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Without video, the position equals the item index: position 2 of 3 shows "3/3".
            if (videoUrl.isEmpty()) {
                currentIndex = position;
                indicator.setText((position + 1) + "/" + items.size());
                indicator.setVisibility(View.VISIBLE);
                saveButton.setVisibility(View.VISIBLE);
            } else {
                // With video, position 0 is the video and gives currentIndex -1; position 2 maps
                // to item 1 and shows "2/3".
                currentIndex = position - 1;
                indicator.setVisibility(position == 0 ? GONE : VISIBLE);
                saveButton.setVisibility(position == 0 ? GONE : VISIBLE);
                indicator.setText(position + "/" + items.size());
            }
            // Runs on every page selection, including when leaving the video page.
            playVideoIfReady();
            if (changeListener != null) {
                changeListener.onPageChanged(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * index is a pager position, so with a video page item i sits at i + 1.
     */
    public void setIndex(int index) {
        viewPager.setCurrentItem(index);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnPicClickedListener(OnPicClickListener listener) {
        this.picClickListener = listener;
    }

    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    /**
     * A false result does nothing, so the pending save is dropped.
     */
    public void setPermissionResult(boolean hasPermission) {
        if (hasPermission) {
            saveButton.performClick();
        }
    }

    public interface PermissionListener {
        boolean hasPermission();

        void requestPermission();
    }

    public interface OnChangeListener {
        void onPageChanged(int position);
    }

    public interface OnPicClickListener {
        /**
         * position is an index into items, with the video offset already removed.
         */
        void onPicClick(int position);
    }

    class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The prebuilt view itself is returned as the page key, which isViewFromObject matches
            // by identity.
            View imageView = views.get(position);
            container.addView(imageView);
            imageView.setOnClickListener(view -> {
                onItemClicked(imageView, position, view);
            });
            return views.get(position);
        }

        private void onItemClicked(View imageView, int position, View view) {
            // Clicks on the video page are not reported; with a video, position 3 is reported as
            // item 2.
            if (picClickListener == null || imageView instanceof CustomJZVideo) {
                return;
            }
            picClickListener.onPicClick(!videoUrl.isEmpty() ? position - 1 : position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; it stays in views and is added again if the page is
            // instantiated again.
            container.removeView((View) object);
        }
    }
}
