// Stand-in for the host app's ctrip.base.logical.component.widget.CtripBottomFloatListView: a ListView with a bar
// floating over its bottom that can be hidden.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class CtripBottomFloatListView extends ListView {

    protected View mBottomBar;
    protected int mBottomBarGravity;

    public CtripBottomFloatListView(Context context) {
        super(context);
    }

    public CtripBottomFloatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtripBottomFloatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBottomBar(View bottomBar, int gravity) {
        mBottomBar = bottomBar;
        mBottomBarGravity = gravity;
        if (bottomBar != null) {
            bottomBar.setVisibility(VISIBLE);
        }
    }

    /** A footer that lies above the floating bottom bar (here: a plain list footer). */
    public void addFooterViewAboveBottomBar(View footer) {
        addFooterView(footer);
    }

    public void hideBottomBar() {
        if (mBottomBar != null) {
            mBottomBar.setVisibility(GONE);
        }
    }

    public void showBottomBar() {
        if (mBottomBar != null) {
            mBottomBar.setVisibility(VISIBLE);
        }
    }
}
