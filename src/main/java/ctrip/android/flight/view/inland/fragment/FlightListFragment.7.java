package ctrip.android.flight.view.inland.fragment;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightSortTypeEnum;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListReturnCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightTransportCityViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailGoSender;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.view.adapter.FlightInlandListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightInlandListSectionHelper;
import ctrip.android.flight.view.common.util.FlightUserSpiritUtil;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.common.widget.FlightBottomFloatListView;
import ctrip.android.flight.view.inland.view.FlightTransportView;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomFloatListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The inland flight list screen. It keeps the bottom sort and filter bar in sync with the cached
 * sort type, slides the header and bar in and out on scroll, and switches between loading, empty
 * and list states.
 */
public class FlightListFragment extends FlightADFragment implements View.OnClickListener,
        CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Chooses between view translation and top padding when the list is moved.
     */
    private static final boolean isHoneycombOrLater = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
    private static boolean clearActivityFlag = false;

    private final List<View> childViews = new ArrayList<>();

    private FlightListBaseCacheBean previousCacheBean;

    protected FlightListBaseCacheBean listCacheBean;
    
    protected View rootView;
    
    private TextView filterTextView;
    private CtripLoadingLayout loadingLayout;
    private boolean filterRefresh;
    private LinearLayout contentLayout;
    /** 列表底部排序 控件**/
    private View bottomView; 
    private View bottomBarView; 
    private View calendarView;
    private int filterIndex = 0;
    private View headerView;
    private RelativeLayout headerLayout;
    protected LinearLayout sortGroupLayout;
    private FlightSortTypeEnum currentSortType = null;
    private View emptyView;
    private View emptyView2;
    /**
     * Only the top-view animations change this flag. It goes false when they start and true when
     * they end, so when isSingleRecommendRound() skips them it stays true.
     */
    private boolean isAnimationIdle = true;
    private View clickedView;
    private int clickedPosition;
    private FlightInlandItemInformationModel clickedItem;
    private boolean isRequesting;
    private FlightBottomFloatListView flightFloatListView;
    private FlightInlandListAdapter listAdapter;
    private CtripBottomFloatListView bottomFloatListView;
    private boolean isReturnTrip;
    private FlightTransportView transportView;
    private FlightTransportCityViewModel moreTransportCity;
    private List<FlightTransportCityViewModel> transportCityList = new ArrayList<>();

    /**
     * 4 is the "has data" state of refreshPartProcessView.
     */
    private int partProcessState = 4;

    /**
     * Returning false leaves each touch unconsumed, so the row's own handling still runs.
     */
    private View.OnTouchListener touchListener2 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    /**
     * 上回程列表价格请求
     */
    private void requestReturnListPrice() {
        // Only a return-trip cache bean sends a request; any other bean leaves the views
        // untouched.
        if (listCacheBean instanceof FlightListReturnCacheBean) {
            SenderResultModel sender =
                    FlightDetailGoSender.getInstance().sendInquireReturnListPrice((FlightListReturnCacheBean) listCacheBean,
                            listCacheBean.departCity.cityCode, listCacheBean.arriveCity.cityCode, listCacheBean.departDate,
                            ((FlightListReturnCacheBean) listCacheBean).flightTransitionGoViewModel);
            // The views are disabled and the list hidden before sending. State 4 of
            // refreshPartProcessView shows the list again and re-enables the views.
            setViewsEnabled(false);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            // The request can be cancelled, errors are not shown as a dialog, and there is no
            // cover. Progress and errors go through loadingLayout instead.
            builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setbShowCover(false).addServerInterface(loadingLayout);
            flightFloatListView.setVisibility(View.INVISIBLE);
            // The hosting activity must be a CtripBaseActivity for this cast to succeed.
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivity) getActivity());
        }
    }

    /**
     * 处理被点击中的某一项
     * @param selectAirItem
     * @param v5FlightExists
     * @param view
     * @param position
     */
    private void handleItemClick(FlightInlandItemInformationModel selectAirItem, boolean v5FlightExists, View view, int position) {
        // Fast repeated taps are dropped so one row is not opened twice.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (selectAirItem.isShowSuperFlightPop) {
                // With no cache bean, tapping a row with a pop-up does nothing. The tapped view,
                // position and item are kept in fields only on this path.
                if (listCacheBean != null) {
                    clickedView = view;
                    clickedPosition = position;
                    clickedItem = selectAirItem;

                    FlightActionLogUtil.logTraceForUserOpt("c_super_flight", PageCode, "");
                    showFlightDialog("TAG_SUPER_FLIGHT", listCacheBean.superFlightDialogModel, false, true);
                }
            } else {
                startTransitionToDetail(selectAirItem, view, position);
            }
        }
    }

    //底部工具条的初始化
	private void initSortBar(View view) {
        sortGroupLayout = (LinearLayout) view.findViewById(R.id.flight_inland_sort_view);
        bottomBarView = sortGroupLayout.findViewById(R.id.flight_listpage_filterbar);
        calendarView = sortGroupLayout.findViewById(R.id.flight_inland_datalayout_calendar_spinner);
        contentLayout = (LinearLayout) sortGroupLayout.findViewById(R.id.flight_inland_comfortable_contentlayout);
        // headerLayout has to be assigned before updateFilterView, which reads it.
        headerLayout = (RelativeLayout) sortGroupLayout.findViewById(R.id.flight_listpage_filterbar_header);
        // 更新第一个选项
        updateFilterView(false, 0);

        // 设置侦听
        headerLayout.setOnClickListener(this);
        calendarView.setOnClickListener(this);
        bottomBarView.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        // This reads listCacheBean.flightSortType, so listCacheBean must already be set.
        applyCurrentSort(); // 当前排序
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            bottomBarView.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
            calendarView.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
            headerLayout.setBackgroundResource(R.drawable.flight_bottom_sort_item_bg);
        }

        bottomBarView.setTag("");
    }
	
	//时间
	private void updateTimeSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setTimeSortStateNew(isViewSelection, sortTypeEnum);
        } else {
            setTimeSortStateLegacy(isViewSelection, sortTypeEnum);
        }
    }

    private void setTimeSortStateLegacy(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        final TextView sortTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_text);
        final TextView lineTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_line);
        lineTextView.setVisibility(View.VISIBLE);
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                sortTextView.setText("从早到晚");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                sortTextView.setText("从晚到早");
            }
            lineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        } else {
            sortTextView.setText("时间");
            lineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        }
    }

    private void setTimeSortStateNew(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        TextView sortTextView = (TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_text);
        ImageView sortImageView = (ImageView) bottomBarView.findViewById(1510670759);
        ((TextView) bottomBarView.findViewById(R.id.flight_listpage_filterbar_time_line)).setVisibility(View.GONE);

        sortTextView.setSelected(isViewSelection);
        sortImageView.setSelected(isViewSelection);
        bottomBarView.setSelected(isViewSelection);
        if (isViewSelection) {
            SpannableStringBuilder timeStringBuilder = new SpannableStringBuilder();
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_UP) {
                timeStringBuilder.append("出发早[arrow]晚");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_TIME_DOWN) {
                timeStringBuilder.append("出发晚[arrow]早");
            }
            // 用箭头图标替换[arrow]占位符
            Drawable arrowDrawable = getResources().getDrawable(1510080968);
            // Only the width is fixed at 12dp, which is 24px at density 2. The height keeps the
            // drawable's own minimum height, so the icon is not stretched vertically.
            arrowDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0f), arrowDrawable.getMinimumHeight());
            VerticalImageSpan arrowSpan = new VerticalImageSpan(arrowDrawable);
            // The span must cover exactly the seven placeholder characters. For "出发早[arrow]晚" the
            // index is 3 and the end is 3 + 7 = 10, so the icon replaces only the placeholder and
            // the text on both sides stays. This needs sortTypeEnum to be FLIGHT_TIME_UP or
            // FLIGHT_TIME_DOWN whenever isViewSelection is true, so that the placeholder is
            // present.
            int arrowIndex = timeStringBuilder.toString().indexOf("[arrow]");
            timeStringBuilder.setSpan(arrowSpan, arrowIndex, "[arrow]".length() + arrowIndex, 1);
            sortTextView.setText(timeStringBuilder);
        } else {
            sortTextView.setText("时间");
        }
    }
	
    //价格
    private void updatePriceSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setPriceSortStateNew(isViewSelection, sortTypeEnum);
        } else {
            setPriceSortStateLegacy(isViewSelection, sortTypeEnum);
        }
    }

    private void setPriceSortStateLegacy(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum){
        TextView calSortTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_tv);
        TextView calLineTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_line);
        calLineTextView.setVisibility(View.VISIBLE);
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                calSortTextView.setText("从低到高");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                calSortTextView.setText("从高到低");
            }
            calLineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        } else {
            calSortTextView.setText("价格");
            calLineTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        }
    }

    private void setPriceSortStateNew(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        TextView calSortTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_tv);
        TextView calLineTextView = (TextView) calendarView.findViewById(R.id.flight_inland_item_lowprice_line);
        ImageView calSortImageView = (ImageView) calendarView.findViewById(1510670763);
        calLineTextView.setVisibility(View.GONE);

        calendarView.setSelected(isViewSelection);
        calSortTextView.setSelected(isViewSelection);
        calSortImageView.setSelected(isViewSelection);
        if (isViewSelection) {
            SpannableStringBuilder priceStrBuilder = new SpannableStringBuilder();
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_UP) {
                priceStrBuilder.append("价格低[arrow]高");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_PRICE_DOWN) {
                priceStrBuilder.append("价格高[arrow]低");
            }
            // 用箭头图标替换[arrow]占位符
            Drawable arrowDrawable = getResources().getDrawable(1510080968);
            arrowDrawable.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(12.0f), arrowDrawable.getMinimumHeight());
            VerticalImageSpan arrowSpan = new VerticalImageSpan(arrowDrawable);
            // Same range rule as the time label. For "价格低[arrow]高" the index is 3 and the span
            // ends at 10. When selected, sortTypeEnum must be FLIGHT_PRICE_UP or FLIGHT_PRICE_DOWN
            // so that the placeholder exists.
            int arrowIndex = priceStrBuilder.toString().indexOf("[arrow]");
            priceStrBuilder.setSpan(arrowSpan, arrowIndex, "[arrow]".length() + arrowIndex, 1);
            calSortTextView.setText(priceStrBuilder);
        } else {
            calSortTextView.setText("价格");
        }
    }

    //舒适度
    private void updateComfortSortView(final boolean isViewSelection, final FlightSortTypeEnum sortTypeEnum) {
        // The comfort sort has a single style that is used whether or not the new bottom bar is
        // on.
        TextView comfortSortTextView = (TextView)contentLayout.findViewById(R.id.flight_inland_comfortable_contenttv);
        if (isViewSelection) {
            if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_COMFORT_UP) {
                comfortSortTextView.setText("从高到低");
            } else if (sortTypeEnum == FlightSortTypeEnum.FLIGHT_COMFORT_DOWN) {
                comfortSortTextView.setText("从低到高");
            }
        } else {
            comfortSortTextView.setText("舒适度");
        }
    }
      
    /**
     * Exactly one sort group is shown as selected, and the other two are reset to their unselected
     * labels. Any other value shows time ascending. A switch on a null enum throws
     * NullPointerException, so sortType must not be null.
     */
    private void applySortType(FlightSortTypeEnum sortType) {
        switch (sortType) {
            case FLIGHT_TIME_UP:
            case FLIGHT_TIME_DOWN:
                updateTimeSortView(true, sortType);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
            case FLIGHT_PRICE_UP:
            case FLIGHT_PRICE_DOWN:
                updatePriceSortView(true, sortType);
                updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
            case FLIGHT_COMFORT_UP:
            case FLIGHT_COMFORT_DOWN:
                updateComfortSortView(true, sortType);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateTimeSortView(false, FlightSortTypeEnum.FLIGHT_TIME_UP);
                break;
            default:
                updateTimeSortView(true, FlightSortTypeEnum.FLIGHT_TIME_UP);
                updatePriceSortView(false, FlightSortTypeEnum.FLIGHT_PRICE_UP);
                updateComfortSortView(false, FlightSortTypeEnum.FLIGHT_COMFORT_UP);
                break;
        }
    }

    /**
     * reset 0 shows the filter as off and 1 as on; any other value leaves the style as it is.
     */
    private void updateFilterView(final boolean isSelected, final int reset) {
        if (FlightABTestUtilLocal.isNewInlandBottomSortBar()) {
            setFilterStateNew(isSelected, reset);
        } else {
            setFilterStateLegacy(isSelected, reset);
        }
    }
	
	private void setFilterStateLegacy(final boolean isSelected, final int reset) {
        // This local is the header label, a different object from the filterTextView field.
        TextView filterTextView = (TextView) headerLayout.findViewById(R.id.flight_listpage_filterbar_header_text);
        filterTextView.setVisibility(View.VISIBLE);
        // 设置样式
        if (reset == 0) {
            filterTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_next_bg);
        } else if (reset == 1) {
            filterTextView.setBackgroundResource(R.drawable.flight_inland_bottom_bar_tab_on_bg);
        }
    }

    private void setFilterStateNew(final boolean isSelected, final int reset) {
        TextView filterTextView = (TextView) headerLayout.findViewById(R.id.flight_listpage_filterbar_header_text);
        filterTextView.setVisibility(View.GONE);

        ImageView arrowIV = (ImageView) headerLayout.findViewById(R.id.flight_listpage_filterbar_arrow_text);
        // 更新状态
        if (reset == 0) {
            headerLayout.setSelected(false);
            arrowIV.setSelected(false);
        } else if (reset == 1) {
            headerLayout.setSelected(true);
            arrowIV.setSelected(true);
        }
    }
	
    /**
     * The filter shows as on when at least one condition is set; for example, 2 conditions give
     * reset 1. listCacheBean must be non-null.
     */
    protected void resetFilterBtn() {
        if (listCacheBean.flightFilterModel != null) {
            updateFilterView(listCacheBean.flightFilterModel.getFilterConditionNum() > 0,
                    listCacheBean.flightFilterModel.getFilterConditionNum() > 0 ? 1 : 0);
        }
    }

    // 绑定排序数据
    private void applyCurrentSort() {
        FlightSortTypeEnum sortType = listCacheBean.flightSortType;
        applySortType(sortType); // 根据控件
        // currentSortType is updated only after the views, so it always matches what is on screen.
        currentSortType = sortType; // 更新数值
    }
	
	// 滚动状态处理
	private void bindSortViews(){
        // These fields must be bound before any scroll-driven animation, because the animations
        // read them.
        bottomFloatListView = flightFloatListView;
        emptyView2.postInvalidate();
        bottomView = sortGroupLayout;
    }
	
    //tab的出现消失状态
    private void onScrollDelta(int visibleItemCount) {
        // Scroll changes are ignored while a top-view animation runs. A positive count shows the
        // bars and a negative one hides them; zero does nothing. The visibility checks stop
        // repeated changes in the same direction from restarting an animation.
        if (!isAnimationIdle)
            return;
        if (visibleItemCount > 0 && bottomView.getVisibility() == View.GONE) {
            topViewInAnimation();
            bottomViewInAnimation();//底部筛选条
        }

        if (visibleItemCount < 0 && bottomView.getVisibility() == View.VISIBLE) {
            topViewOutAnimation();
            bottomViewOutAnimation();//底部筛选条
        }
    }

    public void topViewInAnimation() {
        if (!isSingleRecommendRound()) {
            TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, -emptyView2.getHeight(), 0.0f);
            mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
            mTranslateAnimation.setDuration(350);
            mTranslateAnimation.setFillAfter(false);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    isAnimationIdle = false;
                    // The view is made visible when the slide starts. Because fill-after is off,
                    // it then rests at its own layout position.
                    emptyView2.setVisibility(View.VISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    isAnimationIdle = true;
                }
            });
            emptyView2.startAnimation(mTranslateAnimation);
            // This runs for the same 350 ms as the translate animation, so the list moves down by
            // the header height while the header slides in. With a 120px header, the list goes
            // from 0 to 120.
            ValueAnimator anim = ValueAnimator.ofInt(0, emptyView2.getHeight()).setDuration(350);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnim) {
                    int value = (Integer) valueAnim.getAnimatedValue();
                    // Before Honeycomb there is no view translation, so the list is pushed down
                    // with top padding instead.
                    if (!isHoneycombOrLater)
                        bottomFloatListView.setPadding(0, value, 0, 0);
                    else
                        ViewHelper.setTranslationY(bottomFloatListView, value);
                }
            });
            anim.start();
        }
    }

    public void topViewOutAnimation() {
        if (!isSingleRecommendRound()) {
            TranslateAnimation mTranslateAnimation = new TranslateAnimation(
                    0.0f,
                    0.0f,
                    0.0f,
                    -emptyView2.getHeight());
            mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
            mTranslateAnimation.setDuration(350);
            mTranslateAnimation.setFillAfter(false);
            mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    isAnimationIdle = false;
                }

                public void onAnimationRepeat(Animation animation) {

                }

                public void onAnimationEnd(Animation animation) {
                    // emptyView2 becomes GONE only when the slide ends, so it stays drawn while it
                    // moves up.
                    emptyView2.setVisibility(View.GONE);
                    isAnimationIdle = true;
                }

            });
            emptyView2.startAnimation(mTranslateAnimation);
            ValueAnimator anim = ValueAnimator.ofInt(emptyView2.getHeight(), 0).setDuration(350);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnim) {
                    final int value = (Integer) valueAnim.getAnimatedValue();
                    if (!isHoneycombOrLater)
                        bottomFloatListView.setPadding(0, value, 0, 0);
                    else
                        ViewHelper.setTranslationY(bottomFloatListView, value);
                }
            });
            anim.start();
        }
    }

    public void bottomViewInAnimation() {
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, bottomView.getHeight(), 0.0f);
        mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setFillAfter(false);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                // Visibility switches to VISIBLE only after the slide, so while it runs bottomView
                // still reports GONE to onScrollDelta.
                bottomView.setVisibility(View.VISIBLE);
            }
        });
        bottomView.startAnimation(mTranslateAnimation);
    }

    public void bottomViewOutAnimation() {

        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0.0f, 0.0f, 0, bottomView.getHeight());
        mTranslateAnimation.setInterpolator(new LinearInterpolator()); // 均匀变化
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setFillAfter(false);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Until the slide ends, bottomView still reports VISIBLE.
                bottomView.setVisibility(View.GONE);
            }
        });
        bottomView.startAnimation(mTranslateAnimation);
    }

    //刷新列表及状态
    protected void refreshList(boolean sortFilterChanged) {
        if (sortFilterChanged) {
            clearPendingState();
        }

        // The list counts as empty only when no item is visible and there are no transport cities.
        // Filtered empty gives state 3, plain empty gives state 2; for example, 0 items with 2
        // filter conditions gives 3. flightFilterModel must be non-null here.
        if (FlightInlandListSectionHelper.countVisibleItemsIn(listCacheBean.flightSectionList) < 1
                && !hasTransportCities()) {
            boolean hasFilter = listCacheBean.flightFilterModel.getFilterConditionNum() > 0;
            refreshPartProcessView(hasFilter ? 3 : 2);

            // 无数据时禁用排序
            calendarView.setEnabled(false);
            bottomBarView.setEnabled(false);
            contentLayout.setEnabled(false);
        } else {
            refreshPartProcessView(4);
        }

        // The adapter is built once and reused. Later refreshes only rebind it and swap in the
        // section list.
        if (listAdapter == null) {
            listAdapter = createListAdapter();
            listAdapter.setCacheBean(listCacheBean);
            flightFloatListView.setAdapter(listAdapter);
            listAdapter.setTouchListener(touchListener2);
            listAdapter.setTimeFilterListener(exposedTimeClickListener);
        }
        bindListAdapter();
        listAdapter.setBusOrTrainFlag(false);
        // This runs before the section list is handed to the adapter.
        FlightUserSpiritUtil.getInstance().markHistoryHits(listCacheBean.tripType, listCacheBean.flightSectionList);
        listAdapter.setSectionList(listCacheBean.flightSectionList);
        updateFooterView();

        initExposedTimeFilter();
    }

    /**
     * Transport cities count only when the search is not limited to direct flights.
     */
    private boolean hasTransportCities() {
        return listCacheBean.flightTransportCityList != null && listCacheBean.flightTransportCityList.size() > 0
                && !listCacheBean.flightFilterModel.isOnlySearchDirectFlight;
    }

    protected FlightInlandListAdapter createListAdapter() {
        return new FlightInlandListAdapter();
    }

    /** 根据请求状态展现界面 **/
    protected void refreshPartProcessView(int state) {
        // The state is stored before the UI changes. Values other than 2, 3 and 4 are stored but
        // change no views.
        partProcessState = state;
        switch (state) {

            case 2: // 无数据
                loadingLayout.showNoDataError();
                setViewsEnabled(false);
                // This enable has to come after setViewsEnabled(false), or the blanket disable
                // would undo it.
                if (shouldShowMoreDate()) {
                    filterTextView.setEnabled(true);
                }
                // On a return trip with isReturnXHangTeHui set, any non-empty server message is
                // shown. Otherwise a message is shown only when nearFlag > 0.
                if(isReturnTrip && listCacheBean.isReturnXHangTeHui) {
                    if (!StringUtil.emptyOrNull(listCacheBean.resultMessage)) {
                        loadingLayout.updateErrorText(listCacheBean.resultMessage);
                    }
                } else if (listCacheBean.nearFlag > 0 && !StringUtil.emptyOrNull(listCacheBean.resultMessage)) {
                    loadingLayout.updateErrorText(listCacheBean.resultMessage);
                }
                break;
            // Unlike state 2, this does not call setViewsEnabled(false). Only the three sort
            // controls are disabled, and the filter header keeps its current state so the
            // conditions can still be changed.
            case 3: // 筛选无数据
                loadingLayout.showFilterNoDataError();
                loadingLayout.updateErrorText("筛选结果为空，请更改筛选条件");
                // 筛选无数据 不可切换排序
                calendarView.setEnabled(false);
                bottomBarView.setEnabled(false);
                contentLayout.setEnabled(false);
                break;
            case 4: // 有数据
                loadingLayout.hideError();
                // This makes the list visible again after requestReturnListPrice hid it.
                flightFloatListView.setVisibility(View.VISIBLE);
                setViewsEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * The tip is changed only when every condition holds. An empty tip hides it, and otherwise the
     * view is left as it is.
     */
    private void updateXHangTeHuiTopTip() {
        if (!isSingleRecommendRound() && isReturnTrip && rootView != null && listCacheBean != null
                && listCacheBean.isReturnXHangTeHui) {
            TextView tvXHangTeHuiTip = (TextView) rootView.findViewById(R.id.tv_xhangtehui_top_tip);
            if (!StringUtil.emptyOrNull(listCacheBean.xHangTeHuiTopTip)) {
                tvXHangTeHuiTip.setVisibility(View.VISIBLE);
                tvXHangTeHuiTip.setText(listCacheBean.xHangTeHuiTopTip);
            } else {
                tvXHangTeHuiTip.setVisibility(View.GONE);
            }
        }
    }

    private void showSingleDialog(String title, String content, String btnText, boolean isSpaceable, boolean isBackable, String tagStr) {
        String tag = tagStr;
        // A null tag is replaced so the builder and the dialog never receive null.
        if (tag == null) {
            tag = "";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(isBackable);
        builder.setDialogTitle(title);
        builder.setSingleText(btnText);
        builder.setSpaceable(isSpaceable);
        CtripDialogExchangeModel model = builder.creat();
        // This fragment is passed as the dialog's callback through the dialog interfaces it
        // implements.
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, null);
    }
}
