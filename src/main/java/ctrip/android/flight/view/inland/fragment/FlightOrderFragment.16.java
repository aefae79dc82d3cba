package ctrip.android.flight.view.inland.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.flight.R;
import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.model.FlightAirlineMemberRegCfgType;
import ctrip.android.flight.sender.inland.model.FlightPolicyInfoViewModel;
import ctrip.android.flight.sender.inland.model.HotelBindedInfoViewModel;
import ctrip.android.flight.util.FlightAirlineMemberRegUtil;
import ctrip.android.flight.view.Interface.FlightOrderCallback;
import ctrip.android.flight.view.common.advertisement.FlightBookingProcessADController;
import ctrip.android.flight.view.common.dispatch.FlightBaseFragmentWithDispatch;
import ctrip.android.flight.view.common.dispatch.FlightDispatchProxyInterface;
import ctrip.android.flight.view.common.passenger.FlightInlandPassengerMainFragment;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripCustomerFragmentCallBack;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.component.dialog.CtripSpaceAndCancelCallBack;
import ctrip.business.pay.bus.initpay.ICtripPayCallBack;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class FlightOrderFragment extends FlightBaseFragmentWithDispatch implements View.OnClickListener,
		FlightOrderCallback, FlightBookingProcessADController.ADMessageListener,
		FlightDispatchProxyInterface.DispatchListener, IFlightOrderFragment, CtripCustomerFragmentCallBack,
		CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack,
		CtripSpaceAndCancelCallBack, ICtripPayCallBack {

	private FrameLayout memberRegContainer;
	// 航司大屏会员信息
	private FlightAirlineMemberRegCfgType airlineMemberRegCfg;
	private FlightAirlineMemberRegFragment airlineMemberRegFragment;

	protected FlightDetailBaseCacheBean detailBean;// 基础值管理类
	protected FlightOrderHotelFragment flightOrderHotelFragment;
	protected FlightInlandPassengerMainFragment flightPassengerFragment;
	protected FlightPolicyInfoViewModel selectGoPolicyInfo = null;// 用户选择——去程
	protected FlightPolicyInfoViewModel selectReturnPolicyInfo = null;// 用户选择——返程

	private boolean hasCouponChanged = false;

	private long pageEnterTimeMillis = -1L;

	/**
	 * 判断是否需要走航司大屏会员逻辑
	 */
	public boolean isInAirlineMemberRegMode() {
		return FlightAirlineMemberRegUtil.isOpenNewMemberRegCfg(airlineMemberRegCfg);
	}

	/**
	 * 需要将头部的提示语传过去
	 */
	private String buildPrivilegeNoteTips() {
		String tipsStr = "";
		// The outbound note takes precedence. The return note is used only when the outbound one
		// is missing or empty, and the resource text only when both are.
		if (selectGoPolicyInfo != null) {
			tipsStr = selectGoPolicyInfo.getAirLinePrivilegeNote();
		}
		if (StringUtil.emptyOrNull(tipsStr) && selectReturnPolicyInfo != null) {
			tipsStr = selectReturnPolicyInfo.getAirLinePrivilegeNote();
		}
		if (StringUtil.emptyOrNull(tipsStr)) {
			tipsStr = CtripBaseApplication.getInstance().getString(R.string.airline_member_register_tips);
		}
		return tipsStr;
	}

	public void initMemberRegFrgmt() {
		// The child fragment is created and attached at most once. Later calls do nothing, so its
		// arguments are not refreshed here.
		if (FlightAirlineMemberRegUtil.isValidateMemberRegCfg(airlineMemberRegCfg) && airlineMemberRegFragment == null) {
			airlineMemberRegFragment = new FlightAirlineMemberRegFragment();
			airlineMemberRegFragment.setParentFragmt(this);
			Bundle bundle = new Bundle();
			bundle.putSerializable(FlightAirlineMemberRegUtil.AIRLINE_MEMBER_REG_TYPE, airlineMemberRegCfg);
			bundle.putSerializable(FlightAirlineMemberRegUtil.ALL_PASSENGER_MODEL, FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean));
			bundle.putSerializable(FlightAirlineMemberRegUtil.AIRLINE_MEMBER_REG_TIPS, buildPrivilegeNoteTips());
			airlineMemberRegFragment.setArguments(bundle);
			CtripFragmentExchangeController.addFragmentImmediately(getChildFragmentManager(), airlineMemberRegFragment,
					R.id.member_register_container, "fragment_tag_airline_member_reg");
		}
	}

	public void renderMemberRegFrgmt() {
		// memberRegContainer must be bound before this is called, because every path through this
		// method sets its visibility.
		if (FlightAirlineMemberRegUtil.isValidateMemberRegCfg(airlineMemberRegCfg)) {
			if (FlightAirlineMemberRegUtil.isInDefaultMemberRegMode(airlineMemberRegCfg)) {
				memberRegContainer.setVisibility(View.GONE);
			} else if (FlightAirlineMemberRegUtil.isInSingleMemberRegMode(airlineMemberRegCfg)
						|| FlightAirlineMemberRegUtil.isInMultipleMemberRegMode(airlineMemberRegCfg)) {
				initMemberRegFrgmt();
				// The list is recomputed on every render, so visibility follows the current
				// passengers. A null or empty list hides the container.
				ArrayList<CtripPassengerModel> validateAllPassengerModels = FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean);
				if (validateAllPassengerModels != null && validateAllPassengerModels.size() != 0) {
					memberRegContainer.setVisibility(View.VISIBLE);
					if (FlightAirlineMemberRegUtil.isInSingleMemberRegMode(airlineMemberRegCfg)) {
						airlineMemberRegFragment.resetPassengerModel(validateAllPassengerModels, true, buildPrivilegeNoteTips());
					} else if (FlightAirlineMemberRegUtil.isInMultipleMemberRegMode(airlineMemberRegCfg)) {
					}
				} else {
					memberRegContainer.setVisibility(View.GONE);
				}
			}
		} else {
			memberRegContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交订单前将乘机人的信息同步回乘机人列表里
	 */
	private boolean syncMemberRegPassengers() {
		boolean syncFlag = true;
		ArrayList<CtripPassengerModel> validateAllPassengerModels = FlightAirlineMemberRegUtil.getMemberRegPassengerList(airlineMemberRegCfg,getPassengerList(),detailBean);
		// Submission is blocked only when phone sync fails. If member mode is off, no fragment
		// exists, or no passenger qualifies, this returns true.
		if (FlightAirlineMemberRegUtil.isOpenNewMemberRegCfg(airlineMemberRegCfg) && airlineMemberRegFragment != null
				&& validateAllPassengerModels != null && validateAllPassengerModels.size() > 0) {
			if (airlineMemberRegFragment.synchroPassengerPhone()) {
				for (CtripPassengerModel pas : getPassengerList()) {
					for (CtripPassengerModel pas2 : airlineMemberRegFragment.getSelectedPassengerList()) {
						// The flag is rewritten on every comparison, and break stops at the first
						// match, so it ends true only for a passenger whose inforID is in the
						// selected list. An unmatched passenger keeps the last comparison, false.
						// With an empty selected list nothing is changed.
						pas.passengerExtendModel.isMemberRegister = (pas.inforID == pas2.inforID);
						if (pas.inforID == pas2.inforID) {
							pas.mobilephone = pas2.mobilephone;
							break;
						}
					}
				}
			} else {
				syncFlag = false;
			}
		}
		return syncFlag;
	}

	@Override
	public void onMemberAdd() {
	}

	public void onMemberEdit(CtripPassengerModel totalPassengerData) {
	}

	@Override
	public void onMemberPopChoose(ArrayList<CtripPassengerModel> allPassengers, ArrayList<CtripPassengerModel> selectPassengers) {
	}

	@Override
	public void onMemberAttachChooseResult(ArrayList<CtripPassengerModel> resultPassengersList) {

	}

	@Override
	public void onMemberCancled() {

	}

	public void onMemberPhoneVarify(ArrayList<CtripPassengerModel> varifyPassengerModel) {

	}

	public void onSpaceClick(String arg0) {

	}


	public void onCanceled(String TAG) {
		// Only the repeat-submission dialog clears the token; cancelling any other dialog leaves
		// it intact.
		if ("TAG_INLAND_REPEAT_DIALOG".equals(TAG)) {
			// 关闭 重复提交的dialog 后，置空hashToken
			if (detailBean != null && detailBean.repeatInfoModel != null) {
				detailBean.repeatInfoModel.hashToken = "";
			}
		}
	}

	public void setSelectHotelInfo(HotelBindedInfoViewModel hotelInfo) {
		if(flightOrderHotelFragment != null){
			flightOrderHotelFragment.setSelectHotelInfo(hotelInfo);
		}
	}

	/**
	 * 刷新乘机人列表的订单金额
	 */
	public void notifyPassengerFragmentRefreshOrderAmount() {
		if (flightPassengerFragment != null) {
			flightPassengerFragment.refreshOrderAmount();
		}
	}

	public boolean isStayOutTime() {
		int hideTimeMin = StringUtil.toInt(IncrementDBUtil
				.getTableFlightStaticDataByKey("HomeHideTimeSetting"));
		// A negative config value falls back to 60 minutes. For example, 30 minutes gives a
		// threshold of 60 * 1000 * 30 = 1,800,000 ms, and 0 makes any elapsed time count as stayed
		// out.
		hideTimeMin = hideTimeMin < 0 ? 60 : hideTimeMin;
		long nowTimeMillis = System.currentTimeMillis();
		// pageEnterTimeMillis stays -1 until the page records its entry time, so this is always
		// false before then.
		return pageEnterTimeMillis > 0
				&& (nowTimeMillis - pageEnterTimeMillis) >= 60 * 1000 * hideTimeMin;
	}
	
	public boolean isUseFlightInlandConfirmPage() {
		// Both flags must be set, and a null detailBean yields false.
		return detailBean != null && detailBean.isGoToConfirmPage && detailBean.isBIForInlandUseCarCoupon;
	}

	public OrderCommInterface getmOrderCommInterface() {
		return orderCommInterface;
	}
}
