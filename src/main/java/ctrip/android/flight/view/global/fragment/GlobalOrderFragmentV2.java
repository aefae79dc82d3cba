package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.common.util.IntlFlightUtil;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.animation.AnimationManager;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.FlightSessionChecker;
import ctrip.android.flight.view.common.view.FlightIntlDetailInfoLayout;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPolicyCallback;
import ctrip.android.flight.view.common.view.ShadowView;
import ctrip.android.flight.view.common.widget.AutoExpandListView;
import ctrip.android.flight.view.inland.fragment.DispatchEditDialogButtons;
import ctrip.android.flight.viewmodel.DispatchModel;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSpaceAndCancelCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.pay.bus.initpay.ICtripPayCallBack;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.permission.PermissionListener;
import ctrip.base.core.util.permission.PermissionsDispatcher;
import ctrip.base.logical.component.commonview.address.OnAddressOperateInterface;
import ctrip.base.logical.component.commonview.commonPassenger.CtripPassengerBaseActivity;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.CtripServiceException;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Order screen fragment. Most of the price and policy state it reads and writes lives in static
 * fields of FlightOrderDataAdapter, so changes made here are seen by every other user of that
 * adapter.
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	LayoutInflater inflater;
	private int policyIndex;
	private ImageView promiseImageView;
	AutoExpandListView policyListView;
	RelativeLayout moreSpaceLayout;
	FlightOrderDataAdapter policyAdapter;
	ScrollView scrollView;
	IntlFlightDetailSearchCacheBean searchCacheBean;
	private TextView titleTextView;
	View contentView;
	CtripLoadingLayout loadingLayout;
	LinearLayout passengerLayout;
	private LinearLayout contactLayout;
	private FlightIntlDetailInfoLayout detailInfoLayout;
	private View segmentDetailView;
	private View headerView;
	private View footerView;
	private View insuranceView;
	private LinearLayout couponLayout;
	private TextView totalPriceTextView;
	private TextView priceDetailTextView;
	View bottomView;
	View rootView;
	View titleView;
	private TextView tipsTextView;
	DispatchModel dispatchModel;
	CtripEditableInfoBar contactNameInfoBar;
	CtripEditableInfoBar phoneInfoBar;
	CtripEditableInfoBar emailInfoBar;
	TextView telTypeTextView;
	LinearLayout invoiceLayout;
	CtripEditableInfoBar addressInfoBar;
	View deliveryView;
	FrameLayout shadowContainer;
	private View orderTipsView;
	private CtripPassengerModel selectedPassenger;
	private DataVeryResult verifyResult;
	private HashMap<String, Object> extraDataMap;
	protected FlightPackageDynamicGroupForGlobal packageGroup;
	private View wifiView;
	private ImageView wifiImageView;
	private View packageView;
	private View insuranceTipView;
	private View couponTipView;
	FlightOrderHelper orderHelper;
	String orderKey;
	BasicActivityInfoViewModel activityInfo;
	protected View priceDetailView;
	boolean isFirstLoad;

	private final String stuAuthDialogTag = "DIALOG_TAG_STU_AUTH";

	private final String stuAuthInfoTag = "TAG_STU_AUTH_INFO";

	private final String contentKey = "TAG_NOT_BUY_PKG_INSURANCE";

	boolean contactEdited = false;
	boolean isContactSelected = false;
	private HashMap<String,String> dialogShownMap = new HashMap<String, String>();
	private boolean isPackageSelected = false;
	String couponCode = "";
	public boolean needRefresh = false;
	int retryCount = 0;
	private boolean isCouponUsed = false;
	boolean hasLoadedInsurance = false;
	int passengerCount = 0;
	boolean isWifiSelected = false;
	private final String wifiInfoTag = "tag_wifi_info";
	int ticketCount = 0;
	/**
	 * Upper bound on passengers per order; the default is 9.
	 */
	private int maxPassengerCount = 9;
	private int adultCount = 0;
	private int childCount = 0;
	private boolean isInsuranceChecked = false;
	boolean isRequesting = false;
	String prebookToken = "";

	private OnPassengerOperateInterface passengerOperateListener = new OnPassengerOperateInterface() {
		@Override
		public void addNewPassenger(CtripPassengerBaseActivity.PassengerType passengerType) {
		}

		@Override
		public void editNewPassenger(CtripPassengerModel passengerModel, CtripPassengerBaseActivity.PassengerType passengerType) {
		}

		@Override
		public void openFrequentPassengerList(CtripPassengerModel modelSelected, CtripPassengerBaseActivity.PassengerType passengerType) {
		}

		@Override
		public void deletePassenger(CtripPassengerModel passengerInfoViewModel) {
		}
	};

	private PermissionListener contactPermissionListener = new PermissionListener() {
		@Override
		public void onPermissionsGranted(int requestCode, String... permissions) {
			loadContactPhone();
		}

		@Override
		public void onPermissionsDenied(int requestCode, String... permissions) {
		}
	};

	private CompoundButton.OnCheckedChangeListener insuranceCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		}
	};

	CompoundButton.OnCheckedChangeListener packageCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		}
	};

	private OnAddressOperateInterface addressOperateListener = new OnAddressOperateInterface() {
	};

	private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {
		@Override
		public void onLoadingProcess(Object o) {
		}

		@Override
		public void onLoadingCancel(Object o) {
		}

		@Override
		public void onLoadingError(CtripServiceException ctripServiceException, Object o) {
		}

		@Override
		public void onLoadingFinish(Object o) {
		}
	};

	private CtripServerInterfaceNormal orderServerInterface = new CtripServerInterfaceNormal() {
	};

	private CtripServerInterfaceNormal qteServerInterface = new CtripServerInterfaceNormal() {
	};

	private CtripServerInterfaceNormal couponServerInterface = new CtripServerInterfaceNormal() {
	};

	CtripServerInterfaceNormal refundNoteServerInterface = new CtripServerInterfaceNormal() {
	};

	private CompoundButton.OnCheckedChangeListener invoiceCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		}
	};

	private View.OnClickListener priceDetailClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	private TextWatcher nameTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextWatcher phoneTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextWatcher emailTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	private TextWatcher addressTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	ClickableSpan agreementClickableSpan = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
		}
	};

	CtripSingleDialogFragmentCallBack singleDialogCallBack = new CtripSingleDialogFragmentCallBack() {
		@Override
		public void onSingleBtnClick(String tag) {
		}
	};

	/**
	 * Phone number type: 1 is logged as inland; any other value is logged as overseas. It starts
	 * at 1.
	 */
	int telNumberType = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
		// Request code 1 is the one onClick passes when asking for READ_CONTACTS. The contact
		// phone is loaded here for that code whatever grantResults holds, after the dispatcher has
		// handled the result.
		if (requestCode == 1) {
			loadContactPhone();
		}
	}

	final void loadContactPhone() {
		getContactPhone(phone -> {
		});
	}

	@Override
	public void onClick(View view) {
		// Every branch below is skipped on a fast double click, so one tap never runs an action
		// twice.
		if (!CheckDoubleClick.isFastDoubleClick()) {
			int id = view.getId();
			if (id == ctrip.android.flight.R.id.btn_add_person) {
				CtripActionLogUtil.logCode("c_add_passenger");
				clearInputFocus();
				// Any of these taps marks the contact section as touched by the user. The flag
				// only ever goes from false to true here.
				if (!contactEdited) {
					contactEdited = true;
				}
				openPassengerSelector();
			} else if (id == ctrip.android.flight.R.id.global_contact_button) {
				CtripActionLogUtil.logCode("c_person");
				clearInputFocus();
				if (!contactEdited) {
					contactEdited = true;
				}
				PermissionsDispatcher.checkPermissionsByFragment(this, 1, contactPermissionListener,
						new String[]{"android.permission.READ_CONTACTS"});
			} else if (id == ctrip.android.flight.R.id.flight_order_tips_close) {
				CtripActionLogUtil.logCode("c_close_notice");
				if (!contactEdited) {
					contactEdited = true;
				}
				// 8 is View.GONE, so the tips banner stops taking layout space.
				orderTipsView.setVisibility(8);
			} else if (id == 2131624640) {
				// Expands the policy list to every entry in flightPolicyInfoList. The "more" row
				// is then hidden because there is nothing left to reveal.
				policyAdapter.resetPolicyList();
				int size = searchCacheBean.flightPolicyInfoList.size();
				policyAdapter.setShowCount(size);
				policyAdapter.setExpanded(true);
				CtripActionLogUtil.logCode("c_more_space");
				policyAdapter.refreshPolicyList();
				policyAdapter.notifyDataSetChanged();
				moreSpaceLayout.setVisibility(8);
			} else if (id == 2131624453) {
				CtripActionLogUtil.logCode("c_back");
				handleBackKey();
			} else if (id == 2131624460) {
				CtripActionLogUtil.logCode("c_phonecall");
				traceCustomerServiceCall();
				// The cast to CtripBaseActivityV2 needs an attached activity, so the call is
				// skipped when the fragment is detached.
				if (getActivity() != null) {
					CallUtil.makeCall((CtripBaseActivityV2) getActivity(), null, "IntlFlight", PageCode);
				}
			} else if (id == ctrip.android.flight.R.id.global_detail_img_promise) {
				CtripActionLogUtil.logCode("c_promise");
				showPromiseDialog();
			} else if (id == ctrip.android.flight.R.id.flight_order_additionalcoupon) {
				showAdditionalCouponDialog();
			} else if (id == ctrip.android.flight.R.id.flight_space_time_and_airport_layout) {
				if (getActivity() != null) {
					// The detail view is inflated fresh on every tap with no parent; the dialog
					// adds it to its own container.
					segmentDetailView = LayoutInflater.from(getActivity())
							.inflate(ctrip.android.flight.R.layout.flight_segment_and_reminder_info_layout, null);
					LinearLayout segmentLayout = (LinearLayout) segmentDetailView.findViewById(ctrip.android.flight.R.id.segment_detail_layout);
					FlightIntlDetailInfoLayout infoLayout = (FlightIntlDetailInfoLayout) segmentDetailView.findViewById(ctrip.android.flight.R.id.flight_detail_info_layout);
					fillSegmentDetail(segmentLayout, false);
					// The info block is shown only if at least one of reminder, student or PU text
					// is non-empty. Each text is then added only when present, in that order.
					if (!StringUtil.emptyOrNull(searchCacheBean.reminderInfo) || !StringUtil.emptyOrNull(searchCacheBean.mStuInfo)
							|| !StringUtil.emptyOrNull(searchCacheBean.mPUInfo)) {
						infoLayout.setVisibility(0);
						if (!StringUtil.emptyOrNull(searchCacheBean.reminderInfo)) {
							infoLayout.addInfo(searchCacheBean.reminderInfo, "remindInfo");
						}
						if (!StringUtil.emptyOrNull(searchCacheBean.mStuInfo)) {
							infoLayout.addExpandableInfo(true, false, searchCacheBean.mStuInfo, "stuInfo");
						}
						if (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo)) {
							infoLayout.addInfo(searchCacheBean.mPUInfo, "PUInfo");
						}
					}
					CtripActionLogUtil.logCode("c_detail_open");
					CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
							"TAG_SEGMENT_DETAIL");
					builder.setHasTitle(false).setBackable(true).setSpaceable(true);
					// The activity cast and the fragment manager are checked before showing, so
					// nothing appears when the fragment is detached.
					if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2
							&& getFragmentManager() != null) {
						CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this,
								(CtripBaseActivityV2) getActivity());
					}
				}
			} else if (id == ctrip.android.flight.R.id.text_space_refund_text) {
				if (!CheckDoubleClick.isFastDoubleClick()) {
					// If the refund note must be reset, it is fetched again and a loading spinner
					// is shown. Otherwise the note already held is shown directly.
					if (FlightOrderDataAdapter.policyInfoViewModel.needResetRefundNoteInfo) {
						requestRefundNote(true);
						loadingLayout.showProcess();
					} else {
						showRefundNote();
					}
				}
			} else if (id == ctrip.android.flight.R.id.btn_left) {
				// Declining the QTE price closes the dialog and returns to the list for a refresh,
				// passing the current ticketCount.
				CtripFragmentExchangeController.removeFragment(getFragmentManager(), "DIALOG_QTE");
				IntlFlightUtil.goListAndRefresh(getActivity(), ticketCount);
			} else if (id == ctrip.android.flight.R.id.btn_right) {
				CtripFragmentExchangeController.removeFragment(getFragmentManager(), "DIALOG_QTE");
				// Accepting the QTE price swaps the page prices for the QTE ones and drops any
				// discount. The price models must be replaced before the summary and order price
				// are refreshed below.
				FlightOrderDataAdapter.hasAcceptQTEPrice = true;
				FlightOrderDataAdapter.policyInfoViewModel.discountPrice = 0;
				if (FlightOrderDataAdapter.policyInfoViewModel.mIsDiffPU) {
					// The lists are cleared and refilled rather than reassigned, so any holder of
					// these same list objects sees the QTE prices.
					FlightOrderDataAdapter.policyInfoViewModel.adultPriceModelList.clear();
					FlightOrderDataAdapter.policyInfoViewModel.adultPriceModelList.addAll(FlightOrderDataAdapter.qteAdultModelList);
					FlightOrderDataAdapter.policyInfoViewModel.childPriceModelList.clear();
					FlightOrderDataAdapter.policyInfoViewModel.childPriceModelList.addAll(FlightOrderDataAdapter.qteChildModelList);
					FlightOrderDataAdapter.policyInfoViewModel.resetOrderPageDiffPUPrice(FlightOrderDataAdapter.policyInfoViewModel.adultPriceModel, FlightOrderDataAdapter.policyInfoViewModel.adultPriceModelList);
					FlightOrderDataAdapter.policyInfoViewModel.resetOrderPageDiffPUPrice(FlightOrderDataAdapter.policyInfoViewModel.childPriceModel, FlightOrderDataAdapter.policyInfoViewModel.childPriceModelList);
				} else {
					FlightOrderDataAdapter.policyInfoViewModel.resetOrderPagePrice(FlightOrderDataAdapter.policyInfoViewModel.adultPriceModel,FlightOrderDataAdapter.qteAdultModel);
					FlightOrderDataAdapter.policyInfoViewModel.resetOrderPagePrice(FlightOrderDataAdapter.policyInfoViewModel.childPriceModel, FlightOrderDataAdapter.qteChildModel);
				}
				// Price info is refilled only when the QTE tax is exactly 0. Any other tax, or a
				// missing QTE or tax, skips this step.
				if (qteInfo != null && qteInfo.qTETax!=null && qteInfo.qTETax.priceValue == 0) {
					fillPriceInfo(getPolicyInfo(), true);
				}
				refreshPriceSummary();
				updateOrderPrice();
			} else if (id == ctrip.android.flight.R.id.global_telnumber_type) {
				if (telNumberType == 1) {
					CtripActionLogUtil.logCode("c_mobile_inland");
				} else {
					CtripActionLogUtil.logCode("c_mobile_overseas");
				}
				showTelNumberTypeDialog();
			} else if (id == ctrip.android.flight.R.id.common_titleview_btn_customer_service) {
				CtripActionLogUtil.logCode("c_customer_service");
				String url = FlightH5UrlUtil.getCustomerServiceUrl();
				CtripH5Manager.goToH5Container(getActivity(), url, "");
			}
		}
	}

	/**
	 * Sets ticketCount from the order state; false resets it to 0. With children on the order,
	 * only adult tickets count: 2 adults and 1 child give 2. Without children it is the passenger
	 * list size: 3 adults give 3.
	 */
	private void updateTicketCount(boolean count) {
		if (count) {
			if (FlightOrderDataAdapter.policyInfoViewModel.childTicketsCount > 0) {
				ticketCount = FlightOrderDataAdapter.policyInfoViewModel.adultTicketsCount;
			} else {
				ticketCount = FlightOrderDataAdapter.passengerList.size();
			}
		} else {
			ticketCount = 0;
		}
	}

	public void goToPayment() {
		updateTicketCount(true);
		// The customer info text is captured before validation, so it is set even if validation
		// fails.
		FlightOrderDataAdapter.customerInfoDesc = DispatchEditDialogButtons.getCustomerInfoDesc();
		// Non-member logins run full input validation, where -1 means it passed, and then search
		// for a QTE price. Members only have the passenger count checked before going on.
		if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin){
			if(validateOrderInput(true) == -1) {
				// The pay-flow start time is recorded just before the request, so the logged
				// duration starts here.
				FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,"serviceStartTime");
				sendQteSearch();
			}
		}else{
			if (validatePassengerCount()){
				FlightLogTraceManager.getInstance().recordTime(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,"serviceStartTime");
				handleCancelPayment();
			}
		}
	}

	public static GlobalOrderFragmentV2 newInstance(Bundle bundle) {
		GlobalOrderFragmentV2 fragment = new GlobalOrderFragmentV2();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The argument is ignored; the list always holds only the loading layout.
	 */
	public ArrayList<BaseServerInterface> getServerInterfaces(String arg) {
		ArrayList<BaseServerInterface> interfaceList = new ArrayList<BaseServerInterface>();
		interfaceList.add(loadingLayout);
		return interfaceList;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 500 is the offset handed to the shadow animation.
		startShadowAnimation(500);
	}

	// Shows the captured shadow bitmap at its recorded position and animates it
	protected void startShadowAnimation(int offset) {
		final FlightSessionChecker checker = FlightSessionChecker.getInstance();
		// Does nothing unless a shadow was captured before this page opened.
		if (checker.hasShadow()) {
			final ShadowView shadowView = (ShadowView) (rootView.findViewById(ctrip.android.flight.R.id.flight_shadow_view));
			shadowView.setVisibility(View.VISIBLE);
			Bitmap bm = checker.shadowInfo.getBitmap();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
			// The view is sized to the bitmap and placed at the recorded left and top margins, so
			// it starts exactly over the captured item.
			params.width = bm.getWidth();
			params.height = bm.getHeight();
			params.leftMargin = checker.shadowInfo.left;
			params.topMargin = checker.shadowInfo.top;
			shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
			// Needed so the changed layout params take effect.
			shadowView.requestLayout();
			// The animation target sits 50dp above the recorded top. For example, a top of 600px
			// at density 3 gives 600 - 150 = 450.
			int itemTop = checker.shadowInfo.top - DeviceInfoUtil.getPixelFromDip(50.0F);
			AnimationManager.getInstance().startAnimation(shadowView, 2, offset, itemTop, true,
					new AnimationManager.OnAnimationStateButIsStartListener() {
						@Override
						public void onAnimationStartButIsDelay() {
							// The bitmap and activity are checked again because this runs after a
							// delay, when the fragment may be detached or the bitmap gone.
							Bitmap bitmap = checker.shadowInfo.getBitmap();
							if (getActivity() != null && bitmap != null) {
								GradientDrawable gradientShadowView = new GradientDrawable();
								// A green oval ring with a 5dp stroke is drawn around the bitmap.
								gradientShadowView.setShape(GradientDrawable.OVAL);//圆圈
								gradientShadowView.setStroke(DeviceInfoUtil.getPixelFromDip(5), getResources().getColor(ctrip.android.flight.R.color.flight_color_btn_of_green));

								// setBackground exists only from API 16; older versions use
								// setBackgroundDrawable.
								if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
									shadowView.setBackground(gradientShadowView);
									shadowView.setBitmap(bitmap, gradientShadowView);
								} else {
									shadowView.setBackgroundDrawable(gradientShadowView);
									shadowView.setBitmap(bitmap, gradientShadowView);
								}
							}
						}
					});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate so the base class setup runs first; this value then applies to
		// this page.
		middlePageCode = "O_FLT_Middle_Basic";
	}
}
