package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.sender.common.bean.FlightOrderConfirmCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightBindHotelNoteInfoViewModel;
import ctrip.android.flight.sender.inland.model.FlightInvoiceTypeViewModel;
import ctrip.android.flight.sender.inland.model.FlightOrderViewModel;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandConfirmPageInterface;
import ctrip.android.flight.subbundle.xproduct.interfaces.inland.FlightInlandXProxyInterface;
import ctrip.android.flight.subbundle.xproduct.util.FlightInlandXCreateOrderInfoUtil;
import ctrip.android.flight.util.FlightActionLogUtil;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.adapter.FlightOrderPersonAdapter;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.advertisement.FlightOrderBookingProcessADPage;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchMainFrgt;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.fragment.FlightBaseServiceFragment;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.flight.view.common.passenger.FlightPassengerSession;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.model.FlightAmountParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightDispatchParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPassengerParamsModelForConfirmInland;
import ctrip.android.flight.view.model.FlightPayParamsModelForConfirmInland;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"NewApi", "ResourceAsColor"})
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener, //
		FlightOrderCallback,//
		FlightBookingProcessADController.ADMessageListener,
		FlightDispatchProxyInterface.DispatchListener,
		IFlightOrderFragment,//
		CtripCustomerFragmentCallBack,//
		CtripHandleDialogFragmentEvent, //
		CtripSingleDialogFragmentCallBack,//
		CtripSpaceAndCancelCallBack,//
		ICtripPayCallBack {

	public boolean hasActivate = false;//是否修改过订单页

	public boolean hasFinishedLoad = false;//页面基本信息加载完成

	protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;

	protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;

	private HashMap<String, Object> recordData = new HashMap<String, Object>();

	private boolean hasCouponChanged = false;

	private boolean hasLoadedDispatch = false;

	// 去程政策是否为旅行套餐
	private boolean hasAdultMealForGo = false;

	// 返程政策是否为旅行套餐
	private boolean hasAdultMealForReturn = false;

	protected boolean isFirstOrder = false;

	private long couponReduceAmount = 0;

	private long deliveryFee = 0;

	private long extraAmount = 0;//附加产品价格

	private long orderAmount = 0;

	protected long firstOrderAmount = 0;

	private boolean isOrderCreated = false; // 订单页信息是否创建

	protected FlightOrderViewModel orderViewModel;

	protected FlightDetailBaseCacheBean detailBean;

	protected FlightInlandXProxyInterface mXProxy;
	// 乘机人
	protected FlightInlandPassengerMainFragment flightPassengerFragment;

	protected FlightOrderBtmFragment flightOrderBtmFragment;

	protected FlightOrderTipFragment flightOrderTipFragment;

	protected FlightOrderHotelFragment flightOrderHotelFragment;

	private FrameLayout hotelContainer;

	protected CtripFlightSimpleSwitch dispatchSwitcher;

	private boolean isAutoPopupDispatch = false;//是否自动拉起寄送明细页

	private long lastLoadTimeMillis = -1;

	private View contentView;

	private ResponseModel responseModel;

	/**
	 * 提交按钮
	 */
	private Button submitButton;

	private String deliveryToken;

	private FlightOrderConfirmCacheBean orderConfirmCacheBean;

	/**
	 * 航司会员注册配置
	 */
	private FlightAirlineMemberRegCfgType airlineMemberRegCfg;

	/**
	 * 星盟注册
	 */
	private FlightAirlineMemberRegFragment airlineMemberRegFragment;

	private boolean hasPendingFlag = false; //标记是否需要航司会员注册，true：需要，false：不需要

	// 广告浮层关闭后的后续操作
	private FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose adCloseNextAction = FlightOrderBookingProcessADPage.WhatBookingNextDoWhenADClose.DO_NOTHING;

	private static String contactInfoFragmentTag = "contact_info_fragment_tag";

	private FlightOrderPersonAdapter.OnPassengerChangeListener passengerChangeListener = new FlightOrderPersonAdapter.OnPassengerChangeListener() {
		@Override
		public void onPassengerChange() {
			// The coupon list is updated before the package modules are notified of the passenger
			// change.
			updateSelectedCouponList();
			updatePackageField();
		}
	};

	// Reloads the whole order page from detailBean; with no detailBean the page dismisses itself.
	// hasFinishedLoad is cleared first and set back to true only when the fragment is attached to
	// an activity, so a load while detached leaves it false.
	public void loadOrderPage() {
		lastLoadTimeMillis = System.currentTimeMillis();
		if (detailBean != null) {
			recordData = detailBean.getAllRecordData();

			if (flightOrderHotelFragment != null && detailBean.isFlightBindHotelMode) {
				hotelContainer.setVisibility(View.VISIBLE);
				flightOrderHotelFragment.refresh();
			}
			hasFinishedLoad = false;
			orderViewModel = detailBean.flightOrderViewModel;
			//获得机票所接的政策信息(获取政策类型)
			FlightAirlineMemberRegCfgType memberRegCfgType = null;
			// Only one-way and round-trip set the policy fields. For any other trip type,
			// selectGoPolicyInfo and selectReturnPolicyInfo keep their earlier values and
			// memberRegCfgType stays null.
			if (detailBean.tripType == TripTypeEnum.OW) {
				selectGoPolicyInfo = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel;
				hasAdultMealForGo = selectGoPolicyInfo.tagInfoModel.isTravelPackage;
				//表示未注册，需要注册，反之则是注册完/不需要注册
				hasPendingFlag = selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege && selectGoPolicyInfo.isOpenRegister4AirlineMember;
				if (selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege) {
					memberRegCfgType = selectGoPolicyInfo.flightAirlineMemberRegCfgType;
				}
			} else if (detailBean.tripType == TripTypeEnum.RT) {
				selectGoPolicyInfo = detailBean.flightDetailViewModel4Order.selectedGoPolicyModel;
				selectReturnPolicyInfo = detailBean.flightDetailViewModel4Order.selectedReturnPolicyModel;
				hasAdultMealForGo = selectGoPolicyInfo.tagInfoModel.isTravelPackage;
				hasAdultMealForReturn = selectReturnPolicyInfo.tagInfoModel.isTravelPackage;
				//表示未注册，需要注册，反之则是注册完/不需要注册
				hasPendingFlag = (selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege && selectGoPolicyInfo.isOpenRegister4AirlineMember)
						|| (selectReturnPolicyInfo.tagInfoModel.isAirlinePrivilege && selectReturnPolicyInfo.isOpenRegister4AirlineMember);
				// 返程有航司权益时以返程配置为准，否则取去程配置
				FlightAirlineMemberRegCfgType goMemberRegCfgType = selectGoPolicyInfo.tagInfoModel.isAirlinePrivilege
						? selectGoPolicyInfo.flightAirlineMemberRegCfgType : null;
				// The return leg's config wins whenever the return leg has the airline privilege.
				// The go leg's config is used only as the fallback, and may itself be null.
				memberRegCfgType = selectReturnPolicyInfo.tagInfoModel.isAirlinePrivilege
						? selectReturnPolicyInfo.flightAirlineMemberRegCfgType : goMemberRegCfgType;
			}
			// 最终会员注册配置
			airlineMemberRegCfg = FlightAirlineMemberRegUtil.getUltimateMemgerRegMode(memberRegCfgType);
			//如果包含默认注册模式，说明需要注册
			if (FlightAirlineMemberRegUtil.isInDefaultMemberRegMode(airlineMemberRegCfg)) {
				// The default registration mode forces hasPendingFlag on, even when neither policy
				// asked for registration.
				hasPendingFlag = true;
			}
			refreshSpaceInfoLayout();
			resetOrderAmounts();
			isOrderCreated = true;
			if (flightOrderTipFragment != null) {
				flightOrderTipFragment.refresh();
			}
			initPassengerData();
			if (flightOrderBtmFragment != null) {
				flightOrderBtmFragment.refresh();
			}
			if (getActivity() != null) {
				initProxyData();
				refreshContactInfoView();
				if (detailBean.mIsOverPrice && orderAmount > 0) {
					// Integer division drops any remainder. For example, 1500 + 2550 = 4050 shows
					// as "已减¥40". The reduction text is used only when orderAmount is positive.
					orderCommInterface.setSubmitField("已减¥" + (detailBean.mGoOverPrice.priceValue+detailBean.mReturnOverPrice.priceValue) / 100,
							orderAmount, firstOrderAmount, getPassengerCount2());
				} else {
					orderCommInterface.setSubmitField(orderAmount, firstOrderAmount, getPassengerCount2());
				}
				setDispatchSubTitle();
				hasFinishedLoad = true;

				if (!orderViewModel.checkSeatResultViewModel.hasCheckSeatResult) {
					// Resets the query counter so retrySeatNumCheck starts a fresh round of checks
					// on each load.
					orderViewModel.checkSeatResultViewModel.queryCount = 0;
					retrySeatNumCheck();
				}

				//请求订单的寄送明细相关信息
				requestOrderDelivery();
				initDispatchSettings();
				applyFavoriteInfo(true);
				// Read after the delivery request has been sent, so this is the token already on
				// orderViewModel at that point.
				deliveryToken = orderViewModel.orderDeliveryToken;
				// Cleared after all load-time setup, so amounts and dispatch changes made while
				// loading do not count as a user edit of the page.
				hasActivate = false;
				resetDispatchTypeIfConflictWithPackage();
				onOrderAmountChange();
				logActionTrace();
			}
		} else {
			dismissSelf();
		}
	}

	// Returns 0 while the passenger fragment or its adapter is absent.
	private int getPassengerCount2() {
		return flightPassengerFragment != null && flightPassengerFragment.getPersonAdapter() != null ? flightPassengerFragment.getPersonAdapter().getPassengerCount() : 0;
	}

	/**
	 * 请求订单交付cacheBaen数据
	 */
	private void requestOrderDelivery() {
		SenderResultModel senderResultModel = null;
		// One-way sends the go policy and round-trip sends the return policy. Other trip types
		// send no request.
		if (detailBean.tripType == TripTypeEnum.OW) {
			senderResultModel = FlightDetailBaseSender.getInstance().sendOrderDeliveryCacheBean(detailBean, detailBean.tripType, selectGoPolicyInfo);
		} else if (detailBean.tripType == TripTypeEnum.RT) {
			senderResultModel = FlightDetailBaseSender.getInstance().sendOrderDeliveryCacheBean(detailBean, detailBean.tripType, selectReturnPolicyInfo);
		}
		if (senderResultModel != null) {
			// Runs before the new request is built, using the same session key on every call.
			cancelOtherSession("send_delivery_type_search", senderResultModel.getToken());
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
			builder.addServerInterface(serverInterface);
			if (getActivity() != null) {
				CtripServerManager.getTargetNow(builder.create(), this, getActivity());
			}
		}
	}

	// The amounts are stored before the invoice refresh, so updateInvoiceSupport sees the new
	// needInvoicePkgAmount. The total is recomputed last.
	public void amountChangeOnPackageSwitch(long amount, long needInvoicePkgAmount) {
		extraAmount = amount;
		orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount = needInvoicePkgAmount;
		setActivate();
		refreshDispatchInvoice();
		onOrderAmountChange();
	}

	private void refreshDispatchInvoice() {
		// The invoice refresh happens only while the dispatch switch is on.
		if (dispatchSwitcher != null && dispatchSwitcher.isChecked() && getChildFragmentManager() != null) {
			FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
			if (dispatchMainFrgt != null) {
				updateInvoiceSupport();
				dispatchMainFrgt.refreshInvoiceInfoShow();
				setDispatchSubTitle();
			}
		}
	}

	private void updateInvoiceSupport() {
		// When the base dispatch content supports invoices, only isSupportInvoice is set. The
		// extra-product flag, the titles and the invoice names are left untouched.
		if (orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
			orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
		} else {
			boolean isSupportExtraInvoice = isExtraProductInvoiceNeeded();
			orderViewModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice = isSupportExtraInvoice;
			orderViewModel.dispatchModel.invoiceInfoViewModel.isExtraProductInvoice = isSupportExtraInvoice;
			orderViewModel.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(orderViewModel.passengerListV2, true);

			boolean needReLoad = false;
			for (FlightInvoiceTypeViewModel invoiceTypeViewModel : orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.invoiceTypeInfoList) {
				if (invoiceTypeViewModel.invoiceType == FlightDispatchInvoiceTypeEnum.TravelItinerary) {
					String invoiceName = invoiceTypeViewModel.invoiceName;
					String extraTitle = "+附加产品发票";
					// The contains checks keep the suffix from being added twice or removed when
					// absent. The list reloads only if a name actually changed.
					if (isSupportExtraInvoice && !invoiceName.contains(extraTitle)) {
						invoiceName = invoiceName + extraTitle;
						needReLoad = true;
					} else if (!isSupportExtraInvoice && invoiceName.contains(extraTitle)) {
						invoiceName = invoiceName.replace(extraTitle, "");
						needReLoad = true;
					}
					invoiceTypeViewModel.invoiceName = invoiceName;
				}
			}

			if (needReLoad) {
				FlightDispatchMainFrgt dispatchMainFrgt = getDispatchFragment();
				if (dispatchMainFrgt != null) {
					dispatchMainFrgt.reloadInvoiceTypeList();
				}
			}
		}
	}

	// Sums the package amounts plus, when an upgrade applies, the go-leg upgrade price times the
	// passenger count. It then compares the sum with the title threshold. For example, 3000 + 2000
	// + 1500 × 2 = 8000 passes a threshold of 8000. A threshold of 0 or less never passes.
	private boolean isExtraProductInvoiceNeeded() {
		long price = orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoicePkgAmount;
		price += orderViewModel.dispatchModel.invoiceInfoViewModel.needInvoiceMidPackageAmount;
		if (detailBean.isUpgradeClassMode && //
				detailBean.calculateTicketPriceModel.isUpgradeClassAvailable) {
			//升舱费用按去程计算，乘上乘机人数
			price += detailBean.calculateTicketPriceModel.upgradeClassViewModelForGo.getUpgradeClassPrice().priceValue * detailBean.flightOrderViewModel.passengerListV2.size();
		}
		long titlePriceNeed = orderViewModel.dispatchModel.invoiceInfoViewModel.extraProductNeedInvoiceTitlePrice;
		boolean supportExtraInvoice = titlePriceNeed > 0 && price >= titlePriceNeed;
		// Base invoice support always yields true, whatever the threshold.
		return orderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice ? true : supportExtraInvoice;
	}

	private void initProxyData() {
		if (mXProxy != null) {
			mXProxy.setDataArguments(detailBean, orderViewModel);
			mXProxy.initXProduct();
			// Overwrites any extraAmount set earlier with the proxy's package amount.
			extraAmount = mXProxy.getPackageAmount();
		}
	}

	/**
	 * 手动修改乘机人card，通知相应模块做出改变
	 */
	@Override
	public void updatePackageField() {
		if (mXProxy != null) {
			mXProxy.notifyPassengerChange();
		}
	}

	/**
	 * 初始化乘机人数据：普通模式填入默认乘机人，新模式填入上次记录的乘机人
	 */
	private void initPassengerData() {
		// Both branches fall back to an empty list, so the calls below never receive null. Only
		// the non-new mode writes the list back to orderViewModel.passengerListV2.
		if (getActivity() != null && flightPassengerFragment != null) {
			flightPassengerFragment.setViewData(detailBean);
			flightPassengerFragment.setOrderCommInterface(orderCommInterface);
			flightPassengerFragment.loadPassengerMode();
			if (!flightPassengerFragment.isPassengerNewMode()) {
				ArrayList<CtripPassengerModel> defaultPassenger = flightPassengerFragment.getDefaultPassenger();
				if (defaultPassenger == null) {
					defaultPassenger = new ArrayList<CtripPassengerModel>();
				}
				FlightPassengerSession.getInstance().setDefaultPassengerListFromLastRecord(defaultPassenger);
				FlightPersonUtil.setFinalPsgCard(defaultPassenger, detailBean.airlinePassengerCardListGo,
						detailBean.airlinePassengerCardListReturn);
				flightPassengerFragment.initPassengerName(defaultPassenger);
				flightPassengerFragment.clearPassengerQualification(defaultPassenger);
				orderViewModel.passengerListV2 = defaultPassenger;
				flightPassengerFragment.fillPassenger(defaultPassenger);
				logOrderPassengerTrace(false, 1);
			} else {
				ArrayList<CtripPassengerModel> lastRecordPassengers = flightPassengerFragment.getLastRecordPassengerNonListMode();
				if (lastRecordPassengers == null) {
					lastRecordPassengers = new ArrayList<CtripPassengerModel>();
				}
				flightPassengerFragment.clearPassengerQualification(lastRecordPassengers);
				flightPassengerFragment.fillPassengerNonListMode(lastRecordPassengers);
				logOrderPassengerTrace(true, 1);
			}
			initLoadCheckDefaultPassengerQualification();
		}
	}

	protected void initPassengerFragment() {
		if (flightPassengerFragment != null) {
			// Removes the previous instance by tag before a new one is added, so only one
			// passenger fragment is attached.
			CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), flightPassengerFragment.getTagName());
		}
		// The Bus call can return null. In that case a trace is logged and no fragment is added.
		flightPassengerFragment = (FlightInlandPassengerMainFragment) Bus.callData(getActivity(), "flightPassenger/getInlandPassengerFrgtInstance", new Object[0]);
		if (flightPassengerFragment != null) {
			flightPassengerFragment.setParentFrgt(this, 0);
			flightPassengerFragment.setFromOrderAmountChangeListener(orderAmountChangeListener);
			flightPassengerFragment.setPassengerChangeListener(passengerChangeListener);
			CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), flightPassengerFragment, 1510671634, flightPassengerFragment.getTagName());
		} else {
			FlightActionLogUtil.logTrace("o_flt_busCallNull_passenger", PageCode, "flightPassengerFragment is null");
		}
	}

	/**
	 * 构建支付台信息
	 */
	private void buildConfirmParams() {
		orderConfirmCacheBean.tripType = orderViewModel.tripType;
		// addAll appends to whatever list the cache bean already holds.
		orderConfirmCacheBean.passengerList.addAll(detailBean.flightOrderViewModel.passengerListV2);
		orderConfirmCacheBean.isMember = FlightInlandXCreateOrderInfoUtil.getInstance().getIsMember();
		orderConfirmCacheBean.contactMobile = orderViewModel.contactMobile;
		FlightPayParamsModelForConfirmInland payParams = new FlightPayParamsModelForConfirmInland();
		payParams.setPayTripType(buildDepartTimeText())//
				.setIsFirstOrder(isFirstOrder)//
				.setPayCustomTitleModels(getPayCustomTilte())//
				.setPayRemindModels(getPayRemindList())//
				.setTravelerInfoModels(getTravelerInfoList())//
				.setOrderDetailModelV2ListForConfirmPage(getPriceDetailModelV2(true))//
				.setCashBonusStr(getCashBonusStr())//
				.setPayOrderAdditionalInfoModel(buildPayOrderAdditionalInfo(true));
		FlightDispatchParamsModelForConfirmInland dispatchParams = new FlightDispatchParamsModelForConfirmInland();
		// Requires dispatchSwitcher to be non-null at this point.
		dispatchParams.setIsDispatchChecked(dispatchSwitcher.isChecked())//
				.setSelectDispatchType(orderViewModel.dispatchModel.selectDispatchType)//
				.setFlightInvoiceTitleViewModel(getSelectedInvoiceTitle())//
				.setPkgTypeIdNeedInvoiceTitleList(orderViewModel.pkgTypeIdNeedInvoiceTitleList);
		FlightPassengerParamsModelForConfirmInland passengerParams = new FlightPassengerParamsModelForConfirmInland();
		passengerParams.setIsPassengerNewMode(flightPassengerFragment.isPassengerNewMode())//
				.setPassengerCount(getPassengerCount2());
		// The amounts passed to the confirm page come from the create-order util, not directly
		// from orderAmount or the coupon reduction.
		long finalOrderAmount = FlightInlandXCreateOrderInfoUtil.getInstance().getConfirmOrderAmount(orderAmount,extraAmount);
		long finalCouponAmount = FlightInlandXCreateOrderInfoUtil.getInstance().getConfirmCouponAmount(calculateCouponReduceAmount());
		FlightAmountParamsModelForConfirmInland amountParams = new FlightAmountParamsModelForConfirmInland();
		amountParams.setOrderAmount(finalOrderAmount)//
				.setFirstOrderAmount(firstOrderAmount)//
				.setCouponAmount(finalCouponAmount)//
				.setOnlyTicketPrice(getOnlyTicketPrice())//
				.setFlightHotelCoupon(getDiscountAmountText(FlightBindHotelNoteInfoViewModel.HotelNoteInfoType.DISCOUNT_AMOUNT_TAG));
		//构建cacheBean相关信息
		orderConfirmCacheBean.payParams = payParams;
		orderConfirmCacheBean.dispatchParams = dispatchParams;
		orderConfirmCacheBean.passengerParams = passengerParams;
		orderConfirmCacheBean.amountParams = amountParams;
	}

	private void openConfirmPage() {
		detailBean.mOperateType = 3;
		detailBean.actionTraceModel.actionTrace = getActionTrace();
		//支付完成回到订单页回调,处理寄送明细
		FlightInlandConfirmPageInterface.PaymentCallBack paymentCallBack = new FlightInlandConfirmPageInterface.PaymentCallBack() {
			@Override
			public void handlePaymentCallBack() {
				resetDispatchAfterPayment();
			}
		};
		//支付台售罄回调
		FlightInlandConfirmPageInterface.SoldOutCallBack soldOutCallBack = new FlightInlandConfirmPageInterface.SoldOutCallBack() {
			@Override
			public void goListPage(boolean isPriceChange) {
				returnGoFlightList(true, true);
			}

			@Override
			public void goMiddlePage(boolean isPriceChange) {
				exitBindHotelTransition(isPriceChange);
			}
		};
		if (getActivity() != null) {
			FlightBaseServiceFragment flightBaseServiceFragment = (FlightBaseServiceFragment) //
					Bus.callData(getActivity(), "flightXProduct/getInlandConfirmPageFragment", orderConfirmCacheBean, detailBean, paymentCallBack, soldOutCallBack, new Boolean(orderViewModel.isGoConfirmPageV2));
			if (flightBaseServiceFragment != null && getActivity().getSupportFragmentManager() != null) {
				CtripFragmentExchangeController.addFragment(getActivity().getSupportFragmentManager(), flightBaseServiceFragment, "FlightInlandConfirmPage");
			}
		}
	}

	// Returns the first shown title, or a new empty model when the list is null or empty. The
	// result is never null.
	private FlightInvoiceTitleViewModel getSelectedInvoiceTitle() {
		List<FlightInvoiceTitleViewModel> showInvoiceTitleList = orderViewModel.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList();
		FlightInvoiceTitleViewModel flightInvoiceTitleViewModel = showInvoiceTitleList != null && showInvoiceTitleList.size() > 0 ? showInvoiceTitleList.get(0) : null;
		return flightInvoiceTitleViewModel == null ? new FlightInvoiceTitleViewModel() : flightInvoiceTitleViewModel;
	}

	private void resetDispatchAfterPayment() {
		// The switch is turned off and the dispatch fragment removed before the new search.
		// isAutoPopupDispatch is set so the following step can reopen the dispatch details.
		dispatchSwitcher.setChecked(false);
		CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
		isAutoPopupDispatch = true;
		sendCombineSearchOrder();
	}
}
