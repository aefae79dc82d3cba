/*
 * A self-advancing image carousel built from the displayable contents of one ad item. With two or
 * more pages, the pager gets one extra page at each end: page 0 mirrors the last item and page
 * pageCount+1 mirrors the first, so positions 1 to pageCount are the real ones. The page-change
 * listener moves from an end copy to its real page without animation once scrolling stops. A
 * Handler task advances one page every 3500 ms while the view is attached, and a drag restarts
 * that delay.
 */
package ctrip.android.flight.view.common.advertisement;

import ctrip.android.flight.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import ctrip.android.flight.sender.common.model.FlightADItemViewModel;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.viewpageindicator.CtripPageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class FlightAdvertImage extends LinearLayout {


	private Fragment fragment;
	private View rootView;

	// 间隔时间
	private long frequency = 3500;
	// 高度
	private double height = 50;

	// 当前位置
	private int currentPosition = 0;


	private FlightADItemViewModel itemModel;

	// ViewPager
	private ViewPager viewPager;
	private CtripPageIndicator pageIndicator;
	private ImageView bannerImage;
	
	// 是否自动循环
	private boolean autoScroll = false;
	// 轮播图片个数
	private int pageCount = 0;

	/**
	 * Bound to the looper of the thread that creates the view; autoScrollTask is posted here and
	 * removed on detach.
	 */
	private Handler handler = new Handler();


	/**
	 * 拖动轮播图时重新计时自动轮播
	 */
	private OnTouchListener touchListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only the pager is handled. The parent is asked not to intercept, so horizontal drags
			// reach the pager, and each move pushes the next advance 3500 ms later. Returning
			// false lets the pager process the touch itself.
			if (v.getId() == R.id.flight_ad_banner_pager) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				int action = event.getAction();
				action = action & MotionEvent.ACTION_MASK;
				if (MotionEvent.ACTION_MOVE == action) {
					handler.removeCallbacks(autoScrollTask);
					handler.postDelayed(autoScrollTask, 3500L);
				}
				return false;
			}
			return false;
		}
	};

	// 自动轮播方法
	private Runnable autoScrollTask = new Runnable() {

		@Override
		public void run() {
			// The task reposts itself, so the loop runs only while autoScroll is set and there is
			// more than one page; once it skips the repost, it stops until it is posted again.
			if (autoScroll) {
				if (pageCount > 1 && viewPager != null) {
					// Landing on the end copy triggers the jump back in onPageScrollStateChanged.
					viewPager.setCurrentItem(currentPosition + 1, true);
					handler.postDelayed(autoScrollTask, 3500L);
				}
			}
		}

	};

	public FlightAdvertImage(Context context, Fragment fragment, FlightADItemViewModel adItemModel) {
		super(context);
		this.fragment = fragment;
		this.itemModel = adItemModel;
		initView();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the timer, because onDetachedFromWindow removed it.
		if (autoScroll) {
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 3500L);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(autoScrollTask);
		super.onDetachedFromWindow();
	}

	// 加载布局
	private void initView() {
		rootView = LayoutInflater.from(CtripBaseApplication.getInstance())
				.inflate(R.layout.fl_banner_layout, null);
		loadConfig();
		setupViewPager();
		addView(rootView);
	}

	// 加载配置
	private void loadConfig() {
		if (itemModel != null) {
			// The model height is used only when positive; otherwise the default 50 stays, and it
			// is applied as a pixel height cast to int.
			if (itemModel.height > 0.0) {
				height = itemModel.height;
			}

			frequency = itemModel.frequency;
		}

	}

	/**
	 * 轮播图
	 */
	private void setupViewPager() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, (int) height);
		rootView.setLayoutParams(lp);
		bannerImage = (ImageView) rootView
				.findViewById(R.id.flight_banner_image);
		pageIndicator = (CtripPageIndicator) rootView
				.findViewById(R.id.flight_banner_indicator);

		viewPager = (ViewPager) rootView.findViewById(R.id.flight_ad_banner_pager);
		
		viewPager.setOnTouchListener(touchListener);
		viewPager.setOnPageChangeListener(pageChangeListener);

		// Reflection replaces the pager's private mScroller with ImageScroller, so page changes
		// take 750 ms with deceleration. If the field is missing or cannot be set, the exceptions
		// are swallowed and the default scroller stays.
		Interpolator sInterpolator = new DecelerateInterpolator(2.5f);
		try {
			Field mScroller;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);

			ImageScroller scroller = new ImageScroller(
					viewPager.getContext(), sInterpolator);

			mScroller.set(viewPager, scroller);

		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
		
		// 图片集合
		ArrayList<FlightAdContextViewModel> modelList = filterDisplayable(itemModel.contents);
		pageCount = modelList.size();
		// With zero pages autoScroll stays false, and the adapter reports no pages.
		if (pageCount > 0) {
			if (pageCount > 1) {
				autoScroll = true;
			} else {
				autoScroll = false;
			}
		}

		viewPager.setAdapter(new BannerPagerAdapter(fragment
				.getChildFragmentManager(), modelList));
		// Position 1 is the first real item when the end copies exist.
		viewPager.setCurrentItem(1, false);

		pageIndicator.setPageCount(pageCount);
		pageIndicator.setCurrentPage(0);

		if (autoScroll) {
			pageIndicator.setVisibility(View.VISIBLE);
			// Keeps every page alive, pageCount real pages plus the two copies.
			viewPager.setOffscreenPageLimit(pageCount + 2);
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 3500L);
		} else {
			pageIndicator.setVisibility(View.GONE);
		}
		bannerImage.setVisibility(View.GONE);
	}

	// 将循环位置换算为实际下标，负数从末尾倒数
	private static int wrapIndex(int i, int size) {
		// Maps a pager offset to a list index modulo size, counting negative values back from the
		// end. For size 3, -1 gives 3 - 0 - 1 = 2, and 3 gives 0. size must be above zero.
		return i >= 0 ? i % size : size - Math.abs((i + 1) % size) - 1;
	}

	/**
	 * 首尾各多一页，滑到边界页时无动画跳回对应的实际页
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;

			// Subtracting one and wrapping makes an end copy light the dot of the item it mirrors;
			// with 3 items, position 4 shows dot 0 and position 0 shows dot 2.
			pageIndicator.setCurrentPage(wrapIndex(currentPosition - 1,
					pageCount));
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// The jump waits for the idle state so the swap happens after the animation ends. With
			// 3 items, position 0 goes to 3 and position 4 goes to 1.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (currentPosition < 1) {
					viewPager.setCurrentItem(currentPosition + pageCount, false);
				} else if (currentPosition > pageCount) {
					viewPager.setCurrentItem(currentPosition - pageCount, false);
				}
			}
		}
	};

	@SuppressLint("NewApi")
	public class ImageScroller extends Scroller {
		/**
		 * Fixed duration: both startScroll overloads ignore the duration they are given, so every
		 * pager scroll, including smooth setCurrentItem, takes 750 ms.
		 */
		private int duration = 750;

		public ImageScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy,
				int duration) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, duration);
		}

	}

	/**
	 * 轮播图适配器
	 */
	final class BannerPagerAdapter extends FragmentPagerAdapter {

		private ArrayList<FlightAdContextViewModel> models;

		private int count;

		public BannerPagerAdapter(FragmentManager fm,
				ArrayList<FlightAdContextViewModel> models) {
			super(fm);
			this.models = models;
			this.count = models.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Without autoScroll there is at most one page, so every position maps to item 0.
			int realPosition =autoScroll?wrapIndex(position - 1, count):0;
			FlightBannerItemFragment fragment = FlightBannerItemFragment.newInstance();
			fragment.targetModel = models.get(realPosition);
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// FragmentPagerAdapter can reuse an already added fragment for this position without
			// calling getItem, so the model is assigned here as well.
			FlightBannerItemFragment fragment = (FlightBannerItemFragment) super.instantiateItem(container, position);
			int realPosition = autoScroll ? wrapIndex(position - 1, count) : 0;
			fragment.targetModel = models.get(realPosition);
			return fragment;
		}

		@Override
		public int getCount() {
			// Two extra slots hold the end copies while looping.
			return autoScroll ? count + 2 : count;
		}

	}

	private ArrayList<FlightAdContextViewModel> filterDisplayable(ArrayList<FlightAdContextViewModel> arrylist) {
		ArrayList<FlightAdContextViewModel> filterlist = new ArrayList<FlightAdContextViewModel>();
		// arrylist must be non-null, and the input order is kept.
		for (FlightAdContextViewModel model : arrylist) {
			if (model.isDisplay) {
				filterlist.add(model);
			}
		}
		return filterlist;
	}
}
