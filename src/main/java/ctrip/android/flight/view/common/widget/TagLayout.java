/*
 * Wraps child views into rows from left to right, with horizontalSpacing between items and
 * verticalSpacing between rows. These are read from attributes, with defaults of 10 px and 5 px.
 * setAdapter builds one child per adapter item, and a registered observer rebuilds them all
 * whenever the adapter reports a change. Each built child gets a click listener that passes its
 * adapter position to the TagItemClickListener. onMeasure computes the total height from the rows,
 * and onLayout breaks the rows again against the actual width.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

public class TagLayout extends ViewGroup {

	private int verticalSpacing;
	private int horizontalSpacing;
	private BaseAdapter adapter;
	private AdapterDataObserver dataObserver;
	private TagItemClickListener itemClickListener;

	public TagLayout(Context context) {
		super(context);
		readAttributes(context, null, 0);
	}

	public TagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	public TagLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		TagConfiguration tagConfiguration = new TagConfiguration(context, attrs);
		verticalSpacing = tagConfiguration.getVerticalSpacing();
		horizontalSpacing = tagConfiguration.getHorizontalSpacing();
	}

	private void populateViews() {
		// Every child is removed and rebuilt, and getView gets no convertView, so no views are
		// reused.
		if (adapter != null && adapter.getCount() >= 0) {
			removeAllViews();
			for (int i = 0; i < adapter.getCount(); i++) {
				View view = adapter.getView(i, null, null);
				// Captured copy of i, so each listener reports its own position.
				final int position = i;
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemClickListener != null) {
							itemClickListener.itemClick(position);
						}
					}
				});
				addView(view);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With a desired size of 0, resolveSize keeps the spec size only for EXACTLY. AT_MOST and
		// UNSPECIFIED both give 0, which falls through to the screen width.
		int maxWidth = resolveSize(0, widthMeasureSpec);

		if (maxWidth == 0) {
			// 未指定宽度时按屏幕宽度处理
			int[] screenSize = DeviceInfoUtil.getScreenSize(
					getContext().getResources().getDisplayMetrics());
			// Screen width minus 5 dp converted to pixels.
			maxWidth = screenSize[0] - DeviceInfoUtil.getPixelFromDip(5f);
		}

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();
		int paddingBottom = getPaddingBottom();

		int currentLeft = paddingLeft;
		int currentTop = paddingTop;
		int maxChildHeight = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams childParams = child.getLayoutParams();

			int widthSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight,
					childParams.width);
			int heightSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom,
					childParams.height);

			child.measure(widthSpec, heightSpec);

			int childHeight = child.getMeasuredHeight();
			int childWidth = child.getMeasuredWidth();

			maxChildHeight = Math.max(childHeight, maxChildHeight);
			// A child that would cross into the right padding starts a new row, and the top moves
			// down by maxChildHeight plus verticalSpacing. With maxWidth 300, no padding, spacing
			// 10 and children 100 wide, the third child starts at 220 and wraps because 320 is
			// more than 300.
			if (currentLeft + childWidth + paddingRight > maxWidth) {
				currentLeft = paddingLeft;
				currentTop = currentTop + maxChildHeight + verticalSpacing;
				maxChildHeight = childHeight;
			}
			currentLeft += childWidth + horizontalSpacing;
		}

		// Width is always the resolved or screen-based maximum, not the widest row.
		int width = maxWidth;
		int height = currentTop + maxChildHeight + paddingBottom + 0;

		// Height follows the spec: the exact size, the computed height capped by an AT_MOST size,
		// or the computed height as is.
		height = resolveSize(height, heightMeasureSpec);

		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int parentLeft = getPaddingLeft();
		// Right limit in the view's own coordinates, found from the parent-relative left and
		// right.
		int parentRight = right - left - getPaddingRight();
		int parentTop = getPaddingTop();

		int currentLeft = parentLeft;
		int currentTop = parentTop;

		int maxChildHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();

			maxChildHeight = Math.max(childHeight, maxChildHeight);
			if (currentLeft + childWidth > parentRight) {
				currentLeft = parentLeft;
				currentTop = currentTop + maxChildHeight + verticalSpacing;
				maxChildHeight = childHeight;
			}

			child.layout(currentLeft, currentTop, currentLeft + childWidth,
					currentTop + childHeight);

			currentLeft += childWidth + horizontalSpacing;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	/**
	 * Only the first adapter is kept, and later calls are ignored while it is set. The observer is
	 * registered with that first adapter only.
	 */
	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter == null) {
			this.adapter = adapter;
			if (dataObserver == null) {
				dataObserver = new AdapterDataObserver();
				this.adapter.registerDataSetObserver(dataObserver);
			}
			populateViews();
		}
	}

	/**
	 * Reads the two TagLayout styleable dimensions by position and rounds them to whole pixels.
	 */
	private static class TagConfiguration {

		private int verticalSpacing;
		private int horizontalSpacing;

		public TagConfiguration(Context context, AttributeSet attrs) {
			TypedArray typedArray = context
					.obtainStyledAttributes(attrs, R.styleable.TagLayout);
			try {
				verticalSpacing = typedArray.getDimensionPixelSize(0, 5);
				horizontalSpacing = typedArray.getDimensionPixelSize(1, 10);
			} finally {
				typedArray.recycle();
			}
		}

		public int getVerticalSpacing() {
			return verticalSpacing;
		}

		public int getHorizontalSpacing() {
			return horizontalSpacing;
		}

	}

	public interface TagItemClickListener {
		void itemClick(int position);
	}

	class AdapterDataObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			// Any data change rebuilds all children through populateViews.
			populateViews();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
		}
	}

	/**
	 * Can be set before or after the adapter, because each listener reads this field at click
	 * time.
	 */
	public void setItemClickListener(TagItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
}
