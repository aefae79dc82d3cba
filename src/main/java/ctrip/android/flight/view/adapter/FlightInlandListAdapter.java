/*
 * Feeds a ListView with flight search results grouped into sections. Each section's flightList
 * items are laid end to end, so an adapter position is an item index across all sections, and a
 * section title is drawn inside the first item's own view rather than as a separate row.
 * setSectionList stores the list, rebuilds viewTypeIndexMap (which sorts every item view type into
 * one of three recycle pools) and then notifies the list, so getItemViewType and getViewTypeEnum
 * see the new mapping on the next layout. getView picks a binder by view type: full flight rows,
 * recommendation, bus and train cards, empty rows, and an exposed time-filter row. Binding reads
 * cacheBean, the selected flight numbers and the animation switch, and writes basic tag texts into
 * tagContentMap.
 */
package ctrip.android.flight.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.business.inland.model.FlightBusListV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagAreaDetailV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandNoteItemV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyMutilsectionV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightListTagAreasetV3InformationModel;
import ctrip.android.flight.business.inland.model.FlightTrainListV3InformationModel;
import ctrip.android.flight.sender.common.model.FlightCraftViewModel;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightInlandItemInformationModel;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionTypeEnum;
import ctrip.android.flight.sender.inland.model.FlightInlandListSectionViewModel;
import ctrip.android.flight.model.inland.FlightInlandListViewTypeEnum;
import ctrip.android.flight.view.adapter.holder.BaseViewHolder;
import ctrip.android.flight.view.adapter.holder.FlightListViewHolder;
import ctrip.android.flight.view.adapter.holder.SimpleViewHolder;
import ctrip.android.flight.view.adapter.holder.TimeFilterViewHolder;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightStringUtil;
import ctrip.android.flight.view.common.widget.FlightTagTextView;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.inland.view.FlightListExposedTimeFilterView;
import ctrip.android.flight.view.model.FlightListExposedTimeFilterViewModel;
import ctrip.android.flight.view.model.ViewScaler;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * The adapter has no item ids and no separate header rows, so positions are only meaningful
 * against the current sectionList.
 */
public class FlightInlandListAdapter extends BaseAdapter {
    /**
     * Application context taken in the constructor and used for every inflation, resource string
     * and TextAppearanceSpan in the binders.
     */
    protected Context context;
    /**
     * Caller-owned map that bindFlightItemDetail fills with basic-tag texts keyed by productId
     * plus a running tag index; while it is null, putTagContent records nothing.
     */
    private HashMap<String, String> tagContentMap;
    /**
     * Sections whose flightList sizes add up to getCount; findItemModel, findSectionAt and
     * isSectionHeaderPosition all walk this list to turn a flat position into a section and item.
     */
    private ArrayList<FlightInlandListSectionViewModel> sectionList;
    protected FlightListBaseCacheBean cacheBean;
    /**
     * Compared with each item's flightNo in updateSelectedState; the "-1" set by the constructor
     * and clearData is the starting value, and it only marks a row if some item's flightNo equals
     * it.
     */
    private String selectedFlightNo;
    /**
     * Must also equal the item's flightNoSecond for a row to be selected, so a one-leg flight with
     * an empty second number matches only while this stays "".
     */
    private String selectedFlightNoSecond;

    // ///缓存view位置，以及切换使用不同缓存池///
    private int exposedTimeY;
    /**
     * Maps each item view type to a recycle pool index 0, 1 or 2, which must stay below
     * getViewTypeCount; while it is empty, getViewTypeEnum treats every item as ItemView_Common.
     */
    private HashMap<FlightInlandListViewTypeEnum, Integer> viewTypeIndexMap;
    /**
     * When false, newly inflated rows are shown without the entry animation; recycled rows never
     * animate either way.
     */
    private boolean animationEnabled;

    ///// 公用数据格式化//////
    private SimpleDateFormat timeFormat;// 时间显示(HH:mm)
    /**
     * Pattern with no mandatory integer digit and exactly one fraction digit, so 3 formats as
     * "3.0", 12.55 as "12.6" and 0.5 as ".5".
     */
    private DecimalFormat priceFormat;

    /**
     * Caller-supplied listener attached to air-train rows; when it is null, those rows get
     * itemTouchListener like every other row.
     */
    private View.OnTouchListener touchListener;
    /**
     * Handed to each bound time-filter view so its clicks reach the caller.
     */
    private FlightListExposedTimeFilterView.TimeFilterClickListener timeFilterListener;

    /**
     * Turned on by getView whenever a bus or train row is bound, and otherwise changed only
     * through setBusOrTrainFlag; clearData does not reset it.
     */
    private boolean hasBusOrTrainItem = false;

    // 按下时重新记录列表点击的时间戳
    private View.OnTouchListener itemTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            FlightLogTranceTypeEnum logType = FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_TO_MIDDLE_KEY;
            if (FlightLogTraceUtil.getLogTypeAtFlightSender(FlightInlandListAdapter.this.cacheBean, true)
                    == FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_GO_KEY) {
                logType = FlightLogTranceTypeEnum.FLIGHT_INLAND_LIST_FOR_RETURN_KEY;
            }
            // Only ACTION_DOWN does anything; moves, ups and cancels leave the recorded timestamps
            // alone.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Clearing first means each new press starts a fresh record, so a row tapped
                    // twice keeps only the timestamps from the latest press.
                    FlightLogTracker.getInstance().clearRecord(logType);
                    // Both the begin and end timestamps are stamped at press time.
                    FlightLogTracker.getInstance().addTimestampRecord(logType, "touchBeginTime");
                    FlightLogTracker.getInstance().addTimestampRecord(logType, "touchEndTime");
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the list's normal click handling
            // still receives it.
            return false;
        }
    };

    @Override
    public Object getItem(int position) {
        // Same lookup as getItemModel, so an out-of-range position yields null instead of
        // throwing.
        return getItemModel(position);
    }

    public FlightInlandListAdapter() {

        // Uses the application context rather than an Activity, so inflated rows take the
        // application's theme.
        context = CtripBaseApplication.getInstance().getApplicationContext();
        sectionList = new ArrayList<FlightInlandListSectionViewModel>();
        cacheBean = new FlightListBaseCacheBean();
        // The selection and type-map defaults here are what clearData and getViewTypeEnum fall
        // back to before any data arrives.
        selectedFlightNo = "-1";
        selectedFlightNoSecond = "";
        viewTypeIndexMap = new HashMap<FlightInlandListViewTypeEnum, Integer>();
        exposedTimeY = 0;
        animationEnabled = true;
        hasBusOrTrainItem = false;

        // Must run before any bind, since formatTimeString dereferences timeFormat.
        initFormatters();
    }

    /**
     * Stores the caller's map itself, so tag texts written during binding are visible to the
     * caller without any copy step.
     */
    public void setTagMap(HashMap<String, String> inputTagContentMap) {
        tagContentMap = inputTagContentMap;

    }

    /**
     * Takes effect only on rows bound afterwards; no notifyDataSetChanged is issued here, so
     * visible rows keep their old highlight until they rebind.
     */
    public void setSelectedFlightNos(String input0, String input1) {
        selectedFlightNo = input0;
        selectedFlightNoSecond = input1;
    }

    /**
     * A null input is ignored and the previous data stays on screen. The list is kept by
     * reference, so later changes by the caller show up on the next bind.
     */
    public void setSectionList(ArrayList<FlightInlandListSectionViewModel> input) {
        if (input != null) {
            sectionList = input;
            // 新数据需要重新设置viewTypeMap
            rebuildViewTypeMap();
            notifyDataSetChanged();
        }
    }

    public void setCacheBean(FlightListBaseCacheBean input) {
        // Swapped without notifying, so rows already on screen keep the ticket-type and tag
        // styling taken from the previous bean.
        cacheBean = input;
    }

    public void setTouchListener(View.OnTouchListener inputTouchListener) {
        touchListener = inputTouchListener;
    }

    public void setTimeFilterListener(FlightListExposedTimeFilterView.TimeFilterClickListener inputTimeFilterListener) {
        timeFilterListener = inputTimeFilterListener;
    }

    public void setBusOrTrainFlag(boolean newFlag) {
        hasBusOrTrainItem = newFlag;
    }

    private void initFormatters() {
        // Time display is fixed to the Asia/Shanghai zone rather than the device zone, so a
        // Calendar for the same instant prints the same HH:mm on every device.
        timeFormat = new SimpleDateFormat("HH:mm");
        timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        priceFormat = new DecimalFormat("########.0");
    }

    @Override
    public int getCount() {
        // The count includes only items, e.g. sections holding 3 and 2 flights give 5; null
        // sections or lists add nothing.
        return countItems(sectionList);
    }

    public FlightInlandItemInformationModel getItemModel(int position) {
        // Returns null for any position outside the flattened range.
        return findItemModel(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list cannot track rows across data changes by id.
        return 0;
    }

    /**
     * viewtype注册：普通航班、简单卡片、时间筛选三类
     */
    @Override
    public int getViewTypeCount() {
        // Pool indexes handed out by rebuildViewTypeMap are 0, 1 and 2, so this count has to stay
        // at least 3 for getItemViewType to be valid.
        return 3;
    }

    /**
     * view复用模块，按viewTypeIndexMap返回复用池类型
     */
    @Override
    public int getItemViewType(int position) {
        // Looks up the pool for the item's view type; a missing item or a type absent from the map
        // falls back to pool 0, the flight-row layout.
        FlightInlandItemInformationModel itemModel = findItemModel(position);

        if (itemModel != null && (viewTypeIndexMap != null || !viewTypeIndexMap.isEmpty())) {
            if (viewTypeIndexMap.containsKey(itemModel.viewTypeEnum)) {
                return viewTypeIndexMap.get(itemModel.viewTypeEnum);
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean needAnimation = false;
        // 新建的view需要播放动画，复用的view不需要
        if (convertView != null) {
            needAnimation = false;
        } else {
            needAnimation = true;
        }

        // ///////setData processing /////////////

        // 保证数据存在
        FlightInlandListSectionViewModel sectionModel = findSectionAt(position);
        FlightInlandItemInformationModel itemModel = getItemModel(position);
        boolean isHeaderView = isSectionHeaderPosition(position);

        // With no data behind the position the incoming view is returned untouched, which can be
        // null for a new row.
        if (sectionModel == null || itemModel == null) {
            return convertView;
        }

        FlightInlandListViewTypeEnum viewTypeEnum = getViewTypeEnum(position);

        FlightListViewHolder viewholder;
        SimpleViewHolder simpleViewholder;
        switch (viewTypeEnum) {
            // Common, Transit_TeHui and Empty all inflate the same layout and share pool 0, which
            // is why a recycled view in any of these cases can be cast to FlightListViewHolder.
            case ItemView_Common: {
                if (convertView == null) {
                    convertView = View.inflate(context, 1510146250, null);
                    viewholder = new FlightListViewHolder(convertView);
                    // The header is bound before the item body so resetSectionHeader clears header
                    // styling left from a recycled row before new content is drawn.
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);

                    bindFlightItemDetail(viewholder, itemModel);
                    convertView.setTag(viewholder);

                } else {
                    viewholder = (FlightListViewHolder) convertView.getTag();
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);

                    bindFlightItemDetail(viewholder, itemModel);
                }
                break;

            }
            // Transit rows reuse the flight-row layout and bindTransitItem forwards to the same
            // detail binder as common rows.
            case ItemView_Transit_TeHui: {
                if (convertView == null) {
                    convertView = View.inflate(context, 1510146250, null);
                    viewholder = new FlightListViewHolder(convertView);
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);

                    bindTransitItem(viewholder, itemModel);
                    convertView.setTag(viewholder);

                } else {
                    viewholder = (FlightListViewHolder) convertView.getTag();
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);

                    bindTransitItem(viewholder, itemModel);
                }
                break;

            }
            // Recommendation, bus and train rows share the simple card layout and pool 1, so any
            // recycled view reaching these cases holds a SimpleViewHolder.
            case ItemView_Recommend_Train: {
                if (convertView == null) {
                    convertView = View.inflate(context, 1510146253, null);
                    simpleViewholder = new SimpleViewHolder(convertView);
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindRecommendDefaultCard(simpleViewholder, itemModel);
                    convertView.setTag(simpleViewholder);

                } else {
                    simpleViewholder = (SimpleViewHolder) convertView.getTag();
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindRecommendDefaultCard(simpleViewholder, itemModel);
                }
                break;
            }

            case ItemView_Recommend_Nearby: {

                if (convertView == null) {
                    convertView = View.inflate(context, 1510146253, null);
                    simpleViewholder = new SimpleViewHolder(convertView);
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindRecommendNearbyCard(simpleViewholder,itemModel);
                    convertView.setTag(simpleViewholder);
                } else {
                    simpleViewholder = (SimpleViewHolder) convertView.getTag();
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindRecommendNearbyCard(simpleViewholder,itemModel);
                }
                break;

            }

            case ItemView_AirBus: {
                // Raised while binding rather than when data is set, so it only turns true once a
                // bus row has actually been bound.
                hasBusOrTrainItem = true;

                if (convertView == null) {
                    convertView = View.inflate(context, 1510146253, null);
                    simpleViewholder = new SimpleViewHolder(convertView);
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindBusCard(simpleViewholder,itemModel);
                    convertView.setTag(simpleViewholder);
                } else {
                    simpleViewholder = (SimpleViewHolder) convertView.getTag();
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindBusCard(simpleViewholder,itemModel);
                }

                break;
            }
            case ItemView_AirTrain: {
                hasBusOrTrainItem = true;

                if (convertView == null) {
                    convertView = View.inflate(context, 1510146253, null);
                    simpleViewholder = new SimpleViewHolder(convertView);
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindTrainCard(simpleViewholder,itemModel);
                    convertView.setTag(simpleViewholder);
                    // Installs the caller's listener on train rows; further down,
                    // itemTouchListener replaces it only when no caller listener has been set.
                    convertView.setOnTouchListener(touchListener);
                } else {
                    simpleViewholder = (SimpleViewHolder) convertView.getTag();
                    bindSectionHeader(simpleViewholder, sectionModel, isHeaderView);
                    bindTrainCard(simpleViewholder,itemModel);
                    convertView.setOnTouchListener(touchListener);
                }

                break;
            }

            case ItemView_Empty: {
                if (convertView == null) {
                    convertView = View.inflate(context, 1510146250, null);
                    viewholder = new FlightListViewHolder(convertView);
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);
                    // Empty rows keep the section header but hide the flight body through
                    // headerView.
                    hideFlightItemView(viewholder,itemModel);
                    convertView.setTag(viewholder);
                } else {
                    viewholder = (FlightListViewHolder) convertView.getTag();
                    bindSectionHeader(viewholder, sectionModel, isHeaderView);
                    hideFlightItemView(viewholder,itemModel);
                }
                break;
            }

            // 固定2类，Section不需要处理
            case ItemView_ExposedTime: {
                TimeFilterViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(context, 1510146251, null);
                    holder = new TimeFilterViewHolder(convertView);
                    // The model is a subclass of the item model; a plain item model of this view
                    // type skips binding and leaves the recycled filter content as it was.
                    if(itemModel instanceof  FlightListExposedTimeFilterViewModel) {
                        bindExposedTimeView(holder,(FlightListExposedTimeFilterViewModel)itemModel);
                    }
                    convertView.setTag(holder);
                } else {
                    holder = (TimeFilterViewHolder) convertView.getTag();
                    if(itemModel instanceof  FlightListExposedTimeFilterViewModel) {
                        bindExposedTimeView(holder,(FlightListExposedTimeFilterViewModel)itemModel);
                    }
                }

                // Screen position is read as the row stands at bind time and kept for
                // getExposedTimeY.
                int[] location = new int[2];
                convertView.getLocationOnScreen(location);
                exposedTimeY = location[1];
                break;
            }

        }
        // Selection is applied after the type-specific binding so the highlight reflects the item
        // now bound, not the one a recycled view showed before.
        updateSelectedState(convertView, itemModel);

        // Stops any animation a recycled row was still running for its previous position. One set
        // on the row and not yet drawn (the tapped row's transition, started before this rebind)
        // is left to run.
        if (convertView.getAnimation() != null && convertView.getAnimation().hasStarted()) {
            convertView.clearAnimation();
        }

        // Start offset grows by 100 ms per position, e.g. position 4 starts 400 ms after position
        // 0, giving a cascading entrance for the first rows created.
        if (needAnimation) {
            if (animationEnabled) {
                Animation animation = AnimationUtils.loadAnimation(context, 1510211588);
                animation.setStartOffset(position * 100);
                convertView.startAnimation(animation);
            }
        }
        // Train rows with a caller listener keep it; every other row, including recycled ones that
        // held the caller's listener, is switched to itemTouchListener.
        if (viewTypeEnum != FlightInlandListViewTypeEnum.ItemView_AirTrain || touchListener == null) {
            convertView.setOnTouchListener(itemTouchListener);
        }
        return convertView;
    }

    /**
     * 重置section头部为隐藏状态
     */
    private void resetSectionHeader(BaseViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.baseContainer.getVisibility() != View.GONE) {
            viewHolder.baseContainer.setVisibility(View.GONE);
            int paddingLeft = DeviceInfoUtil.getPixelFromDip(2.0F);
            int paddingTop = DeviceInfoUtil.getPixelFromDip(10.0F);
            int paddingBottom = DeviceInfoUtil.getPixelFromDip(7.0F);
            viewHolder.baseContainer.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
            viewHolder.baseContainer.setBackgroundResource(0);
            viewHolder.baseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the header only on the first item of a section that has a non-empty title; all other
     * rows end with the header hidden by the reset.
     */
    private void bindSectionHeader(BaseViewHolder viewHolder, FlightInlandListSectionViewModel sectionModel, boolean headerView) {
        if (viewHolder == null || sectionModel == null) {
            return;
        }
        resetSectionHeader(viewHolder);
        if (headerView) {
            String sectionTitle = sectionModel.sectionTitle;
            if (StringUtil.isNotEmpty(sectionTitle)) {
                viewHolder.baseContainer.setVisibility(View.VISIBLE);
                viewHolder.baseTitle.setText(sectionTitle);
                FlightInlandListSectionTypeEnum type = sectionModel.sectionTypeEnum;
                int paddingLeftPix = DeviceInfoUtil.getPixelFromDip(20.0F);
                int paddingTopPix = DeviceInfoUtil.getPixelFromDip(10.0F);
                // Header styling depends on the section type: nearby sections restyle the text
                // after the first space and use 20/10/20/7 dp padding, high-user sections show the
                // icon, and no-airport tips get a background with 20/10/20/10 dp padding.
                switch (type) {
                    case Section_Nearby_Flight: {
                        if (sectionTitle.contains(" ")){
                            int index = sectionTitle.indexOf(" ");
                            SpannableString sp = new SpannableString(sectionTitle);
                            TextAppearanceSpan span = new TextAppearanceSpan(context, 1510604974);
                            // The span starts at the first space and runs to the end, so for a
                            // title "Beijing Nearby" the text " Nearby" takes the second
                            // appearance.
                            sp.setSpan(span, index, sectionTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            viewHolder.baseTitle.setText(sp);
                        }
                        int paddingBottomPix = DeviceInfoUtil.getPixelFromDip(7.0F);
                        viewHolder.baseContainer.setPadding(paddingLeftPix, paddingTopPix, paddingLeftPix, paddingBottomPix);
                        break;
                    }
                    case Section_User_High: {
                        viewHolder.baseIcon.setVisibility(View.VISIBLE);
                        break;
                    }
                    case Section_Tip_NoAirport: {

                        viewHolder.baseContainer.setBackgroundResource(1510080975);
                        viewHolder.baseContainer.setPadding(paddingLeftPix, paddingTopPix, paddingLeftPix, paddingTopPix);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Binds one complete flight row: times, airports, day overflow, price, stop or transfer
     * marker, airline legs, the rule or planned-time line, icons, and three tag areas laid out
     * from the default cabin's index list.
     */
    private void bindFlightItemDetail(FlightListViewHolder viewHolder, FlightInlandItemInformationModel model) {

        if (viewHolder == null || model == null) {
            return;
        }
        viewHolder.headerView.setVisibility(View.VISIBLE);

        FlightCommonUtil.processImageLoad(FlightInlandListAdapter.class.getName(), viewHolder.logoImage, model.recommendIconUrl, false);
        // A recommend icon narrows both side dividers to 8 dp; without one they are 17 dp. The
        // transit branch below may narrow them again.
        if (!StringUtil.emptyOrNull(model.recommendIconUrl)) {
            viewHolder.leftDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(8.0F);
            viewHolder.rightDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(8.0F);
        } else {
            viewHolder.leftDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(17.0F);
            viewHolder.rightDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(17.0F);
        }

        // Takes the first cabin as the display policy and records it on the model as
        // defaultSubItemModel.
        FlightInlandPolicyMutilsectionV3InformationModel displayPolicyModel = getPolicyModel(model, false);
        boolean isEconomyClass = true;
        // Economy is assumed when no class filter is chosen; otherwise only the data value "0"
        // counts as economy, and this gates the rule line further down.
        if (cacheBean.flightFilterModel.selectFlightClass != null) {
            isEconomyClass = "0".equals(cacheBean.flightFilterModel.selectFlightClass.dataValue);
        }
        String fomatDepartAirportShortName = FlightUtil.fomatAirportName(model.departCityModel.airportShortName, 0);
        String fomatArriveAirportShortName = FlightUtil.fomatAirportName(model.getArriveAirportName(), 0);
        viewHolder.departTimeText.setText(formatTimeString(model.departTime));
        viewHolder.arriveTimeText.setText(formatTimeString(model.getArriveTime()));

        // The building code is added to the formatted airport name and the result is cut to six
        // characters, so a seven-character combination loses its last character.
        fomatDepartAirportShortName += StringUtil.subString(model.departAirportBuildingCode, 4);
        fomatArriveAirportShortName += StringUtil.subString(model.getArriveAirportBuildingCode(), 4);
        viewHolder.airlineText.setText(fomatDepartAirportShortName.length() > 6 ? fomatDepartAirportShortName.substring(0, 6) : fomatDepartAirportShortName);
        viewHolder.stopText.setText(fomatArriveAirportShortName.length() > 6 ? fomatArriveAirportShortName.substring(0, 6) : fomatArriveAirportShortName);

        // Both timestamps must have at least eight characters; their first eight characters go to
        // DateUtil.calcTwoDate and a positive result shows as "+N天", e.g. 1 gives "+1天".
        if (!StringUtil.emptyOrNull(model.departTime) && !StringUtil.emptyOrNull(model.getArriveTime()) && model.departTime.length() >= 8 && model.getArriveTime().length() >= 8) {
            int overDayCount = DateUtil.calcTwoDate(model.departTime.substring(0, 8), model.getArriveTime().substring(0, 8));
            if (overDayCount > 0) {
                viewHolder.durationText.setVisibility(View.VISIBLE);
                viewHolder.durationText.setText("+" + overDayCount + "天");
            } else {
                viewHolder.durationText.setVisibility(View.GONE);
            }
        }

        // The label is a resource prefix followed by the display price; the first character gets
        // one text appearance and the remainder another.
        String price = context.getString(1510539264) + displayPolicyModel.totalPrice.getPriceValueForDisplay();
        SpannableString priceString = new SpannableString(price);
        if (context != null) {
            TextAppearanceSpan priceSpan0 = new TextAppearanceSpan(context, 1510605058);
            priceString.setSpan(priceSpan0, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextAppearanceSpan priceSpan1 = new TextAppearanceSpan(context, 1510605030);
            priceString.setSpan(priceSpan1, 1, priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.priceText.setText(priceString);

        // 中转
        if (model.isDirectFlight) {
            if (model.isStopFlight) {
                String flightStopCityName = null;
                if (model.flightStopCityItemList.size() > 0 && model.flightStopCityItemList.get(0) != null) {
                    flightStopCityName = model.flightStopCityItemList.get(0).cityName;
                }
                if (!StringUtil.emptyOrNull(flightStopCityName)) {
                    viewHolder.flightNoText.setVisibility(View.VISIBLE);
                    viewHolder.flightNoText.setText(flightStopCityName);
                } else {
                    viewHolder.flightNoText.setVisibility(View.GONE);
                }

                viewHolder.cabinText.setVisibility(View.VISIBLE);
                viewHolder.cabinText.setText("经停");
            } else {
                viewHolder.flightNoText.setVisibility(View.GONE);
                viewHolder.cabinText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.cabinText.setVisibility(View.VISIBLE);
            viewHolder.cabinText.setText("转");
            if (!StringUtil.emptyOrNull(model.stopCity)) {
                viewHolder.flightNoText.setVisibility(View.VISIBLE);
                viewHolder.flightNoText.setText(model.stopCity);
            } else {
                viewHolder.flightNoText.setVisibility(View.GONE);
            }
        }

        // 航空公司,航班号等信息
        if (model.isDirectFlight) {
            viewHolder.expandView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
            viewHolder.tagText.setVisibility(View.VISIBLE);
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.extraText.setVisibility(View.VISIBLE);
            viewHolder.tagText.setText(model.airlineShortName + " " + model.flightNo);
            ImageLoader.getInstance().displayImage(model.airlineLogoUrl, viewHolder.arrowImage);
            viewHolder.labelText.setVisibility(View.VISIBLE);
            // extraText was made visible just above, but this later call leaves it hidden for
            // direct flights.
            viewHolder.extraText.setVisibility(View.GONE);

            FlightCraftViewModel craftModel = model.craftViewModel;

            // Aircraft text prefers CraftDisplayName; failing that, when both the kind and type
            // code exist it is manufacturer plus craftType with the short kind in brackets, e.g.
            // "A"+"320"+"(M)" gives "A320(M)"; otherwise plain craftType.
            if (craftModel != null && !TextUtils.isEmpty(craftModel.CraftDisplayName)) {
                viewHolder.subtitleText.setText(craftModel.CraftDisplayName);
            } else if (craftModel != null && craftModel.craftKind4Display != null) {
                if (craftModel.craftTypeCode != null) {
                    String infostr = model.manufacturer + model.craftType;
                    if (!StringUtil.emptyOrNull(craftModel.craftKindNameShort)) {
                        infostr += "(" + craftModel.craftKindNameShort + ")";
                    }

                    viewHolder.subtitleText.setText(infostr);
                } else {
                    viewHolder.subtitleText.setText(model.craftType);
                }
            } else {
                viewHolder.subtitleText.setText(model.craftType);
            }

            if (model.isShared) {
                viewHolder.detailText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailText.setVisibility(View.GONE);
            }

        } else {
            // 非直飞，两段航班
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);

            // Each leg shows airline short name and flight number with its own logo and its own
            // shared-flight marker.
            viewHolder.originalPriceText.setText(model.airlineShortName + " " + model.flightNo);
            viewHolder.discountText.setText(model.airlineShortNameSecond + " " + model.flightNoSecond);
            ImageLoader.getInstance().displayImage(model.airlineLogoUrl, viewHolder.badgeImage);
            ImageLoader.getInstance().displayImage(model.airlineLogoUrlSecond, viewHolder.iconImage);
            if (model.isShared) {
                viewHolder.noteText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.noteText.setVisibility(View.GONE);
            }

            if (model.isSecondShared) {
                viewHolder.remarkText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.remarkText.setVisibility(View.GONE);
            }
        }

        // flag第4位表示航班变更
        boolean isTransitPreferential = ((model.flag & 8L) == 8L);

        // 第二行
        viewHolder.secondDivider.setVisibility(View.GONE);
        viewHolder.bottomDivider.setVisibility(View.GONE);
        String ruleText;
        if (!isTransitPreferential) {
            ruleText = "";
            // Rule text comes from the first note whose noteType is 3; with none, it stays empty
            // and the second row remains hidden.
            for (FlightInlandNoteItemV3InformationModel flightNoteItem : displayPolicyModel.flightNoteList) {
                if (flightNoteItem.noteType == 3) {
                    ruleText = flightNoteItem.noteContent;
                    break;
                }
            }

            // 购票Rule
            SpannableStringBuilder seatSpannableText = buildSpannableText(ruleText, false);
            if (!StringUtil.emptyOrNull(seatSpannableText.toString())) {
                viewHolder.secondDivider.setVisibility(View.VISIBLE);

                // 中转特惠
                if (model.isTransitPreferential) {
                    viewHolder.leftDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 8.0F);
                    viewHolder.rightDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 8.0F);
                    viewHolder.bottomDivider2.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 12.0F);
                    viewHolder.lowerDivider.getLayoutParams().width = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 12.0F);
                    // 同时支持儿童票和婴儿票时换行显示
                    if (cacheBean.supportInlandBabyTicketType && cacheBean.supportInlandChildTicketType) {
                        seatSpannableText = buildSpannableText(ruleText, true);
                    }
                }

                viewHolder.seatText.setText(seatSpannableText);
            }

            // Outside economy, with neither child nor baby ticket support, the second row is
            // hidden even if rule text was set.
            if (!isEconomyClass && !cacheBean.supportInlandBabyTicketType && !cacheBean.supportInlandChildTicketType) {
                viewHolder.secondDivider.setVisibility(View.GONE);
            }

        } else {
            viewHolder.bottomDivider.setVisibility(View.VISIBLE);

            // A planned time containing "1970" is blanked in the model itself, so the change
            // persists for every later bind of this item.
            if (model.planDepartTime != null && model.planDepartTime.contains("1970")) {
                model.planDepartTime = "";
            }

            // Only strings longer than eight characters are formatted (DateUtil style 13) and
            // wrapped between two resource strings; anything shorter shows the fallback resource
            // text.
            if (model.planDepartTime != null && model.planDepartTime.length() > 8) {
                ruleText = DateUtil.CalendarStrBySimpleDateFormat(model.planDepartTime, 13);
                ruleText = context.getString(1510539339) + ruleText + context.getString(1510539338);
                viewHolder.ruleText.setText(ruleText);
            } else {
                viewHolder.ruleText.setText(context.getString(1510539337));
            }
        }

        if (model.isShowLoveIcon) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkImage.setVisibility(View.GONE);
        }

        // The price-drop tip appears only for browsing-history hits with a non-empty tip, and
        // never together with the love icon.
        if (model.isHitBrowsingHistory && !StringUtil.emptyOrNull(model.reducePriceTip) && !model.isShowLoveIcon) {
            viewHolder.hintText.setVisibility(View.VISIBLE);
            viewHolder.hintText.setText(model.reducePriceTip);
        } else {
            viewHolder.hintText.setVisibility(View.GONE);
        }

        // ////////tag栏位布局
        ArrayList<ViewScaler> infoTagList = new ArrayList<ViewScaler>();
        ArrayList<ViewScaler> rowTagList = new ArrayList<ViewScaler>();
        ArrayList<ViewScaler> basicTagList = new ArrayList<ViewScaler>();
        // Counts every basic tag, including those whose view could not be built, so map keys stay
        // in step with the server's tag order.
        int basicTagIndex = 0;

        String indexNoString = displayPolicyModel.indexNoString;
        // indexNoString is a ";"-separated list of area numbers giving display order, e.g.
        // "3;1;x;2" visits areas 3, 1 and 2 in that order and skips "x" because toInt returns -1.
        String[] indexStringArr = indexNoString.split(";");
        if (indexStringArr != null && indexStringArr.length > 0) {

            label:
            for (int i = 0; i < indexStringArr.length; i++) {
                String indexString = indexStringArr[i];
                int indexNo = StringUtil.toInt(indexString, -1);
                if (indexNo < 0) {
                    continue;
                }

                // Only the first area setting whose indexNo matches is used; the labelled continue
                // moves to the next index number once it is handled.
                for (FlightListTagAreasetV3InformationModel areaSettingItem : model.areaSettingList) {
                    if (areaSettingItem.indexNo == indexNo) {
                        // Area type 1 feeds the info container, 2 the tag row and 3 the footer;
                        // other types are matched but contribute nothing.
                        if (areaSettingItem.areaType == 1) {
                            for (FlightInlandListTagAreaDetailV3InformationModel tagAreaDetailItem : areaSettingItem.tagAreaDetailInforList) {
                                ViewScaler tagView = FlightCommonUtil.createInlandListTagView(tagAreaDetailItem, cacheBean.tagStyleList);
                                if (tagView != null) {
                                    infoTagList.add(tagView);
                                }
                            }

                        } else if (areaSettingItem.areaType == 2) {
                            for (FlightInlandListTagAreaDetailV3InformationModel tagAreaDetailItem : areaSettingItem.tagAreaDetailInforList) {
                                ViewScaler tagView = FlightCommonUtil.createInlandListTagView(tagAreaDetailItem, cacheBean.tagStyleList);
                                if (tagView != null) {
                                    rowTagList.add(tagView);
                                }
                            }

                        } else if (areaSettingItem.areaType == 3) {
                            for (FlightInlandListTagAreaDetailV3InformationModel tagAreaDetailItem : areaSettingItem.tagAreaDetailInforList) {
                                ViewScaler tagView = FlightCommonUtil.createInlandListTagView(tagAreaDetailItem, cacheBean.tagStyleList);
                                if (tagView != null) {
                                    basicTagList.add(tagView);
                                }
                                // productId concatenated with the index, e.g. productId "P1" and
                                // index 0 give key "P10"; an existing key is overwritten.
                                String tagContent = model.productId + basicTagIndex;
                                putTagContent(tagContent, tagAreaDetailItem.tagContent);

                                basicTagIndex++;
                            }
                        }
                        continue label;
                    }
                }
            }
        }

        bindTagLayout(viewHolder.infoContainer, infoTagList);

        bindTagsToRow(viewHolder, rowTagList);

        // The footer gets at most two basic tags, and its width is measured after they are added
        // so the overflow test below sees the real content.
        bindTagLayout(viewHolder.footerContainer, trimTagList(basicTagList));
        int footerTagContainerW = FlightCommonUtil.getLayoutAreaWidth(viewHolder.footerContainer);

        // Uses the untrimmed tag count; when there was more than one basic tag and the footer does
        // not fit beside the row, the last footer tag shown is removed.
        if (basicTagList.size() > 1 && isLayoutOverflowing(viewHolder.container, viewHolder.rightDivider.getLayoutParams().width,viewHolder.bottomDivider2.getLayoutParams().width,footerTagContainerW)) {
            int shownTagCount = viewHolder.footerContainer.getChildCount();
            if (shownTagCount > 0) {
                viewHolder.footerContainer.removeViewAt(shownTagCount - 1);
            }
        }
    }

    /**
     * 超过2个tag时只保留前2个
     */
    @NonNull
    private ArrayList<ViewScaler> trimTagList(ArrayList<ViewScaler> basicTagList) {
        ArrayList<ViewScaler> displayTagList = new ArrayList<ViewScaler>();

        if (basicTagList.size() > 2) {
            for (int i = 0; i < 2; i++) {
                displayTagList.add(basicTagList.get(i));
            }
        }

        if (displayTagList != null && displayTagList.size() > 0) {
            return displayTagList;
        } else {
            return basicTagList;
        }
    }

    /**
     * 判断布局是否超出边界，false代表没有超过
     */
    private boolean isLayoutOverflowing(RelativeLayout target, int rightDiv, int bottomDiv, int overFlowRange) {
        int itemContainerWidth = FlightCommonUtil.getLayoutAreaWidth(target);
        int leftRightMargin = 15;
        int rightAreaRange = DeviceInfoUtil.getScreenSize(context.getResources().getDisplayMetrics())[0] - (itemContainerWidth + rightDiv + bottomDiv + leftRightMargin);
        return rightAreaRange < overFlowRange;
    }


    /**
     * Nothing is stored when the key, the content or the target map is null.
     */
    private void putTagContent(String tagTipKey, String tagContent) {
        if ((tagTipKey == null) || tagContent == null || tagContentMap == null) {
            return;
        }
        tagContentMap.put(tagTipKey, tagContent);
    }

    /**
     * Empty rows only hide the flight body; the rest of the holder keeps whatever a recycled row
     * last bound.
     */
    private void hideFlightItemView(FlightListViewHolder viewHolder,FlightInlandItemInformationModel model){
        if (viewHolder == null ||model ==null){
            return;
        }
        viewHolder.headerView.setVisibility(View.GONE);
    }

    /**
     * Shows the title when present and always hides the second text. Data and listener are set
     * only for a non-empty price array, so an empty array leaves the filter view as it was.
     */
    private void bindExposedTimeView(TimeFilterViewHolder viewHolder,FlightListExposedTimeFilterViewModel timeViewModel){
        if(viewHolder == null||timeViewModel==null){
            return;
        }
        if (!StringUtil.emptyOrNull(timeViewModel.title)) {
            viewHolder.departTimeText.setVisibility(View.VISIBLE);
            viewHolder.departTimeText.setText(timeViewModel.title);
        } else {
            viewHolder.departTimeText.setVisibility(View.GONE);
        }

        viewHolder.arriveTimeText.setVisibility(View.GONE);
        if(timeViewModel.lowPriceValueArr != null && timeViewModel.lowPriceValueArr.length > 0) {
            viewHolder.timeFilterView.setData(timeViewModel.lowPriceValueArr);
            viewHolder.timeFilterView.setTimeFilterClickListener(timeFilterListener);
        }

    }

    /**
     * Convenience form with no check icon, no middle text and no tag list, so the tag container
     * ends hidden.
     */
    private void bindRecommendCardSimple(SimpleViewHolder viewHolder,
                                         String logoUrl, String title, int arrowResid, String subtitle,
                                         String tagText, String priceText) {
        bindRecommendCard(viewHolder, logoUrl, title, arrowResid, subtitle, 0, "", tagText, priceText, null);
    }

    /**
     * Shared card binder: title, subtitle and the middle text (called price here, but the bus and
     * train cards pass a destination name) shown when non-empty, optional arrow and check icons,
     * reason tag, amount and tag views.
     */
    private void bindRecommendCard(SimpleViewHolder viewHolder, String logoUrl, String title, int arrowResid, String subtitle, int checkResid, String price, String tagText, String priceText, ArrayList<ViewScaler> tagViewsList) {
        if (viewHolder == null) {
            return;
        }
        FlightCommonUtil.processImageLoad(FlightInlandListAdapter.class.getName(), viewHolder.logoImage, logoUrl, false);

        int textCount = 0;
        textCount += StringUtil.emptyOrNull(title) ? 0 : title.length();
        textCount += StringUtil.emptyOrNull(subtitle) ? 0 : subtitle.length();
        textCount += StringUtil.emptyOrNull(price) ? 0 : price.length();
        // Long combined text shortens all three fields, e.g. title 4 + subtitle 3 + middle 3
        // characters = 10 > 9 turns the limit on, while 9 in total does not.
        boolean needLimit = textCount > 9;

        if (!StringUtil.emptyOrNull(title)) {
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(formatCardText(title, needLimit));
        } else {
            viewHolder.titleText.setVisibility(View.GONE);
        }
        if (!StringUtil.emptyOrNull(subtitle)) {
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.subtitleText.setText(formatCardText(subtitle, needLimit));
        } else {
            viewHolder.subtitleText.setVisibility(View.GONE);
        }


        if (!StringUtil.emptyOrNull(price)) {
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setText(formatCardText(price, needLimit));
        } else {
            viewHolder.priceText.setVisibility(View.GONE);
        }

        // A resource id of 0 or less hides the icon instead of setting a background.
        if (arrowResid > 0) {
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
            viewHolder.arrowImage.setBackgroundResource(arrowResid);
        } else {
            viewHolder.arrowImage.setVisibility(View.GONE);
        }

        if (checkResid > 0) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
            viewHolder.checkImage.setBackgroundResource(checkResid);
        } else {
            viewHolder.checkImage.setVisibility(View.GONE);
        }

        if (!StringUtil.emptyOrNull(tagText)) {
            viewHolder.tagText.setVisibility(View.VISIBLE);
            viewHolder.tagText.setText(tagText);
        } else {
            viewHolder.tagText.setVisibility(View.GONE);
        }

        if (!StringUtil.emptyOrNull(priceText)) {
            viewHolder.detailText.setVisibility(View.VISIBLE);

            // The amount is wrapped as resource prefix + amount + "起"; the first character is
            // sized 11 dip and the last 10 dip, e.g. an amount "580" gives five spans-worth text
            // with only its ends resized.
            String priceString = context.getString(1510539264) + priceText + "起";

            SpannableString spannablePriceText = new SpannableString(priceString);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(11, true);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(10, true);
            spannablePriceText.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePriceText.setSpan(sizeSpan2, spannablePriceText.length() - 1, spannablePriceText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            viewHolder.detailText.setText(spannablePriceText);

        } else {
            viewHolder.detailText.setVisibility(View.GONE);
        }

        // A null list hides the container outright, while an empty list passes through
        // bindTagLayout, which also leaves it hidden.
        if (tagViewsList != null) {
            bindTagLayout(viewHolder.tagContainer, tagViewsList);
        } else {
            viewHolder.tagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shortening is applied only when the card as a whole exceeds the limit; a null or empty
     * string is returned unchanged.
     */
    private String formatCardText(String showText, boolean needLimit) {
        if (!StringUtil.emptyOrNull(showText) && needLimit) {
            return FlightStringUtil.stringLengthFold(FlightStringUtil.stringLengthLimit(showText, 6), 3);
        }
        return showText;
    }

    /**
     * 航程价格推荐
     */
    private void bindRecommendDefaultCard(SimpleViewHolder viewHolder, FlightInlandItemInformationModel model) {
        if (viewHolder == null || model == null) {
            return;
        }
        String title = !StringUtil.isEmpty(model.departCityModel.cityName) ? model.departCityModel.cityName : "";
        String subtitle = !StringUtil.isEmpty(model.arriveCityModel.cityName) ? model.arriveCityModel.cityName : "";
        String price = getPriceText(model);
        int arrowIconRes = 1510080977;
        bindRecommendCardSimple(viewHolder, model.recommendIconUrl, title,
                arrowIconRes, subtitle, model.recommendReason, price);
    }

    /**
     * 中转特惠，与普通航班展示一致
     */
    private void bindTransitItem(FlightListViewHolder viewHolder, FlightInlandItemInformationModel model) {
        if (viewHolder == null || model == null) {
            return;
        }

        bindFlightItemDetail(viewHolder, model);
    }

    private void bindRecommendNearbyCard(SimpleViewHolder viewHolder, FlightInlandItemInformationModel model) {
        if (viewHolder == null || model == null) {
            return;
        }
        String title = "";
        String subtitle = "";

        // Titles stay empty unless both city models exist, unlike the default card, which expects
        // both.
        if (model.departCityModel != null && model.arriveCityModel != null) {
            title = model.departCityModel.cityName;
            subtitle = model.arriveCityModel.cityName;
        }

        String price = getPriceText(model);
        int arrowIconRes = 1510080976;
        bindRecommendCardSimple(viewHolder, model.recommendIconUrl, title,
                arrowIconRes, subtitle, model.recommendReason, price);

    }

    /**
     * Bus card: flag 1 shows departure station to destination city, flag 2 shows departure city to
     * arrival station, with the two icons swapped between cases; any other flag leaves texts empty
     * and both icons hidden.
     */
    private void bindBusCard(SimpleViewHolder viewHolder, FlightInlandItemInformationModel model) {
        if (viewHolder == null || model == null) {
            return;
        }
        String title = "";
        String subTitle = "";
        String price = "";
        int arrowIconRes = 0;
        int iconRes = 0;
        FlightBusListV3InformationModel busModel = null;

        // Only the first bus entry is shown, however many are in the list.
        if (model.busInforList != null && !model.busInforList.isEmpty()) {
            busModel = model.busInforList.get(0);
        }

        if (busModel != null) {
            if (busModel.flag == 1) {
                title = busModel.departStationName;
                price = model.getArriveCityName();
                subTitle = model.departCityModel.cityName;

                arrowIconRes = 1510080973;
                iconRes = 1510080974;

            } else if (busModel.flag == 2) {
                title = model.departCityModel.cityName;
                price = busModel.arriveStationName;
                subTitle = model.getArriveCityName();

                iconRes = 1510080973;
                arrowIconRes = 1510080974;
            }
        }

        // Bus and train cards show only area-type 2 tags, collected from the same index list used
        // for flight rows.
        ArrayList<ViewScaler> tagList = collectTagViews(model);
        bindRecommendCard(viewHolder, model.recommendIconUrl, title,
                arrowIconRes, subTitle, iconRes, price, model.recommendReason, getPriceText(model), tagList);

    }

    /**
     * Train card with the same layout rule as the bus card: flags 1 and 3 start at the departure
     * station, flags 2 and 4 end at the arrival station, and other flags leave it blank.
     */
    private void bindTrainCard(SimpleViewHolder viewHolder, FlightInlandItemInformationModel model) {
        if (viewHolder == null || model == null) {
            return;
        }
        String title = "";
        String subTitle = "";
        String price = "";
        int arrowIconRes = 0;
        int iconRes = 0;
        FlightTrainListV3InformationModel trainModel = null;

        if (model.trainInforList != null && !model.trainInforList.isEmpty()) {
            trainModel = model.trainInforList.get(0);
        }

        if (trainModel != null) {
            if (trainModel.flag == 1 || trainModel.flag == 3) {
                title = trainModel.departStationName;
                price = model.getArriveCityName();
                subTitle = model.departCityModel.cityName;

                iconRes = 1510080974;
                arrowIconRes = 1510080977;
            } else if (trainModel.flag == 2 || trainModel.flag == 4) {
                title = model.departCityModel.cityName;
                price = trainModel.arriveStationName;
                subTitle = model.getArriveCityName();

                iconRes = 1510080977;
                arrowIconRes = 1510080974;
            }
        }

        ArrayList<ViewScaler> tagList = collectTagViews(model);
        bindRecommendCard(viewHolder, model.recommendIconUrl, title,
                arrowIconRes, subTitle, iconRes, price, model.recommendReason, getPriceText(model), tagList);
    }

    /**
     * Returns "" only for a null model; otherwise it reads the default cabin, which also sets
     * defaultSubItemModel on the model.
     */
    private String getPriceText(FlightInlandItemInformationModel model) {
        return model != null ? getPolicyModel(model, false).totalPrice.getPriceValueForDisplay() : "";
    }

    /**
     * 收集areaType为2的tag
     */
    private ArrayList<ViewScaler> collectTagViews(FlightInlandItemInformationModel model) {
        ArrayList<ViewScaler> tagList = new ArrayList<ViewScaler>();

        FlightInlandPolicyMutilsectionV3InformationModel policyModel = getPolicyModel(model, false);
        // A missing policy or empty index string yields an empty list, which bindTagLayout turns
        // into a hidden container.
        if (policyModel == null || StringUtil.emptyOrNull(policyModel.indexNoString)) {
            return tagList;
        }

        String indexNoString = policyModel.indexNoString;
        String[] indexNoStrings = indexNoString.split(";");
        if (indexNoStrings == null || indexNoStrings.length <= 0) {
            return tagList;
        }

        label:
        for (int i = 0; i < indexNoStrings.length; i++) {
            int indexNo = StringUtil.toInt(indexNoStrings[i], -1);
            if (indexNo < 0) {
                continue;
            }

            for (FlightListTagAreasetV3InformationModel areaSettingItem : model.areaSettingList) {
                if (areaSettingItem.indexNo == indexNo) {
                    if (areaSettingItem.areaType == 2) {
                        for (FlightInlandListTagAreaDetailV3InformationModel tagAreaDetailItem : areaSettingItem.tagAreaDetailInforList) {
                            ViewScaler tagView = FlightCommonUtil.createInlandListTagView(tagAreaDetailItem, cacheBean.tagStyleList);
                            if (tagView != null) {
                                tagList.add(tagView);
                            }
                        }
                    }
                    continue label;
                }
            }
        }

        return tagList;
    }

    /**
     * Affects only rows inflated after the change; rows already created are never animated again.
     */
    public void enableAnimation() {
        if (!animationEnabled) {
            animationEnabled = true;
        }
    }

    public void disableAnimation() {
        if (animationEnabled) {
            animationEnabled = false;
        }
    }

    /**
     * 取第一个舱位作为默认舱位，没有时返回空对象
     */
    public FlightInlandPolicyMutilsectionV3InformationModel getPolicyModel(FlightInlandItemInformationModel itemModel, boolean isProduct) {
        FlightInlandPolicyMutilsectionV3InformationModel policyModel;

        policyModel = new FlightInlandPolicyMutilsectionV3InformationModel();

        if (itemModel != null) {

            ArrayList<FlightInlandPolicyMutilsectionV3InformationModel> policyMutilsectionList = itemModel.flightSubClassItemList;

            if (policyMutilsectionList != null && policyMutilsectionList.size() > 0) {
                policyModel = policyMutilsectionList.get(0);
                itemModel.defaultSubItemModel = policyModel;
                return policyModel;
            }

        }
        return policyModel;
    }


    /**
     * Hides and empties the container, then adds each usable tag 13 dp tall with a 2 dp left
     * margin; the container becomes visible only once at least one tag is added.
     */
    private void bindTagLayout(LinearLayout container, ArrayList<ViewScaler> tagViewList) {
        if (container == null || tagViewList == null) {
            return;
        }
        container.setVisibility(View.GONE);
        container.removeAllViewsInLayout();

        for (ViewScaler v : tagViewList) {

            if (v == null || v.view == null) {
                continue;
            }

            if (v.view instanceof FlightTagTextView) {
                ((FlightTagTextView) v.view).setTextAppearance(context, 1510604840);
            }

            float dipsize = 13.0F;
            int tagHeight = DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), dipsize);
            int tagWidth = -1;

            // With a non-zero denominator the width is scaled from the tag height; otherwise the
            // tag wraps its content and gets 2 dp of horizontal padding.
            if (v.denominator != 0) {
                tagWidth = v.scale(tagHeight);
            }

            if (tagWidth != -1) {
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(tagWidth, tagHeight);
                tagParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0F), 0, 0, 0);
                container.addView(v.view, tagParams);
            } else {
                v.view.setPadding(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0F), 0, DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0F), 0);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagHeight);
                tagParams.setMargins(DeviceInfoUtil.getPixelFromDip(context.getResources().getDisplayMetrics(), 2.0F), 0, 0, 0);
                container.addView(v.view, tagParams);
            }

            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the rule text on "|" into pieces, each turned by FlightSenderUtil.getRecommendClass
     * into a class name and optional price and joined with "、", or with line breaks when
     * isExtremeWidth.
     */
    private SpannableStringBuilder buildSpannableText(String plainText, boolean isExtremeWidth) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String[] displayStringArr = null;
        if (!StringUtil.emptyOrNull(plainText)) {
            displayStringArr = plainText.split("\\|");
        }
        if (displayStringArr != null) {
            for (int index = 0; index < displayStringArr.length; index++) {
                if (displayStringArr[index] == null || displayStringArr[index].length() <= 0) {
                    continue;
                }

                // The separator depends on the piece index, not on what was appended, so an empty
                // first piece still leaves a leading separator before the second.
                if (index != 0) {
                    if (!isExtremeWidth) {
                        spannableStringBuilder.append("、");
                    } else {
                        spannableStringBuilder.append("\n");
                    }
                }

                String currentPlainText = displayStringArr[index];
                String[] resultTexts = FlightSenderUtil.getRecommendClass(currentPlainText);

                if (resultTexts != null) {
                    String seatClassName = resultTexts[0];
                    String priceText = resultTexts[1];
                    spannableStringBuilder.append(seatClassName);
                    // The class span always starts at 0, so every piece restyles all text appended
                    // so far; the appearance chosen depends on child or baby ticket support.
                    if (cacheBean.supportInlandBabyTicketType || cacheBean.supportInlandChildTicketType) {
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428074), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131427992), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    if (priceText != null && priceText.length() > 0) {
                        spannableStringBuilder.append("¥" + priceText);

                        if (cacheBean.supportInlandBabyTicketType || cacheBean.supportInlandChildTicketType) {
                            // The span covers "¥" plus the price, e.g. after "Y" then "¥580" the
                            // builder has length 5 and the span runs from 5 - 3 - 1 = 1 to 5.
                            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428074), spannableStringBuilder.length() - priceText.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {

                            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, 2131428126), spannableStringBuilder.length() - priceText.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }

            }

        }
        return spannableStringBuilder;
    }


    /**
     * Protected hook so a subclass can lay out the row tags differently; the default reuses
     * bindTagLayout.
     */
    protected void bindTagsToRow(FlightListViewHolder viewHolder, ArrayList<ViewScaler> tagList) {
        bindTagLayout(viewHolder.tagContainer, tagList);
    }


    /**
     * 标记当前选中的航班
     */
    private void updateSelectedState(View convertView, FlightInlandItemInformationModel model) {
        if (convertView == null || model == null) {
            return;
        }

        View selectedView = convertView.findViewById(1510671475);
        if (selectedView != null) {
            selectedView.setSelected(model.flightNo.equals(selectedFlightNo) && model.flightNoSecond.equals(selectedFlightNoSecond));
        }
    }


    ///////// border line//////////

    public String formatTimeString(String dateTimeString) {
        if (!StringUtil.emptyOrNull(dateTimeString) && dateTimeString.length() >= 12) {
            Calendar calendar = DateUtil.getCalendarByDateTimeStr(dateTimeString);
            return formatCalendarTime(calendar, 0);
        }
        return "";
    }


    public String formatCalendarTime(Calendar calendar, int flag) {
        // A null calendar gives "" rather than throwing.
        if (calendar != null) {
            return timeFormat.format(calendar.getTime());
        }

        return "";
    }

    /**
     * Empties the list and resets the first selected number, but keeps selectedFlightNoSecond,
     * hasBusOrTrainItem and the current type map until the next setSectionList.
     */
    public void clearData() {
        sectionList = new ArrayList<FlightInlandListSectionViewModel>();
        selectedFlightNo = "-1";
        notifyDataSetChanged();
        return;
    }

    public int getExposedTimeY() {
        // Reflects the last time-filter bind, and stays 0 until that row has been bound.
        return exposedTimeY;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }


    /**
     * model.viewtypeEnum设置与使用同位置
     *
     * @param position
     * @return viewtypeEnum
     */
    public FlightInlandListViewTypeEnum getViewTypeEnum(int position) {
        FlightInlandItemInformationModel itemModel = findItemModel(position);
        if (itemModel == null) {
            return FlightInlandListViewTypeEnum.ItemView_Common;
        } else {
            if ((viewTypeIndexMap != null && !viewTypeIndexMap.isEmpty())) {
                return itemModel.viewTypeEnum;
            }
        }
        return FlightInlandListViewTypeEnum.ItemView_Common;
    }

    /**
     * 重新设置viewtypeMap,ViewTypeCount不变。
     */
    private void rebuildViewTypeMap() {
        if (sectionList != null && !sectionList.isEmpty()) {

            if (viewTypeIndexMap == null) {
                viewTypeIndexMap = new HashMap<FlightInlandListViewTypeEnum, Integer>();
            } else if (!viewTypeIndexMap.isEmpty()) {
                viewTypeIndexMap.clear();
            }

            for (FlightInlandListSectionViewModel sectionModel : sectionList) {
                if (sectionModel == null || sectionModel.flightList == null || sectionModel.flightList.isEmpty()) {
                    continue;
                }

                for (FlightInlandItemInformationModel itemModel : sectionModel.flightList) {
                    // Items with no view type are skipped and fall back to pool 0 in
                    // getItemViewType.
                    if (itemModel.viewTypeEnum != null && !viewTypeIndexMap.containsKey(itemModel.viewTypeEnum)) {
                        int index = 0;
                        // 取值需小于getViewTypeCount
                        switch (itemModel.viewTypeEnum) {
                            case ItemView_Recommend_Train:
                            case ItemView_Recommend_Nearby:
                            case ItemView_AirBus:
                            case ItemView_AirTrain:
                                index = 1;
                                break;
                            case ItemView_ExposedTime:
                                index = 2;
                                break;
                            default:
                                break;
                        }

                        viewTypeIndexMap.put(itemModel.viewTypeEnum, index);
                        Log.d("viewTypeEnumReset>>>", itemModel.viewTypeEnum.toString() + "\t" + String.valueOf(viewTypeIndexMap.get(itemModel.viewTypeEnum)));
                    }
                }
            }

        }
    }

    /**
     * Sums flightList sizes, skipping null sections and null lists.
     */
    private int countItems(ArrayList<FlightInlandListSectionViewModel> sectionList) {
        int count = 0;

        if (sectionList != null) {
            for (FlightInlandListSectionViewModel sectionModel : sectionList) {
                if (sectionModel == null || sectionModel.flightList == null) {
                    continue;
                }

                count += sectionModel.flightList.size();
            }
        }

        return count;
    }

    /**
     * Subtracts each section's size until the position falls inside one, e.g. sizes [3, 0, 2] and
     * position 4 give 4 - 3 = 1, skip the empty section, and return item 1 of the last section; a
     * position past the end returns null.
     */
    private FlightInlandItemInformationModel findItemModel(int position) {
        if (sectionList != null && !sectionList.isEmpty()) {
            int index = 0;
            while (index < sectionList.size()) {
                FlightInlandListSectionViewModel sectionModel = sectionList.get(index);
                int itemCount = sectionModel != null && sectionModel.flightList != null ? sectionModel.flightList.size() : 0;
                if (position - itemCount < 0) {
                    if (position < sectionModel.flightList.size()) {
                        return sectionModel.flightList.get(position);
                    }
                    break;
                }

                position -= itemCount;
                ++index;
            }
        }
        return null;
    }

    /**
     * True when the position is the first item of its section, e.g. sizes [3, 2] make positions 0
     * and 3 headers. A position just past the end also reduces to 0.
     */
    private boolean isSectionHeaderPosition(int pos) {
        if (sectionList == null || sectionList.isEmpty()) {
            return false;
        }
        int index = 0;
        while (index < sectionList.size()) {
            FlightInlandListSectionViewModel section = sectionList.get(index);
            int sectionItemCount = section != null && section.flightList != null ? section.flightList.size() : 0;
            if (pos - sectionItemCount < 0) {
                break;
            }
            pos -= sectionItemCount;
            ++index;
        }
        return pos == 0;

    }

    /**
     * Same walk as findItemModel, but a position past the end returns the last section rather than
     * null.
     */
    private FlightInlandListSectionViewModel findSectionAt(int position) {
        if (sectionList == null || sectionList.isEmpty()) {
            return null;
        }

        FlightInlandListSectionViewModel section = null;
        for (int index = 0; index < sectionList.size(); ++index) {
            section = sectionList.get(index);
            int itemCount = section != null && section.flightList != null ? section.flightList.size() : 0;
            if (position - itemCount < 0) {
                return section;
            }
            position -= itemCount;
        }
        return section;
    }
}
