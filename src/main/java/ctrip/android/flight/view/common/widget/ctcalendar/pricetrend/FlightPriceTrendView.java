/*
 * Shows a horizontally scrolling chart of price bars, one per departure/return date pair, with
 * three month-anchor labels above it, two "back to selection" tips below it, and a stretchable tip
 * panel at each side. A FlightPriceTrendModel is handed in through one of several setters, built
 * on an AsyncTask background thread, and then on the main thread its derived state (selected bar
 * index, anchor months, per-month low-price positions, month boundaries) is copied into fields and
 * its bar list is pushed into the recycler's adapter. The recycler calls back through the
 * FlightPriceTrendMediator methods to stretch and snap back the edge panels, toggle the tips and
 * report date selections, which this view forwards to the FlightCalendarMediator and the optional
 * listeners. The model and the fields derived from it are shared by the background tasks, the
 * click handlers and the recycler callbacks.
 */
package ctrip.android.flight.view.common.widget.ctcalendar.pricetrend;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightExceptionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FlightPriceTrendView extends FrameLayout implements FlightPriceTrendMediator {

    /**
     * Starts non-null so the getters below have a model before any setter runs; each setter
     * replaces it, and the scroll code reads the bar count from whichever model is current.
     */
    private FlightPriceTrendModel model = new FlightPriceTrendModel();

    /**
     * Index of the selected bar in the model's price list; the scroll-offset arithmetic in
     * setAllDatas, scrollToAnchor and the tip click handlers starts from it.
     */
    private int selectedPosition = 0;
    /**
     * Both edge widths are set to 80dp in initView.
     */
    private int leftEdgeWidth = 0;
    private int rightEdgeWidth = 0;
    /**
     * Month keys behind the three anchor labels, read by scrollToAnchor at index 0 to 2 and used
     * as keys into lowMonthMaps.
     */
    private List<String> anchorMonths = new ArrayList<String>();
    /**
     * Maps a month key to bar positions; scrollToAnchor scrolls to the first position in the list.
     */
    private HashMap<String, List<Integer>> lowMonthMaps = new HashMap<String, List<Integer>>();
    /**
     * Positions read by anchor index when an anchor month has no entry in lowMonthMaps.
     */
    private List<Integer> monthDivideList = new ArrayList<Integer>();

    private FlightPriceTrendRecyclerView recyclerView;
    private FlightPriceTrendRecyclerView.RecyclerAdapter adapter;
    private LinearLayout topLayout;
    private TextView anchorTextFirst;
    private TextView anchorTextSecond;
    private TextView anchorTextThird;
    private FrameLayout leftLayout;
    private TextView leftTipText;
    private FrameLayout rightLayout;
    private TextView rightTipText;
    private FrameLayout choseTipsLeftLayout;
    private TextView choseTipsLeftText;
    private TextView choseTipsRightText;

    private OnRefreshListener refreshListener;
    private OnLogTraceListener logTraceListener;
    private FlightCalendarMediator calendarMediator;
    private OnDataFinishListener dataFinishListener;
    /**
     * Becomes true only if a dataFinishListener is set when a build completes; with no listener it
     * stays false even after data is shown.
     */
    private boolean dataFinished = false;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnDataFinishListener(OnDataFinishListener listener) {
        this.dataFinishListener = listener;
    }

    public void setOnLogTraceListener(OnLogTraceListener listener) {
        this.logTraceListener = listener;
    }

    public void setFlightCalendarMediator(FlightCalendarMediator mediator) {
        this.calendarMediator = mediator;
    }

    public boolean isDataFinish() {
        return dataFinished;
    }

    /**
     * Builds on a background thread and needs no non-null model: with null, the build is skipped
     * but the finish listener is still called on the main thread.
     */
    public void setTrendModel(FlightPriceTrendModel model) {
        this.model = model;
        new ModelBuildTask().execute();
    }

    /**
     * Picks the build and the follow-up steps: both LOADING types call buildLoading and CLICK and
     * SERVICE call build; the CLICK types also report the selection to the calendar, and SERVICE
     * resets the adapter in place and signals data finished.
     */
    public enum RoundLoadType {
        FROM_SERVICE, FROM_LOADING, FROM_CLICK, FROM_CLICK_LOADING;
    }

    /**
     * A null model is ignored here and in the three setters below, unlike setTrendModel.
     */
    public void setLoadingModelSync(FlightPriceTrendModel model) {
        if (model != null) {
            this.model = model;
            new ModelLoadTask().execute(RoundLoadType.FROM_LOADING);
        }
    }

    public void setLoadingModelSyncFromClick(FlightPriceTrendModel model) {
        if (model != null) {
            this.model = model;
            new ModelLoadTask().execute(RoundLoadType.FROM_CLICK_LOADING);
        }
    }

    public void setTrendModelSync(FlightPriceTrendModel model) {
        if (model != null) {
            this.model = model;
            new ModelLoadTask().execute(RoundLoadType.FROM_CLICK);
        }
    }

    public void resetTrendModelFromServiceSync(FlightPriceTrendModel model) {
        if (model != null) {
            this.model = model;
            new ModelLoadTask().execute(RoundLoadType.FROM_SERVICE);
        }
    }

    /**
     * Held around the model build in ModelLoadTask's background step and around its main-thread
     * apply, so one task's apply does not read the model while another task is building it.
     */
    private final Object lock = new Object();

    /**
     * Carries the load type from doInBackground through to onPostExecute so the main-thread step
     * knows which branch to run.
     */
    private class ModelLoadTask extends AsyncTask<RoundLoadType, Void, RoundLoadType> {

        @Override
        protected RoundLoadType doInBackground(RoundLoadType... params) {
            return loadModelInBackground(params);
        }

        /**
         * Reads the model field when the task runs, so if a later setter has already replaced it,
         * this task builds the newer model. Returns null when there is no model or no argument,
         * which makes the apply step a no-op.
         */
        protected RoundLoadType loadModelInBackground(RoundLoadType... params) {
            if (model != null && params != null && params.length > 0) {
                synchronized (lock) {
                    switch (params[0]) {
                        case FROM_LOADING:
                            model.buildLoading();
                            break;
                        case FROM_CLICK_LOADING:
                            model.buildLoading();
                            break;
                        case FROM_CLICK:
                            model.build();
                            break;
                        case FROM_SERVICE:
                            model.build();
                            break;
                    }
                }
                Log.d("trend_dev_1", params[0].toString());
                FlightActionLogUtil.logDevTrace("dev_tv_do_back_" + params[0].toString());
                return params[0];
            }
            return null;
        }

        @Override
        protected void onPostExecute(RoundLoadType v) {
            applyLoadedModel(v);
        }

        /**
         * Runs on the main thread. Within each branch selectedPosition is assigned before
         * notifySelectedCalendar and setAllDatas, since both read it; updateCalendarOperState
         * comes first because it reads only the model.
         */
        protected void applyLoadedModel(RoundLoadType v) {
            if (model != null && v != null) {
                synchronized (lock) {
                    switch (v) {
                        case FROM_LOADING:
                            updateCalendarOperState();
                            selectedPosition = model.getSelectedPosition();
                            anchorMonths = model.getAnchorMonth();
                            lowMonthMaps = model.getLowMonthMaps();
                            monthDivideList = model.getMonthDivideList();
                            setAllDatas(model.getPriceParamModels());
                            break;
                        case FROM_CLICK_LOADING:
                            updateCalendarOperState();
                            selectedPosition = model.getSelectedPosition();
                            anchorMonths = model.getAnchorMonth();
                            lowMonthMaps = model.getLowMonthMaps();
                            monthDivideList = model.getMonthDivideList();
                            // Reports the selected date pair to the calendar and writes the
                            // selection back into the model before the bars are redrawn.
                            notifySelectedCalendar();
                            setAllDatas(model.getPriceParamModels());
                            break;
                        case FROM_CLICK:
                            updateCalendarOperState();
                            selectedPosition = model.getSelectedPosition();
                            anchorMonths = model.getAnchorMonth();
                            lowMonthMaps = model.getLowMonthMaps();
                            monthDivideList = model.getMonthDivideList();
                            notifySelectedCalendar();
                            setAllDatas(model.getPriceParamModels());
                            break;
                        case FROM_SERVICE:
                            updateCalendarOperState();
                            selectedPosition = model.getSelectedPosition();
                            anchorMonths = model.getAnchorMonth();
                            lowMonthMaps = model.getLowMonthMaps();
                            monthDivideList = model.getMonthDivideList();
                            // resetAllDatas lets the recycler reposition itself around
                            // selectedPosition instead of scrolling by the half-count offset that
                            // setAllDatas computes.
                            resetAllDatas(model.getPriceParamModels());
                            // The finished flag is set only together with a listener call.
                            if (dataFinishListener != null) {
                                dataFinished = true;
                                dataFinishListener.onBuildDataFinish();
                            }
                            break;
                    }
                }
                Log.d("trend_dev_2", v.toString());
                FlightActionLogUtil.logDevTrace("dev_tv_loading_" + v.toString());
            }
        }
    }

    /**
     * Initial build path: builds and copies derived fields on the background thread, then shows
     * the bars on the main thread.
     */
    private class ModelBuildTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Void... params) {
            return buildModelInBackground(params);
        }

        /**
         * The derived fields are assigned here off the main thread and without the lock; they are
         * read again in applyBuiltModel through setAllDatas.
         */
        protected Void buildModelInBackground(Void... params) {
            if (model != null) {
                model.build();
                selectedPosition = model.getSelectedPosition();
                anchorMonths = model.getAnchorMonth();
                lowMonthMaps = model.getLowMonthMaps();
                monthDivideList = model.getMonthDivideList();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            applyBuiltModel(v);
        }

        protected void applyBuiltModel(Void v) {
            // The bars are shown only if calendarMediator was set before this step runs; otherwise
            // nothing is drawn, but the finish listener below is still called.
            if (model != null && calendarMediator != null) {
                setAllDatas(model.getPriceParamModels());
                FlightActionLogUtil.logDevTrace("dev_trend_view_init", "init");
            }
            if (dataFinishListener != null) {
                dataFinished = true;
                dataFinishListener.onBuildDataFinish();
            }
        }
    }

    /**
     * Same steps as the FROM_SERVICE path but all on the calling thread, and it also reports the
     * selection; here resetAllDatas runs before notifySelectedCalendar, the reverse of the click
     * paths.
     */
    public void resetTrendModelSync(FlightPriceTrendModel model) {
        if (model != null) {
            this.model = model;
            this.model.build();
            updateCalendarOperState();
            selectedPosition = this.model.getSelectedPosition();
            anchorMonths = this.model.getAnchorMonth();
            lowMonthMaps = this.model.getLowMonthMaps();
            monthDivideList = this.model.getMonthDivideList();
            resetAllDatas(this.model.getPriceParamModels());
            notifySelectedCalendar();
            FlightActionLogUtil.logDevTrace("dev_trend_view_reset_sync", "reset");
        }
    }

    /**
     * Derives two enable flags from the last bar in the list. setOperEnabled(true, x) gets x false
     * only when that bar is selected; setOperEnabled(false, y) gets y false only when the bar's
     * departure and return dates give the same string in format 6. Example: last bar selected with
     * equal dates gives (true, false) then (false, false).
     */
    private void updateCalendarOperState() {
        if (model != null && calendarMediator != null) {
            List<FlightPriceBarParamModel> params = model.getPriceParamModels();
            if (params != null && params.size() > 0) {
                FlightPriceBarParamModel selParam = params.get(params.size() - 1);
                if (selParam != null && selParam.isSelected()) {
                    calendarMediator.setOperEnabled(true, false);
                } else {
                    calendarMediator.setOperEnabled(true, true);
                }
                // A null lastDep makes the comparison below false, so the second flag is then
                // enabled.
                String lastDep = DateUtil.getCalendarStrBySimpleDateFormat(selParam.getDepCalendar(), 6);
                String lastRet = DateUtil.getCalendarStrBySimpleDateFormat(selParam.getRetCalendar(), 6);
                if (lastDep != null && lastDep.equalsIgnoreCase(lastRet)) {
                    calendarMediator.setOperEnabled(false, false);
                } else {
                    calendarMediator.setOperEnabled(false, true);
                }
            }
        }
    }

    /**
     * Finds the first selected bar in list order, reports its dates, price and month-minimum flag
     * to the calendar, then records it through refreshTrendModel with the current selectedPosition
     * field rather than the loop index.
     */
    private void notifySelectedCalendar() {
        if (model != null && calendarMediator != null) {
            List<FlightPriceBarParamModel> params = model.getPriceParamModels();
            if (params != null && params.size() > 0) {
                for (int i = 0; i < params.size(); i++) {
                    FlightPriceBarParamModel param = params.get(i);
                    if (param != null && param.isSelected()) {
                        calendarMediator.onCalendarDoubleSelected(param.getDepCalendar(), param.getRetCalendar(), param.getPrice(), param.isMonthMinPrice());
                        refreshTrendModel(param, selectedPosition);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each constructor ends in initView, so every child view exists once construction returns.
     */
    public FlightPriceTrendView(Context context) {
        super(context);
        initView(context);
    }

    public FlightPriceTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightPriceTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public static final int BOTTOM_TIP_HEIGHT = 30;

    /**
     * Adds children in this order: anchor row, tips row, recycler, left panel, right panel; later
     * children draw above earlier ones. The recycler's 63dp top and 39dp bottom margins match the
     * heights of the anchor row and tips row, and both edge panels start 0 wide until the recycler
     * stretches them.
     */
    private void initView(Context context) {
        // ViewGroups skip onDraw by default; clearing this flag lets this FrameLayout draw itself.
        setWillNotDraw(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        leftEdgeWidth = DeviceInfoUtil.getPixelFromDip(80.0f);
        rightEdgeWidth = DeviceInfoUtil.getPixelFromDip(80.0f);

        recyclerView = new FlightPriceTrendRecyclerView(context);
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // RecyclerAdapter is an inner class of the recycler, so it is created from that instance;
        // the recycler receives it only later, in setAllDatas.
        adapter = recyclerView.new RecyclerAdapter();

        LayoutParams topParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP));
        topParams.gravity = Gravity.TOP;
        addView(createTopLayout(), topParams);

        LayoutParams chooseTipsParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
        chooseTipsParams.gravity = Gravity.BOTTOM;
        chooseTipsParams.setMargins(
                DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING),
                0,
                DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING),
                0);
        addView(createChoseTipsLayout(), chooseTipsParams);

        LayoutParams recyParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyParams.setMargins(0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
        addView(recyclerView, recyParams);

        LayoutParams leftParams = new LayoutParams(
                DeviceInfoUtil.getPixelFromDip(0),
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.setMargins(0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
        leftParams.gravity = Gravity.START;
        leftLayout = createLeftTipLayout();
        addView(leftLayout, leftParams);

        LayoutParams rightParams = new LayoutParams(
                DeviceInfoUtil.getPixelFromDip(0),
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.setMargins(0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                0,
                DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
        rightParams.gravity = Gravity.END;
        rightLayout = createRightTipLayout();
        addView(rightLayout, rightParams);

        // Set last so recycler callbacks find every child view already created.
        recyclerView.setMediator(this);
    }

    public static final int TAB_TITLE_HEIGHT = 50;
    public static final int BASE_TOP_DISTANCE = 30;
    public static final int LEFT_RIGHT_DISTANCE = 44;
    /**
     * RECYCLER_VIEW_TOP and RECYCLER_VIEW_BOTTOM are dp heights of the anchor row and tips row;
     * LEFT_RIGHT_DISTANCE is the panel width at which the tip text reaches half opacity.
     */
    public static final int RECYCLER_VIEW_TOP = 63;
    public static final int RECYCLER_VIEW_BOTTOM = 39;
    public static final int ROUND_TRIP_TREND_HEIGHT = 107;

    /**
     * Builds three equal-width labels (zero width, weight 1) inside 16dp side padding; only the
     * middle label gets 12dp side margins, which spaces out the three.
     */
    private LinearLayout createTopLayout() {
        topLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams anchorParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        anchorParams.gravity = Gravity.CENTER;
        anchorTextFirst = new TextView(getContext());
        anchorTextFirst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        anchorTextFirst.setTextColor(Color.parseColor("#FF333333"));
        anchorTextFirst.setGravity(Gravity.CENTER);
        anchorTextFirst.setPadding(0,
                DeviceInfoUtil.getPixelFromDip(4),
                0,
                DeviceInfoUtil.getPixelFromDip(4));
        anchorTextFirst.setBackgroundResource(1510080567);
        topLayout.addView(anchorTextFirst, anchorParams);

        LinearLayout.LayoutParams anchorParamsSecond = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        anchorParamsSecond.gravity = Gravity.CENTER;
        anchorParamsSecond.setMargins(
                DeviceInfoUtil.getPixelFromDip(12),
                0,
                DeviceInfoUtil.getPixelFromDip(12),
                0);
        anchorTextSecond = new TextView(getContext());
        anchorTextSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        anchorTextSecond.setTextColor(Color.parseColor("#FF333333"));
        anchorTextSecond.setGravity(Gravity.CENTER);
        anchorTextSecond.setPadding(0,
                DeviceInfoUtil.getPixelFromDip(4),
                0,
                DeviceInfoUtil.getPixelFromDip(4));
        anchorTextSecond.setBackgroundResource(1510080567);
        topLayout.addView(anchorTextSecond, anchorParamsSecond);

        LinearLayout.LayoutParams anchorParamsThird = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        anchorParamsThird.gravity = Gravity.CENTER;
        anchorTextThird = new TextView(getContext());
        anchorTextThird.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        anchorTextThird.setTextColor(Color.parseColor("#FF333333"));
        anchorTextThird.setGravity(Gravity.CENTER);
        anchorTextThird.setPadding(0,
                DeviceInfoUtil.getPixelFromDip(4),
                0,
                DeviceInfoUtil.getPixelFromDip(4));
        anchorTextThird.setBackgroundResource(1510080567);
        topLayout.addView(anchorTextThird, anchorParamsThird);
        topLayout.setPadding(
                DeviceInfoUtil.getPixelFromDip(16),
                0,
                DeviceInfoUtil.getPixelFromDip(16),
                0);
        return topLayout;
    }

    /**
     * Plays a 300ms decelerating pop from 90% to full size on both axes at once as click feedback.
     */
    private void animateTipView(TextView tipView) {
        if (tipView != null) {
            AnimatorSet set = new AnimatorSet();

            ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(tipView, "scaleX", new float[]{0.9f, 1.0f});
            ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(tipView, "scaleY", new float[]{0.9f, 1.0f});
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.play(firstAnimator).with(secondAnimator);
            set.start();
        }
    }

    /**
     * Needs at least three texts; with fewer, the labels keep their old text and get no click
     * listeners. Each call replaces the listeners, and label i scrolls to anchor i.
     */
    private void setTopViewContent(List<String> contents) {
        if (anchorTextFirst != null && anchorTextSecond != null &&
                anchorTextThird != null && contents != null && contents.size() >= 3) {
            anchorTextFirst.setText(contents.get(0));
            anchorTextSecond.setText(contents.get(1));
            anchorTextThird.setText(contents.get(2));
            anchorTextFirst.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTipView(anchorTextFirst);
                    scrollToAnchor(0);
                }
            });
            anchorTextSecond.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTipView(anchorTextSecond);
                    scrollToAnchor(1);
                }
            });
            anchorTextThird.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateTipView(anchorTextThird);
                    scrollToAnchor(2);
                }
            });
        }
    }

    /**
     * Scrolls so about half of model.getCount() bars sit before the selected one. Example: count
     * 7, selected 10 gives 10 - 3 = 7 as the first visible position; selected 2 is below 3, so the
     * offset is 0.
     */
    public void setAllDatas(List<FlightPriceBarParamModel> data) {
        if (adapter != null) {
            adapter.setAllDatas(data);
            int offset = 0;
            if (model != null) {
                offset = selectedPosition >= model.getCount() / 2 ?
                        (selectedPosition - model.getCount() / 2) : 0;
                setTopViewContent(model.getAnchorTexts());
            }
            recyclerView.setInitAdapter(adapter, selectedPosition, offset);
        }
    }

    /**
     * Gives the adapter new data without computing an offset; with no model the adapter is updated
     * but the recycler is not reset.
     */
    public void resetAllDatas(List<FlightPriceBarParamModel> data) {
        if (adapter != null) {
            adapter.setAllDatas(data);
            if (model != null) {
                setTopViewContent(model.getAnchorTexts());
                recyclerView.resetAdapter(selectedPosition);
            }
        }
    }

    /**
     * Chooses the target bar as the first low-price position of the anchor's month, else the
     * month-boundary entry at the same index, else 0, then applies the same half-count offset.
     * Example: count 7, position 40 scrolls bar 37 to the start. The logged date is that of the
     * bar at the offset, the first one visible, not the target bar.
     */
    private void scrollToAnchor(int index) {
        if (anchorMonths != null && anchorMonths.size() >= 3 && model != null && recyclerView != null) {
            int position = 0;
            // When the month key exists but its list is empty, position stays 0 and
            // monthDivideList is not consulted.
            if (lowMonthMaps != null && lowMonthMaps.containsKey(anchorMonths.get(index))) {
                List<Integer> positions = lowMonthMaps.get(anchorMonths.get(index));
                if (positions != null && positions.size() > 0) {
                    position = positions.get(0);
                }
            } else {
                if (monthDivideList != null && monthDivideList.size() > index) {
                    position = monthDivideList.get(index);
                }
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int offset = position >= model.getCount() / 2 ? (position - model.getCount() / 2) : 0;
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(offset, 0);
                if (logTraceListener != null) {
                    if (model.getPriceParamModels() != null && model.getPriceParamModels().size() > offset) {
                        FlightPriceBarParamModel bean = model.getPriceParamModels().get(offset);
                        if (bean != null) {
                            logTraceListener.onAnchorLowPriceDate(bean.getDepCalendar());
                        }
                    }
                }
            }
        }
    }

    /**
     * 20dp is used as the tips row's side margins, as the tip text height, and minus 12 as the 8dp
     * gap between tip icon and text.
     */
    private static final int LEFT_RIGHT_PADDING = 20;

    /**
     * Builds the two "back to selection" tips, one aligned start with its icon on the left and one
     * aligned end with its icon on the right; both start GONE and resetChoseTipsView shows at most
     * one. Each click scrolls back so the selected bar sits after half the bar count and logs the
     * selected bar's departure date.
     */
    private FrameLayout createChoseTipsLayout() {
        choseTipsLeftLayout = new FrameLayout(getContext());
        // Lets children draw past this layout's bounds.
        choseTipsLeftLayout.setClipChildren(false);
        choseTipsLeftText = new TextView(getContext());
        choseTipsLeftText.setGravity(Gravity.CENTER);
        choseTipsLeftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        choseTipsLeftText.setTextColor(Color.parseColor("#FF0086F6"));
        choseTipsLeftText.setText("回到当前选择");
        choseTipsLeftText.setPadding(DeviceInfoUtil.getPixelFromDip(4), 0, 0, 0);
        Drawable leftDrawable = getResources().getDrawable(1510080566);
        // Icon bounds are 12dp by 16dp with a 2px top inset.
        leftDrawable.setBounds(0, 2, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(16));
        choseTipsLeftText.setCompoundDrawables(leftDrawable, null, null, null);
        choseTipsLeftText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING - 12));
        choseTipsLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offset is the same as in setAllDatas, so the view returns to its initial
                // scroll. Example: count 7, selected 5 gives offset 2.
                if (recyclerView != null && selectedPosition >= 0 && model != null) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int offset = selectedPosition >= model.getCount() / 2 ? (selectedPosition - model.getCount() / 2) : 0;
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(offset, 0);
                        if (logTraceListener != null) {
                            if (model.getPriceParamModels() != null && model.getPriceParamModels().size() > selectedPosition) {
                                FlightPriceBarParamModel bean = model.getPriceParamModels().get(selectedPosition);
                                if (bean != null) {
                                    logTraceListener.onScrollBackToCurDate(bean.getDepCalendar());
                                }
                            }
                        }
                    }
                }
            }
        });
        FrameLayout.LayoutParams leftTextParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING));
        leftTextParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        choseTipsLeftText.setVisibility(View.GONE);
        choseTipsLeftLayout.addView(choseTipsLeftText, leftTextParams);

        choseTipsRightText = new TextView(getContext());
        choseTipsRightText.setGravity(Gravity.CENTER);
        choseTipsRightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        choseTipsRightText.setTextColor(Color.parseColor("#FF0086F6"));
        choseTipsRightText.setText("回到当前选择");
        choseTipsRightText.setPadding(0, 0, DeviceInfoUtil.getPixelFromDip(4), 0);
        Drawable rightDrawable = getResources().getDrawable(1510080568);
        rightDrawable.setBounds(0, 2, DeviceInfoUtil.getPixelFromDip(12), DeviceInfoUtil.getPixelFromDip(16));
        choseTipsRightText.setCompoundDrawables(null, null, rightDrawable, null);
        choseTipsRightText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING - 12));
        // Same scroll-back and logging as the left tip.
        choseTipsRightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView != null && selectedPosition >= 0 && model != null) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        int offset = selectedPosition >= model.getCount() / 2 ? (selectedPosition - model.getCount() / 2) : 0;
                        ((LinearLayoutManager) manager).scrollToPositionWithOffset(offset, 0);
                        if (logTraceListener != null) {
                            if (model.getPriceParamModels() != null && model.getPriceParamModels().size() > selectedPosition) {
                                FlightPriceBarParamModel bean = model.getPriceParamModels().get(selectedPosition);
                                if (bean != null) {
                                    logTraceListener.onScrollBackToCurDate(bean.getDepCalendar());
                                }
                            }
                        }
                    }
                }
            }
        });
        FrameLayout.LayoutParams rightTextParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_PADDING));
        rightTextParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        choseTipsRightText.setVisibility(View.GONE);
        choseTipsLeftLayout.addView(choseTipsRightText, rightTextParams);
        return choseTipsLeftLayout;
    }

    /**
     * Vertical tip shown as the chart is dragged past its start: setEms(1) narrows the text to one
     * character width so it wraps one character per line. The text starts at half-alpha blue, and
     * setLeftLayoutParams recomputes the alpha as the panel widens.
     */
    private FrameLayout createLeftTipLayout() {
        leftLayout = new FrameLayout(getContext());
        leftTipText = new TextView(getContext());
        leftTipText.setBackgroundColor(Color.parseColor("#00ffffff"));
        leftTipText.setTextColor(Color.parseColor("#800086F6"));
        leftTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        leftTipText.setText("已经滑动到今天了喔");
        leftTipText.setEms(1);
        leftTipText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.gravity = Gravity.CENTER;
        leftLayout.addView(leftTipText, leftParams);
        return leftLayout;
    }

    /**
     * Right-side counterpart, shown as the chart is dragged past its end.
     */
    private FrameLayout createRightTipLayout() {
        rightLayout = new FrameLayout(getContext());
        rightTipText = new TextView(getContext());
        rightTipText.setBackgroundColor(Color.parseColor("#00ffffff"));
        rightTipText.setTextColor(Color.parseColor("#800086F6"));
        rightTipText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        rightTipText.setText("已经滑动到最后了喔");
        rightTipText.setEms(1);
        rightTipText.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.gravity = Gravity.CENTER;
        rightLayout.addView(rightTipText, rightParams);
        return rightLayout;
    }

    /**
     * Only delegates to FrameLayout; touch handling is unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Called as the chart is dragged past its start: the panel width drives the tip alpha
     * linearly, width * 128 / 44dp, so 22dp gives 64 and 44dp gives 128. The recycler's left
     * margin follows the width so the bars move aside instead of covering the panel.
     */
    @Override
    public void setLeftLayoutParams(ViewGroup.LayoutParams params) {
        if (leftLayout != null && params != null) {
            leftLayout.setLayoutParams(params);
            leftTipText.setTextColor(Color.argb(
                    params.width * 128 / DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_DISTANCE),
                    0, 134, 246));
            ViewGroup.LayoutParams recyParams = recyclerView.getLayoutParams();
            if (recyParams instanceof LayoutParams) {
                ((LayoutParams) recyParams).setMargins(
                        params.width,
                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                        0,
                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
                recyclerView.setLayoutParams(recyParams);
            }
        }
    }

    /**
     * Mirror of setLeftLayoutParams, moving the recycler's right margin.
     */
    @Override
    public void setRightLayoutParams(ViewGroup.LayoutParams params) {
        if (rightLayout != null && params != null) {
            rightLayout.setLayoutParams(params);
            rightTipText.setTextColor(Color.argb(
                    params.width * 128 / DeviceInfoUtil.getPixelFromDip(LEFT_RIGHT_DISTANCE),
                    0, 134, 246));
            ViewGroup.LayoutParams recyParams = recyclerView.getLayoutParams();
            if (recyParams instanceof LayoutParams) {
                ((LayoutParams) recyParams).setMargins(
                        0,
                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                        params.width,
                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
                recyclerView.setLayoutParams(recyParams);
            }
        }
    }

    /**
     * Without a panel, returns fresh WRAP_CONTENT by MATCH_PARENT params that are not attached to
     * any view.
     */
    @Override
    public ViewGroup.LayoutParams getAniViewLayoutParams(boolean isLeft) {
        if (isLeft) {
            return leftLayout != null ? leftLayout.getLayoutParams() : new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            return rightLayout != null ? rightLayout.getLayoutParams() : new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Snaps the left panel back to zero width when the drag ends.
     */
    @Override
    public void resetLeftViewAnimator(final ViewGroup.LayoutParams params, int distance) {
        animateEdgeLayout(leftLayout, recyclerView, params, true, distance);
    }

    @Override
    public void resetRightViewAnimator(final ViewGroup.LayoutParams params, int distance) {
        animateEdgeLayout(rightLayout, recyclerView, params, false, distance);
    }

    /**
     * Animates the panel width from distance down to 0 over 100ms, updating the panel width and
     * the matching recycler margin in the same frame; it writes into the params object passed in.
     * Does nothing when distance is 0 or less. On the right side each frame also recalculates the
     * low-price line points and the tip visibility. An exception in a frame is logged and that
     * frame is skipped.
     */
    private void animateEdgeLayout(final FrameLayout edgeLayout, final FlightPriceTrendRecyclerView recyclerView, final ViewGroup.LayoutParams params, final boolean isLeft, int distance) {
        if (edgeLayout != null && recyclerView != null && params != null && distance > 0) {
            final int startValue = distance;
            ValueAnimator animator = ValueAnimator.ofInt(startValue, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        // The recyclerView parameter hides the field; this line reaches the field
                        // explicitly, and both are the same object when called from the reset
                        // methods above.
                        if (!isLeft && FlightPriceTrendView.this.recyclerView != null) {
                            FlightPriceTrendView.this.recyclerView.calcLowPriceLinePoints();
                            FlightPriceTrendView.this.recyclerView.resetChooseTipsVisible();
                        }
                        ViewGroup.LayoutParams recyParams = recyclerView.getLayoutParams();
                        if (recyParams instanceof LayoutParams) {
                            // Width is written only when the recycler has FrameLayout params,
                            // keeping panel width and recycler margin in step.
                            params.width = (Integer) animation.getAnimatedValue();
                            edgeLayout.setLayoutParams(params);
                            if (isLeft) {
                                ((LayoutParams) recyParams).setMargins(
                                        params.width,
                                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                                        0,
                                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
                            } else {
                                ((LayoutParams) recyParams).setMargins(
                                        0,
                                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_TOP),
                                        params.width,
                                        DeviceInfoUtil.getPixelFromDip(RECYCLER_VIEW_BOTTOM));
                            }
                            recyclerView.setLayoutParams(recyParams);
                        }
                    } catch (Exception e) {
                        FlightExceptionLogUtil.logException("FlightPriceTrendView", e);
                    }
                }
            });
            animator.setDuration(100).start();
        }
    }

    /**
     * Forwards the recycler's refresh request to the listener, if any.
     */
    @Override
    public void refreshCallBack() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public void onScrollToLeftEdge() {
        if (logTraceListener != null) {
            logTraceListener.onScrollToLeftEdge();
        }
    }

    @Override
    public void onScrollToRightEdge() {
        if (logTraceListener != null) {
            logTraceListener.onScrollToRightEdge();
        }
    }

    /**
     * isLeft true hides both tips; otherwise isRight true shows only the left tip and isRight
     * false shows only the right tip.
     */
    @Override
    public void resetChoseTipsView(boolean isLeft, boolean isRight) {
        if (isLeft) {
            choseTipsLeftText.setVisibility(View.GONE);
            choseTipsRightText.setVisibility(View.GONE);
        } else {
            if (isRight) {
                if (choseTipsLeftText != null) {
                    choseTipsLeftText.setVisibility(View.VISIBLE);
                    choseTipsRightText.setVisibility(View.GONE);
                }
            } else {
                if (choseTipsRightText != null) {
                    choseTipsRightText.setVisibility(View.VISIBLE);
                    choseTipsLeftText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Stores the height on the model only; nothing is redrawn here.
     */
    @Override
    public void resetTotalHeight(int height) {
        if (model != null) {
            model.setTotalHeight(height);
        }
    }

    @Override
    public void reCalcLowPriceLineHeight() {
        if (model != null) {
            model.reCalcLowPriceLineHeight();
        }
    }

    /**
     * With no model, returns zero-filled arrays of length 3 here and length 4 below, and an empty
     * list for the texts, so callers can index them without a null check.
     */
    @Override
    public int[] getLowPriceLineY() {
        if (model != null) {
            return model.getLowPriceLineY();
        }
        return new int[3];
    }

    @Override
    public int[] getLowPriceMonthPos() {
        if (model != null) {
            return model.getLowPricePos();
        }
        return new int[4];
    }

    @Override
    public List<String> getLowPriceText() {
        if (model != null) {
            return model.getLowPriceText();
        }
        return new ArrayList<String>();
    }

    /**
     * Passes the request on to the calendar; does nothing without a calendar mediator.
     */
    @Override
    public void removeLoading() {
        if (calendarMediator != null) {
            calendarMediator.removeLoading();
        }
    }

    /**
     * Forwarded only when both a calendar mediator and a date are present.
     */
    @Override
    public void onCalendarSingleSelected(Calendar calendar, boolean isMonthMinPrice) {
        if (calendarMediator != null && calendar != null) {
            calendarMediator.onCalendarSingleSelected(calendar, isMonthMinPrice);
        }
    }

    /**
     * The tip visibility is recomputed even when the calendar was not notified.
     */
    @Override
    public void onCalendarDoubleSelected(Calendar start, Calendar end, int price, boolean isMonthMinPrice) {
        if (calendarMediator != null && start != null && end != null) {
            calendarMediator.onCalendarDoubleSelected(start, end, price, isMonthMinPrice);
        }
        if (recyclerView != null) {
            recyclerView.resetChooseTipsVisible();
        }
    }

    /**
     * Falls back to 7 bars when there is no model.
     */
    @Override
    public int getBarCount() {
        return model != null ? model.getCount() : 7;
    }

    /**
     * Sets selectedPosition even when preSelected is null; the model gets the index and both dates
     * only when preSelected is non-null, and the enable flags are then recomputed from the model's
     * last bar.
     */
    @Override
    public void refreshTrendModel(FlightPriceBarParamModel preSelected, int position) {
        selectedPosition = position;
        if (model != null && preSelected != null) {
            model.setSelectedPosition(position);
            model.setSelDepartCalendar(preSelected.getDepCalendar());
            model.setSelReturnCalendar(preSelected.getRetCalendar());
        }
        updateCalendarOperState();
    }

    /**
     * Called when the recycler asks for more price data through refreshCallBack.
     */
    public interface OnRefreshListener {

        void onRefresh();
    }

    /**
     * Called on the main thread after a build completes via setTrendModel or the FROM_SERVICE
     * load.
     */
    public interface OnDataFinishListener {

        void onBuildDataFinish();
    }

    /**
     * Trace hooks for user navigation in the chart.
     */
    public interface OnLogTraceListener {

        /**
         * Receives the departure date of the first visible bar after an anchor label scroll.
         */
        void onAnchorLowPriceDate(Calendar calendar);

        /**
         * Receives the departure date of the selected bar after a "back to selection" tip scroll.
         */
        void onScrollBackToCurDate(Calendar calendar);

        void onScrollToLeftEdge();

        void onScrollToRightEdge();
    }
}
