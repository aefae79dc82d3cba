package ctrip.android.flight.view.common.widget.taglayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tag layout under the package the list pages import; the layout work is the widget package's
 * TagLayout. Its callers listen with {@link ItemClickListener}.
 */
public class TagLayout extends ctrip.android.flight.view.common.widget.TagLayout {

	public interface ItemClickListener {
		void onItemClick(int position);
	}

	public TagLayout(Context context) {
		super(context);
	}

	public TagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TagLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setItemClickListener(final ItemClickListener itemClickListener) {
		setItemClickListener(new TagItemClickListener() {
			@Override
			public void itemClick(int position) {
				itemClickListener.onItemClick(position);
			}
		});
	}
}
