/*
 * Wraps one add-on package for the fill-in page. It combines a base-information model, a
 * sale-policy model and a list of invoice entries with three plain fields: a display area, a
 * string passed back to the server, and a segment number. By the annotation formats,
 * packageBigCategory 1 is the insurance area and 2 the Wi-Fi/lounge area. For segmentNo, 0 means
 * no specific segment, 1 the outbound leg and 2 the return leg. clone() clones both nested models
 * when present and rebuilds the invoice list, and the base model clones its own children in turn.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 套餐信息
 */
public class FlightIntlFillInDetailPackageInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 套餐基本信息
     */
    @SerializeField(index = 0, type = SerializeType.NullableClass, serverType = "FlightIntlFillInDetailPackageBaseInformation")
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlFillInDetailPackageBaseInformationModel basicInfoModel;

    /**
     * 套餐售卖信息
     */
    @SerializeField(index = 1, type = SerializeType.NullableClass, serverType = "FlightIntlFillInPackageSaleInformation")
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FlightIntlFillInPackageSaleInformationModel salePolicyInfoModel;

    /** 套餐发票信息. */
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightIntlFillInPackageInvoiceInformation")
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<FlightIntlFillInPackageInvoiceInformationModel> packageInvoiceInfoList;

    /**
     * 区域：
     1：区域1（国际旅行险，延误取消险，航空意外险等）,
     2：区域2（旅行Wifi，休息室等）
     */
    @SerializeField(index = 3, type = SerializeType.Int4, format = "1=区域1（国际旅行险，延误取消险，航空意外险等）;2=区域2（旅行Wifi，休息室等）")
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int packageBigCategory;

    /**
     * 例如：中间页选择的三选X产品，到填写页时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）
     */
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "例如：中间页选择的三选X产品，到填写页时需要传给服务端，服务端好把这个用户行为传给BI（服务端统一在填写页下一步时调用BI用户行为采集接口上传X产品的购买行为）。")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String packageString;

    /**
     * 航程序号
     * 区分本套餐是去程还是返程
     */
    @SerializeField(index = 5, type = SerializeType.Int4, require = true, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）")
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int segmentNo;

    /**
     * Both nested models are built here, so a fresh package already has the full tree down to the
     * base model's switch model and note list. segmentNo starts at 0, which its format reads as
     * not tied to a segment. packageBigCategory starts at 0, which is neither listed area.
     */
    public FlightIntlFillInDetailPackageInformationModel() {
        super.realServiceCode = "11001701";
        this.basicInfoModel = new FlightIntlFillInDetailPackageBaseInformationModel();
        this.salePolicyInfoModel = new FlightIntlFillInPackageSaleInformationModel();
        this.packageInvoiceInfoList = new ArrayList<FlightIntlFillInPackageInvoiceInformationModel>();
        this.packageBigCategory = 0;
        this.packageString = "";
        this.segmentNo = 0;
    }

    @Override
    public FlightIntlFillInDetailPackageInformationModel clone() {
        FlightIntlFillInDetailPackageInformationModel o = null;
        try {
            o = (FlightIntlFillInDetailPackageInformationModel) super.clone();
            // Each nested model is cloned only when it is non-null; a null one stays as
            // super.clone() left it. basicInfoModel.clone() also clones its switch model and note
            // list, so cloning a package copies the whole tree below it.
            if (this.basicInfoModel != null) {
                o.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.salePolicyInfoModel != null) {
                o.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }
            // The invoice list goes through BusinessListUtil.cloneList without a null check, so
            // how a null list is handled depends on that helper.
            o.packageInvoiceInfoList = BusinessListUtil.cloneList(this.packageInvoiceInfoList);
        } catch (Exception e) {
            // If super.clone() failed, o is still null and that is what gets returned. If a later
            // step failed, the clone is returned with only the steps before the failure applied.
            e.printStackTrace();
        }
        return o;
    }
}
