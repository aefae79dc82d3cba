/*
 * Builds an add-on product view from a service setting model. It copies names and links, turns the
 * switch status code into force and default flags, and sorts prices into adult, child and baby
 * lists by trip. Missing prices get a placeholder, and notes are mapped to switch tips and intro
 * texts. The method only appends to the three price lists.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.common.model.FlightXProductNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightXProductPriceInfomationModel;
import ctrip.android.flight.business.common.model.FlightXProductSetingItemInformationModel;
import ctrip.business.ViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;

import java.util.ArrayList;

public class FlightOrderSellProductModel
        extends ViewModel
{
    /**
     * Stays -1 until setProductInfoWithSettingModel copies the service type in.
     */
    public int productType = -1;
    public String productID = "";
    public String productName = "";
    public String productSecondName = "";
    public String productPriceRemark = "";
    public String productNameSelectBuy = "";
    public String productInfoSelectBuy = "";
    public String productIconUrl = "";
    public String switchOffTips = "";
    public String switchOnTips = "";
    public String productIntroTitle_switchOn = "";
    public String productIntroTitle_switchOff = "";
    public String productIntroContent_switchOn = "";
    public String productIntroContent_switchOff = "";

    /**
     * None of these lists is cleared, so a second call to setProductInfoWithSettingModel appends
     * after the first call's entries.
     */
    public ArrayList<FlightXProductPriceInfomationModel> adultPriceList = new ArrayList();
    public ArrayList<FlightXProductPriceInfomationModel> babyPriceList = new ArrayList();
    public ArrayList<FlightXProductPriceInfomationModel> childPriceList = new ArrayList();
    public String switchAlwaysOnTips = "";
    public String switchAlwaysOffTips = "";

    public boolean isUseDefaultSwitch = false;

    public boolean isForce = false;

    public boolean switchDefaultState = true;
    public boolean isSelectBuy = false;
    public boolean isPickUp = false;
    public boolean isDropOff = false;
    /**
     * Not set by setProductInfoWithSettingModel.
     */
    public int price = 0;

    public void setProductInfoWithSettingModel(FlightXProductSetingItemInformationModel settingModel) {
        this.productID = settingModel.xProductID;
        this.productType = settingModel.xProductType;
        this.productName = settingModel.xProductBasicInfoModel.name;
        this.productSecondName = settingModel.xProductBasicInfoModel.secondName;
        this.productPriceRemark = settingModel.xProductBasicInfoModel.priceRemark;
        this.productIconUrl = settingModel.xProductBasicInfoModel.logoImgURL;

        this.isUseDefaultSwitch = settingModel.xProductSwitchInfoModel.isUseDefault;
        // Status 2 or 3 marks the switch as forced, and 0 or 2 sets the default to true. So 0
        // means default true and not forced, 1 false and not forced, 2 true and forced, and 3
        // false and forced.
        this.isForce = ((settingModel.xProductSwitchInfoModel.switchStatusType == 2) || (settingModel.xProductSwitchInfoModel.switchStatusType == 3));

        this.switchDefaultState = ((settingModel.xProductSwitchInfoModel.switchStatusType == 0) || (settingModel.xProductSwitchInfoModel.switchStatusType == 2));

        // Subtype 1 sets isPickUp and 2 sets isDropOff. Neither case clears the other flag, and
        // any other subtype sets neither.
        switch (settingModel.xProductSubType)
        {
            case 1:
                this.isPickUp = true;
                break;
            case 2:
                this.isDropOff = true;
        }

        // Finds the highest trip number among the prices. With an empty list, or only trip numbers
        // of 0 or below, it stays 0 and the loop below adds nothing.
        int maxTripType = 0;
        for (FlightXProductPriceInfomationModel priceModel : settingModel.xProductPriceList) {
            maxTripType = priceModel.tripType > maxTripType ? priceModel.tripType : maxTripType;
        }

        // per trip, add a placeholder price (-100) for each passenger type without a price
        for (int tripIndex = 1; tripIndex <= maxTripType; tripIndex++) {
            boolean hasAdult = false;
            boolean hasChild = false;
            boolean hasBaby = false;
            for (FlightXProductPriceInfomationModel priceModel : settingModel.xProductPriceList) {
                if ((priceModel.tripType == tripIndex) && (
                        (priceModel.passengerType == BasicPassengerTypeEnum.Adult) || (priceModel.passengerType == BasicPassengerTypeEnum.Child) || (priceModel.passengerType == BasicPassengerTypeEnum.Baby)))
                {
                    if (priceModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        this.adultPriceList.add(priceModel);
                        hasAdult = true;
                    } else if (priceModel.passengerType == BasicPassengerTypeEnum.Child) {
                        this.childPriceList.add(priceModel);
                        hasChild = true;
                    } else if (priceModel.passengerType == BasicPassengerTypeEnum.Baby) {
                        this.babyPriceList.add(priceModel);
                        hasBaby = true;
                    }
                }
            }
            // A single placeholder object is made per trip and shared by every list that lacks a
            // price for that trip.
            FlightXProductPriceInfomationModel nShowPriceModel = new FlightXProductPriceInfomationModel();
            nShowPriceModel.unitPrice = new PriceType(-100);
            if (!hasAdult) {
                this.adultPriceList.add(nShowPriceModel);
            }
            if (!hasChild) {
                this.childPriceList.add(nShowPriceModel);
            }
            if (!hasBaby) {
                this.babyPriceList.add(nShowPriceModel);
            }
        }

        // Note types 1 to 4 set the switch-off, switch-on, always-on and always-off tips. Types 5
        // and 6 set the title and content of the switched-on and switched-off intros. Other types
        // are ignored, and a later note overwrites an earlier one.
        for (FlightXProductNoteInformationModel noteModel : settingModel.xProductNoteList)
            switch (noteModel.noteType) {
                case 1:
                    this.switchOffTips = noteModel.noteContent;
                    break;
                case 2:
                    this.switchOnTips = noteModel.noteContent;
                    break;
                case 3:
                    this.switchAlwaysOnTips = noteModel.noteContent;
                    break;
                case 4:
                    this.switchAlwaysOffTips = noteModel.noteContent;
                    break;
                case 5:
                    this.productIntroTitle_switchOn = noteModel.noteTitle;
                    this.productIntroContent_switchOn = noteModel.noteContent;
                    break;
                case 6:
                    this.productIntroTitle_switchOff = noteModel.noteTitle;
                    this.productIntroContent_switchOff = noteModel.noteContent;
            }
    }
}
