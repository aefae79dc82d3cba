// Stand-in for the host app's ctrip.base.logical.component.widget.CtripTitleView: a page title bar with a back
// (logo) button on the left, the title (and subtitle) in the middle and a text button on the right.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripTitleView extends LinearLayout {

    public interface OnTitleClickListener {
        void onLogoClick(View v);

        void onButtonClick(View v);

        void onTitleClick(View v);
    }

    /** A title listener that needs only the callbacks it overrides. */
    public static class SimpleTitleClickListener implements OnTitleClickListener {
        public void onLogoClick(View v) {
        }

        public void onButtonClick(View v) {
        }

        public void onTitleClick(View v) {
        }
    }

    /** Callbacks of the left view, the right view and the bottom menu. */
    public interface CtripTitleViewClickListener {
        void leftViewClick();

        void rightViewClick();

        void bottomMenuViewClick();
    }

    protected ImageView mLogoButton;
    protected TextView mTitleText;
    protected TextView mSubTitleText;
    protected TextView mTitleButton;
    private OnTitleClickListener titleClickListener;
    private CtripTitleViewClickListener titleViewClickListener;

    public CtripTitleView(Context context) {
        this(context, null);
    }

    public CtripTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(size);
        mLogoButton = new ImageView(context);
        mLogoButton.setImageResource(android.R.drawable.ic_media_previous);
        mLogoButton.setContentDescription("back");
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mSubTitleText = new TextView(context);
        mSubTitleText.setVisibility(GONE);
        center.addView(mTitleText);
        center.addView(mSubTitleText);
        mTitleButton = new TextView(context);
        mTitleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleButton.setPadding(size / 4, 0, size / 4, 0);
        mTitleButton.setVisibility(GONE);
        addView(mLogoButton, new LayoutParams(size, size));
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTitleButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLogoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onLogoClick(v);
                }
                if (titleViewClickListener != null) {
                    titleViewClickListener.leftViewClick();
                }
            }
        });
        mTitleButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onButtonClick(v);
                }
                if (titleViewClickListener != null) {
                    titleViewClickListener.rightViewClick();
                }
            }
        });
        // the title a layout gives the bar (android:text) and its button's word (android:hint), as the host's bar
        // takes them from its layout
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
            mTitleText.setText(a.getText(0));
            if (a.getText(1) != null) {
                setTitleButtonText(a.getText(1));
            }
            a.recycle();
        }
        center.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(v);
                }
            }
        });
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        titleClickListener = listener;
    }

    public void setOnTitleClickListener(CtripTitleViewClickListener listener) {
        titleViewClickListener = listener;
    }

    public void setTitleText(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleText(int resId) {
        mTitleText.setText(resId);
    }

    public CharSequence getTitleText() {
        return mTitleText.getText();
    }

    public void setSubTitleText(CharSequence subTitle) {
        mSubTitleText.setText(subTitle);
        mSubTitleText.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    public void setTitleButtonText(CharSequence text) {
        mTitleButton.setText(text);
        mTitleButton.setVisibility(VISIBLE);
    }

    public void setTitleButtonVisible(boolean visible) {
        mTitleButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A page that enables (or disables) the title button has one: it shows, with the host's word when the page gave none. */
    public void setTitleButtonEnable(boolean enable) {
        if (mTitleButton.getText().length() == 0) {
            mTitleButton.setText("完成");
        }
        mTitleButton.setVisibility(VISIBLE);
        mTitleButton.setEnabled(enable);
    }

    /** The back button's visibility (View.VISIBLE / INVISIBLE / GONE). */
    public void setLeftButtonVisible(int visibility) {
        mLogoButton.setVisibility(visibility);
    }
}
