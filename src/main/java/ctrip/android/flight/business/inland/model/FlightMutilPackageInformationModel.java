/*
 * Holds one segment of a domestic transfer combination: its segment number, one nullable basic
 * package model, its price list and its package-wide price notes. This model and its nested basic
 * package model set the same realServiceCode. clone builds the copy by also cloning the nested
 * model and replacing both list references, so a change to the copy's lists does not reach the
 * original's references.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightInlandMutilPriceInformationModel;

import ctrip.android.flight.business.flight.model.FlightInlandMutilPackagePriceNoteInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国内中转组合的每程信息
 */
public class FlightMutilPackageInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format text gives 1 for the first leg and 2 for the second; the default 0 matches
     * neither.
     */
    @SerializeField(format = "1=第一程（去程） 2=第二程（返程）", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo = 0;

    /**
     * Declared NullableClass for the serializer, so a decoder may leave this null despite the
     * non-null default; clone guards for that.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.NullableClass, serverType = "FlightMutilPriceBasicPackageInformation")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightMutilPriceBasicPackageInformationModel basicInforModel = new FlightMutilPriceBasicPackageInformationModel();

    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMutilPriceInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMutilPriceInformationModel> priceInforList = new ArrayList<>();// 当前程的价格信息（当前程的明流）

    /**
     * Kept apart from the per-price notes in priceInforList.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.List, serverType = "FlightInlandMutilPackagePriceNoteInformation")
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightInlandMutilPackagePriceNoteInformationModel> packagePriceNoteList = new ArrayList<>();// 统一的价格注释（除去每个价格提示语）

    public FlightMutilPackageInformationModel() {
        super.realServiceCode = "10400202";
    }

    @Override
    public FlightMutilPackageInformationModel clone() {

        FlightMutilPackageInformationModel m = null;
        try {

            m = (FlightMutilPackageInformationModel) super.clone();

            // When the original is null, the copy keeps the null it got from super.clone(). When
            // it is set, its own clone catches failures and returns null, so m.basicInforModel can
            // end up null even though this.basicInforModel was not.
            if (this.basicInforModel != null)
                m.basicInforModel = this.basicInforModel.clone();

            // If either call throws, the catch still returns m with whatever was replaced before
            // the failure.
            m.priceInforList = BusinessListUtil.cloneList(priceInforList);
            m.packagePriceNoteList = BusinessListUtil.cloneList(packagePriceNoteList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return m;
    }

}
