/*
 * Shows a domestic round-trip flight calendar with the lowest fare for each day of the outbound
 * and return legs. prepareData reads the passenger counts and grade from the calendar model's
 * builder. The first onResume then sends the 90-day lowest-fare request for both directions after
 * a delay, and each tab switch sends it again for the tab being opened. Each request reports to
 * its own server interface. That interface fills an inherited date-keyed price map from its cache
 * bean, then refreshes either the calendar or just the outbound price label, depending on
 * mIsReturn.
 */
package ctrip.android.flight.view.common.widget.ctcalendar;

import android.view.View;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.flight.business.common.model.FlightIntlAndInlandLowestPriceModel;
import ctrip.android.flight.sender.common.sender.FlightCommonSender;
import ctrip.android.flight.bean.inland.FlightInquireCacheBean;
import ctrip.base.ui.ctcalendar.CtripCalendarModel;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 国内往返的日历UI
 *
 */
public class FlightCalendarViewForRoundInland extends FlightCalendarViewForRoundTrip {

	public static final String TAG = "tagFlightCalendarViewForRoundInland";

	/**
	 * Guards onResume so the first pair of requests is sent once per instance, not on every
	 * resume.
	 */
	private boolean firstResume = true;

	/**
	 * Defaults of one adult, no children or infants and an empty grade stay in use when the extras
	 * carry no suitable builder.
	 */
	private int adultCount = 1;
	private int childCount = 0;
	private int babyCount = 0;
	private String gradeValue = "";

	/**
	 * Separate cache beans per direction: the sender fills mIntlAndInlandLowestPricelist in the
	 * bean it is given, and each success callback reads the list from its own bean.
	 */
	private FlightInquireCacheBean departInquireCache = new FlightInquireCacheBean();
	private FlightInquireCacheBean returnInquireCache = new FlightInquireCacheBean();

	/*********************************** 生命周期方法 ************************************/
	@Override
	public void onResume() {
		super.onResume();
		if (firstResume) {
			//发送最低价请求
			mRootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					searchLowestPrice(false);
					searchLowestPrice(true);
				}
			}, 500);
			firstResume = false;
		}
	}

	@Override
	public void prepareData() {
		super.prepareData();
		if (mExtraData != null) {
			// The fields are overwritten only when the model's builder is a
			// FlightCalendarSelectExchangeModelBuilder; any other builder leaves the defaults.
			CtripCalendarModel ctripCalendarModel = (CtripCalendarModel) mExtraData.getSerializable("key_CtripCalendarModel");
			if (ctripCalendarModel != null) {
				//获取builder
				boolean isBuilder = (ctripCalendarModel.getBuilder() instanceof FlightCalendarSelectExchangeModelBuilder);
				if (isBuilder) {
					FlightCalendarSelectExchangeModelBuilder builder = (FlightCalendarSelectExchangeModelBuilder) ctripCalendarModel.getBuilder();
					//获取参数
					adultCount = builder.getAdultCount();
					childCount = builder.getChildCount();
					babyCount = builder.getBabyCount();
					gradeValue = builder.getGradeValue();
				}
			}
		}
	}

	/**
	 * 发送搜索最低价的请求(90天）
	 *
	 * @param isReturn 是否返程
	 */
	private void searchLowestPrice(boolean isReturn) {
		if (getActivity() == null) {
			return;
		}

		// For the return leg the city codes and ids are swapped, so a trip from city A to city B
		// asks for return fares from B to A.
		BaseServerInterface serverInterface = isReturn ? returnServerInterface : departServerInterface;
		FlightInquireCacheBean inquireBean = isReturn ? returnInquireCache : departInquireCache;

		//行程类型
		int tripType = 1;
		String departCode = isReturn ? mArriveCityCode : mDepartCityCode;
		int departId = isReturn ? mArriveCityId : mDepartCityId;
		String arrCode = isReturn ? mDepartCityCode : mArriveCityCode;
		int arrId = isReturn ? mDepartCityId : mArriveCityId;

		SenderResultModel resultModel = FlightCommonSender.getIns().sendSearch90DaysLowestPrice(inquireBean, tripType,
				departCode, arrCode, departId, arrId, false, adultCount, childCount, babyCount, gradeValue);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
		// The request can be cancelled and shows no cover, so fares load in the background while
		// the calendar stays usable.
		builder.setbIsCancleable(true).setJumpFirst(false).setbShowCover(false);
		builder.addServerInterface(serverInterface);
		CtripServerManager.getTargetNow(builder.create(), FlightCalendarViewForRoundInland.this, (CtripBaseActivity) getActivity());
	}

	/**
	 * 获取最低价数据的serverInterface(去程）
	 */
	private BaseServerInterface departServerInterface = new BaseServerInterface() {

		@Override
		public void bussinessStar(SenderResultModel senderResultModel) {
			// Clearing first keeps prices from an earlier request out of the new result, and the
			// outbound price label stays hidden until a fresh price arrives.
			mDepartPriceList.clear();
			mGoPriceText.setVisibility(View.GONE);
		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCached) {
			fillPriceMap(departInquireCache.mIntlAndInlandLowestPricelist, mDepartPriceList);
			// While the return calendar is showing, the outbound calendar is not redrawn; only the
			// label for the already-chosen outbound date is updated. The lookup key must be in the
			// same form as the eight-character keys that fillPriceMap stores.
			if (mIsReturn && mSelectDepartDate != null) {
				// 更新去程已选择日期的价格
				String priceKey = DateUtil.getCalendarStrBySimpleDateFormat(mSelectDepartDate, 6);
				FlightIntlAndInlandLowestPriceModel priceModel = mDepartPriceList.get(priceKey);
				// A missing entry, a missing price or a price of zero or less leaves the label
				// hidden.
				if (priceModel != null && priceModel.price != null && priceModel.price.priceValue > 0) {
					mGoPriceText.setVisibility(View.VISIBLE);
					mGoPriceText.setText("\u00a5" + priceModel.price.getPriceValueForDisplay());
				}
			} else {
				refreshCalendarPrice();
				refreshListView();
			}
		}

		// On failure or cancel, the map stays as it was cleared in bussinessStar and no refresh
		// runs.
		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean isCached) {
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel cacheModel) {
		}
	};

	/**
	 * 获取最低价数据的serverInterface(回程）
	 */
	private BaseServerInterface returnServerInterface = new BaseServerInterface() {

		@Override
		public void bussinessStar(SenderResultModel senderResultModel) {
			mReturnPriceList.clear();
		}

		@Override
		public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCached) {
			fillPriceMap(returnInquireCache.mIntlAndInlandLowestPricelist, mReturnPriceList);
			//只在返程日历时刷新
			if (mIsReturn) {
				refreshCalendarPrice();
				refreshListView();
			}
		}

		@Override
		public void bussinessFail(String tag, ResponseModel responseModel, boolean isCached) {
		}

		@Override
		public void bussinessCancel(String tag, ResponseModel cacheModel) {
		}
	};

	/**
	 * 填充map
	 *
	 * @param pricelist
	 */
	private void fillPriceMap(ArrayList<FlightIntlAndInlandLowestPriceModel> pricelist, HashMap<String, FlightIntlAndInlandLowestPriceModel> targetMap) {
		// A null list or map makes this a no-op, and entries with an empty departDate are skipped.
		// Otherwise departDate needs at least eight characters. Two entries with the same first
		// eight characters share a key, so the later one replaces the earlier.
		if (null == pricelist || null == targetMap) {
			return;
		}
		for (FlightIntlAndInlandLowestPriceModel model : pricelist) {
			if (!StringUtil.emptyOrNull(model.departDate)) {
				targetMap.put(model.departDate.substring(0, 8), model);
			}
		}
	}

	@Override
	protected void onSwitchToDepartCalendar() {
		// The outbound tab waits 1200 ms before requesting, while the return tab and the first
		// resume wait 500 ms.
		mTabView.postDelayed(new Runnable() {
			@Override
			public void run() {
				searchLowestPrice(false);
			}
		}, 1200);
	}

	@Override
	protected void onSwitchToReturnCalendar() {
		mTabView.postDelayed(new Runnable() {
			@Override
			public void run() {
				searchLowestPrice(true);
			}
		}, 500);
	}

}
