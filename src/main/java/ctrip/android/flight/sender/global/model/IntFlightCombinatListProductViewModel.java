package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.FlightTagEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.intFlight.model.FlightGroupGradeListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlGroupInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlGroupListTagAreasetInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlGroupPolicyListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlProductGroupInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlSegmentDateInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlSegmentItemListInformationModel;
import ctrip.android.flight.business.global.model.FlightPriceListInformationModel;
import ctrip.android.flight.business.global.model.FlightPromotionTinyInformationModel;
import ctrip.android.flight.business.global.model.FlightTagInformationModel;
import ctrip.business.ViewModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.android.flight.business.enumclass.BasicPromotionTypeEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One product row of the international combined flight list, with an outbound segment, a return
 * segment and per-person price texts.
 */
public class IntFlightCombinatListProductViewModel extends ViewModel {
    public ArrayList<FlightIntlGroupListTagAreasetInformationModel> areaSettingList;
    public int adultTicketCount = 1;
    public int ticketCount = 0;
    public String policyID = "";
    public String ticketPrice = "";
    public String taxPrice = "";
    public boolean isIncludeTax = false;
    public String rebate4Display = "";
    public boolean isMobilePrivate = false;
    public String taxPrice4Display = "";
    public String productID = "";
    public IntlFlightCombinatSegmentListViewModel goSegmentModel = new IntlFlightCombinatSegmentListViewModel();
    public IntlFlightCombinatSegmentListViewModel returnSegmentModel = new IntlFlightCombinatSegmentListViewModel();
    public int childTicketCount = 0;

    public IntFlightCombinatListProductViewModel() {
        this.areaSettingList = new ArrayList<>();
    }

    // Divides a total in cents by the person count, rounded half-up to the given scale
    private String getPriceValue4Display(int i, int i2, int i3) {
        // Example: a total of 123450 cents for 2 people at scale 0 gives 123450 / 200 = 617.25,
        // shown as "617". A person count of 0 makes divide() throw.
        return new BigDecimal(i).divide(new BigDecimal(i2 * 100), i3, 4).toString();
    }

    /**
     * Non-positive durations give an empty string. Otherwise the converted text gets a fixed
     * prefix.
     */
    private String getTotalTimeStr(int i) {
        return i <= 0 ? "" : "约" + FlightCommUtil.convertMinutesToTimeStr2(i);
    }

    /**
     * Flight keys with segmentNo 1 go to the outbound segment and all others to the return
     * segment. Only the first policy is used. If that policy is null the method returns after the
     * segments and durations are set, leaving prices untouched.
     */
    public void setViewModelFromServiceModel(FlightIntlProductGroupInformationModel flightIntlProductGroupInformationModel, ArrayList<FlightIntlSegmentItemListInformationModel> arrayList) {
        int i = 0;
        this.productID = flightIntlProductGroupInformationModel.productID;
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList3 = new ArrayList<>();
        for (int i3 = 0; i3 < flightIntlProductGroupInformationModel.flightGroupList.size(); i3++) {
            FlightIntlGroupInformationModel flightIntlGroupInformationModel = flightIntlProductGroupInformationModel.flightGroupList.get(i3);
            if (flightIntlGroupInformationModel.segmentNo == 1) {
                arrayList2.add(flightIntlGroupInformationModel.flightKey);
            } else {
                arrayList3.add(flightIntlGroupInformationModel.flightKey);
            }
        }
        // setupFlightListInfo is called only for a side that has at least one flight key.
        if (arrayList2.size() > 0) {
            this.goSegmentModel.setupFlightListInfo(arrayList2, arrayList);
        }
        if (arrayList3.size() > 0) {
            this.returnSegmentModel.setupFlightListInfo(arrayList3, arrayList);
        }
        for (FlightIntlSegmentDateInformationModel flightIntlSegmentDateInformationModel : flightIntlProductGroupInformationModel.segmentInfoList) {
            if (flightIntlSegmentDateInformationModel.segmentNo == 1) {
                this.goSegmentModel.totalTime4Display = getTotalTimeStr(flightIntlSegmentDateInformationModel.duration);
                this.goSegmentModel.dayCount = flightIntlSegmentDateInformationModel.dayCount;
            } else {
                this.returnSegmentModel.totalTime4Display = getTotalTimeStr(flightIntlSegmentDateInformationModel.duration);
                this.returnSegmentModel.dayCount = flightIntlSegmentDateInformationModel.dayCount;
            }
        }
        if (flightIntlProductGroupInformationModel.policyList.size() > 0) {
            FlightIntlGroupPolicyListInformationModel flightIntlGroupPolicyListInformationModel = flightIntlProductGroupInformationModel.policyList.get(0);
            if (flightIntlGroupPolicyListInformationModel == null) {
                return;
            }
            this.areaSettingList = flightIntlGroupPolicyListInformationModel.areaSettingList;
            this.policyID = flightIntlGroupPolicyListInformationModel.policyID;
            if (flightIntlGroupPolicyListInformationModel.priceList.size() > 0) {
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                // If the price list has several entries for the same passenger type, the last one
                // wins. i5/i6 hold the adult fare and tax plus fuel, and i/i4 hold the child's.
                for (FlightPriceListInformationModel flightPriceListInformationModel : flightIntlGroupPolicyListInformationModel.priceList) {
                    if (flightPriceListInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        i5 = (int) flightPriceListInformationModel.price.priceValue;
                        i6 = (int) (flightPriceListInformationModel.tax.priceValue + flightPriceListInformationModel.fuelCharge.priceValue);
                    } else if (flightPriceListInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                        i = (int) flightPriceListInformationModel.price.priceValue;
                        i4 = (int) (flightPriceListInformationModel.tax.priceValue + flightPriceListInformationModel.fuelCharge.priceValue);
                    }
                }
                int i8 = 0;
                int i9 = 0;
                // With children, fare and tax are averaged over all travellers. Example: 2 adults
                // at 100000 and 1 child at 70000 give 270000 / 300, shown as "900". The tax is
                // shown as unknown if either the adult or the child tax is 0.
                if (this.childTicketCount > 0) {
                    i8 = (this.adultTicketCount * i5) + (i * this.childTicketCount);
                    i9 = (this.adultTicketCount * i6) + (this.childTicketCount * i4);
                    this.ticketPrice = getPriceValue4Display(i8, this.adultTicketCount + this.childTicketCount, 0);
                    if (i6 == 0 || i4 == 0) {
                        this.taxPrice4Display = "税费未知";
                    } else if (this.isIncludeTax) {
                        this.taxPrice4Display = "人均含税价";
                    } else {
                        this.taxPrice4Display = "税费￥" + getPriceValue4Display(i9, this.adultTicketCount + this.childTicketCount, 0);
                    }
                } else {
                    // Without children, the single adult price is shown regardless of
                    // adultTicketCount. Example: 123456 cents is 1234.56, shown as "1235".
                    i9 = i6;
                    i8 = i5;
                    this.ticketPrice = getPriceValue4Display(i8, 1, 0);
                    if (i6 == 0) {
                        this.taxPrice4Display = "税费未知";
                    } else if (this.isIncludeTax) {
                        this.taxPrice4Display = "含税价";
                    } else {
                        this.taxPrice4Display = "税费￥" + getPriceValue4Display(i9, 1, 0);
                    }
                }
                this.ticketCount = flightIntlGroupPolicyListInformationModel.quantity;
                Iterator<FlightTagInformationModel> it = flightIntlGroupPolicyListInformationModel.tagList.iterator();
                // Stops at the first Mobile tag. isMobilePrivate is only ever set to true here,
                // never reset.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().tagType == FlightTagEnum.Mobile) {
                        this.isMobilePrivate = true;
                        break;
                    }
                }
                int i10 = 0;
                int i11 = 0;
                // Only Rebate promotions count, and the last one of each passenger type wins.
                for (FlightPromotionTinyInformationModel flightPromotionTinyInformationModel : flightIntlGroupPolicyListInformationModel.promotionList) {
                    if (flightPromotionTinyInformationModel.promotionType == BasicPromotionTypeEnum.Rebate) {
                        if (flightPromotionTinyInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            i10 = (int) flightPromotionTinyInformationModel.price.priceValue;
                        } else if (flightPromotionTinyInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                            i11 = (int) flightPromotionTinyInformationModel.price.priceValue;
                        }
                    }
                }
                // With children the rebate is averaged to two decimals. Example: 2 adults at 5000
                // and 1 child at 2000 give 12000 / 300 = "40.00". Without children the adult
                // rebate is shown whole, and a zero rebate leaves rebate4Display unchanged.
                if (this.childTicketCount > 0) {
                    if (i10 + i11 != 0) {
                        this.rebate4Display = getPriceValue4Display((this.adultTicketCount * i10) + (this.childTicketCount * i11), this.adultTicketCount + this.childTicketCount, 2);
                    }
                } else if (i10 != 0) {
                    this.rebate4Display = getPriceValue4Display(i10, 1, 0);
                }
                // Grades are split by segmentNo only when there are two or more. With zero or one
                // grade, setupGradeList is never called.
                if (flightIntlGroupPolicyListInformationModel.gradesList.size() > 1) {
                    ArrayList<FlightGroupGradeListInformationModel> arrayList4 = new ArrayList<>();
                    ArrayList<FlightGroupGradeListInformationModel> arrayList5 = new ArrayList<>();
                    for (FlightGroupGradeListInformationModel flightGroupGradeListInformationModel : flightIntlGroupPolicyListInformationModel.gradesList) {
                        if (flightGroupGradeListInformationModel.segmentNo == 1) {
                            arrayList4.add(flightGroupGradeListInformationModel);
                        } else {
                            arrayList5.add(flightGroupGradeListInformationModel);
                        }
                    }
                    this.goSegmentModel.setupGradeList(arrayList4);
                    this.returnSegmentModel.setupGradeList(arrayList5);
                }
            }
        }
    }
}
