/*
 * Builds the text for one order-detail row (a title, a price line and two extra lines) plus a
 * hasActivity flag that says whether the row should be shown. Each factory method returns a new
 * instance. changeModel and changeModelIntl build the row from a tour ticket record using the same
 * steps. changeCouponModel builds it from the first coupon in a list. Any field a builder does not
 * set keeps its default of false or an empty string.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.android.flight.business.flight.model.FlightTourTicketInformationModel;

import java.util.ArrayList;

public class TourActivityOrderDetailViewModel {
    /**
     * Every builder leaves this false when it finds nothing to show, and then the text fields keep
     * their empty defaults.
     */
    public boolean hasActivity = false;
    public String activityTitle = "";
    /**
     * Holds the price text for tour tickets, but the coupon name for coupons.
     */
    public String activityPirce = "";
    public String activityAddition1 = "";
    public String activityAddition2 = "";

    /**
     * The row is shown only when theoryAmount exists and its priceValue is above zero; the price
     * text is then "¥" followed by theoryAmount's display value. For example, a theoryAmount of 0
     * leaves hasActivity false and every text field empty.
     */
    public static TourActivityOrderDetailViewModel changeModel(FlightTourTicketInformationModel flightTourTicketInformationModel) {
        TourActivityOrderDetailViewModel tourActivityOrderDetailViewModel = new TourActivityOrderDetailViewModel();
        if (flightTourTicketInformationModel != null) {
            // A zero or negative amount is treated the same as a missing one, so a free ticket
            // produces no row.
            if (flightTourTicketInformationModel.theoryAmount == null || flightTourTicketInformationModel.theoryAmount.priceValue <= 0) {
                tourActivityOrderDetailViewModel.hasActivity = false;
            } else {
                tourActivityOrderDetailViewModel.hasActivity = true;
                tourActivityOrderDetailViewModel.activityTitle = flightTourTicketInformationModel.aDTitle;
                tourActivityOrderDetailViewModel.activityPirce = "¥" + flightTourTicketInformationModel.theoryAmount.getPriceValueForDisplay();
                // The gift suffix is added only when actualAmount is positive; a null or zero
                // actualAmount leaves just the base price.
                if (flightTourTicketInformationModel.actualAmount != null && flightTourTicketInformationModel.actualAmount.priceValue > 0) {
                    tourActivityOrderDetailViewModel.activityPirce += "(已赠送" + "¥" + flightTourTicketInformationModel.actualAmount.getPriceValueForDisplay() + ")";
                }
            }
        } else {
            tourActivityOrderDetailViewModel.hasActivity = false;
        }
        return tourActivityOrderDetailViewModel;
    }

    /**
     * Runs the same steps as changeModel, one for one, but as separate code, so an edit to one
     * method does not reach the other.
     */
    public static TourActivityOrderDetailViewModel changeModelIntl(FlightTourTicketInformationModel flightTourTicketInformationModel) {
        TourActivityOrderDetailViewModel tourActivityOrderDetailViewModel = new TourActivityOrderDetailViewModel();
        if (flightTourTicketInformationModel != null) {
            if (flightTourTicketInformationModel.theoryAmount == null || flightTourTicketInformationModel.theoryAmount.priceValue <= 0) {
                tourActivityOrderDetailViewModel.hasActivity = false;
            } else {
                tourActivityOrderDetailViewModel.hasActivity = true;
                tourActivityOrderDetailViewModel.activityTitle = flightTourTicketInformationModel.aDTitle;
                tourActivityOrderDetailViewModel.activityPirce = "¥" + flightTourTicketInformationModel.theoryAmount.getPriceValueForDisplay();
                if (flightTourTicketInformationModel.actualAmount != null && flightTourTicketInformationModel.actualAmount.priceValue > 0) {
                    tourActivityOrderDetailViewModel.activityPirce += "(已赠送" + "¥" + flightTourTicketInformationModel.actualAmount.getPriceValueForDisplay() + ")";
                }
            }
        } else {
            tourActivityOrderDetailViewModel.hasActivity = false;
        }
        return tourActivityOrderDetailViewModel;
    }

    /**
     * Builds the coupon row from the first coupon in the list only; later entries are ignored. A
     * null or empty list, or a null first entry, leaves hasActivity false. personCount is shown as
     * "x{personCount}人", and flagMask is the bit mask matched against the coupon flag.
     */
    public static TourActivityOrderDetailViewModel changeCouponModel(ArrayList<FlightOrderCouponInformationModel> couponList, int personCount, int flagMask) {
        FlightOrderCouponInformationModel flightOrderCouponInformationModel;
        TourActivityOrderDetailViewModel tourActivityOrderDetailViewModel = new TourActivityOrderDetailViewModel();
        // The assignment inside the condition runs only after the size check has passed, so get(0)
        // is never called on an empty list.
        if (couponList != null && couponList.size() > 0 && (flightOrderCouponInformationModel = couponList.get(0)) != null) {
            tourActivityOrderDetailViewModel.hasActivity = true;
            tourActivityOrderDetailViewModel.activityTitle = "优惠券    ";
            // Type 0 is shown without any flag check and type 1 is filtered by flagMask. Any other
            // type keeps hasActivity true with only the title set.
            if (flightOrderCouponInformationModel.deductionType == 0) {
                tourActivityOrderDetailViewModel.activityPirce = flightOrderCouponInformationModel.couponName;
                // The amount text is empty when priceValue is zero or less, so the row then shows
                // only the name and the code.
                tourActivityOrderDetailViewModel.activityAddition1 = flightOrderCouponInformationModel.couponAmount.priceValue > 0 ? "¥" + flightOrderCouponInformationModel.couponAmount.getPriceValueForDisplay() : "";
                tourActivityOrderDetailViewModel.activityAddition2 = "(券码:" + flightOrderCouponInformationModel.couponCode + ")";
            } else if (flightOrderCouponInformationModel.deductionType == 1) {
                // The coupon is shown if flag holds every bit of flagMask, or if flag has bit 4
                // and flagMask is exactly 3. For example, flag 4 with flagMask 3 shows it, and flag
                // 1 with flagMask 2 hides it.
                if ((flightOrderCouponInformationModel.flag & flagMask) != flagMask && ((flightOrderCouponInformationModel.flag & 4) != 4 || flagMask != 3)) {
                    // This undoes the true set above, but activityTitle keeps its coupon label
                    // even though the row is hidden.
                    tourActivityOrderDetailViewModel.hasActivity = false;
                } else {
                    tourActivityOrderDetailViewModel.activityPirce = flightOrderCouponInformationModel.couponName;
                    tourActivityOrderDetailViewModel.activityAddition1 = flightOrderCouponInformationModel.couponAmount.priceValue > 0 ? "¥" + flightOrderCouponInformationModel.couponAmount.getPriceValueForDisplay() : "";
                    // This is appended even when the amount is empty, so a zero amount with
                    // personCount 2 yields "x2人".
                    tourActivityOrderDetailViewModel.activityAddition1 += "x" + personCount + "人";
                    tourActivityOrderDetailViewModel.activityAddition2 = "(券码:" + flightOrderCouponInformationModel.couponCode + ")";
                }
            }
        }
        return tourActivityOrderDetailViewModel;
    }
}
