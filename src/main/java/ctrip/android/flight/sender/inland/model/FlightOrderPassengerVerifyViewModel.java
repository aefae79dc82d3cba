/*
 * Answers sale-policy questions for the passengers of an order. setViewModelFromService first
 * builds a two-level map from the server settings, keyed by ticket type and then by limit type,
 * and checkSalePolicy looks passengers up in it. isPassengerLimits and getPassengerQuantity choose
 * a ticket type for each passenger before calling it. The choice comes either from
 * FlightPersonUtil.getPersonTicketType or from a child, baby, adult chain gated by the salePolicy
 * allow flags. The map must be filled before these queries; until then every lookup misses and
 * returns true.
 */
package ctrip.android.flight.sender.inland.model;

import ctrip.android.flight.business.inland.model.FlightSalePolicySetingInformationModel;
import ctrip.android.flight.view.common.passenger.FlightPersonUtil;
import ctrip.android.flight.view.model.FlightTicketTypeEnum;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 乘机人销售政策验证模型
 */
public class FlightOrderPassengerVerifyViewModel extends ViewModel {
    /**
     * A later setting with the same ticket type and saleLimitType pair replaces the earlier one.
     */
    public Map<FlightTicketTypeEnum, Map<Integer, FlightOrderPassengerVerifyItemViewModel>> verifyItemViewModelMap = new HashMap<>();
    /**
     * Read only by the personTypeLimit 2 branches, which use its child and baby allow flags.
     * setSalePolicyModel replaces it.
     */
    private FlightSalePolicyViewModel salePolicy = new FlightSalePolicyViewModel();

    public void setViewModelFromService(List<FlightSalePolicySetingInformationModel> salePolicySeting) {
        // Clearing first makes each call a full replacement, so null or empty input leaves the map
        // empty.
        this.verifyItemViewModelMap.clear();
        if (salePolicySeting == null || salePolicySeting.size() <= 0) {
            return;
        }
        for (FlightSalePolicySetingInformationModel model : salePolicySeting) {
            // Settings whose resultFlag is 1 are skipped and add no entry.
            if (model.resultFlag == 1) {
                continue;
            }
            FlightOrderPassengerVerifyItemViewModel verifyItemModel = new FlightOrderPassengerVerifyItemViewModel();
            verifyItemModel.setViewModelFromService(model);
            if (this.verifyItemViewModelMap.containsKey(verifyItemModel.ticketType)) {
                verifyItemViewModelMap.get(verifyItemModel.ticketType).put(verifyItemModel.saleLimitType, verifyItemModel);
            } else {
                Map<Integer, FlightOrderPassengerVerifyItemViewModel> map = new HashMap<>();
                map.put(verifyItemModel.saleLimitType,verifyItemModel);
                this.verifyItemViewModelMap.put(verifyItemModel.ticketType,map);
            }
        }
    }

    public void setSalePolicyModel(FlightSalePolicyViewModel salePolicy) {
        this.salePolicy = salePolicy;
    }

    /**
     * Returns true when the ticket type has no entry, or its entry lacks limitType. For limit type
     * 1 it returns true only when idCardType is not in the stored list; for any other limit type
     * an existing entry gives false. Example: with a stored list ["1", "2"], idCardType "1" gives
     * false and "3" gives true.
     */
    private boolean checkSalePolicy(int limitType, FlightTicketTypeEnum targetTicket, String idCardType) {
        boolean isLimited = true;
        if (this.verifyItemViewModelMap.containsKey(targetTicket)) {
            Map<Integer, FlightOrderPassengerVerifyItemViewModel> detailMode = this.verifyItemViewModelMap.get(targetTicket);
            switch (limitType) {
                case 1:
                    if (detailMode.containsKey(limitType)) {
                        isLimited = !detailMode.get(limitType).idCartType.contains(idCardType);
                    }
                    break;
                default:
                    if (detailMode.containsKey(limitType)) {
                        isLimited = false;
                    }
                    break;
            }
        }

        return isLimited;
    }

    /**
     * The card type is compared as text, so an int iDCardType of 2 is looked up as "2" among the
     * codes split from the setting.
     */
    private boolean checkSalePolicyForPassenger(int limitType, String personType, CtripPassengerModel passenger) {
        FlightTicketTypeEnum targetTicket = FlightPersonUtil.getPersonTicketType(personType, passenger);
        String iDCardType = Integer.toString(passenger.idCardChildModel.iDCardType);
        return this.checkSalePolicy(limitType, targetTicket, iDCardType);
    }

    /**
     * 是否有销售政策
     */
    public boolean isPassengerLimits(int limitType, String personType, CtripPassengerModel passenger, int personTypeLimit) {
        // personTypeLimit 1 uses the ticket type FlightPersonUtil derives, and 2 tries child, then
        // baby, then adult. Any other value, or a passenger matching none of the three, returns
        // true.
        boolean isLimit = true;
        if (personTypeLimit == 1)
            isLimit = checkSalePolicyForPassenger(limitType, personType, passenger);
        else if (personTypeLimit == 2) {
            // A child whose child tickets are not allowed falls through to the baby and adult
            // tests, so branch order decides which ticket type is checked.
            if (FlightPersonUtil.isChildPerson(passenger, personType) && salePolicy.isAllowChildTicket()) {
                isLimit = checkSalePolicy(limitType, FlightTicketTypeEnum.ChildBuyChildTicket,
                        Integer.toString(passenger.idCardChildModel.iDCardType));
            } else if (FlightPersonUtil.isBabyPerson(passenger, personType) && salePolicy.isAllowBabyTicket()) {
                isLimit = checkSalePolicy(limitType, FlightTicketTypeEnum.BabyBuyBabyTicket, Integer.toString(passenger.idCardChildModel.iDCardType));
            } else if (FlightPersonUtil.isAdultPerson(passenger, personType)) {
                isLimit = checkSalePolicy(limitType, FlightTicketTypeEnum.AdultBuyAdultTicket, Integer.toString(passenger.idCardChildModel.iDCardType));
            }
        }
        return isLimit;
    }

    /**
     * Counts passengers for whom checkSalePolicy with limit type 2 returns true. A null list gives
     * 0, and any personTypeLimit other than 1 or 2 gives the list size. Example: with an empty map
     * every lookup misses, so three passengers count 3 in either mode.
     */
    public int getPassengerQuantity(String personType, ArrayList<CtripPassengerModel> passengers, int personTypeLimit) {
        int currentCount = 0;
        if (passengers == null) {
            currentCount = 0;
        } else if (personTypeLimit == 1) {
            for (CtripPassengerModel passenger : passengers) {
                if (this.checkSalePolicyForPassenger(2, personType, passenger)) {
                    currentCount++;
                }
            }
        } else if (personTypeLimit == 2) {
            for (CtripPassengerModel passenger : passengers) {
                if (FlightPersonUtil.isChildPerson(passenger, personType) && salePolicy.isAllowChildTicket()) {
                    if (checkSalePolicy(2, FlightTicketTypeEnum.ChildBuyChildTicket,  Integer.toString(passenger.idCardChildModel.iDCardType))) {
                        currentCount++;
                    }
                } else if (FlightPersonUtil.isBabyPerson(passenger, personType) && salePolicy.isAllowBabyTicket()) {
                    if (checkSalePolicy(2, FlightTicketTypeEnum.BabyBuyBabyTicket, Integer.toString(passenger.idCardChildModel.iDCardType))) {
                        currentCount++;
                    }
                } else if (FlightPersonUtil.isAdultPerson(passenger, personType)) {
                    if (checkSalePolicy(2, FlightTicketTypeEnum.AdultBuyAdultTicket, Integer.toString(passenger.idCardChildModel.iDCardType))) {
                        currentCount++;
                    }
                } else {

                    // Passengers matching none of the three branches are counted without any
                    // policy check.
                    currentCount++;
                }
            }
        } else {
            currentCount = passengers.size();
        }
        return currentCount;
    }
}
