/*
 * Keeps the coupon state of a flight order: available, selected and validated coupons, extension
 * info, the last typed code and use-car hints. Selected coupons of type 1 feed both the payment
 * detail lines and the total discount. updateAdditionalCouponList merges server check results into
 * additionalCouponList, updating existing coupons through applyCouponInfo and appending new ones.
 */
package ctrip.android.flight.viewmodel.common.model;

import android.support.annotation.NonNull;

import ctrip.android.flight.business.common.model.FlightCheckDeductionStrategyModel;
import ctrip.android.flight.business.common.model.FlightCouponExtentInfomationModel;
import ctrip.android.flight.business.common.model.FlightUserCouponCheckInformationModel;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightOrderCouponInfoModel extends ViewModel {

  /**
   * 描述：优惠券是否包含追加优惠券
   */
  public boolean supportAdditionalCoupon = false;
  /**
   * 描述：可用的追加优惠券列表
   */
  public ArrayList<FlightAdditionalCouponViewModel> additionalCouponList = new ArrayList<>();
  /**
   * 描述：选中的追加优惠券
   */
  public FlightAdditionalCouponViewModel selectedAdditionalCoupon = null;
  /**
   * 描述：已选中的优惠券列表
   */
  public List<FlightAdditionalCouponViewModel> selectedCouponList = new ArrayList<>();
  /**
   * 描述：已经验证的优惠券
   */
  public List<FlightAdditionalCouponViewModel> validatedCouponList = new ArrayList<>();
  /**
   * 描述：优惠券的附加信息
   */
  public ArrayList<FlightCouponExtentInfomationModel> extentInfoList = new ArrayList<>();
  /**
   * 描述：上次输入的优惠券码
   */
  public String lastInputCouponCode = "";
  /**
   * 是否包含用车优惠券
   */
  public boolean hasUseCarCoupon = false;
  /**
   * 用车优惠券提示信息
   */
  public String useCarCouponHintMsg = "";
  /**
   * 描述：备份的追加优惠券列表
   */
  public ArrayList<FlightAdditionalCouponViewModel> additionalCouponListBackup;
  /**
   * errorMessage, selectedAdditionalCoupon and additionalCouponListBackup start null, while the
   * other list fields start as empty lists.
   */
  public String errorMessage = null;

  /**
   * 处理已用优惠券信息
   *
   * @param detailInfo
   * @param currencySign
   */
  public void addselectedAdditionalCouponPayOrderDetail(PayOrderAdditionalDetailInfoModel detailInfo, String currencySign) {
    // Adds one line to detailInfo.subDetailInfoList for each selected coupon with couponTypeID 1
    // and a positive priceValue. The line's value is a minus sign, then currencySign, then the
    // display price, so with currencySign ¥ and a display price of 30 it reads -¥30. Coupons of
    // other types or with a zero amount add nothing, and a null or empty list leaves detailInfo
    // unchanged.
    if (selectedCouponList != null && selectedCouponList.size() > 0) {
      for (FlightAdditionalCouponViewModel selectedCoupon : selectedCouponList) {
        //只有立减金类型才需要放到明细里计算
        if (selectedCoupon.couponTypeID == 1 && selectedCoupon.priceTypeAmount.priceValue > 0) {
          PayOrderAdditionalDetailInfoModel subDetail = new PayOrderAdditionalDetailInfoModel();
          subDetail.name = "优惠立减";
          subDetail.value = "-" + currencySign + selectedCoupon.priceTypeAmount.getPriceValueForDisplay();
          detailInfo.subDetailInfoList.add(subDetail);
        }
      }
    }
  }

  /**
   * 计算所有优惠券的总额
   *
   * @return
   */
  public long calculateTotalCouponAmount() {
    // Sums priceValue over non-null coupons with couponTypeID 1, skipping null entries and other
    // types. For example, type-1 coupons of 1250 and 500 plus a type-2 coupon of 3000 total 1750.
    // Unlike the detail lines, zero amounts are included, and the result stays in the same units
    // as priceValue.
    long couponTotal = 0;
    if (selectedCouponList != null && selectedCouponList.size() > 0) {
      for (FlightAdditionalCouponViewModel coupon : selectedCouponList) {
        //只有立减金类型才需要增加优惠
        couponTotal = (coupon != null && coupon.couponTypeID == 1) ? couponTotal + coupon.priceTypeAmount.priceValue : couponTotal;
      }
    }
    return couponTotal;
  }

  /***
   * 描述：把本地的优惠券信息和网络请求返回的优惠券信息绑定到一起
   * 1.如果checkInformationList里实体的优惠券码在本地的追加优惠券列表里存在，则将checkInformationList的信息赋值给当前实体的该券码持有者
   * 2.如果checkInformationList里实体的优惠券码在本地的追加优惠券列表里不存在，则新生成追加券实体作为处理结果的一部分
   *
   * @return void
   */
  public void updateAdditionalCouponList(@NonNull List<FlightUserCouponCheckInformationModel> checkInformationList) {
    //1.检测校验结果列表是否有内容
    if (checkInformationList.size() > 0) {
      //2.将校验结果里面的优惠券Map化
      Map<String, FlightUserCouponCheckInformationModel> checkinformationMap = new HashMap<String, FlightUserCouponCheckInformationModel>();
      // Keyed by couponCode, so when two results share a code the later one in the list wins.
      for (FlightUserCouponCheckInformationModel model : checkInformationList) {
        checkinformationMap.put(model.couponCode, model);
      }
      //3.将本地存在的旧优惠券信息更新为最新信息
      if (additionalCouponList != null && additionalCouponList.size() > 0) {
        FlightAdditionalCouponViewModel oldModel;
        FlightUserCouponCheckInformationModel infoModel;
        // Each matched result is removed after use, so if two local coupons share a code only the
        // first one is updated.
        for (int indexOld = 0; indexOld < additionalCouponList.size(); indexOld++) {
          oldModel = additionalCouponList.get(indexOld);
          //校验结果里没有该优惠券则跳过
          if ((infoModel = checkinformationMap.get(oldModel.couponCode)) == null) {
            continue;
          }
          //用checkInformationModel的内容更新本地的券实体
          applyCouponInfo(oldModel, infoModel);
          //移除已匹配的条目
          checkinformationMap.remove(oldModel.couponCode);
        }
      }
      //4.如果本地不存在该优惠券实体：新建一个优惠券实体，并进行赋值
      if (!checkinformationMap.isEmpty()) {
        // Results left here had no local coupon. They are appended in the map's iteration order,
        // which need not follow the server's order.
        Collection<FlightUserCouponCheckInformationModel> values = checkinformationMap.values();
        FlightAdditionalCouponViewModel model = null;
        for (FlightUserCouponCheckInformationModel value : values) {
          model = FlightAdditionalCouponViewModel.getNewInstance(value);
          additionalCouponList.add(model);
        }
      }
    }
  }

  /**
   * 将checkInformationModel的信息赋值到FlightAdditionalCouponViewModel的实体里
   *
   * @param oldModel
   * @param infoModel
   * @return void
   */
  private void applyCouponInfo(@NonNull FlightAdditionalCouponViewModel oldModel, @NonNull FlightUserCouponCheckInformationModel infoModel) {
    // The code check guards direct calls; from updateAdditionalCouponList the codes always match,
    // because the result was looked up by that code.
    if (oldModel.couponCode.equals(infoModel.couponCode)) {
      oldModel.promotionID = infoModel.promotionNewID;
      oldModel.couponTypeID = infoModel.couponTypeID;
      oldModel.displayName = infoModel.displayName;
      oldModel.startDate = infoModel.startDate;
      oldModel.disableDate = infoModel.disableDate;
      oldModel.flag = infoModel.flag;
      oldModel.unitType = infoModel.unitType;
      oldModel.deductionStrategyType = infoModel.deductionStrategyType;
      // Lists and objects are assigned, not copied, so the local coupon shares them with the check
      // result.
      oldModel.deductionStrategyList = infoModel.deductionStrategyList;
      oldModel.extension = infoModel.extension;
      oldModel.remark = infoModel.remark;
      oldModel.paymentLimitInfo = infoModel.paymentLimitInfo;
      oldModel.couponType = infoModel.couponType;
      oldModel.couponSubType = infoModel.couponSubType;
      oldModel.noteList = infoModel.noteList;
      oldModel.passengerList = infoModel.passengerList;
      oldModel.couponUseType = infoModel.couponUseType;
      // Only the first deduction strategy counts. An empty or null amount gives 0; otherwise the
      // decimal amount is scaled by 100 and cast to int, dropping any fraction, so "12.5" becomes
      // 1250. A null or empty strategy list leaves priceTypeAmount unchanged.
      if (infoModel.deductionStrategyList != null) {
        // 只取第一条抵扣策略的金额
        for (FlightCheckDeductionStrategyModel model : infoModel.deductionStrategyList) {
          if (StringUtil.emptyOrNull(model.deductionAmount))
            oldModel.priceTypeAmount = new PriceType(0L);
          else
            oldModel.priceTypeAmount = new PriceType((int) (new BigDecimal(model.deductionAmount).floatValue() * 100));
          break;
        }
      }
      // Both dates are parsed with DateUtil, formatted with the same format code 7, and joined by
      // " 至 " into couponTime4Display. Only the end date's Calendar is kept on the coupon.
      Calendar calendar1 = DateUtil.getCalendarByDateStr(infoModel.startDate);
      oldModel.disableDateCalendar = DateUtil.getCalendarByDateStr(infoModel.disableDate);
      oldModel.couponTime4Display = DateUtil.getCalendarStrBySimpleDateFormat(calendar1, 7) + " 至 " + DateUtil.getCalendarStrBySimpleDateFormat(oldModel.disableDateCalendar, 7);
    }
  }
}
