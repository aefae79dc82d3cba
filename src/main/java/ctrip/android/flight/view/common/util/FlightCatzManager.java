/*
 * Supplies the texts, icons, page addresses, hint lines and order parameters for the CATZ
 * agreement policy. Every text getter reads one key from a JSON setting that
 * getCatzIncrementSetting loads from the static-data table, with a built-in JSON as fallback. Most
 * getters then add their own default when the value comes back empty. Passenger data enters as a
 * five-entry list split from the passenger's CATZ policy info on "|": entry 1 holds the level, G
 * or S, entries 2 and 3 are counts whose difference gives the remaining number, and entry 4 is a
 * rate that also serves as the order parameter. The hint, icon and order methods all read that
 * list by these positions.
 */
package ctrip.android.flight.view.common.util;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.inland.FlightOrderCreateV2Request;
import ctrip.android.flight.business.inland.model.FlightInlandCreatOrderExtendInformationModel;
import ctrip.android.flight.sender.inland.bean.FlightDetailBaseCacheBean;
import ctrip.android.flight.sender.inland.bean.FlightListBaseCacheBean;
import ctrip.android.flight.util.FlightAgreementPolicyUtil;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.android.flight.viewmodel.common.FlightCacheBean;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FlightCatzManager {
    public static final String TYPE_AGREEMENT_CATZ = "CATZ";
    /**
     * Escaped because String.split in getCatzTagList takes a regex; a bare "|" matches the empty
     * string and would split between every character.
     */
    private static final String TYPE_SEPERATE_CATZ = "\\|";
    /**
     * getCatzInfoListFromPassenger accepts only lists of exactly this size.
     */
    private static final int CATZ_INFO_NUM = 5;
    /**
     * Level codes are compared case-insensitively with entry 1 of the passenger list.
     */
    private static final String CATZ_TYPE_G = "G";
    private static final String CATZ_TYPE_S = "S";

    /**
     * 获取Catz的logo
     */
    public static String getCatzLogo(){
        // No default here: the fallback JSON holds an empty value, and a loaded setting without
        // this key gives null.
        return getCatzIncrementSetting("LogoAndroid");
    }

    /**
     * 获取Catz的未注册文案
     */
    public static String getCatzNoRegRmk(){
        String noRegRmk = getCatzIncrementSetting("NoRegRmk");
        return StringUtil.emptyOrNull(noRegRmk) ? "账户下有幸运乘客获得国航挑战邀请" : noRegRmk;
    }

    /**
     * 获取Catz的注册文案
     */
    public static String getCatzRegRmk(){
        String regRmk = getCatzIncrementSetting("RegRmk");
        return StringUtil.emptyOrNull(regRmk) ? "您已开启国航挑战，选乘国航可快速升金/银卡" : regRmk;
    }

    /**
     * 获取Catz的TAGS信息
     */
    public static List<String> getCatzTagList(){
        String catzTags = getCatzIncrementSetting("Tags");
        catzTags = StringUtil.emptyOrNull(catzTags) ? "订国航速升金/银卡|乘机返券|奖励里程" : catzTags;
        // Example: with no setting, the default splits into three tags; Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(catzTags.split(TYPE_SEPERATE_CATZ));
    }

    /**
     * 获取Catz的按钮说明
     */
    public static String getCatzBtnRmk(){
        String btnRmk = getCatzIncrementSetting("ButRmk");
        return StringUtil.emptyOrNull(btnRmk) ? "开启挑战" : btnRmk;
    }

    /**
     * 获取Catz的G级图标
     */
    public static String getCatzGLogo(){
        return getCatzIncrementSetting("GlogoAndroid");
    }

    /**
     * 获取Catz的S级图标
     */
    public static String getCatzSLogo(){
        return getCatzIncrementSetting("SlogoAndroid");
    }

    /**
     * 获取Catz的G级说明:已乘机{0}次，再订{1}次升级金卡
     */
    public static String getCatzGRmk(String rideNum, String remainNum){
        String gRmk = getCatzIncrementSetting("GRMK");
        gRmk = StringUtil.emptyOrNull(gRmk) ? "已乘机{0}次，再订{1}次升级金卡" : gRmk;
        // rideNum and remainNum must not be null, since String.replace rejects a null replacement.
        // Example: rideNum "3" and remainNum "2" fill {0} with 3 and {1} with 2.
        return gRmk.replace("{0}",rideNum).replace("{1}",remainNum);
    }

    /**
     * 获取Catz的S级说明:已乘机{0}次，再订{1}次升级银卡
     */
    public static String getCatzSRmk(String rideNum, String remainNum){
        String sRmk = getCatzIncrementSetting("SRMK");
        sRmk = StringUtil.emptyOrNull(sRmk) ? "已乘机{0}次，再订{1}次升级银卡" : sRmk;
        return sRmk.replace("{0}",rideNum).replace("{1}",remainNum);
    }

    /**
     * 返回G级别舱位不可累计乘机次数的文案
     * @param rate          当前舱位折扣
     */
    public static String getCatzGLimit(float rate){
        String gLimit = getCatzIncrementSetting("GLIMIT");
        gLimit = StringUtil.emptyOrNull(gLimit) ? "当前舱位低于{Rate}折，不累积乘机次数" : gLimit;
        // {Rate} is filled with the rate as formatted by FlightUtil.getDiscountString.
        return gLimit.replace("{Rate}", FlightUtil.getDiscountString(rate));
    }

    /**
     * 返回开启国航挑战的图标
     */
    public static String getCatzTurnOnImage(){
        return getCatzIncrementSetting("TurnOnImageAndroid");
    }

    /**
     * 从passenger中取出国航挑战字段
     * 需要政策中的CATZ数据
     */
    public static List<String> getCatzInfoListFromPassenger(CtripPassengerModel passenger) {
        List<String> policySupportInfoList = FlightAgreementPolicyUtil.getPolicySupportInfoList(TYPE_AGREEMENT_CATZ, TYPE_SEPERATE_CATZ, passenger);
        // Any other size, larger or smaller, yields an immutable empty list, so callers can check
        // the size without a null test.
        if(policySupportInfoList.size() != CATZ_INFO_NUM){
            return Collections.emptyList();
        }
        return policySupportInfoList;
    }

    /**
     *  根据乘机人的catz字段来显示图标
     */
    public static void showCatzLogoForPassenger(@NonNull ImageView imageView, List<String> catzPolicyInfoList){
        // Needs at least five entries, even though only entry 1 is read here.
        if(imageView == null || catzPolicyInfoList == null || catzPolicyInfoList.size() <= 4){
            return;
        }
        String logoUrl = "";
        // 默认占位图资源
        int placeholder = 0;
        if(CATZ_TYPE_G.equalsIgnoreCase(catzPolicyInfoList.get(1))){
            logoUrl = getCatzGLogo();
            placeholder = 1510080609;
        }else if(CATZ_TYPE_S.equalsIgnoreCase(catzPolicyInfoList.get(1))){
            logoUrl = getCatzSLogo();
            placeholder = 1510080612;
        }
        FlightUtil.loadUrlImage(imageView, logoUrl, placeholder, true);
    }


    /**
     * 计算乘机国航挑战状态的文案
     */
    public static String getCatzHintContent(FlightDetailBaseCacheBean detailBaseCacheBean, List<String> passeger){
        // Returns "" for lists shorter than five and for levels other than G or S.
        if(detailBaseCacheBean == null || passeger == null || passeger.size() < 5){
            return "";
        }
        String rules = "";
        if(CATZ_TYPE_G.equalsIgnoreCase(passeger.get(1))){
            float rate = StringUtil.toFloat(passeger.get(4));
            // For G, the detail bean decides from the rate whether to show the low-discount limit
            // text instead of the progress text; S has no such check.
            if(detailBaseCacheBean.isNeedShowGradesHint(rate)){
                //G级产品但是，折扣过低
                rules = getCatzGLimit(rate);
            }else{
                // Example: entries 2 and 3 of "3" and "5" give remainNum 2, so the text shows 3
                // rides and 2 remaining; entry 2 is passed through as the original string.
                int remainNum = StringUtil.toInt(passeger.get(3)) - StringUtil.toInt(passeger.get(2));
                rules = getCatzGRmk(passeger.get(2), String.valueOf(remainNum));
            }
        }else if(CATZ_TYPE_S.equalsIgnoreCase(passeger.get(1))){
            int remainNum = StringUtil.toInt(passeger.get(3)) - StringUtil.toInt(passeger.get(2));
            rules = getCatzSRmk(passeger.get(2), String.valueOf(remainNum));
        }
        return rules;
    }

    /**
     * 添加catz政策的下单参数
     */
    public static void addExtendInfoForCreateOrder(FlightOrderCreateV2Request requestModel, FlightDetailBaseCacheBean detailBaseCacheBean) {
        // Only runs when the detail bean reports CATZ support and has at least one passenger in
        // passengerListV2.
        if(requestModel == null || detailBaseCacheBean == null || !isPolicySupport(detailBaseCacheBean)) {
            return;
        }
        ArrayList<CtripPassengerModel> passengersForCreateOrder = detailBaseCacheBean.flightOrderViewModel.passengerListV2;
        if(passengersForCreateOrder == null  || passengersForCreateOrder.size() <= 0){
            return;
        }
        // Passengers are scanned in list order. The first G-level one with a full info list adds a
        // single extend entry of type 14 carrying its entry 4, and then the method returns. At
        // most one entry is added, and S-level passengers add none.
        for(CtripPassengerModel passenger: passengersForCreateOrder) {
            if (passenger == null) {
                continue;
            }
            List<String> catzInfoList = getCatzInfoListFromPassenger(passenger);
            if(catzInfoList.size() > 4 && CATZ_TYPE_G.equalsIgnoreCase(catzInfoList.get(1))) {
                FlightInlandCreatOrderExtendInformationModel extendInformationModel = new FlightInlandCreatOrderExtendInformationModel();
                extendInformationModel.extendType = 14;
                extendInformationModel.extendParams = catzInfoList.get(4);
                requestModel.extendInfoList.add(extendInformationModel);
                return;
            }
        }
    }

    /**
     * 返回国航挑战的联动H5页面
     */
    public static String getCatzH5ActivityPage(){
        // The setting key and the two fallback addresses go to FlightUrls.getHybridUrlFromTable,
        // which chooses the address returned.
        return FlightUrls.getHybridUrlFromTable("InlandCATZactivityPage",
                "https://m.travel.example/webapp/flight_app_h5_pages/activityPage.html",
                "http://m.qa.travel.example/webapp/flight_app_h5_pages/activityPage.html");
    }

    /**
     * 返回国航挑战的联动H5页面Register
     */
    public static String getCatzH5RegisteredPage(){
        return FlightUrls.getHybridUrlFromTable("InlandCATZregisteredPage",
                "https://m.travel.example/webapp/flight_app_h5_pages/registeredPage.html",
                "http://m.qa.travel.example/webapp/flight_app_h5_pages/registeredPage.html");
    }

    /**
     * 获取国航挑战的增量式下发字段
     */
    private static String getCatzIncrementSetting(String settingKey) {
        if (StringUtil.emptyOrNull(settingKey)) {
            return "";
        }
        // The whole CATZ setting is one JSON string under this key; each getter reads one field
        // from it.
        String catzSetting = IncrementDBUtil.getTableFlightStaticDataByKey("CATZRemarkSetting");
        if (StringUtil.emptyOrNull(catzSetting)) {
            //这部分是兜底数据
            catzSetting = "{\n" +
                    "    \"LogoAndroid\":\"\",\n" +
                    "    \"LogoIOS\":\"\",\n" +
                    "    \"NoRegRmk\":\"账户下有幸运乘客获得国航挑战邀请\",\n" +
                    "    \"RegRmk\":\"您已开启国航挑战，选乘国航可快速升金/银卡\",\n" +
                    "    \"Tags\":\"订国航速升金/银卡|乘机返券|奖励里程\",\n" +
                    "    \"ButRmk\":\"开启挑战\",\n" +
                    "    \"GlogoAndroid\":\"\",\n" +
                    "    \"GlogoIOS\":\"\",\n" +
                    "    \"SlogoAndroid\":\"\",\n" +
                    "    \"SlogoIOS\":\"\",\n" +
                    "    \"GRMK\":\"已乘机{0}次，再订{1}次升级金卡\",\n" +
                    "    \"SRMK\":\"已乘机{0}次，再订{1}次升级银卡\",\n" +
                    "    \"GLIMIT\":\"当前舱位低于{Rate}折，不累积乘机次数\",\n" +
                    "    \"TurnOnImageIOS\":\"\",\n" +
                    "    \"TurnOnImageAndroid\":\"\"\n" +
                    "}";
        }
        try {
            // A missing key gives null; malformed JSON or a non-string value (the cast fails) is
            // caught and gives "".
            return (String) JSONObject.parseObject(catzSetting).get(settingKey);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 判断是否是国航挑战政策
     */
    public static boolean isPolicySupport(FlightCacheBean baseCacheBean) {
        // List beans answer from their isSupportCATZ flag and detail beans by asking for the CATZ
        // type; null or any other bean type gives false.
        if(baseCacheBean != null) {
            if(baseCacheBean instanceof FlightListBaseCacheBean) {
                return ((FlightListBaseCacheBean)baseCacheBean).isSupportCATZ;
            }else if(baseCacheBean instanceof FlightDetailBaseCacheBean) {
                return ((FlightDetailBaseCacheBean) baseCacheBean).isPolicySupport(TYPE_AGREEMENT_CATZ);
            }
        }
        return false;
    }

}
