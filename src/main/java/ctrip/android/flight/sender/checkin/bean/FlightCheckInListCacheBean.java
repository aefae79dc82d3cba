/*
 * Holds state for the check-in list page, which shows check-in information for an order and lets
 * the user pick a flight and passengers. saveViewData routes that selection to one of three next
 * pages by the target bean's type. The seat-booking page gets flight fields and passenger names,
 * the check-in info page gets the selected models, and the check-in seat-selection page gets
 * converted passenger models plus the token. getAllRecordData and getUID reload the last mobile
 * number stored under this bean's tag for the current user.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.flight.FlightCheckInSearchRequest;
import ctrip.android.flight.business.flight.model.FlightCheckinGuidanceModel;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCheckInListCacheBean extends FlightCacheBean {

    public  static final String FLIGHT_CHECKINLIST_CACHEBEAN = "FlightCheckInListCacheBean";
    public static final String LAST_MOBILE_NUMBER = "lastMobileNumber";

    public FlightCheckInInformationViewModel selectedInfoViewModel = new FlightCheckInInformationViewModel(); //选中的航班信息模型
    public ArrayList<FlightCheckInPassengerInformationViewModel> selectedPassengerModelList = new ArrayList<FlightCheckInPassengerInformationViewModel>(); //选中的乘机人信息模型集合
    public ArrayList<FlightCheckInInformationViewModel> checkInInformationList = new ArrayList<FlightCheckInInformationViewModel>();   //值机信息数组
    public String checkinMessage = "";//页面提示信息
    public String disableCheckInMsg;
    public FlightCheckinGuidanceModel flightCheckInGuidanceModel = new FlightCheckinGuidanceModel();
    public String timeExplainButtonText = "";
    public FlightCheckInSearchRequest lastRequest = null;//上次查询的请求
    public FlightAirlinePolicyInformationViewModel selectedAirlineModel = new FlightAirlinePolicyInformationViewModel();//航司政策用户选择
    public boolean isCanSkip = false;
    public boolean showErrorMsg; //是否显示错误信息
    public long orderId;//订单号
    public String detrToken;//token
    public int errorMsgType = 0;

    @Override
    public void saveViewData(String toPageTag, FlightCacheBean toPageBean) {
        // Each branch tests a different target class; a target of none of these types leaves this
        // bean's data unused.
        if (toPageBean instanceof FlightSeatChooseCacheBean) { //选座页面
            FlightSeatChooseCacheBean toBean = (FlightSeatChooseCacheBean) toPageBean;
            // Fields are copied one by one into the target's existing sequence model, so every
            // other field on it keeps its previous value.
            toBean.selectedFlightSeatSequenceViewModel.orderID = selectedInfoViewModel.orderId;
            toBean.selectedFlightSeatSequenceViewModel.flightNo = selectedInfoViewModel.flightNo;
            toBean.selectedFlightSeatSequenceViewModel.classGrade = selectedInfoViewModel.classGradeName;
            toBean.selectedFlightSeatSequenceViewModel.departCityName = selectedInfoViewModel.departCityName;
            toBean.selectedFlightSeatSequenceViewModel.arriveCityName = selectedInfoViewModel.arriveCityName;
            toBean.selectedFlightSeatSequenceViewModel.airlineShortName = selectedInfoViewModel.airlineShortName;
            // Names come from every passenger on the selected flight, not from
            // selectedPassengerModelList; an empty passenger list gives an empty name list.
            ArrayList<String> unBookedPassengerList = new ArrayList<String>();
            if(selectedInfoViewModel.passengerList.size()>0){
            	for (FlightCheckInPassengerInformationViewModel model : selectedInfoViewModel.passengerList){
            		unBookedPassengerList.add(model.passengerName);
            	}
            }
            
            toBean.selectedFlightSeatSequenceViewModel.unBookedPassengerList = unBookedPassengerList;
        }else if(toPageBean instanceof FlightCheckInInfoCacheBean){ //登机证领取页面
        	FlightCheckInInfoCacheBean toBean = (FlightCheckInInfoCacheBean) toPageBean;
        	// Both values are assigned by reference, so the info page and this page share the same
        	// flight model and passenger list.
        	toBean.selectedCheckInInfoViewModel = selectedInfoViewModel;
            toBean.passengerInfoViewList = selectedPassengerModelList;
        }else if (toPageBean instanceof FlightCheckInChooseCacheBean) { //值机选座页面
        	FlightCheckInChooseCacheBean toBean = (FlightCheckInChooseCacheBean)toPageBean;
        	toBean.currentAirlineModel =selectedInfoViewModel;//当前航班信息
        	// Cleared first so that a repeated navigation replaces the list instead of appending
        	// to it. Each selected passenger becomes a new choose-seat model, with seatNumber
        	// moved into seatNumberForDisplay and the credential model shared.
        	toBean.passengerModelList.clear();
        	for (FlightCheckInPassengerInformationViewModel passengerInfoViewModel:selectedPassengerModelList){   //把值机乘机人信息类型模型变成选座乘机人信息类型模型传到下一页
        		FlightChooseSeatPassengerViewModel chooseSeatPassengerViewModel=new FlightChooseSeatPassengerViewModel();
        		chooseSeatPassengerViewModel.passengerName=passengerInfoViewModel.passengerName;
        		chooseSeatPassengerViewModel.seatNumberForDisplay=passengerInfoViewModel.seatNumber;
        		chooseSeatPassengerViewModel.certViewModel=passengerInfoViewModel.certViewModel;
        		chooseSeatPassengerViewModel.mobileNumber=passengerInfoViewModel.mobileNumber;
        		chooseSeatPassengerViewModel.ticketNumber=passengerInfoViewModel.ticketNumber;
        		toBean.passengerModelList.add(chooseSeatPassengerViewModel);
        	}
        	toBean.extendParam=detrToken;//token
        }
    }



    public HashMap<String, Object> getAllRecordData() {
        // Only the last mobile number is read back. It is returned under LAST_MOBILE_NUMBER when
        // the stored value is non-empty, and an empty map is returned when no record exists.
        HashMap<String, String> result = OtherDBUtil.getUserInfoPageMap(getUID(), FLIGHT_CHECKINLIST_CACHEBEAN);
        HashMap<String, Object> record = new HashMap<>();
        if (result != null) {
            if (result.containsKey(LAST_MOBILE_NUMBER)) {
                String lastMobileNumber = result.get(LAST_MOBILE_NUMBER);
                if (!StringUtil.emptyOrNull(lastMobileNumber)) {
                    record.put(LAST_MOBILE_NUMBER, lastMobileNumber);
                }
            }
        }
        return record;
    }

    /**
     * Follows the same rule as the info bean: non-member logins share one fixed literal id and
     * members use the user_id attribute, so the record read above depends on the login state at
     * call time.
     */
    public static String getUID() {
        boolean isNonMember = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        return isNonMember ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id);
    }


}
