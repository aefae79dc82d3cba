/*
 * Shows the result list of a flight dynamic search and lets the user open one flight or rerun the
 * search. The list cache arrives as the page's view data. bindList fills the list from it, wires
 * item clicks, fills the header through bindHeader and scrolls to the first flight still worth
 * showing. A tap builds a detail cache and sends a detail request that jumps to the detail
 * activity. Refresh rebuilds a search cache from the current list cache and sends a search by
 * airport pair or by flight number. On a non-empty result it replaces the list cache and binds
 * again.
 */
package ctrip.android.flight.view.showboard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.flight.R;
import ctrip.android.flight.business.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.android.flight.data.db.FlightDBUtils;
import ctrip.android.flight.sender.board.bean.FlightDynamicDetailCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicListCacheBean;
import ctrip.android.flight.sender.board.bean.FlightDynamicSearchCacheBean;
import ctrip.android.flight.sender.board.model.FlightDynamicInfoViewModel;
import ctrip.android.flight.sender.board.sender.FlightDynamicListSender;
import ctrip.android.flight.sender.board.sender.FlightDynamicSearchSender;
import ctrip.android.flight.view.showboard.adapter.FlightDynamicListAdapter;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;

/**
 * 电子航显结果列表页
 * 
 */
public class FlightDynamicListActivity extends CtripBaseActivityV2  implements View.OnClickListener {

	private ListView listView;

	private TextView timePrompt;
	
	private Button refreshButton;

	private FlightDynamicListAdapter adapter;

	private CtripLoadingLayout loadingLayout;

	/**
	 * This is the current result set, read by item clicks, refresh and the header. It is replaced
	 * as a whole after a refresh that finds flights.
	 */
	FlightDynamicListCacheBean listCache;

	/**
	 * A new one is built on each refresh. The server callback reads its result list, so it always
	 * belongs to the latest sendSearch.
	 */
	protected FlightDynamicSearchCacheBean searchCache;
	
	/**
	 * The tag is ignored, and every request reports only to the loading layout.
	 */
	public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
		ArrayList<BaseServerInterface> interfaces = new ArrayList<BaseServerInterface>();
		interfaces.add(loadingLayout);
		return interfaces;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "flight_board_list";
		setContentView(R.layout.flight_dynamic_list_layout);

		// Without view data nothing is bound, and the loading layout, list and header stay unset.
		if(mViewData != null){
			listCache = (FlightDynamicListCacheBean)mViewData;
			loadingLayout = (CtripLoadingLayout)findViewById(R.id.flight_dynamic_processlayout);
			loadingLayout.setCallBackListener(loadingCallback);
			loadingLayout.removeProcess();
			bindList();
		}
	}

	/**
	 * Only success acts here, rebinding the list from listCache. Failure and cancel leave the page
	 * as it is.
	 */
	private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {


		public void businessSuccess(String tag, ResponseModel responseModel, boolean isNetBusiness) {
			bindList();
		}

		public void businessFail(String tag, ResponseModel responseModel, boolean isNetBusiness) {
			
		}
		

		public void businessCancel(String tag, ResponseModel responseModel) {

		}
	};

	/**
	 * Each call makes a new adapter on the current listCache. timePrompt must be found here before
	 * bindHeader, which shows or hides it.
	 */
	final void bindList(){
		listView = (ListView)findViewById(R.id.flight_dynamic_list);
		
		timePrompt=(TextView)findViewById(R.id.time_prompts);
		
		adapter = new FlightDynamicListAdapter();
		adapter.setData(listCache.flightDynamicInfoList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		bindHeader();
		// This scrolls to the index chosen by findSelectableIndex, which is 0 when no flight
		// qualifies.
		listView.setSelection(findSelectableIndex(listCache.flightDynamicInfoList));
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CtripActionLogUtil.logCode("c_item");
			// Fast repeat taps are logged but return here, so only one detail request goes out.
			if (CheckDoubleClick.isFastDoubleClick()){
				return;
			}
			FlightDynamicDetailCacheBean detailCache = new FlightDynamicDetailCacheBean();
			// The click position indexes flightDynamicInfoList directly, so the adapter must show
			// that list in the same order with no extra rows.
			listCache.selectedFlightDynamicInfoModel = listCache.flightDynamicInfoList.get(position);
			// The selection is stored on listCache before saveViewData is called with the detail
			// cache, so it is part of the list state at that point.
			listCache.saveViewData("", detailCache);
			SenderResultModel senderModel = FlightDynamicListSender.getInstance().sendFlightDynamicDetailSearchWithFlightDynamicListCacheBean(detailCache, listCache.selectedFlightDynamicInfoModel);
			CtripBussinessExchangeModel.BussinessSendModelBuilder senderExchangeBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
			Bundle integer = new Bundle();
			integer.putBoolean("isFromDynamic", true);//从【动态】跳转到详情
			// The request jumps to the detail activity by its activity code. It carries the detail
			// cache as view data and the isFromDynamic flag as extra data.
			senderExchangeBuilder.setJumpFirst(true).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(FlightDynamicDetailActivity.class)).setViewData(detailCache).setExtraData(integer);
			CtripBussinessExchangeModel businessModel = senderExchangeBuilder.create();
			CtripServerManager.getTargetNow(businessModel,null,FlightDynamicListActivity.this);

		}
	};

	private View.OnClickListener refreshClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			CtripActionLogUtil.logCode("c_refresh");
			sendSearch();
		}
	};
	
	final void sendSearch(){
		// A fresh search cache means no field from an earlier refresh carries over.
		searchCache = new FlightDynamicSearchCacheBean();
		searchCache.searchType = listCache.searchType;
		SenderResultModel senderModel = null;
		// Airport-pair searches take both airport codes from the first listed flight. This branch
		// needs a non-empty list, because get(0) on an empty list throws.
		if(searchCache.searchType.equals(FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE)){
			searchCache.departureAirportModel.cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, listCache.flightDynamicInfoList.get(0).departureAirportCode);
			searchCache.arrivalAirportModel.cityModel = FlightDBUtils.getWorldFlightCityModelByStr(4, listCache.flightDynamicInfoList.get(0).arrivalAirportCode);
			searchCache.searchDate = listCache.searchDate;
			senderModel = FlightDynamicSearchSender.getInstance().sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean(searchCache, searchCache.departureAirportModel.cityModel, searchCache.arrivalAirportModel.cityModel, searchCache.searchDate);
		}else{
			// Every other search type searches by flight number plus the stored date.
			searchCache.flightNo = listCache.flightNo;
			searchCache.searchDate = listCache.searchDate;
			senderModel = FlightDynamicSearchSender.getInstance().sendFlightDynamicSearchByFlightNoWithFlightDynamicSearchCacheBean(searchCache, searchCache.flightNo, searchCache.searchDate);
		}
		
		CtripBussinessExchangeModel.BussinessSendModelBuilder senderExchangeBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
		// The cover and progress are shown, and serverInterface receives the outcome.
		senderExchangeBuilder.setbShowCover(true).setbShowProcess(true).addServerInterface(serverInterface);
		CtripBussinessExchangeModel businessModel = senderExchangeBuilder.create();
		CtripServerManager.getTargetNow(businessModel,null,FlightDynamicListActivity.this);
	}
	
	protected CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {

		@Override
		public void bussinessSuccess(String sessionId, ResponseModel cacheBean, boolean other) {
			// An empty result leaves the current list and listCache untouched and only shows a
			// centred toast.
			if(searchCache.flightDynamicInfoList.size()==0){
				Toast toast=Toast.makeText(FlightDynamicListActivity.this, getString(R.string.flight_dynamic_no_flight_prompt), 3500);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
			}
			else{
				FlightDynamicListCacheBean cache2 = new FlightDynamicListCacheBean();
				// The new list cache is filled from the search cache under the inquire-to-list
				// page tag. It then replaces listCache before bindList reads it.
				searchCache.saveViewData(PageTagConstant.flightboardInqiure_flightboardList_flightboardInquireToList, cache2);
				listCache = cache2;
				bindList();
			}
			
		}

			@Override
		public void bussinessFail(String sessionId, ResponseModel cacheBean, boolean other) {
			// Error code 90001 gets the no-network dialog. Any other failure with a response shows
			// its error info in a single-button dialog, and a null response shows nothing.
			if (cacheBean != null && cacheBean.getErrorCode() == 90001){
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "error dialog no network");
				exchangeModelBuilder.setBackable(false).setSpaceable(false);
				CtripDialogManager.showNoNetworkDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, FlightDynamicListActivity.this);
			}else if (cacheBean != null){
				CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "error dialog");
				exchangeModelBuilder.setBackable(false).setSpaceable(false).setDialogContext(cacheBean.getErrorInfo());
				CtripDialogManager.showDialogFragment(getSupportFragmentManager(), exchangeModelBuilder.creat(), null, FlightDynamicListActivity.this);
			}
		}
	};

	/**
	 * The buttons are rewired on every bind. The title text is filled only when listCache is set,
	 * and the date part only when searchDate has at least 8 characters. A 7-character date leaves
	 * the title empty.
	 */
	public void bindHeader(){
		View backButton = findViewById(R.id.product_titleview_back_layout);
		refreshButton=(Button)findViewById(R.id.showboard_dynamic_list_result_refresh_button);
		refreshButton.setOnClickListener(refreshClickListener);
		backButton.setOnClickListener(this);
		if (listCache != null) {
			TextView fromTitle = (TextView)findViewById(R.id.common_titleview_text_r1);
			TextView flightNo = (TextView)findViewById(R.id.common_titleview_text_r2);
			StringBuilder fromText = new StringBuilder();
			if (!StringUtil.emptyOrNull(listCache.searchDate) && listCache.searchDate.length() >= 8) {//注意日期处理
				fromText.append(DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(listCache.searchDate), 17)).append(" ").append(DateUtil.getShowWeek2(listCache.searchDate));
			}

			fromTitle.setText(fromText);
			// Airport-pair searches hide the flight number line. Other types show flightNo
			// upper-cased, so flightNo must be non-null there.
			if(listCache.searchType==FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE){
				flightNo.setVisibility(View.GONE);
			}else{
				flightNo.setVisibility(View.VISIBLE);
				flightNo.setText(listCache.flightNo.toUpperCase());
			}
			// The notice line is shown only when intlNotice has text, and is hidden otherwise.
			if (StringUtil.emptyOrNull(listCache.intlNotice)) {
				timePrompt.setVisibility(View.GONE);
			}else {
				timePrompt.setVisibility(View.VISIBLE);
				timePrompt.setText(listCache.intlNotice);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		if (CheckDoubleClick.isFastDoubleClick()){
			return;
		}
		switch (v.getId()) {
		case  R.id.product_titleview_back_layout:
			CtripActionLogUtil.logCode("c_back");
			// A synthetic ACTION_DOWN back event is passed through onKeyDown, so the title back
			// button acts like the hardware back key.
			onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			break;
		}
	}
	
	/**
	 * Returns the first non-null entry that is not canceled and is in one of two cases. Either its
	 * status is not arrived, diverted or returned, or it is and DateUtil.dateStringAfterToday
	 * accepts its planArriveTime. For example, [canceled, arrived with a passed planned time, any
	 * other status] gives 2.
	 */
	private int findSelectableIndex(ArrayList<FlightDynamicInfoViewModel> flightList) {
		if (flightList != null) {
			for (int i = 0; i < flightList.size(); i++) {
				FlightDynamicInfoViewModel info = flightList.get(i);
				if (info != null) {
					if (!info.statusRemark.equals(FlightDynamicStatusHelper.STATUS_CANCELED)) {
						// 非抵达状态始终可以展示
						if (!info.statusRemark.equals(FlightDynamicStatusHelper.STATUS_ARRIVED) && !info.statusRemark.equals(FlightDynamicStatusHelper.STATUS_DIVERTED) && !info.statusRemark.equals(FlightDynamicStatusHelper.STATUS_RETURNED)) {
							return i;
						}else{
							// 抵达状态要计算时间是否过了
							if(DateUtil.dateStringAfterToday(info.planArriveTime, 4)){
								return i;
							}
						}
					}
				}
			}
		}

		// With no match, or with a null list, the list stays at the top.
		return 0;
	}

}
