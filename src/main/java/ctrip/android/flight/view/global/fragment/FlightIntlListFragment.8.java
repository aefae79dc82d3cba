package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.flight.business.enumclass.FlightIntlOperateSource;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.sender.common.model.FlightFilterTagViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightListBaseCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentListViewModel;
import ctrip.android.flight.view.adapter.FilterSelectAdapter;
import ctrip.android.flight.view.adapter.SegmentListAdapter;
import ctrip.android.flight.view.common.FlightEmergencyNoticeModel;
import ctrip.android.flight.view.common.advertisement.FlightADFragment;
import ctrip.android.flight.view.common.trace.IntlFlightListJsonBuilder;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.common.util.FlightSubClassParser;
import ctrip.android.flight.view.common.view.FlightCommonDateSwitchView;
import ctrip.android.flight.view.common.widget.taglayout.TagLayout;
import ctrip.android.flight.view.rn.bridge.RNFlightNativeMethod;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.list.CtripBottomRefreshListView;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FlightIntlListFragment extends FlightADFragment implements View.OnClickListener,
    CtripCustomerFragmentCallBack, CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
  private ProgressBar loadingProgressBar;
  private LinearLayout bottomLayout;
  private boolean isLoading;
  private ViewGroup contentContainer;
  private View bottomBar;
  private CtripBottomRefreshListView listView;//国际机票列表
  private CtripLoadingLayout loadingLayout;
  private SegmentListAdapter adapter;
  private View headerView;
  LinearLayout containerLayout;
  RNFlightNativeMethod rnNativeMethod;
  protected TextView localTimeTips;
  protected TextView ticketPriceTips;
  private View rootView;
  private View emergencyNoticeView;
  private FlightCommonDateSwitchView dateSwitchView;

  boolean autoLoad = true;
  boolean autoRefreshEnabled = true;

  private SparseArray<String> fragmentTagMap = new SparseArray<String>();
  private String selectedFlightNums = "";
  private boolean hasError = false;
  private boolean autoScrollOnRefresh = true;
  // 记录请求来源(默认为-1),如果内部跳转需重置为内部跳转
  private int operateSource = -1;

  private int currentSegmentPosition = 0;

  // 是否已显示学生票提示
  private boolean hasSpecialFilter = false;
  // 是否已显示税费提示
  private boolean hasSortFilter = false;
  private View bottomView;
  private View bottomView2;//机票顶部快选条

  private IntFlightListBaseCacheBean listCache;
  private ImageView noResultCloseButton;
  private TagLayout tagLayout;

  private int pageIndex;

  // 顶部快速筛选
  private TextView headerText;
  private FilterSelectAdapter filterTagAdapter;
  private ArrayList<FlightFilterTagViewModel> filterTagList = new ArrayList<FlightFilterTagViewModel>();
  private boolean firstResponseReceived = false;
  private HashMap<String, String> extraParams2 = new HashMap<>();


  /**
   * Adds one clickable row per already-chosen segment. Round trips use the RT row layout with "去"
   * as the index. Multi-trip rows show a 1-based number and the route from segmentList at the same
   * position.
   */
  private void buildSelectedSegmentViews(LinearLayout ll) {
    IntFlightListBaseCacheBean cache = listCache;
    int size = cache.selectPreSegmentList.size();
    int resId = cache.tripType == TripTypeEnum.RT
        ? R.layout.flight_intl_list_selected_segments_item_rt
          : R.layout.flight_intl_list_selected_segments_item_item;
    for (final IntlFlightSegmentListViewModel segmentList : cache.selectPreSegmentList) {
      // indexOf returns the first equal element, so duplicate view models would share a position.
      // That position also indexes cache.segmentList, which must be at least as long as
      // selectPreSegmentList.
      final int position = cache.selectPreSegmentList.indexOf(segmentList);
      final RelativeLayout row =
          (RelativeLayout) LayoutInflater.from(
              CtripBaseApplication.getInstance().getApplicationContext()).inflate(resId, null);

      row.setTag(position);
      TextView tvIndex = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_index);
      TextView tvRoute = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_route);
      TextView tvTime = (TextView) row.findViewById(R.id.flight_instr_list_segment_tv_date_time);
      String index = "";
      String route = "";


      if (cache.tripType == TripTypeEnum.RT) {
        index = "去";
        route = segmentList.airline4Display;
      } else if (cache.tripType == TripTypeEnum.MT) {
        tvIndex.setWidth(DeviceInfoUtil.getPixelFromDip(22));
        index = (position + 1) + "";
        route =
            cache.segmentList.get(position).departCity.cityModel.cityName
                + "-"
                + cache.segmentList.get(position).arriveCity.cityModel.cityName
                + " ("
                + segmentList.airline4Display + ")";
      }
      tvIndex.setText(index);
      tvRoute.setText(route);

      Calendar cal =
          DateUtil.getCalendarByDateTimeStr(cache.segmentList.get(position).departDate);
      String date =
          DateUtil.CalendarStrBySimpleDateFormat(cache.segmentList.get(position).departDate, 17);
      String week = DateUtil.getShowWeekByCalendar2(cal);

      String td = segmentList.departTime4Display;
      String ad = segmentList.arriveTime4Display;
      int dayCount = segmentList.dayCount;

      // %+d always prints a sign: dayCount 1 gives "(+1天)" and -1 gives "(-1天)". Zero adds
      // nothing.
      ad += dayCount != 0 ? (String.format("(%+d天)", dayCount)) : "";

      String dt = date + " " + week + " " + td + "-" + ad;

      tvTime.setText(dt);

      row.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // The tag holds the 0-based row index and is made 1-based here, so fragmentTagMap is
          // read with keys starting at 1. Row 0 closes the whole activity. Row i removes the
          // fragment stored under key i+1, which drops every page opened after that segment.
          int position = (int) (row.getTag());
          position++;

          // Acts only when the map holds more entries than the row index. Otherwise the click does
          // nothing.
          if (fragmentTagMap.size() > position - 1) {
            FragmentManager fm = FlightIntlListFragment.this.getFragmentManager();
            String tag = fragmentTagMap.get(position);
            // A missing map entry becomes an empty string so findFragmentByTag never gets null.
            // Any fragment it still finds is only removed for rows after the first.
            if (tag == null) {
              tag = "";
            }

            Fragment fragment = fm.findFragmentByTag(tag);

            // 点击第一段时关闭当前页，否则移除该段之后的页面
            if (position - 1 == 0) {
              closeCurrentActivity();
            } else if (null != fragment) {
              CtripFragmentExchangeController.removeFragment(
                  FlightIntlListFragment.this.getFragmentManager(), fragment);
            }
          }
        }
      });

      ll.addView(row);

      // Vertical padding of 4 dp is applied when the last row is added. An empty list gets no
      // padding and skips the margins below.
      if (position == size - 1) {
        ll.setPadding(0, DeviceInfoUtil.getPixelFromDip(4), 0,
            DeviceInfoUtil.getPixelFromDip(4));
      }
    }
    if (ll != null && ll.getChildCount() > 0) {
      // The cast requires the parent to give ll LinearLayout.LayoutParams. Margins are 5 dp left,
      // right and bottom.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
      params.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, DeviceInfoUtil.getPixelFromDip(5),
          DeviceInfoUtil.getPixelFromDip(5));
      ll.setLayoutParams(params);
    }
  }

  private void fadeOutOverlay() {
    if (bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE) {

      // Alpha does not change visibility, so the layout is set GONE when the 500 ms fade ends.
      Animation hiddenAnimation = new AlphaAnimation(1, 0l);
      hiddenAnimation.setDuration(500);
      bottomLayout.clearAnimation();
      bottomLayout.startAnimation(hiddenAnimation);
      hiddenAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          bottomLayout.setVisibility(View.GONE);
        }
      });
    }
  }

  private void animateInBottomBar() {
    if (bottomBar != null && bottomBar.getVisibility() == View.GONE) {

      // INVISIBLE while the slide runs. The bar becomes VISIBLE only in onAnimationEnd, after a 1
      // ms slide from 60 dp below.
      bottomBar.setVisibility(View.INVISIBLE);
      Animation bottomAnimation =
          new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(),
              DeviceInfoUtil.getPixelFromDip(60), 0);
      bottomAnimation.setDuration(1);
      bottomAnimation.setInterpolator(new OvershootInterpolator(0.6f));
      bottomBar.clearAnimation();
      bottomBar.startAnimation(bottomAnimation);

      bottomAnimation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

          bottomBar.setVisibility(View.VISIBLE);
        }
      });
    }

    // The progress bar is reset every call, even when the bar was already showing.
    if (loadingProgressBar != null) {
      loadingProgressBar.setProgress(0);
    }

  }

  private void updateBottomLoadInfo(int dateCount) {
    if (bottomBar != null) {
      TextView tvLoadInfo = (TextView) bottomBar.findViewById(R.id.flight_bottom_load_info_rt);
      if (tvLoadInfo != null) {
        if (dateCount == 0) {
          tvLoadInfo.setText(CtripBaseApplication.getInstance().getString(R.string.flight_int_list_next_battle));
        } else {
          String listBottomLoadInfo = listCache.intlFlightListBottomLoadInfo;
          if (!StringUtil.emptyOrNull(listBottomLoadInfo)) {
            FlightSubClassParser.ColorStyle colorStyle1 = new FlightSubClassParser.ColorStyle();
            colorStyle1.color = "#FFFFFF";
            FlightSubClassParser.ColorStyle colorStyle2 = new FlightSubClassParser.ColorStyle();
            colorStyle2.color = "#FF991C";
            // A server template has "#count" replaced first, e.g. dateCount 5 gives "5". It is
            // then parsed with a white and an orange style. A zero count always shows the fixed
            // string instead.
            listBottomLoadInfo = listBottomLoadInfo.replace("#count", dateCount + "");
            tvLoadInfo.setText(FlightSubClassParser.getInstance().parse(listBottomLoadInfo, colorStyle1, colorStyle2));
          } else {
            String dateStr = CtripBaseApplication.getInstance().getResources()
                    .getString(R.string.flight_int_list_next_selectable, dateCount);
            SpannableString style = new SpannableString(dateStr);
            // Assumes the count starts at character 3 of the formatted string. For dateCount 12
            // the style spans characters 3 to 5, covering "12".
            style.setSpan(
                    new TextAppearanceSpan(CtripBaseApplication.getInstance(),
                            R.style.iflightlist_bottom_num),
                    3, (dateCount + "").length() + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLoadInfo.setText(style);
          }

        }

      }


    }
  }

  private void animateOutBottomBarWithToast() {
    // Also matches a bar whose slide-in animation is still running, so a pending show is reversed
    // too.
    if (bottomBar != null && (bottomBar.getVisibility() == View.VISIBLE || bottomBar.getAnimation() != null)) {
      final TranslateAnimation bottomAnimation =
          new TranslateAnimation(bottomBar.getLeft(), bottomBar.getLeft(), 0,
              DeviceInfoUtil.getPixelFromDip(60));
      bottomAnimation.setDuration(600);
      bottomAnimation.setInterpolator(new OvershootInterpolator(0.6f));
      // Starts after 700 ms and lasts 600 ms, so the bar is gone about 1.3 s later. The toasts
      // appear only then, and only when hasError is false.
      bottomBar.postDelayed(new Runnable() {
        @Override
        public void run() {

          bottomBar.startAnimation(bottomAnimation);

        }
      }, 700);

      bottomAnimation.setAnimationListener(new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

          bottomBar.setVisibility(View.GONE);

          if (!hasError) {

            View view = null;
            Toast toast = null;
            // The first tax toast also marks the student toast as shown, in memory and in prefs.
            // The student toast below is therefore skipped in the same run and never follows a tax
            // toast.
            if (!hasSortFilter) {
              hasSortFilter = true;
              hasSpecialFilter = true;
              FlightShareprefUtil.getIns().put("key_flight_intl_list_tax_toast", true, Boolean.class);
              FlightShareprefUtil.getIns().put("key_flight_intl_list_stu_toast", true, Boolean.class);
              view =
                  LayoutInflater.from(getActivity()).inflate(
                      R.layout.intl_flight_toast_view_right_tax, null);
              toast = new Toast(getActivity());
              toast.setView(view);
              toast.setDuration(Toast.LENGTH_LONG);
              toast.setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0,
                  DeviceInfoUtil.getPixelFromDip(49));
              toast.show();
            }
            // Shown at most once per fragment while hasSpecialFilter stays false. The pref records
            // it for hasShownStuToast.
            if (!hasSpecialFilter) {
              hasSpecialFilter = true;
              FlightShareprefUtil.getIns().put("key_flight_intl_list_stu_toast", true, Boolean.class);
              view =
                  LayoutInflater.from(getActivity()).inflate(
                      R.layout.intl_flight_toast_view_center_stu, null);
              toast = new Toast(getActivity());
              toast.setView(view);
              toast.setDuration(Toast.LENGTH_LONG);
              toast.setGravity(Gravity.BOTTOM, 0,
                  DeviceInfoUtil.getPixelFromDip(49));
              toast.show();
            }
          }
        }
      });
    }

  }

  /**
   * Decides how the no-data view and the top filter bar look after a search. flushRightTopList
   * picks the no-result path.
   */
  private void updateNoDataView(boolean flushRightTopList) {
    if (flushRightTopList) {
      if (FlightABTestUtilLocal.isIntlListTopFilterNewVersion() &&
          filterTagList.size() > 0 && operateSource != -1) {
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
            .setVisibility(View.GONE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
            .setVisibility(View.VISIBLE);
        bottomView2.setVisibility(View.VISIBLE);
        CtripActionLogUtil.logCode("c_noresult_ckdisplay");
        // firstResponseReceived is set only by a top-filter tag click. Each click logs one result:
        // "0" here when nothing is found, "1" below when flights come back. It is cleared at the
        // end of every call.
        if (firstResponseReceived) {
          Map eleMap = new HashMap<>();
          eleMap.put("Result", "0");
          CtripActionLogUtil.logCode("c_noresult_ckclick",eleMap);
        }
        showNoFlightToast();
      }else if (FlightABTestUtilLocal.isIntlListTopFilterNewVersion() && listCache.currentSegmentIndex > 0 && operateSource == -1) {
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
                .setVisibility(View.GONE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
                .setVisibility(View.VISIBLE);
        refreshTopFilterTags();
        if (filterTagList.size() > 0) {
          bottomView2.setVisibility(View.VISIBLE);
          CtripActionLogUtil.logCode("c_noresult_ckdisplay");
        }
      } else {
        // 正常无航班展示
        loadingLayout.showFilterNoDataError();
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_error)
            .setVisibility(View.VISIBLE);
        this.loadingLayout.getNoDataView().findViewById(R.id.flight_no_data_message)
            .setVisibility(View.GONE);
      }
    } else if(operateSource != FlightIntlOperateSource.Fliter.getValue()){
      bottomView2.setVisibility(View.GONE);
    } else if(firstResponseReceived && filterTagList.size() > 0
            && FlightABTestUtilLocal.isIntlListTopFilterNewVersion()){
      bottomView2.setVisibility(View.VISIBLE);
      CtripActionLogUtil.logCode("c_noresult_ckdisplay");
      Map eleMap = new HashMap<>();
      eleMap.put("Result", "1");
      CtripActionLogUtil.logCode("c_noresult_ckclick",eleMap);
    }
    firstResponseReceived = false;
    refreshTopFilterView();
  }

  private void refreshTopFilterTags() {
    if (listCache.intFlightFilterModel != null) {
      // The flag asks for the tag set of a later segment when the current segment index is above
      // 0. filterTagList is replaced, not merged.
      filterTagList = listCache.intFlightFilterModel.getTopFilterTagList(listCache.currentSegmentIndex > 0);
      if (filterTagAdapter != null && filterTagList != null) {
        filterTagAdapter.setTags(filterTagList);
        filterTagAdapter.notifyDataSetChanged();
      }
    }
  }

  private void onTopFilterTagClick(FlightFilterTagViewModel tag, int phase) {
    if (tag != null) {

      if (tag.isSelected) {
        tag.isSelected = false;
        listCache.intFlightFilterModel.unSelectTagInTopFilter(tag);
      } else {
        tag.isSelected = true;
        listCache.intFlightFilterModel.selectTagInTopFilter(tag);
      }

      // Arms the one-time result logging in updateNoDataView for this click.
      firstResponseReceived = true;

      filterTagAdapter.notifyDataSetChanged();
      updateTitleText();
      updateFilterIndicator(listCache.intFlightFilterModel);

      // The source must be set before searching, because updateNoDataView picks its branch from
      // operateSource.
      operateSource = FlightIntlOperateSource.Fliter.getValue();
      searchFlights("sendIntlFlightSearchTopFilter");
    }
  }

  public void refreshTopFilterView() {
    if(bottomView2.getVisibility() != View.GONE) {
      // Only touched while the filter bar is showing. An empty result hides the close button and
      // asks the user to change filters. Otherwise it suggests recombining filters.
      if (listCache.intFlightInforItemList.size() == 0) {
        if (noResultCloseButton != null) {
          this.noResultCloseButton.setVisibility(View.GONE);
        }
        if (headerText != null) {
          headerText.setText("没有找到任何航班，请更改筛选条件再试试");
        }
      } else if (listCache.intFlightInforItemList.size() > 0) {
        if (noResultCloseButton != null) {
          this.noResultCloseButton.setVisibility(View.VISIBLE);
        }
        if (headerText != null) {
          headerText.setText("如无合适航班，试试重新组合筛选条件后再查询");
        }
      }
    }
  }

  private void showNoFlightToast() {
    // Only toasts when the list is empty and the adapter reports more than one unselected tag.
    if(listCache.intFlightInforItemList.size() == 0 && filterTagAdapter != null && filterTagAdapter.hasMultipleUnselected()) {
      CommonUtil.showToast("没找到符合当前筛选条件的航班");
    }
  }

  private void hideTopFilterView() {
    if(bottomView2.getVisibility() != View.GONE){
      bottomView2.setVisibility(View.GONE);
    }
  }

  private void hideTipViews() {
    if (localTimeTips.getVisibility() != View.GONE) {
      localTimeTips.setVisibility(View.GONE);
    }
    if (ticketPriceTips.getVisibility() != View.GONE) {
      ticketPriceTips.setVisibility(View.GONE);
    }
  }

  private void hideAllTipsAndFilter() {
    hideEmergencyImportanceTip();
    hideTipViews();
    hideTopFilterView();
  }

  private boolean hasShownStuToast() {
    return FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_list_stu_toast", false);
  }
  private boolean hasShownTaxToast() {
    return FlightShareprefUtil.getIns().getPrefs().getBoolean("key_flight_intl_list_tax_toast", false);
  }

  @Override
  public com.alibaba.fastjson.JSONObject getActionTrace() {
    // Built once per fragment with the listCache, dateSwitchView and extraParams2 references held
    // at that first call.
    if(flightLogTracePlugin == null) {
      flightLogTracePlugin = new IntlFlightListJsonBuilder(listCache,dateSwitchView,extraParams2);
    }
    return flightLogTracePlugin.toJson();
  }

  @Override
  public void onSingleBtnClick(String tag) {
    if (tag.equals("tag_flight_session")) {
      // Runs only when the first segment's depart date passes filterInvalidDate. The source is
      // marked as an internal jump before either path.
      if(!FlightIntlUtil.filterInvalidDate(listCache.segmentList.get(0).departDate, getActivity())) {
        operateSource = FlightIntlOperateSource.InternalJump.getValue();
        // Past the first segment the list flow restarts through goListAndRefresh. On the first
        // segment the search runs again in place.
        if(listCache.currentSegmentIndex > 0){
          Bundle bundle = new Bundle();
          bundle.putBoolean("FROM_ORDER_KEY",false);
          FlightIntlUtil.goListAndRefresh(getActivity(),bundle);
        }else {
          searchFlights("");
        }
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    FlightLogTracker.getInstance().addViewStatusRecord("pageStopTime");
  }

  public Intent getResultIntent() {

    // Without a cache the intent carries no passenger counts.
    Intent intent = new Intent();

    if (listCache != null) {
      intent.putExtra("adultCount", this.listCache.adultTicketsCount);
      intent.putExtra("childCount", this.listCache.childTicketsCount);
      intent.putExtra("babyCount", this.listCache.babyTicketsCount);
    }

    return intent;
  }

  private void refreshGuid() {
    if (this.listCache != null) {
      // Every call replaces the GUID with a new one.
      this.listCache.gUID = GUIDGenerator.generate();
    }
  }

  @Override
  public void showEmergencyNoticeStrict(FlightEmergencyNoticeModel model) {
    super.showEmergencyNoticeStrict(model);

    emergencyNoticeView = View.inflate(getActivity(), R.layout.flight_intl_list_emergency_layout_notice_dialog,
        null);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.BOTTOM;
    emergencyNoticeView.setLayoutParams(layoutParams);
    TextView title = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_title);
    TextView content = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_content);
    TextView button = (TextView)emergencyNoticeView.findViewById(R.id.emergency_notice_btn);
    title.setText(model.title);
    content.setText(model.content);
    button.setText(model.buttonText);
    button.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        removeEmergencyNoticeDialog();
      }
    });

    CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
        CtripDialogType.CUSTOMER,
        "tag_flight_emergency_notice_dialog");
    // Not backable and not spaceable, so only the notice button, via removeEmergencyNoticeDialog,
    // closes it.
    builder.setHasTitle(false).setBackable(false).setSpaceable(false);
    CtripDialogExchangeModel exchangeModel = builder.creat();
    // With no FragmentManager, such as a detached fragment, the view is built but no dialog is
    // shown.
    if(null != getFragmentManager()){
      CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivity) getActivity());
    }
  }

  @Override
  public void showEmergencyNoticeImportance(final FlightEmergencyNoticeModel model) {
    super.showEmergencyNoticeImportance(model);
    // Returns early only when the list exists but is hidden. A null list still goes on.
    if(listView != null && listView.getVisibility()!= View.VISIBLE){
      return;
    }
    final TextView emergencyNoticeImportanceView = (TextView)rootView.findViewById(R.id.emergency_notice_importance_title);

    if (null == model) {
      emergencyNoticeImportanceView.setVisibility(View.GONE);
    } else {
      emergencyNoticeImportanceView.setVisibility(View.VISIBLE);
      emergencyNoticeImportanceView.setText(model.title + model.content);
      // Runs only while auto refresh is off.
      if (!autoRefreshEnabled) {
        onScrollDelta(1);
      }
    }
  }
  private void hideEmergencyImportanceTip(){
    TextView emergencyNoticeImportanceView = (TextView)rootView.findViewById(R.id.emergency_notice_importance_title);
    emergencyNoticeImportanceView.setVisibility(View.GONE);
  }

}
