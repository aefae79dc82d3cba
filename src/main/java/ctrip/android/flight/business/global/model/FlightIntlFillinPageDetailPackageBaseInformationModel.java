/*
 * Holds one package's basic details for the international fill-in page as public fields that the
 * annotation-driven serializer and the protobuf mapper both read and write. Each field has a
 * SerializeField index counting from 0 and a ProtoBufferField tag exactly one higher, so field
 * order is fixed in two places at once. Many string fields change meaning with packageTypeId, as
 * their format notes show. The constructor leaves every field non-null. clone makes a shallow
 * copy, then assigns cloned versions of the nested switch model and of noteList.
 */
package ctrip.android.flight.business.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 套餐基础Model
 */
public class FlightIntlFillinPageDetailPackageBaseInformationModel
        extends CtripBusinessBean implements Cloneable {

    /**
     * packageTypeId selects the meaning of the string fields below. For example, the notes give
     * type 6 (international travel insurance) a packageID holding an insurance ID, and type 15
     * (shopping voucher) one holding the voucher service's PackageID.
     */
    @SerializeField(format = "1=保险;2=礼品卡;3=旅游优惠券;4=0=40航空意外险;5=wifi租用;6=国际旅行险;7=租车优惠券;8=酒店优惠券;9=玩乐券;10=签证券;11=接送机券;12=休息室;13=国际延误险（如果是中间页有则废弃）;14=行李额（套餐包装中的行李额，中间页的废弃）（6.20）;15=国际购物券（6.22）", type = SerializeType.Int4, length = 0, index = 0, require = false, serverType = "")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageTypeId = 0;
    /**
     * Paired with packageTypeId; the format note defines only 0, for types 5 and 6.
     */
    @SerializeField(format = "当5时：0;当6时：0", type = SerializeType.Int4, length = 0, index = 1, require = false, serverType = "")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int packageSubType = 0;
    /**
     * Per its format note, false means the package is not sold and is hidden on the fill-in page,
     * acting as a per-package switch.
     */
    @SerializeField(format = "0=不售卖(在填写页不显示，相当于针对Package的一个开关);1=售卖", type = SerializeType.Boolean, length = 0, index = 2, require = false, serverType = "")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSale = false;
    @SerializeField(format = "当6时：下发保险ID;当15时：购物券的SOA接口的PackageID", type = SerializeType.Dynamic, length = 0, index = 3, require = false, serverType = "")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageID = "";
    @SerializeField(format = "当15时：PackageCode服务端拼接相关购物券返查接口需要的参数，当客户端请求购物券说明时，服务端通过查询购物券返查接口获取具体的购物券的详细说明然后通过X产品说明服务下发给客户端（6.22）", type = SerializeType.Dynamic, length = 0, index = 4, require = false, serverType = "")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageCode = "";
    /**
     * The client treats this as opaque. Per the notes it is a pickup address ID for type 5,
     * server-built submit data for type 14, lounge details sent back on order creation for type
     * 12, and order-creation parameters for type 15.
     */
    @SerializeField(format = "当5时：下发接口PickupAddrID字段值;当6时：空;当14时：下发行李额的SubmitData(服务端拼接)（6.20）;当12时：服务端可以拼接休息室相关信息（是否免费等，客户端在创建订单是上传）（6.21）;当15时：服务端下发创建SOA订单接口需要的相关参数", type = SerializeType.Dynamic, length = 0, index = 5, require = false, serverType = "")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extendParams = "";
    @SerializeField(format = "当5时：例如：加拿大WIFI租用;当6时：保险名称，例如：国际旅行险;当15时：购物卷礼包名称（6.22，对应SOA的PackageName）", type = SerializeType.Dynamic, length = 0, index = 6, require = false, serverType = "")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageName = "";
    /**
     * For type 6, several insurance names are joined by |, so readers must split on that
     * character.
     */
    @SerializeField(format = "当5时：空;当6时：下发保险说明中的保险名称（多个用|分隔，例如：阳光国际旅行险|月光国际旅行险）", type = SerializeType.Dynamic, length = 0, index = 7, require = false, serverType = "")
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageRemark = "";
    @SerializeField(format = "当6时：下发国际旅行险的说明URL;其他情况下发休息室或Wi-Fi的浮层链接", type = SerializeType.Dynamic, length = 0, index = 8, require = false, serverType = "")
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageDescriptionURL = "";
    /**
     * Declared NullableClass, so after deserialization this may be null even though the
     * initializer creates an instance; clone checks for that.
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 9, require = false, serverType = "FlightIntlFillinPackageSwitchInformation")
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlFillInPackageSwitchInformationModel packageSwitchInforModel = new FlightIntlFillInPackageSwitchInformationModel();
    @SerializeField(format = "", type = SerializeType.List, length = 0, index = 10, require = false, serverType = "FlightIntlFillinPagePackageNoteItemInformation")
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlFillinPagePackageNoteItemInformationModel> noteList = new ArrayList<FlightIntlFillinPagePackageNoteItemInformationModel>();
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 11, require = false, serverType = "")
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String packageClauseKey = "";
    /**
     * Serialized as Int20 but held in a long to match the INT64 protobuf type. Per the format
     * note, 0 is the default and 1 marks the package as free, such as a complimentary lounge.
     */
    @SerializeField(format = "0=默认值（无特殊业务要求）;1=免费（比如免费送休息室）", type = SerializeType.Int20, length = 0, index = 12, require = false, serverType = "")
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long packageFlagMap = 0;

    /**
     * Sets the inherited realServiceCode after super() has run; it is the same value the other
     * models here use.
     */
    public FlightIntlFillinPageDetailPackageBaseInformationModel() {
        super();
        super.realServiceCode = "11001701";
    }

    /**
     * super.clone gives a field-by-field copy, so primitives and strings need no further work and
     * only the nested model and list are replaced. Any exception is caught and printed. If
     * super.clone fails, the result is null; if a later step fails, the partly built copy is
     * returned.
     */
    @Override
    public FlightIntlFillinPageDetailPackageBaseInformationModel clone() {
        FlightIntlFillinPageDetailPackageBaseInformationModel clone = null;
        try {

            clone = (FlightIntlFillinPageDetailPackageBaseInformationModel) super.clone();
            // When the nested model is null, the copy keeps the null that super.clone already
            // copied.
            if (this.packageSwitchInforModel != null) {
                clone.packageSwitchInforModel = this.packageSwitchInforModel.clone();
            }

            // No null check here; noteList is passed to BusinessListUtil.cloneList as it stands.
            clone.noteList = BusinessListUtil.cloneList(this.noteList);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return clone;
    }

}
