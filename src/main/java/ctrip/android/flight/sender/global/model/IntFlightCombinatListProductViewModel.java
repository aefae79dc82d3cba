/*
 * Builds the display values of one international product row from a product group response.
 * setViewModelFromServiceModel sorts flight keys into outbound and return by segment number and
 * lets the two IntlFlightCombinatSegmentListViewModel instances resolve them against
 * segmentItemList. It then sets their durations and day counts. From the first policy it reads
 * per-passenger-type fares, taxes, rebates, the mobile tag and grade lists, and turns them into
 * display strings. adultTicketCount, childTicketCount and isIncludeTax are read but never written
 * by that method, so callers must set them before calling it.
 */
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

public class IntFlightCombinatListProductViewModel extends ViewModel {
    public ArrayList<FlightIntlGroupListTagAreasetInformationModel> areaSettingList;
    /**
     * Multiplies the adult fare, tax and rebate only when children are counted; with no children,
     * single-adult values are shown.
     */
    public int adultTicketCount = 1;
    public int ticketCount = 0;
    public String policyID = "";
    public String ticketPrice = "";
    public String taxPrice = "";
    /**
     * Chooses the "price includes tax" label over an explicit tax amount when taxes are known.
     */
    public boolean isIncludeTax = false;
    public String rebate4Display = "";
    public boolean isMobilePrivate = false;
    public String taxPrice4Display = "";
    public String productID = "";
    public IntlFlightCombinatSegmentListViewModel goSegmentModel = new IntlFlightCombinatSegmentListViewModel();
    public IntlFlightCombinatSegmentListViewModel returnSegmentModel = new IntlFlightCombinatSegmentListViewModel();
    /**
     * Any value above zero switches pricing to a per-person average over adults and children.
     */
    public int childTicketCount = 0;

    public IntFlightCombinatListProductViewModel() {
        this.areaSettingList = new ArrayList<>();
    }

    // Divides a total in cents by the person count, rounded half-up to the given scale
    private String getPriceValue4Display(int totalCents, int personCount, int scale) {
        // personCount is multiplied by 100 before dividing. Example: 123456 for 1 person at scale
        // 0 is 1234.56, rounded to 1235; 2500 over 3 persons at scale 2 gives 8.33.
        return new BigDecimal(totalCents).divide(new BigDecimal(personCount * 100), scale, 4).toString();
    }

    /**
     * A non-positive duration gives an empty string; otherwise the converted time string gets a
     * fixed prefix.
     */
    private String getTotalTimeStr(int minutes) {
        return minutes <= 0 ? "" : "约" + FlightCommUtil.convertMinutesToTimeStr2(minutes);
    }

    public void setViewModelFromServiceModel(FlightIntlProductGroupInformationModel flightIntlProductGroupInformationModel, ArrayList<FlightIntlSegmentItemListInformationModel> segmentItemList) {
        int childPrice = 0;
        this.productID = flightIntlProductGroupInformationModel.productID;
        ArrayList<String> goFlightKeys = new ArrayList<>();
        ArrayList<String> returnFlightKeys = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < flightIntlProductGroupInformationModel.flightGroupList.size(); groupIndex++) {
            FlightIntlGroupInformationModel flightIntlGroupInformationModel = flightIntlProductGroupInformationModel.flightGroupList.get(groupIndex);
            // Segment number 1 marks the outbound leg; every other number is treated as the return
            // leg.
            if (flightIntlGroupInformationModel.segmentNo == 1) {
                goFlightKeys.add(flightIntlGroupInformationModel.flightKey);
            } else {
                returnFlightKeys.add(flightIntlGroupInformationModel.flightKey);
            }
        }
        // A leg with no keys is not set up, so its segment model keeps its defaults.
        if (goFlightKeys.size() > 0) {
            this.goSegmentModel.setupFlightListInfo(goFlightKeys, segmentItemList);
        }
        if (returnFlightKeys.size() > 0) {
            this.returnSegmentModel.setupFlightListInfo(returnFlightKeys, segmentItemList);
        }
        // When several entries share a leg, the last one sets that leg's duration and day count.
        for (FlightIntlSegmentDateInformationModel flightIntlSegmentDateInformationModel : flightIntlProductGroupInformationModel.segmentInfoList) {
            if (flightIntlSegmentDateInformationModel.segmentNo == 1) {
                this.goSegmentModel.totalTime4Display = getTotalTimeStr(flightIntlSegmentDateInformationModel.duration);
                this.goSegmentModel.dayCount = flightIntlSegmentDateInformationModel.dayCount;
            } else {
                this.returnSegmentModel.totalTime4Display = getTotalTimeStr(flightIntlSegmentDateInformationModel.duration);
                this.returnSegmentModel.dayCount = flightIntlSegmentDateInformationModel.dayCount;
            }
        }
        // Only the first policy is used. With an empty policy list, all price, tag, rebate and
        // grade fields keep their previous values.
        if (flightIntlProductGroupInformationModel.policyList.size() > 0) {
            FlightIntlGroupPolicyListInformationModel flightIntlGroupPolicyListInformationModel = flightIntlProductGroupInformationModel.policyList.get(0);
            // A null first policy returns early, after the flight lists and durations have already
            // been filled.
            if (flightIntlGroupPolicyListInformationModel == null) {
                return;
            }
            // The policy's list is assigned by reference, replacing the one built in the
            // constructor.
            this.areaSettingList = flightIntlGroupPolicyListInformationModel.areaSettingList;
            this.policyID = flightIntlGroupPolicyListInformationModel.policyID;
            // Tags, rebates and grades are also read inside this check, so an empty price list
            // leaves them unset too.
            if (flightIntlGroupPolicyListInformationModel.priceList.size() > 0) {
                int childTax = 0;
                int adultPrice = 0;
                int adultTax = 0;
                // If the price list has several entries for the same passenger type, the last one
                // wins. adultPrice/adultTax hold the adult fare and tax plus fuel, and
                // childPrice/childTax hold the child's.
                for (FlightPriceListInformationModel flightPriceListInformationModel : flightIntlGroupPolicyListInformationModel.priceList) {
                    // Other passenger types are ignored, and each value is truncated by the int
                    // cast.
                    if (flightPriceListInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                        adultPrice = (int) flightPriceListInformationModel.price.priceValue;
                        adultTax = (int) (flightPriceListInformationModel.tax.priceValue + flightPriceListInformationModel.fuelCharge.priceValue);
                    } else if (flightPriceListInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                        childPrice = (int) flightPriceListInformationModel.price.priceValue;
                        childTax = (int) (flightPriceListInformationModel.tax.priceValue + flightPriceListInformationModel.fuelCharge.priceValue);
                    }
                }
                int totalPrice = 0;
                int totalTax = 0;
                if (this.childTicketCount > 0) {
                    // Example: 2 adults at 100000 and 1 child at 75000 give 275000 over 3 people,
                    // shown as 917.
                    totalPrice = (this.adultTicketCount * adultPrice) + (childPrice * this.childTicketCount);
                    totalTax = (this.adultTicketCount * adultTax) + (this.childTicketCount * childTax);
                    this.ticketPrice = getPriceValue4Display(totalPrice, this.adultTicketCount + this.childTicketCount, 0);
                    // A zero tax for either passenger type shows the unknown-tax label, even when
                    // isIncludeTax is set.
                    if (adultTax == 0 || childTax == 0) {
                        this.taxPrice4Display = "税费未知";
                    } else if (this.isIncludeTax) {
                        this.taxPrice4Display = "人均含税价";
                    } else {
                        // Average tax example: 2 adults at 30000 and 1 child at 15000 give 75000
                        // over 3 people, shown as 250.
                        this.taxPrice4Display = "税费￥" + getPriceValue4Display(totalTax, this.adultTicketCount + this.childTicketCount, 0);
                    }
                } else {
                    // Without children, the fare and tax of one adult are shown, whatever
                    // adultTicketCount is.
                    totalTax = adultTax;
                    totalPrice = adultPrice;
                    this.ticketPrice = getPriceValue4Display(totalPrice, 1, 0);
                    if (adultTax == 0) {
                        this.taxPrice4Display = "税费未知";
                    } else if (this.isIncludeTax) {
                        this.taxPrice4Display = "含税价";
                    } else {
                        this.taxPrice4Display = "税费￥" + getPriceValue4Display(totalTax, 1, 0);
                    }
                }
                this.ticketCount = flightIntlGroupPolicyListInformationModel.quantity;
                // Stops at the first Mobile tag. isMobilePrivate is only ever set to true here, so
                // a reused instance keeps an earlier true.
                Iterator<FlightTagInformationModel> it = flightIntlGroupPolicyListInformationModel.tagList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().tagType == FlightTagEnum.Mobile) {
                        this.isMobilePrivate = true;
                        break;
                    }
                }
                int adultRebate = 0;
                int childRebate = 0;
                // Only Rebate promotions count, and the last one for each passenger type wins.
                for (FlightPromotionTinyInformationModel flightPromotionTinyInformationModel : flightIntlGroupPolicyListInformationModel.promotionList) {
                    if (flightPromotionTinyInformationModel.promotionType == BasicPromotionTypeEnum.Rebate) {
                        if (flightPromotionTinyInformationModel.passengerType == BasicPassengerTypeEnum.Adult) {
                            adultRebate = (int) flightPromotionTinyInformationModel.price.priceValue;
                        } else if (flightPromotionTinyInformationModel.passengerType == BasicPassengerTypeEnum.Child) {
                            childRebate = (int) flightPromotionTinyInformationModel.price.priceValue;
                        }
                    }
                }
                if (this.childTicketCount > 0) {
                    // The mixed average keeps two decimals, while the adult-only rebate is rounded
                    // to whole units. A zero rebate leaves rebate4Display unchanged.
                    if (adultRebate + childRebate != 0) {
                        this.rebate4Display = getPriceValue4Display((this.adultTicketCount * adultRebate) + (this.childTicketCount * childRebate), this.adultTicketCount + this.childTicketCount, 2);
                    }
                } else if (adultRebate != 0) {
                    this.rebate4Display = getPriceValue4Display(adultRebate, 1, 0);
                }
                // Grade lists are split by leg and handed to the segment models only when the
                // policy has more than one grade entry; with zero or one entry, setupGradeList is
                // not called.
                if (flightIntlGroupPolicyListInformationModel.gradesList.size() > 1) {
                    ArrayList<FlightGroupGradeListInformationModel> goGrades = new ArrayList<>();
                    ArrayList<FlightGroupGradeListInformationModel> returnGrades = new ArrayList<>();
                    for (FlightGroupGradeListInformationModel flightGroupGradeListInformationModel : flightIntlGroupPolicyListInformationModel.gradesList) {
                        if (flightGroupGradeListInformationModel.segmentNo == 1) {
                            goGrades.add(flightGroupGradeListInformationModel);
                        } else {
                            returnGrades.add(flightGroupGradeListInformationModel);
                        }
                    }
                    this.goSegmentModel.setupGradeList(goGrades);
                    this.returnSegmentModel.setupGradeList(returnGrades);
                }
            }
        }
    }
}
