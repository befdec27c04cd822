/*
 * Shows a looping image banner: setData wraps the caller's list with a copy of the last item in
 * front and the first item at the back, builds one ImageView per entry and one indicator dot per
 * real item, and then installs an adapter over those views. A Handler loop posts autoScrollTask
 * every bannerTime ms and advances one page unless the user dragged recently. The page-change
 * listener keeps currentIndex in step, silently swaps the padding pages for their real twins, and
 * maps pager positions back to 0-based indices for the indicators and listeners. The constructor
 * replaces the pager's scroller with one that has a fixed duration.
 */
package com.renrorex.ims.widget;

import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {

	/**
	 * Number of real items from the last setData call; the pager holds count + 2 pages.
	 */
	private int count = 0;
	/**
	 * Milliseconds between auto-scroll attempts; a new value applies from the next post.
	 */
	private int bannerTime = 6000;
	private NoSmothViewPager viewPager;
	private Context context;
	private List<Object> dataList;
	private List<View> viewList;
	private LinearLayout indicatorLayout;
	private BannerPagerAdapter adapter;
	private ImageView indicators[];
	private Handler handler;
	/**
	 * Pager position of the page on screen, written by both listener methods and read by
	 * MSG_SCROLL_NEXT to choose the next page.
	 */
	private int currentIndex = 0;
	/**
	 * Time of the last drag start in ms; 0 means no recent touch.
	 */
	private long lastTouchTime = 0;
	private OnPicChangedListener onPicChangedListener;
	private OnPicClickedListener onPicClickedListener;

	private final int MSG_SCROLL_NEXT = 10;
	private final int MSG_RESTART = 20;

	public BannerViewPager(Context context) {
		this(context, null);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		dataList = new ArrayList<>();
		viewList = new ArrayList<>();
		initView(context, attrs);
		// Needs viewPager, so it must run after initView.
		new FixedSpeedScroller(context).injectScroller(viewPager);
	}

	public int getBannerTime() {
		return bannerTime;
	}

	public void setBannerTime(int bannerTime) {
		this.bannerTime = bannerTime;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// adapter stays null until setData, so no loop starts before there is data; removing the
		// task first keeps at most one pending.
		if (adapter != null) {
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, bannerTime);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Clears every pending task and message, which ends the auto-scroll loop until the view is
		// attached again.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	/**
	 * The list must hold at least one item, each a String or an Integer. For example, [A, B, C]
	 * gives count 3 and dataList [C, A, B, C, A]. Indicators are built before the views and the
	 * pager so that page selection can update them.
	 */
	public void setData(List<?> list) {
		dataList.clear();
		count = list.size();
		dataList.add(list.get(list.size() - 1));
		dataList.addAll(list);
		dataList.add(list.get(0));
		viewList.clear();
		indicatorLayout.removeAllViews();
		// Passes true when there is at most one item.
		viewPager.setNoScroll(count <= 1);
		initIndicators();
		getShowView();
		initPager();
	}

	private Runnable autoScrollTask = new Runnable() {
		@Override
		public void run() {
			long now = System.currentTimeMillis();
			// With one item nothing is sent, so the loop stops posting.
			if (count > 1) {
				// At the default 6000 ms, a drag within the last 5500 ms delays the scroll by a
				// full period instead of moving the page under the user.
				if ((now - lastTouchTime) > bannerTime - 500) {
					handler.sendEmptyMessage(MSG_SCROLL_NEXT);
				} else {
					handler.sendEmptyMessage(MSG_RESTART);
				}
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private void initView(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.include_banner_viewpager, this);
		viewPager = (NoSmothViewPager) view
				.findViewById(R.id.banner_viewpager_content);
		indicatorLayout = (LinearLayout) view
				.findViewById(R.id.indicator_layout);
		// Handler() binds to the looper of the constructing thread; both messages re-post
		// autoScrollTask, which keeps the loop running.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case MSG_SCROLL_NEXT:
					viewPager.setCurrentItem(currentIndex + 1);
					handler.removeCallbacks(autoScrollTask);
					handler.postDelayed(autoScrollTask, bannerTime);
					break;
				case MSG_RESTART:
					// Clearing the touch time makes the next run scroll.
					lastTouchTime = 0;
					handler.removeCallbacks(autoScrollTask);
					handler.postDelayed(autoScrollTask, bannerTime);
					break;
				}
			}
		};
	}

	/**
	 * 初始化将要显示的View
	 */
	private void getShowView() {
		for (int i = 0; i < dataList.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// String entries load through Glide; any other entry is cast to Integer and used as a
			// drawable resource id.
			if (dataList.get(i) instanceof String) {
				Glide.with(context).load(dataList.get(i)).into(imageView);
			} else {
				imageView.setImageResource((Integer) dataList.get(i));
			}
			viewList.add(imageView);
		}
	}

	/**
	 * 初始化指示器
	 */
	private void initIndicators() {
		// The first dot starts active at 10 dp wide and the others at 4 dp; all are 4 dp tall with
		// 10 px side margins, which are not converted from dp.
		indicators = new ImageView[count];
		for (int i = 0; i < count; i++) {
			ImageView imgView = new ImageView(context);
			if (i == 0) {
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				lParams.height = ViewUtils.dpToPx(context, 4.0f);
				lParams.leftMargin = 10;
				lParams.rightMargin = 10;
				lParams.width = ViewUtils.dpToPx(context, 10.0f);
				imgView.setBackgroundResource(R.drawable.banner_indicator_on);
				indicators[i] = imgView;
				indicatorLayout.addView(imgView, lParams);
			} else {
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				lParams.height = ViewUtils.dpToPx(context, 4.0f);
				lParams.leftMargin = 10;
				lParams.rightMargin = 10;
				lParams.width = ViewUtils.dpToPx(context, 4.0f);
				imgView.setBackgroundResource(R.drawable.banner_indicator_off);
				indicators[i] = imgView;
				indicatorLayout.addView(imgView, lParams);
			}
		}
	}

	/**
	 * 初始化ViewPager
	 */
	private void initPager() {
		adapter = new BannerPagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// Position 1 is the first real item, because position 0 is the padding copy of the last
		// item.
		viewPager.setCurrentItem(1);
		handler.postDelayed(autoScrollTask, bannerTime);
	}

	/**
	 * 根据当前位置设置指示器
	 * 
	 * @param current
	 *            当前位置
	 */
	private void setIndicatorAndTitle(int current) {
		// current is 0-based over the real items; each dot gets fresh layout params so that only
		// the active one widens to 10 dp.
		for (int i = 0; i < indicators.length; i++) {
			if (i == current) {
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				lParams.height = ViewUtils.dpToPx(context, 4.0f);
				lParams.width = ViewUtils.dpToPx(context, 10.0f);
				lParams.leftMargin = 10;
				lParams.rightMargin = 10;
				indicators[i].setBackgroundResource(R.drawable.banner_indicator_on);
				indicators[i].setLayoutParams(lParams);
			} else {
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				lParams.height = ViewUtils.dpToPx(context, 4.0f);
				lParams.width = ViewUtils.dpToPx(context, 4.0f);
				lParams.leftMargin = 10;
				lParams.rightMargin = 10;
				indicators[i].setBackgroundResource(R.drawable.banner_indicator_off);
				indicators[i].setLayoutParams(lParams);
			}
		}
	}

	/**
	 * ViewPager适配器
	 * 
	 */
	class BannerPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// This is count + 2, padding pages included.
			return viewList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the view itself, so identity matching holds.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Views are prebuilt in getShowView and reused here; no view is created.
			View view = viewList.get(position);
			container.addView(view);
			// The click listener gets the image's place counted from 1, as the screens that set it
			// index their lists; a padding page reports its real twin (page 0 as count, count + 1 as 1).
			view.setOnClickListener(v -> onItemClicked((position + count - 1) % count + 1, v));
			return viewList.get(position);
		}

		private void onItemClicked(int position, View v){
			if(onPicClickedListener != null){
				onPicClickedListener.onItemClick(position);
			}
		}
	}

	public interface OnPicChangedListener {
		void onPageSelected(int position);
	}

	public interface OnPicClickedListener{
		void onItemClick(int position);
	}

	public void setOnPicChangedListener(OnPicChangedListener onPicChangedListener) {
		this.onPicChangedListener = onPicChangedListener;
	}

	public void setOnPicClickedListener(OnPicClickedListener onPicClickedListener) {
		this.onPicClickedListener = onPicClickedListener;
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {
			// State 0 is idle and state 1 is dragging, following ViewPager's scroll states.
			currentIndex = viewPager.getCurrentItem();
			switch (state) {
			default:
				if (state == 0) {
					// Jump silently from the duplicated edge pages to the real ones
					if (currentIndex == 0) {
						viewPager.setCurrentItem(count, false);
					} else if (currentIndex == count + 1) {
						viewPager.setCurrentItem(1, false);
					}
				} else if (state == 1) {
					// Records the drag for autoScrollTask's delay and swaps edge pages before the
					// drag moves, so the user can keep swiping past either end.
					lastTouchTime = System.currentTimeMillis();
					if (currentIndex == count + 1) {
						viewPager.setCurrentItem(1, false);
					} else if (currentIndex == 0) {
						viewPager.setCurrentItem(count, false);
					}
				}
				break;
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Example with count 3: there are five pages, position 0 maps to index 3 (relative 2,
			// the last real item) and position 4 maps to index 1 (relative 0).
			int count_pager = viewList.size();
			int currentLoop = count_pager - 1;
			currentIndex = position;
			if (position == 0) {
				currentIndex = count_pager - 2;
			} else if (position == currentLoop) {
				currentIndex = 1;
			}
			// Converts to the 0-based index that the indicators and onPicChangedListener use.
			int currentRelPos = currentIndex - 1;
			setIndicatorAndTitle(currentRelPos);
			if (onPicChangedListener != null) {
				onPicChangedListener.onPageSelected(currentRelPos);
			}
		}
	};

	/**
	 * ViewPager控制滑动速度类
	 * 
	 */
	public class FixedSpeedScroller extends Scroller {

		/**
		 * Duration in ms used for every scroll, replacing the caller's value.
		 */
		private int scrollDuration = 500;

		public FixedSpeedScroller(Context context) {
			super(context);
		}

		public void injectScroller(ViewPager viewPager) {
			try {
				// Stores this scroller into ViewPager's declared field j by reflection; on any
				// exception the stack trace is printed and construction continues.
				Field field = ViewPager.class.getDeclaredField("j");
				field.setAccessible(true);
				field.set(viewPager, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			// The requested duration is ignored.
			super.startScroll(startX, startY, dx, dy, scrollDuration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, scrollDuration);
		}
	}
}
