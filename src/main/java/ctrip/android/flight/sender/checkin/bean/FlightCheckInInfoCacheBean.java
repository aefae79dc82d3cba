/*
 * Holds state for the check-in information page, where the user picks an airline policy and enters
 * passenger and credential data. It forwards that data either to the seat-selection page or to the
 * check-in order list page. The constructor seeds the credential type list, and saveViewData
 * converts passenger models for the next page. getUID, saveLastAirlineCodeToRecord and
 * getAllRecordData together store and reload remembered input in a key-value record keyed by the
 * user id and this bean's tag.
 */
package ctrip.android.flight.sender.checkin.bean;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.enumclass.PageFromEnum;
import ctrip.android.flight.sender.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInCertViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.android.flight.sender.checkin.model.FlightChooseSeatPassengerViewModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;
import ctrip.android.flight.util.FlightSaveRecordUtil;
import ctrip.android.flight.bean.common.FlightCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCheckInInfoCacheBean extends FlightCacheBean{
	/**
	 * Page tag used as the record group name when saving and loading remembered values; the LAST_
	 * keys below name the entries inside that group.
	 */
	public static final String FLIGHT_CHECKININFO_CACHEBEAN = "FlightCheckInInfoCacheBean";
	public static final String LAST_MOBILE_NUMBER = "lastMobileNumber";
	public static final String LAST_AIRLINE_CODE = "lastAirlineCode";
	public static final String LAST_CERT_MODEL = "lastCertModel";

	public PageFromEnum pageFrom = PageFromEnum.PAGE_FROM_OTHER;   //页面来源
	public FlightAirlinePolicyInformationViewModel selectedAirlineModel=new FlightAirlinePolicyInformationViewModel(); //用户选择的航司政策
	public CityModelForCityList airportModel = null;    //机场模型
	public ArrayList<FlightCheckInPassengerInformationViewModel> passengerInfoViewList = new ArrayList<FlightCheckInPassengerInformationViewModel>();
	public String disableCheckInMsg;
	public String notification="";
	public String checkInNotice="";//政策查询处开放值机与否提示语
	public ArrayList<FlightAirlinePolicyInformationViewModel> airlineList=new ArrayList<FlightAirlinePolicyInformationViewModel>(); //航司政策基础数据
	public ArrayList<FlightCheckInCertViewModel> certTypeList=new ArrayList<FlightCheckInCertViewModel>(); //证件类型列表
	public String detrToken="";//token
	public boolean showErrorMsg; //是否显示错误信息
	public int checkTime=5;//在线值机起飞前几小时可以操作
	public FlightCheckInInformationViewModel selectedCheckInInfoViewModel=new FlightCheckInInformationViewModel();
	public int errorMsgType=0; // 错误提醒类型
	public boolean isNeedName = false;

    /**
     * Each new bean starts with the three built-in credential types, so certTypeList is not empty
     * right after construction.
     */
    public FlightCheckInInfoCacheBean(){
    	certTypeList=getCertModelList();//获得证件类型 列表
    }

    @Override
    public void saveViewData(String toPageTag, FlightCacheBean toPageBean) {

    	 // The two targets take different data. The seat page gets the selected flight, the
    	 // converted passengers and the token as extendParam. The order list page gets the token,
    	 // the name flag and the airport. Any other target receives nothing.
    	 if (toPageBean instanceof  FlightCheckInChooseCacheBean) { //值机选座页
         	FlightCheckInChooseCacheBean toBean = (FlightCheckInChooseCacheBean)toPageBean;
         	// Passed by reference, so edits on the seat page also change this bean's selected
         	// flight model.
         	toBean.currentAirlineModel =selectedCheckInInfoViewModel;//当前航班信息
         	// Cleared before filling so that a revisit does not append duplicates; one new
         	// choose-seat model is made per passenger, in passengerInfoViewList order.
         	toBean.passengerModelList.clear();
         	for (FlightCheckInPassengerInformationViewModel passengerInfoViewModel:passengerInfoViewList){   //把值机乘机人信息类型模型变成选座乘机人信息类型模型传到下一页
         		FlightChooseSeatPassengerViewModel chooseSeatPassengerViewModel=new FlightChooseSeatPassengerViewModel();
         		chooseSeatPassengerViewModel.passengerName=passengerInfoViewModel.passengerName;
         		// The stored seat number goes into the display field, and the credential model is
         		// shared by reference, not copied.
         		chooseSeatPassengerViewModel.seatNumberForDisplay=passengerInfoViewModel.seatNumber;
         		chooseSeatPassengerViewModel.certViewModel=passengerInfoViewModel.certViewModel;
         		chooseSeatPassengerViewModel.mobileNumber=passengerInfoViewModel.mobileNumber;
         		chooseSeatPassengerViewModel.ticketNumber=passengerInfoViewModel.ticketNumber;
         		toBean.passengerModelList.add(chooseSeatPassengerViewModel);
         	}
         	toBean.extendParam=detrToken;//token
         }else if (toPageBean instanceof FlightCheckInSequenceListCacheBean) { //值机订单列表页
        	 FlightCheckInSequenceListCacheBean toBean = (FlightCheckInSequenceListCacheBean) toPageBean;
        	 toBean.detrToken=detrToken;
        	 toBean.isNeedName = isNeedName;
        	 toBean.airportModel = airportModel;
         }

    }

    /**
     * Builds a fresh list on each call in the fixed order NI, PP, TN, each with an empty
     * credential number, so callers may edit entries without touching other lists.
     */
    public ArrayList<FlightCheckInCertViewModel>  getCertModelList(){//获得证件类型 数据列表
       	ArrayList<FlightCheckInCertViewModel> certModelList=new ArrayList<FlightCheckInCertViewModel>();
       	FlightCheckInCertViewModel certViewModel=new FlightCheckInCertViewModel();
        certViewModel.certType=FlightInlandCheckInCredentialTypeEnum.NI;
    	certViewModel.certName="身份证";
    	certViewModel.certNumber="";
       	certModelList.add(certViewModel);

       	FlightCheckInCertViewModel certViewModel1=new FlightCheckInCertViewModel();
        certViewModel1.certType=FlightInlandCheckInCredentialTypeEnum.PP;
        certViewModel1.certName="护照";
        certViewModel1.certNumber="";
       	certModelList.add(certViewModel1);

       	FlightCheckInCertViewModel certViewModel2=new FlightCheckInCertViewModel();
        certViewModel2.certType=FlightInlandCheckInCredentialTypeEnum.TN;
        certViewModel2.certName="票号";
        certViewModel2.certNumber="";
       	certModelList.add(certViewModel2);

       	return certModelList;
    }

    public void saveLastMobileNumberToRecord() {
    }

    public void saveLastAirlineCodeToRecord() {
    	// Saves only when a policy is selected and its airline code is non-null and non-empty;
    	// otherwise any previously stored code is left as it is.
    	if(selectedAirlineModel!=null&&selectedAirlineModel.airlineCode!=null&&!selectedAirlineModel.airlineCode.equals("")){
    		FlightSaveRecordUtil.saveRecordWithUid(getUID(), FLIGHT_CHECKININFO_CACHEBEAN, LAST_AIRLINE_CODE, String.valueOf(selectedAirlineModel.airlineCode));
    	}
    }
    public void saveLastCertModelToRecord() {
    }
    public HashMap<String, Object> getAllRecordData() {
        // When the lookup gives null, the method returns an empty map.
        HashMap<String, String> result = OtherDBUtil.getUserInfoPageMap(getUID(), FLIGHT_CHECKININFO_CACHEBEAN);
        HashMap<String, Object> record = new HashMap<>();
        if (result != null) {
            if (result.containsKey(LAST_AIRLINE_CODE)) {
                String lastAirlineCode = result.get(LAST_AIRLINE_CODE);
                if (lastAirlineCode != null && !StringUtil.emptyOrNull(lastAirlineCode)) {
                    record.put(LAST_AIRLINE_CODE, lastAirlineCode);
                }
            }
            if (result.containsKey(LAST_CERT_MODEL)) {
            	String lastCertModel = result.get(LAST_CERT_MODEL);
            	// The cert entry is a JSON string holding lastCertType, lastCertName and
            	// lastCertNumber.
            	HashMap<String, String> lastCertHashMap = FlightSaveRecordUtil.jsonStringToHashMap(lastCertModel);
            	FlightCheckInCertViewModel certViewModel=new FlightCheckInCertViewModel();
            	int lastCertType=StringUtil.toInt(lastCertHashMap.get("lastCertType"));
            	// Numeric type codes map back to the enum: 1 gives NI, 2 gives PP, 3 gives TN, and
            	// any other value, for example 0 or 7, gives NULL. A stored 2 therefore restores a
            	// PP entry with the saved name and number.
            	if(lastCertType==1){
            		certViewModel.certType=FlightInlandCheckInCredentialTypeEnum.NI;
            	}else if(lastCertType==2){
            		certViewModel.certType=FlightInlandCheckInCredentialTypeEnum.PP;
            	}else if(lastCertType==3){
            		certViewModel.certType=FlightInlandCheckInCredentialTypeEnum.TN;
            	}else{
            		certViewModel.certType=FlightInlandCheckInCredentialTypeEnum.NULL;
            	}
            	certViewModel.certName=lastCertHashMap.get("lastCertName");
            	certViewModel.certNumber=lastCertHashMap.get("lastCertNumber");
            	// Unlike the airline code and the mobile number, the cert model is added whenever
            	// its key exists, even if its fields are empty.
            	record.put(LAST_CERT_MODEL, certViewModel);
            }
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
     * All non-member logins map to one fixed literal id, so they share their remembered values;
     * members use the logged-in user_id attribute.
     */
    public static String getUID() {
        boolean isNonMember = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
        return isNonMember ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id);
    }



}
