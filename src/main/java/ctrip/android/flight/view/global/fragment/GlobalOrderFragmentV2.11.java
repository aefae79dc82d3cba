package ctrip.android.flight.view.global.fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.business.global.model.IntlFlightAddValueProductInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForGlobal;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.util.CabinClassUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.GuidUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.view.FlightPriceForVerticalView;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单填写页
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment
        implements View.OnClickListener,
        FlightDispatchListener, FlightDispatchCallback,
        FlightPolicyCallback, CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack,
        CtripSpaceAndCancelCallBack, ICtripPayCallBack {

  private static final String KEY_DISPATCH_FRAGMENT = "DISPATCH_FRAGMENT";

  private View contactView;

  /**
   * 行李额选择页面的标签
   */
  private static final String TAG_BAGGAGE_ALLOWANCE = "TAG_BAGGAGE_ALLOWANCE";

  /**
   * 航班详情，实际上是详情页拿到的所有选择信息的model；
   */
  IntlFlightDetailSearchCacheBean searchCacheBean;

  String orderKey;

  /**
   * 预订入口标识
   */
  public boolean isBookingFlow;

  private boolean hasLoginSession;

  /**
   * 增值产品页面容器
   */
  FrameLayout containerLayout2;

  private View footerView2;

  private LinearLayout contentLayout;

  int currentIndex;

  private HashMap<String, Object> extraDataMap;

  protected FlightPackageDynamicGroupForGlobal packageGroupView;

  /**
   * 收起分发页面的键盘
   */
  private void refreshDispatchFragment2() {
    // Same tag as syncDispatchData, which casts the fragment to DispatchFlightFragment instead.
    DispatchFragmentForGlobal dispatchFragmentForInternational = (DispatchFragmentForGlobal) getChildFragmentManager()
        .findFragmentByTag(KEY_DISPATCH_FRAGMENT);
    if (dispatchFragmentForInternational != null) {
      dispatchFragmentForInternational.hideKeyboard();
    }
  }

  /**
   * 同步分发数据
   */
  protected void syncDispatchData() {
    DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag(
        KEY_DISPATCH_FRAGMENT);
    if (dispatchFlightFragment != null) {
      // The invoice title is taken from extraDataMap only when the model has none. A missing key
      // gives an empty string.
      if (null != extraDataMap && StringUtil.emptyOrNull(orderCache.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle)) {
        String lastInvoiceTitle = extraDataMap.get("lastInvoiceTitle") == null ? "" : extraDataMap.get(
            "lastInvoiceTitle").toString();
        orderCache.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle = lastInvoiceTitle;
      }
      dispatchFlightFragment.updatePassengerTitles(orderCache.passengerList, false);
    }
  }

  /**
   * Only the baggage switch's focus, click and enabled state change. Nothing happens when it is
   * absent.
   */
  public void setSubmitEnabled(boolean flag) {
    if (baggageSwitch != null) {
      baggageSwitch.setFocusable(flag);
      baggageSwitch.setClickable(flag);
      baggageSwitch.setEnabled(flag);
    }
  }

  /**
   * 更新行李额开关
   */
  private void updateBaggageSwitcher() {
    if (null == baggageSwitchView) {
      return;
    }

    // The switch is enabled only when there is at least one passenger. With none it is unchecked
    // first, then disabled.
    if (orderCache.passengerList.size() > 0) {
      baggageSwitchView.setSwitcherEnabled(true);
      if (baggageSwitchView.getSwitcherChecked()) {
        showBaggageAllowance();
      }
    } else {
      baggageSwitchView.setSwitcherChecked(false);
      baggageSwitchView.setSwitcherEnabled(false);
    }
  }

  /**
   * 行李额开关选择界面
   */
  final void showBaggageAllowance() {
    // Skip when the footer is missing or not visible, so the baggage page never opens over a
    // hidden footer.
    if (null == footerView || footerView.getVisibility() != View.VISIBLE) {
      return;
    }

    FlightIntlBaggageAllowanceFragment baggageAllowanceFragment =
        (FlightIntlBaggageAllowanceFragment) getChildFragmentManager().findFragmentByTag(TAG_BAGGAGE_ALLOWANCE);
    // The baggage fragment is built once and later found by its tag. Later calls only pass it the
    // current passenger list and refresh it.
    if (null == baggageAllowanceFragment) {
      baggageAllowanceFragment = new FlightIntlBaggageAllowanceFragment();
      Bundle b = new Bundle();
      b.putSerializable("KEY_BAGGAGE_SEGMENT_LIST", orderCache.baggageAllowanceModel.segmentList);
      b.putInt("KEY_BAGGAGE_CHILD_COUNT", orderCache.policyInfoViewModel.childTicketsCount);
      baggageAllowanceFragment.setArguments(b);

      //儿童票兜底提示
      if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
        getTicketTypeMismatchMessage(orderCache.passengerList);
      }

      baggageAllowanceFragment.setPassengerList(orderCache.passengerList);
      // The page is added only while this fragment is attached, but the listener below is set
      // either way.
      if (getFragmentManager() != null) {
        CtripFragmentExchangeController.addWithoutAnimFragment(getChildFragmentManager(), baggageAllowanceFragment, R.id.flight_add_value_fragment_id, TAG_BAGGAGE_ALLOWANCE);
      }
      baggageAllowanceFragment.setAddValueListener(new IFlightAddValueListener() {
        @Override
        public void onViewHide(int selectedCount) {
          // Baggage is submitted only when at least one item was selected. Without a selection the
          // estimate below shows 0, not otherFee.
          baggageShouldBeSubmitted = selectedCount > 0;
          showMask(false);
          // The footer submit state is reset only for a combination product (non-empty productId)
          // with no baggage chosen.
          if (!TextUtils.isEmpty(orderCache.flightCombinationInfoModel.productId) && !baggageShouldBeSubmitted) {
            refreshFooterSubmitState(footerView, footerView2, false);
          }
          // 刷新界面预估价格
          if (containerLayout2 != null) {
            // Child 1 of the container is expected to be the price view. Any other view is left
            // unchanged.
            View view = containerLayout2.getChildAt(1);
            if (view instanceof FlightPriceForVerticalView) {
              float amount;
              if (baggageShouldBeSubmitted) {
                amount = otherFee;
              } else {
                amount = 0;
              }
              ((FlightPriceForVerticalView) view).setContent("预付总额¥" + StringUtil.toDecimalString(amount));
            }
          }
        }

        @Override
        public void onGuideFinished() {
          // Finishing the guide turns the baggage switch on.
          baggageSwitch.setChecked(true);
        }

        @Override
        public void onBaggageCountChanged(int count) {

          // Looked up on first use from footerView2, which must already exist here.
          if (containerLayout2 == null) {
            containerLayout2 = (FrameLayout) footerView2.findViewById(R.id.frame_layout2);
          }
          View view = containerLayout2.getChildAt(1);

          if (view instanceof FlightPriceForVerticalView) {
            FlightPriceForVerticalView textView = (FlightPriceForVerticalView) view;
            // A zero or negative fee is shown as 0.
            if (otherFee > 0) {
              textView.setContent("预付总额¥" + StringUtil.toDecimalString(otherFee));
            } else {
              textView.setContent("预付总额¥" + 0);
            }
          }
        }

        @Override
        public ArrayList<CtripPassengerModel> getPassengerArrayList() {
          return orderCache.passengerList;
        }
      });
    } else {
      baggageAllowanceFragment.setPassengerList(orderCache.passengerList);
      baggageAllowanceFragment.refreshBaggageList();
    }
  }

  /**
   * 更新行李额开关的收费提示
   */
  final void updateBaggageReminder(boolean baggageAdded) {
    // Reset on every call so the fee is rebuilt from the current selections, not added to the last
    // total.
    otherFee = 0;
    int baggageCount = 0;
    if (baggageAdded) {
      try {
        for (CtripPassengerModel passenger : orderCache.passengerList) {
          // The list is cast through a raw ArrayList, and each item must really be an
          // IntlFlightAddValueProductInformationModel. A ClassCastException is not caught below.
          ArrayList<CtripBusinessBean> baggageList =
              (ArrayList<CtripBusinessBean>) (ArrayList) passenger.passengerExtendModel.flightIntlBaggageList;
          for (CtripBusinessBean baggageBean : baggageList) {
            IntlFlightAddValueProductInformationModel baggage = (IntlFlightAddValueProductInformationModel) baggageBean;
            // Items with unitValue "0" count for neither weight nor fee. For example, items of
            // "20" at 150 and "23" at 200 give 43 KG and a fee of 350.
            if (!"0".equals(baggage.unitValue)) {
              otherFee += baggage.price.priceValue;
              baggageCount += Integer.parseInt(baggage.unitValue);
            }
          }
        }
      } catch (NumberFormatException e) {

      }

      // The reminder appears only when both the weight and the fee are positive.
      if (baggageCount > 0 && otherFee > 0) {
        baggageSwitchView.setReminderInfo(
            "共" + baggageCount + "KG,￥" + StringUtil.toDecimalString(otherFee));
      } else {
        baggageSwitchView.setReminderInfo("");
      }

      refreshPriceSummary();
    } else {
      baggageSwitchView.setReminderInfo("");
      refreshPriceSummary();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Marks the stop time for the page trace.
    FlightLogTraceManager.getInstance().markTime("pageStopTime");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Marks the resume time for the page trace.
    FlightLogTraceManager.getInstance().markTime("pageResumeTime");
  }

  /**
   * 构建ubtTraceJson，如果是选择人数，则需要带上选择详情
   */
  @Override
  public JSONObject buildActionTraceJson(boolean queryTicketBtnClicked) {

    JSONObject newActionTrace;

    // Outside the booking flow the trace starts from the search cache. In the booking flow it
    // starts from the order cache.
    if (!isBookingFlow) {
      newActionTrace = new JSONObject();
      AgeRangeUtil.copyTo(searchCacheBean.actionTraceModel.actionTraceLegacy, newActionTrace);
      try {
        newActionTrace.remove("LowestPrice");
        newActionTrace.remove("RecommendProduct");
        newActionTrace.put("MessageToken", searchCacheBean.actionTraceModel.messageToken);

        if (queryTicketBtnClicked) {
          // Entry i of ChooseDetail is paired with segmentList entry i, so both lists must line
          // up. An index error is caught below, and the trace is returned as far as it was built.
          JSONArray chooseDetails = (JSONArray) searchCacheBean.actionTraceModel.extraTraceLegacy.get(
              "ChooseDetail");
          for (int i = 0; i < chooseDetails.size(); i++) {
            JSONObject detail = (JSONObject) chooseDetails.get(i);
            JSONArray dAriportArray = new JSONArray();
            JSONArray aAriportArray = new JSONArray();
            JSONArray airlineArray = new JSONArray();
            JSONArray productIdArray = new JSONArray();
            JSONArray flightTimeArray = new JSONArray();
            JSONArray airCraftArray = new JSONArray();
            JSONArray airCraftTypeArray = new JSONArray();
            JSONArray onTimeRateArray = new JSONArray();
            JSONArray isMealArray = new JSONArray();
            List<IntlFlightSegmentDetailViewModel> segments = searchCacheBean.segmentList.get(i);
            for (IntlFlightSegmentDetailViewModel segment : segments) {
              dAriportArray.add(segment.departureAirportCode);
              aAriportArray.add(segment.arrivalAirportCode);
              airlineArray.add(segment.airlineCode);
              productIdArray.add(segment.flightNo);
              flightTimeArray.add(segment.flightTime4Display);
              airCraftArray.add(segment.flightCraftInfoModel.craftTypeCode);
              airCraftTypeArray.add(segment.flightCraftInfoModel.craftKind4Display);
              onTimeRateArray.add(segment.punctualityRate4Display);
              // IsMeal gets one empty entry per segment, so every array has one element per
              // segment.
              isMealArray.add("");
            }

            detail.put("DAirPort", dAriportArray);
            detail.put("AAirPort", aAriportArray);
            detail.put("Airline", airlineArray);
            detail.put("Productid", productIdArray);
            detail.put("FlightTime", flightTimeArray);
            detail.put("AirCraft", airCraftArray);
            detail.put("AirCraftType", airCraftTypeArray);
            detail.put("OnTimeRate", onTimeRateArray);
            detail.put("IsMeal", isMealArray);
          }
          newActionTrace.put("ChooseDetail", chooseDetails);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      newActionTrace = new JSONObject();
      AgeRangeUtil.copyTo(orderCache.actionTraceModel.actionTraceLegacy, newActionTrace);
      try {
        newActionTrace.remove("LowestPrice");
        newActionTrace.remove("RecommendProduct");
        newActionTrace.remove("ChooseDetail");
        newActionTrace.put("MessageToken", orderCache.actionTraceModel.messageToken);

        // Entry i of Sequence is paired with segmentList entry i.
        JSONArray sequenceArray = (JSONArray) newActionTrace.get("Sequence");
        for (int i = 0; i < sequenceArray.size(); i++) {
          JSONObject sequenceObj = (JSONObject) sequenceArray.get(i);
          ArrayList<IntlFlightSegmentDetailViewModel> list = searchCacheBean.segmentList.get(i);

          sequenceObj.put("RecommendProduct", new JSONArray());
          sequenceObj.put("RecommendProduct", new JSONArray());


          JSONObject segmentJson = new JSONObject();

          // The flight type is read from the first segment. One segment gives Stop or Direct, more
          // than one gives Transit. An empty segment list throws here and ends the loop through
          // the catch below.
          boolean hasStop = list.get(0).isStop;
          if (list.size() == 1) {//直飞
            if (hasStop) {//经停
              segmentJson.put("Type", "Stop");
              segmentJson.put("Airport", list.get(0).stopInfoAirportCode);
              segmentJson.put("TransitTime", "" + list.get(0).stopInfoTimeforTrace);
            } else {
              segmentJson.put("Type", "Direct");
            }
          } else if (list.size() > 1) {
            // Transit airport and standing time come only from the first segment.
            segmentJson.put("Type", "Transit");
            segmentJson.put("Airport", list.get(0).connectingFlightAirportCode);
            segmentJson.put("TransitTime", "" + list.get(0).standingTime);
          }
          sequenceObj.put("FlightType", segmentJson);
          // The cabin class comes from the first flight grade, and price and tax from the adult
          // price. The same values are written into every sequence entry.
          sequenceObj.put("Class", CabinClassUtil.getClassCode(
              searchCacheBean.selectedPolicyInfoViewModel.flightGradeList.get(0).classGrade.getValue()));
          sequenceObj.put("Price",
              searchCacheBean.selectedPolicyInfoViewModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
          sequenceObj.put("Tax",
              searchCacheBean.selectedPolicyInfoViewModel.adultPriceModel.taxPrice.getPriceValueForDisplay());

          JSONArray array = new JSONArray();
          for (String productTag : searchCacheBean.selectedPolicyInfoViewModel.tagContentList) {
            // Empty tags are dropped.
            if (!productTag.isEmpty()) {
              array.add(productTag);
            }
          }

          sequenceObj.put("ProductTags", array);
          IntlFlightPromotionViewModel promotionViewModel = searchCacheBean.selectedPolicyInfoViewModel.getPromotionViewModel(
              FlightIntlPromotionDetailTypeEnum.Rebate);
          // Rebate stays an empty string when there is no rebate promotion.
          String rebateNum = "";
          if (promotionViewModel != null) {
            rebateNum = promotionViewModel.promotionPrice.getPriceValueForDisplay();
          }
          sequenceObj.put("Rebate", rebateNum);
          sequenceObj.put("ProductType",
              searchCacheBean.selectedPolicyInfoViewModel.flightClass4MidDisplay);//机票产品类型
          JSONObject packagesObj = new JSONObject();
          // Packages are keyed by name. A repeated name keeps the last price.
          for (FlightPackageViewModel flightPackageModel : searchCacheBean.selectedPolicyInfoViewModel.flightPackageList) {
            packagesObj.put(flightPackageModel.packageName, flightPackageModel.adultPrice.price.getPriceValueForDisplay());
          }
          sequenceObj.put("Package", packagesObj);


          JSONArray dAriportArray = new JSONArray();
          JSONArray aAriportArray = new JSONArray();
          JSONArray airlineArray = new JSONArray();
          JSONArray productIdArray = new JSONArray();
          JSONArray flightTimeArray = new JSONArray();
          JSONArray airCraftArray = new JSONArray();
          JSONArray airCraftTypeArray = new JSONArray();
          JSONArray onTimeRateArray = new JSONArray();
          JSONArray isMealArray = new JSONArray();

          for (IntlFlightSegmentDetailViewModel segment : list) {
            dAriportArray.add(segment.departureAirportCode);
            aAriportArray.add(segment.arrivalAirportCode);
            airlineArray.add(segment.airlineCode);
            productIdArray.add(segment.flightNo);
            flightTimeArray.add(segment.flightTime4Display);
            airCraftArray.add(segment.flightCraftInfoModel.craftTypeCode);
            airCraftTypeArray.add(segment.flightCraftInfoModel.craftKind4Display);
            onTimeRateArray.add(segment.punctualityRate4Display);
            isMealArray.add("");
          }

          sequenceObj.put("DAirPort", dAriportArray);
          sequenceObj.put("AAirPort", aAriportArray);
          sequenceObj.put("Airline", airlineArray);
          sequenceObj.put("Productid", productIdArray);
          sequenceObj.put("FlightTime", flightTimeArray);
          sequenceObj.put("AirCraft", airCraftArray);
          sequenceObj.put("AirCraftType", airCraftTypeArray);
          sequenceObj.put("OnTimeRate", onTimeRateArray);
          sequenceObj.put("IsMeal", isMealArray);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return newActionTrace;
  }

  /**
   * 根据选择的增值产品构建actionTraceJson
   */
  private JSONObject buildInsuranceTrace() {
    JSONObject insuranceJson = new JSONObject();
    AgeRangeUtil.copyTo(this.searchCacheBean.actionTraceModel.extraTraceLegacy, insuranceJson);
    try {
      // The selected packages are added under "Insurance". On failure the copied extra trace is
      // returned without them.
      insuranceJson.put("Insurance", this.packageGroupView.getSelectedPackages());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return insuranceJson;

  }

  private void assignGuid() {
    if (orderCache != null) {
      // A fresh GUID is set on each call, only when the order cache exists.
      orderCache.gUID = GuidUtil.createGuid();
    }
  }
}
