/*
 * Holds the Hong Kong nearby-route promotion texts and icon.
 */
package ctrip.android.flight.model.intl;

import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

public class FlightNearByHongKongPromotionViewModel extends ViewModel {
    public String nearByHongKongIcon = "";
    public String nearByHongKongSummary = "";
    public String nearByHongKongDescKey = "";
    public String nearByHongKongDiscountTitle = "";

    /**
     * Valid only when the summary is non-empty; the icon, description key and discount title are
     * not checked.
     */
    public boolean isValid() {
        return !StringUtil.emptyOrNull(nearByHongKongSummary);
    }

}
