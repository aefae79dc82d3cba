/*
 * Flattens the first flight of a rebooking option group into flat fields for a flight-change
 * screen. transfor walks the nested response: basic info, airports, dates, craft, the first policy
 * with its first grade and price breakdown, and the stop list. Each section is copied only when it
 * is present, so a missing section leaves those fields at their earlier values. The price fields
 * keep references to the source PriceType objects.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.flight.model.FlightInlandChangeDetailInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandChangeGradeDetailInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.android.flight.business.flight.model.FlightInlandChangePolicyDetailInformationModel;
import ctrip.android.flight.business.flight.model.ReferenceInformationModel;
import ctrip.android.flight.sender.common.util.FlightSenderUtil;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class FlightChangeViewModel extends ViewModel {

    private static final long serialVersionUID = -3544918126981703124L;

    public String flightNo;// 航班号
    public String airlineSName;// 航空公司短名
    public String airlineCode;// 航空公司代码
    public String airlineLogoUrl;// 航空公司logo地址
    public String departAirPortCode;// 出发机场三字码
    public String departSName;// 出发机场短名
    public String departTerminalSName;// 出发航站楼短名
    public String arriveAirPortCode;// 到达机场三字码
    public String arriveSName;// 到达机场短名
    public String arriveTerminalSName;// 到达航站楼短名
    public String departTime;// 出发时间
    public String arriveTime;// 到达时间
    public String craftDesc;// 机型描述
    public String craftType;// 机型
    public String craftName;// 机型中文名
    public ReferenceInformationModel refInfoModel;// 退改签规则
    public String productId;// 退改签产品id
    public String stopCityName = "";// 经停城市名
    public String policyId;// 退改签政策id
    public FlightClassGradeEnum classGrade;// 阶位
    public String subClass;// 舱位
    public String classDesc;// 舱位描述
    public PriceType standPrice;// 舱位原价
    public int remainClassNum;// 剩余座位数
    public PriceType salePrice;// 舱位售价
    public PriceType perChangePrice;// 退改签每单手续费
    public String currency;// 退改签币种
    public PriceType diffPrice;// 差价
    public PriceType servicePrice;// 服务费
    /**
     * transfor only ever sets this to true and never resets it, so a reused instance keeps an
     * earlier true.
     */
    public boolean showClickDialog = false;//是否显示对价说明
    public String clickDialogContent;//对价说明的内容
    /**
     * Copied unchanged from the flight whenever transfor gets past its null checks.
     */
    public String rebookingFlightData = "";
    public String rate;

    public PriceType ctripShareFee;
    public PriceType oilFee;
    public PriceType tax;
    public PriceType dateChangeFee;
    public PriceType upgradeFee;


    /**
     * Returns without changing anything if the group, its flight list or the first list entry is
     * null. Only index 0 of flightList, policyList and gradesList is read.
     */
    public void transfor(FlightInlandChangeGroupInformationModel changeGroup) {
        if (changeGroup == null || changeGroup.flightList == null || changeGroup.flightList.get(0) == null)
            return;
        FlightInlandChangeDetailInformationModel flight = changeGroup.flightList.get(0);
        if (flight == null)
            return;

        rebookingFlightData=flight.rebookingFlightData;

        // The prompt dialog is enabled only for clickStyle 1. Other styles leave both the flag and
        // the content untouched.
        if (flight.specialDisplayInfoModel != null && flight.specialDisplayInfoModel.clickStyle == 1) {
            showClickDialog = true;
            clickDialogContent = flight.specialDisplayInfoModel.promptText;
        }

        if (flight.basicInfoModel != null) {
            flightNo = flight.basicInfoModel.flightNo;
            airlineSName = flight.basicInfoModel.airlineShortName;
            airlineCode = flight.basicInfoModel.airlineCode;
            airlineLogoUrl = flight.basicInfoModel.airlineLogoUrl;
        }
        if (flight.departAirportInfoModel != null) {
            departAirPortCode = flight.departAirportInfoModel.airportCode;
            departSName = flight.departAirportInfoModel.airportShortName;
            departTerminalSName = flight.departAirportInfoModel.buildingShortName;
        }
        if (flight.arriveAirportInfoModel != null) {
            arriveAirPortCode = flight.arriveAirportInfoModel.airportCode;
            arriveSName = flight.arriveAirportInfoModel.airportShortName;
            arriveTerminalSName = flight.arriveAirportInfoModel.buildingShortName;
        }
        if (flight.dateInfoModel != null) {
            departTime = flight.dateInfoModel.departDate;
            arriveTime = flight.dateInfoModel.arriveDate;
        }
        if (flight.craftInfoModel != null) {
            // craftDesc is the craft type code followed by the short craft-kind name that
            // FlightSenderUtil gives for craftKind.
            craftDesc = flight.craftInfoModel.craftType + FlightSenderUtil.getCraftKindSName(flight.craftInfoModel.craftKind);
            craftName = flight.craftInfoModel.craftName;
            craftType = flight.craftInfoModel.craftType;
        }

        if (flight.policyList != null) {
            FlightInlandChangePolicyDetailInformationModel policyDetail = flight.policyList.get(0);
            if (policyDetail != null) {
                // Product and policy ids are taken from the first policy. They later pair the
                // chosen change rule with the refund and change rules in refInfoModel.
                productId = policyDetail.productID;
                policyId = policyDetail.policyID;
                if (policyDetail.gradesList != null) {
                    FlightInlandChangeGradeDetailInformationModel gradeDetail = policyDetail.gradesList.get(0);
                    if (gradeDetail != null) {
                        classGrade = gradeDetail.classGrade;
                        // classDesc joins the display class text with the grade name that
                        // FlightSenderUtil gives for the grade just read.
                        classDesc = gradeDetail.displayClass + FlightSenderUtil.getClassGradeName(classGrade);
                        subClass = gradeDetail.subClass;
                    }
                }
                // Seat count and currency are copied whenever the policy exists, even if it has no
                // grades or price info.
                remainClassNum = policyDetail.quantity;
                currency = policyDetail.currency;
                if (policyDetail.changePriceInfoModel != null) {
                    // The whole price breakdown, covering original, sale, per-order change fee,
                    // difference, service fee, rate and the fee parts below, comes from
                    // changePriceInfoModel and is skipped together when that model is absent.
                    standPrice = policyDetail.changePriceInfoModel.standPrice;
                    salePrice = policyDetail.changePriceInfoModel.price;
                    perChangePrice = policyDetail.changePriceInfoModel.changeTotalFee;
                    diffPrice = policyDetail.changePriceInfoModel.priceDifferential;
                    servicePrice = policyDetail.changePriceInfoModel.serviceFee;
                    rate = policyDetail.changePriceInfoModel.theNewRate;

                    ctripShareFee = policyDetail.changePriceInfoModel.ctripShareFee;
                    oilFee = policyDetail.changePriceInfoModel.oilFee;
                    tax = policyDetail.changePriceInfoModel.tax;
                    dateChangeFee = policyDetail.changePriceInfoModel.dateChangeFee;
                    upgradeFee = policyDetail.changePriceInfoModel.upgradeFee;
                }
                // A null rule model keeps the earlier refInfoModel rather than clearing it.
                if (policyDetail.refInfoModel != null) {
                    refInfoModel = policyDetail.refInfoModel;
                }
            }
        }

        // Only the first stop city is shown. With no stops, stopCityName keeps its earlier value,
        // "" on a new instance.
        if (flight.flightStopCityList != null && flight.flightStopCityList.size() > 0) {
            stopCityName = flight.flightStopCityList.get(0).cityName;
        }

    }

}
