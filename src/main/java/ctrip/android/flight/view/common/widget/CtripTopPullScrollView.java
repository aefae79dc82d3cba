/*
 * Scroll view with pull-down-to-refresh. Every child is routed into one vertical container whose
 * first child is a header, hidden by top padding equal to minus its measured height. Touches
 * measure the drag from startY, and the header's padding follows one third of that distance. The
 * integer state moves from 3 (idle) to 1 (pulling, not far enough) to 0 (far enough, release to
 * refresh) to 2 (refreshing). Releasing in state 0 calls the refresh listener, and the caller must
 * later call finishRefresh, which shows the result as state 5 and falls back to 3.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.base.core.component.anim.CtripSlowUpAnimation;
import ctrip.base.logical.component.controler.OnRefreshListener;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

/**
 * 下拉刷新ScrollView
 *
 */
public class CtripTopPullScrollView extends ScrollView {
	private LinearLayout contentContainer;
	private LinearLayout headerView;
	private ImageView checkIcon;
	private ProgressBar progressBar;
	private TextView lastUpdatedText;
	
	/**
	 * State codes are 0 release-to-refresh, 1 pulling, 2 refreshing, 3 idle and 5 showing the
	 * result. States 2 and 4 block all drag handling.
	 */
	private int state;
	/**
	 * The y position where the current drag began. Resetting it when dragging starts keeps the
	 * header from jumping.
	 */
	private int startY;
	private boolean dragging;
	/**
	 * Measured once in initView. It is both the hiding padding and the pull threshold, reached
	 * when the drag divided by 3 equals it.
	 */
	private int headerHeight;
	private int headerWidth;
	private String lastUpdate;
	private boolean released;
	/**
	 * Set when a move is handled in state 0 or 1, which makes that move be consumed without
	 * reaching ScrollView. It is cleared on the same event.
	 */
	private boolean moved;
	
	private boolean refreshable;
	private OnRefreshListener refreshListener;
	
	public CtripTopPullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initView(context);
	}
	
	public CtripTopPullScrollView(Context context) {
		super(context);
		
		initView(context);
	}

	/** 初始化 */
	private void initView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		
		contentContainer = new LinearLayout(context);
		contentContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		contentContainer.setOrientation(LinearLayout.VERTICAL);
		contentContainer.setFocusableInTouchMode(true);
		contentContainer.setFocusable(true);
		
		// Inflated with no parent, so it has no layout params, and measureView falls back to
		// MATCH_PARENT by WRAP_CONTENT.
		headerView = (LinearLayout) inflater.inflate(R.layout.flight_pull_refresh_header_layout, null);
		checkIcon = (ImageView)headerView.findViewById(R.id.pull_refresh_header_check);
		progressBar = (ProgressBar)headerView.findViewById(R.id.pull_refresh_header_progress);
		lastUpdatedText = (TextView)headerView.findViewById(R.id.pull_refresh_header_lastUpdatedText);
		
		// The header is measured before it is attached so its height is known at once. For
		// example, a 60px header gets top padding -60 and is fully hidden.
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		LogUtil.e("width:"+headerWidth+" height:"+headerHeight);
		contentContainer.addView(headerView);
		// The addView overrides pass contentContainer itself to ScrollView, which keeps it the
		// single direct child.
		addView(contentContainer);
		
		state = 3;
		refreshable = true;
		moved = false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = true;
		
		if (!refreshable){
			intercept = super.onInterceptTouchEvent(ev);
		}else if(state != 2){
			switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				startY = (int)ev.getY();
				break;	
			case MotionEvent.ACTION_MOVE:
				int moveY = (int)ev.getY();
				if(getScrollY() == 0 && moveY > startY && dragging == false){
					dragging = true;
					startY = (int)ev.getY();
				}
				break;
			default:
				break;
			}
			
			if (!dragging){
				intercept = super.onInterceptTouchEvent(ev);
			}
		}
		
		return intercept;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean consume = true;
		
		if (refreshable){
			switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				// A press while already scrolled to the top starts the drag right away.
				if(getScrollY() == 0 && !dragging){
					dragging = true;
					startY = (int)ev.getY();
					LogUtil.e("在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release, state 1 returns to 3 and hides the header, while state 0 enters 2
				// and triggers the refresh. Either way dragging and released are reset.
				if (!(state == 2 || state == 4)){
					if (state != 3 && state == 5){
					}

					if (state == 1){
						state = 3;
						updateHeaderState();
						LogUtil.e("由下拉刷新状态，到done状态");
					}

					if (state == 0){
						state = 2;
						updateHeaderState();
						triggerRefresh();
						LogUtil.e("由松开刷新状态，到done状态");
					}
				}
				
				dragging = false;
				released = false;
				break;	
			case MotionEvent.ACTION_MOVE:
				int moveY = (int)ev.getY();
				// If the press was not at the top, the drag starts at the first move made while at
				// the top.
				if(dragging == false && getScrollY() == 0 ) { 
					//只有滚动到ScrollView的顶部时才会执行下 拉刷新
					//即刚进入界面的时候，默认按下的时候也是在ScrollView的顶部，不需要滑动，而是直接下滑
					LogUtil.e("在move时候记录下位置");
					dragging = true;
					startY = moveY;
				}
				
				if (state != 2 && dragging && state != 4){
					
					if (state == 0){
						moved = true;
						// Example with a 60px header: a 150px drag gives 50, which is under 60, so
						// the state falls back to 1. Dragging back to startY or above returns to
						// 3.
						if(((moveY - startY)/3 < headerHeight) && (moveY - startY) > 0){
							state = 1;
							updateHeaderState();
							LogUtil.e("由松开刷新状态转变到下拉刷新状态");
						}else if((moveY - startY) <= 0){
							state = 3;
							updateHeaderState();
							LogUtil.e("由松开刷新状态转变到done状态");
						}
					}
					
					if (state == 1){
						moved = true;
						// Example with a 60px header: a 180px drag gives 60, which meets the
						// threshold, so the state becomes 0.
						if ((moveY - startY)/3 >= headerHeight){
							state = 0;
							released = true;
							updateHeaderState();
							LogUtil.e("由done或者下拉刷新状态转变到松开刷新");  
						}else if((moveY - startY) <= 0 ){
							state = 3;
							updateHeaderState();
							LogUtil.e("由DOne或者下拉刷新状态转变到done状态");
						}
					}
					
					// Idle or result state plus a downward drag starts pulling, and the padding
					// block below then applies in the same event.
					if (state == 3 || state == 5){
						if ((moveY -startY) > 0){
							state = 1;
							updateHeaderState();
						}
					}
					
					// Padding is -headerHeight plus drag/3. A 90px drag on a 60px header gives
					// -30, so the header is half visible.
					if (state == 1){
						headerView.setPadding(0, -1*headerHeight+(moveY-startY)/3, 0, 0);
					}
					
					if (state == 0){
						// In state 0 the padding is at least 0, so the header is fully shown with
						// extra space above it.
						headerView.setPadding(0, (moveY-startY)/3 -headerHeight, 0, 0);
					}
					
					if (moved){
						moved = false;
						return consume;
					}
				}
				
				break;
			default:
				break;
			}
		}
		
		// Moves not consumed above, and all events when not refreshable, fall through to normal
		// scrolling.
		consume = super.onTouchEvent(ev);
		
		return consume;
	}
	
	/** 更新Header状态 */
	private void updateHeaderState(){
		// Sets which header views are visible for the current state. State 2 pins the header fully
		// open with padding 0, and state 3 hides it again.
		switch(state){
		case 0:
			checkIcon.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			lastUpdatedText.setVisibility(View.VISIBLE);
			break;
		case 1:
			progressBar.setVisibility(View.GONE);
			checkIcon.setVisibility(View.GONE);
			lastUpdatedText.setVisibility(View.VISIBLE);
			
			if (StringUtil.emptyOrNull(lastUpdate)){
				lastUpdatedText.setText("更新于");
			}else{
				lastUpdatedText.setText("更新于  " + lastUpdate);
			}
			
			if (released){
				released = false;
			}
			LogUtil.e("当前状态，下拉刷新");
			break;
		case 2:
			headerView.setPadding(0, 0, 0, 0);
			checkIcon.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			if (StringUtil.emptyOrNull(lastUpdate)){
				lastUpdatedText.setText("刷新中");
			}else{
				lastUpdatedText.setText("刷新中  " + lastUpdate);
			}
			break;
		case 3:
			progressBar.setVisibility(View.GONE);
			checkIcon.setVisibility(View.GONE);
			lastUpdatedText.setVisibility(View.VISIBLE);
			headerView.setPadding(0, -1 * headerHeight, 0, 0);
			break;
		case 5:
			progressBar.setVisibility(View.GONE);
			checkIcon.setVisibility(View.VISIBLE);
			lastUpdatedText.setVisibility(View.VISIBLE);
			// The check animation runs on the header, and the state drops straight to 3 so the
			// next pull starts from idle.
			CtripSlowUpAnimation checkAnim = new CtripSlowUpAnimation(1000, headerView);
			headerView.startAnimation(checkAnim);
			state = 3;
			break;
		}
	}
	
	/** 测量演示时候的宽高 */
	private void measureView(View child){
		// Parent spec 0 means UNSPECIFIED with size 0, so width is not bounded. Height is exact
		// when the params give a positive value, otherwise UNSPECIFIED, which yields the header's
		// natural height.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null){
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0){
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		}else{
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		
		child.measure(childWidthSpec, childHeightSpec);
	}
	
	/** 当刷新界面成功和失败的时候，都需要调用这个方法 
	 * @param success 刷新是否成功
	 */
	public void finishRefresh(boolean success){
		// Success and failure both enter state 5 and differ only in text and icon. Success shows
		// the last-update text, and failure shows the failure text with a fixed drawable id.
		// scrollTo(0, 0) brings the header back into view.
		if(success){ 
			state = 5;
			if (StringUtil.emptyOrNull(lastUpdate)){
				lastUpdatedText.setText("更新于");
			}else{
				lastUpdatedText.setText("更新于  " + lastUpdate);
			}
			
			checkIcon.setImageResource(R.drawable.flight_icon_check);
		}else{
			state = 5;
			lastUpdatedText.setText("刷新失败！");
			
			// This fixed drawable id replaces the success check icon in the failure case.
			checkIcon.setImageResource(2130839106);
		}
		
		updateHeaderState();
		invalidate();
		scrollTo(0, 0);
	}
	
	/**
	 * A null time keeps the previous value. The string is only stored and appears at the next
	 * state change that sets header text. Same-day times get the today prefix with format 13.
	 * Other days use format 4 with its first 5 characters dropped, but only when it is longer than
	 * 5.
	 */
	public void setLastUpdateTime(Calendar updateTime){
		if (updateTime != null){
			Calendar currentTime = DateUtil.getCurrentCalendar();
			if ((updateTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR)) 
					&& updateTime.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)
					&& updateTime.get(Calendar.DAY_OF_MONTH) == currentTime.get(Calendar.DAY_OF_MONTH)){
				lastUpdate = "今天 " + DateUtil.getCalendarStrBySimpleDateFormat(updateTime, 13);
			}else{
				lastUpdate = DateUtil.getCalendarStrBySimpleDateFormat(updateTime, 4);
				if (!StringUtil.emptyOrNull(lastUpdate) && lastUpdate.length() > 5){
					lastUpdate = lastUpdate.substring(5);
				}
			}
		}
	}
	
	/** 头部直接显示给定文字（如刷新失败的提示） */
	public void setLastUpdateText(String text){
		// The text stays until the next state change that writes header text.
		lastUpdatedText.setText(text);
	}

	@Override
	public void addView(View child) {
		if (child != contentContainer){
			contentContainer.addView(child);
		}else{
			super.addView(child);
		}
	}

	@Override
	public void addView(View child, int index) {
		// The index counts within the container, where the header sits at 0, so index 0 puts the
		// child above the header.
		if (child != contentContainer){
			contentContainer.addView(child, index);
		}else{
			super.addView(child, index);
		}
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		if (child != contentContainer){
			contentContainer.addView(child, params);
		}else{
			super.addView(child, params);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child != contentContainer){
			contentContainer.addView(child, index, params);
		}else{
			super.addView(child, index, params);
		}
	}
	
	/**
	 * 此方法可直接刷新
	 */
	private void triggerRefresh(){
		// With no listener the refresh finishes at once as a failure, so the header does not stay
		// in state 2.
		if (refreshListener != null){
			refreshListener.onRefresh();
		}else{
			finishRefresh(false);
		}
	}

	/**
	 * Setting a listener also turns pulling back on.
	 */
	public void setonRefreshListener(OnRefreshListener listener){
		refreshListener = listener;
		refreshable = true;
	}
	
	public void setRefreshable(boolean refreshable){
		this.refreshable = refreshable;
	}
	
	public int getState(){
		return state;
	}
	
	/**
	 * Shows the refreshing header without a gesture and without calling the listener. The caller
	 * must still call finishRefresh.
	 */
	public void startRefreshing(){
		state = 2;
		updateHeaderState();
		invalidate();
		scrollTo(0,0);
	}
}
