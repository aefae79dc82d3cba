/*
 * Retention pop-up for the flight inquiry page. The caller fills in the search context through
 * chained setters, checks isHitCondition, and then calls show. show reads a JSON setting from the
 * static data table, takes the array stored under a key derived from actionState, and tries each
 * integer entry as a notice type. Each type builds a view model: coupon, budget fare, low-price
 * reminder or multi-place price comparison. Daily gating relies on two shared-preference keys
 * holding a current-date string; saveJumpOutState writes one and show writes the other.
 */
package ctrip.android.flight.view.inquire.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.data.file.FlightShareprefUtil;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.android.flight.model.inquire.FlightInquireSearchHistoryBean;
import ctrip.android.flight.model.inquire.FlightInquireStayNoticeViewModel;
import ctrip.android.flight.util.FlightJsonParser;
import ctrip.android.flight.util.FlightUrls;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightInquireStayNoticeView extends FrameLayout {
  private Context context;
  private View contentView;
  /**
   * Values 0, 1 and 2 select config keys in getStateCode; anything above 2 fails isHitCondition.
   */
  public int actionState = 0;
  public boolean isClickBack = false;//判断是否是点击Back按键后出现挽留弹窗
  private FlightInquireStayNoticeViewModel noticeModel;
  private TripTypeEnum tripType;
  private FlightCityModel departCity;
  private FlightCityModel arriveCity;
  private String departDate;
  private String returnDate;
  private String couponInfo = "";
  private List<FlightInquireSearchHistoryBean> searchHistoryList;

  public FlightInquireStayNoticeView(Context context) {
    super(context);
    initView(context);
  }

  public FlightInquireStayNoticeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FlightInquireStayNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(Context context) {
    this.context = context;
    contentView = LayoutInflater.from(context).inflate(R.layout.view_flight_inquire_stay_notice, this);
  }

  //展示挽留弹窗
  public boolean show() {
    // When the setting is missing or empty, show returns false without touching any state.
    String dataConfig = IncrementDBUtil.getTableFlightStaticDataByKey("FlightMainPageStayNoticeViewSetting");
    if (!StringUtil.emptyOrNull(dataConfig)) {
      try {
        JSONObject jsonObject = new JSONObject(dataConfig);
        // The key comes from getStateCode, so an unknown actionState looks up the empty key.
        JSONArray jsonArray = FlightJsonParser.getFromJSON(jsonObject, getStateCode(actionState), JSONArray.class);
        if (null != jsonArray && jsonArray.length() > 0) {
          for (int i = 0; i < jsonArray.length(); i++) {
            Object object = jsonArray.get(i);
            // Only Integer entries are tried, in array order, and the first type that
            // selectNoticeModel accepts ends the loop.
            if (object != null && object instanceof Integer) {
              if (selectNoticeModel((int) object)) {
                // Storing today's date makes hasShowedToday true, so isHitCondition blocks the
                // pop-up until the date string changes.
                FlightShareprefUtil.getIns().putString(FlightShareprefUtil.KEY_INQUIRE_STAY_NOTICE_SHOWED, DateUtil.getCurrentDate());
                return true;
              }
            }
          }
        }
      } catch (JSONException e) {
        // Malformed JSON is logged and show returns false.
        e.printStackTrace();
      }
    }
    return false;
  }

  private String getStateCode(int actionState) {
    String state = "";
    // For example, actionState 1 reads the array under "A"; any value outside 0 to 2 gives "".
    switch (actionState) {
      case 0:
        state = "C";
        break;
      case 1:
        state = "A";
        break;
      case 2:
        state = "B";
        break;
    }

    return state;
  }

  private boolean selectNoticeModel(int noticeType) {
    // Each handled type replaces noticeModel; an unknown type leaves the previous model in place.
    switch (noticeType) {
      case 1://投放优惠券
        noticeModel = buildCouponModel();
        break;
      case 2://推荐特价机票
        noticeModel = buildBudgetFareModel();
        break;
      case 3://低价提醒
        noticeModel = buildLowPriceSubscribeModel();
        break;
      case 4://多地比价入口
        noticeModel = buildMultiPlaceModel();
        break;
    }
    return false;
  }

  //是否命中规则
  public boolean isHitCondition() {
    // All three checks must pass: no jump to the next page today, no pop-up shown today, and
    // actionState at most 2.
    return !hasJumpedOutToday() && !hasShowedToday() && actionState <= 2;
  }

  //记录跳转下个页面的状态
  public void saveJumpOutState() {
    FlightShareprefUtil.getIns().putString(FlightShareprefUtil.KEY_INQUIRE_JUMP_OUT_FLAG, DateUtil.getCurrentDate());
  }

  //关闭挽留弹窗
  public void close() {
    // Only hides the view; it clears no state and writes no preference.
    if (getVisibility() == View.VISIBLE)
      setVisibility(View.GONE);
  }

  //今日是否已经跳转下个页面
  private boolean hasJumpedOutToday() {
    String lastDate = FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_INQUIRE_JUMP_OUT_FLAG);
    // A null stored value means no jump has been recorded, so the result is false.
    return lastDate != null && lastDate.equals(DateUtil.getCurrentDate());
  }

  //今日是否已经展示过挽留弹窗了
  private boolean hasShowedToday() {
    String lastDate = FlightShareprefUtil.getIns().getString(FlightShareprefUtil.KEY_INQUIRE_STAY_NOTICE_SHOWED);
    return lastDate != null && lastDate.equals(DateUtil.getCurrentDate());
  }

  //围绕优惠券构造弹框数据模型
  private FlightInquireStayNoticeViewModel buildCouponModel() {
    FlightInquireStayNoticeViewModel item = new FlightInquireStayNoticeViewModel();
    // With no coupon text (null or empty), the returned model has none of its fields set.
    if (!StringUtil.emptyOrNull(couponInfo)) {
      item.type = 1;
      item.iconUrl = "https://pages.static.example/public/thy/%E4%BC%98%E6%83%A0%E5%88%B8@3x.png";
      item.title = "你有一张{服务返回文案}可领取".replace("{服务返回文案}", couponInfo);
      item.subTitle = "*支持部分航线使用";
      item.btnStr = "马上领取";
      item.btnUrl = "https://m.travel.example/webapp/flight_marketing/Page?isHideNavBar=YES";
    }
    return item;
  }


  //围绕机票特价构造弹框数据模型
  private FlightInquireStayNoticeViewModel buildBudgetFareModel() {
    FlightInquireStayNoticeViewModel item = new FlightInquireStayNoticeViewModel();
    if (null != departCity && !StringUtil.emptyOrNull(departCity.cityName)) {
      item.type = 2;
      item.iconUrl = "https://pages.static.example/public/thy/%E7%89%B9%E4%BB%B7%E6%9C%BA%E7%A5%A8@3x.png";
      item.title = "在找{出发地}出发的特价机票？".replace("{出发地}", departCity.cityName);
      item.subTitle = "点击查看特价";
      item.btnStr = "马上查看";
      item.btnUrl = FlightUrls.getFlightBudgetFareRNUrl(departCity);
    }
    return item;
  }

  //围绕出发地&目的地&出发时间构造低价提醒模型
  private FlightInquireStayNoticeViewModel buildLowPriceSubscribeModel() {
    FlightInquireStayNoticeViewModel item = new FlightInquireStayNoticeViewModel();
    // A return date is required even for one-way trips; any missing field yields an empty model.
    if (null == arriveCity || StringUtil.emptyOrNull(arriveCity.cityName) || null == departCity || null == departDate || null == returnDate || null == tripType) {
      return item;
    }
    item.type = 3;
    item.iconUrl = "https://pages.static.example/public/thy/%E4%BD%8E%E4%BB%B7@3x.png";
    item.title = "去{目的地}何时购票最便宜？".replace("{目的地}", arriveCity.cityName);
    item.subTitle = "添加低价提醒，降价实时通知";
    item.btnStr = "开启提醒";
    StringBuilder dateStringBuilder = new StringBuilder();
    String startTime = "";
    String endTime = "";
    String returnTime = "";
    if (TripTypeEnum.OW == tripType) {
      String currentDate = DateUtil.getCurrentDate();
      // Compares the first 8 characters of departDate with the current date string, so departDate
      // must be at least 8 characters long or substring throws.
      String topDate = departDate.substring(0, 8);
      if (currentDate.equals(topDate)) {
        startTime = currentDate;
        // If departing today, the window runs from today to three days later; otherwise it runs
        // from the day before departure to two days after, for example D−1 to D+2 for departure
        // day D.
        endTime = DateUtil.getDateByStep(currentDate, 3);
      } else {
        startTime = DateUtil.getDateByStep(departDate, -1);
        endTime = DateUtil.getDateByStep(departDate, 2);
      }
      startTime = DateUtil.getShowWeekByDate5(startTime);
      endTime = DateUtil.getShowWeekByDate5(endTime);
    } else {
      // Round and other trips use the depart and return dates directly, and endTime stays empty.
      startTime = DateUtil.getShowWeekByDate5(departDate);
      returnTime = DateUtil.getShowWeekByDate5(returnDate);
    }

    // sflag is 1 only when both cities are domestic and 2 otherwise; rtflag is 0 for one-way and 1
    // for any other trip type.
    dateStringBuilder
      .append("&isEdit=0&originSource=subscribehomepage")
      .append("&bpushdate=").append(startTime)
      .append("&epushdate=").append(endTime)
      .append("&rbpushdate=").append(returnTime)
      .append("&depname=").append(departCity.cityName)
      .append("&arrname=").append(arriveCity.cityName)
      .append("&depcode=").append(departCity.cityCode)
      .append("&arrcode=").append(arriveCity.cityCode)
      .append("&sflag=").append((departCity.countryEnum == FlightCityModel.CountryEnum.Domestic && arriveCity.countryEnum == FlightCityModel.CountryEnum.Domestic) ? 1 : 2)
      .append("&rtflag=").append(TripTypeEnum.OW == tripType ? 0 : 1);
    item.btnUrl = FlightUrls.getFlightLowPriceSubscribeEditRNUrl(dateStringBuilder.toString());
    return item;
  }

  //围绕历史搜索构造多地比价模型入口
  private FlightInquireStayNoticeViewModel buildMultiPlaceModel() {
    FlightInquireStayNoticeViewModel item = new FlightInquireStayNoticeViewModel();
    // The title is computed first because an empty title means no suitable history pair exists,
    // and then no model is built.
    String dialogTitle = getCompareDialogTitle();

    if (StringUtil.emptyOrNull(dialogTitle) || null == departCity || null == arriveCity || null == departDate || null == tripType) {
      return item;
    }
    item.type = 4;
    item.iconUrl = "https://pages.static.example/public/thy/%E5%A4%9A%E5%9C%B0@3x%20(1).png";
    item.title = dialogTitle;
    item.subTitle = "多地比价，帮你找到最低价机票";
    item.btnStr = "多地比价";
    item.btnUrl = FlightUrls.getMultiPlacePageRNUrl(departCity, arriveCity, departDate, tripType);
    return item;
  }

  //围绕搜索历史获取比价弹框标题文案
  private String getCompareDialogTitle() {
    // Finds the first pair of entries i < j with the same depart city (by FlightCityModel.equals)
    // and different arrive cities. For example, with history [X→Y, X→Z], entry 0 supplies A = Y
    // and entry 1 supplies B = Z.
    if (null == searchHistoryList) {
      return "";
    }
    for (int i = 0; i < searchHistoryList.size(); i++) {
      FlightCityModel start = searchHistoryList.get(i).getDepartCity().cityModel;
      for (int j = i + 1; j < searchHistoryList.size(); j++) {
        FlightCityModel startBefore = searchHistoryList.get(j).getDepartCity().cityModel;
        // Pairs with a null city model are skipped rather than ending the search.
        if (null == start || null == startBefore) {
          continue;
        }
        if (start.equals(startBefore)) {
          FlightCityModel arrive = searchHistoryList.get(i).getArriveCity().cityModel;
          FlightCityModel arriveBefore = searchHistoryList.get(j).getArriveCity().cityModel;
          if (null == arrive || null == arriveBefore) {
            continue;
          }
          if (!arrive.equals(arriveBefore)) {
            return "没想好是去{A地}还是{B地}？".replace("{A地}", arrive.cityName).replace("{B地}", arriveBefore.cityName);
          }
        }
      }
    }
    return "";
  }

  /**
   * The setters only store the value and return this for chaining; none of them validates its
   * input.
   */
  public FlightInquireStayNoticeView setTripType(TripTypeEnum tripType) {
    this.tripType = tripType;
    return this;
  }

  public FlightInquireStayNoticeView setDepartCity(FlightCityModel departCity) {
    this.departCity = departCity;
    return this;
  }

  public FlightInquireStayNoticeView setArriveCity(FlightCityModel arriveCity) {
    this.arriveCity = arriveCity;
    return this;
  }

  public FlightInquireStayNoticeView setDepartDate(String departDate) {
    this.departDate = departDate;
    return this;
  }

  public FlightInquireStayNoticeView setReturnDate(String returnDate) {
    this.returnDate = returnDate;
    return this;
  }

  public FlightInquireStayNoticeView setLastSearchHistoryList(List<FlightInquireSearchHistoryBean> lastSearchHistoryList) {
    this.searchHistoryList = lastSearchHistoryList;
    return this;
  }

  public FlightInquireStayNoticeView setCouponInfo(String couponInfo) {
    this.couponInfo = couponInfo;
    return this;
  }
}
