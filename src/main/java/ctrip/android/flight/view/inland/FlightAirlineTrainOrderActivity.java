/*
 * Runs the order page for a combined flight-and-train product. onCreate takes the page data as a
 * FlightDetailGoCacheBean, wires the loading layout, the top info bar and the price/submit bar,
 * and adds a FlightAirlineTrainOrderFragment that shares the same cache bean, scroll view and
 * loading layout. When a service call whose method name contains "sendAirlineTrainOrderPage"
 * succeeds, the loading-layout callback starts the delivery search, fills in the train info and
 * reveals the order page. On failure it shows blocking dialogs whose tags the button callbacks use
 * to finish the page or go back to the go-flight list. The fragment reports totals back through
 * the OrderCommInterface setters, and the back key closes open overlays one at a time before
 * asking to leave.
 */
package ctrip.android.flight.view.inland;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.pagedata.CtripPageExchangeModel;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.bus.Bus;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.inland.bean.FlightDetailGoCacheBean;
import ctrip.android.flight.view.common.fragment.FlightOrderIDCardTypePicker;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightLogTracker;
import ctrip.android.flight.view.common.util.FlightLogTranceTypeEnum;
import ctrip.android.flight.view.common.util.FlightUrls;
import ctrip.android.flight.view.common.view.FlightPackageSpaceInfoView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView;
import ctrip.android.flight.view.common.view.FlightPriceDetailSubmitView.OnPriceDetailClickListener;
import ctrip.android.flight.view.common.view.FlightProxyScrollView;
import ctrip.android.flight.view.common.view.FlightSpaceInfoView;
import ctrip.android.flight.view.common.widget.FlightSingleInfoBarV2;
import ctrip.android.flight.view.inland.fragment.FlightAirlineTrainDetailMaskView;
import ctrip.android.flight.view.inland.fragment.FlightAirlineTrainOrderFragment;
import ctrip.android.flight.view.inland.fragment.FlightCommonPassengerCardFragment;
import ctrip.android.flight.view.inland.fragment.FlightMaskFragment;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.view.inland.fragment.IFlightOrderFragment.OrderCommInterface;
import ctrip.android.flight.view.rn.FlightRNFloatLayerActivity;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.android.flight.viewmodel.FlightOperationCodeEnum;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.component.dialog.CtripDialogManager;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.ui.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.handle.PriceType;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.sotp.CtripServerManager;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightAirlineTrainOrderActivity extends CtripBaseActivity
		implements OnClickListener, OrderCommInterface, CtripCustomerFragmentCallBack,
		CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
	private FlightSingleInfoBarV2 infoBar;
	private View orderContentView;
	private FlightProxyScrollView scrollView;
	private FlightPriceDetailSubmitView priceDetailSubmitView;
	private FlightAirlineTrainOrderFragment orderFragment;
	private CtripLoadingLayout loadingLayout;

	/**
	 * Dialog tags; getCustomerView builds a different overlay view for each of these three
	 * strings.
	 */
	private String refAndReturnTag = "TAG_REF_AND_RETURN";
	private String segmentInfoTag = "TAG_SEGMENT_INFO";
	private String changeLineInfoTag = "TAG_CHANGE_LINE_INFO";

	/**
	 * Starts as an empty bean so fields can be read before onCreate; onCreate replaces it with the
	 * page data when present, and that same object is handed to the fragment, so both read and
	 * write one shared model.
	 */
	private FlightDetailGoCacheBean goCacheBean = new FlightDetailGoCacheBean();

	/**
	 * Logs the tap and opens the React Native segment-detail layer built from the price breakdown
	 * map.
	 */
	private OnClickListener infoBarClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_flight_detail");
			openSegmentInfoLayer();
		}
	};

	/**
	 * Forwards a package price-type change to the fragment so it can recompute the order amount;
	 * the change is dropped while no fragment exists.
	 */
	private FlightPackageSpaceInfoView.PkgSelectChangeCallBack packageSpaceListener = new FlightPackageSpaceInfoView.PkgSelectChangeCallBack() {

		@Override
		public void onPriceTypeChanged(PriceType priceType) {
			if (orderFragment != null) {
				orderFragment.orderAmountUpdateOnPkgSelectChange(priceType);
			}
		}
	};

	/**
	 * Tapping the space layout opens the refund-and-change overlay; notice taps are ignored.
	 */
	private FlightSpaceInfoView.SpaceInfoListener spaceInfoListener = new FlightSpaceInfoView.SpaceInfoListener() {

		@Override
		public void onSpaceLayoutClick() {
			showCustomerDialog(refAndReturnTag);
		}

		@Override
		public void onNoticeClick() {

		}
	};

	/**
	 * Reacts to server results routed through the loading layout; only calls whose method name
	 * contains "sendAirlineTrainOrderPage" reach the order-page branch.
	 */
	private CtripLoadingCallBackListener loadingCallBackListener = new CtripLoadingCallBackListener() {

		public void businessSuccess(String methodName, ResponseModel responseModel, boolean backToMainThread) {
			// Starts the delivery query before refreshTrainInfo reveals the page; the three
			// timestamps mark service end, view reload and page end in that order.
			if (methodName.contains("sendAirlineTrainOrderPage")) {
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceEndTime");
				sendDeliveryQuery();
				refreshTrainInfo();
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "viewReloadFinishTime");
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
			}
		}

		public void businessFail(String methodName, ResponseModel responseModel, boolean backToMainThread) {
			if (methodName.contains("sendAirlineTrainOrderPage")) {
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "serviceEndTime");
				// The tag chosen here decides what the dialog buttons do: "click_tag_for_fail"
				// finishes the page, while the refresh tag sends the user back to the go-flight
				// list.
				String dialogClickTag = "click_tag_for_fail";
				// When the cached order view model asks to return to the first trip and refresh,
				// the sold-out timing starts here; onSingleBtnClick records its close time and
				// sends the record.
				if (FlightOperationCodeEnum.returnFirstTripAndRefresh
						.equals(goCacheBean.flightOrderViewModel.operationCode)) {
					dialogClickTag = "click_tag_for_return_fristtrip_refresh";
					loadingLayout.hideError();
					FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutShowTime");
				}else{
					loadingLayout.hideError();
				}				


				// Error code 90001 gets a two-button dialog through the no-network helper; any
				// other error shows a one-button dialog with the server's error text. A null
				// response shows no dialog. Both dialogs ignore back and outside taps, so a button
				// press is the only way out. Example: code 90001 with the refresh operation code
				// gives an EXCUTE dialog tagged "click_tag_for_return_fristtrip_refresh", and
				// either button returns to the list.
				if (responseModel != null && responseModel.getErrorCode() == 90001) {
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, dialogClickTag);
					builder.setBackable(false).setSpaceable(false);
					if (getSupportFragmentManager() != null)
						CtripServerManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null,
								FlightAirlineTrainOrderActivity.this);
				} else if (responseModel != null) {
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.SINGLE, dialogClickTag);
					builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
					if (getSupportFragmentManager() != null)
						CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null,
								FlightAirlineTrainOrderActivity.this);
				}
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "viewReloadFinishTime");
				FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_INLAND_MIDDLE_TO_ORDER_KEY, "pageEndTime");
			} else {
				// Other failed calls use the tag "error dialog": the execute buttons fall through
				// to finish(), and the single-button callback matches neither tag and does
				// nothing.
				if (responseModel != null && responseModel.getErrorCode() == 90001) {
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.EXCUTE, "error dialog");
					builder.setBackable(false).setSpaceable(false);
					if (getSupportFragmentManager() != null)
						CtripServerManager.showNoNetworkDialogFragment(getSupportFragmentManager(), builder.creat(), null,
								FlightAirlineTrainOrderActivity.this);
				} else if (responseModel != null) {
					CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
							CtripDialogType.SINGLE, "error dialog");
					builder.setBackable(false).setSpaceable(false).setDialogContext(responseModel.getErrorInfo());
					if (getSupportFragmentManager() != null)
						CtripDialogManager.showDialogFragment(getSupportFragmentManager(), builder.creat(), null,
								FlightAirlineTrainOrderActivity.this);
				}
			}

		}

		// Cancelled calls are ignored.
		public void businessCancel(String methodName, ResponseModel responseModel) {
		}
	};

	/**
	 * Logs the tap and hands submission to the fragment.
	 */
	private OnClickListener submitClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_next");
			if (orderFragment != null) {
				orderFragment.startToOrder();
			}
		}
	};

	/**
	 * Makes the price detail clickable and fills it from the fragment's price detail model and
	 * cash-bonus text; does nothing while no fragment exists.
	 */
	private OnPriceDetailClickListener priceDetailClickListener = new OnPriceDetailClickListener() {

		@Override
		public void onPriceDetailClick() {
			if (orderFragment != null) {
				CtripActionLogUtil.logCode("c_price_detail");
				priceDetailSubmitView.setPriceDetailClickable(true);
				priceDetailSubmitView.setPriceDetail(orderFragment.getPriceDetailModelV2(false),
						orderFragment.getCashBonusStr());
			}
		}
	};

	/**
	 * Builds {"priceInfoList":[{"name":key,"amt":"¥"+value}, ...]} from the price breakdown map,
	 * in the map's key iteration order; for example an entry with value 120 gives "amt":"¥120".
	 * The payload is turned into an RN URL and launched in FlightRNFloatLayerActivity under the
	 * "CRN_URL" extra. An empty map still opens the layer with an empty list, and a JSONException
	 * is printed and no layer opens.
	 */
	private void openSegmentInfoLayer() {
		try {
			JSONObject jsonObject = new JSONObject();
			JSONArray priceInfoList = new JSONArray();

			for(String key:goCacheBean.airlineTrainPriceDetailHashMap.keySet()){
				JSONObject priceInfo = new JSONObject();
				priceInfo.put("name", key);
				priceInfo.put("amt", "¥" + goCacheBean.airlineTrainPriceDetailHashMap.get(key));
				priceInfoList.put(priceInfo);
			}
			jsonObject.put("priceInfoList", priceInfoList);

			String url = FlightUrls.getFlightAirlineTrainOrderSegmentInfoLayerRNUrl(jsonObject);
			Intent intent = new Intent(this, FlightRNFloatLayerActivity.class);
			intent.putExtra("CRN_URL", url);
			startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Setup order matters: the cache bean and loading layout must be assigned before
		// addOrderFragment passes them on, and bindCityViews runs last because it reads the info
		// bar and the bean.
		super.onCreate(savedInstanceState);
		PageCode = "flight_train_order";
		setContentView(R.layout.activity_flight_train_order_new);
		// The page data must be a FlightDetailGoCacheBean, or the cast throws.
		if (null != mViewData) {
			goCacheBean = (FlightDetailGoCacheBean) mViewData;
		}

		loadingLayout = (CtripLoadingLayout) findViewById(R.id.loading_layout);
		// The activity handles the loading layout's dial and refresh clicks through onClick, and
		// its results through loadingCallBackListener.
		loadingLayout.setCallBackListener(loadingCallBackListener);
		loadingLayout.setDailClickListener(this);
		loadingLayout.setRefreashClickListener(this);
		loadingLayout.removeProcess();

		orderContentView = findViewById(R.id.inland_flight_order_content);
		scrollView = (FlightProxyScrollView) findViewById(R.id.inland_flight_order_scrollView);

		// An A/B switch picks which of two info bar views in the layout is used.
		infoBar = (FlightSingleInfoBarV2) findViewById(FlightABTestUtilLocal.isInlandOrderPageTopBarNewStyle() ?
				R.id.inland_flight_order_top_infobar_new : R.id.inland_flight_order_top_infobar);

		infoBar.setVisibility(View.VISIBLE);
		infoBar.setOnClickListener(infoBarClickListener);

		priceDetailSubmitView = (FlightPriceDetailSubmitView) findViewById(R.id.inland_flight_order_price_detail_submit_new);
		priceDetailSubmitView.setmPriceDetailListener(priceDetailClickListener);
		priceDetailSubmitView.setOnSubmitListener(submitClickListener);
		// Price detail stays disabled until the fragment enables it through setPriceDetailEnable.
		priceDetailSubmitView.setPriceDetailClickable(false);

		addOrderFragment();
		bindCityViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Reveals the order page only when the go trip has a first segment with train info and at
	 * least one train section; otherwise the content stays hidden. The info bar is re-rendered
	 * with the first section's price and a true flag, replacing the placeholder render in
	 * bindCityViews.
	 */
	private void refreshTrainInfo() {
		if (goCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() > 0 && goCacheBean.flightDetailViewModel4Order.getGoFirstSegment().trainInfoModel!=null &&
				goCacheBean.flightDetailViewModel4Order.getGoFirstSegment().trainInfoModel.trainSectionList.size() > 0){
			orderFragment.setTrainTicketInfo(goCacheBean.flightDetailViewModel4Order.getGoFirstSegment());
			infoBar.renderViewForAirlineTrain(goCacheBean.flightDetailViewModel4Order.getGoFirstSegment().trainInfoModel.trainSectionList.get(0).price.priceValue, goCacheBean.departDate,goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel,true);
			showOrderPage();
		}
	}

	/**
	 * Every tag is served by the loading layout, so dialog-triggered server calls report back
	 * through loadingCallBackListener.
	 */
	@Override
	public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
		ArrayList<BaseServerInterface> dataServers = new ArrayList<BaseServerInterface>();
		dataServers.add(loadingLayout);
		return dataServers;
	}

	/**
	 * Returns the overlay content for a customer dialog tag, or null for any other tag.
	 */
	@Override
	public View getCustomerView(String tag) {
		View contentView = null;
		if (refAndReturnTag.equals(tag)) {
			FlightMaskFragment refAndReturnFragment = new FlightMaskFragment(this);
			contentView = refAndReturnFragment;
			refAndReturnFragment.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			refAndReturnFragment.setGravity(Gravity.CENTER);
			// Right padding is 2dp converted to pixels, while the bottom value of 100 is passed as
			// raw pixels.
			refAndReturnFragment.setLayoutPadding(0,0,DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(),2),100);
			refAndReturnFragment.addPromptValue(createMaskView(),true);
			refAndReturnFragment.setScrollClickToRemove(getSupportFragmentManager(), tag);
		}else if(tag.equals(segmentInfoTag)){
			FlightAirlineTrainDetailMaskView flightDetailMaskView = new FlightAirlineTrainDetailMaskView(this);
			contentView = flightDetailMaskView;
			flightDetailMaskView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			flightDetailMaskView.setGravity(Gravity.CENTER);
			flightDetailMaskView.renderView(goCacheBean.flightDetailViewModel4Order,goCacheBean.airlineTrainPriceDetailHashMap);
			// Tapping outside the detail view removes the segment overlay; the fast-double-click
			// guard stops a second tap from repeating the removal.
			flightDetailMaskView.setOnClickeOutSpaceListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!CheckDoubleClick.isFastDoubleClick()) {
						removeFragmentByTag(segmentInfoTag);
					}

				}
			});
		} else if (tag.equalsIgnoreCase(changeLineInfoTag)) {
			FlightMaskFragment flightMaskFragment = new FlightMaskFragment(this);
			contentView = flightMaskFragment;
			flightMaskFragment.setLayoutParams(
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			flightMaskFragment.setGravity(Gravity.CENTER);
			
			Context mContext = CtripBaseApplication.getInstance().getApplicationContext();
			TextView tv = new TextView(mContext);
			
			// The change-line text is set only when a go segment exists; otherwise the overlay
			// shows an empty TextView.
			if(goCacheBean.flightDetailViewModel4Order.flightSegmentListForGo.size() >0){
				tv.setText(goCacheBean.flightDetailViewModel4Order.getGoFirstSegment().changeLineInfo);
			}
			
			flightMaskFragment.addPromptValue(tv, true);
			flightMaskFragment.setScrollClickToRemove(getSupportFragmentManager(),tag);
		}
		return contentView;
	}

	/**
	 * Required by OrderCommInterface; submit text is not shown on this page.
	 */
	@Override
	public void setSubmitView(String text) {
	}

	/**
	 * Backable and spaceable, so back or an outside tap closes it. This activity is passed as the
	 * callback, and its getCustomerView matches the same tag strings.
	 */
	public void showCustomerDialog(String tag) {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
		builder.setTag(tag).setBackable(true).setSpaceable(true);
		CtripDialogExchangeModel model = builder.creat();
		if (getSupportFragmentManager() != null)
			CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, null, this);

	}

	public void removeFragmentByTag(String tag) {
		if (getSupportFragmentManager() != null)
			CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), tag);
	}

	/**
	 * Builds a vertical container and lets FlightUtil fill it with the selected go policy, the
	 * tour activity description text and the member login state.
	 */
	public View createMaskView(){
		Context mContext = CtripBaseApplication.getInstance().getApplicationContext();
		LinearLayout refAndReturnLayout = new LinearLayout(mContext);

		LinearLayout.LayoutParams refAndReturnLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		refAndReturnLayout.setLayoutParams(refAndReturnLayoutParams);
		refAndReturnLayout.setOrientation(LinearLayout.VERTICAL);

		boolean isMember = isMemberLogin();
		
		FlightUtil.renderMaskView4Order(refAndReturnLayout, goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel,
				goCacheBean.getTourActivityModel(ActivityType.DescriptionText, false, false)
				, isMember, true,false);
		return refAndReturnLayout;
	}
	
	@Override
	public void onClick(View view) {
		// The fast-double-click guard drops repeated taps on every button.
		if (!CheckDoubleClick.isFastDoubleClick()) {
			final int id = view.getId();
			if (id == R.id.flight_top_bar_back) {
				CtripActionLogUtil.logCode("c_back ");
				// Goes through onKeyDown with a null event, which marks a non-hardware back.
				goBack();
			} else if (id == R.id.inland_flight_call_click) {
				CtripActionLogUtil.logCode("c_phonecall ");
				// Fetches the channel phone number through the bus and passes it to the call
				// service along with this activity.
				Bus.callData(this, "call/goCall", new Object[] { this,
						(String) Bus.callData(FoundationContextHolder.context, "call/getChannelNumber", new Object[0]),
						null, null });
			} else if (id == R.id.inland_flight_call_schedule) {
			} else if (id == R.id.flight_order_service) {
				CtripActionLogUtil.logCode("c_customer_service");
				CtripH5Manager.goToH5Container(this, FlightUrls.getInlandServiceUrl(), "");
			}
		}
	}

	/**
	 * The fragment gets the shared cache bean wrapped in a CtripPageExchangeModel under
	 * "CtripBaseExchangeModel", plus the scroll view and loading layout. This activity becomes its
	 * OrderCommInterface, so the fragment's price updates arrive in setSubmitField and the related
	 * setters.
	 */
	private void addOrderFragment() {
		orderFragment = new FlightAirlineTrainOrderFragment();
		Bundle bundle = new Bundle();
		CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
		exchangeModel.setViewData(goCacheBean);
		bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
		orderFragment.setArguments(bundle);
		orderFragment.setParentScroller(scrollView);
		orderFragment.setOutLoadingLayout(loadingLayout);
		orderFragment.setOrderCommInterface(this);
		if (getSupportFragmentManager() != null) {
			CtripFragmentExchangeController.addWithAnimWithoutStackFragment(getSupportFragmentManager(), orderFragment,
					R.id.inland_flight_order_content, orderFragment.getTagName());
		}
	}

	/**
	 * Shows the submit bar, has the fragment build its page, makes the content visible, and only
	 * then asks for the additional coupon list.
	 */
	private void showOrderPage(){
		priceDetailSubmitView.setVisibility(View.VISIBLE);
		orderFragment.loadOrderPage();
		orderContentView.requestLayout();
		orderContentView.setVisibility(View.VISIBLE);
		orderFragment.sendAdditionalCouponListSearch();
	}
	private boolean isMemberLogin() {
		return CtripLoginManager.isMemberLogin();
	}


	/**
	 * Fills the top bar before any server data arrives, with a placeholder price of 0 and a false
	 * flag. City names are cut with subString(..., 9), and a null city or empty name shows an
	 * empty string. Share, refresh, email check and step views are hidden.
	 */
	private void bindCityViews() {
		infoBar.renderViewForAirlineTrain(0,goCacheBean.departDate,goCacheBean.flightDetailViewModel4Order.selectedGoPolicyModel,false);
		View backButton = findViewById(R.id.flight_top_bar_back);
		backButton.setOnClickListener(this);
		findViewById(R.id.flight_top_bar_share).setVisibility(View.GONE);
		findViewById(R.id.flight_top_bar_refesh).setVisibility(View.GONE);

		findViewById(R.id.flight_email_check).setVisibility(View.GONE);
		findViewById(R.id.flight_step_view).setVisibility(View.GONE);

		TextView leftPortCity = (TextView) findViewById(R.id.flight_top_bar_departure);
		TextView rightPortCity = (TextView) findViewById(R.id.flight_top_bar_arrive);
		ImageView modeIcon = (ImageView) findViewById(R.id.mode_icon);
		leftPortCity.setVisibility(View.VISIBLE);
		rightPortCity.setVisibility(View.VISIBLE);
		modeIcon.setVisibility(View.VISIBLE);

		leftPortCity.setText(goCacheBean.departCity != null
				&& !StringUtil.emptyOrNull(goCacheBean.departCity.cityName)
						? StringUtil.subString(goCacheBean.departCity.cityName, 9)
						: "");
		modeIcon.setBackgroundResource(R.drawable.orange_airline_train_arrow);
		
		rightPortCity.setText(goCacheBean.arriveCity != null
				&& !StringUtil.emptyOrNull(goCacheBean.arriveCity.cityName)
						? StringUtil.subString(goCacheBean.arriveCity.cityName, 9)
						: "");

		ImageView customerService = (ImageView) findViewById(R.id.flight_order_service);
		customerService.setOnClickListener(this);
		customerService.setVisibility(View.VISIBLE);
	}

	/**
	 * The null event tells onKeyDown that this back came from the on-screen button, not the
	 * hardware key.
	 */
	private void goBack() {
		onKeyDown(KeyEvent.KEYCODE_BACK, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back-stack entries are popped normally; exactly one entry means the pop returns to this
		// page, so the page view is logged again.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
				if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
					CtripActionLogUtil.logPage(PageCode);
				}
				return super.onKeyDown(keyCode, event);
			} else {
				// With the order fragment visible, the first open layer is closed in this order:
				// price detail, the fragment's own handling, ID card type picker, passenger card
				// picker. Example: pressing back while the price detail is open closes only that
				// panel and keeps the page.
				if (getSupportFragmentManager() != null && orderFragment != null && orderFragment.isVisible()) {
					FlightOrderIDCardTypePicker cardTypePicker = (FlightOrderIDCardTypePicker) getSupportFragmentManager()
							.findFragmentByTag((FlightOrderIDCardTypePicker.class).getName());
					FlightCommonPassengerCardFragment commonCardPickerFragment = (FlightCommonPassengerCardFragment) getSupportFragmentManager()
							.findFragmentByTag((FlightCommonPassengerCardFragment.class).getName());
					if (priceDetailSubmitView != null && priceDetailSubmitView.isPriceDetailShown()) {
						priceDetailSubmitView.closePriceDetailView();
						return true;
					} else if (orderFragment.onDispatchFragmentKeyDown()) {
						return true;
					} else if (cardTypePicker != null) {
						cardTypePicker.closeAnim();
						return true;
					} else if (commonCardPickerFragment != null) {
						commonCardPickerFragment.dismissSelf();
						return true;
					} else if (event == null && !orderFragment.hasActivate) {
						// 非物理后退键不需要弹框
						return super.onKeyDown(keyCode, event);
					}
					// The confirm tag "click_tag_order_back" closes the page on the positive
					// button and does nothing on the negative one.
					showExecuteDialog("", FlightUtil.getString(R.string.gs_flight_order_astercisk_cancel_order_info),
							"", "", true, true, "click_tag_order_back");
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The left text becomes the positive button and the right text the negative one.
	 */
	private void showExecuteDialog(String title, String content, String leftText, String rightText, boolean spaceable,
			boolean backable, String tag) {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
		builder.setTag(tag);
		builder.setDialogContext(content);
		builder.setBackable(backable);
		builder.setDialogTitle(title);
		builder.setPostiveText(leftText);
		builder.setNegativeText(rightText);

		builder.setSpaceable(spaceable);
		CtripDialogExchangeModel model = builder.creat();
		if (getSupportFragmentManager() != null)
			CtripDialogManager.showDialogFragment(getSupportFragmentManager(), model, null, this);
	}

	@Override
	public void onSingleBtnClick(String operationCode) {
		// Sold-out dialog: records its close time, sends the sold-out record, then returns to the
		// go-flight list. The fail tag finishes the page; other tags do nothing.
		if (operationCode.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
			FlightLogTracker.getInstance().addTimestampRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG, "dialogSoldOutCloseTime");
			FlightLogTracker.getInstance().sendRecord(FlightLogTranceTypeEnum.FLIGHT_SOLD_OUT_DIALOG);
			returnToGoFlightList(true);
		}else if(operationCode.equalsIgnoreCase("click_tag_for_fail")){
			this.finish();
		}
	}

	@Override
	public void onPositiveBtnClick(String operationCode) {
		// The back confirmation closes through finishCurrentActivity; the refresh tag returns to
		// the list; every other tag, including "error dialog", finishes the page.
		if ("click_tag_order_back".equalsIgnoreCase(operationCode)) {
			this.finishCurrentActivity();
		}else if(operationCode.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")){
			returnToGoFlightList(true);
		}else{
			this.finish();
		}
	}
	
	private void returnToGoFlightList(boolean isLoadGoDate) {
		// Returns to the go-flight list with both flags set to true.
		FlightUtil.returnGoFlightList(this, true, true);
	}

	@Override
	public void onNegtiveBtnClick(String operationCode) {
		// Negative on the back confirmation leaves the user on the order page.
		if ("click_tag_order_back".equalsIgnoreCase(operationCode)) {
			
		}else if(operationCode.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")){
			returnToGoFlightList(true);
		}else{
			this.finish();
		}
	}

	@Override
	public void setSubmitField(String unitPrice, long grandTotal, long adultGrandTotal, int adultCount) {
		// A total of zero or less shows "---" with empty adult total and count 0; otherwise totals
		// are formatted with toDecimalString. Example: grandTotal 0 shows "---", whatever the
		// adult figures are.
		if (grandTotal <= 0) {
			priceDetailSubmitView.setPrice(unitPrice, CtripBaseApplication.getInstance().getString(R.string.ctrip_rmb_symbol),
					"---", "", 0);
		} else {
			priceDetailSubmitView.setPrice(unitPrice, CtripBaseApplication.getInstance().getString(R.string.ctrip_rmb_symbol),
					StringUtil.toDecimalString(grandTotal), StringUtil.toDecimalString(adultGrandTotal), adultCount);
		}
	}

	@Override
	public void setSubmitField(long grandTotal, long adultGrandTotal, int adultCount) {
		// Same rule as the overload above, without a unit price.
		if (grandTotal <= 0) {
			priceDetailSubmitView.setPrice("", CtripBaseApplication.getInstance().getString(R.string.ctrip_rmb_symbol),
					"---", "", 0);
		} else {

			priceDetailSubmitView.setPrice("", CtripBaseApplication.getInstance().getString(R.string.ctrip_rmb_symbol),
					StringUtil.toDecimalString(grandTotal), StringUtil.toDecimalString(adultGrandTotal), adultCount);
		}

	}

	/**
	 * Called by the fragment to enable or disable the price detail entry.
	 */
	@Override
	public void setPriceDetailEnable(boolean enable) {
		priceDetailSubmitView.setPriceDetailClickable(enable);
	}

	@Override
	public void setPriceDetailVisible(boolean isVisible) {
		// Shows or hides the instruction text on the submit bar.
		priceDetailSubmitView.setInstrTvVisiable(isVisible);
	}

	/**
	 * Skipped while no fragment exists; runs from the success branch before the page is revealed.
	 */
	private void sendDeliveryQuery() {
		if (orderFragment != null) {
			orderFragment.sendDeliverySearch();
		}
	}

}
