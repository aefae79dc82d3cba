/*
 * Builds the ordered row list for the international order price detail. Passenger counts start
 * from the policy view model, and the function recounts them from the passengers passed in when
 * the policy allows changing the number of people. The switch on the policy's ticket type then
 * adds rows from the policy view model's detail methods, with blank rows between them. The row
 * kinds and string fields declared here describe one row each. createBlankDetail makes the spacer
 * rows.
 */
package ctrip.android.flight.view.model;

import ctrip.android.flight.sender.global.bean.IntFlightOrderCacheBean;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.ViewModel;

import java.util.ArrayList;

public class FlightOrderPriceDetailModelForGlobal extends ViewModel {

    /**
     * Row kinds stored in type; the list built here uses only the blank, item-with-gap-line and
     * sub-item kinds.
     */
    public static final int ORDERPRICEDETAIL_LINE = 0;

    public static final int ORDERPRICEDETAIL_TITLE = 1;

    /**
     * The two item kinds differ only in whether a gap line follows; the average per-person row
     * uses the with-gap-line kind.
     */
    public static final int ORDERPRICEDETAIL_ITEM_WITH_GAPLINE = 2;

    public static final int ORDERPRICEDETAIL_ITEM_WITHOUT_GAPLINE = 3;

    public static final int ORDERPRICEDETAIL_SUBITEM = 4;

    public static final int ORDERPRICEDETAIL_TIPS = 5;

    public static final int ORDERPRICEDETAIL_BLANK = 6;

    public int type;

    public String labelStr = "";

    public String infoStr = "";

    public String valueStr = "";

    public String countStr = "";

    /**
     * Defaults to true; nothing in this class changes it, so blank rows built here keep it on.
     */
    public boolean showCount = true;

    /**
     * 国际价格明细列表拼接
     */
    public static ArrayList<FlightOrderPriceDetailModelForGlobal> getPriceDetailModelForGlobalData(IntFlightOrderCacheBean intlFlightOrderCacheBean, ArrayList<CtripPassengerModel> data) {
        // The cache bean, its policyInfoViewModel and passengerList are used without null checks,
        // and data is iterated without one when the people count can change.
        ArrayList<FlightOrderPriceDetailModelForGlobal> result = new ArrayList<>();
        int adultCount = intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount;
        int childCount = intlFlightOrderCacheBean.policyInfoViewModel.childTicketsCount;
        int babyCount = intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount;
        // 可修改人数时，价格详情显示人数取实际添加的乘机人数
        if (intlFlightOrderCacheBean.policyInfoViewModel.canChangePeopleCount()) {
            adultCount = 0;
            childCount = 0;
            babyCount = 0;
            // Passengers are tallied by flightTicketType 0, 1 and 2 into the three counters in
            // that order, and any other type is counted nowhere; types 0, 0, 1 give 2, 1 and 0.
            for (CtripPassengerModel ctripPassengerModel : data) {
                if (ctripPassengerModel.passengerExtendModel.flightTicketType == 0) {
                    adultCount++;
                } else if (ctripPassengerModel.passengerExtendModel.flightTicketType == 1) {
                    childCount++;
                } else if (ctripPassengerModel.passengerExtendModel.flightTicketType == 2) {
                    babyCount++;
                }
            }
        }
        // Every case follows one shape: a blank, the average row, a blank, then for each passenger
        // kind a price group, one tax row and baggage rows, with a blank before each further kind.
        // A ticket type with no case here returns an empty list.
        switch (intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType) {
            // Single-kind cases size every row by passengerList.size(), not by the counters above.
            case ADULT:
                result.add(createBlankDetail());
                //单人价格明细
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getAverageTicketPriceDetail(intlFlightOrderCacheBean.passengerList, intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_ITEM_WITH_GAPLINE, intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType));
                result.add(createBlankDetail());
                //成人总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultPriceDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //成人总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultTaxDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                break;
            // Same rows as the adult case, built with the child price and tax methods.
            case CHILD:
                result.add(createBlankDetail());
                //单人价格明细
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getAverageTicketPriceDetail(intlFlightOrderCacheBean.passengerList, intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_ITEM_WITH_GAPLINE, intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType));
                result.add(createBlankDetail());
                //儿童总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildPriceDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //儿童总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildTaxDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.passengerList.size(), FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                break;
            // Only this case uses the recounted adultCount and childCount. With 2 adults and 1
            // child, the average row covers 3, the adult rows use 2 and the child rows use 1.
            case ADULT_AND_CHILD:
                result.add(createBlankDetail());
                //单人价格明细
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getAverageTicketPriceDetail(intlFlightOrderCacheBean.passengerList, adultCount + childCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_ITEM_WITH_GAPLINE, intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType));
                result.add(createBlankDetail());
                //成人总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultPriceDetail(adultCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //成人总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultTaxDetail(adultCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(adultCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                // The blank row splits the adult group from the child group.
                result.add(createBlankDetail());
                //儿童总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildPriceDetail(childCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //儿童总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildTaxDetail(childCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(childCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                break;
            // The baby cases read the policy's ticket counts directly, so the recount from data
            // does not change them.
            case ADULT_AND_BABY:
                result.add(createBlankDetail());
                //单人价格明细
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getAverageTicketPriceDetail(intlFlightOrderCacheBean.passengerList, intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount + intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_ITEM_WITH_GAPLINE, intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType));
                result.add(createBlankDetail());
                //成人总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultPriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //成人总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultTaxDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                result.add(createBlankDetail());
                //婴儿总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleBabyPriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                //婴儿总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleBabyTaxDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                break;
            // Three groups in the order adult, child, baby, each sized by the policy's own ticket
            // count for that kind.
            case ADULT_AND_CHILD_AND_BABY:
                result.add(createBlankDetail());
                //单人价格明细
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getAverageTicketPriceDetail(intlFlightOrderCacheBean.passengerList, intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount + intlFlightOrderCacheBean.policyInfoViewModel.childTicketsCount + intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_ITEM_WITH_GAPLINE, intlFlightOrderCacheBean.policyInfoViewModel.intlTicketType));
                result.add(createBlankDetail());

                //成人总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultPriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //成人总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleAdultTaxDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.adultTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                result.add(createBlankDetail());
                //儿童总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildPriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.childTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //儿童总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleChildTaxDetail(intlFlightOrderCacheBean.policyInfoViewModel.childTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.childTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                result.add(createBlankDetail());
                //婴儿总价详情
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleBabyPriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));

                //婴儿总税细节
                result.add(intlFlightOrderCacheBean.policyInfoViewModel.getNewSingleBabyTaxDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                //行李包裹价格
                result.addAll(intlFlightOrderCacheBean.policyInfoViewModel.getMidPageBaggagePackagePriceDetail(intlFlightOrderCacheBean.policyInfoViewModel.babyTicketsCount, FlightOrderPriceDetailModelForGlobal.ORDERPRICEDETAIL_SUBITEM));
                break;
        }
        return result;
    }

    /**
     * Spacer row: only type is set and the strings stay empty; a new instance on each call keeps
     * rows independent in the list.
     */
    private static FlightOrderPriceDetailModelForGlobal createBlankDetail() {
        FlightOrderPriceDetailModelForGlobal model = new FlightOrderPriceDetailModelForGlobal();
        model.type = ORDERPRICEDETAIL_BLANK;
        return model;
    }
}
