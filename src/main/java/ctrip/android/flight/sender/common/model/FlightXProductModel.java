/*
 * Builds the display data for one flight add-on product from a server setting item.
 * setProductInfoWithSettingModel copies the basic and switch info and marks pickup or drop-off by
 * sub type. It then spreads the price list into adult, child and baby lists indexed by trip, and
 * maps notes by type onto tip, intro and car description strings. The price lists are only
 * appended to, so calling the method twice on one instance duplicates their entries.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

/**
 * @Title: 子产品显示数据
 */
public class FlightXProductModel extends ViewModel {
    //产品信息
    public int productType = -1; // 机票子产品类型
    public String productID = "";
    public String productCode="";
    public String productName = "";
    public String productSecondName = "";
    public String productPriceRemark = "";
    public String productNameSelectBuy = "";
    public String productInfoSelectBuy = "";
    public String productIconUrl = "";
    public String switchOffTips = ""; // 通用 switch需要提示的Tips 从提示里获取
    public String switchOnTips = "";

    // 确定产品标题 产品说明 从接口的产品提示获取
    public String productIntroTitle_switchOn = "";
    public String productIntroTitle_switchOff = "";
    public String productIntroContent_switchOn = "";
    public String productIntroContent_switchOff = "";

    // 从提示获取
    public String pickupCarProductDesc = "";
    public String dropoffCarProductDesc = "";
    // 用车地点描述
    public String useCarLocation = "";
    public String directCarProductPriceDesc = "";  // 送机和接机的补充描述

    // 价格信息
    public ArrayList<FlightXProductPriceInfomationModel> adultPriceList = new ArrayList<>();
    public ArrayList<FlightXProductPriceInfomationModel> babyPriceList = new ArrayList<>();
    public ArrayList<FlightXProductPriceInfomationModel> childPriceList = new ArrayList<>();

    public String switchAlwaysOnTips = "";
    public String switchAlwaysOffTips = "";
    public boolean isUseDefaultSwitch = false; // 是否用默认switch
    public boolean isForce = false;
    public boolean switchDefaultState = true; // true 已选中， false未选中

    public boolean isSelectBuy = false;
    public boolean isPickUp = false;
    public boolean isDropOff = false;

    public String useCarTimeRule = "";
    public int productSubType = 0; // 机票子产品大类
    public int price = 0;

    /**
     * Expects the model's basic info, switch info, price list and note list to be non-null, since
     * each is read without a check.
     */
    public void setProductInfoWithSettingModel(FlightXProductSetingItemInformationModel model) {
        productID = model.xProductID;
        productCode =  model.productCode;
        productType = model.xProductType;

        productName = model.xProductBasicInfoModel.name;
        productSecondName = model.xProductBasicInfoModel.secondName;
        productPriceRemark = model.xProductBasicInfoModel.priceRemark;
        productIconUrl = model.xProductBasicInfoModel.logoImgURL;
        isUseDefaultSwitch = model.xProductSwitchInfoModel.isUseDefault;
        // 强制选择
        isForce = model.xProductSwitchInfoModel.switchStatusType == 2 ||
                model.xProductSwitchInfoModel.switchStatusType == 3;
        // Status types 2 and 3 force the switch, and types 0 and 2 turn it on by default. So 2 is
        // forced on, 3 is forced off, 0 is optional and on, 1 is optional and off, and any other
        // value is optional and off.
        switchDefaultState = model.xProductSwitchInfoModel.switchStatusType == 0 ||
                model.xProductSwitchInfoModel.switchStatusType == 2;

        productSubType = model.xProductSubType;
        // Sub type 1 sets isPickUp and sub type 2 sets isDropOff; other values set neither. A flag
        // that is already true is never cleared here.
        switch (model.xProductSubType) {
            case 1:
                isPickUp = true;
                break;
            case 2:
                isDropOff = true;
                break;
            default:
                break;
        }

        // maxTripType is the largest tripType in the list, or 0 for an empty list, in which case
        // no price rows are built. Prices whose tripType is 0 or below are never picked up by the
        // loop below.
        int maxTripType = 0;
        for (FlightXProductPriceInfomationModel priceInfomationModel : model.xProductPriceList) {
            maxTripType = priceInfomationModel.tripType > maxTripType ? priceInfomationModel.tripType : maxTripType;
        }

        // Each trip index from 1 to maxTripType adds at least one entry to each of the three
        // lists. This keeps the lists aligned by trip as long as each trip has at most one price
        // per passenger type. For example, adult prices for trips 1 and 2 and a child price for
        // trip 1 give adult [a1, a2], child [c1, placeholder] and baby [placeholder, placeholder].
        for (int i = 1; i <= maxTripType; i++) {
            boolean containAdultPrice = false;
            boolean containChildPrice = false;
            boolean containBabyPrice = false;
            for (FlightXProductPriceInfomationModel priceInfomationModel : model.xProductPriceList) {
                if (priceInfomationModel.tripType == i) {
                    if (priceInfomationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        adultPriceList.add(priceInfomationModel);
                        containAdultPrice = true;
                    } else if (priceInfomationModel.passengerType == BasicPassengerTypeEnum.Child) {
                        childPriceList.add(priceInfomationModel);
                        containChildPrice = true;
                    } else if (priceInfomationModel.passengerType == BasicPassengerTypeEnum.Baby) {
                        babyPriceList.add(priceInfomationModel);
                        containBabyPrice = true;
                    }
                }
            }
            // A single placeholder object per trip is shared by every list that lacks a price for
            // that trip, so a change made through one list shows in the others.
            FlightXProductPriceInfomationModel defaultPriceModel = new FlightXProductPriceInfomationModel();
            // 缺少对应乘客类型的价格时用-100占位
            defaultPriceModel.unitPrice = new PriceType(-100L);
            if (!containAdultPrice) {
                adultPriceList.add(defaultPriceModel);
            }
            if (!containChildPrice) {
                childPriceList.add(defaultPriceModel);
            }
            if (!containBabyPrice) {
                babyPriceList.add(defaultPriceModel);
            }
        }

        // Notes with an unknown type are ignored, and when two notes share a type the later one in
        // the list wins.
        for (FlightXProductNoteInformationModel noteInformationModel : model.xProductNoteList) {
            switch (noteInformationModel.noteType) {
                case 1:
                    switchOffTips = noteInformationModel.noteContent;
                    break;
                case 2:
                    switchOnTips = noteInformationModel.noteContent;
                    break;
                case 3:
                    switchAlwaysOnTips = noteInformationModel.noteContent;
                    break;
                case 4:
                    switchAlwaysOffTips = noteInformationModel.noteContent;
                    break;
                case 5:
                    productIntroTitle_switchOn = noteInformationModel.noteTitle;
                    productIntroContent_switchOn = noteInformationModel.noteContent;
                    break;
                case 6:
                    productIntroTitle_switchOff = noteInformationModel.noteTitle;
                    productIntroContent_switchOff = noteInformationModel.noteContent;
                    break;
                case 7:
                    pickupCarProductDesc = noteInformationModel.noteContent;
                    break;
                case 8:
                    dropoffCarProductDesc = noteInformationModel.noteContent;
                    break;
                case 9:
                    useCarLocation = noteInformationModel.noteContent;
                    break;
                case 10:
                    directCarProductPriceDesc = noteInformationModel.noteContent;
                    break;
                case 11:
                    useCarTimeRule = noteInformationModel.noteContent;
                    break;
                default:
                    break;
            }
        }
    }
}
