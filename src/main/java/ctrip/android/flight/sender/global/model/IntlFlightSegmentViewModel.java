/*
 * Builds the view state of one international product group: whether it connects, layover and total
 * travel time, the cross-day count, the first policy, and one IntlflightInfoViewModel per leg.
 * setViewModelFromServiceModel reads a FlightProductGroupInformationModel, hands each leg to
 * IntlflightInfoViewModel, and then labels each leg with the class of its matching policy grade
 * via getClassGradeNameWithGrade.
 */
package ctrip.android.flight.sender.global.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.util.FlightCommUtil;
import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlSegmentListInformationModel;
import ctrip.android.flight.business.global.model.FlightPolicyListInformationModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;
import ctrip.android.flight.sender.common.model.FlightPolicyViewModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightSegmentViewModel extends ViewModel {
    public boolean isConnectionFlight = false;
    public String totalTime4Display = "";
    public String standingTime4Display = "";
    public int crossDay = 0;
    public List<IntlflightInfoViewModel> flightInfoList = new ArrayList<>();
    public FlightPolicyViewModel flightPolicyViewModel = new FlightPolicyViewModel();

    /**
     * Any bean that is not a FlightProductGroupInformationModel is ignored and leaves every field
     * at its current value.
     */
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
        if (model instanceof FlightProductGroupInformationModel) {
            FlightProductGroupInformationModel serviceModel = (FlightProductGroupInformationModel) model;
            if (serviceModel.flightList != null && serviceModel.flightList.size() > 1) {
                this.isConnectionFlight = true;
                FlightDateTimeInformationModel dateFirst = serviceModel.flightList.get(0).dateInfoModel;
                FlightDateTimeInformationModel dateFirst1 = serviceModel.flightList.get(1).dateInfoModel;
                // Layover is total duration minus the journey times of the first two legs, e.g.
                // 600 − 240 − 200 = 160 minutes passed to convertMinutesToTimeStr; later legs are
                // not subtracted.
                this.standingTime4Display = FlightCommUtil.convertMinutesToTimeStr(serviceModel.travelTimeModel.duration - dateFirst.journeyTime - dateFirst1.journeyTime);
            } else {
                this.isConnectionFlight = false;
            }
            // Legs are added to flightInfoList only when there is at least one policy, and the
            // list is appended to, not reset.
            if (serviceModel.policyList != null && serviceModel.policyList.size() > 0) {
                FlightPolicyListInformationModel flightPolicy = serviceModel.policyList.get(0);
                FlightPolicyViewModel policyViewModel = new FlightPolicyViewModel();
                // The product ID comes from the group, not from the policy, and is set before the
                // policy copies its own fields.
                policyViewModel.productID = serviceModel.productID;
                if (null != flightPolicy) {
                    policyViewModel.setViewModelFromServiceModel(flightPolicy);
                }
                this.flightPolicyViewModel = policyViewModel;

                for (FlightIntlSegmentListInformationModel flightListModel : serviceModel.flightList) {
                    IntlflightInfoViewModel flightInfor = new IntlflightInfoViewModel();
                    // The nested model fills its fields only when the bean is one of the two types
                    // it checks, and its flightNo stays "" otherwise.
                    flightInfor.setViewModelFromServiceModel(flightListModel);
                    if (null != flightPolicy) {
                        // The first grade whose flight number equals the leg's sets its label: the
                        // grade's display class followed by the class name.
                        for (FlightGradeListInformationModel grade : flightPolicy.gradesList) {
                            if (grade.flightNo.equals(flightInfor.flightNo)) {
                                String clssStr = grade.displayClass + this.getClassGradeNameWithGrade(grade.classGrade);
                                flightInfor.classGrade4Display = clssStr;
                                break;
                            }
                        }
                    }
                    this.flightInfoList.add(flightInfor);
                }
            }
            String flightTime;
            // Cross-day count and total time come from travelTimeModel, whatever the number of
            // legs.
            this.crossDay = serviceModel.travelTimeModel.dayCount;
            flightTime = FlightCommUtil.convertMinutesToTimeStr(serviceModel.travelTimeModel.duration);
            // A prefix meaning "about" is added only when the formatted time is non-empty.
            if (flightTime != null && flightTime.length() > 0) {
                this.totalTime4Display = "约" + flightTime;
            }
        }
    }

    /**
     * Maps the Y, S, C and F grades to the class name that FlightCommUtil gives for the same
     * letter; any other value, null included, returns "".
     */
    public String getClassGradeNameWithGrade(FlightClassGradeEnum grade) {
        String strClassName = "";
        if (grade == FlightClassGradeEnum.Y) {
            strClassName = FlightCommUtil.getClassGradeFromFlightClass("Y");
        } else if (grade == FlightClassGradeEnum.S) {
            strClassName = FlightCommUtil.getClassGradeFromFlightClass("S");
        } else if (grade == FlightClassGradeEnum.C) {
            strClassName = FlightCommUtil.getClassGradeFromFlightClass("C");
        } else if (grade == FlightClassGradeEnum.F) {
            strClassName = FlightCommUtil.getClassGradeFromFlightClass("F");
        }
        return strClassName;
    }

}
