package ctrip.android.flight.view.global.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightCreatOrderInvoiceTypeEnum;
import ctrip.android.flight.business.flight.model.FlightSendAddressModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.widget.FlightPassengerItemView;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	private int selectedIndex;

	IntlFlightDetailSearchCacheBean searchCacheBean;

	FrameLayout containerLayout2;
	protected FlightPackageDynamicGroupForGlobal packageGroupView;

	String callPhoneNumber;

	ClickableSpan agreementSpan;

	int contactMobileType;

	@Override
	protected void onPassengerItemBound(final FlightPassengerItemView passengerItemView, final CtripPassengerModel passenger) {
		TextView childTicketAlert = (TextView) passengerItemView.findViewById(R.id.ticket_child_alert);
		// True when no child tickets were issued. The child-ticket suggestion is shown only in
		// that case.
		final boolean isOnlyAdult = (orderCache.policyInfoViewModel.childTicketsCount == 0);
		int age = getPassengerAge(passenger);
		String callPhoneNumber = this.callPhoneNumber;
		String policyAlertText = "";
		String[] nationalityRules = getNationalityRules();
		// Slot 0 is an allow list: any passenger whose nationality is not contained in it gets the
		// alert. Slot 1 is a deny list and is consulted only when slot 0 is empty. Both checks are
		// substring matches on the rule string.
		if (!StringUtil.emptyOrNull(nationalityRules[0])) {
			if (!nationalityRules[0].contains(passenger.nationality))
				policyAlertText = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(passenger.nationality).nationName + "国籍乘客预订";
		} else if (!StringUtil.emptyOrNull(nationalityRules[1])) {
			if (nationalityRules[1].contains(passenger.nationality))
				policyAlertText = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(passenger.nationality).nationName + "国籍乘客预订";
		}
		String ageLimitations = nationalityRules[2];
		if (!StringUtil.emptyOrNull(ageLimitations) && !AgeRangeUtil.isAgeInRange(age, ageLimitations)) {
			// When a nationality alert already exists, its trailing "乘客预订" is swapped for "且" so
			// the age clause joins the same sentence. Ranges are shown with "|" as "," and "-" as
			// "~", so "2-11|60-99" is displayed as "2~11,60~99".
			policyAlertText = (StringUtil.emptyOrNull(policyAlertText) ? "该价格" : policyAlertText.replace("乘客预订", "且")) + "仅限" + ageLimitations.replace("|", ",").replace("-", "~") + "周岁乘客预订";
		} 
		// A policy alert always takes precedence over the infant and child hints below. The age
		// hints appear only when no nationality or age rule was hit.
		if(!StringUtil.emptyOrNull(policyAlertText)){
			childTicketAlert.setVisibility(View.VISIBLE);
			childTicketAlert.setText(policyAlertText);
		}else if (age < 2) {
			String childTicketClause = "可拨打" + callPhoneNumber + "购买婴儿票";
			SpannableString clause = new SpannableString(childTicketClause);
			try {
				// The span covers only the phone number, which starts after the 3-character
				// prefix. An 8-digit number is linked over offsets 3 to 11. If the span cannot be
				// set, the text is still shown without a link.
				clause.setSpan(agreementSpan, "可拨打".length(), "可拨打".length() + callPhoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (Exception e) {
			}
			if (StringUtil.emptyOrNull(childTicketClause)) {
				childTicketAlert.setVisibility(View.GONE);
			} else {
				childTicketAlert.setVisibility(View.VISIBLE);
				childTicketAlert.setText(clause);
			}
		} else if (age < 12) {
			String childTicketClause = isOnlyAdult ? "建议购买儿童票" : "";
			if (StringUtil.emptyOrNull(childTicketClause)) {
				childTicketAlert.setVisibility(View.GONE);
			} else {
				childTicketAlert.setVisibility(View.VISIBLE);
				childTicketAlert.setText(childTicketClause);
			}
		}
	}

	private void updateDepartDate() {
		// The departure time is taken from the first flight of the first segment.
		departDateTimeText = searchCacheBean.segmentList.get(0).get(0).departDateTime;
	}

	@Override
	protected void onPriceDetailItemsBuilt(ArrayList<PriceDetailItem> detailList) {

		packageGroupView.setPriceDetailItems(detailList);
	}

	/**
	 * Builds the detail sections for the payment page. The list order is expenses, certificate,
	 * boarding persons, optional "其他", mobile, then optional email.
	 */
	public PayOrderAdditionalInfoModel buildAdditionalInfo() {

		String format = getResources().getString(R.string.money_flag_ch);
		int passengerCount = orderCache.passengerList.size();
		PayOrderAdditionalInfoModel additionalInfo = new PayOrderAdditionalInfoModel();
		additionalInfo.detailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();


		//费用明细
		PayOrderAdditionalDetailInfoModel expense = new PayOrderAdditionalDetailInfoModel();
		expense.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
		expense.name = "费用明细:";
		if (!orderCache.policyInfoViewModel.mIsDiffPU) {
			if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
				PayOrderAdditionalDetailInfoModel adultTicket = new PayOrderAdditionalDetailInfoModel();
				adultTicket.name = "成人票";
				adultTicket.value = format + StringUtil.toDecimalString(getPassengerTicketPrice(true)) + "x" + orderCache.policyInfoViewModel.adultTicketsCount;
				adultTicket.remark = "包含燃油税";
				expense.subDetailInfoList.add(adultTicket);
				PayOrderAdditionalDetailInfoModel childTicket = new PayOrderAdditionalDetailInfoModel();
				childTicket.name = "儿童票";
				childTicket.value = format + StringUtil.toDecimalString(getPassengerTicketPrice(false)) + "x" + orderCache.policyInfoViewModel.childTicketsCount;
				childTicket.remark = "包含燃油税";
				expense.subDetailInfoList.add(childTicket);
			} else {
				PayOrderAdditionalDetailInfoModel adultTicket = new PayOrderAdditionalDetailInfoModel();
				adultTicket.name = "成人票";
				adultTicket.value = format + StringUtil.toDecimalString(getPassengerTicketPrice(true)) + "x" + orderCache.passengerList.size();
				adultTicket.remark = "包含燃油税";
				expense.subDetailInfoList.add(adultTicket);
			}
		} else {
			// Separate adult and child counts exist only when child tickets were issued. Otherwise
			// every passenger is billed at the adult price.
			int adultPassengers = policyInfo.childTicketsCount > 0 ? orderCache.policyInfoViewModel.adultTicketsCount : orderCache.passengerList.size();
			for (FlightPriceViewModel adultPrice : policyInfo.adultPriceModelList) {
				// indexOf returns the first equal element, so position 0 is labelled as outbound
				// and 1 as return. Any further segment gets no title.
				int adultIndex = policyInfo.adultPriceModelList.indexOf(adultPrice);
				String title = "";
				switch (adultIndex) {
				case 0:
					title = "去程 ";
					break;
				case 1:
					title = "返程 ";
					break;
				}
				PayOrderAdditionalDetailInfoModel adultPriceModel = new PayOrderAdditionalDetailInfoModel();
				adultPriceModel.name = title + "成人票";
				adultPriceModel.value = format + StringUtil.toDecimalString(getPriceSum(adultPrice)) + "x" + adultPassengers;
				adultPriceModel.remark = "包含燃油税";
				expense.subDetailInfoList.add(adultPriceModel);
				// A child row is added only when a child price exists for the same segment index.
				if (policyInfo.childTicketsCount > 0 && adultIndex < policyInfo.childPriceModelList.size()) {
					FlightPriceViewModel childPrice = policyInfo.childPriceModelList.get(adultIndex);
					PayOrderAdditionalDetailInfoModel childPriceModel = new PayOrderAdditionalDetailInfoModel();
					childPriceModel.name = title + "儿童票";
					childPriceModel.value = format + StringUtil.toDecimalString(getPriceSum(childPrice)) + "x" + orderCache.policyInfoViewModel.childTicketsCount;
					childPriceModel.remark = "包含燃油税";
					expense.subDetailInfoList.add(childPriceModel);
				}
			}
		}
		if (insuranceFee > 0) {
			int buyInsuranceCount = 0;
			for (CtripPassengerModel passenger : orderCache.passengerList) {
				if (passenger.passengerExtendModel.isBuyPackageInsurance) {
					buyInsuranceCount++;
				}
			}
			for (FlightPackageViewModel p : orderCache.policyInfoViewModel.flightPackageList) {
				if (p.isSelectPackage && p.isSelectBuy) {
					// Package types 1 and 4 are billed only to passengers who opted into package
					// insurance, and are skipped when nobody did. Other selected packages are
					// billed to every passenger. The unit shown is minCount times the price, so
					// minCount 2 at 30 is shown as 60 "x3人" for three people.
					if (p.packageType == 1 || p.packageType == 4) {
						if (buyInsuranceCount > 0) {
							PayOrderAdditionalDetailInfoModel activity = new PayOrderAdditionalDetailInfoModel();
							activity.name = p.packageName;
							int unitPrice = p.adultPrice.price.priceValue;
							activity.value = format + StringUtil.toDecimalString(p.adultPrice.minCount * unitPrice) + "x" + buyInsuranceCount + "人";
							expense.subDetailInfoList.add(activity);
						}
					} else {
						PayOrderAdditionalDetailInfoModel activity = new PayOrderAdditionalDetailInfoModel();
						activity.name = p.packageName;
						int unitPrice = p.adultPrice.price.priceValue;
						activity.value = format + StringUtil.toDecimalString(p.adultPrice.minCount * unitPrice) + "x" + passengerCount + "人";
						expense.subDetailInfoList.add(activity);
					}
				}
			}
		}
		// Package group details are appended after the package rows and before the delivery,
		// baggage and discount rows.
		packageGroupView.appendPackageDetailInfo(expense);
		//快递费
		int expressFee = getDispatchFee();
		if (expressFee != 0) {
			PayOrderAdditionalDetailInfoModel dispatch = new PayOrderAdditionalDetailInfoModel();
			dispatch.name = "快递费";
			dispatch.value = format + StringUtil.toDecimalString(expressFee);
			expense.subDetailInfoList.add(dispatch);
		}
		//行李额
		JSONObject baggageSummary = getBaggageSummary();
		if (baggageSummary != null) {
			try {
				PayOrderAdditionalDetailInfoModel bagInfo = new PayOrderAdditionalDetailInfoModel();
				bagInfo.name = "行李额";
				// The value must be an Integer. A missing key or another type skips the baggage
				// row without failing the build.
				bagInfo.value = format + StringUtil.toDecimalString((Integer) baggageSummary.get("value")) + "(" + baggageSummary.get("count") + "份)";
				expense.subDetailInfoList.add(bagInfo);
			} catch (Exception e) {
			}
		}
		//优惠立减
		if (promotionModel != null) {
			PayOrderAdditionalDetailInfoModel promotion = new PayOrderAdditionalDetailInfoModel();
			promotion.name = "优惠立减";
			promotion.value = "-" + format + StringUtil.toDecimalString(promotionModel.promotionPrice.priceValue);
			expense.subDetailInfoList.add(promotion);
		}

		//增值产品
		if (orderCache.selectedAdditionalCoupon != null && orderCache.selectedAdditionalCoupon.couponType == 1) {
			if (orderCache.selectedAdditionalCoupon.deductionType == 1) {
				if (canUseAdditionalCoupon()) {
					PayOrderAdditionalDetailInfoModel clPromotion = new PayOrderAdditionalDetailInfoModel();
					clPromotion.name = "优惠立减";
					clPromotion.value = "-" + format + orderCache.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay() + "x" + orderCache.passengerList.size();
					expense.subDetailInfoList.add(clPromotion);
				}

			} else {
				PayOrderAdditionalDetailInfoModel crPromotion = new PayOrderAdditionalDetailInfoModel();
				crPromotion.name = "优惠立减";
				crPromotion.value = "-" + format + orderCache.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
				expense.subDetailInfoList.add(crPromotion);
			}

		}


		additionalInfo.detailInfoList.add(expense);


		//报销凭证
		PayOrderAdditionalDetailInfoModel certificate = new PayOrderAdditionalDetailInfoModel();
		certificate.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
		certificate.name = "报销凭证:";

		PayOrderAdditionalDetailInfoModel certificateType = new PayOrderAdditionalDetailInfoModel();
		// NULL and eNotNeedExpenseAccount both mean no certificate. Invoice and address rows
		// follow only for a real delivery type.
		if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.NULL ||
				orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
			certificateType.name = "不需要";
		} else {
			certificateType.name = orderCache.dispatchModel.selectDispatchType.getDis();
		}
		certificate.subDetailInfoList.add(certificateType);

		if (orderCache.dispatchModel.selectDispatchType != EFlightDeliveryType.NULL && orderCache.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {

			//发票信息
			if (orderCache.dispatchModel.invoiceInfoViewModel != null && orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType != FlightCreatOrderInvoiceTypeEnum.NULL && orderCache.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
				PayOrderAdditionalDetailInfoModel invoiceTypeView = new PayOrderAdditionalDetailInfoModel();
				invoiceTypeView.name = "类型:";
				String invoiceDes = "";
				if (orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightCreatOrderInvoiceTypeEnum.Balance) {
					invoiceDes = "普通发票";
				} else if (orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightCreatOrderInvoiceTypeEnum.Package) {
					invoiceDes = "旅行套餐发票";
				}
				invoiceTypeView.value = invoiceDes;
				certificate.subDetailInfoList.add(invoiceTypeView);
				//发票抬头，过长时截断
				for (FlightInvoiceTitleViewModel model : orderCache.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
					PayOrderAdditionalDetailInfoModel invoiceTitleValue = new PayOrderAdditionalDetailInfoModel();
					// Only the first title carries the "抬头:" label. Later titles continue under it
					// with an empty name.
					invoiceTitleValue.name = orderCache.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().indexOf(model) == 0 ? "抬头:" : "";

					invoiceTitleValue.value = model.invoiceTitle;
					// Titles over 16 characters are cut to 14 plus "...", 17 in total. A title of
					// exactly 16 characters is kept whole.
					if (invoiceTitleValue.value != null && invoiceTitleValue.value.length() > 16) {
						invoiceTitleValue.value = invoiceTitleValue.value.substring(0, 14) + "...";
					}
					certificate.subDetailInfoList.add(invoiceTitleValue);

				}
			}


			PayOrderAdditionalDetailInfoModel address = new PayOrderAdditionalDetailInfoModel();
			address.name = "地址:";
			String formatAddress = "";
			// Each delivery type reads its own address model. Any other type leaves the address as
			// an empty string.
			if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
				CustomerAddressItemModel model = orderCache.dispatchModel.selectPostAddressModel;
				formatAddress = model.provinceName + model.cityName + model.cantonName + model.address;

			} else if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
				CustomerAddressItemModel model = orderCache.dispatchModel.selectEMSAddressModel;
				formatAddress = model.provinceName + model.cityName + model.cantonName + model.address;
			} else if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {//N合1
				FlightSendAddressModel model = orderCache.dispatchModel.selectMergeAddress.sendAddressModel;
				formatAddress = model.provinceName + model.cityName + model.zoneName + model.address;
			}
			address.remark = formatAddress;
			certificate.subDetailInfoList.add(address);
		}

		additionalInfo.detailInfoList.add(certificate);


		//登机人
		PayOrderAdditionalDetailInfoModel boardingPerson = new PayOrderAdditionalDetailInfoModel();
		boardingPerson.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
		boardingPerson.name = "登机人:";
		for (CtripPassengerModel passenger : orderCache.passengerList) {
			PayOrderAdditionalDetailInfoModel model = new PayOrderAdditionalDetailInfoModel();
			String name = passenger.nameEN;
			// Names over 20 characters become 17 characters plus "...", so the result is never
			// longer than 20.
			if (name.length() > 20)
				name = passenger.nameEN.substring(0, 17) + "...";
			model.name = name.toUpperCase();
			model.remark = passenger.idCardChildModel.idCardName + "\t" + passenger.idCardChildModel.iDCardNo;
			boardingPerson.subDetailInfoList.add(model);
		}
		additionalInfo.detailInfoList.add(boardingPerson);


		//联系手机
		PayOrderAdditionalDetailInfoModel mobile = new PayOrderAdditionalDetailInfoModel();
		mobile.name = "联系手机:";
		// Type 1 shows the bare number, and all other types prefix the district code. Type 2 also
		// appends an email row at the end.
		if (contactMobileType == 1) {
			mobile.value = orderCache.contactMobile;
		} else {
			mobile.value = orderCache.contactDistrict + orderCache.contactMobile;
		}

		int inviteCount = 0;
		BasicActivityInfoViewModel tourActivity = null;
		if (orderCache != null && orderCache.passengerList != null && orderCache.passengerList.size() > 0) {
			tourActivity = orderCache.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, orderCache.passengerList.size());

			if (tourActivity != null) {
				// A tour activity is kept only when it is the Special type and has a title.
				// Anything else is discarded before pricing.
				if (BasicActivityInfoViewModel.ActivityType.NoActivity != tourActivity.activityType
						&& BasicActivityInfoViewModel.ActivityType.Special == tourActivity.activityType
						&& !StringUtil.emptyOrNull(tourActivity.activityTitle)) { //模式判断
				} else {
					tourActivity = null;
				}
			}
		}
		if (tourActivity != null) {
			inviteCount = calculatePrice(tourActivity.activityTitle, tourActivity.calcType, tourActivity.activityPrice, orderCache.passengerList.size(), orderCache.tripType);
		}

		if (orderCache.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
			// The gift-card activity adds to any special tour activity amount. The combined total
			// drives the "送礼品卡" row.
			inviteCount += orderCache.dispatchModel.selectDispatchActivity.activityValue * 100;
		}

		// The section opens on any non-zero invite amount, but a row is added only for a positive
		// one. A negative total therefore leaves the section empty, and it is dropped below.
		if (orderCache.flightCouponInfoModel.isUsedCoupon || inviteCount != 0 || (orderCache.selectedAdditionalCoupon != null && orderCache.selectedAdditionalCoupon.couponType == 2)) {
			PayOrderAdditionalDetailInfoModel other = new PayOrderAdditionalDetailInfoModel();
			other.name = "其他:";
			other.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

			if (orderCache.flightCouponInfoModel.isUsedCoupon) {
				PayOrderAdditionalDetailInfoModel send = new PayOrderAdditionalDetailInfoModel();
				send.name = "返现";
				if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
					// When child tickets exist, the cashback shown is the adult and child coupon
					// balances summed.
					send.value = format + StringUtil.toDecimalString(orderCache.flightCouponInfoModel.usedCouponBalance.priceValue + orderCache.childFlightCouponInfoModel.usedCouponBalance.priceValue);
				} else {
					send.value = format + StringUtil.toDecimalString(orderCache.flightCouponInfoModel.usedCouponBalance.priceValue);
				}

				other.subDetailInfoList.add(send);
			}

			if (inviteCount > 0) {
				PayOrderAdditionalDetailInfoModel invite = new PayOrderAdditionalDetailInfoModel();
				invite.name = "送礼品卡";
				invite.value = format + StringUtil.toDecimalString(inviteCount);
				other.subDetailInfoList.add(invite);
			}
			if (orderCache.selectedAdditionalCoupon != null && orderCache.selectedAdditionalCoupon.couponType == 2) {

				if (orderCache.selectedAdditionalCoupon.deductionType == 1) {
					if (canUseAdditionalCoupon()) {
						PayOrderAdditionalDetailInfoModel aCPromotion = new PayOrderAdditionalDetailInfoModel();
						aCPromotion.name = "优惠券";

						// A coupon without a positive amount shows only the count: the passenger
						// count here, or "1" for a single-use coupon below.
						if (orderCache.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
							aCPromotion.value = format + orderCache.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay() + "x" + orderCache.passengerList.size();
						} else {
							aCPromotion.value = "" + orderCache.passengerList.size();
						}

						aCPromotion.remark = orderCache.selectedAdditionalCoupon.displayName;
						other.subDetailInfoList.add(aCPromotion);
					}

				} else {
					PayOrderAdditionalDetailInfoModel aCCpromotion = new PayOrderAdditionalDetailInfoModel();
					aCCpromotion.name = "优惠券";

					if (orderCache.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
						aCCpromotion.value = format + orderCache.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
					} else {
						aCCpromotion.value = "1";
					}
					aCCpromotion.remark = orderCache.selectedAdditionalCoupon.displayName;
					other.subDetailInfoList.add(aCCpromotion);
				}

			}


			// The section is added only if at least one row was created.
			if (other.subDetailInfoList.size() > 0)
				additionalInfo.detailInfoList.add(other);
		}

		// The mobile row is built earlier but appended after "其他", so it follows the optional
		// section in the list.
		additionalInfo.detailInfoList.add(mobile);
		if (contactMobileType == 2) {
			PayOrderAdditionalDetailInfoModel email = new PayOrderAdditionalDetailInfoModel();
			email.name = "邮箱:";
			email.value = orderCache.contactEmail;
			additionalInfo.detailInfoList.add(email);
		}
		return additionalInfo;
	}
}
