/*
 * Describes one fare policy offered for a domestic change: product and policy IDs, the cabin
 * grades it covers, a quantity, a currency code, the change price breakdown and reference
 * information. Detail models keep a list of these in policyList. clone copies the grade list and
 * then the two nested objects after the superclass copy, null-checking only the nested objects.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//国内机票 更改改签拉取的更改改签政策信息
public class FlightInlandChangePolicyDetailInformationModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String policyID = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandChangeGradeDetailInformation", type = SerializeType.List)
    public ArrayList<FlightInlandChangeGradeDetailInformationModel> gradesList = new ArrayList<>();
    /**
     * quantity is an Int4 value that defaults to 0 when none is read, and currency below is a
     * Code4 string that defaults to empty.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";
    /**
     * Holds one price breakdown per policy, even though that price model carries its own passenger
     * type.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightInlandChangePriceDetailInformation", type = SerializeType.NullableClass)
    public FlightInlandChangePriceDetailInformationModel changePriceInfoModel = new FlightInlandChangePriceDetailInformationModel();
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "ReferenceInformation", type = SerializeType.NullableClass)
    public ReferenceInformationModel refInfoModel = new ReferenceInformationModel();

    public FlightInlandChangePolicyDetailInformationModel(){
        super.realServiceCode = "10002001";
    }

    @Override
    public FlightInlandChangePolicyDetailInformationModel clone() {
        FlightInlandChangePolicyDetailInformationModel cloneBase = null;
        try{
            cloneBase = (FlightInlandChangePolicyDetailInformationModel)super.clone();
            // The grade list is copied first; if cloneList throws, the nested objects below are
            // never copied and the partly built copy is returned.
            cloneBase.gradesList = BusinessListUtil.cloneList(gradesList);
            // A null nested object is skipped rather than cloned, which keeps clone from failing
            // midway on a NullableClass field left empty.
            if(changePriceInfoModel != null)
                cloneBase.changePriceInfoModel = changePriceInfoModel.clone();
            if(refInfoModel != null)
                cloneBase.refInfoModel = refInfoModel.clone();
        }catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return cloneBase;
    }
}
