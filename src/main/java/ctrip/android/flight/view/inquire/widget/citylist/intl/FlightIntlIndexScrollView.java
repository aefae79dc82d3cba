/*
 * Shows the international city index as a vertical column of tappable text rows inside a scroll
 * view, and reports taps and exposures. Setting a mediator fills the shared FlightIntlIndexModel
 * with its local first entry and draws rows at once. It then loads the remote entries on a
 * background task and redraws when that task finishes. Tapping a row highlights it and passes its
 * model position, label and displayType to the mediator. Scrolling and the post-load check record
 * whether the rows at child positions 9 and 10 have been on screen, and logExposure later reports
 * what was recorded.
 */
package ctrip.android.flight.view.inquire.widget.citylist.intl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.common.widget.layer.FlightLayerInnerScrollView;
import ctrip.android.flight.view.inquire.widget.citylist.FlightCityModel4CityList;
import ctrip.android.flight.view.inquire.widget.fadingactionbar.ScrollChangedCallback;
import ctrip.foundation.util.DeviceUtil;

import java.util.concurrent.Executors;

public class FlightIntlIndexScrollView extends FlightLayerInnerScrollView {

    /**
     * The only child of the scroll view; every index row is added here. Each row's tag holds its
     * position in the model list, which can differ from its child position when null model entries
     * are skipped.
     */
    private LinearLayout indexContainer;

    public FlightIntlIndexScrollView(Context context) {
        super(context);
        initViews();
    }

    public FlightIntlIndexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FlightIntlIndexScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private FlightIntlIndexModel indexModel = new FlightIntlIndexModel();

    /**
     * Once set to true, these flags stay true for the life of this view; checkExposure sets them
     * and logExposure reads them.
     */
    private boolean freeLandExposed = false;
    private boolean islandExposed = false;

    private void initViews() {
        indexContainer = new LinearLayout(getContext());
        indexContainer.setOrientation(LinearLayout.VERTICAL);
        MarginLayoutParams lParams = new MarginLayoutParams(
                MarginLayoutParams.MATCH_PARENT,
                MarginLayoutParams.MATCH_PARENT
        );
        addView(indexContainer, lParams);
        setVerticalScrollBarEnabled(false);
    }

    private void refreshIndexItems() {
        addIndexItems(indexContainer);
    }

    private IntlCityListMediator mediator;

    /**
     * Each non-null call resets the model to its local entry, redraws, and starts a new load on
     * its own single-thread executor. A null mediator is stored but starts nothing.
     */
    public void setMediator(IntlCityListMediator mediator) {
        this.mediator = mediator;
        if (indexModel != null && this.mediator != null) {

            indexModel.initLocal();
            refreshIndexItems();

            RemoteIndexTask task = new RemoteIndexTask();
            task.executeOnExecutor(Executors.newSingleThreadExecutor());
        }
    }

    /**
     * doInBackground appends remote entries to the model list off the main thread. onPostExecute
     * runs on the main thread, rebuilds every row, then posts the exposure check and the
     * loading-view hide to run later on the main thread, after the new rows have been added.
     */
    private class RemoteIndexTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // do nothing
        }

        @Override
        protected Void doInBackground(Void... params) {
            return loadRemoteIndex(params);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onRemoteIndexLoaded(aVoid);
        }

        protected Void loadRemoteIndex(Void... params) {
            indexModel.initRemote();
            return null;
        }

        protected void onRemoteIndexLoaded(Void aVoid) {
            refreshIndexItems();
            post(new Runnable() {
                @Override
                public void run() {
                    checkExposure();
                    mediator.hideLoadingView();
                }
            });

        }
    }

    /**
     * Rebuilds the rows from scratch: it removes all rows, then adds one full-width 47dp row for
     * each non-null model entry. Null entries add no row but still use up a model position, which
     * is why click handling reads the tag rather than the child position.
     */
    private void addIndexItems(LinearLayout container) {
        if (container == null) {
            return;
        }

        container.removeAllViews();

        TextView item;
        FlightCityModel4CityList cityModel;
        for (int i = 0; i < indexModel.cityIndexModels.size(); i++) {
            item = new TextView(getContext());
            cityModel = indexModel.cityIndexModels.get(i);
            if (cityModel == null) {
                continue;
            }
            item.setText(cityModel.name4Display);
            item.setTag(Integer.valueOf(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    highlightSelected(v);
                    // The click looks the entry up again by its tag, so it sees the list as it
                    // stands at click time, including remote entries appended after the row was
                    // made.
                    if (mediator != null && v.getTag() instanceof Integer) {
                        int index = ((Integer) v.getTag()).intValue();
                        FlightCityModel4CityList cityModel = indexModel.cityIndexModels.get(index);
                        if (cityModel != null) {
                            mediator.onIndexSelected(index, cityModel.name4Display, cityModel.displayType);
                        }
                        logIndexClick(index);
                    }
                }
            });
            styleIndexItem(item, i);
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DeviceUtil.getPixelFromDip(47f));
            container.addView(item, lParams);
        }
    }

    /**
     * 高亮显示被选中的索引
     */
    private void highlightSelected(View item) {
        // Every row is reset to the unselected look before the tapped row is marked, so only the
        // tapped row keeps the selected look.
        if (!(item instanceof TextView) || indexContainer.getChildCount() <= 0) {
            return;
        }
        for (int k = 0; k < indexContainer.getChildCount(); k++) {
            View view = indexContainer.getChildAt(k);
            if (view instanceof TextView) {
                view.setBackgroundResource(R.drawable.flight_inquire_intl_citylist_index_item_unselected_bg);
                ((TextView) view).setTextColor(Color.parseColor("#FF666666"));
            }
        }
        item.setBackgroundResource(R.drawable.flight_inquire_intl_citylist_index_item_selected_bg);
        ((TextView) item).setTextColor(Color.parseColor("#FF0086F6"));
    }

    private void styleIndexItem(TextView item, int index) {
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        item.setMaxLines(1);
        item.setEllipsize(TextUtils.TruncateAt.END);
        // Position 0 holds the local first entry and starts selected, so each rebuild moves the
        // highlight back to the top row.
        if (index == 0) {
            item.setBackgroundResource(R.drawable.flight_inquire_intl_citylist_index_item_selected_bg);
            item.setTextColor(Color.parseColor("#FF0086F6"));
        } else {
            item.setBackgroundResource(R.drawable.flight_inquire_intl_citylist_index_item_unselected_bg);
            item.setTextColor(Color.parseColor("#FF666666"));
        }
    }

    private void checkExposure() {
        if (isFreeLandVisible()) {
            freeLandExposed = true;
        }

        if (isIslandVisible()) {
            islandExposed = true;
        }
    }

    /**
     * Checks child position 9, so it returns false when there are fewer than 10 rows.
     * getLocalVisibleRect returns true when any part of that row is visible.
     */
    private boolean isFreeLandVisible() {
        if (indexContainer == null || indexContainer.getChildCount() < 10) {
            return false;
        }
        View item = indexContainer.getChildAt(9);
        Rect rect = new Rect();
        getHitRect(rect);
        return item != null && item.getLocalVisibleRect(rect);
    }

    /**
     * Same check as isFreeLandVisible, but for child position 10, so it needs at least 11 rows.
     */
    private boolean isIslandVisible() {
        if (indexContainer == null || indexContainer.getChildCount() < 11) {
            return false;
        }
        View item = indexContainer.getChildAt(10);
        Rect rect = new Rect();
        getHitRect(rect);
        return item != null && item.getLocalVisibleRect(rect);
    }

    private ScrollChangedCallback scrollListener;

    public void setmOnScrollChangedListener(ScrollChangedCallback scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Runs the exposure check on every scroll and tells the listener whether the view is at the
     * very bottom. For example, with a content bottom of 1200, a height of 800 and scrollY 400,
     * diff is 0 and isMax is true; at scrollY 399, diff is 1 and isMax is false.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        checkExposure();

        View childView = getChildAt(getChildCount() - 1);
        int diff = (childView.getBottom() - (getHeight() + getScrollY()));
        boolean isMax = diff == 0;
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt, isMax);
        }
    }

    /**
     * Logs one event for each flag that is true. The flags are not cleared, so repeated calls log
     * the same events again.
     */
    public void logExposure() {
        if (freeLandExposed) {
            FlightActionLogUtil.logAction("S_Flt_APP_I_Citysearch_tab_freeland");
        }

        if (islandExposed) {
            FlightActionLogUtil.logAction("S_Flt_APP_I_Citysearch_tab_selectisland");
        }
    }

    /**
     * Click logging is keyed by model positions 9 and 10, while exposure uses child positions 9
     * and 10. The two agree only when no earlier model entry was null.
     */
    private void logIndexClick(int index) {
        if (index == 9) {
            FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_tab_freeland");
        } else if (index == 10) {
            FlightActionLogUtil.logAction("C_Flt_APP_I_Citysearch_tab_selectisland");
        }
    }
}
