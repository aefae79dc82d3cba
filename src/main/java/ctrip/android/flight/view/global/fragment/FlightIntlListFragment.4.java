package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.model.common.MulityFlightSegmentViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.util.FlightLogUtil;
import ctrip.android.flight.view.adapter.FilterSelectAdapter;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceUtil;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.view.FlightSpanProtectedTextView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.global.FlightIntlTicketType;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.android.flight.viewmodel.common.model.FlightDynamicFloatModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * List page for international flights. It serves one-way, round and multi-trip searches, showing
 * the segment at listCache.currentSegmentIndex.
 */
public class FlightIntlListFragment extends FlightADFragment implements
    View.OnClickListener,
      CtripCustomerFragmentCallBack,
      CtripHandleDialogFragmentEvent,
      CtripSingleDialogFragmentCallBack {
  /** 筛选无结果时的过滤标签 */
  private FilterSelectAdapter filterTagAdapter;
  RNFlightNativeMethod rnNativeMethod;

  ///////////////////////////////////////////////////////////////////////////
  /// view 相关参数
  ///////////////////////////////////////////////////////////////////////////
  private TextView headerText;
  private TagLayout tagLayout;
  private ImageView noResultCloseButton;
  private ViewGroup contentContainer;
  private View bottomView2;
  private RelativeLayout titleBarLayout;
  private TextView backButton;
  private View rootView;
  private CtripLoadingLayout loadingLayout;
  private CtripBottomRefreshListView listView;
  private Context context;
  /** 滚动时关闭列表项动画 */
  private AbsListView.OnScrollListener scrollListener =
      new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {}

        @Override
        public void onScroll(
            AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount) {
          // Each scroll callback turns item animation off; nothing in this class turns it back on.
          if (adapter != null) adapter.disableAnimation();
        }
      };
  private SegmentListAdapter adapter;
  LinearLayout containerLayout;
  private FlightCommonDateSwitchView dateSwitchView;
  private View emptyView;

  private View bottomBar;
  private LinearLayout bottomLayout;
  private CheckBox directCheckBox;
  private ImageView filterIcon;

  TextView bottomTipsView;

  boolean isFirstShow = true;
  boolean isFirstLoad = true;
  private String pageTag = "";

  public void setDataFromOtherPage(Bundle bundle) {
    hasDataFromOtherPage = true;
    // Missing bundle keys fall back to the current cache counts, so a partial bundle only changes
    // the counts it carries.
    int adultCount = bundle.getInt("ADULT_COUNT_KEY", listCache.adultTicketsCount);
    int childCount = bundle.getInt("CHILD_COUNT_KEY", listCache.childTicketsCount);
    int babyCount = bundle.getInt("BABY_COUNT_KEY", listCache.babyTicketsCount);
    boolean ifChooseStuClean = bundle.getBoolean("STU_CLEAN_KEY", false);
    listCache.adultTicketsCount = adultCount;
    listCache.childTicketsCount = childCount;
    listCache.babyTicketsCount = babyCount;
    // Tips are cleared first so only a party of two or more of a single type gets a per-person
    // price note; mixed parties and single travellers end with "".
    listCache.ticketPriceTips = "";
    // The passenger type is derived from the three counts. With zero adults and zero children no
    // branch runs, so intlTicketType keeps its old value even if babies are selected.
    if (adultCount > 0) {
      if (childCount > 0) {
        if (babyCount > 0) {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD_AND_BABY;
        } else {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_CHILD;
        }
      } else {
        if (babyCount > 0) {
          listCache.intlTicketType = FlightIntlTicketType.ADULT_AND_BABY;
        } else {
          listCache.intlTicketType = FlightIntlTicketType.ADULT;
          // Example: 2 adults, 0 children, 0 babies gives ADULT, the tip 以下价格为"2成人"的人均含税价 when tax
          // is included, and the ad hidden. A single adult sets no tip and leaves the ad as it is.
          if (adultCount > 1) {
            if (listCache.isIncludeTax) {
              listCache.ticketPriceTips =
                  "以下价格为\"" + adultCount + "成人\"的人均含税价";
            } else {
              listCache.ticketPriceTips =
                  "以下价格为\"" + adultCount + "成人\"的人均票价";
            }
            hideFlightAD();
          }
        }
      }
    } else {
      if (childCount > 0) {
        listCache.intlTicketType = FlightIntlTicketType.CHILD;
        if (childCount > 1) {
          if (listCache.isIncludeTax) {
            listCache.ticketPriceTips =
                "以下价格为\"" + childCount + "儿童\"的人均含税价";
          } else {
            listCache.ticketPriceTips =
                "以下价格为\"" + childCount + "儿童\"的人均票价";
          }
          hideFlightAD();
        }
      }
    }
    // Clearing the student choice forces the passenger-type filter back to NOR, then refreshes the
    // filter indicator so the UI matches the model.
    if (ifChooseStuClean) {
      listCache.intFlightFilterModel.flightIntlPassengerType.dataID =
          "NOR";
      listCache.intFlightFilterModel.flightIntlPassengerType.dataName =
          "普通资质";
      listCache.intFlightFilterModel.flightIntlPassengerType.dataValue =
          "NOR";
      updateFilterIndicator(listCache.intFlightFilterModel);
    }
  }

  private HashMap<String, String> extraParams2 = new HashMap<>();

  ///////////////////////////////////////////////////////////////////////////
  /// Business 相关数据
  private IntFlightListBaseCacheBean listCache;
  private IntlFlightDetailSearchCacheBean detailSearchCache;
  /** 业务相关动态变量 */
  /** 是否是从其他页面传过来的数据 */
  private boolean hasDataFromOtherPage = false;
  /** 过滤TagList */
  private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<>();
  /** 布局完成时需上报首次加载日志 */
  private boolean isListLoading = false;
  /** 布局完成时需上报二次加载日志 */
  private boolean isFilterApplied = false;

  private void resetCityIds() {
    for (MulityFlightSegmentViewModel segment : listCache.segmentList) {
      // City codes longer than 3 characters get cityID 0; codes of 3 or fewer keep their ID.
      if (segment.departCity.cityModel.cityCode.length() > 3) {
        segment.departCity.cityModel.cityID = 0;
      }
      if (segment.arriveCity.cityModel.cityCode.length() > 3) {
        segment.arriveCity.cityModel.cityID = 0;
      }
    }
  }

  private String activityTag;

  private void initListData() {
    // mViewData must be an IntFlightListBaseCacheBean or this cast throws.
    listCache = (IntFlightListBaseCacheBean) mViewData;

    activityTag = "GlobalListActivityForGo";

    // Must run after listCache is set, because it reads totalSegmentNum, and before the multi-trip
    // branch below, which looks up fragmentTagMap.
    initSegmentPageCodes();
    resetCityIds();

    adapter = new SegmentListAdapter(
            listCache.intFlightInforItemList,
            listCache.flightTagList,
            listCache.tripType);
    adapter.setLogParams(extraParams2);
    // For round trips, an index above 0 means the return leg is being listed.
    if (listCache.tripType == TripTypeEnum.RT) {
      if (listCache.currentSegmentIndex > 0) {
        PageCode = "flight_int_backlist";
      } else {
        PageCode = "flight_int_tolist";
      }
    } else if (listCache.tripType == TripTypeEnum.OW) {
      PageCode = "flight_int_singlelist";
    } else if (listCache.tripType == TripTypeEnum.MT) {
      // A missing key returns null and is mapped to "", so PageCode is never null for multi-trip.
      String segmentPageCode = fragmentTagMap.get(listCache.currentSegmentIndex);
      PageCode = (segmentPageCode == null) ? "" : segmentPageCode;
    }
  }

  private SparseArray<String> fragmentTagMap = new SparseArray<>();

  private void initSegmentPageCodes() {
    // 多程各程的 pageCode
    for (int i = 0; i < listCache.totalSegmentNum; i++) {
      String pageCode = "";
      switch (i) {
        case 0:
          pageCode = "flight_int_firstlist";
          break;
        case 1:
          pageCode = "flight_int_secondlist";
          break;
        case 2:
          pageCode = "flight_int_thirdlist";
          break;
        case 3:
          pageCode = "flight_int_fouthlist";
          break;
        case 4:
          pageCode = "flight_int_fifthlist";
          break;
        case 5:
          pageCode = "flight_int_sixthlist";
          break;
        default:
          break;
      }
      fragmentTagMap.put(i, pageCode);
    }
  }

  private View anchorView;
  protected TextView ticketPriceTips;
  private View filterView;
  private TextView countText;
  private View durationSortView;
  private View airlineSortView;
  private View noNetworkView;
  private View errorView;
  private View airportFilterView;

  protected TextView localTimeTips;

  private void initViews(View parent) {
    titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.title_bar_layout);
    backButton = (TextView) titleBarLayout.findViewById(R.id.flight_title_back_btn_txt);
    backButton.setOnClickListener(this);
    ///////////////////////////////////////////////////////////////////////////
    // 机票日历页
    ///////////////////////////////////////////////////////////////////////////
    containerLayout = (LinearLayout) parent.findViewById(R.id.container_layout);
    // Summary views of already chosen segments are built only from the second segment on.
    if (listCache.currentSegmentIndex > 0) {
      this.buildSelectedSegmentViews(containerLayout);
    }
    View popDetailLayout = parent.findViewById(R.id.layout_background);
    dateSwitchView =
        (FlightCommonDateSwitchView) parent.findViewById(R.id.flagment_swipe_dates);
    if (listCache.currentSegmentIndex > 0) {
      // The date strip is shown only for the first segment; later segments hide it.
      popDetailLayout.setVisibility(View.GONE);
    } else {
      popDetailLayout.setVisibility(View.VISIBLE);
      if (!listCache.segmentList.isEmpty()) {
        if (listCache.tripType == TripTypeEnum.OW) {
          dateSwitchView.initData(listCache.segmentList.get(0).departDate);
        } else if (listCache.tripType == TripTypeEnum.RT) {
          // Round and multi trips read index 1, so segmentList must hold at least two entries here
          // or get(1) throws. Every type other than OW and RT takes the last branch with the flag
          // false.
          dateSwitchView.initData(
              listCache.segmentList.get(0).departDate,
              "",
              listCache.segmentList.get(1).departDate,
              true);
        } else {
          dateSwitchView.initData(
              listCache.segmentList.get(0).departDate,
              "",
              listCache.segmentList.get(1).departDate,
              false);
        }
      }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 机票列表主页面
    ///////////////////////////////////////////////////////////////////////////
    loadingLayout = (CtripLoadingLayout) parent.findViewById(R.id.loading_layout);
    loadingLayout.setVisibility(View.VISIBLE);
    listView = (CtripBottomRefreshListView) parent.findViewById(R.id.flight_generic_listview);
    listView.setFooterViewBackground(getResources().getColor(R.color.color_f2f8ff));
    contentContainer = (ViewGroup) parent.findViewById(R.id.content_container);
    listView.setAutoUpFilterShow(false);
    listView.setPromptText(getString(R.string.load_more_tips));
    listView.setLoadingText(getString(R.string.loading_tips));
    // 列表布局完成后上报加载耗时日志
    listView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {

              @Override
              public void onGlobalLayout() {
                // onGlobalLayout runs on every layout pass. Clearing the flag before logging makes
                // each load report once; without it every later relayout would send the record
                // again.
                if (isListLoading) {
                  isListLoading = false;
                  if (FlightLogTracker.getInstance().isLogTraceOpen()) {
                    FlightLogTracker.getInstance()
                        .addTimestampRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false),
                            "viewReloadFinishTime");
                    FlightLogTracker.getInstance()
                        .addRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false),
                            FlightLogTraceUtil.createIntlListExtraParams(listCache, "1"));
                    FlightLogTracker.getInstance()
                        .sendRecord(
                            FlightLogTraceUtil.getLogTypeAtFlightSender(listCache, false));
                  }
                }
                // Same one-shot rule for the reload after a filter is applied. It uses its own
                // flag so a first load and a filter reload can both be reported in one pass.
                if (isFilterApplied) {
                  isFilterApplied = false;
                  if (FlightLogTracker.getInstance().isLogTraceOpen()) {
                    FlightLogTracker.getInstance()
                        .addTimestampRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY,
                            "viewReloadFinishTime");
                    FlightLogTracker.getInstance()
                        .addRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY,
                            FlightLogTraceUtil.createIntlListExtraParams(listCache, "2"));
                    FlightLogTracker.getInstance()
                        .sendRecord(
                            FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_LOG_SECOND_KEY);
                  }
                }
              }
            });
    // The list stays hidden while the loading layout is visible, until results arrive.
    listView.setVisibility(View.GONE);
    bottomBar = parent.findViewById(R.id.bottom_bar);
    ///////////////////////////////////////////////////////////////////////////
    // 航班列表 ITEM
    ///////////////////////////////////////////////////////////////////////////
    listView.setAdapter(adapter);
    adapter.setDirectFlightListener(recommendClickListener);
    adapter.setItemClickListener(flightSelectListener);

    ///////////////////////////////////////////////////////////////////////////
    // 航班列表 HEADER
    ///////////////////////////////////////////////////////////////////////////
    bindHeaderViews(parent);

    ///////////////////////////////////////////////////////////////////////////
    // 票价及当地时间提示
    ///////////////////////////////////////////////////////////////////////////
    ticketPriceTips = (TextView) parent.findViewById(R.id.flight_ticket_price_tips_txt);
    localTimeTips = (TextView) parent.findViewById(R.id.flight_local_time_tips_txt);

    ///////////////////////////////////////////////////////////////////////////
    // 筛选无结果处理
    ///////////////////////////////////////////////////////////////////////////
    bottomView2 = parent.findViewById(R.id.layout_bottom_no_result);
    headerText = (TextView) bottomView2.findViewById(R.id.no_result_text);
    tagLayout =
        (TagLayout) bottomView2.findViewById(R.id.layout_bottom_no_result_filter_tag);
    filterTagAdapter =
        new FilterSelectAdapter(getContext(), filterTagList);
    tagLayout.setAdapter(filterTagAdapter);
    noResultCloseButton =
        (ImageView) bottomView2.findViewById(R.id.bottom_no_result_filter_close);
    noResultCloseButton.setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // Closing only hides the no-result panel; the selected filters are not changed.
            bottomView2.setVisibility(View.GONE);
            CtripActionLogUtil.logCode("c_noresult_ckclose");
          }
        });

    updateTitleText();

    // The subtitle date appears only when there are at least two segments.
    if (listCache.segmentList != null && listCache.segmentList.size() > 1) {
      initDateText();
      updateDateText();
    }

    bottomTipsView = (TextView) parent.findViewById(R.id.layout_search_bottom_copyright);
    bottomTipsView.setVisibility(View.GONE);

    // getString needs an attached fragment, so the loading text is updated only when an activity
    // exists.
    if (getActivity() != null) {
      String loadingText = getString(R.string.loading_tips_int_plane);
      loadingLayout.updateLoadingText(loadingText);
    }

    resetAnimationViews();
    animateInBottomBar();
    updateBottomLoadInfo(0);
  }

  @Nullable
  private View createNearByHongKongView() {
    FragmentActivity activity = getActivity();
    View localView = null;
    // Returns null when the nearby model is invalid or the fragment has no activity; callers must
    // handle null.
    if (listCache.nearByHongKongModel.isValid() && activity != null) {
      localView = View.inflate(activity, R.layout.layout_nearby_hongkong, null);
      AbsListView.LayoutParams params = new AbsListView.LayoutParams(
          AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
      localView.setLayoutParams(params);
      localView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          FragmentActivity tempContext = getActivity();
          if (tempContext != null) {
            // A failure in logging is caught so the mask layer below still opens.
            try {
              String name =
                  FlightIntlUtil.isCityHongKong(listCache.inquireDepartCity.cityModel) ?
                      "香港" : "临近推荐";
              HashMap<String, String> params = new HashMap<>();
              params.put("content", name);
              CtripActionLogUtil.logCode("c_solgan_hk", params);
            } catch (Exception e) {
              FlightLogUtil.logException("FlightIntlListFragment", e);
            }
            FlightDynamicFloatModel.Builder builder =
                new FlightDynamicFloatModel.Builder();
            builder.setSourceType(2).setScriptKey(
                listCache.nearByHongKongModel.nearByHongKongDescKey);
            FlightDynamicFloatUtil.getInstance()
                .showOnlineMaskLayer(tempContext, builder.build());
          }
        }
      });
      ImageView iconImageView = (ImageView) localView.findViewById(R.id.icon);
      FlightSpanProtectedTextView summaryText =
          (FlightSpanProtectedTextView) localView.findViewById(R.id.summary);
      FlightCommonUtil.processImageLoad(((Object) this).getClass().getName(), iconImageView,
          listCache.nearByHongKongModel.nearByHongKongIcon);
      // If bold rendering throws, the raw summary is shown instead.
      try {
        summaryText.setText(
            FlightIntlUtil.renderTextWithBold(listCache.nearByHongKongModel.nearByHongKongSummary));
      } catch (Exception e) {
        FlightLogUtil.logException("FlightIntlListFragment", e);
        summaryText.setText(listCache.nearByHongKongModel.nearByHongKongSummary);
      }
    }
    return localView;
  }

  private void updateTitleText() {
    TextView departText = (TextView) rootView.findViewById(R.id.title_depart_city_txt);
    TextView arriveText = (TextView) rootView.findViewById(R.id.title_arrive_city_txt);
    ImageView arrowImage = (ImageView) rootView.findViewById(R.id.title_arrow_img);
    departText.setTextAppearance(
        CtripBaseApplication.getInstance().getApplicationContext(),
        R.style.flight_intl_unified_title_txt_style);
    arriveText.setTextAppearance(
        CtripBaseApplication.getInstance().getApplicationContext(),
        R.style.flight_intl_unified_title_txt_style);
    StringBuilder departName = new StringBuilder();
    StringBuilder arriveName = new StringBuilder();
    if (listCache.tripType == TripTypeEnum.RT) {
      if (listCache.currentSegmentIndex == 0) {
        departName.append("去:");
      } else {
        departName.append("返:");
      }
    }

    // With an empty segment list, both names stay blank apart from the 去:/返: prefix.
    if (!listCache.segmentList.isEmpty()) {
      String departCityText =
          listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityName;
      String departCityCode =
          listCache.segmentList.get(listCache.currentSegmentIndex).departCity.cityModel.cityCode;
      // Example: dataName 浦东国际机场 becomes 浦东. If that text contains the city name, it is shown
      // alone. Otherwise a city code of up to 3 characters, or an empty airport text, gives city
      // plus airport (上海浦东). A longer code shows the airport text with 机场 added back.
      String departAirportText = 
          listCache.intFlightFilterModel
              .selectDepartAirport
              .dataName
              .replace("国际", "")
              .replace("机场", "");
      // dataID 为 -1 或空表示未选择机场，只显示城市名
      if (listCache
              .intFlightFilterModel
              .selectDepartAirport
              .dataID
              .equals("-1")
          || listCache.intFlightFilterModel.selectDepartAirport.dataID.equals("")) {
        departName.append(departCityText);
      } else {
        if (departAirportText.contains(departCityText)) {
          departName.append(departAirportText);
        } else {
          if (departCityCode.length() <= 3 || StringUtil.emptyOrNull(departAirportText)) {
            departName.append(departCityText).append(departAirportText);
          } else {
            departName.append(departAirportText + "机场");
          }
        }
      }
      
      String arriveCityText =
          listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityName;
      String arriveCityCode =
          listCache.segmentList.get(listCache.currentSegmentIndex).arriveCity.cityModel.cityCode;
      String arriveAirportText =
          listCache.intFlightFilterModel
              .selectArriveAirport
              .dataName
              .replace("国际", "")
              .replace("机场", "");
      if (listCache
              .intFlightFilterModel
              .selectArriveAirport
              .dataID
              .equals("-1")
          || listCache.intFlightFilterModel.selectArriveAirport.dataID.equals("")) {
        arriveName.append(arriveCityText);
      } else {
        if (arriveAirportText.contains(arriveCityText)) {
          arriveName.append(arriveAirportText);
        } else {
          if (arriveCityCode.length() <= 3 || StringUtil.emptyOrNull(arriveAirportText)) {
            arriveName.append(arriveCityText).append(arriveAirportText);
          } else {
            arriveName.append(arriveAirportText + "机场");
          }
        }
      }
    }
    /// 总长度大于11时，长度不小于6的名称截取前5个字符加省略号
    if (departName.length() + arriveName.length() > 11) {
      if (departName.length() >= 6) {
        departName = new StringBuilder(departName.substring(0, 5) + "...");
      }
      if (arriveName.length() >= 6) {
        arriveName = new StringBuilder(arriveName.substring(0, 5) + "...");
      }
    }
    departText.setText(departName.toString());
    arriveText.setText(arriveName.toString());
    arrowImage.setBackgroundResource(R.drawable.flight_ico_back_arrow);
  }

  private void initDateText() {
    Context context = CtripBaseApplication.getInstance().getApplicationContext();
    countText = (TextView) rootView.findViewById(R.id.calendar_num_txt);
    countText.setTextAppearance(context, R.style.flight_intl_unified_subtitle_txt_style);
    countText.setVisibility(View.VISIBLE);
  }

  /**
   * 更新当前航段的出发日期文字
   */
  private void updateDateText() {
    if (countText == null) return;
    // An out-of-range segment index or a null segment leaves the previous text in place instead of
    // throwing.
    if (listCache.segmentList == null
        || listCache.segmentList.size() <= listCache.currentSegmentIndex
        || listCache.segmentList.get(listCache.currentSegmentIndex) == null) {
      return;
    }
    String dateStr = listCache.segmentList.get(listCache.currentSegmentIndex).departDate;
    Calendar calendarByDateStr = DateUtil.getCalendarByDateStr(dateStr);
    // An unparsable date string also leaves the text unchanged.
    if (calendarByDateStr == null) {
      return;
    }
    // Calendar.MONTH is zero-based, hence the +1. Month 0, day 5 gives "1月5日 ", with the trailing
    // space separating the weekday.
    String showMonthDay =
        String.format(
            "%d月%d日 ",
            calendarByDateStr.get(Calendar.MONTH) + 1,
            calendarByDateStr.get(Calendar.DAY_OF_MONTH));
    String showWeek = DateUtil.getShowWeekByCalendar2(calendarByDateStr);
    countText.setText(showMonthDay + showWeek);
  }

  ///////////////////////////////////////////////////////////////////////////
  /// 事件绑定
  ///////////////////////////////////////////////////////////////////////////
  private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener =
      new CtripBottomRefreshListView.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
          // Load-more requests are dropped while a load is running, so one scroll to the bottom
          // cannot start duplicate requests.
          if (!isLoading) {
            loadMoreFlights();
          }
        }
      };
  private AdapterView.OnItemClickListener itemClickListener =
      new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          handleItemClick(view, position);
        }
      };

  private void bindListeners() {
    // Every view used here is assigned in initViews or bindHeaderViews, so this must run after
    // both or it throws on null.
    containerLayout.setOnClickListener(this);
    dateSwitchView.setOnDateClickListener(dateSelectListener);
    dateSwitchView.setOnPopUpDateClickListener(dateChangeListener);
    filterView.setOnClickListener(this);
    anchorView.setOnClickListener(this);
    durationSortView.setOnClickListener(this);
    airlineSortView.setOnClickListener(this);
    noNetworkView.setOnClickListener(this);
    airportFilterView.setOnClickListener(this);
    emptyView.setOnClickListener(this);
    bottomLayout.setOnClickListener(this);
    // The checked state is set before the listener is attached, so restoring the cached
    // direct-only filter does not fire directOnlyCheckListener as if the user had tapped it.
    directCheckBox.setChecked(listCache.intFlightFilterModel.isOnlySearchDirectFlight);
    directCheckBox.setOnCheckedChangeListener(directOnlyCheckListener);
    filterIcon.setOnClickListener(this);
    listView.setOnLoadMoreListener(loadMoreListener);
    listView.setOnTouchListener(touchListener);
    listView.setOnItemClickListener(itemClickListener);
    listView.setOnScrollListener(scrollListener);
    loadingLayout.setCallBackListener(loadingListener);
    loadingLayout.setRefreashClickListener(this);
    loadingLayout.setDailClickListener(this);
    rootView.findViewById(R.id.flight_title_back_btn).setOnClickListener(this);
    tagLayout.setItemClickListener(tagClickListener);
  }
}
