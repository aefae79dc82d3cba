// Stand-in for the host's ctrip.business.viewmodel.BasicActivityInfoViewModel: a promotion activity of a booking (kind,
// title with a {0} for the amount, amount, remark, and whether the amount counts per ticket or per order).
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class BasicActivityInfoViewModel extends ViewModel {

    public enum ActivityType {
        NoActivity, DescriptionText, Special
    }

    public enum CalculateType {
        NoCalc, UnitPriceCalc, OrderCalc
    }

    public ActivityType activityType = ActivityType.NoActivity;
    public String activityTitle = "";
    public PriceType activityPrice = new PriceType();
    public String activityRemark = "";
    public CalculateType calcType = CalculateType.NoCalc;

    @Override
    public BasicActivityInfoViewModel clone() {
        BasicActivityInfoViewModel model = null;
        try {
            model = (BasicActivityInfoViewModel) super.clone();
            if (activityPrice != null) {
                model.activityPrice = new PriceType(activityPrice.priceValue);
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return model;
    }
}
