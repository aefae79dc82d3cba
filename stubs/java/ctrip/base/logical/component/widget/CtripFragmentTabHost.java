// Stand-in for the host app's ctrip.base.logical.component.widget.CtripFragmentTabHost: the support FragmentTabHost
// plus adding a tab by tag, fragment class and arguments. It makes its own tab widget and content frame when the
// layout gives none (its tab widget hidden: the page has its own tab buttons). Tabs added before setUp (as the pages add them) are kept and added when it is set up. A tab
// change on screen shows the tab's fragment at once (the pages look it up right after choosing the tab).
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

public class CtripFragmentTabHost extends FragmentTabHost {

    public CtripFragmentTabHost(Context context) {
        super(context);
    }

    public CtripFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(Context context, FragmentManager manager, int containerId) {
        if (findViewById(android.R.id.tabs) == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TabWidget tabs = new TabWidget(context);
            tabs.setId(android.R.id.tabs);
            // the page switches the tabs with its own buttons: the tags are not shown
            tabs.setVisibility(GONE);
            FrameLayout tabContent = new FrameLayout(context);
            tabContent.setId(android.R.id.tabcontent);
            root.addView(tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            root.addView(tabContent, new LinearLayout.LayoutParams(0, 0));
            if (findViewById(containerId) == null) {
                FrameLayout real = new FrameLayout(context);
                real.setId(containerId);
                root.addView(real, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        super.setup(context, manager, containerId);
        this.manager = manager;
        isSetUp = true;
        for (Object[] tab : pendingTabs) {
            addTab((String) tab[0], (Class<?>) tab[1], (Bundle) tab[2]);
        }
        pendingTabs.clear();
    }

    @Override
    public void onTabChanged(String tabId) {
        super.onTabChanged(tabId);
        if (manager != null && getWindowToken() != null) {
            manager.executePendingTransactions();
        }
    }

    private FragmentManager manager;
    private boolean isSetUp;
    private final List<Object[]> pendingTabs = new ArrayList<Object[]>();

    /** Sets the host up with its own content container. */
    public void setUp(Context context, FragmentManager manager) {
        setup(context, manager, CONTENT_ID);
    }

    private static final int CONTENT_ID = 0x0c7ab1;

    /** A tab whose indicator is its tag. */
    public void addTab(String tag, Class<?> fragmentClass, Bundle args) {
        if (!isSetUp) {
            pendingTabs.add(new Object[]{tag, fragmentClass, args});
            return;
        }
        addTab(newTabSpec(tag).setIndicator(tag), fragmentClass, args);
    }
}
