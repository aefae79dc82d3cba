/*
 * Keeps member-registration agreement state for passenger selection: an agreement id string, its
 * mode, the matching package taken from a policy, and the passengers already traced.
 * fillPackageViewModelWithServiceModel picks the package from a policy detail, and
 * getMbrRegXPackageDetailList flattens that package's details. isAirlineMbrRegPassenger checks a
 * passenger's supported card codes against the comma-separated agreement ids. addPassengerToTrace
 * records each passenger once, keyed by inforID.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.business.inland.model.FlightInlandNewPackageDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPackageNewInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandPolicyDetailInformationModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代码常飞viewmodel v2接口
 **/
public class FlightAirlineMbrRegViewModelV2 extends ViewModel {

    /**
     * A regex for a single comma, used by split on both the agreement id and the passenger's card
     * string.
     */
    private static String listSeparator = "\\,";
    //代码常飞id
    private String agreementId = "";
    //代码常飞模式类型
    private FlightAirlineMbrRegTypeEnum agreementTypeEnum = FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_NON;
    //代码常飞包对应package 列表
    private ArrayList<FlightInlandPackageNewInformationModel> packageList = new ArrayList<>();

    private ArrayList<CtripPassengerModel> passengerTraceList = new ArrayList<>();

    /**
     * 填充 ViewModel
     */
    public void fillPackageViewModelWithServiceModel(CtripBusinessBean interfaceModel) {
        if (interfaceModel == null || !(interfaceModel instanceof FlightInlandPolicyDetailInformationModel))
            return;
        FlightInlandPolicyDetailInformationModel inlandPolicyDetailInformationModel = (FlightInlandPolicyDetailInformationModel) interfaceModel;
        if (inlandPolicyDetailInformationModel == null)
            return;
        // The list is emptied before the policy is checked for packages, so a policy with none
        // leaves the list empty.
        if (packageList == null)
            packageList = new ArrayList<>();
        else if (!packageList.isEmpty())
            packageList.clear();
        if (inlandPolicyDetailInformationModel.packageNewList == null || inlandPolicyDetailInformationModel.packageNewList.isEmpty())
            return;
        for (FlightInlandPackageNewInformationModel temPackage : inlandPolicyDetailInformationModel.packageNewList) {
            // Only the first package with category 4 is kept, so after this call the list holds at
            // most one entry.
            if (temPackage != null && temPackage.packageCategory == 4) {
                packageList.add(temPackage);
                break;
            }
        }
    }


    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public FlightAirlineMbrRegTypeEnum getAgreementTypeEnum() {
        return agreementTypeEnum;
    }

    public void setAgreementTypeEnum(FlightAirlineMbrRegTypeEnum agreementTypeEnum) {
        this.agreementTypeEnum = agreementTypeEnum;
    }

    public ArrayList<FlightInlandPackageNewInformationModel> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<FlightInlandPackageNewInformationModel> packageList) {
        this.packageList = packageList;
    }


    public boolean isAirlineMbrRegPassenger(CtripPassengerModel currentPassenger) {
        // Returns false unless an agreement id is set, the mode is not TYPE_MBR_REG_NON and the
        // passenger has an ID card model.
        if (StringUtil.isEmpty(getAgreementId()) || FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_NON.equals(getAgreementTypeEnum())
                || null == currentPassenger || null == currentPassenger.idCardChildModel)
            return false;
        // The supported codes are looked up by the type of the ID card currently attached to the
        // passenger.
        String valiCardsString = (String) currentPassenger.passengerExtendModel.policySupportStringsMap.get(currentPassenger.idCardChildModel.iDCardType);
        if (StringUtil.isEmpty(valiCardsString))
            return false;

        String[] valiCardList = valiCardsString.split(listSeparator);
        if (valiCardList == null || valiCardList.length == 0)
            return false;
        String[] validIdList = getAgreementId().split(listSeparator);
        if (validIdList == null || validIdList.length == 0)
            return false;
        boolean isValid = false;
        // Any code shared by the two lists gives true, and the flag stops both loops at the first
        // match. For example, agreement id "A,B" and card string "C,B" match on B. Matching is
        // exact, so "B" and " B" differ.
        for (String validCard : valiCardList) {
            if (isValid)
                break;
            for (String cardIdInService : validIdList) {
                if (isValid)
                    break;
                // Only TYPE_MBR_REG_MULTIPLE compares codes; any other mode that passes the guard
                // leaves the result false.
                if (FlightAirlineMbrRegTypeEnum.TYPE_MBR_REG_MULTIPLE.equals(getAgreementTypeEnum()))
                    isValid = validCard.equals(cardIdInService);
            }
        }
        return isValid;
    }


    public List<FlightInlandNewPackageDetailInformationModel> getMbrRegXPackageDetailList() {
        // Returns a new list, which is empty rather than null when no category-4 package has
        // details.
        List<FlightInlandNewPackageDetailInformationModel> packageList = new ArrayList<>();
        if (null != this.packageList && !this.packageList.isEmpty()) {
            for (FlightInlandPackageNewInformationModel temPackage : this.packageList) {
                if (null != temPackage && temPackage.packageCategory == 4 && null != temPackage.packageDetailInfoList && !temPackage.packageDetailInfoList.isEmpty())
                    packageList.addAll(temPackage.packageDetailInfoList);
            }
        }
        return packageList;
    }

    public boolean addPassengerToTrace(CtripPassengerModel passengerModel) {
        if (passengerModel == null)
            return false;
        if (passengerTraceList == null)
            passengerTraceList = new ArrayList<>();
        boolean isExisted = false;
        for (CtripPassengerModel temPassenger : passengerTraceList) {
            // Passengers are matched on inforID with ==. Returns false for null or an already
            // traced passenger, and true when the passenger is added.
            if (temPassenger.inforID == passengerModel.inforID) {
                isExisted = true;
                break;
            }
        }
        if (isExisted)
            return false;
        passengerTraceList.add(passengerModel);
        return true;

    }

}
