/*
 * Runs an international flight booking screen in two stages inside one fragment: a middle page
 * that lists the fare policies of the searched flights, and an order fill-in page that
 * enterOrderPage builds over it and returnToSeatSelection takes down again. Search data comes from
 * mViewData as searchCacheBean, while order, price, passenger and dispatch state live in the
 * inherited orderCache. Submitting runs goToPayment, then validation, then a QTE search or a
 * repeat-order check, and the responses arrive through server interfaces. onPageReset sends the
 * create-order request, startPayment opens payment, and the payment callbacks lead to
 * goToOrderResult. Dialog buttons come back through the callback methods and are routed by tag
 * string.
 */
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
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.sender.common.util.IntlFlightUtil;
import ctrip.android.flight.sender.global.bean.IntlFlightDetailSearchCacheBean;
import ctrip.android.flight.view.adapter.FlightOrderDataAdapter;
import ctrip.android.flight.view.animation.FlightAnimationHelper;
import ctrip.android.flight.view.common.dispatch.FlightDispatchCallback;
import ctrip.android.flight.view.common.dispatch.FlightDispatchListener;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.util.FlightLogTraceManager;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightOrderHelper;
import ctrip.android.flight.view.common.util.FlightSession;
import ctrip.android.flight.view.common.view.FlightIntlDetailInfoLayout;
import ctrip.android.flight.view.common.view.FlightPackageDynamicGroupForGlobal;
import ctrip.android.flight.view.common.view.FlightPackageDynamicItem;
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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.flight.sender.common.model.FlightAdditionalCouponViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.android.flight.sender.global.sender.IntFlightOrderSender;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.view.common.util.FlightDefaultShareUtil;
import ctrip.android.flight.view.common.util.FlightLogCodes;
import ctrip.android.flight.view.common.util.NameCheckUtil;
import ctrip.android.flight.view.common.view.CouponSelectCallback;
import ctrip.android.flight.view.common.view.FlightOrderRefundInfoView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.model.db.FlightStaticDataTableModel;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.android.flight.model.city.FlightCityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.flight.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.common.model.FlightRelatePackageViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPromotionViewModel;
import ctrip.android.flight.view.adapter.BPCallBack;
import ctrip.android.flight.view.adapter.FlightIntlDetailBtnClickListener;
import ctrip.android.flight.view.common.dispatch.FlightDispatchUtil;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.android.flight.business.enumclass.TripTypeEnum;
import ctrip.android.flight.view.common.dispatch.EFlightDeliveryType;
import ctrip.android.personinfo.passenger.PersonUtil;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import ctrip.android.activity.manager.CtripLoginManager;
import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.flight.view.common.util.AgeRangeUtil;
import ctrip.android.flight.view.global.GlobalFlightTransitionActivity;
import ctrip.base.logical.model.exchangeModel.CtripLoginModel;
import ctrip.viewcache.PageTagConstant;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.flight.viewmodel.dispatch.FlightDispatchInvoiceTypeEnum;
import ctrip.android.flight.view.common.view.FlightOrderItemView;
import ctrip.android.flight.view.common.widget.CtripFlightSimpleSwitch;
import ctrip.android.flight.view.inland.FlightInquireActivity;
import ctrip.base.logical.component.widget.EllipsizingTextView;
import ctrip.business.system.model.CustomerAddressItemModel;
import android.os.Handler;
import android.widget.ImageButton;
import ctrip.android.flight.view.common.dispatch.DispatchFlightFragment;
import ctrip.android.flight.view.common.dispatch.DispatchFragmentForGlobal;
import ctrip.android.flight.viewmodel.QTEInfoModel;
import ctrip.business.database.OtherDBUtil;
import android.content.Context;
import ctrip.android.flight.business.flight.FlightCommUtil;
import ctrip.android.flight.business.global.model.FlightIntlContactInformationModel;
import ctrip.android.flight.sender.inland.sender.FlightDetailBaseSender;
import ctrip.android.flight.view.common.passenger.PassengerCacheManager;
import ctrip.android.flight.view.common.passenger.PersonEditViewForGlobalV2;
import ctrip.android.flight.view.common.passenger.PersonListForGlobal;
import ctrip.android.flight.view.common.util.FlightShareprefUtil;
import ctrip.android.flight.view.common.widget.FlightPassengerItemView;
import ctrip.business.cache.SessionCache;
import ctrip.android.personinfo.idcard.IDCardChildModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import java.util.List;
import android.text.Spannable;
import android.text.SpannableString;
import ctrip.android.flight.business.model.FlightBookingSendAddressModel;
import ctrip.android.flight.sender.common.model.FlightPriceViewModel;
import ctrip.android.flight.view.model.PriceDetailItem;
import ctrip.android.flight.viewmodel.FlightInvoiceTitleViewModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalDetailInfoModel;
import ctrip.android.pay.bus.model.PayOrderAdditionalInfoModel;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.business.enumclass.QTESendPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightSubmitPositionViewModel;
import ctrip.android.flight.view.common.view.UseAdditionalCouponFragment;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.pay.bus.CtripPayProxy;
import ctrip.android.pay.bus.component.CtripPayException;
import ctrip.business.viewmodel.ResponseModel;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.flight.sender.common.model.FlightGradeViewModel;
import ctrip.android.flight.sender.common.model.FlightRepeatOrderViewModel;
import ctrip.android.flight.sender.global.bean.IntFlightOrderResultCacheBean;
import ctrip.android.flight.bean.intl.IntlFlightOrderDetailCacheBean;
import ctrip.android.flight.sender.global.sender.IntFlightOrderResultSender;
import ctrip.android.flight.view.common.util.FlightDialogManager;
import ctrip.android.flight.view.global.GlobalOrderResultActivity;
import ctrip.android.flight.view.global.MyGlobalOrderDetailActivity;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.base.logical.component.widget.CtripDropdownListView;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONArray;
import ctrip.android.flight.business.global.model.IntlFlightAddValueProductInformationModel;
import ctrip.android.flight.view.common.util.FlightJsonLogUtil;
import ctrip.android.flight.view.common.util.GUIDGenerator;
import ctrip.android.flight.view.global.util.GlobalCheckValue;
import ctrip.android.flight.view.common.view.FlightPriceForVerticalView;
import ctrip.business.CtripBusinessBean;

/**
 * Order screen fragment. The price and policy state it reads and writes lives in the order cache
 * bean (orderCache).
 */
public class GlobalOrderFragmentV2 extends GlobalorderBaseFragment implements View.OnClickListener, FlightDispatchListener, FlightDispatchCallback, FlightPolicyCallback, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack, CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	/**
	 * Kept from onCreateView. addSegmentViews and fillSegmentInfoViews inflate their rows with it,
	 * so both rely on onCreateView having run first.
	 */
	LayoutInflater inflater;
	private int policyIndex;
	private ImageView promiseImageView;
	AutoExpandListView policyListView;
	RelativeLayout moreSpaceLayout;
	FlightOrderDataAdapter policyAdapter;
	ScrollView scrollView;
	/**
	 * Set in onCreateView from mViewData, or to a new empty bean when the opener passed nothing,
	 * so the field itself is not null. Its segmentList holds one list of segments per leg and is
	 * read by index throughout the fragment, so most page methods expect at least one non-empty
	 * leg.
	 */
	IntlFlightDetailSearchCacheBean searchCacheBean;
	private TextView titleTextView;
	View contentView;
	CtripLoadingLayout loadingLayout;
	LinearLayout passengerLayout;
	private LinearLayout contactLayout;
	private FlightIntlDetailInfoLayout detailInfoLayout;
	private View segmentDetailView;
	private View headerView;
	View footerView;
	private View insuranceView;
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
	/**
	 * Record data from orderCache.getAllRecordData(). initOrderData reloads it on every build of
	 * the order page, while prepareDispatch loads it only when it is still null. The keys read are
	 * lastInvoiceTitle, lastInvoiceType, KEY_COMMON_CONTACT and lastPassengerList.
	 */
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

	/**
	 * Becomes true when the user adds a passenger, picks a contact or closes the notice, and
	 * hasDispatchSelected may also set it from the dispatch fragment's click state.
	 * refreshOrderData and returnToSeatSelection clear it.
	 */
	boolean contactEdited = false;
	boolean isContactSelected = false;
	private boolean isPackageSelected = false;
	/**
	 * Holds whatever setSelectedCouponCode last received.
	 */
	String couponCode = "";
	public boolean needRefresh = false;
	int retryCount = 0;
	private boolean isCouponUsed = false;
	boolean hasLoadedInsurance = false;
	int passengerCount = 0;
	boolean isWifiSelected = false;
	private final String wifiInfoTag = "tag_wifi_info";
	/**
	 * Filled by updateTicketCount and handed to IntlFlightUtil.goListAndRefresh when the QTE
	 * dialog's left button sends the user back to the flight list.
	 */
	int ticketCount = 0;
	/**
	 * Passenger limit before the selected policy's remaining quantity is applied in
	 * getMaxPassengerCount. It starts at 9, and onCreateView replaces it with the MaxPsgers static
	 * value when that value parses to a positive number.
	 */
	private int maxPassengerCount = 9;
	private int adultCount = 0;
	private int childCount = 0;
	private boolean isInsuranceChecked = false;
	boolean isRequesting = false;
	String prebookToken = "";

	/**
	 * getPassengerCallBackByTag returns this object for every tag, and validateOrderInput asks it
	 * whether each passenger's data is valid.
	 */
	private OnPassengerOperateInterface passengerOperateListener = new GlobalOrderPassengerOperateListener(this);

	/**
	 * Handed to PermissionsDispatcher by the contact button in onClick. A granted READ_CONTACTS
	 * request loads the contact phone; a denied one does nothing.
	 */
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

	private TextWatcher emailTextWatcher = new GlobalOrderEmailWatcher(this);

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
	 * Read only by the tel-number-type branch of onClick: the value 1 logs the inland click code
	 * and any other value logs the overseas code.
	 */
	int telNumberType = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher gets a null listener here, so the contact load for request code 1 is done
		// by the explicit check below rather than through it.
		PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, null);
		// Request code 1 is the one onClick passes when asking for READ_CONTACTS. The contact
		// phone is loaded here for that code once the permission is granted, after the dispatcher
		// has handled the result; a denied or cancelled request loads nothing.
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			loadContactPhone();
		}
	}

	final void loadContactPhone() {
		getContactPhone((name, phone, phoneType) -> {
		});
	}

	@Override
	public void onClick(View view) {
		// Every branch is skipped while CheckDoubleClick reports a fast repeated click; otherwise
		// exactly one branch runs, chosen by the clicked view's id.
		if (!CheckDoubleClick.isFastDoubleClick()) {
			int id = view.getId();
			if (id == ctrip.android.flight.R.id.btn_add_person) {
				CtripActionLogUtil.logCode("c_add_passenger");
				hideKeyboard();
				// The first touch of the form marks it as edited; hasDispatchSelected reports this
				// flag to callers.
				if (!contactEdited) {
					contactEdited = true;
				}
				// With no cached passengers this opens an empty passenger editor, otherwise the
				// passenger list, as checkPassengers decides.
				checkPassengers(false);
			} else if (id == ctrip.android.flight.R.id.global_contact_button) {
				CtripActionLogUtil.logCode("c_person");
				hideKeyboard();
				if (!contactEdited) {
					contactEdited = true;
				}
				// Request code 1 is what onRequestPermissionsResult looks for, so the contact load
				// also runs when the system permission dialog answers later.
				PermissionsDispatcher.checkPermissionsByFragment(this, 1, contactPermissionListener,
						new String[]{"android.permission.READ_CONTACTS"});
			} else if (id == ctrip.android.flight.R.id.flight_order_tips_close) {
				CtripActionLogUtil.logCode("c_close_notice");
				if (!contactEdited) {
					contactEdited = true;
				}
				orderTipsView.setVisibility(View.GONE);
			} else if (id == 2131624640) {
				// Resets the adapter to show every policy in flightPolicyInfoList, expanded, and
				// then hides the more-space row so it cannot be pressed a second time. Example:
				// seven policies with three shown become seven rows.
				policyAdapter.resetPolicyList();
				int size = searchCacheBean.flightPolicyInfoList.size();
				policyAdapter.setShowCount(size);
				policyAdapter.setExpanded(true);
				CtripActionLogUtil.logCode("c_more_space");
				policyAdapter.refreshPolicyList();
				policyAdapter.notifyDataSetChanged();
				moreSpaceLayout.setVisibility(View.GONE);
			} else if (id == 2131624453) {
				CtripActionLogUtil.logCode("c_back");
				handleBackKey();
			} else if (id == 2131624460) {
				CtripActionLogUtil.logCode("c_phonecall");
				// The trace for the current stage, booking or middle page, is saved before the
				// call screen opens.
				saveTraceLog();
				if (getActivity() != null) {
					CallUtil.makeCall((CtripBaseActivityV2) getActivity(), null, "IntlFlight", PageCode);
				}
			} else if (id == ctrip.android.flight.R.id.global_detail_img_promise) {
				CtripActionLogUtil.logCode("c_promise");
				showPromiseDetailDialog();
			} else if (id == ctrip.android.flight.R.id.flight_order_additionalcoupon) {
				showAdditionalCouponPage();
			} else if (id == ctrip.android.flight.R.id.flight_space_time_and_airport_layout) {
				if (getActivity() != null) {
					// A new segment detail view is inflated on every click and kept in
					// segmentDetailView, because getCustomerView hands exactly that field to the
					// dialog built below under TAG_SEGMENT_DETAIL.
					segmentDetailView = LayoutInflater.from(getActivity())
							.inflate(ctrip.android.flight.R.layout.flight_segment_and_reminder_info_layout, null);
					LinearLayout segmentLayout = (LinearLayout) segmentDetailView.findViewById(ctrip.android.flight.R.id.segment_detail_layout);
					FlightIntlDetailInfoLayout infoLayout = (FlightIntlDetailInfoLayout) segmentDetailView.findViewById(ctrip.android.flight.R.id.flight_detail_info_layout);
					addSegmentViews(segmentLayout, false);
					// The info block appears only when at least one of the reminder, student or PU
					// texts is present, and each present text adds its own item.
					if (!StringUtil.emptyOrNull(searchCacheBean.reminderInfo) || !StringUtil.emptyOrNull(searchCacheBean.mStuInfo)
							|| !StringUtil.emptyOrNull(searchCacheBean.mPUInfo)) {
						infoLayout.setVisibility(View.VISIBLE);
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
					// The dialog is shown only while attached to an activity of the expected type
					// with a fragment manager; otherwise the freshly inflated view is simply left
					// unused.
					if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2
							&& getFragmentManager() != null) {
						CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this,
								(CtripBaseActivityV2) getActivity());
					}
				}
			} else if (id == ctrip.android.flight.R.id.text_space_refund_text) {
				if (!CheckDoubleClick.isFastDoubleClick()) {
					// When the policy says its refund note must be reloaded, the note is requested
					// and the loading layout shows progress until onOrderDataReady removes it and
					// opens the refund dialog; otherwise the dialog opens at once through the same
					// method.
					if (orderCache.policyInfoViewModel.needResetRefundNoteInfo) {
						requestRefundInfo(true);
						loadingLayout.showProcess();
					} else {
						onOrderDataReady();
					}
				}
			} else if (id == ctrip.android.flight.R.id.btn_left) {
				// Left button of the QTE dialog: closes the dialog and returns to the flight list,
				// refreshing it with ticketCount.
				CtripFragmentExchangeController.removeFragment(getFragmentManager(), "DIALOG_QTE");
				IntlFlightUtil.goListAndRefresh(getActivity(), ticketCount);
			} else if (id == ctrip.android.flight.R.id.btn_right) {
				// Right button of the QTE dialog accepts the new quote. hasAcceptQTEPrice marks
				// the prices as replaced so returnToSeatSelection can restore them from
				// mOriginAdultPriceModel and mOriginChildPriceModel; the three-select-one discount
				// is dropped together with the old price.
				CtripFragmentExchangeController.removeFragment(getFragmentManager(), "DIALOG_QTE");
				orderCache.hasAcceptQTEPrice = true;
				orderCache.policyInfoViewModel.threeSelectOneDiscountPrice = 0;
				// Different-PU policies keep one price model per leg, so the whole adult and child
				// lists are replaced from the QTE lists before the combined models are
				// recalculated; other policies copy the single QTE adult and child models.
				if (orderCache.policyInfoViewModel.mIsDiffPU) {
					orderCache.policyInfoViewModel.adultPriceModelList.clear();
					orderCache.policyInfoViewModel.adultPriceModelList.addAll(orderCache.qteAdultModelList);
					orderCache.policyInfoViewModel.childPriceModelList.clear();
					orderCache.policyInfoViewModel.childPriceModelList.addAll(orderCache.qteChildModelList);
					orderCache.policyInfoViewModel.resetOrderPageDiffPUPrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.policyInfoViewModel.adultPriceModelList);
					orderCache.policyInfoViewModel.resetOrderPageDiffPUPrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.policyInfoViewModel.childPriceModelList);
				} else {
					orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.adultPriceModel,orderCache.qteAdultModel);
					orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.qteChildModel);
				}
				// The price block is refilled only when the quote's tax is zero; the summary and
				// the price detail are refreshed in every case.
				if (qteInfo != null && qteInfo.qTETax!=null && qteInfo.qTETax.priceValue == 0) {
					fillPriceInfo(getPolicyInfo(), true);
				}
				refreshPriceSummary();
				refreshPriceDetail();
			} else if (id == ctrip.android.flight.R.id.global_telnumber_type) {
				if (telNumberType == 1) {
					CtripActionLogUtil.logCode("c_mobile_inland");
				} else {
					CtripActionLogUtil.logCode("c_mobile_overseas");
				}
				showTelNumberTypeDialog();
			} else if (id == ctrip.android.flight.R.id.common_titleview_btn_customer_service) {
				CtripActionLogUtil.logCode("c_customer_service");
				// Opens the customer service H5 page with an empty title.
				String url = FlightH5UrlUtil.getCustomerServiceUrl();
				CtripH5Manager.goToH5Container(getActivity(), url, "");
			}
		}
	}

	private void updateTicketCount(boolean count) {
		// true sets ticketCount to the adult ticket count for child-ticket policies and to the
		// passenger count otherwise; false clears it. Example: a 2 adult + 1 child policy gives 2,
		// and three passengers on an adult-only policy give 3.
		if (count) {
			if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
				ticketCount = orderCache.policyInfoViewModel.adultTicketsCount;
			} else {
				ticketCount = orderCache.passengerList.size();
			}
		} else {
			ticketCount = 0;
		}
	}

	public void goToPayment() {
		// ticketCount is set before validation so that a later return to the list can pass it on.
		updateTicketCount(true);
		orderCache.customerInfoDesc = DispatchEditDialogButtons.getCustomerInfoDesc();
		// Non-member logins get the full validateOrderInput check and go straight to a QTE search
		// when it returns -1. Members are checked only on passenger count here and continue
		// through handleCancelPayment.
		if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin){
			if(validateOrderInput(true) == -1) {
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

	public ArrayList<BaseServerInterface> getServerInterfaces(String arg) {
		// The request framework reports progress to the interfaces in this list; only the loading
		// layout is given, and the argument is not read.
		ArrayList<BaseServerInterface> interfaceList = new ArrayList<BaseServerInterface>();
		interfaceList.add(loadingLayout);
		return interfaceList;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 500 is passed as the animation offset; startShadowAnimation does nothing when
		// FlightSession holds no snapshot.
		startShadowAnimation(500);
	}

	// Shows the captured shadow bitmap at its recorded position and animates it
	protected void startShadowAnimation(int offset) {
		// Runs only when FlightSession holds a memory model. Its bitmap and recorded x and y size
		// and place the shadow view exactly where that bitmap was captured, so the page appears to
		// continue from the tapped item.
		final FlightSession checker = FlightSession.getInstance();
		if (checker.hasMemoryModel()) {
			final ShadowView shadowView = (ShadowView) (rootView.findViewById(ctrip.android.flight.R.id.flight_shadow_view));
			shadowView.setVisibility(View.VISIBLE);
			Bitmap bm = checker.memoryModel.getSessionBitmap();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
			params.width = bm.getWidth();
			params.height = bm.getHeight();
			params.leftMargin = checker.memoryModel.x;
			params.topMargin = checker.memoryModel.y;
			shadowView.setBackgroundDrawable(new BitmapDrawable(getResources(), bm));
			shadowView.requestLayout();
			// The animation target lies 50 dp above the recorded top. Example: y = 400 px on a 2x
			// screen gives 400 - 100 = 300.
			int itemTop = checker.memoryModel.y - DeviceInfoUtil.getPixelFromDip(50.0F);
			FlightAnimationHelper.getInstance().startAnimation(shadowView, 2, offset, itemTop, true,
					new FlightAnimationHelper.OnAnimationStateButIsStartListener() {
						@Override
						public void onAnimationStartButIsDelay() {
							// On the delayed start the shadow's background becomes a green oval
							// with a 5 dp stroke and the bitmap is drawn with that drawable;
							// nothing happens once the fragment is detached or the bitmap is gone.
							Bitmap bitmap = checker.memoryModel.getSessionBitmap();
							if (getActivity() != null && bitmap != null) {
								GradientDrawable gradientShadowView = new GradientDrawable();
								gradientShadowView.setShape(GradientDrawable.OVAL);//圆圈
								gradientShadowView.setStroke(DeviceInfoUtil.getPixelFromDip(5), getResources().getColor(ctrip.android.flight.R.color.flight_color_btn_of_green));

								// setBackground exists only from API 16; older versions use the
								// deprecated setBackgroundDrawable with the same drawable.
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
		// Middle-page trace code; enterOrderPage switches it to the booking code and
		// returnToSeatSelection switches it back.
		actionTraceCode = "O_FLT_Middle_Basic";
	}

    /**
     * Expand-more policies bar. initOrderViews shows it only when there are more policies than
     * showPolicyNum, and animateOrderPageIn fades it out together with the detail layout.
     */
    RelativeLayout bottomBarLayout;

    ScrollView orderScrollView;

    /**
     * Title bar text that switches between the middle-page title and the order-page title.
     */
    private TextView priceTextView;

    LinearLayout containerLayout;

    /**
     * Despite the name, holds the segment rows of the middle page: it is the segment_detail_layout
     * inside segmentInfoView and is filled by addSegmentViews.
     */
    private LinearLayout contactContainer;

    /**
     * Centre part of the submit bar; its clicks go to onClick.
     */
    private View footerView3;

    /**
     * Right part of the submit bar, hidden on both pages.
     */
    private View contactView;

    /**
     * Left part of the submit bar, hidden at start. showBaggageAllowance looks up the baggage
     * price frame inside it and disables it when no baggage is chosen.
     */
    private View footerView2;

    private LinearLayout attributeLayout;

    /**
     * Created in onCreateView only for policies with child tickets, as a non-selectable list
     * header; initOrderViews writes the ticket price tips into it.
     */
    private TextView childTicketTipView;

    /**
     * Set in initOrderView to the overseas phone bar; fillContactInfo shows or hides it with the
     * contact type.
     */
    View contentView2;

    /**
     * The baggage listener reads the price view at child index 1 of this frame and looks the frame
     * up in footerView2 when it is still null.
     */
    FrameLayout containerLayout2;

    /**
     * Actually the customer-service title button: hidden on the middle page, shown on the order
     * page, and handled in onClick.
     */
    private ImageView arrowImage;

    /**
     * The share button after initShareButton. It is hidden and set to null once there are more
     * than two legs, and later null checks then skip it.
     */
    private View detailView;

    /**
     * Builds the two-style price and tip texts used on both pages.
     */
    FlightOrderHelper dataHelper;

    protected View segmentInfoView;

    /**
     * Channel phone number read in onCreateView; used for calls from dialogs, for the infant
     * ticket clause and in the person list bundle.
     */
    String callPhoneNumber;

    /**
     * Receives the responses of requestQte, requestAddValueService and requestAdditionalCoupons.
     */
    private CtripServerInterfaceNormal payServerInterface = new GlobalOrderQteNoServerInterface(this);


    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The page code starts on the middle page; enterOrderPage and returnToSeatSelection switch
        // it between the two stages.
        PageCode = "flight_int_middle";
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.flight_global_transition_layout, null);
        // The opener's view data is the search bean; without any, an empty bean is created so
        // later reads find a bean.
        searchCacheBean = (IntlFlightDetailSearchCacheBean) mViewData;
        if (mViewData == null) {
            searchCacheBean = new IntlFlightDetailSearchCacheBean();
        }
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.global_detail_loading_content);
        loadingLayout.setCallBackListener(loadingCallBackListener);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.segment_and_reminder_info_layout);
        // The segment info view is inflated separately and added into detailLayout;
        // contactContainer and detailInfoLayout point at views inside it.
        segmentInfoView = inflater.inflate(R.layout.flight_segment_and_reminder_info_layout, null);
        contactContainer = (LinearLayout) segmentInfoView.findViewById(R.id.segment_detail_layout);
        detailInfoLayout = (FlightIntlDetailInfoLayout) segmentInfoView.findViewById(R.id.flight_detail_info_layout);
        detailLayout.addView(segmentInfoView);
        orderScrollView = (ScrollView) rootView.findViewById(R.id.order_scrollview);
        // Any touch on the order scroll view hides the keyboard, and returning false leaves the
        // touch to the scroll view itself so scrolling still works.
        orderScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                return false;
            }
        });
        policyListView = (AutoExpandListView) rootView.findViewById(R.id.spacelistview);
        // The list is re-expanded on every global layout pass, since the listener is never
        // removed.
        policyListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                policyListView.setExpanded(true);
            }
        });
        // This header shifts list positions by one, which is why the page animations add
        // getHeaderViewsCount to the chosen position.
        if (searchCacheBean.childTicketsCount > 0) {
            childTicketTipView = new TextView(getActivity());
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtil.getPixelFromDip(34.0F));
            childTicketTipView.setLayoutParams(layoutParams);
            childTicketTipView.setBackgroundResource(R.drawable.flight_list_bg_normal_a70);
            childTicketTipView.setTextAppearance(getActivity(), 2131165852);
            childTicketTipView.setGravity(Gravity.CENTER);
            policyListView.addHeaderView(childTicketTipView, null, false);
        }
        bottomBarLayout = (RelativeLayout) rootView.findViewById(R.id.order_bottom_layout);
        priceSubmitView = (FlightPriceDetailSubmitView) rootView.findViewById(R.id.order_submit_view);
        // Price detail stays disabled until showPassengerViews finds passengers or a child-ticket
        // policy.
        priceSubmitView.setPriceDetailClickable(false);

        dataHelper = new FlightOrderHelper(CtripBaseApplication.getInstance());
        contentView = rootView.findViewById(R.id.title_global_order_prepare);
        contentView.setBackgroundResource(2131558781);
        priceTextView = (TextView) rootView.findViewById(R.id.order_submit_txt);
        footerView3 = rootView.findViewById(R.id.order_submit_center_m);
        contactView = rootView.findViewById(R.id.order_submit_center_r);
        contactView.setVisibility(View.GONE);
        footerView2 = rootView.findViewById(R.id.order_submit_center_l);
        footerView2.setVisibility(View.GONE);
        arrowImage = (ImageView) rootView.findViewById(R.id.common_titleview_btn_customer_service);
        arrowImage.setVisibility(View.GONE);
        arrowImage.setOnClickListener(this);
        priceTextView.setText("选择舱位");
        footerView3.setOnClickListener(this);
        contactView.setOnClickListener(this);
        containerLayout = (LinearLayout) rootView.findViewById(R.id.order_content_layout);
        attributeLayout = (LinearLayout) rootView.findViewById(R.id.order_gift_tips);
        // initShareButton assigns detailView, so the share button check just below sees it.
        initShareButton();
        if (detailView != null) {
            int segmentCount = searchCacheBean.segmentList.size();
            // With more than two legs the share button goes away for good; otherwise it is
            // clickable only when there is at least one policy.
            if (segmentCount > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setClickable(searchCacheBean.flightPolicyInfoList.size() > 0);
            }
        }

        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,"jumpFinishTime");
        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_LIST_TO_MID_LOG_KEY,"pageEndTime");
        // Table 3 of the incremental static data is scanned for MaxPsgers; the value read by key
        // replaces maxPassengerCount only when positive. A parse failure is swallowed and the
        // default stays, e.g. "6" gives 6 while "0" or text keeps 9.
        ArrayList<FlightStaticDataTableModel> tableMaxPassenger = IncrementDBUtil.getTableFlightStaticData(3);
        try {
            for (FlightStaticDataTableModel model : tableMaxPassenger) {
                if ("MaxPsgers".equals(model.itemKey)) {
                    int passengercount = Integer.parseInt(IncrementDBUtil.getTableFlightStaticDataByKey("MaxPsgers"));
                    if (passengercount > 0)
                        maxPassengerCount = passengercount;
                }
            }
        } catch (Exception ex) {
        }
        callPhoneNumber = ChannelManageUtil.getTelNumberStr();
        return rootView;
    }


    private void initShareButton() {
        // Needs both views; the button shares with the email-style model whatever target the user
        // picks afterwards.
        if (contentView != null && rootView != null) {
            View shareView = contentView.findViewById(R.id.common_titleview_btn_share);
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlightDefaultShareUtil.share(getActivity(), "J027", buildShareModel(CTShare.CTShareType.CTShareTypeEmail));
                }
            });
            detailView = shareView;
        }
    }


    private CTShareModel buildShareModel(CTShare.CTShareType shareType) {
        // Only one or two legs with a non-empty first leg give a real model, with dates from the
        // first and last segment of the first leg. One leg passes an empty return day, which
        // createShareModel reads as one-way; any other case yields an empty model.
        int segmentCount = searchCacheBean.segmentList.size();
        CTShareModel shareModel;
        if (segmentCount > 0 && segmentCount <= 2 && searchCacheBean.segmentList.get(0).size() > 0) {
            ArrayList<IntlFlightSegmentDetailViewModel> intlFlightSegmentDetailViewModels = searchCacheBean.segmentList.get(0);
            IntlFlightSegmentDetailViewModel firstSegment = intlFlightSegmentDetailViewModels.get(0);
            IntlFlightSegmentDetailViewModel lastSegment = intlFlightSegmentDetailViewModels.get(intlFlightSegmentDetailViewModels.size() - 1);
            String departDate = firstSegment.departureTime4Display;
            String arriveDate = lastSegment.arrivalTime4Display;
            if (segmentCount == 1) {
                shareModel = createShareModel(shareType, searchCacheBean, searchCacheBean.departCity, searchCacheBean.arriveCity, departDate, arriveDate, searchCacheBean.departDate, "");
            } else {
                shareModel = createShareModel(shareType, searchCacheBean, searchCacheBean.departCity, searchCacheBean.arriveCity, departDate, arriveDate, searchCacheBean.departDate, searchCacheBean.returnDate);
            }
        } else {
            shareModel = new CTShareModel("", "", "", "");
        }
        return shareModel;
    }


    protected CTShareModel createShareModel(CTShare.CTShareType shareType, IntlFlightDetailSearchCacheBean dataCache, FlightCityModel departCity, FlightCityModel arriCity, String departDate, String arriveDate, String departDay, String returnDay) {
        boolean isReturn = !StringUtil.emptyOrNull(returnDay);
        IntlFlightPolicyInfoViewModel bestPolicy = null;
        PriceType lowPrice = new PriceType();
        // Picks the policy with the lowest ticket-plus-tax price, and ties keep the earlier one.
        // Example: 3000 + 500 and 2800 + 900 give 3500 and 3700, so the first policy wins.
        for (IntlFlightPolicyInfoViewModel policy : dataCache.flightPolicyInfoList) {
            if (bestPolicy != null) {
                if (policy.midPageTicketPrice.priceValue + policy.taxPrice.priceValue < lowPrice.priceValue) {
                    lowPrice.priceValue = policy.midPageTicketPrice.priceValue + policy.taxPrice.priceValue;
                    bestPolicy = policy;
                }
            } else {
                lowPrice.priceValue = policy.midPageTicketPrice.priceValue + policy.taxPrice.priceValue;
                bestPolicy = policy;
            }
        }
        CTShareModel shareModel;
        // With no policy or no attached activity the share model is empty.
        if (bestPolicy == null || getActivity() == null) {
            shareModel = new CTShareModel("", "", "", "");
        } else {
            String priceString = "￥" + lowPrice.getPriceValueForDisplay();
            String departCityName = departCity.cityName;
            String arriCityName = arriCity.cityName;
            String title;
            // Email titles use full city names and the lowest price; other channels shorten each
            // city name to four counted characters with truncateText.
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                title = String.format(isReturn ? "%1$s->%2$s的往返航班（最低含税价%3$s起）" : "%1$s->%2$s的航班（最低含税价%3$s起）", departCityName, arriCityName, priceString);
            } else {
                title = String.format(isReturn ? "我正在预订%1$s->%2$s的往返航班" : "我正在预订%1$s->%2$s的航班", truncateText(departCityName, 4), truncateText(arriCityName, 4));
            }
            String description;
            String segmentFlightNo = "";
            String departAirportName;
            String arriveAirportName;
            // Airport names and the flight number come from the first leg's first and last
            // segments; with no segments the names and the flight number stay empty.
            if (!dataCache.segmentList.isEmpty() && !dataCache.segmentList.get(0).isEmpty()) {
                ArrayList<IntlFlightSegmentDetailViewModel> segmentViewModels = dataCache.segmentList.get(0);
                departAirportName = segmentViewModels.get(0).departureAirport4Display;
                arriveAirportName = segmentViewModels.get(segmentViewModels.size() - 1).arrivalAirport4Display;
                segmentFlightNo = segmentViewModels.get(0).flightNo;
            } else {
                departAirportName = "";
                arriveAirportName = "";
            }
            // Email text names both airports and the price, adding the departure and arrival dates
            // for one-way trips; other channels use shortened airport names.
            if (shareType == CTShare.CTShareType.CTShareTypeEmail) {
                description = isReturn ? String.format("我正在星途出行预订%1$s->%2$s的往返航班，" + "最低含税价只要%3$s起，赶快来瞧瞧吧！", departAirportName, arriveAirportName, priceString) : String.format("我正在星途出行预订%1$s-->%2$s，%3$s->%4$s的航班，" + "最低含税价只要%5$s起，赶快来瞧瞧吧！", departDate, arriveDate, departAirportName, arriveAirportName, priceString);
            } else {
                String shortDepartAirportName = truncateText(departAirportName, 4);
                String shortArriveAirportName = truncateText(arriveAirportName, 4);
                description = isReturn ? String.format("%1$s->%2$s往返，航班最低含税价只要%3$s起，" + "赶快来瞧瞧吧！", shortDepartAirportName, shortArriveAirportName, priceString) : String.format("%1$s-->%2$s，%3$s-->%4$s，航班最低含税价只要%5$s起，" + "赶快来瞧瞧吧！", departDate, arriveDate, shortDepartAirportName, shortArriveAirportName, priceString);
            }
            // The logo is redrawn over white so that its transparent parts come out white in the
            // shared image.
            Bitmap bigLogo = BitmapFactory.decodeResource(getResources(), R.drawable.flight_logo_share_ctrip);
            bigLogo = withWhiteBackground(bigLogo);
            String pageLink;
            // Round trips link with both dates; one-way links carry the departure date and the
            // first flight number.
            if (isReturn) {
                pageLink = FlightH5UrlUtil.buildRoundTripShareUrl(departCity.cityNameEn, arriCity.cityNameEn, departCity.cityCode, arriCity.cityCode, DateUtil.getCalendarByDateStr(departDay), DateUtil.getCalendarByDateStr(returnDay));
            } else {
                pageLink = FlightH5UrlUtil.buildOneWayShareUrl(departCity.cityNameEn, arriCity.cityNameEn, departCity.cityCode, arriCity.cityCode, DateUtil.getCalendarByDateStr(departDay), segmentFlightNo);
            }

            shareModel = new CTShareModel(title, description, pageLink, bigLogo);
        }
        return shareModel;
    }



    private String truncateText(String text, int leftCount) {
        // Copies characters one by one but counts only those NameCheckUtil.matchesCharType accepts
        // as type 1; after leftCount of them it stops, adding an ellipsis only when text remains.
        // Example: leftCount 4 on six counted characters gives four plus the ellipsis, while four
        // come back whole. Empty or null input gives an empty string.
        if (!StringUtil.emptyOrNull(text)) {
            StringBuilder returnBuilder = new StringBuilder();
            int count = 0;
            for (int index = 0; index < text.length(); index++) {
                String letter = "" + text.charAt(index);
                returnBuilder.append(letter);
                if (NameCheckUtil.matchesCharType(letter, 1)) {
                    count += 1;
                }
                if (count >= leftCount) {
                    if (index != text.length() - 1) {
                        returnBuilder.append("…");
                    }
                    break;
                }
            }
            return returnBuilder.toString();
        }
        return "";
    }


    private Bitmap withWhiteBackground(Bitmap bitmap) {
        // Creates a bitmap of the same size and config, fills it white and draws the source at
        // 0,0, so transparent pixels end up white; null input returns null.
        Bitmap result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            result = Bitmap.createBitmap(width, height, bitmap.getConfig());
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRect(0, 0, width, height, paint);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        return result;
    }


    @Override
    public OnPassengerOperateInterface getPassengerCallBackByTag(String tag) {
        // The same listener serves every tag.
        return passengerOperateListener;
    }


    public void requestQte() {

        // Requests a QTE number for the order cache's current policy; payServerInterface handles
        // the response.
        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("11001101"));

        ctrip.android.basebusiness.sotp.models.SenderResultModel fetchLogisticssenderResultModel = IntFlightOrderSender.getInstance().sendGetQTENo(orderCache,
                orderCache.policyInfoViewModel);
        // Each request kind passes its own session key together with the new token to
        // cancelOtherSession before the request is sent.
        cancelOtherSession("SESSION_GET_QTE", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        // The host activity must be of the base activity type cast here; a null activity passes
        // the cast.
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }


    /**
     * 获取高端服务列表
     */
    public void requestAddValueService() {
        // Fetches the add-value service list for the order; payServerInterface handles the answer.
        ctrip.android.basebusiness.sotp.models.SenderResultModel fetchLogisticssenderResultModel = IntFlightOrderSender.getInstance().sendGetAddValueList(orderCache);
        cancelOtherSession("SESSION_ADD_VALUE_SERVICE", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());
    }


    /**
     * 动态获取可用额外优惠券列表
     */
    public void requestAdditionalCoupons() {

        FlightLogTraceManager.getInstance().addTracePoint(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("13002301"));

        // Sends the order cache's coupon model, trip type, product and policy ids and GUID;
        // assignGuid sets that GUID when the order page opens.
        ctrip.android.basebusiness.sotp.models.SenderResultModel fetchLogisticssenderResultModel = FlightCommonSender.getIns().sendGetAdditionalCouponList(orderCache.flightOrderCouponInfoModel, orderCache.tripType,
                orderCache.policyInfoViewModel.productID, orderCache.policyInfoViewModel.policyID, 2, orderCache.gUID, 1);
        cancelOtherSession("SESSION_SEARCH_ADDITIONAL_COUPON", fetchLogisticssenderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                fetchLogisticssenderResultModel);
        builder.addServerInterface(payServerInterface);
        CtripServerManager.getTargetNow(builder.create(), this,
                (CtripBaseActivityV2) getActivity());

    }


    /**
     * 选中额外优惠券
     *
     * @param couponInfo 选中的优惠券
     * @param selectedCouponIndex 选中的优惠券在列表中的位置
     * @param couponSelectCallback 选择结束后的回调
     */
    @Override
    public void selectAdditionalCoupon(final FlightAdditionalCouponViewModel couponInfo, int selectedCouponIndex, final CouponSelectCallback couponSelectCallback) {
        // A coupon already marked valid is selected at once, without any server call.
        if (couponInfo.isValid) {
            orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon = couponInfo;
            // 选中的优惠券移动到列表前面
            if (selectedCouponIndex != 0) {
                // Removing and then inserting keeps the list size; e.g. index 3 moves to 0 while
                // the old entries 0 to 2 move to 1 to 3, so the selected coupon sits first.
                orderCache.flightOrderCouponInfoModel.additionalCouponList.remove(selectedCouponIndex);
                orderCache.flightOrderCouponInfoModel.additionalCouponList.add(0, couponInfo);
            }
            if (couponSelectCallback != null) {
                couponSelectCallback.onSelectFinish();
            }

            refreshCouponView();
        } else {
            // 优惠券未校验时先向服务端校验
            ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel = FlightCommonSender.getIns().sendCheckAdditionalCoupon(couponInfo, orderCache.policyInfoViewModel.policyID, 2, 1);
            cancelOtherSession("SESSION_CHECK_ADDITIONAL_COUPON", senderResultModel.getToken());
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    senderResultModel);
            builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText("").setbShowCover(true);
            builder.addServerInterface(new CtripServerInterfaceNormal() {

                @Override
                public void onError(SenderResultModel resultModel) {
                    if (couponSelectCallback != null) {
                        couponSelectCallback.onSelectFinish();
                    }
                }

                @Override
                public void onUpdate(SenderResultModel resultModel) {
                    if (resultModel.getErrCode() == 0) {
                        orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon = couponInfo;
                        refreshCouponView();
                    }
                    if (couponSelectCallback != null) {
                        couponSelectCallback.onSelectFinish();
                    }
                }
            });
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }

    }


    @Override
    public void clearAdditionalCoupon() {
        // Clearing drops the coupon from the price; refreshCouponView updates the row.
        orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon = null;
        refreshCouponView();
    }


    @Override
    public void setSelectedCouponCode(String selectCouponCode) {

        couponCode = selectCouponCode;
    }


    @Override
    public void onOrderDataReady() {
        // Removes the progress started by the refund-text click before the refund dialog opens.
        loadingLayout.removeProcess();
        CtripActionLogUtil.logCode("c_refund");
        showRefundDialog(orderCache.policyInfoViewModel, orderCache.getTourActivityModel(), false);
        // Set after showRefundDialog so the refund view exists; tapping its info shows insurance
        // refund notes only when the policy has insurance entries.
        refundInfoView.setClickInterface(new FlightOrderRefundInfoView.ClickInterface() {
            @Override
            public void clickInfo() {
                if (orderCache.policyInfoViewModel.insuranceList != null && orderCache.policyInfoViewModel.insuranceList.size() > 0) {
                    showInsuranceRefundDialog(orderCache.policyInfoViewModel, false);
                }
            }
        });
    }

    /**
     * Holds a width in pixels, 90 dp computed in initOrderData, which initOrderView uses as the
     * phone bar's label width.
     */
    private int cachedPassengerCount;

    FlightOrderDataAdapter orderAdapter;

    View bottomView2;

    private TextView firstOrderTipView;

    LinearLayout infoContainer;

    FrameLayout frameContainer;

    String billNo;

    boolean hasBuyAirportTax;

    private String fragmentTag;

    /**
     * True after refreshOrderData finishes; onSaveUserRecord saves records only then, and
     * returnToSeatSelection clears it.
     */
    private boolean isPackageReady;

    /**
     * Remark of a description-text activity, set by loadTourActivityInfo; fillPriceInfo adds the
     * gift card text only when it is set.
     */
    String activityRemark;

    /**
     * Set by refreshOrderData; onSubmitClick then enters the order page without checking the login
     * status again.
     */
    private boolean hasLoginSession;

    /**
     * Set in updateInsuranceStatus when a bought three-select-one package has type 1 or 4.
     */
    boolean insurSfreeFlight;


    /**
     * Returns false only when the order is for child tickets and the passenger has turned 12. The
     * first four birthday characters are taken as the year, 12 is added, and today is compared
     * with that date. Example: birthday 20100315 gives 20220315, so any day from then on counts as
     * adult. The dialog shows only when asked and attached.
     */
    boolean checkChildBirthday(CtripPassengerModel curPassenger,
                                       boolean isShowDialog) {
        // 1. 判断乘机人类型
        if (!(BasicPassengerTypeEnum.Child == orderCache.intlPassengerType)) {
            return true;
        }

        // 2. 判断乘机人的生日是否存在
        if (!(PersonUtil.isBirthdayOrDateEmpty(curPassenger.birthday) != 0
                && (DateUtil.compareDateStringByLevel(
                curPassenger.birthday,
                DateUtil.getCurrentDate(),
                2) <= 0))) {
            // Reached when PersonUtil.isBirthdayOrDateEmpty returns 0 or the birthday is after
            // today at compare level 2; such passengers pass without the age check.
            return true;
        }

        // 3. 判断乘机人是否属于儿童
        String strBirthY = curPassenger.birthday.substring(0, 4);
        String strBirthM = curPassenger.birthday.substring(4,
                curPassenger.birthday.length());
        int nTrueAge = StringUtil.toInt(strBirthY) + 12;
        String strBirthday = String.valueOf(nTrueAge) + strBirthM;// 满12岁的日期
        String strToday = DateUtil.getCurrentDate();// 当前系统日期
        if (DateUtil.compareDateStringByLevel(strToday, strBirthday,
                2) >= 0) {
            if (isShowDialog) {
                // Shows the English name, or the Chinese one when there is no English name and
                // isFirstChCnStr returns 0.
                String passengerName = curPassenger.nameEN;
                if (StringUtil.emptyOrNull(curPassenger.nameEN)
                        && PersonUtil.isFirstChCnStr(curPassenger.nameCN) == 0) {
                    passengerName = curPassenger.nameCN;
                }
                if (getActivity() != null) {
                    showSingleDialog(
                            getString(2131299687),
                            passengerName + "\u662f\u6210\u4eba\uff0c\u4e0d\u5141\u8bb8\u8d2d\u4e70\u513f\u7ae5\u7968\u3002", "\u77e5\u9053\u4e86",
                            false, true, "");
                }
            }
            return false;
        }
        return true;
    }


    protected void initOrderViews() {
        // The tip header exists only for child-ticket policies, so ticketPriceTips is expected
        // only together with them.
        if (!StringUtil.emptyOrNull(searchCacheBean.ticketPriceTips)) {
            childTicketTipView.setText(searchCacheBean.ticketPriceTips);
            childTicketTipView.setVisibility(View.VISIBLE);
        }

        // fillSegmentInfoViews later reads these duration labels by leg index.
        segmentLabels = searchCacheBean.durationList;
        addSegmentViews(contactContainer, true);

        if ((!StringUtil.emptyOrNull(searchCacheBean.reminderInfo))
                || (!StringUtil.emptyOrNull(searchCacheBean.mStuInfo))
                || (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo))) {
            detailInfoLayout.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(searchCacheBean.reminderInfo))
                detailInfoLayout.addInfo(searchCacheBean.reminderInfo,
                        "remindInfo");
            if (!StringUtil.emptyOrNull(searchCacheBean.mStuInfo))
                detailInfoLayout.addInfoItem(true, false, searchCacheBean.mStuInfo,
                        "stuInfo");
            if (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo))
                detailInfoLayout.addInfo(searchCacheBean.mPUInfo,
                        "PUInfo");
        }
        // Bit 1 of attmap marks the attribute product; the same test decides the gift leg labels
        // and orderCache.mIsAttribute.
        if (searchCacheBean.mProductAttributeInfo != null
                && (searchCacheBean.mProductAttributeInfo.attmap & 1) == 1)
            attributeLayout.setVisibility(View.VISIBLE);

        // 政策
        bottomBarLayout.setOnClickListener(this);
        // The more bar appears only when the list holds more policies than showPolicyNum, and
        // bpNumber below is the smaller of the two. Example: seven policies with showPolicyNum 3
        // give three rows and a visible bar.
        if (searchCacheBean.flightPolicyInfoList.size() > searchCacheBean.showPolicyNum)
            bottomBarLayout.setVisibility(View.VISIBLE);
        else
            bottomBarLayout.setVisibility(View.GONE);

        resetPackageSwitches(searchCacheBean);

        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView
                        .setClickable(searchCacheBean.flightPolicyInfoList.size() > 0);
            }
        }
        int bpNumber = searchCacheBean.flightPolicyInfoList.size() > searchCacheBean.showPolicyNum ? searchCacheBean.showPolicyNum
                : searchCacheBean.flightPolicyInfoList.size();

        // activityInfo must be loaded first because the adapter receives it in its constructor.
        loadTourActivityInfo();
        orderAdapter = new FlightOrderDataAdapter(getActivity(),
                searchCacheBean.mProductAttributeInfo, activityInfo, bpNumber,
                searchCacheBean.flightPolicyInfoList, searchCacheBean.flightTagList);
        // When the adapter reports a policy through onBP and that policy has selectable packages,
        // updatePackageSelection records the switches and sets which packages show.
        orderAdapter.setBPCallBack(new BPCallBack() {

            @Override
            public void onBP(final IntlFlightPolicyInfoViewModel policyInfo) {
                // 选择了PKG
                if (policyInfo.hasSelectPackage) {
                    updatePackageSelection(policyInfo);
                }
            }
        });
        orderAdapter.setDetailBtnClickListener(new FlightIntlDetailBtnClickListener() {
            @Override
            public void onDetailOnClick(View view, IntlFlightSegmentDetailViewModel segmentBean) {
            }
        });
        policyListView.setAdapter(orderAdapter);
    }


    /**
     * 按搜索缓存中记录的上次开关状态，恢复各政策中可选package的开关
     *
     * @param cacheBean
     */
    private void resetPackageSwitches(IntlFlightDetailSearchCacheBean cacheBean) {
        if (cacheBean == null) return;
        // Caches each package type's recorded switch so the record is read once per type across
        // all policies.
        HashMap<Integer, String> isChooseMap = new HashMap<Integer, String>();
        for (IntlFlightPolicyInfoViewModel model : cacheBean.flightPolicyInfoList) {
            ArrayList<FlightPackageViewModel> selectList = new ArrayList<FlightPackageViewModel>();
            for (FlightPackageViewModel p : model.midPageFlightPackageList) {
                if (p.isThreeSelectOnePackage) {
                    String tmpLast;
                    if (isChooseMap.containsKey(p.packageType)) {
                        tmpLast = isChooseMap.get(p.packageType);
                    } else {
                        tmpLast = cacheBean.getLastPackageSwitch(p.packageType);
                        isChooseMap.put(p.packageType, tmpLast);
                    }

                    // Only a record that parses as true marks the package as chosen.
                    if (!StringUtil.emptyOrNull(tmpLast) && Boolean.parseBoolean(tmpLast))
                        selectList.add(p);
                }
            }
            // When any package of the policy was on last time, every three-select-one package is
            // switched to 1 and the recorded ones back to 0; policies without such a record keep
            // their switches. Example: records A true and B false give A 0 and B 1.
            if (selectList.size() > 0) {
                for (FlightPackageViewModel packageViewModel : model.midPageFlightPackageList) {
                    if (packageViewModel.isThreeSelectOnePackage)
                        packageViewModel.packageSwitch = 1;
                }
                for (FlightPackageViewModel type : selectList) {
                    type.packageSwitch = 0;
                }
            }
        }
    }


    /**
     * 判断有么有必选的保险，保险列表中这一项是否做了选择
     */
    private boolean checkMustSelectPackage(IntlFlightPolicyInfoViewModel model) {
        // Applies only to policies with selectable packages that require one. A switch of 0 or 2
        // counts as selected, and the flag stays true once any package matches.
        if (model.hasSelectPackage && model.mustSelectPackage) {
            boolean hasSelected = false;
            for (FlightPackageViewModel packageViewModel : model.midPageFlightPackageList) {
                hasSelected = hasSelected ? hasSelected : packageViewModel.isThreeSelectOnePackage
                        && (packageViewModel.packageSwitch == 0 || packageViewModel.packageSwitch == 2);
            }
            if (!hasSelected) {
                CommonUtil.showToast(getResources().getString(R.string.flight_global_select_package_alert));
                return false;
            }
        }
        return true;
    }


    /**
     * 记录可选package的开关状态并更新是否购买，
     * 同时根据关联关系决定其余package是否显示
     */
    private void updatePackageSelection(IntlFlightPolicyInfoViewModel model) {

        if (model.hasSelectPackage) {
            HashMap<Integer, Integer> packageMap = new HashMap<Integer, Integer>();
            for (FlightPackageViewModel packageViewModel : model.midPageFlightPackageList) {
                if (packageViewModel.isThreeSelectOnePackage) {// seat 买还是不买，1为不买
                    // 0 and 2 both count as on; the state is saved per package type so
                    // resetPackageSwitches can restore it on the next visit.
                    boolean packageSwitchCheck = packageViewModel.packageSwitch == 0 || packageViewModel.packageSwitch == 2;
                    if (searchCacheBean != null)
                        searchCacheBean.saveLastPackageSwitchToRecord(packageViewModel.packageType, packageSwitchCheck);
                    if (packageSwitchCheck) {//如果switch是开的
                        packageViewModel.isSelectBuy = true;
                        // Related packages sharing this package's switch value are noted with
                        // their relation type.
                        for (FlightRelatePackageViewModel relatePackage : packageViewModel.relatedList) {
                            //找到开关状态跟自己一样的同类pkg
                            if (relatePackage.packageSwitch == packageViewModel.packageSwitch) {
                                packageMap.put(relatePackage.packageType, relatePackage.relatedType);
                            }
                        }
                    } else {
                        packageViewModel.isSelectBuy = false;
                    }
                }
            }

            // The three-select-one packages themselves are hidden here; other packages are hidden
            // when a chosen package relates to them with type 4 and shown otherwise. Example: an
            // on package that relates type 7 with relation 4 hides type 7.
            for (FlightPackageViewModel packageInfo : model.midPageFlightPackageList) {
                if (packageInfo.isThreeSelectOnePackage) {//不用显示自己了
                    packageInfo.isShow = false;
                } else {
                    if (packageMap.containsKey(packageInfo.packageType) && packageMap.get(packageInfo.packageType) == 4) {//专属关系的不显示
                        packageInfo.isShow = false;
                    } else {//其余的显示
                        packageInfo.isShow = true;
                    }
                }
            }
        }
    }


    /**
     * 刷新订单填写页数据
     */
    public void refreshOrderData() {
        // initPackageGroup needs mLayoutPackageGrups, so initOrderView must have run before this.
        initPackageGroup();

        policyInfo = getPolicyInfo();
        updateDepartDate();

        // Missing adult prices stop the refresh; the dialog's tag makes its button return to seat
        // selection through onSingleBtnClick.
        if (!hasCompletePrices()) {
            if (getActivity() != null)
                showSingleDialog(getString(2131299687),
                        "\u83b7\u53d6\u4ef7\u683c\u51fa\u9519\u3002\u8bf7\u7a0d\u5019\u91cd\u8bd5", "", false, false,
                        "ERROR_TAG_GET_PRICE");
            return;
        }

        if (searchCacheBean.mProductAttributeInfo != null
                && (searchCacheBean.mProductAttributeInfo.attmap & 1) == 1) {
            orderCache.mIsAttribute = true;
        }

        // 取第一条优惠券类的促销信息
        promotionModel = null;
        // Only the first promotion of type Coupon is kept; promotionModel is later deducted in
        // calculateFinalPrice and listed in the pay summary.
        if (policyInfo != null && policyInfo.flightPromotionList != null && !policyInfo.flightPromotionList.isEmpty()) {
            for (IntlFlightPromotionViewModel tmpModel : policyInfo.flightPromotionList) {
                if (tmpModel.promotionType == FlightIntlPromotionDetailTypeEnum.Coupon) {
                    promotionModel = tmpModel;
                    break;
                }
            }
        }
        firstOrderTipView.setVisibility(View.GONE);
        if (promotionModel != null && !StringUtil.emptyOrNull(promotionModel.promotionDescription)) {
            String promotionDesc = promotionModel.promotionDescription;
            // The description needs a "|": the text before it and the text after it are styled
            // separately, e.g. "A|B" shows A and B in two styles. Without two parts the tip stays
            // hidden.
            if (promotionDesc.contains("|")) {
                String[] promotionArray = promotionDesc.split("\\|");
                if (promotionArray != null && promotionArray.length > 1) {
                    firstOrderTipView.setVisibility(View.VISIBLE);
                    firstOrderTipView.setText(dataHelper.buildStyledText(promotionArray[0], promotionArray[1], 2131165623, 2131165699));
                }
            }

        }

        isPackageReady = true;

        // Contact phone from the records, falling back to the account mobile for members.
        fillContactInfo(getContactInfo());
        if (isOrderLocked) {
        }

        phoneInfoBar.getmEditText().setSingleLine(true);
        bindClickListeners();

        //乘机人列表信息
        loadPassengerList();

        //乘机人 证件信息
        requestPassengerCardList(orderCache.passengerList);

        // The price block is filled again with the current policy, and then the QTE number request
        // starts under the loading progress.
        fillPriceInfo(getPolicyInfo(), true);
        refreshNoticeView();
        loadingLayout.showProcess();
        requestQte();
        initDispatchState();
        updatePassengerTip();
        hasLoginSession = true;
        // Cleared last so the page counts as untouched after filling its own fields.
        contactEdited = false;
        FlightLogTraceManager.getInstance().addTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.buildTraceCode("11000302"));
    }


    // 按乘机人计算保险
    private void updateInsuranceStatus() {
        // Rebuilt from zero on each call; the pay summary reads the result.
        insuranceFee = 0;
        if (!orderCache.passengerList.isEmpty()) {
            int passengerNum = orderCache.passengerList.size();//乘机人人数
            int insurPassengerNum = passengerNum;
            for (CtripPassengerModel pm : orderCache.passengerList) {
                int age = FlightPersonUtil.getAge(pm, departDateTimeText);
                // Age is taken at departDateTimeText; only passengers aged 30 or more are marked
                // for package insurance.
                if (age >= 30) {
                    pm.passengerExtendModel.isBuyPackageInsurance = true;
                } else {
                    insurPassengerNum--;
                    pm.passengerExtendModel.isBuyPackageInsurance = false;
                }
            }
            for (FlightPackageViewModel p : orderCache.policyInfoViewModel.midPageFlightPackageList) {
                // Types 1 and 4 are charged per insurable passenger, other types per passenger,
                // each term being price × minCount × count truncated to int. Example: ages 35, 40
                // and 10; a type 1 package of 50 with minCount 2 gives 200, another of 30 with
                // minCount 1 gives 90, so 290.
                if (p.isThreeSelectOnePackage && p.isSelectBuy) {
                    // 类型1和4只按可投保的乘机人计费
                    if (p.packageType == 1 || p.packageType == 4) {
                        insurSfreeFlight = true;
                        insuranceFee = insuranceFee + (int) (p.adultPrice.price.priceValue * p.adultPrice.minCount * insurPassengerNum);
                    } else {
                        insuranceFee = insuranceFee + (int) (p.adultPrice.price.priceValue * p.adultPrice.minCount * passengerNum);
                    }
                }
            }
        }
    }


    // 按航段生成航段信息视图
    protected void addSegmentViews(LinearLayout contentLayout, boolean isMoreDetail) {
        // Cleared first so repeated calls, from initOrderViews and the segment detail click, do
        // not stack rows.
        contentLayout.removeAllViews();

        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentDetail : searchCacheBean.segmentList) {
            // indexOf gives the leg's position, used for the tag, the leg number and the last-leg
            // divider.
            int index = searchCacheBean.segmentList.indexOf(segmentDetail);

            View segmentView = inflater.inflate(R.layout.flight_global_segment_info, null);
            View titleLayout = segmentView.findViewById(R.id.segment_title);
            LinearLayout contentsLayout = (LinearLayout) segmentView.findViewById(R.id.segment_content);
            View virtualLine = segmentView.findViewById(R.id.segment_virtual_line);
            segmentView.setTag(index);


            int segmentNo = 0;

            // One-way attribute products number their first two legs -1 and -2, round and multi
            // trips number legs from 1, and a plain one-way stays 0.
            switch (searchCacheBean.tripType) {
                case OW:
                    if (searchCacheBean.mProductAttributeInfo != null
                            && (searchCacheBean.mProductAttributeInfo.attmap
                            & 1) == 1) {
                        if (searchCacheBean.segmentList.indexOf(segmentDetail) == 0) {
                            segmentNo = -1;
                        } else if (searchCacheBean.segmentList.indexOf(segmentDetail) == 1) {
                            segmentNo = -2;
                        }
                    }
                    break;
                case RT:
                    segmentNo = searchCacheBean.segmentList.indexOf(segmentDetail) + 1;
                    break;
                case MT:
                    segmentNo = searchCacheBean.segmentList.indexOf(segmentDetail) + 1;
                    break;
            }

            bindSegmentHeader(titleLayout, segmentDetail, searchCacheBean.tripType, segmentNo);
            // The four-argument overload fills this leg's segment rows into the leg view.
            addSegmentViews(contentsLayout, segmentDetail, searchCacheBean.tripType, isMoreDetail);

            // Only the last leg hides its divider line.
            if (index == searchCacheBean.segmentList.size() - 1) {
                virtualLine.setVisibility(View.GONE);
            } else {
                virtualLine.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams virtualLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Title margins of 17, 15 and 17 dp on the left, top and right.
            virtualLayout.setMargins(DeviceInfoUtil.getPixelFromDip(17), DeviceInfoUtil.getPixelFromDip(15), DeviceInfoUtil.getPixelFromDip(17), 0);
            titleLayout.setLayoutParams(virtualLayout);
            contentLayout.addView(segmentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    private void initDispatchState() {
        boolean hasNull = false;
        // Any failing check replaces the dispatch model with a fresh one, so later code never
        // works on a partial model.
        if (!FlightDispatchUtil.checkDispatchContent(orderCache.dispatchModel, orderCache.dispatchImportContentModel)) hasNull = true;
        if (!FlightDispatchUtil.checkDispatchType(orderCache.dispatchModel, orderCache.dispatchImportContentModel)) hasNull = true;
        if (!FlightDispatchUtil.checkDispatchModel(orderCache.dispatchModel)) hasNull = true;
        if (hasNull) {
            orderCache.dispatchModel = new DispatchModel();
        }
        // With import content the dispatch switch is enabled and turned on unless the kept type is
        // eNotNeedExpenseAccount; without it the switch is disabled.
        if (FlightDispatchUtil.hasDispatchContent(orderCache.dispatchImportContentModel)) {
            setSubmitEnabled(true);
            if (orderCache.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {
                isContactSelected = true;
                baggageSwitch.setChecked(true);
            } else {
                isContactSelected = false;
            }
        } else {
            setSubmitEnabled(false);
            isContactSelected = false;
        }

        // saveDispatchState stores anything only once this is true; returnToSeatSelection clears
        // it after its own save.
        isDeliveryFeeWaived = true;
    }


    private void fillPriceInfo(
            IntlFlightPolicyInfoViewModel fpivModel, boolean loginStatusChanged) {
        if (fpivModel != null) {
            // Every view filled here lives inside bottomView2, so initOrderView must have set it.
            fillSegmentInfoViews();

            if (orderCache.policyInfoViewModel.mIsDiffPU) { // 如果展开政策有详情，则在底部2中也增加差补信息
                if (!StringUtil.emptyOrNull(searchCacheBean.mPUInfo)) {
                    FlightIntlDetailInfoLayout detailInfoLayout_bottom = (FlightIntlDetailInfoLayout) bottomView2
                            .findViewById(R.id.flight_order_info_layout);
                    detailInfoLayout_bottom.removeAllViews();
                    detailInfoLayout_bottom.setVisibility(View.VISIBLE);
                    detailInfoLayout_bottom.addInfo(searchCacheBean.mPUInfo,
                            "PUInfo");
                }
            }

            TextView packageText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_package_text);
            TextView subclassText = (TextView) bottomView2
                    .findViewById(R.id.flight_sub_class_text);
            TextView priceBriefText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_price_text);
            TextView priceText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_total_price);
            TextView rebateText = (TextView) bottomView2
                    .findViewById(R.id.flight_space_activity_text);
            TextView markText = (TextView) bottomView2
                    .findViewById(R.id.text_space_refund_text);
            markText.setText(fpivModel.remarkTitle4Display);
            markText.setOnClickListener(this);

            packageText.setText(fpivModel.flightClass4OrderDisplay);
            subclassText.setText(fpivModel.flightSubClass);
            // The ticket price shown is the policy ticket price minus the three-select-one
            // discount; the label changes for round and multi trips.
            PriceType ticketPrice = new PriceType();
            ticketPrice.priceValue = fpivModel.midPageTicketPrice.priceValue
                    - fpivModel.threeSelectOneDiscountPrice;
            String airportText = "";
            airportText += "\u7a0e\u8d39\uffe5"
                    + fpivModel.taxPrice.getPriceValueForDisplay();
            String tickePriceFlag = "\u673a\u7968\u4ef7\uffe5";
            if (orderCache.tripType == TripTypeEnum.RT) {
                tickePriceFlag = "\u5f80\u8fd4\u7968\u4ef7\uffe5";
            } else if (orderCache.tripType == TripTypeEnum.MT) {
                tickePriceFlag = "\u591a\u7a0b\u7968\u4ef7\uffe5";
            }
            tickePriceFlag += ticketPrice.getPriceValueForDisplay();


            // 已选购的package
            String packageText2 = "";
            int totleSeat = 0;
            int j = 0;
            // Bought packages are listed with two spaces between them and a line break before the
            // third. Example: A 30, B 20 and C 15 give "A￥30  B￥20", then C on a new line, and
            // totleSeat 65.
            for (FlightPackageViewModel p : orderCache.policyInfoViewModel.midPageFlightPackageList) {
                if (p.isThreeSelectOnePackage && p.isSelectBuy) {
                    j++;
                    if (!StringUtil.emptyOrNull(packageText2))
                        if (j == 3) {//换行
                            packageText2 = packageText2 + "\n";
                        } else {
                            packageText2 = packageText2 + "  ";
                        }
                    totleSeat = totleSeat + (int) p.adultPrice.price.priceValue;
                    packageText2 = packageText2 + p.packageName + "\uffe5" + p.adultPrice.price.getPriceValueForDisplay();
                }
            }

            priceBriefText.setText(tickePriceFlag + "  " + airportText + "  "
                    + packageText2);

            // Total = ticket + tax - discount + bought packages. Example: 3000 + 500 - 100 + 65 =
            // 3465.
            PriceType priceValue = new PriceType();
            priceValue.priceValue = fpivModel.midPageTicketPrice.priceValue
                    + fpivModel.taxPrice.priceValue - fpivModel.threeSelectOneDiscountPrice + totleSeat;

            priceText.setText(dataHelper.buildStyledText(
                    "\uffe5",
                    priceValue.getPriceValueForDisplay(),
                    R.style.flight_space_text_10_333333,
                    R.style.flight_space_text_bold_20_333333));

            String activityText = "";
            IntlFlightPromotionViewModel rebateModel = null;
            // Only the first Rebate promotion matters, and its text shows only for logged-in
            // members; a description-text activity adds its gift card amount. With neither, the
            // text view is hidden.
            if (fpivModel.flightPromotionList != null
                    && !fpivModel.flightPromotionList.isEmpty()) {
                for (int i = 0; i < fpivModel.flightPromotionList.size(); i++) {
                    IntlFlightPromotionViewModel promotionModel = fpivModel.flightPromotionList
                            .get(i);
                    if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
                        rebateModel = promotionModel;
                        break;
                    }
                }
            }
            if (rebateModel != null)
                if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
                    if (!StringUtil.emptyOrNull(activityText)) {
                        activityText += ", ";
                    }
                    activityText += "\u8fd4\u73b0\uffe5" + fpivModel.rebatePrice4Display;
                }
            if (activityRemark != null
                    && BasicActivityInfoViewModel.ActivityType.NoActivity != activityInfo.activityType
                    && BasicActivityInfoViewModel.ActivityType.DescriptionText == activityInfo.activityType) {
                if (!StringUtil.emptyOrNull(activityText)) {
                    activityText += ", ";
                }
                activityText += "\u9001\u793c\u54c1\u5361\uffe5"
                        + activityInfo.activityPrice.getPriceValueForDisplay();
            }
            if (!StringUtil.emptyOrNull(activityText)) {
                rebateText.setText(activityText);
            } else {
                rebateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onSubmitClick calls prepareSubmit on it before deciding the next page.
     */
    FlightOrderDataAdapter contentController;

    /**
     * True while the order page is shown; decides which trace is logged and whether error dialogs
     * return to seat selection or finish the host activity.
     */
    public boolean isBookingFlow;

    /**
     * checkSeatSoldOut2 sends its check at 0 and polls again while below 3; returnToSeatSelection
     * resets it.
     */
    int pendingCount;

    /**
     * Position of the chosen policy in the list without headers; used by both page animations and
     * logged plus one.
     */
    int scrollPosition;

    /**
     * Student auth detail view, returned by getCustomerView for TAG_STU_AUTH_INFO.
     */
    private TextView refundTextView;

    /**
     * Passenger tips row, found by initTipsView and shown or hidden by showPassengerViews.
     */
    private View bottomBarView;

    /**
     * Last passenger validateOrderInput looked at; confirming the passenger error dialog records
     * the error under this passenger's id.
     */
    private CtripPassengerModel currentPassenger;

    /**
     * Only when true does getUninsuredPassengerNames list anyone; returnToSeatSelection clears it.
     */
    private boolean insuranceEnabled;


    protected void fillSegmentInfoViews() {
        // Tapping the time and airport area opens the segment detail dialog through onClick.
        bottomView2.findViewById(R.id.flight_space_time_and_airport_layout)
                .setOnClickListener(this);

        LinearLayout container = (LinearLayout) bottomView2.findViewById(R.id.flight_flight_top_info_layout);
        container.removeAllViews();
        // One row per leg: the first segment's date, weekday and departure city, then the last
        // segment's arrival city.
        for (ArrayList<IntlFlightSegmentDetailViewModel> segmentList : searchCacheBean.segmentList) {
            RelativeLayout segmentItem = (RelativeLayout) inflater.inflate(R.layout.flight_order_space_time_info_layout, null);
            TextView tvType = (TextView) segmentItem.findViewById(R.id.flight_space_type_text);
            TextView tvInfo = (TextView) segmentItem.findViewById(R.id.flight_space_time_info_text);
            TextView tvTime = (TextView) segmentItem.findViewById(R.id.flight_space_waste_time);

            IntlFlightSegmentDetailViewModel first = segmentList.get(0);
            IntlFlightSegmentDetailViewModel last = segmentList.get(segmentList.size() - 1);
            String info = first.departureDate4Display + " " + first.departWeek4Display + "  " + first.departCityName + " - " + last.arriveCityName;
            tvInfo.setText(info);

            int index = searchCacheBean.segmentList.indexOf(segmentList);
            // segmentLabels is read by leg: a plain one-way shows label 0 with no type mark, an
            // attribute one-way hides the mark on leg 0 and marks leg 1 as a gift, round trips use
            // labels 0 and 1, and multi trips number legs from 1.
            switch (searchCacheBean.tripType) {
                case OW:
                    if (searchCacheBean.mProductAttributeInfo == null
                            || (searchCacheBean.mProductAttributeInfo.attmap & 1) != 1) {
                        tvType.setVisibility(View.GONE);
                        tvTime.setText(segmentLabels.get(0));
                        break;
                    }
                    if (index == 0) {
                        tvType.setVisibility(View.INVISIBLE);
                        tvTime.setText(segmentLabels.get(0));
                    } else if (index == 1) {
                        tvType.setBackgroundResource(2130837690);
                        tvType.setTextColor(Color.rgb(255, 154, 20));
                        tvType.setText("赠");
                        tvTime.setText(segmentLabels.get(1));
                    }
                    break;

                case RT:
                    if (index == 0) {
                        tvType.setText("去");
                        tvTime.setText(segmentLabels.get(0));
                    } else {
                        tvType.setText("返");
                        tvTime.setText(segmentLabels.get(1));
                    }
                    break;

                case MT:
                    tvTime.setText(segmentLabels.get(index));
                    tvType.setText((index + 1) + "");
                    break;
                default:
                    break;
            }
            container.addView(segmentItem);
        }
    }


    public void loadTourActivityInfo() {
        // Nothing loads without a search bean; a missing or no-activity model leaves
        // activityRemark and orderKey as they were.
        if (searchCacheBean == null) {
            return;
        }

        this.activityInfo = searchCacheBean.getTourActivityModel();
        if (activityInfo == null
                || BasicActivityInfoViewModel.ActivityType.NoActivity == activityInfo.activityType) {
            return;
        } else if (BasicActivityInfoViewModel.ActivityType.DescriptionText == activityInfo.activityType) {
            this.activityRemark = this.activityInfo.activityRemark;
            this.orderKey = this.activityInfo.activityTitle;
        }
    }


    protected void onSubmitClick() {
        // An expired session stops the submit; the dialog's tag makes its button reload the flight
        // list.
        if (FlightSession.getInstance().isTimeOut()) {
            showSingleDialog("", getResources().getString(R.string.flight_time_out_hint), "确认", false,
                    false, "tag_flight_session");
            return;
        }
        contentController.prepareSubmit();
        // A session already marked logged in, or a member login, goes straight to the order page;
        // anyone else has the dispatch fragment removed and the login page opened.
        if (hasLoginSession) {
            enterOrderPage();
        } else {
            if (ApplicationCache.getInstance().getLoginStatus()
                    == ApplicationCache.LoginStatusEnum.MemberLogin) {
                enterOrderPage();
            } else {
                removeDispatchFragment();
                CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(2).creat();
                CtripLoginManager.goLogin(model, (CtripBaseActivityV2) getActivity());
            }
        }
    }


    /**
     * Reads the student notes the fill-in search put on the order cache and writes mIsStu into it,
     * so it has to run after enterOrderPage creates a new order cache.
     */
    public void showStudentAuthInfo() {
        if (!StringUtil.emptyOrNull(orderCache.mStuAuthInfo)) {
            String title = orderCache.mStuAuthTitle;
            String info = orderCache.mStuAuthInfo;
            // The dialog's buttons come back through onPositiveBtnClick, which only closes it, and
            // onNegtiveBtnClick, which goes back to seat selection.
            showExecuteDialog(title, info, "继续预订", "返回", "DIALOG_TAG_STU_AUTH", false, false);
            // titleText belongs to the order layout, so initOrderView must run first, as
            // enterOrderPage does.
            titleText.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(6));
            titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStudentDetailDialog();
                }
            });
            orderCache.mIsStu = true;
        } else {
            orderCache.mIsStu = false;
        }
    }


    final void showStudentDetailDialog() {
        CtripActionLogUtil.logCode("c_student_detail");

        // A new full-size text view with a dim background is kept in refundTextView because
        // getCustomerView returns it for TAG_STU_AUTH_INFO; tapping it closes the dialog.
        refundTextView = new TextView(getActivity());
        refundTextView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        refundTextView.setGravity(Gravity.CENTER_VERTICAL);
        refundTextView.setBackgroundColor(getResources().getColor(R.color.flight_color_b2000000));
        refundTextView.setPadding(DeviceInfoUtil.getPixelFromDip(17), 0, DeviceInfoUtil.getPixelFromDip(17), 0);
        refundTextView.setLineSpacing(0, 1.2f);

        FlightOrderHelper helper = new FlightOrderHelper(CtripBaseApplication.getInstance());
        String title = orderCache.mStuAuthTitle + "\n";
        String body = orderCache.mStuAuthInfo;
        int titleColor = 2131166090;
        int bodyColor = 2131165938;
        refundTextView.setText(helper.buildTitleContent(title, body, titleColor, bodyColor));
        refundTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "TAG_STU_AUTH_INFO");
            }
        });
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, "TAG_STU_AUTH_INFO");
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        // Nothing is shown without an attached activity of the expected type and a fragment
        // manager.
        if (getActivity() == null || !(getActivity() instanceof CtripBaseActivityV2) || getFragmentManager() == null) {
            return;
        }
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }


    /** The opener handed in the order cache, filled by the fill-in search (FlightIntlOrderFragment). */
    boolean orderCacheLoaded;

    public void enterOrderPage() {
        // Switches the page code, title and title buttons to the order page.
        PageCode = "flight_int_order";
        CtripActionLogUtil.logPage(PageCode);
        this.priceTextView.setText("订单填写");
        contactView.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        rootView.setBackgroundResource(R.drawable.flight_bg_all_bg);

        // Each entry starts a fresh order cache. The delivery request below writes its transaction
        // number into it, so this must come first. An order cache the opener loaded is kept.
        if (!orderCacheLoaded) {
            orderCache = new IntFlightOrderCacheBean();
            assignGuid();
            requestDeliveryInfoSearch();
        }

        // Builds the order layout; showStudentAuthInfo and refreshOrderData below need its views.
        initOrderView();
        isBookingFlow = true;
        actionTraceCode = "O_FLT_Booking_Basic";
        priceSubmitView.setVisibility(View.VISIBLE);
        this.loadingLayout.showProcess();
        showStudentAuthInfo();

        // On the order page the share button is hidden, and dropped entirely for more than two
        // legs.
        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setVisibility(View.GONE);
            }
        }

        // The slide animation starts before the data refresh fills the new layout.
        animateOrderPageIn(policyListView, scrollPosition, 500);
        this.refreshOrderData();
        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "jumpFinishTime");
    }


    protected void animateOrderPageIn(AdapterView<?> listView, int position, final int duration) {
        // The chosen position is shifted by the header rows. Example: one header and
        // scrollPosition 2 give 3; with rows 1 to 5 visible, rows 1 and 2 slide one way, rows 4
        // and 5 the other, and row 3 is covered by the shadow.
        position += policyListView.getHeaderViewsCount();
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // Only visible rows move. The row at the chosen position is overlaid by the shadow view
        // placed at its screen location, which then slides up by its top minus the title bar
        // height.
        for (int i = first; i <= last; i++) {
            View view = listView.getChildAt(i - first);
            if (i < position) {
                FlightAnimationHelper.getInstance().translate(view, 2, duration, 200, true);
            } else if (i > position) {
                FlightAnimationHelper.getInstance().translate(view, 1, duration, 200, true);
            } else {
                ShadowView shadowView = (ShadowView) rootView.findViewById(R.id.flight_shadow_view);
                shadowView.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
                lp.width = view.getMeasuredWidth();
                lp.height = view.getMeasuredHeight();
                int[] margin = AgeRangeUtil.getViewLocation(getActivity(), this, view);
                lp.leftMargin = margin[0];
                lp.topMargin = margin[1];
                shadowView.setAttachedView(view);
                shadowView.requestLayout();
                FlightAnimationHelper.getInstance().translate(shadowView, 2, duration, margin[1] - contentView.getMeasuredHeight(), true);
                FlightAnimationHelper.getInstance().translate(view, 2, 0, 0, true);
            }
        }

        // The same fade-out instance runs on the detail layout and, when visible, on the more bar;
        // fillAfter keeps them transparent until the animation is cleared.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(duration);
        detailLayout.startAnimation(alphaAnimation);
        if (bottomBarLayout != null && bottomBarLayout.getVisibility() == View.VISIBLE) {
            bottomBarLayout.startAnimation(alphaAnimation);
        }

        alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(duration);
        priceSubmitView.startAnimation(alphaAnimation);
        // once the list has moved away, drop the shadow and the faded detail views
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.flight_shadow_view)
                        .setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
            }
        }, duration);
    }


    protected void animateDetailPageIn(final AdapterView<?> listView, int position, final int duration) {
        position += policyListView.getHeaderViewsCount();
        // The detail content is shown again while bottomView2 and the order content slide out;
        // after the duration the order content is hidden, and clearing the detail layout's
        // animation drops the transparency kept by animateOrderPageIn.
        rootView.findViewById(R.id.detail_content_layout)
                .setVisibility(View.VISIBLE);
        View view = rootView.findViewById(R.id.flight_order_content);

        FlightAnimationHelper.getInstance().translate(bottomView2, 1, duration, 0, true);
        FlightAnimationHelper.getInstance().translate(view, 1, duration, 200, true);
        // once the order content has slid out, hide it and show the detail views again
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootView.findViewById(R.id.flight_order_content)
                        .setVisibility(View.GONE);
                detailLayout.clearAnimation();
            }
        }, duration);
    }


    public void returnToSeatSelection() {
        // Undoes an accepted QTE quote by copying the saved original adult and child prices back.
        if (orderCache.hasAcceptQTEPrice) {
            orderCache.hasAcceptQTEPrice = false;
            orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.adultPriceModel, orderCache.policyInfoViewModel.mOriginAdultPriceModel);
            orderCache.policyInfoViewModel.resetOrderPagePrice(orderCache.policyInfoViewModel.childPriceModel, orderCache.policyInfoViewModel.mOriginChildPriceModel);
        }
        orderCache.resetPayStatus();
        insuranceEnabled = false;
        pendingCount = 0;
        this.updateTicketCount(false);
        // Records are saved while the order views still hold the user's input.
        saveUserRecords();

        priceTextView.setText("选择舱位");
        arrowImage.setVisibility(View.GONE);
        contactEdited = false;
        PageCode = "flight_int_middle";
        CtripActionLogUtil.logPage(PageCode);
        contactView.setVisibility(View.GONE);
        rootView.setBackgroundResource(R.drawable.flight_bg_all_bg);
        this.loadingLayout.removeProcess();
        isBookingFlow = false;
        actionTraceCode = "O_FLT_Middle_Basic";
        isPackageReady = false;
        // saveDispatchState runs before isDeliveryFeeWaived is cleared, so the last dispatch
        // choice is still stored.
        this.saveDispatchState();
        isDeliveryFeeWaived = false;

        if (detailView != null) {
            if (searchCacheBean.segmentList.size() > 2) {
                detailView.setVisibility(View.GONE);
                detailView = null;
            } else {
                detailView.setVisibility(View.VISIBLE);
            }
        }

        // The baggage layer is removed after the slide-back starts.
        animateDetailPageIn(policyListView, scrollPosition, 500);
        CtripFragmentExchangeController.removeFragment(this.getChildFragmentManager(), "TAG_BAGGAGE_ALLOWANCE");
    }


    /**
     * 请求配送信息
     */
    private void requestDeliveryInfoSearch() {

        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, "serviceStartTime");
        FlightLogTraceManager.getInstance().addTraceInfo(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getTraceValue("11000302"));

        // The search bean stores the action trace and the insurance trace together with this order
        // cache under the detail-to-order page tag.
        searchCacheBean.actionTraceModel.actionTrace = this.getActionTrace();
        searchCacheBean.actionTraceModel.extraTraceLegacy = buildInsuranceTrace();
        searchCacheBean.saveViewData(PageTagConstant.intlFlightDetail_intlFlightOrder_intlFlightDetailToOrder, orderCache);

        // Copies the search transaction number into the fresh order cache, which is why
        // enterOrderPage creates the cache first.
        orderCache.transactionNo = searchCacheBean.transactionNo;

        ctrip.android.basebusiness.sotp.models.SenderResultModel resultModel = IntFlightOrderSender.getInstance().sendIntDeliveryInfoSearch(orderCache);
        cancelOtherSession(GlobalFlightTransitionActivity.class.getName(), resultModel.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request is cancelable, shows errors and progress, and goes back on failure;
        // orderServerInterface handles the response.
        builder.setbGoBack(true).setbIsCancleable(true).setbIsShowErrorInfo(true).setbShowProcess(true);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(orderServerInterface);
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }


    /**
     * Tag of the dispatch child fragment; the same literal is also used as KEY_DISPATCH_FRAGMENT
     * and written inline.
     */
    private final String DISPATCH_FRAGMENT = "DISPATCH_FRAGMENT";

    /**
     * Dialog tags: each dialog is shown with one, and onSingleBtnClick, onPositiveBtnClick,
     * onNegtiveBtnClick and getCustomerView branch on them.
     */
    private final static String TAG_FLIGHT_SESSION = "tag_flight_session";

    private final static String DIALOG_ADULT_AND_CHILD = "TAG_ADULT_AND_CHILD_DIALOG";

    private final static String ERROR_TAG_GET_PRICE = "ERROR_TAG_GET_PRICE";

    private final static String ERROR_TAG_CAN_NOT_ORDER = "ERROR_TAG_CAN_NOT_ORDER";

    private final static String CLICK_TAG_GOLIST = "CLICK_TAG_GOLIST";

    private final static String CLICK_TAG_GOORDERDETAIL = "CLICK_TAG_GOORDERDETAIL";

    private final static String DIALOG_TAG_CREATE_ERROR2 = "DIALOG_TAG_CREATE_ERROR2";

    private final static String DIALOG_TAG_TIMER_ERROR1 = "DIALOG_TAG_TIMER_ERROR1";

    private final static String DIALOG_ADD_DISPATCH = "DIALOG_ADD_DISPATCH";

    private final static String DIALOG_PASSENGER_ERROR = "DIALOG_PASSENGER_ERROR";

    private final static String DIALOG_TAG_BACK = "DIALOG_TAG_BACK";

    private final static String DIALOG_TAG_THREE_ERROR = "DIALOG_TAG_THREE_ERROR";

    private final static String DIALOG_TAG_REPEAT_ERROR1 = "DIALOG_TAG_REPEAT_ERROR1";

    private final static String DIALOG_TAG_GO_CALL = "DIALOG_TAG_GO_CALL";

    private final static String DIALOG_TAG_STU_AUTH = "DIALOG_TAG_STU_AUTH";

    private final static String TAG_GLOBALORDERFRAGMENT_ERROR = "TAG_GLOBALORDERFRAGMENT_ERROR";

    private final static String CRAFT_INFO = "DIALOG_CRAFT";

    private final static String PRICE_INFO = "Tag_custom_dialog_1";

    private final static String REFUND_INFO = "REFUNDVIEW";

    /**
     * The same string that the QTE dialog buttons close in onClick.
     */
    private final static String POLICY_INFO = "DIALOG_QTE";

    private final static String ERROR_DIALOG_NETWORK = "error dialog no network";

    private final static String ERROR_DIALOG = "error dialog";

    private final static String RELATE_ALERT_DIALOG = "relate_alert_dialog";

    private final static String TAG_SEGMENT_DETAIL = "TAG_SEGMENT_DETAIL";

    /**
     * Passed to goHome when the back dialog is confirmed.
     */
    private final static int GOBACK_TO_HOMEINT = 0;

    /**
     * Intent extra key that goToInquirePage sets to true.
     */
    private final static String FLIGHT_GLOBAL_PASSENGER_TYPE = "FLIGHT_GLOBAL_PASSENGER_TYPE";
//派送
    LinearLayout contactContainer2;
//联系方式
    protected FlightPackageDynamicGroupForGlobal mLayoutPackageGrups;

    private ImageView imgPromise;

    /**
     * Contact type label (global_telnumber_type): fillContactInfo sets its text and a click opens
     * the type dropdown.
     */
    TextView noticeTextView2;

	/**
	 * Views that getCustomerView returns for tag_repeat_dialog, tag_custom_common_dialog and
	 * tag_wifi_info; each is rebuilt before its dialog is shown.
	 */
	private View repeatDialogView, commonDialogView, bottomBarView2;

	/**
	 * contactView2 is the order layout root built by initOrderView, and every order field is found
	 * inside it.
	 */
	View contactView2, emailBar2;

	/**
	 * emailBar is also emailInfoBar; contactEmailBar holds the overseas district code and
	 * contactPhoneBar the overseas number, whatever their names say.
	 */
	CtripEditableInfoBar emailBar, contactEmailBar, contactPhoneBar;
//是否是机票购买流程
    boolean isNonMemberLogin;

    /**
     * Set when the user proceeds without package insurance; updateRebateView hides the rebate row
     * while it is true.
     */
    boolean hasPendingRequest;

    /**
     * Maps a passenger's inforID to the error text confirmed in the passenger error dialog; a
     * non-empty entry skips that dialog in validateOrderInput. Cleared each time the fragment is
     * shown again.
     */
    private HashMap<String, String> dialogErrorMap = new HashMap<String, String>();

    private DataVeryResult dataVeryResult;


    /**
     * List type passed to goListAndRefresh by the dialogs that reload the flight list.
     */
    int orderListType;

    private CompoundButton.OnCheckedChangeListener dispatchCheckedListener;

    private TextWatcher phoneWatcher = new GlobalOrderPhoneWatcher(this);

    private TextWatcher contactEmailWatcher = new GlobalOrderDistrictWatcher(this);

    private TextWatcher contactPhoneWatcher = new GlobalOrderContactPhoneWatcher(this);


    @Override
    public void onDispatchSelected(DispatchModel dispatchModel) {
        // The chosen dispatch replaces the cached one; when invoices are supported the last
        // invoice title record is saved as well.
        orderCache.dispatchModel = dispatchModel;
        if (orderCache.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
            orderCache.saveInternationalLastInvoiceTitleToRecord();
        }
    }


    @Override
    public void hasPriceAdjustments() {
    }


    @Override
    public void onSingleBtnClick(String tag) {
        // An empty tag does nothing; otherwise the dialog is identified by its tag.
        if (!StringUtil.emptyOrNull(tag)) {
            if (tag.equals(TAG_FLIGHT_SESSION)) {
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (ERROR_TAG_GET_PRICE.equals(tag)) {
                // Price and can-not-order errors send the user back to seat selection while still
                // attached.
                if (getActivity() != null) {
                    returnToSeatSelection();
                }
            } else if (ERROR_TAG_CAN_NOT_ORDER.equals(tag)) {
                if (getActivity() != null) {
                    returnToSeatSelection();
                }
            } else if (ERROR_DIALOG.equals(tag)) {
                if (getActivity() != null) {
                    // General errors return to seat selection on the order page and finish the
                    // host activity on the middle page; the host must then be a
                    // GlobalFlightTransitionActivity.
                    if (isBookingFlow) {
                        returnToSeatSelection();
                    } else {
                        ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                    }
                }
            } else if ("SEAT_SOLD_OUT".equals(tag) || DIALOG_TAG_TIMER_ERROR1.equals(tag) || DIALOG_TAG_THREE_ERROR.equals(tag) || CLICK_TAG_GOLIST.equals(tag)) {
                // Sold out, timer errors, the three-error dialog and go-list all reload the flight
                // list.
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (tag.equalsIgnoreCase(CLICK_TAG_GOORDERDETAIL)) {
                //去订单详情页
                long orderID = orderCache.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
                // Reads the first order entry, so the create-order result must hold one; an order
                // id of 0 or less opens nothing.
                if (orderID > 0) {
                    loadOrderDetail(orderID);
                }
            } else if (DispatchEditDialogButtons.DIALOG_TAG.equalsIgnoreCase(tag)) {
                // This tag belongs to one dispatch validation message; its button hides the
                // dispatch fragment's keyboard.
                refreshDispatchFragment2();
            } else if ("TAG_NOT_BUY_PKG_INSURANCE".equals(tag)) {
                //不购买礼包中的保险
                hasPendingRequest = true;
                // The user chose to pay without package insurance: the flag hides the rebate row
                // on later refreshes and payment starts at once.
                startPayment();
            }
        }
    }


    @Override
    public void onPositiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (DIALOG_TAG_BACK.equals(tag)) {
                // Confirming the back dialog goes home.
                goHome(GOBACK_TO_HOMEINT);
            } else if (DIALOG_TAG_CREATE_ERROR2.equals(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), callPhoneNumber, null, PageCode);
            } else if (DIALOG_PASSENGER_ERROR.equals(tag)) {
                if (currentPassenger != null && dataVeryResult != null) {
                    // The error text comes from a string resource id; storing it makes
                    // validateOrderInput skip this dialog for the passenger, and handleDispatch
                    // validates again.
                    dialogErrorMap.put("" + currentPassenger.inforID, getResources().getString(dataVeryResult.getErrorInfo()));
                    handleDispatch();
                }
            } else if (DIALOG_ADD_DISPATCH.equals(tag)) {
                // Opens dispatch input with the trimmed mainland phone number.
                showDispatchFragment(phoneInfoBar.getEditorText().trim());
            } else if (ERROR_DIALOG_NETWORK.equals(tag)) {
                if (isBookingFlow) {
                    returnToSeatSelection();
                } else {
                    ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                }
            } else if (TAG_GLOBALORDERFRAGMENT_ERROR.equals(tag)) {
                // 不做处理
            } else if (DIALOG_TAG_GO_CALL.equals(tag)) {
                CallUtil.makeCall((CtripBaseActivityV2) getActivity(), callPhoneNumber, null, PageCode);
            } else if (DIALOG_ADULT_AND_CHILD.equals(tag)) {
                // Adult and child mismatch: confirming opens the inquiry page to search again.
                goToInquirePage();
            } else if (RELATE_ALERT_DIALOG.equalsIgnoreCase(tag)) {
                //insurance dialog
                mLayoutPackageGrups.relatedItemPositive();
            } else if (DIALOG_TAG_STU_AUTH.equals(tag)) {
                // Continue on the student dialog only closes it.
                if (getFragmentManager() != null) {
                    CtripActionLogUtil.logCode("c_student_continue");
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), DIALOG_TAG_STU_AUTH);
                }
            }
        }
    }


    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (DIALOG_TAG_CREATE_ERROR2.equals(tag)) {
                IntlFlightUtil.goListAndRefresh(getActivity(), orderListType);
            } else if (ERROR_DIALOG_NETWORK.equals(tag)) {
                if (isBookingFlow) {
                    returnToSeatSelection();
                } else {
                    ((GlobalFlightTransitionActivity) getActivity()).finishCurrentActivity();
                }
            } else if (DIALOG_TAG_REPEAT_ERROR1.equals(tag)) {
                // Declining the repeat-order warning rebuilds the order layout from scratch.
                initOrderView();
            } else if (RELATE_ALERT_DIALOG.equalsIgnoreCase(tag)) {
                mLayoutPackageGrups.relatedItemNegative();
            } else if (DIALOG_TAG_STU_AUTH.equals(tag)) {
                CtripActionLogUtil.logCode("c_student_back");
                // Back on the student dialog leaves the order page.
                returnToSeatSelection();
            }
        }
    }


    @Override
    public void onSpaceClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if (TAG_SEGMENT_DETAIL.equals(tag)) {
                CtripActionLogUtil.logCode("c_detail_close");
            }
        }
    }


    @Override
    public void onCanceled(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
        }
    }


    @Override
    public View getCustomerView(String tag) {

        // The dialog framework asks for the view by tag, so each view must be built before its
        // dialog is shown; unknown tags get null.
        if (CRAFT_INFO.equals(tag)) {
            return craftInfoView;
        }
        if (PRICE_INFO.equals(tag)) {
            return dialogContainer;
        }
        if (REFUND_INFO.equals(tag)) {
            return refundInfoView;
        }
        if (POLICY_INFO.equals(tag)) {
            return dialogView;
        }
        if (TAG_SEGMENT_DETAIL.equals(tag)) {
            // The old parent is the ScrollView from an earlier call; clearing it frees the view to
            // be added to a new one.
            if (segmentDetailView.getParent() != null) {
                ((ViewGroup) segmentDetailView.getParent()).removeAllViews();
            }
            ScrollView scrollView;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DeviceInfoUtil.getPixelFromDip(10f), 0, DeviceInfoUtil.getPixelFromDip(10f), 0);
            // The empty listener makes the content clickable, so taps on it are consumed and do
            // not reach the views behind it.
            segmentDetailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            segmentDetailView.setLayoutParams(lp);
            FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The content is centred vertically with 10 dp side margins inside a fresh ScrollView.
            containerLp.gravity = Gravity.CENTER_VERTICAL;
            scrollView = new ScrollView(CtripBaseApplication.getInstance());
            scrollView.setLayoutParams(containerLp);
            scrollView.addView(segmentDetailView);
            return scrollView;
        }
        if ("TAG_CUSTOMER_1".equals(tag)) {
            return dialogContainer;
        }
        if ("TAG_STU_AUTH_INFO".equals(tag)) {
            return refundTextView;
        }
        if ("tag_wifi_info".equals(tag)) {
            return bottomBarView2;
        }

        if ("tag_custom_common_dialog".equals(tag)) {
            return commonDialogView;
        }
        if ("tag_repeat_dialog".equals(tag)) {
            return repeatDialogView;
        }
        return null;
    }



    @Override
    public void onAddressChanged(int addrID, CustomerAddressItemModel selAddress) {
        // A selected post or EMS address with the same id is replaced by selAddress.clone().
        if (orderCache.dispatchModel.selectPostAddressModel.inforID == addrID) {
            orderCache.dispatchModel.selectPostAddressModel = selAddress.clone();
        }
        if (orderCache.dispatchModel.selectEMSAddressModel.inforID == addrID) {
            orderCache.dispatchModel.selectEMSAddressModel = selAddress.clone();
        }
        //EMS快递地址变更，刷新派送和价格
        if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress && orderCache.dispatchModel.selectEMSAddressModel != null) {
            refreshDispatchFragment();
            refreshPriceSummary();
        }
    }


    public void initOrderView() {
        // Rebuilds the order layout from scratch: any dispatch fragment is removed, the container
        // emptied and a new layout inflated, so every field bound below points at fresh views.
        removeDispatchFragment();
        containerLayout.removeAllViews();
        contactView2 = inflater.inflate(R.layout.flight_global_order_layout2, null);
        firstOrderTipView = (TextView) contactView2.findViewById(R.id.first_order_tip);

        bottomView2 = contactView2.findViewById(R.id.flight_order_space_info_layout);
        // Lock, verify and submit flags start cleared on each build.
        isOrderLocked = false;
        isVerifyRequired = false;
        isSubmitting = false;
        // initOrderData loads extraDataMap and the label width used below before the fields are
        // bound.
        initOrderData();

        passengerLayout = (LinearLayout) contactView2.findViewById(R.id.llPersons);
        noticeTextView = (EllipsizingTextView) contactView2.findViewById(R.id.notice_txt);
        placeholderView = contactView2.findViewById(R.id.more_notice);
        isNonMemberLogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        submitButton = (Button) contactView2.findViewById(R.id.btn_add_person);
        detailContainer = (RelativeLayout) contactView2.findViewById(R.id.rl_add_person);
        titleText = (TextView) contactView2.findViewById(R.id.text_add_stu);
        subtitleText = (TextView) contactView2.findViewById(R.id.cib_add_person_tips);
        insuranceContainer = (RelativeLayout) contactView2.findViewById(R.id.contact_layout);
        bottomView = contactView2.findViewById(R.id.flight_order_dispatch_select);
        baggageSwitch = (CtripFlightSimpleSwitch) contactView2.findViewById(R.id.flight_order_switch_dispatch);
        // baggageSwitch holds the dispatch switch; initDispatchState, saveDispatchState and
        // validateOrderInput read it.
        baggageSwitch.setOnCheckedChangeListener(dispatchCheckedListener);
        containerLayout2 = (FrameLayout) contactView2.findViewById(R.id.dispatch_frgmt_id);

        mLayoutPackageGrups = (FlightPackageDynamicGroupForGlobal) contactView2.findViewById(R.id.global_package_dynamic_group);
        // packageGroupView is the same group under another name, used by the price, passenger and
        // pay code.
        packageGroupView = mLayoutPackageGrups;

        footerView = contactView2.findViewById(R.id.flight_add_value_layout);
        // baggageSwitchView is the add-value row's switch; saveBaggageSwitch and
        // updateBaggageSwitcher read it.
        baggageSwitchView = (FlightOrderItemView) contactView2.findViewById(R.id.flight_add_value_item);
        frameContainer = (FrameLayout) contactView2.findViewById(R.id.flight_add_value_fragment_id);

        noticeTextView2 = (TextView) contactView2.findViewById(R.id.global_telnumber_type);
        noticeTextView2.setOnClickListener(this);
        contactContainer2 = (LinearLayout) contactView2.findViewById(R.id.telnumber_global_district);
        emailBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_email);
        emailInfoBar = emailBar;
        emailBar.showTitleTextView(false);

        emailBar.setEditorWatchListener(emailTextWatcher);
        emailBar2 = contactView2.findViewById(R.id.global_email_layout);
        phoneInfoBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone);
        phoneInfoBar.showTitleTextView(false);
        phoneInfoBar.setEditorWatchListener(phoneWatcher);
        phoneInfoBar.setCleanImg(R.drawable.flight_btn_del, -2, -2);
        // Next on the mainland phone moves to the email bar; any other action is left to the
        // default handling.
        phoneInfoBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                emailBar.performClick();
                return true;
            }
        });

        contactEmailBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone_district);
        contactEmailBar.showTitleTextView(false);
        contactEmailBar.setEditorWatchListener(contactEmailWatcher);
        // Next on the district field moves to the overseas phone.
        contactEmailBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                contactPhoneBar.performClick();
                return true;
            }
        });

        contactPhoneBar = (CtripEditableInfoBar) contactView2.findViewById(R.id.global_contact_phone_overseas);
        // the overseas number, shown with the district field in place of the mainland phone
        contentView2 = contactPhoneBar;
        contactPhoneBar.showTitleTextView(false);
        contactPhoneBar.setEditorWatchListener(contactPhoneWatcher);
        contactPhoneBar.setCleanImg(R.drawable.flight_btn_del, -2, -2);
        // Next on the overseas phone moves to the email bar.
        contactPhoneBar.getmEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {// 按下Next跳转到下一项
                    return false;
                }
                emailBar.performClick();
                return true;
            }
        });

        activityText = (TextView) contactView2.findViewById(R.id.tvGiftAmount);

        // cachedPassengerCount holds the 90 dp label width from initOrderData.
        phoneInfoBar.setLabelWidth(cachedPassengerCount);
        couponParentLayout = (RelativeLayout) contactView2.findViewById(R.id.flight_order_rebate_view);
        // The rebate hint is hidden; updateRebateView decides whether the rebate row itself shows.
        couponParentLayout.findViewById(R.id.flight_order_text_rebate_hint).setVisibility(View.GONE);
        String subParZero = "暂订行程  先不出票";
        SpannableStringBuilder ssb = new SpannableStringBuilder(subParZero);
        int index = subParZero.lastIndexOf(" ");
        if (index != -1) {
            ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_remark), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (ssb.length() > index) {
                ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_remark_left), index, subParZero.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            ssb.setSpan(new TextAppearanceSpan(getActivity(), R.style.intl_flight_text_tip_da), 0, subParZero.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //退改签tipView
        initTipsView();
        // Attached before the price block is filled; fillPriceInfo reads views from bottomView2
        // inside this layout.
        containerLayout.addView(contactView2);

        fillPriceInfo(getPolicyInfo(), false);
        imgPromise = (ImageView) contactView2.findViewById(R.id.global_detail_img_promise);
        imgPromise.setOnClickListener(this);
        couponLayout = contactView2.findViewById(R.id.flight_order_additionalcoupon);
        couponText = (TextView) contactView2.findViewById(R.id.flight_order_additionalcoupon_value);
        couponLayout.setOnClickListener(this);

        // The coupon row and the promise image are refreshed last, once their views exist.
        refreshCouponView();
        loadPromiseImage();
    }


    public void goToInquirePage() {
        // User records are saved before leaving for the inquiry page.
        saveUserRecords();
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), FlightInquireActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing inquiry activity in the task and closes
            // the activities above it; the extra marks the global passenger type.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(FLIGHT_GLOBAL_PASSENGER_TYPE, true);
            startActivity(intent);
        }
    }


    private void removeDispatchFragment() {
        // bottomView is set in initOrderView together with baggageSwitch, so the switch is reset
        // only once the order layout exists.
        if (bottomView != null) {
            baggageSwitch.setChecked(false);
        }
        CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), DISPATCH_FRAGMENT);
    }


    /**
     * 初始化发票信息
     */
    @Override
    protected void prepareDispatch() {
        // Runs only when the imported content supports invoices; the record map is loaded once if
        // not yet present.
        if (orderCache.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
            if (extraDataMap == null) {
                extraDataMap = orderCache.getAllRecordData();
            }
            // A missing title record becomes an empty string.
            Object lastTitle = extraDataMap.get("lastInvoiceTitle");
            String title = (lastTitle != null ? lastTitle.toString() : "");
            orderCache.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle = title;
            orderCache.dispatchModel.invoiceInfoViewModel.isSupportInvoice = true;
            orderCache.dispatchModel.invoiceInfoViewModel.updateTitleListWithPassengers(orderCache.passengerList, false);
            try {
                // Recorded type 1 selects the package invoice and 2 the balance invoice; other
                // values leave the type unchanged, and a bad number is printed and ignored.
                Object lastType = extraDataMap.get("lastInvoiceType");
                if (lastType != null) {
                    int type = Integer.valueOf(lastType.toString());
                    if (type == 1) {
                        orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Package;
                    } else if (type == 2) {
                        orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType = FlightDispatchInvoiceTypeEnum.Balance;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: the cleared confirmations let the passenger dialogs appear anew. Hidden:
        // the phone keyboard is closed.
        if (!isHidden()) {
            dialogErrorMap.clear();
        } else {
            if (phoneInfoBar != null) {
                CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
            }
        }
    }



    /**
     * 初始化order页面上的数据
     */
    private void initOrderData() {
        extraDataMap = orderCache.getAllRecordData();
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources != null) {
            // 90 dp in pixels from the application's display metrics, e.g. 270 on a 3x screen.
            cachedPassengerCount = DeviceInfoUtil.getPixelFromDip(resources.getDisplayMetrics(), 90f);
        }
        policyInfo = getPolicyInfo();
        updateDepartDate();
    }


    private void initPackageGroup() {
        mLayoutPackageGrups.removeAllViews();
        FlightPackageDynamicItem.PackageItemListener itemClickListener = new FlightPackageDynamicItem.PackageItemListener() {
            @Override
            public void onPackageClick(FlightPackageViewModel flightPackageViewModel) {
                // Only the WIFI package builds a detail view. Other packages do nothing here.
                if (flightPackageViewModel.isGlobalWifi) {//WIFI
                    createWifiInfoView(flightPackageViewModel);
                }
            }

            @Override
            public void onSwitchStatusChanged(boolean isChecked, FlightPackageViewModel flightPackageViewModel) {
            }
        };
        mLayoutPackageGrups.setItemClick(itemClickListener);
        Bundle arguments = new Bundle();
        // For exactly two legs the group gets a day count: the first eight characters of the first
        // departure and of the second leg's last arrival go to calcTwoDate, and one is added, e.g.
        // a result of 9 becomes 10.
        if (orderCache.segmentList.size() == 2) {
            String firstCityDeparDate = orderCache.segmentList.get(0).get(0).departDateTime.substring(0, 8);
            ArrayList<IntlFlightSegmentDetailViewModel> secondCityList = orderCache.segmentList.get(1);
            String twoDate = secondCityList.get(secondCityList.size() - 1).arriveDateTime.substring(0, 8);
            int days = DateUtil.calcTwoDate(firstCityDeparDate, twoDate);
            arguments.putInt("days", days + 1);
        }
        mLayoutPackageGrups.setArguments(arguments);
        // Only packages marked isShow are passed, though the group's visibility follows the size
        // of the whole native package list.
        ArrayList<FlightPackageViewModel> showPacks = new ArrayList<>();
        for (FlightPackageViewModel pkg : orderCache.flightNativePackageList) {
            if (pkg.isShow) {
                showPacks.add(pkg);
            }
        }
        mLayoutPackageGrups.setArguments(this, showPacks, orderCache.passengerList, orderCache.departDate, orderCache.pkgTypeIdNeedInvoiceTitleList);
        if (orderCache.flightNativePackageList.size() > 0) {
            mLayoutPackageGrups.setVisibility(View.VISIBLE);
        } else {
            mLayoutPackageGrups.setVisibility(View.GONE);
        }
        // seatFee takes the group's package amount as an int.
        seatFee = (int) mLayoutPackageGrups.getPackageAmount();
    }



    private void createWifiInfoView(FlightPackageViewModel model) {
        // Builds the view that getCustomerView returns for tag_wifi_info; its back button removes
        // that dialog.
        if (getActivity() == null || model == null) {
            return;
        }
        bottomBarView2 = LayoutInflater.from(getActivity()).inflate(R.layout.flight_intl_wifi_layout, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        bottomBarView2.setLayoutParams(lp);
        View view = bottomBarView2.findViewById(R.id.flight_intl_wifi_title);
        TextView titleText = (TextView) view.findViewById(R.id.toptext);
        titleText.setText("WIFI模块租用说明");
        View top_text_left_ = view.findViewById(R.id.top_text_left_);
        View top_text_right = view.findViewById(R.id.top_text_right);
        top_text_left_.setVisibility(View.GONE);
        top_text_right.setVisibility(View.GONE);
        view.findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "tag_wifi_info");
            }
        });
        TextView rentInfo = (TextView) bottomBarView2.findViewById(R.id.flight_wifi_rent_info);
        TextView productInfo = (TextView) bottomBarView2.findViewById(R.id.flight_wifi_product_info);
        rentInfo.setText(model.mWIFIRentInfo);
        productInfo.setText(model.mWIFIProductInfo);
    }

    protected FlightPackageDynamicGroupForGlobal packageGroupView;

    /**
     * Receives the seat sold-out check sent by checkSeatSoldOut2.
     */
    CtripServerInterfaceNormal priceServerInterface;

    private CompoundButton.OnCheckedChangeListener policyCheckListener;

    private View.OnClickListener clickListener;

    /**
     * 1 for a mainland number in phoneInfoBar, 2 for an overseas number with district and email;
     * set by fillContactInfo and the type dropdown, and read by validation, saving and the pay
     * summary.
     */
    int contactMobileType;


    public void checkSeatSoldOut2() {
        // Works only below three pending attempts: at zero it sends the sold-out check, otherwise
        // it checks again after 3000 ms. Without an order cache or QTE info nothing is sent.
        if (pendingCount < 3) {
            FlightLogTraceManager.getInstance().logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY, FlightLogCodes.getLogCode("11000902"));
            if (pendingCount == 0) {
                if (orderCache == null || orderCache.qTEInfoModel == null)
                    return;
                QTEInfoModel qTEInfoModel = orderCache.qTEInfoModel;
                ctrip.android.basebusiness.sotp.models.SenderResultModel sendCheckSeatSoldOut = IntFlightOrderSender.getInstance().sendCheckSeatSoldOut(orderCache);
                cancelOtherSession("SESSION_GET_THREE_QTE", sendCheckSeatSoldOut.getToken());
                CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendCheckSeatSoldOut);
                bussinessSendModelBuilder.addServerInterface(priceServerInterface);
                CtripBussinessExchangeModel bussinessExchangeModel = bussinessSendModelBuilder.create();
                CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
            } else {
                // new Handler() binds to the calling thread's looper, so the retry runs on the
                // thread that called this method.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkSeatSoldOut2();
                    }
                }, 3000);
            }
        }
    }


    private boolean validatePassengerCount() {
        // Clears the passenger highlight first; with no passenger it marks the passenger row, and
        // the contact row too when the phone is empty.
        detailContainer.setSelected(false);
        int i = 0;
        if (orderCache.passengerList != null) {
            i = orderCache.passengerList.size();
        }
        if (i < 1) {
            detailContainer.setSelected(true);
            if (StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim()))
                insuranceContainer.setSelected(true);
            CommonUtil.showToast("请添加登机人");
            return false;
        } else {
            // Example: a limit of 9 with a policy quantity of 4 gives 4, so five passengers fail.
            int max = getMaxPassengerCount();
            if (i > max) {
                if (getActivity() != null) {
                    String msg = "对不起，因票量有限，最多只能添加" + max + "名登机人";
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
                }
                return false;
            }
            return true;
        }
    }


    /**
     * Returns -1 when every check passes and 0 at the first failure. The flag controls most
     * messages, though the duplicate name, duplicate id and nationality or age dialogs show
     * regardless. On success the contact fields are copied into the order cache.
     */
    private int validateOrderInput(boolean shouldShowErrorFromStartPage) {
        detailContainer.setSelected(false);
        insuranceContainer.setSelected(false);
        int size = orderCache.passengerList.size();
        if (size < 1) {
            detailContainer.setSelected(true);
            if (StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim())) {
                insuranceContainer.setSelected(true);

            }
            if (shouldShowErrorFromStartPage)
                CommonUtil.showToast("请添加登机人");
            return 0;
        }

        // Child-ticket policies need the exact adult and child split, and
        // getTicketTypeMismatchMessage also stamps each passenger's ticket type. Example: a 2 + 1
        // policy with 1 adult and 2 children fails.
        if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
            String msg = getTicketTypeMismatchMessage(orderCache.passengerList);
            if (!StringUtil.emptyOrNull(msg)) {
                if (shouldShowErrorFromStartPage) {
                    if (msg.contains("婴儿")) {
                        showSingleDialog("", msg, "知道了", true, true, "");
                    } else {
                        // This dialog's confirm opens the inquiry page to search again.
                        showExecuteDialog("", msg, "是，重新查询", "不，修改人数", "TAG_ADULT_AND_CHILD_DIALOG", true, true);
                    }
                }
                return 0;
            }
        } else if (orderCache.mIsLimitCountPro && size != orderCache.policyInfoViewModel.adultTicketsCount) { // 限制预定份数
            String limitCountContent = orderCache.policyInfoViewModel.mLimitCountContent;
            showThreeButtonDialog(limitCountContent.replace("{0}", "" + size), "重新查询", new ThreeButtonBtnCallbackListener() {
                @Override
                public void onButtonLeftClick(View v) {
                }

                @Override
                public void onButtonRightClick(View v) {
                }

                @Override
                public void onButtonMiddleClick(View v) {

                }
            }, "", null);
            return 0;
        } else {
            for (CtripPassengerModel passenger : orderCache.passengerList) {
                // Adult-only policies reset every passenger to ticket type 0 before the count
                // limits are checked.
                passenger.passengerExtendModel.flightTicketType = 0;
            }
            String msg = getTicketCountLimitMessage(size);
            if (!StringUtil.emptyOrNull(msg)) {
                if (shouldShowErrorFromStartPage)
                    showSingleDialog("", msg, "知道了", true, true, "");
                return 0;
            }
        }

        // The number field of the current contact type must not be empty; the keyboard opens on
        // it.
        if (contactMobileType == 1 && StringUtil.emptyOrNull(phoneInfoBar.getEditorText().trim())) {
            if (getActivity() != null) {
                insuranceContainer.setSelected(true);
                if (shouldShowErrorFromStartPage)
                    CommonUtil.showToast("请输入手机号码");
                CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
            }
            return 0;
        } else if (contactMobileType == 2 && StringUtil.emptyOrNull(contactPhoneBar.getEditorText().trim())) {
            if (getActivity() != null) {
                insuranceContainer.setSelected(true);
                if (shouldShowErrorFromStartPage)
                    CommonUtil.showToast("请输入手机号码");
                CtripInputMethodManager.showSoftInput(contactPhoneBar.getmEditText());
            }
            return 0;
        }

        int max = getMaxPassengerCount();

        if (size > max) {
            if (getActivity() != null) {
                String msg = "对不起，因票量有限，最多只能添加" + max + "名登机人";
                if (shouldShowErrorFromStartPage)
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
            }
            return 0;
        }

        // English name and id card duplicates are checked through FlightPersonUtil.
        if (FlightPersonUtil.containDuplicateENName(true, orderCache.passengerList)) {
            String msg = CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_duplicate_passenger);
            showSingleDialog(getString(2131299687), msg, "", true, true, "");
            return 0;
        }

        // 相同证件号登机人预定提醒

        if (!FlightPersonUtil.getDuplicateIDCardGroup(orderCache.passengerList, "").isEmpty()) {
            String msg = CtripBaseApplication.getInstance().getString(R.string.flight_f3_text_duplicate_id_card);
            showSingleDialog(getString(2131299687), msg, "", true, true, "");
            return 0;
        }

        // With dispatch on, the dispatch fragment must exist; validateDispatch returns -1 or the
        // id of an error string. One particular id gets the dispatch dialog tag so that its button
        // hides that fragment's keyboard.
        if (baggageSwitch.isChecked()) {
            DispatchFlightFragment fragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
            int messageId = ((DispatchFragmentForGlobal) fragment).validateDispatch();
            if (messageId != -1) {
                if (shouldShowErrorFromStartPage) {
                    if (messageId == 2131298987) {
                        showSingleDialog(getString(2131299687),
                                getString(messageId), "知道了", true, true, DispatchEditDialogButtons.DIALOG_TAG);
                        return 0;
                    }
                    showSingleDialog(getString(2131299687), getString(messageId), "知道了", true, true, null);
                }
                return 0;
            }
        }

        ArrayList<CtripPassengerModel> passengerModels = orderCache.passengerList;

        if (passengerModels == null) {
            return 0;
        }

        // Overseas contacts need a valid email. The check reads orderCache.contactEmail, which the
        // next step then replaces with the email bar's trimmed text.
        if (contactMobileType == 2) {
            if (!NameCheckUtil.isValidEmail(orderCache.contactEmail)) {
                if (getActivity() != null) {
                    insuranceContainer.setSelected(true);
                    if (shouldShowErrorFromStartPage)
                        CommonUtil.showToast(getResources().getString(R.string.gflight_email_address_error));
                    CtripInputMethodManager.showSoftInput(emailInfoBar.getmEditText());
                }
                return 0;
            }
        }

        orderCache.contactEmail = emailInfoBar.getEditorText().trim();
        // Index 0 lists allowed nationalities, 1 disallowed ones and 2 age ranges; matching uses
        // String.contains.
        String[] strNationRules = getNationalityRules();
        String strNations = strNationRules[0];
        String strNoNations = strNationRules[1];
        String strPriceLimitAge = strNationRules[2];
        for (int i = 0; i < passengerModels.size(); i++) {
            currentPassenger = passengerModels.get(i);
            if (currentPassenger == null) {
                return 0;
            }
            if (!StringUtil.emptyOrNull(strNations)) {
                // An allowed list that lacks the nationality fails; without an allowed list, a
                // disallowed list containing it fails. An age range the passenger is outside of
                // extends the message, e.g. "2-11|60-99" shows as "2~11,60~99".
                if (!strNations.contains(currentPassenger.nationality)) {
                    String msg = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(currentPassenger.nationality).nationName + "国籍乘客预订";
                    if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isInAgeRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                        msg = msg.replace("乘客预订", "且仅限") + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订";
                    }
                    msg += "。如要预订此航班，请选择其它价格。";
                    showSingleDialog(getString(2131299687), msg, "", true, true, "");
                    return 0;
                }
            } else if (!StringUtil.emptyOrNull(strNoNations) && strNoNations.contains(currentPassenger.nationality)) {
                String msg = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(currentPassenger.nationality).nationName + "国籍乘客预订";
                if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isInAgeRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                    msg = msg.replace("乘客预订", "且仅限") + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订";
                }
                msg += "。如要预订此航班，请选择其它价格。";
                showSingleDialog(getString(2131299687), msg, "", true, true, "");
                return 0;
            }
            // An age range alone can still fail a passenger whose nationality is accepted.
            if (!StringUtil.emptyOrNull(strPriceLimitAge) && !AgeRangeUtil.isInAgeRange(getPassengerAge(currentPassenger), strPriceLimitAge)) {
                String msg = "该价格仅限" + strPriceLimitAge.replace("|", ",").replace("-", "~") + "周岁乘客预订。";
                showSingleDialog(getString(2131299687), msg, "", true, true, "");
                return 0;
            }

            String pName = currentPassenger.nameEN;
            dataVeryResult = passengerOperateListener.isFlightPassengerDataValid(GlobalOrderFragmentV2.class.getName(), currentPassenger);
            if (!dataVeryResult.isVarifyPass()) {
                String key = String.valueOf(currentPassenger.inforID);
                if (dataVeryResult.isShouldExcute()) {
                    // The dialog for a passenger is skipped once dialogErrorMap holds a non-empty
                    // value under that passenger's inforID, as confirming the dialog records. The
                    // order fails either way.
                    if (!dialogErrorMap.containsKey(key) || (dialogErrorMap.containsKey(key) && StringUtil.emptyOrNull(dialogErrorMap.get(key)))) {
                        if (shouldShowErrorFromStartPage) {
                            String tip = "登机人" + pName + ":" + getResources().getString(dataVeryResult.getErrorInfo());
                            showExecuteDialog("", tip, "", "", "DIALOG_PASSENGER_ERROR", true, true);
                        }
                    }
                }
                return 0;
            }
            // Bit 2 of the card flag must be set. Example: flag 3 passes, flag 1 fails.
            if ((currentPassenger.idCardChildModel.flag & 2) != 2) {
                String errorMessage = "登机人" + pName + ":证件类型受限不能购买机票，请使用其他证件";
                if (getActivity() != null && shouldShowErrorFromStartPage) {
                    showSingleDialog(getString(2131299687), errorMessage, "", true, true, "");
                }
                return 0;
            }
        }
        // Pairwise English name comparison ignoring case; any duplicate pair fails.
        for (int i = 0; i < passengerModels.size(); i++) {
            for (int j = i + 1; j < passengerModels.size(); j++) {
                CtripPassengerModel passengerModel = passengerModels.get(i);
                CtripPassengerModel passengerModel1 = passengerModels.get(j);
                if (passengerModel.nameEN.equalsIgnoreCase(passengerModel1.nameEN)) {
                    String message = "登机人姓名有重复，如需预订，请分别为每个登机人下单";
                    if (getActivity() != null && shouldShowErrorFromStartPage) {
                        showSingleDialog(getString(2131299687), message, "", true, true, "");
                    }
                    return 0;
                }
            }
        }
        // Mainland numbers must pass PersonUtil.isMobileNumber; overseas numbers are saved with
        // their district without a format check.
        if (contactMobileType == 1) {
            if (PersonUtil.isMobileNumber(phoneInfoBar.getEditorText()) == 0) {
                if (getActivity() != null) {
                    insuranceContainer.setSelected(true);
                    if (shouldShowErrorFromStartPage)
                        CommonUtil.showToast("请输入正确的手机号码");
                    CtripInputMethodManager.showSoftInput(phoneInfoBar.getmEditText());
                }
                return 0;
            }
            orderCache.contactMobile = phoneInfoBar.getEditorText().trim();
        } else {
            orderCache.contactDistrict = contactEmailBar.getEditorText().trim();
            orderCache.contactMobile = contactPhoneBar.getEditorText().trim();
        }
        orderCache.contactMobileType = contactMobileType;
        return -1;
    }


    public String getTicketTypeMismatchMessage(ArrayList<CtripPassengerModel> list) {
        // Stamps ticket type 1 on passengers under 12 and 0 on the rest, then compares both counts
        // with the policy. Example: a 2 + 1 policy with ages 30, 35 and 8 returns an empty string;
        // ages 30, 8 and 5 return the mismatch text.
        int childCount = 0;
        int adultCount = 0;
        for (CtripPassengerModel model : list) {
            if (getPassengerAge(model) < 12) {
                childCount++;
                model.passengerExtendModel.flightTicketType = 1;
            } else {
                adultCount++;
                model.passengerExtendModel.flightTicketType = 0;
            }
        }
        if (adultCount == orderCache.policyInfoViewModel.adultTicketsCount && childCount == orderCache.policyInfoViewModel.childTicketsCount) {
            return "";
        }
        return "当前价格仅限于" + orderCache.policyInfoViewModel.adultTicketsCount + "成人+" + orderCache.policyInfoViewModel.childTicketsCount + "儿童预订，您选择了" + adultCount + "成人+" + childCount + "儿童，无法预订该价格，是否重新查询价格";
    }


    public String getTicketCountLimitMessage(int count) {
        String result = "";
        int max = orderCache.policyInfoViewModel.maxTicketCount;
        int min = orderCache.policyInfoViewModel.minTicketCount;
        // Equal limits require that exact count; otherwise a count below min or above max fails.
        // Example: min = max = 2 with 3 passengers fails, and min 1, max 9 with no passengers
        // fails the minimum.
        if (min == max) {
            if (count != max) {
                result = "您已选择" + count + "乘机人,该价格为" + max + "人预订专享";
            }
        } else if (count < min) {
            result = "您已选择" + count + "乘机人,该价格需至少" + min + "人预订";
        } else if (count > max) {
            result = "您已选择" + count + "乘机人,该价格最多支持" + max + "人预订";
        }
        return result;
    }


    final String getUninsuredPassengerNames() {
        String result = "";
        // Lists only while insuranceEnabled is set: upper-case English names of passengers not
        // marked for package insurance, joined by commas, e.g. "X,Y".
        if (insuranceEnabled) {
            for (CtripPassengerModel model : orderCache.passengerList) {
                if (!model.passengerExtendModel.isBuyPackageInsurance) {
                    if (!StringUtil.emptyOrNull(result))
                        result += ",";
                    result += model.nameEN.toUpperCase();
                }
            }
        }
        return result;
    }


    private void bindClickListeners() {
        // The rebate switch, its text and help icon get the policy listeners; submitButton is the
        // add-person button and goes to onClick.
        CtripFlightSimpleSwitch bottomCheck = (CtripFlightSimpleSwitch) rootView.findViewById(R.id.flight_order_switch_rebate);
        bottomCheck.setOnCheckedChangeListener(policyCheckListener);
        View gPolicyView = rootView.findViewById(R.id.flight_order_text_rebate);
        gPolicyView.setOnClickListener(clickListener);
        View policyHelp = rootView.findViewById(R.id.flight_order_ic_help);
        policyHelp.setOnClickListener(clickListener);
        submitButton.setOnClickListener(this);
        // Submitting starts goToPayment; price detail opens the detail dialog only when an order
        // cache exists.
        priceSubmitView.setOnSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPayment();
            }
        });
        priceSubmitView.setmPriceDetailListener(new FlightPriceDetailSubmitView.OnPriceDetailClickListener() {
            @Override
            public void onPriceDetailClick() {
                if (orderCache != null) {
                    DetailDialogFragment.show(getFragmentManager(), orderCache);
                }
            }
        });
        ImageButton imBtnSelectContact = (ImageButton) contactView2.findViewById(R.id.global_contact_button);
        imBtnSelectContact.setOnClickListener(this);
    }


    void updatePassengerData(ArrayList<CtripPassengerModel> updatedPassengers, boolean isResume) {
        // Insurance flags and fee are set first; then the passenger rows, rebate, dispatch titles,
        // package group and baggage switch follow the new list.
        updateInsuranceStatus();
        showPassengerViews(updatedPassengers);
        // 送积分
        updateRebateView();

        // 配送
        syncDispatchData();

        packageGroupView.updatePackage(updatedPassengers);

        // 文案和托运行李下拉框
        updateBaggageSwitcher();
    }


    final void updateDispatchFragment() {
        // Without a dispatch fragment there is nothing to reload.
        DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatchFlightFragment != null) {
            dispatchFlightFragment.reloadDispatchData();
        }
    }


    final void resetDispatchFragment() {
        DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
        if (dispatchFlightFragment != null) {
            dispatchFlightFragment.updateDeliveryViews();
        }
    }


    public void setSelectedIndex(int index) {
        // Stores the given value as seatFee and refreshes the price summary with it.
        seatFee = index;
        refreshPriceSummary();
    }


    // Capped by the remaining ticket quantity of the selected policy
    private int getMaxPassengerCount() {
        int result = maxPassengerCount;
        IntlFlightPolicyInfoViewModel tmpPolicy = orderCache.policyInfoViewModel;
        // Without a policy the limit stays; e.g. 9 with quantity 12 remains 9.
        if (tmpPolicy != null && tmpPolicy.quantity < result)
            result = tmpPolicy.quantity;
        return result;
    }

	String extraInfo;

	boolean isPageReady;

	/**
	 * Counted in startPayment; logged with payFailedCount in onDestroyView and logOrderTrace when
	 * above zero.
	 */
	private int payAttemptCount;

	/**
	 * Counts payment cancels reported with error code 1.
	 */
	private int payFailedCount;


	private void fillContactInfo(FlightIntlContactInformationModel model) {
		// A null model changes nothing.
		if (model != null) {
			String[] telnumberTypeDisplay = getResources().getStringArray(
					R.array.global_telnumber_type_display);
			// No "|" means a mainland number: overseas fields hide, the type becomes 1 and a
			// number longer than 20 characters is cleared.
			if (!model.contactPhone.contains("|")) {
				contactView2.findViewById(R.id.flight_order_phone_icon_plus)
						.setVisibility(View.GONE);
				contactContainer2.setVisibility(View.GONE);
				contentView2.setVisibility(View.GONE);
				phoneInfoBar.setVisibility(View.VISIBLE);
				noticeTextView2.setText(telnumberTypeDisplay[0]);
				orderCache.contactMobileType = 1;
				contactMobileType = 1;
				orderCache.isOversea = false;
				if (model.contactPhone.length() > 20) {
					model.contactPhone = "";
				}
				orderCache.contactMobile = model.contactPhone;
				phoneInfoBar.setEditorText(model.contactPhone);
			} else {
				contactView2.findViewById(R.id.flight_order_phone_icon_plus)
						.setVisibility(View.VISIBLE);
				contactContainer2.setVisibility(View.VISIBLE);
				contentView2.setVisibility(View.VISIBLE);
				phoneInfoBar.setVisibility(View.GONE);
				noticeTextView2.setText(telnumberTypeDisplay[1]);
				orderCache.contactMobileType = 2;
				contactMobileType = 2;
				orderCache.isOversea = true;
				// Otherwise the format is number|district|email: numbers over 20 characters and
				// districts over 6 are cleared, and missing parts leave their fields untouched.
				String[] phoneSplits = model.contactPhone.split("\\|");
				if (phoneSplits.length > 0) {
					if (phoneSplits[0].length() > 20) {
						phoneSplits[0] = "";
					}
					orderCache.contactMobile = phoneSplits[0];
					contactPhoneBar.setEditorText(phoneSplits[0]);

				}
				if (phoneSplits.length > 1) {
					if (phoneSplits[1].length() > 6) {
						phoneSplits[1] = "";
					}
					orderCache.contactDistrict = phoneSplits[1];
					contactEmailBar.setEditorText(phoneSplits[1]);
				}
				if (phoneSplits.length > 2) {
					orderCache.contactEmail = phoneSplits[2];
					emailInfoBar.setEditorText(phoneSplits[2]);
				}
			}
		}
	}


	private FlightIntlContactInformationModel getContactInfo() {
		FlightIntlContactInformationModel contactInfo = new FlightIntlContactInformationModel();
		if (this.extraDataMap != null) {
			Object obj = this.extraDataMap.get("KEY_COMMON_CONTACT");
			if ((obj instanceof String)) {
				String contactPhone = (String) obj;
				if (!StringUtil.emptyOrNull(contactPhone)) {
					// The saved marker for an empty mobile becomes an empty string, so for members
					// the account mobile still fills in below.
					if ("empty_contactmobile".equals(contactPhone)) {
						contactPhone = "";
					}
					contactInfo.contactPhone = contactPhone;
				}
			}
		}
		// Members without a saved phone get their account mobile.
		if ((ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin)
				&& (StringUtil.emptyOrNull(contactInfo
						.contactPhone))) {
			UserInfoViewModel userModel = SessionCache.getInstance()
					.getUserInfoViewModel();
			String mobile = userModel.mobilephone;
			if (!StringUtil.emptyOrNull(mobile)) {
				contactInfo.contactPhone = mobile;

			}
		}
		return contactInfo;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the snapshot that startShadowAnimation draws from.
		FlightSession.getInstance().clearMemoryModel();
	}


	@Override
	public void onDestroyView() {
		if (phoneInfoBar != null) {
			CtripInputMethodManager.hideSoftInput(phoneInfoBar.getmEditText());
		}
		// Dispatch state is stored before the view goes away.
		saveDispatchState();

        FlightLogTraceManager.getInstance().removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY);
        FlightLogTraceManager.getInstance().removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY);

		// Payment attempt counts are logged once any attempt was made.
		if (payAttemptCount > 0) {
			HashMap<String, Object> ubtData = new HashMap<>();
			ubtData.put("payTotalCount", payAttemptCount);
			ubtData.put("payFailedCount", payFailedCount);
			CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_PAY_COUNT_KEY.getKey(), ubtData);
		}

		super.onDestroyView();
	}


	/**
	 * 重新加载乘机人列表
	 */
	private void loadPassengerList() {
		// Members get cached or recorded passengers, non-members only recorded ones.
		ArrayList<CtripPassengerModel> loadPsg = getAvailablePassengers();

		orderCache.passengerList.clear();
		if (loadPsg != null && loadPsg.size() > 0) {
			// Cards are filled for every loaded passenger, but only those with a non-zero inforID
			// join the order.
			for (CtripPassengerModel psg : loadPsg) {
				DispatchEditDialogButtons.fillPassengerCards(psg, orderCache.airlinePassengerCardList, null);
			}
			for (CtripPassengerModel psg : loadPsg) {
				if (psg != null && psg.inforID != 0) {
					orderCache.passengerList.add(psg);
				}
			}
		}
		updatePassengerData(orderCache.passengerList, true);

		// The warning uses the loaded count, so passengers with id 0 still count toward it.
		int maxPsgCount = getMaxPassengerCount();
		if (loadPsg.size() > maxPsgCount) {
			if (getActivity() != null) {
				String msg = "对不起，因票量有限，最多只能添加" + maxPsgCount + "名登机人";
				showSingleDialog(getString(2131299687), msg,
						"", true, true, "");
			}
		}
	}


    private ArrayList<CtripPassengerModel> getAvailablePassengers() {
        return ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin
				? getLoggedInPassengers()
				: getRecordedPassengers();
    }


	private void requestPassengerCardList(ArrayList<CtripPassengerModel> psgList) {
		// Runs only for exactly one passenger; a successful response replaces the airline card
		// list and that passenger's cards are filled again.
		if (psgList != null && psgList.size() == 1) {
			final CtripPassengerModel passenger = psgList.get(0);
			ctrip.android.basebusiness.sotp.models.SenderResultModel sendModel = IntFlightOrderSender.getInstance().sendPersonAirlinePassengerCardList(passenger.inforID);
			CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					sendModel);
			sendBuilder.setbShowCover(false).addServerInterface(new HandleMessageInterface() {
				@Override
				@SuppressWarnings("unchecked")
				public void onSuccess(SenderResultModel resultModel) {
					if (resultModel != null) {
						ArrayList<?> results = resultModel.getResultList();
						if (results != null && results.get(0) != null && resultModel.isSuccess()) {
							orderCache.airlinePassengerCardList.clear();
							orderCache.airlinePassengerCardList.addAll((ArrayList) results.get(0));
							updatePassengerCard(passenger);
						}
					}
				}
			});
			if (getActivity() != null) {
				CtripServerManager.getTargetNow(sendBuilder.create(), this,
						(CtripBaseActivityV2) getActivity());
			}
		}
	}


	private void updatePassengerCard(CtripPassengerModel passenger) {
		DispatchEditDialogButtons.fillPassengerCards(passenger,
				DispatchEditDialogButtons.convertCardList(orderCache.airlinePassengerCardList), null);
		updatePassengerData(orderCache.passengerList, true);
	}


	private ArrayList<CtripPassengerModel> getLoggedInPassengers() {
		// Tries in order: a single valid cached passenger; the cached passenger whose Chinese or
		// English name matches the account user name; then the valid passengers from the last
		// recorded list. No cache gives an empty list.
		ArrayList<CtripPassengerModel> memList = new ArrayList<>();
		ArrayList<CtripPassengerModel> cachePsgList = PassengerCacheManager.getInstance().getPassengerList();
		if (cachePsgList != null) {
			// 只有一个乘机人时，校验通过即采用
			if (cachePsgList != null && cachePsgList.size() == 1) {
				CtripPassengerModel passenger = cachePsgList.get(0);
				if (isPassengerValid(passenger)) {
					memList.add(passenger);
					return memList;
				}
			}
			UserInfoViewModel userInfoModel = SessionCache.getInstance().getUserInfoViewModel();
			String userName = userInfoModel == null ? null : userInfoModel.userName;
			if (!StringUtil.emptyOrNull(userName)) {
				for (CtripPassengerModel passenger : cachePsgList) {
					if (passenger != null && (userName.equalsIgnoreCase(passenger.nameCN) || userName.equalsIgnoreCase(passenger.nameEN))
							&& isPassengerValid(passenger)) {
						memList.add(passenger);
						return memList;
					}
				}
			}
			// The recorded passengers are read from extraDataMap, loaded earlier by initOrderData.
			orderCache.getAllRecordData();
			if (this.extraDataMap != null) {
				Object lastPD = this.extraDataMap.get("lastPassengerList");
				if ((lastPD instanceof ArrayList<?>)) {
					@SuppressWarnings("unchecked")
					ArrayList<CtripPassengerModel> lastPassengers = (ArrayList<CtripPassengerModel>) lastPD;
					if (lastPassengers != null && lastPassengers.size() > 0) {
						for (CtripPassengerModel p : lastPassengers) {
							if (isPassengerValid(p)) {
								memList.add(p);
							}
						}
					}
				}
			}
		}
		return memList;
	}


	private ArrayList<CtripPassengerModel> getRecordedPassengers() {
		ArrayList<CtripPassengerModel> memList = new ArrayList<>();
		// Needs extraDataMap from initOrderData; invalid recorded passengers are left out.
		Object lastPD = this.extraDataMap.get("lastPassengerList");
		if ((lastPD instanceof ArrayList)) {
			@SuppressWarnings("unchecked")
			ArrayList<CtripPassengerModel> lastPassengers = (ArrayList<CtripPassengerModel>) lastPD;
			if (lastPassengers != null && lastPassengers.size() > 0) {
				for (CtripPassengerModel p : lastPassengers) {
					if (isPassengerValid(p)) {
						memList.add(p);
					}
				}
			}
		}
		return memList;
	}


	private boolean isPassengerValid(CtripPassengerModel passenger) {
		// Passengers with inforID 0 are invalid. If the current card is not a valid global card,
		// it is replaced by the first card the 152 filter keeps, or by an empty card, which
		// changes the passenger object itself.
		if (passenger != null && passenger.inforID != 0) {
			ArrayList<IDCardChildModel> allCertList = PersonUtil.getInstance()
					.idCardFilter(
							passenger.iDCardOperateItemList,
							152);

			boolean firstCertValid = false;
			IDCardChildModel firstCertModel = passenger.idCardChildModel;
			firstCertValid = firstCertModel == null ? false : PersonUtil.getInstance()
					.idValidGlobalCert(firstCertModel.iDCardType) == 1;
			if (!firstCertValid) {
				if (allCertList.size() > 0) {
					passenger.idCardChildModel = allCertList.get(0);
				} else {
					passenger.idCardChildModel = new IDCardChildModel();
				}
			}
			// Validity then depends on GlobalCheckValue with the special-region flag and the
			// departure date.
			DataVeryResult veryResult = GlobalCheckValue.isFlightPassengerDataValid(passenger, orderCache.isSpecialRegion(),
					orderCache.departDate);

			return veryResult.isVarifyPass();
		}
		return false;
	}


	public boolean hasCompletePrices() {
		// All three adult prices must exist and be zero or more; no policy gives false, and zero
		// counts as present.
		boolean isFlightPriceReady = true;
		boolean adultTicketPriceExist = false;
		boolean adultFuelChargePriceExist = false;
		boolean adultTaxPriceExist = false;

		if (policyInfo != null) {
			adultTicketPriceExist = policyInfo.adultPriceModel.ticketPrice != null
					&& policyInfo.adultPriceModel.ticketPrice.priceValue >= 0;
			adultFuelChargePriceExist = policyInfo.adultPriceModel.fuelChargePrice != null
					&& policyInfo.adultPriceModel.fuelChargePrice.priceValue >= 0;
			adultTaxPriceExist = policyInfo.adultPriceModel.taxPrice != null
					&& policyInfo.adultPriceModel.taxPrice.priceValue >= 0;
		}

		isFlightPriceReady = adultTicketPriceExist && adultFuelChargePriceExist
				&& adultTaxPriceExist;

		return isFlightPriceReady;
	}


	private boolean isOneWayToNonSpecialRegion() {
		// True only for one-way trips to a city whose country is set and is not SpecialRegion.
		if (TripTypeEnum.OW == orderCache.tripType
				&& orderCache.arriveCity != null
				&& orderCache.arriveCity.countryEnum != null
				&& FlightCityModel.CountryEnum.SpecialRegion != orderCache.arriveCity.countryEnum) {
			return true;
		}

		return false;
	}


	private void openPersonList(boolean safeUse) {
		// The person list gets the date, count limits, card limit, nationality and age rules,
		// phone and ticket counts, plus the airline cards with safeUse; it targets this fragment
		// for its results.
		final PersonListForGlobal personList = new PersonListForGlobal();
		Bundle dataBundle = new Bundle();
		dataBundle.putString("depart_date", orderCache.departDate);
		if (safeUse) {
			dataBundle.putSerializable("passengerCardList",
					orderCache.airlinePassengerCardList);
			FlightCommUtil.getPersonWidgetShowList(orderCache.airlinePassengerCardList, null, false);
		}
		dataBundle.putSerializable("PersonList", orderCache.passengerList);
		int limitNum = getMaxPassengerCount();
		dataBundle.putInt("limitNum", limitNum);
		dataBundle.putInt("CARDLIMIT", getTripRegionType());
		dataBundle.putBoolean("isSingleAndNotHKMOTW", isOneWayToNonSpecialRegion());
		String str[] = getNationalityRules();
		dataBundle.putString("nationlityAllowed", str[0]);
		dataBundle.putString("nationlityDisallowed", str[1]);
		dataBundle.putString("ageAllowed", str[2]);
		dataBundle.putString("phoneNum", callPhoneNumber);
		dataBundle.putInt("MIN_TICKET_COUNT", orderCache.policyInfoViewModel.minTicketCount);
		dataBundle.putInt("MAX_TICKET_COUNT", orderCache.policyInfoViewModel.maxTicketCount);
		dataBundle.putInt("ADULT_TICKET_COUNT", orderCache.policyInfoViewModel.adultTicketsCount);
		dataBundle.putInt("CHILD_TICKET_COUNT", orderCache.policyInfoViewModel.childTicketsCount);
		dataBundle.putString("TAG_ALREADY_CONFIRM_NAME_PASSENGERS", orderCache.getAlreadyConfirmNamePassengers());

		personList.setArguments(dataBundle);
		personList.setTargetFragment(this, 0);
		CtripFragmentExchangeController.addFragment(getFragmentManager(), personList, personList.getTagName());
	}


	private void showPassengerViews(List<CtripPassengerModel> loadPsg) {
		// Price detail stays disabled only when there are no passengers on a policy without child
		// tickets.
		if(orderCache.policyInfoViewModel.childTicketsCount == 0 && orderCache.passengerList.size() == 0)
			priceSubmitView.setPriceDetailClickable(false);
		else
			priceSubmitView.setPriceDetailClickable(true);

		if (loadPsg != null) {
			// On adult-only policies the tips row hides when any passenger is not an adult.
			if(orderCache.policyInfoViewModel.childTicketsCount <= 0 && !areAllAdults(loadPsg)) {
				bottomBarView.setVisibility(View.GONE);
			} else {
				bottomBarView.setVisibility(View.VISIBLE);
			}

			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final int psgCount = loadPsg.size();
			if (psgCount == 0) {
				passengerLayout.removeAllViews();
				passengerLayout.setVisibility(View.GONE);
			} else {
				passengerLayout.removeAllViews();
				passengerLayout.setVisibility(View.VISIBLE);
				for (int i = 0; i < psgCount; i++) {
					FlightPassengerItemView passengerItem = new FlightPassengerItemView(getActivity());
					// Row and delete button carry the index so the listeners can find the
					// passenger; the row opens the editor through deletePassenger and the delete
					// button removes the passenger.
					passengerItem.setTag(i);

					bindPassengerItem(passengerItem, loadPsg.get(i));

					View delBtn = passengerItem.getDelBtnView();
					delBtn.setTag(i);
					delBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							int position = (Integer) v.getTag();
							removePassenger(position);
						}
					});
					passengerItem.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							int position = (Integer) v.getTag();
							deletePassenger(position);
						}
					});

					// The first row gets extra padding when the tips row shows above it.
					if(bottomBarView.getVisibility() == View.VISIBLE && i ==0){
						View passengerlayout = passengerItem.getPassengerLayout();
						passengerlayout.setPadding(DeviceInfoUtil.getPixelFromDip(17.0F),DeviceInfoUtil.getPixelFromDip(9.0F),
								DeviceInfoUtil.getPixelFromDip(17.0F),DeviceInfoUtil.getPixelFromDip(17.0F));
					}
					passengerLayout.addView(passengerItem);
					View split = new View(getActivity());
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
					// Dividers are 1 px high, indented 53 dp between rows and 17 dp after the last
					// row.
					if (i < psgCount - 1) {
						params.setMargins(DeviceInfoUtil.getPixelFromDip(53.0f), 0, 0, 0);
					} else {
						params.setMargins(DeviceInfoUtil.getPixelFromDip(17.0f), 0, 0, 0);
					}
					split.setBackgroundColor(getResources().getColor(R.color.flight_color_order_divider));
					split.setLayoutParams(params);
					passengerLayout.addView(split);
				}
			}
		}
	}


	private void removePassenger(int position) {
		ArrayList<CtripPassengerModel> passengerList = orderCache.passengerList;
		int lastRemoveIndex;
		// Out-of-range positions only redraw the rows.
		if (position >= 0 && position <= (lastRemoveIndex = passengerList.size() - 1)) {
			passengerList.remove(position);
			updatePassengerData(passengerList, false);
		} else {
			showPassengerViews(passengerList);
		}
	}


	@Override
	public boolean onSaveUserRecord() {
		// When the base class returns false, records are saved once the order page is ready and
		// false is passed on; otherwise true.
		boolean result = super.onSaveUserRecord();
		if (!result) {
			if (this.isPackageReady)saveUserRecords();
			return false;
		} else
			return true;
	}


	public String getPackageSwitch(int switchIndex) {
		return orderCache != null ? orderCache.getLastPackageSwitch(switchIndex) : "";
	}


	public void setPackageSwitch(int switchIndex, boolean status) {
		if (orderCache != null)
			orderCache.saveLastPackageSwitchToRecord(switchIndex, status);
	}


	private void saveUserRecords() {
		// Passengers, contact, dispatch and baggage switch are saved in that order.
		if (orderCache != null) {
			orderCache.savePassengerToRecord();
			saveContactInfo();
			saveDispatchState();
			saveBaggageSwitch();
		}
	}


	private void saveContactInfo() {
		// Mainland contacts clear district and email; overseas contacts save all three bars.
		if (contactMobileType == 1) {
			orderCache.contactMobile = phoneInfoBar.getEditorText().trim();
			orderCache.contactDistrict = "";
			orderCache.contactEmail = "";
			orderCache.isOversea = false;
		} else {
			orderCache.contactMobile = contactPhoneBar.getEditorText().trim();
			orderCache.contactDistrict = contactEmailBar.getEditorText().trim();
			orderCache.contactEmail = emailInfoBar.getEditorText().trim();
			orderCache.isOversea = true;
		}
		orderCache.saveContactPhoneAndEmailToRecord();
	}


	final void saveDispatchState() {
		// Only after initDispatchState; an unchecked switch stores an empty dispatch model and
		// removes the fragment first.
		if (orderCache != null && isDeliveryFeeWaived) {
			if (!baggageSwitch.isChecked()) {
				orderCache.dispatchModel = new DispatchModel();
				CtripFragmentExchangeController.removeFragment(getChildFragmentManager(), "DISPATCH_FRAGMENT");
			}
			orderCache.saveInternationalLastDispatchModelToRecord();
			orderCache.saveInternationalLastInvoiceTitleToRecord();
		}
	}


	private void saveBaggageSwitch() {
		// Only with the add-value row visible: the switch state goes to shared preferences and
		// each passenger's chosen baggage is cleared.
		if (this.footerView != null
				&& this.footerView.getVisibility() == View.VISIBLE) {
			boolean isChecked = this.baggageSwitchView != null ? this.baggageSwitchView.getSwitcherChecked() : false;
			FlightShareprefUtil.getIns().put("key_flight_intl_order_baggage",
					Boolean.valueOf(isChecked),
					Boolean.class);
			for (CtripPassengerModel ctripPassengerModel : orderCache.passengerList) {
				ctripPassengerModel.passengerExtendModel.flightIntlBaggageList.clear();
			}
		}
	}


	private void deletePassenger(final int pos) {
		// Despite the name, opens the editor for the passenger at pos. Without cached airline
		// cards it opens at once; otherwise the cards are fetched again and the editor opens on
		// success.
		final ArrayList<CtripPassengerModel> psgList = orderCache.passengerList;
		if (psgList != null) {
			int lastRemoveIndex = psgList.size() - 1;
			if (pos >= 0 && pos <= lastRemoveIndex) {
				if (orderCache.airlinePassengerCardList == null || orderCache.airlinePassengerCardList.isEmpty()) {
					openPassengerEditor(false, false, psgList.get(pos));
				} else {
					ctrip.android.basebusiness.sotp.models.SenderResultModel sendModel = IntFlightOrderSender.getInstance().sendPersonAirlinePassengerCardList(0);
					CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
							sendModel);
					sendBuilder.setbShowCover(true).addServerInterface(new HandleMessageInterface() {
						@Override
						@SuppressWarnings("unchecked")
						public void onSuccess(SenderResultModel resultModel) {
							if (resultModel == null)
								return;
							ArrayList<?> results = resultModel.getResultList();
							if (results != null && results.get(0) != null) {
								if (resultModel.isSuccess()) {
									orderCache.airlinePassengerCardList.clear();
									orderCache.airlinePassengerCardList.addAll((ArrayList) results.get(0));
									openPassengerEditor(false, false, psgList.get(pos));
								}
							}
						}
					});
					if (getActivity() != null) {
						CtripServerManager.getTargetNow(sendBuilder.create(),
								GlobalOrderFragmentV2.this,
								(CtripBaseActivityV2) getActivity());
					}
				}
			} else {
				showPassengerViews(psgList);
			}
		}
	}


	public void openPassengerEditor(boolean safeUse, boolean isAdd,
			CtripPassengerModel model) {
		Bundle dataBundle = new Bundle();
		dataBundle.putBoolean("isAdd", isAdd);
		if (model != null) {
			dataBundle.putSerializable("PersonModel", model);
		}

		dataBundle.putInt("CARDLIMIT", getTripRegionType());
		if (safeUse) {
			dataBundle.putSerializable("passengerCardList",
					orderCache.airlinePassengerCardList);
			FlightCommUtil.getPersonWidgetShowList(orderCache.airlinePassengerCardList, null, false);
		}

		PersonEditViewForGlobalV2 personFragment = PersonEditViewForGlobalV2.newInstance((dataBundle));
		// The editor targets this fragment and uses the same tag as the coupon page.
		personFragment.setTargetFragment(this, 0);
		CtripFragmentExchangeController.addFragment(getFragmentManager(), personFragment,
				"TAG_FROM_GLOBAL_ORDER");
	}


	private void initTipsView() {
		// The tips row starts hidden; its close button goes to onClick.
		bottomBarView = contactView2.findViewById(R.id.layout_passenger_tips);
		bottomBarView.setVisibility(View.GONE);
		contactView2.findViewById(R.id.flight_order_tips_close).setOnClickListener(this);
	}


	private int selectedIndex;


	/**
	 * Span placed over the phone number in the infant ticket clause.
	 */
	ClickableSpan agreementSpan;


	@Override
	protected void onPassengerItemBound(final FlightPassengerItemView passengerItemView, final CtripPassengerModel passenger) {
		// The alert text follows the passenger's nationality and age against the policy rules
		// first, then the infant and child hints.
		TextView childTicketAlert = (TextView) passengerItemView.findViewById(R.id.ticket_child_alert);
		final boolean isOnlyAdult = (orderCache.policyInfoViewModel.childTicketsCount == 0);
		int age = getPassengerAge(passenger);
		String callPhoneNumber = this.callPhoneNumber;
		String policyAlertText = "";
		String[] nationalityRules = getNationalityRules();
		if (!StringUtil.emptyOrNull(nationalityRules[0])) {
			if (!nationalityRules[0].contains(passenger.nationality))
				policyAlertText = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(passenger.nationality).nationName + "国籍乘客预订";
		} else if (!StringUtil.emptyOrNull(nationalityRules[1])) {
			if (nationalityRules[1].contains(passenger.nationality))
				policyAlertText = "该价格不支持" + OtherDBUtil.getNationsModelByNationality(passenger.nationality).nationName + "国籍乘客预订";
		}
		String ageLimitations = nationalityRules[2];
		// An age outside the range adds to or replaces the message, e.g. "12-25" shows as "12~25".
		if (!StringUtil.emptyOrNull(ageLimitations) && !AgeRangeUtil.isInAgeRange(age, ageLimitations)) {
			policyAlertText = (StringUtil.emptyOrNull(policyAlertText) ? "该价格" : policyAlertText.replace("乘客预订", "且")) + "仅限" + ageLimitations.replace("|", ",").replace("-", "~") + "周岁乘客预订";
		} 
		if(!StringUtil.emptyOrNull(policyAlertText)){
			childTicketAlert.setVisibility(View.VISIBLE);
			childTicketAlert.setText(policyAlertText);
		}else if (age < 2) {
			String childTicketClause = "可拨打" + callPhoneNumber + "购买婴儿票";
			SpannableString clause = new SpannableString(childTicketClause);
			try {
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
		// Reads the first leg's first segment, so segmentList must not be empty.
		departDateTimeText = searchCacheBean.segmentList.get(0).get(0).departDateTime;
	}


	@Override
	protected void onPriceDetailItemsBuilt(ArrayList<PriceDetailItem> detailList) {

		// Lets the package group add its own price detail lines.
		packageGroupView.setPriceDetailItems(detailList);
	}


	/**
	 * Builds the summary handed to the pay page: fee detail, reimbursement voucher, boarding
	 * passengers, an optional other section, contact mobile and, for overseas contacts, email.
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
		// Single-price policies list adult tickets by adult ticket count when child tickets exist,
		// otherwise by passenger count.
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
			// Different-PU policies list one line per leg from the field policyInfo; only legs 0
			// and 1 get a title, and child lines need a matching child price entry.
			int adultPassengers = policyInfo.childTicketsCount > 0 ? orderCache.policyInfoViewModel.adultTicketsCount : orderCache.passengerList.size();
			for (FlightPriceViewModel adultPrice : policyInfo.adultPriceModelList) {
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
		// Insurance lines appear only with a fee; types 1 and 4 count only insured passengers,
		// e.g. price 50, minCount 2 and two insured give 100 x 2.
		if (insuranceFee > 0) {
			int buyInsuranceCount = 0;
			for (CtripPassengerModel passenger : orderCache.passengerList) {
				if (passenger.passengerExtendModel.isBuyPackageInsurance) {
					buyInsuranceCount++;
				}
			}
			for (FlightPackageViewModel p : orderCache.policyInfoViewModel.midPageFlightPackageList) {
				if (p.isThreeSelectOnePackage && p.isSelectBuy) {
					if (p.packageType == 1 || p.packageType == 4) {
						if (buyInsuranceCount > 0) {
							PayOrderAdditionalDetailInfoModel activity = new PayOrderAdditionalDetailInfoModel();
							activity.name = p.packageName;
							int unitPrice = (int) p.adultPrice.price.priceValue;
							activity.value = format + StringUtil.toDecimalString(p.adultPrice.minCount * unitPrice) + "x" + buyInsuranceCount + "人";
							expense.subDetailInfoList.add(activity);
						}
					} else {
						PayOrderAdditionalDetailInfoModel activity = new PayOrderAdditionalDetailInfoModel();
						activity.name = p.packageName;
						int unitPrice = (int) p.adultPrice.price.priceValue;
						activity.value = format + StringUtil.toDecimalString(p.adultPrice.minCount * unitPrice) + "x" + passengerCount + "人";
						expense.subDetailInfoList.add(activity);
					}
				}
			}
		}
		// The package group appends its own lines before the dispatch, baggage and promotion
		// lines.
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
		org.json.JSONObject baggageSummary = getBaggageSummary();
		// Baggage reads value and count from the summary JSON; a missing key or wrong type skips
		// the line.
		if (baggageSummary != null) {
			try {
				PayOrderAdditionalDetailInfoModel bagInfo = new PayOrderAdditionalDetailInfoModel();
				bagInfo.name = "行李额";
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
		if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1) {
			// Type 1 coupons deduct here: per passenger only while isCouponApplicable holds,
			// otherwise once.
			if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
				if (isCouponApplicable()) {
					PayOrderAdditionalDetailInfoModel clPromotion = new PayOrderAdditionalDetailInfoModel();
					clPromotion.name = "优惠立减";
					clPromotion.value = "-" + format + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay() + "x" + orderCache.passengerList.size();
					expense.subDetailInfoList.add(clPromotion);
				}

			} else {
				PayOrderAdditionalDetailInfoModel crPromotion = new PayOrderAdditionalDetailInfoModel();
				crPromotion.name = "优惠立减";
				crPromotion.value = "-" + format + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
				expense.subDetailInfoList.add(crPromotion);
			}

		}


		additionalInfo.detailInfoList.add(expense);


		//报销凭证
		PayOrderAdditionalDetailInfoModel certificate = new PayOrderAdditionalDetailInfoModel();
		certificate.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();
		certificate.name = "报销凭证:";

		PayOrderAdditionalDetailInfoModel certificateType = new PayOrderAdditionalDetailInfoModel();
		// NULL and eNotNeedExpenseAccount both show as not needed and add no invoice or address
		// lines.
		if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.NULL ||
				orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eNotNeedExpenseAccount) {
			certificateType.name = "不需要";
		} else {
			certificateType.name = orderCache.dispatchModel.selectDispatchType.getDis();
		}
		certificate.subDetailInfoList.add(certificateType);

		if (orderCache.dispatchModel.selectDispatchType != EFlightDeliveryType.NULL && orderCache.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount) {

			//发票信息
			if (orderCache.dispatchModel.invoiceInfoViewModel != null && orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType != FlightDispatchInvoiceTypeEnum.NULL && orderCache.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
				PayOrderAdditionalDetailInfoModel invoiceTypeView = new PayOrderAdditionalDetailInfoModel();
				invoiceTypeView.name = "类型:";
				String invoiceDes = "";
				if (orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightDispatchInvoiceTypeEnum.Balance) {
					invoiceDes = "普通发票";
				} else if (orderCache.dispatchModel.invoiceInfoViewModel.selectedInvoiceType == FlightDispatchInvoiceTypeEnum.Package) {
					invoiceDes = "旅行套餐发票";
				}
				invoiceTypeView.value = invoiceDes;
				certificate.subDetailInfoList.add(invoiceTypeView);
				//发票抬头，过长时截断
				for (FlightInvoiceTitleViewModel model : orderCache.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList()) {
					PayOrderAdditionalDetailInfoModel invoiceTitleValue = new PayOrderAdditionalDetailInfoModel();
					invoiceTitleValue.name = orderCache.dispatchModel.invoiceInfoViewModel.getShowInvoiceTitleList().indexOf(model) == 0 ? "抬头:" : "";

					invoiceTitleValue.value = model.getInvoiceTitle();
					// Titles over 16 characters keep 14 plus dots, so 20 characters become 17.
					if (invoiceTitleValue.value != null && invoiceTitleValue.value.length() > 16) {
						invoiceTitleValue.value = invoiceTitleValue.value.substring(0, 14) + "...";
					}
					certificate.subDetailInfoList.add(invoiceTitleValue);

				}
			}


			PayOrderAdditionalDetailInfoModel address = new PayOrderAdditionalDetailInfoModel();
			address.name = "地址:";
			String formatAddress = "";
			// The address comes from the post, EMS or merged address model by dispatch type; other
			// types leave it empty.
			if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery) {
				CustomerAddressItemModel model = orderCache.dispatchModel.selectPostAddressModel;
				formatAddress = model.provinceName + model.cityName + model.cantonName + model.address;

			} else if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress) {
				CustomerAddressItemModel model = orderCache.dispatchModel.selectEMSAddressModel;
				formatAddress = model.provinceName + model.cityName + model.cantonName + model.address;
			} else if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eMerge) {//N合1
				FlightBookingSendAddressModel model = orderCache.dispatchModel.selectMergeAddress.sendAddressModel;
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
			// Names over 20 characters keep 17 plus dots.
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
		if (contactMobileType == 1) {
			mobile.value = orderCache.contactMobile;
		} else {
			mobile.value = orderCache.contactDistrict + orderCache.contactMobile;
		}

		int inviteCount = 0;
		BasicActivityInfoViewModel tourActivity = null;
		// A Special activity with a title gives the gift card amount through calculatePrice; a
		// gift card dispatch activity adds its value times 100.
		if (orderCache != null && orderCache.passengerList != null && orderCache.passengerList.size() > 0) {
			tourActivity = orderCache.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.Special, orderCache.passengerList.size());

			if (tourActivity != null) {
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
			inviteCount += orderCache.dispatchModel.selectDispatchActivity.activityValue * 100;
		}

		// The other section is built for a used coupon, a gift amount or a type 2 coupon, and
		// added only if it got lines.
		if (orderCache.flightCouponInfoModel.isUsedCoupon || inviteCount != 0 || (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 2)) {
			PayOrderAdditionalDetailInfoModel other = new PayOrderAdditionalDetailInfoModel();
			other.name = "其他:";
			other.subDetailInfoList = new ArrayList<PayOrderAdditionalDetailInfoModel>();

			if (orderCache.flightCouponInfoModel.isUsedCoupon) {
				PayOrderAdditionalDetailInfoModel send = new PayOrderAdditionalDetailInfoModel();
				send.name = "返现";
				// The rebate adds the child balance for child-ticket policies.
				if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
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
			if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null && orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 2) {

				if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
					if (isCouponApplicable()) {
						PayOrderAdditionalDetailInfoModel aCPromotion = new PayOrderAdditionalDetailInfoModel();
						aCPromotion.name = "优惠券";

						// An amount above zero shows with its price; otherwise only a count.
						if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
							aCPromotion.value = format + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay() + "x" + orderCache.passengerList.size();
						} else {
							aCPromotion.value = "" + orderCache.passengerList.size();
						}

						aCPromotion.remark = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName;
						other.subDetailInfoList.add(aCPromotion);
					}

				} else {
					PayOrderAdditionalDetailInfoModel aCCpromotion = new PayOrderAdditionalDetailInfoModel();
					aCCpromotion.name = "优惠券";

					if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue > 0) {
						aCCpromotion.value = format + orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.getPriceValueForDisplay();
					} else {
						aCCpromotion.value = "1";
					}
					aCCpromotion.remark = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.displayName;
					other.subDetailInfoList.add(aCCpromotion);
				}

			}


			if (other.subDetailInfoList.size() > 0)
				additionalInfo.detailInfoList.add(other);
		}

		additionalInfo.detailInfoList.add(mobile);
		if (contactMobileType == 2) {
			PayOrderAdditionalDetailInfoModel email = new PayOrderAdditionalDetailInfoModel();
			email.name = "邮箱:";
			email.value = orderCache.contactEmail;
			additionalInfo.detailInfoList.add(email);
		}
		return additionalInfo;
	}

	/**
	 * Given to the dispatch fragment by handleDispatch when it has an address fragment.
	 */
	private OnAddressOperateInterface addressOperateCallback;


	/**
	 * Receives the QTE search, repeat-order check and create-order responses.
	 */
	private CtripServerInterfaceNormal refundServerInterface = new GlobalOrderSubmitServerInterface(this);


	// Shows the repeat-order dialog with a check button and a pay button.
	public void showRepeatDialog(String content, String cancelButtonText,
	                             String payButtonText) {
		// The view is kept in repeatDialogView because getCustomerView returns it for
		// tag_repeat_dialog; empty texts hide their parts.
		repeatDialogView = View.inflate(getActivity(), R.layout.flight_repeat_dialog_layout, null);
		FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogLp.gravity = Gravity.BOTTOM;
		repeatDialogView.setLayoutParams(dialogLp);

		TextView contentTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_content);
		TextView cancelTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_check);
		TextView payTextView = (TextView) repeatDialogView
				.findViewById(R.id.flight_repeat_dialog_go_pay);

		// content
		if (StringUtil.emptyOrNull(content)) {
			contentTextView.setVisibility(View.GONE);
		} else {
			contentTextView.setText(content);
		}

		// cancel button
		if (StringUtil.emptyOrNull(cancelButtonText)) {
			cancelTextView.setVisibility(View.GONE);
		} else {
			cancelTextView.setText(cancelButtonText);
			// The first button closes the dialog and creates the order through onPageReset.
			cancelTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
					onPageReset();
				}
			});
		}

		// pay button
		if (StringUtil.emptyOrNull(payButtonText)) {
			payTextView.setVisibility(View.GONE);
		} else {
			payTextView.setText(payButtonText);
			// The pay button closes the dialog and starts payment.
			payTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
					startPayment();
				}
			});
		}

		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, "tag_repeat_dialog");
		dialogExchangeModelBuilder.setHasTitle(false).setBackable(true).setSpaceable(true);
		CtripDialogExchangeModel dialogExchangeModel = dialogExchangeModelBuilder.creat();
		if (getFragmentManager() != null) {
			CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this,
					(CtripBaseActivityV2) getActivity());
		}
	}


	// This renders the generic confirmation dialog with up to three actions.
	public void showThreeButtonDialog(String content,
			String onBtnText, View.OnClickListener onBtnClickListener,
			String twoButtonText, View.OnClickListener twoBtnClickListener) {
		// Kept in commonDialogView for getCustomerView; empty texts hide the content or buttons.
		commonDialogView = View.inflate(getActivity(), R.layout.flight_alert_three_btn_layout, null);
		FrameLayout.LayoutParams dialogLp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogLp.gravity = Gravity.BOTTOM;
		commonDialogView.setLayoutParams(dialogLp);

		TextView contentTextView = (TextView) commonDialogView
				.findViewById(R.id.text_content);
		TextView oneButton = (TextView) commonDialogView.findViewById(R.id.btn_one);
		TextView twoButton = (TextView) commonDialogView.findViewById(R.id.btn_two);
		TextView cancleButton = (TextView) commonDialogView.findViewById(R.id.btn_cancle);

		// content
		if (StringUtil.emptyOrNull(content)) {
			contentTextView.setVisibility(View.GONE);
		} else {
			contentTextView.setText(content);
		}

		if (StringUtil.emptyOrNull(onBtnText)) {
			oneButton.setVisibility(View.GONE);
		} else {
			oneButton.setText(onBtnText);
			oneButton.setOnClickListener(onBtnClickListener);
		}

		if (StringUtil.emptyOrNull(twoButtonText)) {
			twoButton.setVisibility(View.GONE);
		} else {
			twoButton.setText(twoButtonText);
			twoButton.setOnClickListener(twoBtnClickListener);
		}

		// Cancel always just closes the dialog.
		cancleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripDialogManager.dismissDialogFragment(GlobalOrderFragmentV2.this);
			}
		});

		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, "tag_custom_common_dialog");
		builder.setHasTitle(false).setBackable(true).setSpaceable(true);
		CtripDialogExchangeModel model = builder.creat();
		if (getFragmentManager() != null) {
			CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,
					(CtripBaseActivityV2) getActivity());
		}
	}


	// Shows a single-button dialog; the button text is set only when given.
	public void showSingleDialog(String title, String content,
	                             String buttonText, boolean isSpaceable, boolean isBackable, String tag) {
		// Nothing is shown when detached; the tag routes the button to onSingleBtnClick, and an
		// empty button text keeps the default.
		if (getActivity() != null) {
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE,tag)
					.setDialogTitle(title).setDialogContext(content)
					.setSpaceable(isSpaceable).setBackable(isBackable);
			if (!StringUtil.emptyOrNull(buttonText)) {
				builder.setSingleText(buttonText);
			}
			CtripDialogExchangeModel model = builder.creat();
			CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,
					(CtripBaseActivityV2) getActivity());
		}
	}


	// This opens the passenger selector or the first passenger editor when no passengers exist.
	public void checkPassengers(boolean isFromPhoneContact) {
		// The flag is passed as safeUse, adding the airline card list to the opened page.
		if (PassengerCacheManager.getInstance().getPassengerList().size() > 0) {
			openPersonList(isFromPhoneContact);
		} else {
			openPassengerEditor(isFromPhoneContact, true, new CtripPassengerModel());

		}
	}


	/**
	 * open available coupon page
	 */
	// This opens the coupon list and receives the user's select/cancel coupon result.
	public void showAdditionalCouponPage() {
		CtripActionLogUtil.logCode("c_coupon");
		Bundle arguments = new Bundle();
		if (this.orderCache.flightOrderCouponInfoModel.additionalCouponList != null) {
			arguments.putSerializable("couponList",
					this.orderCache.flightOrderCouponInfoModel.additionalCouponList);
		}
		if (this.orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null) {
			arguments.putString("selectedCouponCode",
					this.orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponCode);
		}

		if (orderCache.flightOrderCouponInfoModel.lastInputCouponCode != null) {
			arguments.putString("lastCouponCode", orderCache.flightOrderCouponInfoModel.lastInputCouponCode);
		}
		// pageType 2 is passed; closing the page refreshes the coupon row.
		arguments.putInt("pageType", 2);
		UseAdditionalCouponFragment couponFragment = UseAdditionalCouponFragment
				.getNewInstance(arguments);
		couponFragment.setTargetFragment(this, 0);
		couponFragment.setUseCouponFragmentCallBack(isRefresh -> refreshCouponView());
		CtripFragmentExchangeController.addFragment(getFragmentManager(),
				couponFragment, "TAG_FROM_GLOBAL_ORDER");
	}


	/**
	 * calculate price
	 */
	// This calculates total or per-person price based on international trip-type multipliers.
	private int calculatePrice(String title, BasicActivityInfoViewModel.CalculateType calcType,
			PriceType promotionPrice, int passengerCount, TripTypeEnum tripType) {
		PriceType priceType = new PriceType();
		// Per-unit activities multiply by 1 for one-way, 2 for round trips and the leg count for
		// multi trips, then by passenger count, and negatives become 0. Example: round trip, 50,
		// three passengers give 300. Per-order activities return the price; others return 0.
		if (calcType == BasicActivityInfoViewModel.CalculateType.UnitPriceCalc) {
			int multiplier = 0;
			if (tripType == TripTypeEnum.OW) {
				multiplier = 1;
			} else if (tripType == TripTypeEnum.RT) {
				multiplier = 2;
			} else if (tripType == TripTypeEnum.MT) {
				multiplier = searchCacheBean.segmentList.size();
			}
			priceType.priceValue = multiplier * promotionPrice.priceValue * passengerCount;
			return priceType.priceValue > 0 ? (int) priceType.priceValue : 0;
		} else if (calcType == BasicActivityInfoViewModel.CalculateType.OrderCalc) {
			return (int) promotionPrice.priceValue;
		} else {
			return 0;
		}
	}


	// Total price minus the selected additional coupon and the selected promotion.
	private int calculateFinalPrice() {
		// Example: total 2000 with a per-passenger coupon of 30 for two passengers takes 60 off to
		// 1940, and a 100 promotion leaves 1840. A per-order coupon is taken off whole.
		int finalPrice = totalPrice;
		if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null
				&& orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.couponType == 1) {
			if (orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.deductionType == 1) {
				// deducted once per passenger
				if (canDeductPerPassenger()) {
					finalPrice -= orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue
							* orderCache.passengerList.size();
				}
			} else {
				finalPrice -= orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.priceTypeAmount.priceValue;
			}
		}
		return promotionModel != null ? finalPrice - (int) promotionModel.promotionPrice.priceValue : finalPrice;
	}


	// Builds a route label from the trip type and the cities of each segment.
	private String buildRouteDescription() {
		StringBuilder stringBuilder = new StringBuilder();
		// Multi trips list every leg as first departure city and last arrival city joined by
		// commas; other trips show only the first leg after a trip-type prefix.
		if (TripTypeEnum.MT == orderCache.tripType) {
			stringBuilder.append("多程\t");
			for(ArrayList<IntlFlightSegmentDetailViewModel> segList : searchCacheBean.segmentList){
				stringBuilder.append(segList.get(0).departCityName);
				stringBuilder.append("-");
				if(searchCacheBean.segmentList.indexOf(segList) == searchCacheBean.segmentList.size() - 1){
					stringBuilder.append(segList.get(segList.size()-1).arriveCityName);
				} else {
					stringBuilder.append(segList.get(segList.size()-1).arriveCityName
							+ ",");
				}
			}
		} else {
			if (TripTypeEnum.RT == orderCache.tripType) {
				stringBuilder.append("往返\t");
			} else if(TripTypeEnum.OW == orderCache.tripType) {
				stringBuilder.append("单程\t");
			}
			ArrayList<IntlFlightSegmentDetailViewModel> list = searchCacheBean.segmentList.get(0);
			stringBuilder.append(list.get(0).departCityName)
					.append("-")
					.append(list.get(list.size() - 1).arriveCityName);
		}
		return stringBuilder.toString();
	}


	// Builds the text with departure (and return) date and the payment deadline.
	private String buildDepartureText() {
		StringBuilder toDateStringBuilder = new StringBuilder();
		String departureStr = "";
		// Empty legs give an empty string. The return date appears only for round trips with a
		// non-empty second leg, and the deadline is the time AgeRangeUtil.formatTimeAfterMinutes
		// gives for now and payExpired.
		if (this.searchCacheBean.segmentList != null
				&& this.searchCacheBean.segmentList.size() != 0) {
			departureStr = DateUtil.CalendarStrBySimpleDateFormat(
					this.searchCacheBean.segmentList.get(0).get(0).departDateTime, 5);
			toDateStringBuilder.append("出发:").append(departureStr);
			if (orderCache.tripType == TripTypeEnum.RT
					&& searchCacheBean.segmentList.size() > 1
					&& searchCacheBean.segmentList.get(1).size() > 0) {
				IntlFlightSegmentDetailViewModel backSegmentDetail = searchCacheBean.segmentList
						.get(1).get(0);
				if (backSegmentDetail != null) {
					String backDateStr = DateUtil.CalendarStrBySimpleDateFormat(
							backSegmentDetail.departDateTime, 5);
					toDateStringBuilder.append("  返回:").append(backDateStr);
				}
			}
			toDateStringBuilder
					.append("\n")
					.append("为保证出票，请在")
					.append(AgeRangeUtil
							.formatTimeAfterMinutes(DateUtil.getCurrentCalendar(),
									orderCache.flightOrderPaymentInfoModel.payExpired))
					.append("前完成支付");
			departureStr = toDateStringBuilder.toString();
		}
		return departureStr;
	}



	// Requests the saved airline passenger cards, then continues with passenger selection.
	public void requestPassengerCardList() {
		// Fetches again only when a card list already exists, then continues with
		// checkPassengers(false) on success; without a list it continues at once.
		if (orderCache.airlinePassengerCardList != null
				&& !orderCache.airlinePassengerCardList.isEmpty()) {
			ctrip.android.basebusiness.sotp.models.SenderResultModel resultModel = IntFlightOrderSender
					.getInstance()
					.sendPersonAirlinePassengerCardList(0);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			builder.setbShowCover(true).addServerInterface(
					new CtripServerInterfaceNormal() {
						@Override
						public void bussinessSuccess(SenderResultModel senderResultModel,
								ResponseModel responseModel, boolean isFromCache) {
							checkPassengers(false);
						}
					});
			if (getActivity() == null) {
				return;
			}
			CtripServerManager.getTargetNow(builder.create(), this,
					(CtripBaseActivityV2) getActivity());
		} else {
			checkPassengers(false);
		}
	}


	public int calculateRebateTotal(int personCount, IntlFlightPolicyInfoViewModel sourcePolicyModel,
			BasicPassengerTypeEnum passengerType) {
		// Sums Rebate promotions whose passenger type name equals the given type, then multiplies
		// by personCount. Example: adult rebates 20 and 10 for three adults give 90.
		int rebateTotal = 0;
		if (sourcePolicyModel.flightPromotionList != null
				&& sourcePolicyModel.flightPromotionList.size() > 0) {
			rebateTotal = 0;
			for (IntlFlightPromotionViewModel promotionModel : sourcePolicyModel.flightPromotionList) {
				if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate) {
					if(promotionModel.passengerType != null && passengerType.name().equals(promotionModel.passengerType.name()))
						rebateTotal += promotionModel.promotionPrice.priceValue;
				}
			}
		}
		return rebateTotal * personCount;
	}


	final void updateRebateView() {
		int adultRebate;
		String rebateValue;
		// Shown only without a pending no-insurance payment and when the coupon can be used.
		if (!hasPendingRequest && orderCache.flightCouponInfoModel.isCanUseCoupon) {
			// Child-ticket policies count adults and children by ticket counts and keep the child
			// part separately; others count adults by passenger count. Example: two adults at 30
			// and one child at 10 show 70 and store 60 and 10.
			if(orderCache.policyInfoViewModel.childTicketsCount > 0) {
				adultRebate = calculateRebateTotal(orderCache.policyInfoViewModel.adultTicketsCount,
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Adult);
				int child = calculateRebateTotal(orderCache.policyInfoViewModel.childTicketsCount,
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Child);
				rebateValue = StringUtil.toDecimalString(adultRebate + child);
				orderCache.childFlightCouponInfoModel.usedCouponBalance.priceValue = child;
			} else {
				adultRebate = calculateRebateTotal(orderCache.passengerList.size(),
						orderCache.policyInfoViewModel, BasicPassengerTypeEnum.Adult);
				rebateValue = StringUtil.toDecimalString(adultRebate);
			}
			orderCache.flightCouponInfoModel.usedCouponBalance.priceValue = adultRebate;
			couponParentLayout.setVisibility(View.VISIBLE);
			TextView rebateTextView = (TextView) couponParentLayout.findViewById(R.id.flight_order_text_rebate_value);
			rebateTextView.setText("返现￥" + rebateValue);
		} else {
			couponParentLayout.setVisibility(View.GONE);
		}
		// refreshCouponDivider runs whether or not the row shows.
		refreshCouponDivider();
	}


	// Validates the order input; with dispatch chosen, saves the address first, else drops the dispatch data.
	final void handleDispatch() {
		// With dispatch on, the dispatch fragment must exist; when it holds an address page it
		// takes the address callback instead of creating the order now.
		if (validateOrderInput(true) == -1) {
			if (baggageSwitch.isChecked()) {
				DispatchFlightFragment dispatchFragment = (DispatchFlightFragment) getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");
				if (dispatchFragment.hasAddressFragment()) {
					dispatchFragment.bindAddressCallback(addressOperateCallback);
				} else {
					onPageReset();
				}
			} else {
				orderCache.dispatchModel = new DispatchModel();
				CtripFragmentExchangeController.removeFragment(getChildFragmentManager(),
						"DISPATCH_FRAGMENT");
				onPageReset();
			}
		}
	}


	/**
	 * 再次询价的方法
	 */
	// This starts QTE revalidation of the current order.
	public void sendQteSearch() {
		FlightLogTraceManager.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("11000902"));
		// Needs the QTE number from the earlier requestQte response; the framework shows no errors
		// and the request cannot be cancelled.
		ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel = IntFlightOrderSender.getInstance()
				.sendQTESearch(orderCache,
						orderCache.qTEInfoModel.qTESnNo, QTESendPageTypeEnum.ORDERPAGE,policyInfo);
		cancelOtherSession("SESSION_QTE",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		builder.setbIsCancleable(false).setbIsShowErrorInfo(false)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("提交中…");
		CtripBussinessExchangeModel sendModel = builder.create();
		sendModel.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(sendModel, this,
				(CtripBaseActivityV2) getActivity());
	}


	//This routes payment cancellation to validate the latest order or repeat order status.
	private void handleCancelPayment() {
		// After a cancelled payment the order is quoted again with operate type 1; otherwise a
		// repeat-order check comes first.
		if (orderCache.mPayCancel) {
			orderCache.mOperateType = 1;
			sendQteSearch();
		} else {
			sendRepeatOrderCheck();
		}
	}


	//This checks whether the same order is already being processed before allowing another submission.
	private void sendRepeatOrderCheck() {
		FlightLogTraceManager.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("13001201"));
		ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel = IntFlightOrderSender.getInstance().sendCheckRepeatOrder(orderCache);
		cancelOtherSession("SESSION_REPEATORDER",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		// Cannot be cancelled and shows errors under a cover.
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("查询中…");
		CtripBussinessExchangeModel model = builder.create();
		model.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(model, this,
				(CtripBaseActivityV2) getActivity());
	}


	/**
	 * create order
	 */
	// This builds the global create-order request from selected flights and user inputs.
	@Override
	protected void onPageReset() {
		FlightLogTraceManager
				.getInstance()
				.appendLog(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY,
						FlightLogCodes.build("11000502"));
		// Coupon use follows isCouponUsed unless DispatchEditDialogButtons restricts it for these
		// passengers and date.
		orderCache.flightCouponInfoModel.isUsedCoupon = isCouponUsed;
		if (DispatchEditDialogButtons.isCouponRestricted(orderCache.passengerList,
			orderCache.departDate)) {
			orderCache.flightCouponInfoModel.isUsedCoupon = false;
		}

		PriceType totalPriceType = new PriceType();
		totalPriceType.priceValue = totalPrice;

		if(orderCache.locationInfo == null) {
			orderCache.locationInfo = new FlightSubmitPositionViewModel();
		}

		// Cached coordinates, when present, go into the location info.
		if (CTLocationUtil.getCachedCoordinate() != null) {
			orderCache.locationInfo.latitude = (float) CTLocationUtil.getCachedLatitude();
			orderCache.locationInfo.longitude = (float) CTLocationUtil.getCachedLongitude();
		}

		// An existing order id is sent again; without one, 0 is sent.
		long orderId = 0L;
		if (orderCache.flightOrderResultInfoModel.orderInfoViewModelList.size() > 0) {
			orderId = orderCache.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID;
		}
		// The result model's segment list is replaced with the search legs.
		orderCache.flightOrderResultInfoModel.intFlightSegmentList.clear();
		orderCache.flightOrderResultInfoModel.intFlightSegmentList
				.addAll(searchCacheBean.segmentList);
		// Package buy flags are synced before the request is built.
		packageGroupView.updateSelectBuy();
		ctrip.android.basebusiness.sotp.models.SenderResultModel senderResultModel = IntFlightOrderSender.getInstance()
				.sendCreateOrder(orderCache, totalPriceType, orderId);
		cancelOtherSession("SESSION_CREATE",senderResultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderResultModel);
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowCover(true)
				.setProcessText("提交中…");
		CtripBussinessExchangeModel model = builder.create();
		model.addServerInterface(refundServerInterface);
		CtripServerManager.getTargetNow(model, this,
				(CtripBaseActivityV2) getActivity());

		// Pay status is reset after the request has been sent.
		orderCache.resetPayStatus();
	}


	/**
	 * pay order
	 */
	// This launches the payment SDK using the bundle created from the newly created order.
	final void startPayment() {
		CtripPayProxy ctripPayProxy = CtripPayProxy.initPay(createPayBundle(), this);
		try {
			// Attempts are counted before commit; a pay exception is only printed.
			payAttemptCount++;
			ctripPayProxy.commit(getActivity());
		}
		catch (CtripPayException e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * 抽取组装pay模块所需Bundle代码片段
	 */
	private Bundle createPayBundle() {
		boolean hasInvoice = false;
		Bundle orderBundle = new Bundle();
		if (!orderCache.flightOrderResultInfoModel.orderInfoViewModelList.isEmpty())
			orderBundle.putLong("order_id",
					orderCache.flightOrderResultInfoModel.orderInfoViewModelList.get(0).orderID);
		orderBundle.putInt("order_businesstype",
				BasicBusinessTypeEnum.FlightInternational.getValue());
		orderBundle.putString("order_requestid", orderCache.flightOrderResultInfoModel.guid);
		orderBundle.putString("order_title", buildRouteDescription());
		orderBundle.putString("order_subtitle", buildDepartureText());
		orderBundle.putSerializable("order_summary", buildAdditionalInfo());
		orderBundle.putInt("restrict_paytype",
				orderCache.supportPaymentInfoModel.supportPayType);
		orderBundle
				.putInt("restrict_subpaytype", orderCache.supportPaymentInfoModel.subSupportPayType);
		orderBundle.putString("order_external_no",
				orderCache.flightOrderPaymentInfoModel.externalNo);

		// Amount after coupon and promotion from calculateFinalPrice, in RMB.
		orderBundle.putInt("order_main_amount", calculateFinalPrice());
		orderBundle.putString("order_main_currency", "RMB");

		orderBundle.putInt("is_cardrisk",
				orderCache.flightOrderPaymentInfoModel.isOpenPayRiskFlag ? 1 : 0);
		orderBundle.putInt("is_autoapplybill",
				orderCache.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
		orderBundle.putInt("is_realtimepay",
				orderCache.flightOrderPaymentInfoModel.isOpenRealTimePay ? 1 : 0);
		// Card type lists use commas in place of semicolons.
		orderBundle.putString("restric_payway_blacklist",
				orderCache.supportPaymentInfoModel.blackCardTypes.replaceAll(";", ","));
		orderBundle.putString("restric_payway_whiteList",
				orderCache.supportPaymentInfoModel.whiteCardTypes.replaceAll(";", ","));
		orderBundle.putString("restric_cardnumsegmentlist",
				orderCache.supportPaymentInfoModel.cardNumSegmentList);
		if (orderCache.dispatchModel != null && orderCache.dispatchModel.selectDispatchType != null) {
			// Delivery, airport pick-up and express need an invoice; express adds its fee, and
			// express with a grade activity marks the fee as outside the total.
			switch (orderCache.dispatchModel.selectDispatchType) {
				case eDelivery:// 派送
				case eAirportGet:// 机场自取
				case eExpress:// 邮寄
					hasInvoice = true;
					break;
				default:
					break;
			}
			if (hasInvoice) {
				orderBundle.putInt("invoice_isneed", 1);
				if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)// 邮寄
					orderBundle.putInt("invoice_deliveryfee",
							(int) orderCache.dispatchModel.selectExpressFee.priceValue);
				if (orderCache.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress
						&& orderCache.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY)// 会员免活动
					orderBundle.putInt("invoice_include_in_totalprice", 0);
			}
		}

		// A promotion with id -99 supplies the activity key and count; a selected additional
		// coupon below overwrites both when payment allows it.
		for (IntlFlightPromotionViewModel promotionInfo : orderCache.policyInfoViewModel.flightPromotionList) {
			if (promotionInfo.promotionID == -99) {
				orderBundle.putString("activity_key", promotionInfo.tourCode);
				orderBundle.putInt("activity_maxcount",
						promotionInfo.canUseTimes);
				break;
			}
		}

		if (orderCache.flightOrderCouponInfoModel.supportAdditionalCoupon
				&& orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null
				&& orderCache.supportPaymentInfoModel != null
				&& orderCache.supportPaymentInfoModel.maxUseCount > 0) {
			orderBundle.putString("activity_key", ""
					+ orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon.promotionID);
			orderBundle.putInt("activity_maxcount", orderCache.supportPaymentInfoModel.maxUseCount);
		}

		return orderBundle;
	}


	/**
	 * 统一跳转到支付结果页 逻辑
	 */
	public void goToOrderResult(Bundle extraData) {
		boolean isNeddInvoice = false;
		DispatchEditDialogButtons.preparePassengerList(orderCache.passengerList);
		IntFlightOrderResultCacheBean viewModel = new IntFlightOrderResultCacheBean();
		viewModel.personList = orderCache.passengerList;
		viewModel.policyInfoViewModel = orderCache.policyInfoViewModel;
		// extraData supplies the foreign card fee and pay type; the trace and insurance trace are
		// set before the view data is saved.
		viewModel.foreignCardFee.priceValue = extraData.getInt("foreign_card_fee");
		orderCache.actionTraceModel.actionTrace = buildActionTraceJson(false);

		JSONObject insuranceTrace = buildInsuranceTrace();
		// 设置全球行继承
		orderCache.actionTraceModel.extraTraceLegacy = insuranceTrace;

		orderCache.saveViewData(PageTagConstant.intlFlightOrder_intlFlightResult_intlFlightOrderToResult,
				viewModel);
		if (extraData != null) {
			int paytype = extraData.getInt("select_pay_type");
			// The lowest bit of select_pay_type clears the coupon flag and takes the total from
			// the bundle; when the lowest bit of is_need_delivery is clear, dispatch becomes
			// eNotNeedExpenseAccount.
			if ((paytype & 1) == 1) {
				viewModel.flightOrderResultInfoModel.hasCoupon = false;
				PriceType remainderAmount = new PriceType();
				remainderAmount.priceValue = extraData.getInt("order_main_amount");
				viewModel.flightOrderResultInfoModel.orderTotalAmount = remainderAmount.getPriceValueForDisplay();
				if ((extraData.getInt("is_need_delivery") & 1) == 0) {
					isNeddInvoice = true;
				} else {
					isNeddInvoice = false;
				}
				if (isNeddInvoice) {
					if (orderCache != null && orderCache.dispatchModel != null) {
						orderCache.dispatchModel.selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
					}
				}
			}

		}
		// Opens the result activity with the result view model.
		CtripServerManager
				.goNext(ActivityInfoConfig.getInstance().getActivityCode(
						GlobalOrderResultActivity.class), viewModel, null, this,
						(CtripBaseActivityV2) getActivity());

	}


	@Override
	public void ctripPaySuccess(Activity host, Bundle args) {
		// The promotion hook runs only when a coupon promotion was applied.
		if (promotionModel != null) {
			AgeRangeUtil.onPaySuccess();
		}
		goToOrderResult(args);

	}


	@Override
	public boolean ctripPayFailed(Activity host, Bundle args, int errorCode,
										String message) {
		// The error code maps to an operation; the return value says whether one of this
		// fragment's dialogs was shown.
		int operationValue = FlightCommUtil.getFlightOperationCode4Payment(errorCode).getValue();
		boolean showTag = false;
		orderCache.mPayFailed = true;
		showTag = handlePayFailure(operationValue, message, (FragmentActivity) host);
		return showTag;
	}


	@Override
	public void ctripPayCancel(Activity host, int errorCode) {
		// Only error code 1 counts as a failed attempt; any cancel marks the order as pay failed.
		if (errorCode == 1) {
			payFailedCount++;
		}
		orderCache.mPayFailed = true;
	}


	@Override
	public void thirdPaySuccess(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPaySuccess();
		}
		goToOrderResult(args);
	}


	@Override
	public void thirdPayFail(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPayFailure();
		}
		orderCache.mPayFailed = true;
	}


	@Override
	public void thirdPayCancel(Activity host, Bundle args) {
		if (promotionModel != null) {
			AgeRangeUtil.onPayFailure();
		}
		orderCache.mPayFailed = true;
	}


	private boolean handlePayFailure(int operationValue, String msg,
										   FragmentActivity host) {
		boolean showTag = false;
		// Go-order-detail and the two refresh operations show a one-button dialog and return true;
		// other operations return false.
		if (operationValue == FlightOperationCodeEnum.goOrderDetail.getValue()) {
			FlightDialogManager.showSingle(null, host, "提示信息", msg, "查看订单",
					false, false, "CLICK_TAG_GOORDERDETAIL",
					() -> singleDialogCallBack.onSingleBtnClick("CLICK_TAG_GOORDERDETAIL"));
			showTag = true;
		} else if (operationValue == FlightOperationCodeEnum.returnFirstTripAndRefresh
				.getValue()
				|| operationValue == FlightOperationCodeEnum.returnOrderDetailAndRefresh
				.getValue()) {
			FlightDialogManager.showSingle(null, host, "提示信息", msg, "重新预订",
					false, false, "CLICK_TAG_GOLIST", () -> singleDialogCallBack.onSingleBtnClick("CLICK_TAG_GOLIST"));
			showTag = true;
		}
		return showTag;
	}


	/**
	 * 订单详情加载方法
	 */
	private void loadOrderDetail(long orderId) {
		IntlFlightOrderDetailCacheBean detailModel = new IntlFlightOrderDetailCacheBean();
		ctrip.android.basebusiness.sotp.models.SenderResultModel resultModel = IntFlightOrderResultSender.getInstance()
				.sendGetIntlFlightOrderDetail(detailModel, orderId);
		this.cancelOtherSession("SESSION_CANCEL_ORDER_DETAIL",
				resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				resultModel);
		// Jumps to the order detail activity with the detail bean and isFromOrder set.
		int orderDetailCode = ActivityInfoConfig.getInstance()
				.getActivityCode(MyGlobalOrderDetailActivity.class);
		Bundle b = new Bundle();
		b.putBoolean("isFromOrder", true);
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(true).setbShowCover(false)
				.setJumpCode(orderDetailCode).setViewData(detailModel)
				.setbGoBack(true).setExtraData(b);
		CtripServerManager.getTargetNow(builder.create(), this,
				(CtripBaseActivityV2) getActivity());

	}


	public void continueAfterCheck() {

		enterOrderPage();

	}


	public void checkRepeatOrder() {
		FlightRepeatOrderViewModel repeatOrderViewModel = orderCache.repeatInfoModel;

		// No repeat info, or a type of 0 or less, goes straight to the QTE search; type 1 shows a
		// warning whose decline rebuilds the order layout; type 2 needs exactly two prompt
		// buttons.
		if (repeatOrderViewModel == null || repeatOrderViewModel.duplicateType <= 0) {
			this.sendQteSearch();
			return;
		}
		if (repeatOrderViewModel.duplicateType == 1) {
			this.showExecuteDialog(
					"重复订单提醒",
					repeatOrderViewModel.repeatMsg,
					CtripBaseApplication.getInstance().getString(
							2131296521),
					CtripBaseApplication.getInstance().getString(
							R.string.flight_f3_btn_order), "DIALOG_TAG_REPEAT_ERROR1", false,
					false);
		} else if (repeatOrderViewModel.duplicateType == 2) {
			if (repeatOrderViewModel.promptButtonList.size() != 2)
				return;
			this.showRepeatDialog(repeatOrderViewModel.repeatMsg,
					repeatOrderViewModel.promptButtonList.get(0).buttonText,
					repeatOrderViewModel.promptButtonList.get(1).buttonText);
		}
	}


	public void checkSeatSoldOut() {
		QTEInfoModel qtei = orderCache.qTEInfoModel;
		// Only a quote flagged sold out shows the dialog; its button reloads the list.
		if (qtei != null && qtei.isSeatSoldOut) {
			this.showSingleDialog(getString(2131299687),
					"很抱歉，您预订的价格舱位已经售完，请重新选择", "确认 ", false,
					false, "DIALOG_TAG_THREE_ERROR");
		}

	}


	private void loadPromiseImage() {
		String promiseUrl = orderCache.promiseImageUrl;
		// Nothing loads without a URL; the image is cached in memory and on disc.
		if (!StringUtil.emptyOrNull(promiseUrl)) {
			com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder builder = new com.ctrip.android.asyncimageloader.core.DisplayImageOptions.Builder();
			builder.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
					.cacheOnDisc(true);
			ImageLoader.getInstance().displayImage(promiseUrl, promiseImageView,
					builder.build());
		}

	}


	public void showPromiseDetailDialog() {
		String imageUrl = orderCache.promiseDetailImageUrl;
		int w = CtripAppController.getWindowWidth();
		int h = CtripAppController.getWindowHeight();
		int orgWidth = 640;
		int orgHeight = 640;
		// The 640 square image is scaled by the shorter window side over 720. Example: 1080 x 1920
		// gives 1.5, so 960 x 960.
		int nativeWidth = (w > h) ? h : w;//固定大小图片都使用小的边
		double scale = nativeWidth / 720.0;
		int width = (int) (orgWidth * scale);
		int height = (int) (orgHeight * scale);
		if (!StringUtil.emptyOrNull(imageUrl)) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			params.gravity = Gravity.CENTER;
			LayoutInflater inflater = (LayoutInflater) CtripBaseApplication
					.getInstance().getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View promiseDetail = inflater.inflate(
					R.layout.flight_promise_big, null);
			ImageView promiseImageView = (ImageView) promiseDetail
					.findViewById(R.id.big_promise);
			DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
			options.cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.showImageOnLoading(2130838947)
					.showImageOnFail(2130838945);
			ImageLoader.getInstance().displayImage(imageUrl, promiseImageView,
					options.build());
			// Tapping the image closes the dialog.
			promiseDetail.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					removeFragmentByTag("Tag_custom_dialog_1");

				}
			});
			showCustomDialog(promiseDetail, "Tag_custom_dialog_1",
					params);
		}

	}



	private void updatePassengerTip() {
		// 儿童票提示
		if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
			// Child-ticket policies show the adult and child counts; student policies show the
			// student title instead.
			this.subtitleText.setVisibility(View.VISIBLE);
			this.titleText.setVisibility(View.GONE);
			this.subtitleText.setText(getResources().getString(
					R.string.flight_global_add_person_type,
					orderCache.policyInfoViewModel.adultTicketsCount,
					orderCache.policyInfoViewModel.childTicketsCount));
		}
		// 学生票
		else if (!StringUtil.emptyOrNull(orderCache.mStuAuthInfo)) {
			this.titleText.setVisibility(View.VISIBLE);
			this.subtitleText.setVisibility(View.GONE);
			titleText.setCompoundDrawablePadding(DeviceInfoUtil
					.getPixelFromDip(6.0F));
			titleText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showStudentDetailDialog();
				}
			});

		}
		// 成人
		else {
			this.titleText.setVisibility(View.GONE);
			this.subtitleText.setVisibility(View.VISIBLE);
			// Adults: a limit-count text wins; otherwise min ≤ 1 with max ≥ 9 asks for the adult
			// count, unequal limits show a range and equal ones a single number. Example: 2 and 4
			// show 2-4.
			if (orderCache.mIsLimitCountPro && !StringUtil.emptyOrNull(orderCache.mLimitCountInfo)) {
				this.subtitleText.setText(orderCache.mLimitCountInfo);
			} else {
				if (orderCache.policyInfoViewModel.minTicketCount <= 1 && orderCache.policyInfoViewModel.maxTicketCount >= 9) {
					this.subtitleText.setText("请添加" + orderCache.policyInfoViewModel.adultTicketsCount + "个成人");
				} else if (orderCache.policyInfoViewModel.minTicketCount < orderCache.policyInfoViewModel.maxTicketCount) {
					this.subtitleText.setText("限" + orderCache.policyInfoViewModel.minTicketCount + "-" + orderCache.policyInfoViewModel.maxTicketCount + "人");
				} else {
					this.subtitleText.setText("限" + orderCache.policyInfoViewModel.minTicketCount + "人");
				}
			}
		}
	}


	private void showTelNumberTypeDialog() {
		CtripDropdownListView ctripDropdownListView = new CtripDropdownListView(
				getActivity());
		String[] data = getResources().getStringArray(
				R.array.global_telnumber_type);
		final String display[] = getResources().getStringArray(
				R.array.global_telnumber_type_display);
		ctripDropdownListView
				.setTitleText(DispatchEditDialogButtons.getString(R.string.gflight_order_telnumber_type));
		ctripDropdownListView.setDatas(data);
		ctripDropdownListView.setShowLines(data.length);
		// The current type is preselected, positions being type minus one.
		ctripDropdownListView.setSelected(contactMobileType - 1);
		showCustomDialog(ctripDropdownListView,
				"TAG_CUSTOMER_1", null);
		ctripDropdownListView
				.setOnDropdownItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
											long id) {
						removeFragmentByTag("TAG_CUSTOMER_1");
						String curType = DispatchEditDialogButtons
								.formatString(R.string.gflight_order_telnumber_type,
										display[position]);
						phoneInfoBar.setTitleText(curType);
						// Choosing the same type does nothing more; a new type clears the mainland
						// field and switches the shown fields.
						int newContactMobileType = position + 1;
						if (newContactMobileType == contactMobileType) {
							return;
						}
						contactMobileType = newContactMobileType;
						phoneInfoBar.setEditorText("");
						// The type label, the number fields shown and the cached type follow the new type.
						new GlobalOrderMobileTypeDropdownListener(GlobalOrderFragmentV2.this, display).onDropdownItemClick(position, null);

					}
				});

	}


	public boolean hasDispatchSelected() {
		// Once true it stays true; until then it asks the dispatch fragment whether it was
		// clicked.
		if (!contactEdited) {
			DispatchFlightFragment dispatchFlightFragment = (DispatchFlightFragment) getChildFragmentManager()
					.findFragmentByTag("DISPATCH_FRAGMENT");
			if (dispatchFlightFragment != null) {
				contactEdited = dispatchFlightFragment.hasClicked();
			}
		}
		return contactEdited;
	}


	@Override
	protected void onContactLoadFailed(String phoneNumber) {
		// The number goes into the field of the current contact type.
		if (contactMobileType == 1) {
			phoneInfoBar.setEditorText(phoneNumber);
		} else {
			contactPhoneBar.setEditorText(phoneNumber);
		}
	}


	/**
	 * 中间页提交埋点
	 *
	 */
	private void logMiddlePageTrace() {
		if (searchCacheBean == null) {
			return;
		}

		// Any error drops the trace silently.
		try {
			HashMap<String, Object> eventTraceMap = new HashMap<String, Object>();
			eventTraceMap
					.put("departcity", searchCacheBean.departCity.cityCode);
			eventTraceMap.put("arrivecity", searchCacheBean.arriveCity.cityCode);
			StringBuffer airlineSB = new StringBuffer();
			StringBuffer airportSB = null;

			if (airlineSB.length() > 0) {
				airlineSB.deleteCharAt(airlineSB.length() - 1);
			}
			eventTraceMap.put(
					"airline",
					null == airportSB ? airlineSB.toString() : airlineSB
							.toString() + "," + airportSB.toString());

			StringBuffer airportCodeSB = new StringBuffer();
			if (airportCodeSB.length() > 0) {
				airportCodeSB.deleteCharAt(airportCodeSB.length() - 1);
			}
			eventTraceMap.put(
					"ariport",
					null == airportSB ? airportCodeSB.toString()
							: airportCodeSB.toString() + ","
							+ airportSB.toString());

			eventTraceMap.putAll(searchCacheBean.traceMapFromListCacheBean);

			StringBuffer gradeSB = new StringBuffer();
			// Grades are comma-joined; the chosen position is logged plus one.
			for (FlightGradeViewModel flightGrade : searchCacheBean.selectedPolicyInfoViewModel.flightGradeList) {
				gradeSB.append(flightGrade.classGrade4Display).append(",");
			}
			if (gradeSB.length() > 0) {
				gradeSB.deleteCharAt(gradeSB.length() - 1);
			}

			eventTraceMap.put("choiceclasslevel", gradeSB.toString());
			eventTraceMap.put("choiceclassnumber", scrollPosition + 1);
			eventTraceMap.put("choiceproductcategories",
					searchCacheBean.selectedPolicyInfoViewModel.flightClass4OrderDisplay);
			CtripActionLogUtil.logTrace("o_fltintl_middle", eventTraceMap);
		} catch (Exception e) {
		}
	}


	/**
	 * 下单埋点
	 */
	private void logBookingTrace() {
		try {
			// Extends the base trace map, logs it and keeps it in orderCache.traceMap; any error
			// drops it.
			HashMap<String, Object> eventTraceMap = super.buildTraceMap();
			if (eventTraceMap != null) {
				eventTraceMap.put("choiceclassnumber", scrollPosition + 1);
				eventTraceMap.put("choiceproductcategories",
						searchCacheBean.selectedPolicyInfoViewModel.flightClass4OrderDisplay);
				eventTraceMap.put("isreimburse", baggageSwitch.isChecked());
				eventTraceMap.put("postarrangement",
						orderCache.dispatchModel.selectDispatchType.getDis());
				eventTraceMap.put("isinput", orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon != null);

				CtripActionLogUtil.logTrace("o_fltintl_booking", eventTraceMap);

				orderCache.traceMap = eventTraceMap;
			}

		} catch (Exception e) {
		}

	}


	@Override
	public void saveTraceLog() {
		// The order page logs the booking trace, the middle page the middle trace.
		if (isBookingFlow) {

			logBookingTrace();
		} else {

			this.logMiddlePageTrace();
		}
	}


	public void logOrderTrace(boolean isBookingFlow) {
		if (isBookingFlow) {
			logBookingTrace();
		} else {
			this.logMiddlePageTrace();
		}
		// Both timing traces are removed and pay counts logged after the stage trace.
		FlightLogTraceManager
				.getInstance()
				.removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_MID_TO_ORDER_LOG_KEY);
		FlightLogTraceManager
				.getInstance()
				.removeTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_ORDER_TO_PAY_LOG_KEY);
		if (payAttemptCount > 0) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("payTotalCount", payAttemptCount);
			map.put("payFailedCount", payFailedCount);
			CtripActionLogUtil.logTrace(FlightLogTranceTypeEnum.FLIGHT_INTL_PAY_COUNT_KEY.getKey(), map);
		}

	}


  private static final String KEY_DISPATCH_FRAGMENT = "DISPATCH_FRAGMENT";


  /**
   * 行李额选择页面的标签
   */
  private static final String TAG_BAGGAGE_ALLOWANCE = "TAG_BAGGAGE_ALLOWANCE";


  private LinearLayout contentLayout;


  int currentIndex;


  /**
   * 收起分发页面的键盘
   */
  private void refreshDispatchFragment2() {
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
      // The last invoice title is filled from the record only when still empty; passenger titles
      // are then refreshed.
      if (null != extraDataMap && StringUtil.emptyOrNull(orderCache.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle)) {
        String lastInvoiceTitle = extraDataMap.get("lastInvoiceTitle") == null ? "" : extraDataMap.get(
            "lastInvoiceTitle").toString();
        orderCache.dispatchModel.invoiceInfoViewModel.lastInvoiceTitle = lastInvoiceTitle;
      }
      dispatchFlightFragment.updatePassengerTitles(orderCache.passengerList, false);
    }
  }


  public void setSubmitEnabled(boolean flag) {
    // Enables or disables the dispatch switch held in baggageSwitch in full: focus, clicks and
    // enabled state.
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

    // With passengers the switch is enabled, and an on switch shows or refreshes the baggage
    // layer; without passengers it is turned off and disabled.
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
    // Only with the add-value row visible. The layer is created once and later only refreshed with
    // the passenger list.
    if (null == footerView || footerView.getVisibility() != View.VISIBLE) {
      return;
    }

    FlightIntlBaggageAllowanceFragment baggageAllowanceFragment =
        (FlightIntlBaggageAllowanceFragment) getChildFragmentManager().findFragmentByTag(TAG_BAGGAGE_ALLOWANCE);
    if (null == baggageAllowanceFragment) {
      baggageAllowanceFragment = new FlightIntlBaggageAllowanceFragment();
      Bundle b = new Bundle();
      b.putSerializable("KEY_BAGGAGE_SEGMENT_LIST", orderCache.baggageAllowanceModel.segmentList);
      b.putInt("KEY_BAGGAGE_CHILD_COUNT", orderCache.policyInfoViewModel.childTicketsCount);
      baggageAllowanceFragment.setArguments(b);

      //儿童票兜底提示
      if (orderCache.policyInfoViewModel.childTicketsCount > 0) {
        // Called for its side effect of stamping ticket types before the layer reads passengers.
        getTicketTypeMismatchMessage(orderCache.passengerList);
      }

      baggageAllowanceFragment.setPassengerList(orderCache.passengerList);
      if (getFragmentManager() != null) {
        CtripFragmentExchangeController.addWithoutAnimFragment(getChildFragmentManager(), baggageAllowanceFragment, R.id.flight_add_value_fragment_id, TAG_BAGGAGE_ALLOWANCE);
      }
      baggageAllowanceFragment.setAddValueListener(new IFlightAddValueListener() {
        @Override
        public void onViewHide(int selectedCount) {
          // Baggage is submitted only when something was picked; with a product id and nothing
          // picked the footer is disabled.
          baggageShouldBeSubmitted = selectedCount > 0;
          showMask(false);
          if (!TextUtils.isEmpty(orderCache.flightCombinationInfoModel.productId) && !baggageShouldBeSubmitted) {
            refreshFooterSubmitState(footerView, footerView2, false);
          }
          // 刷新界面预估价格
          if (containerLayout2 != null) {
            // The estimate shows otherFee when baggage counts, else 0.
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
          baggageSwitch.setChecked(true);
        }

        @Override
        public void onBaggageCountChanged(int count) {

          // The frame is found lazily in footerView2.
          if (containerLayout2 == null) {
            containerLayout2 = (FrameLayout) footerView2.findViewById(R.id.frame_layout2);
          }
          View view = containerLayout2.getChildAt(1);

          if (view instanceof FlightPriceForVerticalView) {
            FlightPriceForVerticalView textView = (FlightPriceForVerticalView) view;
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
      baggageAllowanceFragment.refresh();
    }
  }


  /**
   * 更新行李额开关的收费提示
   */
  final void updateBaggageReminder(boolean baggageAdded) {
    // Resets the fee on each call. Items with unitValue "0" are skipped; others add their price
    // and unit count. Example: 20 at 300 and 0 at 100 give 20 KG and 300. A bad unitValue stops
    // the sums where they are.
    otherFee = 0;
    int baggageCount = 0;
    if (baggageAdded) {
      try {
        for (CtripPassengerModel passenger : orderCache.passengerList) {
          ArrayList<CtripBusinessBean> baggageList =
              (ArrayList<CtripBusinessBean>) (ArrayList) passenger.passengerExtendModel.flightIntlBaggageList;
          for (CtripBusinessBean baggageBean : baggageList) {
            IntlFlightAddValueProductInformationModel baggage = (IntlFlightAddValueProductInformationModel) baggageBean;
            if (!"0".equals(baggage.unitValue)) {
              otherFee += baggage.price.priceValue;
              baggageCount += Integer.parseInt(baggage.unitValue);
            }
          }
        }
      } catch (NumberFormatException e) {

      }

      if (baggageCount > 0 && otherFee > 0) {
        baggageSwitchView.setReminderInfo(
            "共" + baggageCount + "KG,￥" + StringUtil.toDecimalString(otherFee));
      } else {
        baggageSwitchView.setReminderInfo("");
      }

      // The summary is refreshed either way.
      refreshPriceSummary();
    } else {
      baggageSwitchView.setReminderInfo("");
      refreshPriceSummary();
    }
  }


  @Override
  public void onStop() {
    super.onStop();
    FlightLogTraceManager.getInstance().markTime("pageStopTime");
  }


  @Override
  public void onResume() {
    super.onResume();
    FlightLogTraceManager.getInstance().markTime("pageResumeTime");
  }


  /**
   * 构建ubtTraceJson，如果是选择人数，则需要带上选择详情
   */
  @Override
  public JSONObject buildActionTraceJson(boolean queryTicketBtnClicked) {

    JSONObject newActionTrace;

    // The middle page copies the search bean's legacy trace, drops LowestPrice and
    // RecommendProduct and adds the message token; after the query button, each ChooseDetail entry
    // gets leg i's airports, airlines, flight numbers, times, aircraft and punctuality.
    if (!isBookingFlow) {
      newActionTrace = new JSONObject();
      AgeRangeUtil.copyTo(searchCacheBean.actionTraceModel.actionTraceLegacy, newActionTrace);
      try {
        newActionTrace.remove("LowestPrice");
        newActionTrace.remove("RecommendProduct");
        newActionTrace.put("MessageToken", searchCacheBean.actionTraceModel.messageToken);

        if (queryTicketBtnClicked) {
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
      // The order page copies the order cache's legacy trace, also drops ChooseDetail and enriches
      // each Sequence entry i from leg i.
      newActionTrace = new JSONObject();
      AgeRangeUtil.copyTo(orderCache.actionTraceModel.actionTraceLegacy, newActionTrace);
      try {
        newActionTrace.remove("LowestPrice");
        newActionTrace.remove("RecommendProduct");
        newActionTrace.remove("ChooseDetail");
        newActionTrace.put("MessageToken", orderCache.actionTraceModel.messageToken);

        JSONArray sequenceArray = (JSONArray) newActionTrace.get("Sequence");
        // A Sequence longer than the legs throws inside the try, and the trace built so far is
        // returned.
        for (int i = 0; i < sequenceArray.size(); i++) {
          JSONObject sequenceObj = (JSONObject) sequenceArray.get(i);
          ArrayList<IntlFlightSegmentDetailViewModel> list = searchCacheBean.segmentList.get(i);

          sequenceObj.put("RecommendProduct", new JSONArray());
          sequenceObj.put("RecommendProduct", new JSONArray());


          JSONObject segmentJson = new JSONObject();

          // One segment is Direct or, with a stop, Stop with the stop airport and time; more
          // segments are Transit with the connecting airport and standing time.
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
            segmentJson.put("Type", "Transit");
            segmentJson.put("Airport", list.get(0).connectingFlightAirportCode);
            segmentJson.put("TransitTime", "" + list.get(0).standingTime);
          }
          sequenceObj.put("FlightType", segmentJson);
          // Class, price, tax, tags, rebate, product type and packages come from the selected
          // policy and are the same for every entry.
          sequenceObj.put("Class", FlightJsonLogUtil.getClass(
              searchCacheBean.selectedPolicyInfoViewModel.flightGradeList.get(0).classGrade.getValue()));
          sequenceObj.put("Price",
              searchCacheBean.selectedPolicyInfoViewModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
          sequenceObj.put("Tax",
              searchCacheBean.selectedPolicyInfoViewModel.adultPriceModel.taxPrice.getPriceValueForDisplay());

          JSONArray array = new JSONArray();
          for (String productTag : searchCacheBean.selectedPolicyInfoViewModel.tagContentList) {
            if (!productTag.isEmpty()) {
              array.add(productTag);
            }
          }

          sequenceObj.put("ProductTags", array);
          IntlFlightPromotionViewModel promotionViewModel = searchCacheBean.selectedPolicyInfoViewModel.getPromotionViewModel(
              FlightIntlPromotionDetailTypeEnum.Rebate);
          String rebateNum = "";
          if (promotionViewModel != null) {
            rebateNum = promotionViewModel.promotionPrice.getPriceValueForDisplay();
          }
          sequenceObj.put("Rebate", rebateNum);
          sequenceObj.put("ProductType",
              searchCacheBean.selectedPolicyInfoViewModel.flightClass4MidDisplay);//机票产品类型
          JSONObject packagesObj = new JSONObject();
          for (FlightPackageViewModel flightPackageModel : searchCacheBean.selectedPolicyInfoViewModel.midPageFlightPackageList) {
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
    // Copies the search bean's extra trace and adds the selected packages under Insurance; a
    // failure is printed and the copy returned.
    AgeRangeUtil.copyTo(this.searchCacheBean.actionTraceModel.extraTraceLegacy, insuranceJson);
    try {
      insuranceJson.put("Insurance", this.packageGroupView.getSelectedPackages());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return insuranceJson;

  }


  private void assignGuid() {
    // A new GUID per order page entry; requestAdditionalCoupons sends it.
    if (orderCache != null) {
      orderCache.gUID = GUIDGenerator.generate();
    }
  }

  /**
   * Whether the chosen baggage goes with the order: set when the baggage layer closes with at
   * least one item chosen.
   */
  boolean baggageShouldBeSubmitted = false;

  /**
   * Hides the keyboard of the contact fields (name, phone, email) and takes their focus.
   */
  final void hideKeyboard() {
    CtripEditableInfoBar[] bars = {contactNameInfoBar, phoneInfoBar, emailInfoBar};
    for (CtripEditableInfoBar bar : bars) {
      // A bar not yet bound is skipped, so this can run before initOrderView.
      if (bar != null && bar.getmEditText() != null) {
        bar.getmEditText().clearFocus();
        CtripInputMethodManager.hideSoftInput(bar.getmEditText());
      }
    }
  }

  /**
   * Shows or hides the add-value layer's container over the order content.
   */
  private void showMask(boolean show) {
    if (frameContainer != null) {
      // Hidden when the baggage layer closes; a missing container is skipped.
      frameContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Enables or disables the two footer parts that lead to submitting; a missing view is skipped.
   */
  private void refreshFooterSubmitState(View footer, View submitFooter, boolean enabled) {
    if (footer != null) {
      // Called with enabled false when baggage is declined on a product order.
      footer.setEnabled(enabled);
    }
    if (submitFooter != null) {
      submitFooter.setEnabled(enabled);
      submitFooter.setClickable(enabled);
    }
  }

  /**
   * A per-passenger coupon is deducted only while its amount for all passengers stays within the
   * total price, e.g. 20 for 3 passengers against a total of 1000.
   */
  private boolean canDeductPerPassenger() {
    FlightAdditionalCouponViewModel coupon = orderCache.flightOrderCouponInfoModel.selectedAdditionalCoupon;
    // No selected coupon also gives false.
    return coupon != null && coupon.priceTypeAmount.priceValue * orderCache.passengerList.size() <= totalPrice;
  }

  /**
   * The names and notes of the policy's insurance packages, shown over the refund rules.
   */
  private void showInsuranceRefundDialog(IntlFlightPolicyInfoViewModel policy, boolean showQteBack) {
    // Nothing shows when detached or without a policy.
    if (policy == null || getActivity() == null) {
      return;
    }
    StringBuilder text = new StringBuilder();
    // Only insurance packages count: each name with its remark, separated by a blank line, shown
    // as one text under the PRICE_INFO tag.
    for (FlightPackageViewModel packageModel : policy.midPageFlightPackageList) {
      if (packageModel.isInsurance()) {
        if (text.length() > 0) {
          text.append("\n\n");
        }
        text.append(packageModel.packageName);
        if (!StringUtil.emptyOrNull(packageModel.remark)) {
          text.append("\n").append(packageModel.remark);
        }
      }
    }
    TextView textView = new TextView(getActivity());
    textView.setText(text.toString());
    showCustomDialog(textView, PRICE_INFO, null);
  }
}
