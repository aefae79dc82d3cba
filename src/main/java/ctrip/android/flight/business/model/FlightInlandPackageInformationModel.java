/*
 * Models one package offered for a segment as a protobuf-mapped bean bound to tags 1 to 8. It
 * holds a segment number, a nested basic-information message, a currency, two prices, a nested
 * sale-policy message, a list of item settings and a string. The nested message and list element
 * types are the classes imported from inland.model, which take precedence over same-named classes
 * in this package. clone() copies the fields, replaces each nested message that is present with
 * its own clone, and replaces the list with a BusinessListUtil.cloneList result.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandPackageItemSettingTypeInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageSaleInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandPackageBaseInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandPackageInformationModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int segmentNo = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
    public FlightInlandPackageBaseInformationModel basicInfoModel = new FlightInlandPackageBaseInformationModel();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String currency = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.Price)
    public PriceType price = new PriceType();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.Price)
    public PriceType extraPrice = new PriceType();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
    public FlightInlandPackageSaleInformationModel salePolicyInfoModel = new FlightInlandPackageSaleInformationModel();
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<FlightInlandPackageItemSettingTypeInformationModel> packageItemSettingInfoList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String packageString = "";

    public FlightInlandPackageInformationModel()
    {
        super.realServiceCode = "10400202";
    }


    @Override
    public FlightInlandPackageInformationModel clone() {
        FlightInlandPackageInformationModel model = null;

        try {
            model = (FlightInlandPackageInformationModel) super.clone();

            // A null nested model stays as the null that super.clone() copied, so clone() is never
            // called on null.
            if (this.basicInfoModel != null) {
                model.basicInfoModel = this.basicInfoModel.clone();
            }

            if (this.salePolicyInfoModel != null) {
                model.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            model.packageItemSettingInfoList = BusinessListUtil.cloneList(this.packageItemSettingInfoList);

        } catch (Exception e) {
            // Only the trace is printed. The method returns null if super.clone() failed, or the
            // partly replaced copy if a later step threw.
            e.printStackTrace();
        }

        return model;
    }
}
