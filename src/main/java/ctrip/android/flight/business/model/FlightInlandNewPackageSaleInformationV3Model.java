/*
 * Holds one sale option of a package for protobuf transfer: segment and flight indexes, count
 * bounds, type codes, default and push flags, a token, a 64-bit flag field and a repeated list of
 * price items. It is the element type of packageSalePolicyInfoList in the package detail model.
 * clone reassigns priceList from BusinessListUtil.cloneList so the copy does not keep the
 * reference that Object.clone copied.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNewPackageSaleInformationV3Model extends CtripBusinessBean implements Cloneable {

    public FlightInlandNewPackageSaleInformationV3Model() {
        super.realServiceCode = "13011302";
    }

    //新机加权益头等总接口保险包售卖项目
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;
    /**
     * minCount and maxCount both default to 0, so a fresh instance describes a zero-to-zero range
     * until decoded values arrive.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int minCount = 0;
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int maxCount = 0;
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int unitType = 0;
    @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageItemType = 0;
    @ProtoBufferField(tag = 6, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isPackageItemDefault = false;
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flightIndex = 0;
    /**
     * Starts empty, not null, so price iteration works on an unfilled instance.
     */
    @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightDomesticPolicyPackagePriceItemInformationV3Model> priceList = new ArrayList<>();
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int xReferenceId = 0;
    @ProtoBufferField(tag = 10, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isMainPush = false;
    @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
    public String productToken = "";
    /**
     * INT64 field kept in a long; 0L means no flag bits are set.
     */
    @ProtoBufferField(tag = 12, type = Datatype.INT64, label = Label.OPTIONAL)
    public long flagMap = 0L;

    @Override
    public FlightInlandNewPackageSaleInformationV3Model clone() {
        FlightInlandNewPackageSaleInformationV3Model newOne = null;
        try {
            newOne = (FlightInlandNewPackageSaleInformationV3Model) super.clone();
            // Only priceList is a mutable reference here, so it is the only field reassigned after
            // super.clone.
            newOne.priceList = BusinessListUtil.cloneList(priceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newOne;
    }
}
