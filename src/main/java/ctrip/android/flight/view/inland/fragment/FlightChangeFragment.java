/*
 * Shows the flight change page for a ticket order and loads its data from the server. onCreateView
 * takes the cache bean from mViewData, builds the title bar, and wires up the loading layout, list
 * adapter and passenger view. setChangeData then sends the refund/change request, and
 * loadingLayout is registered as its server interface. When the request succeeds, loadingCallBack
 * calls refreshPage, which redraws the page from the shared cacheBean. When it fails, a dialog
 * tagged "service_error_dialog" is shown, and any of its buttons finishes the activity.
 * setChangeData must be called after onCreateView, because the request uses loadingLayout.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.sender.global.bean.FlightOrderOperationCacheBean;
import ctrip.android.flight.sender.global.model.FlightSegmentViewModel;
import ctrip.android.flight.sender.global.sender.FlightOrderOperationSender;
import ctrip.android.flight.sender.inland.model.FlightChangeViewModel;
import ctrip.android.flight.view.common.util.FlightH5UrlUtil;
import ctrip.android.flight.view.common.view.FlightChangePassengerView;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.android.flight.view.common.widget.ListViewForScroll;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class FlightChangeFragment extends CtripServiceFragment implements
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,CtripSingleDialogFragmentCallBack {
	/**
	 * Assigned only by setChangeData, together with tag and selectedIndex.
	 */
	FlightChangeViewModel viewModel;
	/**
	 * Shared order state read by refreshPage, updateTitle and sendChangeRequest; onCreateView
	 * replaces a missing value with an empty bean, so it is non-null from then on.
	 */
	FlightOrderOperationCacheBean cacheBean;
	private View titleBar;
	private CtripLoadingLayout loadingLayout;
	private ListViewForScroll listView;
	private FlightChangePassengerView passengerView;
	private ChangeInfoAdapter adapter;
	/**
	 * Stays -1 until setChangeData supplies an index.
	 */
	int selectedIndex = -1;
	String tag;

	/**
	 * A null bundle leaves the fragment with no arguments at all.
	 */
	public static FlightChangeFragment newInstance(Bundle viewData) {
		FlightChangeFragment fragment = new FlightChangeFragment();
		if (viewData != null) {
			fragment.setArguments(viewData);
		}
		return fragment;
	}

	/**
	 * 关键，这里返回使用到的ServerManager中的Interface。
	 */
	@Override
	public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
		// loadingLayout is the only interface returned, so server progress and results for this
		// fragment reach it and, through it, loadingCallBack. It is null if this runs before
		// onCreateView.
		ArrayList<BaseServerInterface> list = new ArrayList<BaseServerInterface>();
		list.add(loadingLayout);
		return list;

	}

	/**
	 * Depends on titleBar, which onCreateView assigns just before calling this.
	 */
	private void initTitleBar() {
		// 返回
		View homeBtn = titleBar.findViewById(R.id.common_titleview_btn_home);
		titleBar.findViewById(R.id.common_titleview_btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_back");

				// The fragment may already be detached when the click arrives, so the activity is
				// checked first.
				if (getActivity() != null) {
					// Back is routed through the activity's key handling, so any back logic the
					// activity has still runs.
					getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
				}
			}
		});
		homeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_back_home");

				((CtripBaseActivityV2) getActivity()).goHome(0);

			}
		});
		// 常见问题
		View questionBtn = titleBar.findViewById(R.id.flight_titlebar_question);
		// The question button is hidden here but still gets a listener, so it works if it is made
		// visible.
		questionBtn.setVisibility(View.GONE);
		questionBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_question");

				openCommonQuestions();
			}
		});
		//客服
				View customer_service = titleBar.findViewById(R.id.common_titleview_btn_customer_service);
				// The customer service button is forced visible and opens the service page in an
				// H5 container with an empty title.
				customer_service.setVisibility(View.VISIBLE);
				customer_service.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						CtripActionLogUtil.logCode("c_customer_service");

						String h5Url = FlightH5UrlUtil.getCustomerServiceUrl();
						CtripH5Manager.goToH5Container(getActivity(), h5Url, "");
						
					}
				});
	}

	/**
	 * Opens the common-questions H5 page with the title "常见问题" (common questions).
	 */
	final void openCommonQuestions() {
		String h5Url = FlightH5UrlUtil.getCommonQuestionUrl();
		CtripH5Manager.goToH5AdvContainer(getActivity(), h5Url,
				"常见问题", null, true, false, false);
	}

	/**
	 * Builds a vertical LinearLayout holding one TextView with fixed text about refunds, refund
	 * timing and ticket changes. It uses the application context, so it does not depend on the
	 * fragment being attached.
	 */
	private View createRuleLayout() {
		Context context = CtripBaseApplication.getInstance()
				.getApplicationContext();
		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(params);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		TextView txtRemark = new TextView(context);
		params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txtRemark.setLayoutParams(params);
		txtRemark
				.setText("机票如何办理自助退票?\n"
						+ "查看您的订单，点击“退票”按钮，勾选需要退票的乘客，进行自助退票。\n"
						+ "退票如何退款\n"
						+ "扣除退票费之后，退款将按订单的支付方式原路径退还。\n"
						+ "退款成功后多久可以到帐\n"
						+ "到账时间与支付方式、银行有关，通常为：信用卡9天内；外卡1个月内；借记卡5天内；网银10天内，部分银行实时到账；支付宝实时到账；微信支付3~7天。逾期未到账，请联系银行客服。\n"
						+ "什么是改签、更改、签转？\n"
						+ "改签包含更改和签转。\n"
						+ "更改又称改期，指在行程及航空公司不变的情况下更改机票。更改分为两种：同等舱位更改和升舱\n"
						+ "1）同等舱位更改，指更改前后的航空公司和舱位都相同，一般不收取手续费；\n"
						+ "2）升舱，指更改前后的航空公司相同，但新舱位的价格折扣高于原有舱位，航空公司一般会要求乘客补齐差价。\n"
						+ "签转，指乘客在不同航空公司之间签转机票，只适用于全价票，折扣票无法签转。同时，两家航空公司须有协议才会同意签转。\n"
						+ "预订了机票以后还可以改日期或时间吗？\n"
						+ "机票未出票：可取消订单，重新预订。\n"
						+ "机票已出票：不同机票的退改签规则不同。在允许改签的情况下，查看您的订单，点击“改签”按钮，可进行自助改签。");
		// The params object created for the TextView is passed again here, so the text keeps
		// WRAP_CONTENT in both directions.
		linearLayout.addView(txtRemark, params);
		return linearLayout;
	}

	/**
	 * Wraps the rule text in a full-size centred CustomerView. Tapping outside the content removes
	 * the fragment tagged "show_change".
	 */
	@Override
	public View getCustomerView(String token) {
		CustomerView view = new CustomerView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		view.setGravity(Gravity.CENTER);
		// The right margin is 2dp converted to pixels for the screen density; the bottom margin of
		// 100 is passed unconverted.
		view.setContentMargins(0, 0,
				DeviceInfoUtil.getPixelFromDip(getResources()
						.getDisplayMetrics(), 2.0f), 100);
		view.setContentView(createRuleLayout(), true);
		view.setOnClickeOutSpaceListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fast repeat taps are ignored so removeFragment is not called twice.
				if (!CheckDoubleClick.isFastDoubleClick()) {
					closeFragment("show_change");
				}
			}
		});
		return view;
	}

	/**
	 * The parameter shadows the tag field; only the value passed in is used.
	 */
	public void closeFragment(String tag) {
		CtripFragmentExchangeController.removeFragment(
				getFragmentManager(), tag);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// If mViewData is missing, an empty bean is used instead, so later reads of cacheBean
		// fields do not throw.
		cacheBean = (FlightOrderOperationCacheBean) this.mViewData;
		if(cacheBean == null){
			cacheBean = new FlightOrderOperationCacheBean();
		}
		// Inflated with a null parent, so the root's layout params are not resolved against a
		// container.
		View view = inflater.inflate(R.layout.flight_change_fragment, null);
		titleBar = view.findViewById(R.id.flight_change_titlebar);
		initTitleBar();

		loadingLayout = (CtripLoadingLayout) view
				.findViewById(R.id.flight_change_loadinglayout);
		listView = (ListViewForScroll) view
				.findViewById(R.id.flight_change_listview);
		passengerView = (FlightChangePassengerView) view
				.findViewById(R.id.change_passenger_view);

		// Registered before any request is sent, so the first result already reaches
		// loadingCallBack.
		loadingLayout.setCallBackListener(loadingCallBack);
		adapter = new ChangeInfoAdapter(this);
		listView.setAdapter(adapter);
		return view;
	}

	private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener() {

		@Override
		public void businessSuccess(String caller, ResponseModel responseModel,
				boolean isComplete) {
			refreshPage();
		}

		@Override
		public void businessFail(String caller, ResponseModel responseModel,
				boolean isComplete) {
			
			// A null response shows nothing. Error code 90001 shows the two-button no-network
			// dialog; any other error shows a single-button dialog with the server's error text.
			// Both dialogs use the same tag, so every button handler below finishes the activity.
			if (responseModel != null && responseModel.getErrorCode() == 90001) {
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE,
						"service_error_dialog");
				// Back and outside taps are disabled, so the user can only leave through a dialog
				// button.
				exchangeModelBuilder.setBackable(false).setSpaceable(false);
				CtripDialogManager.showNoNetworkDialogFragment(getFragmentManager(),
						exchangeModelBuilder.creat(),
						FlightChangeFragment.this, null);
			} else if (responseModel != null) {
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE,
						"service_error_dialog");
				exchangeModelBuilder.setBackable(false).setSpaceable(false)
						.setDialogContext(responseModel.getErrorInfo());
				CtripDialogManager.showDialogFragment(getFragmentManager(),
						exchangeModelBuilder.creat(),
						FlightChangeFragment.this, null);
			}
		}

		// Cancellation is deliberately ignored.
		@Override
		public void businessCancel(String caller, ResponseModel responseModel) {

		}
	};

	private void updateTitle() {
		TextView title = (TextView) titleBar
				.findViewById(R.id.flight_titlebar_title);
		// A one-way trip gets the title "改签申请" (change request); every other trip type gets "选择行程"
		// (choose itinerary).
		if (TripTypeEnum.OW == cacheBean.tripType) {
			title.setText("改签申请");
		} else {
			title.setText("选择行程");
		}
	}

	/**
	 * Runs after a successful load. It recreates the bean if needed, because it reads cacheBean
	 * fields directly.
	 */
	final void refreshPage() {
		if(cacheBean == null){
			cacheBean = new FlightOrderOperationCacheBean();
		}
		// Example: tripType OW logs "flight_inland_endorse_single"; a round trip logs
		// "flight_inland_endorse_multi".
		PageCode = TripTypeEnum.OW == cacheBean.tripType ? "flight_inland_endorse_single"
				: "flight_inland_endorse_multi";
		CtripActionLogUtil.logPage(PageCode);
		updateTitle();

		if (cacheBean.operaInfoList != null
				&& !cacheBean.operaInfoList.isEmpty()) {
			// The adapter is refreshed only when segments exist; an empty or null list leaves it
			// as it was.
			adapter.notifyDataSetChanged();
		}

		// Only one-way trips set up passengerView; for other trip types its visibility stays as
		// inflated.
		if (TripTypeEnum.OW == cacheBean.tripType) {
			passengerView.setVisibility(View.VISIBLE);
			passengerView.setSingleJourney(true);
			passengerView.setFragment(this);
			passengerView.setCacheBean(cacheBean);
			// 只使用第一段行程的乘客信息
			if (cacheBean.operaInfoList != null
					&& !cacheBean.operaInfoList.isEmpty()) {
				FlightSegmentViewModel viewModel = cacheBean.operaInfoList
						.get(0);
				if (viewModel != null) {
					passengerView.setPassengers(viewModel.passengerInfoList);
					passengerView.setPhoneNumber(cacheBean.contactPhone);
					// An empty tip is shown when insurance is valid; otherwise insuranceRemark is
					// shown.
					passengerView.setTipInfo(viewModel.isInsuranceValid ? ""
							: viewModel.insuranceRemark);
				}
			}

		}
	}

	/**
	 * Builds the request from cacheBean.orderId and cacheBean, then passes the new token to
	 * cancelOtherSession before dispatching.
	 */
	private void sendChangeRequest() {
		SenderResultModel resultModel = FlightOrderOperationSender
				.getInstance().sendRefundChangeService(cacheBean.orderId,
						false, true, cacheBean, null);
		cancelOtherSession("", resultModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder exchangeModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				resultModel);
		// Adding loadingLayout is what routes the response to loadingCallBack and so to
		// refreshPage.
		exchangeModelBuilder.addServerInterface(loadingLayout);
		// If the fragment is detached, the request is built but never dispatched.
		if (getActivity() != null) {
			CtripServerManager.getTargetNow(exchangeModelBuilder.create(), this,
					(CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Stores the caller's selection and sends the request immediately, so onCreateView must
	 * already have run.
	 */
	public void setChangeData(FlightChangeViewModel viewModel, String tag,
			int selectedIndex) {
		this.viewModel = viewModel;
		this.tag = tag;
		this.selectedIndex = selectedIndex;
		sendChangeRequest();
	}

	/**
	 * The negative button finishes the activity for the error dialog; getActivity is not
	 * null-checked here.
	 */
	@Override
	public void onNegtiveBtnClick(String dialogTag) {
		if ("service_error_dialog".equals(dialogTag)) {
			getActivity().finish();
		}
	}

	@Override
	public void onPositiveBtnClick(String dialogTag) {
		if ("service_error_dialog".equals(dialogTag)) {
			getActivity().finish();
		}
	}

	/**
	 * The single-button error dialog also finishes the activity, so every path out of a service
	 * error closes the page.
	 */
	@Override
	public void onSingleBtnClick(String dialogTag) {
		if ("service_error_dialog".equals(dialogTag)) {
			getActivity().finish();
		}
	}
}
