// Stand-in for the host app's ctrip.base.logical.component.widget.CtripBottomRefreshListView: a ListView that
// asks for more rows (OnLoadMoreListener) when scrolled to its end, with a footer showing the loading state.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class CtripBottomRefreshListView extends ListView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnScrollListener outerScrollListener;
    private TextView footerView;
    private boolean isLoading;
    private boolean allLoaded;
    private boolean supportPullToRefresh;
    private boolean autoUpFilterShow = true;
    private String loadingText = "加载中...";
    private String promptText = "没有更多了";

    public CtripBottomRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtripBottomRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setVisibility(GONE);
        addFooterView(footerView, null, false);
        super.setOnScrollListener(new OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (isLoading || allLoaded || onLoadMoreListener == null) {
            return;
        }
        isLoading = true;
        footerView.setText(loadingText);
        footerView.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        outerScrollListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setSupportPullToRefresh(boolean support) {
        supportPullToRefresh = support;
    }

    public void setAutoUpFilterShow(boolean show) {
        autoUpFilterShow = show;
    }

    public void setLoadingText(String text) {
        loadingText = text;
    }

    public void setPromptText(String text) {
        promptText = text;
    }

    public void setFooterViewBackground(int color) {
        footerView.setBackgroundColor(color);
    }

    public void onLoadMoreComplete() {
        onLoadMoreComplete(true);
    }

    /** Loading ended; hasMore false shows the prompt and stops asking. */
    public void onLoadMoreComplete(boolean hasMore) {
        isLoading = false;
        if (hasMore) {
            footerView.setVisibility(GONE);
        } else {
            onAllLoaded();
        }
    }

    public void onAllLoaded() {
        isLoading = false;
        allLoaded = true;
        footerView.setText(promptText);
        footerView.setVisibility(VISIBLE);
    }

    public void resetAll() {
        isLoading = false;
        allLoaded = false;
        footerView.setVisibility(GONE);
    }
}
