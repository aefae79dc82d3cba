/*
 * Turns a delivery pay entry from the service into display state: an activity type, an amount and
 * a description line. The first setViewModelWithServiceModel reads the entry's payAmount,
 * payRemark and payType code. It picks the activity type from the code and, when the remark yields
 * no text, builds a default description from string resources and the given total price. The
 * second overload passes in a delivery fee's display price and may then replace the description
 * with a caller's default. Fields start at NULL, 0 and empty strings and are overwritten in place
 * on each call.
 */
package ctrip.android.flight.view.common.util;

import ctrip.android.flight.R;
import ctrip.android.flight.business.inland.model.FlightDeliveryPayInformationModel;
import ctrip.android.flight.view.common.dispatch.EFlightDispatchActivityType;
import ctrip.android.flight.view.inland.fragment.FlightUtil;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

public class DispatchActivityModel extends ViewModel
{
    public EFlightDispatchActivityType activityType;
    public int activityValue;
    public String activityDescription;
    /**
     * Neither fill method sets this; it keeps its constructor value unless set from outside, and
     * toString prints it.
     */
    public String flag;

    public DispatchActivityModel()
    {
        activityType = EFlightDispatchActivityType.NULL;
        activityValue = 0;
        activityDescription = "";
        flag = "";
    }

    public void setViewModelWithServiceModel(CtripBusinessBean model, String totalPrice)
    {
        // Any other bean leaves every field untouched, so values from an earlier call remain.
        if (!(model instanceof FlightDeliveryPayInformationModel))
        {
            return;
        }
        FlightDeliveryPayInformationModel dispatchActivity = (FlightDeliveryPayInformationModel)model;

        activityValue = dispatchActivity.payAmount;
        // Gift-card remarks are split on '|' and only the second piece is shown, e.g. "x|y" gives
        // "y". A remark with no '|' leaves the description as it was, which on a fresh model is
        // empty and so gets the default below.
        if (dispatchActivity.payType == 2)
        {
            String[] moneyArray = dispatchActivity.payRemark.split("\\|");
            if (moneyArray != null && moneyArray.length > 1)
            {
                activityDescription = moneyArray[1];
            }
        } else
        {
            activityDescription = dispatchActivity.payRemark;
        }

        // Codes outside 0 to 5 leave activityType unchanged and keep the raw remark as the
        // description.
        switch (dispatchActivity.payType)
        {
            case 0://非活动
                activityType = EFlightDispatchActivityType.NONE_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    // An empty or "0" total counts as free. For example, "0" gives the free-flight
                    // text, while "120" gives the currency sign followed by 120.
                    if (StringUtil.emptyOrNull(totalPrice) || totalPrice.equals("0"))
                    {
                        activityDescription = FlightUtil.getString(R.string.a_flight_activity_free_flight);
                    } else
                    {
                        activityDescription = FlightUtil.getString(R.string.rmb) + totalPrice;
                    }
                }
                break;
            case 1://会员日
                activityType = EFlightDispatchActivityType.GRADE_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    activityDescription = FlightUtil.getString(R.string.a_flight_activity_date_for_member);
                }
                break;
            case 2://赠送礼卡
                activityType = EFlightDispatchActivityType.GIFTCARD_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    String firstPart = FlightUtil.getString(R.string.rmb) + totalPrice;
                    // activityValue holds payAmount here, so the text shows the total price and
                    // then the gifted card amount in brackets.
                    String secondPart = "（赠 " + FlightUtil.getString(R.string.rmb)  + activityValue + FlightUtil.getString(R.string.a_flight_activity_gift_card) + "）";
                    if (StringUtil.isNotEmpty(firstPart) && StringUtil.isNotEmpty(secondPart))
                    {
                        activityDescription = firstPart + secondPart;
                    } else
                    {
                        activityDescription = FlightUtil.getString(R.string.a_flight_activity_gift_card);
                    }
                }
                break;
            case 3://砖石卡
                activityType = EFlightDispatchActivityType.DIAMOND_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    activityDescription = FlightUtil.getString(R.string.a_flight_activity_diamond);
                }
                break;
            case 4://老板卡
                activityType = EFlightDispatchActivityType.BOSS_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    activityDescription = FlightUtil.getString(R.string.a_flight_activity_boss);
                }
                break;
            case 5://全免活动
                activityType = EFlightDispatchActivityType.FREE_ACTIVITY;
                if (StringUtil.emptyOrNull(activityDescription))
                {
                    activityDescription = FlightUtil.getString(R.string.a_flight_activity_free_flight);
                }
                break;
        }
    }

    /**
     * Fills from a pay entry, the delivery fee standing as the total; an entry without a remark
     * takes defaultDescription when one is given.
     */
    public void setViewModelWithServiceModel(CtripBusinessBean model, PriceType sendFee, String defaultDescription)
    {
        // A null fee becomes an empty total, which for code 0 yields the free-flight text.
        setViewModelWithServiceModel(model, sendFee == null ? "" : sendFee.getPriceValueForDisplay());
        // This tests the raw remark, not the derived description, so any default set by the switch
        // is replaced whenever the entry had no remark and defaultDescription has text.
        if (model instanceof FlightDeliveryPayInformationModel && StringUtil.emptyOrNull(((FlightDeliveryPayInformationModel)model).payRemark)
                && !StringUtil.emptyOrNull(defaultDescription))
        {
            activityDescription = defaultDescription;
        }
    }

    /**
     * Prints all four fields and quotes the two string values.
     */
    @Override
    public String toString()
    {
        return "DispatchActivityModel{" +
                "activityType=" + activityType +
                ", activityValue=" + activityValue +
                ", activityDescription='" + activityDescription + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
