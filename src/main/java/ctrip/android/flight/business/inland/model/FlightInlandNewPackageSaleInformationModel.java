/*
 * Holds one add-on package offered with a flight booking as a serialisable bean: which segment and
 * passenger type it applies to, how many may be bought and per what unit, its prices, price notes
 * and parking item options. Each field carries a @SerializeField index for the index-based
 * serializer and a @ProtoBufferField tag for protobuf, and the two stay in step: indexes run 0 to
 * 16 in declaration order and each tag is the index plus one. The constructor stamps a service
 * code on the inherited bean, and clone copies the bean and then swaps in a copied price note
 * list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * clone() below returns this class rather than Object, so callers need no cast.
 */
public class FlightInlandNewPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 0=未知（不区分去返程）（权益包）
     * 1=第一程（去程）
     * 2=第二程（返程）
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "Int32",require = true,format = "0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(tag=1,type= Datatype.INT32,label=Label.OPTIONAL)
    public int segmentNo=0;
    /**
     * 权益包名称
     * 1=延误取消险
     * 2=航空意外险
     * 3=航空组合险
     * 4=无忧退票险
     * 5=VIP安检通道（针对安检通道）
     * 6=贵宾休息室
     * 7=8元接送机券
     * 8=代客泊车（下发服务类型的名称）
     * 9=自助泊车（下发服务类型的名称）
     * 34=全年航空意外险
     * 46=携程飞行家权益
     */
    @SerializeField(index=1,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道（针对安检通道） 6=贵宾休息室 7=8元接送机卷 8=代客泊车（下发服务类型的名称） 9=自助泊车（下发服务类型的名称）（7.01增加） 34=全年航空意外险（7.01） 46：携程飞行家权益（7.04）")
    @ProtoBufferField(tag=2,type= Datatype.STRING,label=Label.OPTIONAL)
    public String packageName="";
    /**
     * 46：对应SOA字段ProductID
     */
    @SerializeField(index=2,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "46：对应SOA字段ProductID")
    @ProtoBufferField(tag=3,type= Datatype.STRING,label=Label.OPTIONAL)
    public String packageID="";
    /**
     * 46：服务端自己定义一个
     */
    @SerializeField(index=3,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "46：服务端自己定义一个")
    @ProtoBufferField(tag=4,type= Datatype.STRING,label=Label.OPTIONAL)
    public String packageCode="";
    /**
     * 0=Unknow=未知
     * 1=Adult=成人
     * 2=Child=儿童
     * 3=Baby=婴儿
     * 4=Old=老人
     */
    @SerializeField(index=4,type=SerializeType.Enum,length=0,serverType = "BasicPassengerType",require = false,format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人")
    @ProtoBufferField(tag=5,type=Datatype.ENUM,label=Label.OPTIONAL)
    public BasicPassengerTypeEnum passengerType=BasicPassengerTypeEnum.NULL;
    /**
     * 46:默认1
     */
    @SerializeField(index=5,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "46:默认1")
    @ProtoBufferField(tag=6,type= Datatype.INT32,label=Label.OPTIONAL)
    public int minCount=0;
    /**
     * 46:默认1
     */
    @SerializeField(index=6,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "46:默认1")
    @ProtoBufferField(tag=7,type= Datatype.INT32,label=Label.OPTIONAL)
    public int maxCount=0;
    /**
     * 1=按航段
     * 2=按人
     * 3=按订单
     * 4=按天
     */
    @SerializeField(index=7,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "1=按航段 2=按人 3=按订单 4=按天")
    @ProtoBufferField(tag=8,type= Datatype.INT32,label=Label.OPTIONAL)
    public int unitType=0;
    /**
     * Sale price, per its format text for package kind 46; like originalPrice it starts as a fresh
     * PriceType rather than null.
     */
    @SerializeField(index=8,type=SerializeType.Price,length=0,serverType = "",require = false,format = "46：权益包售价")
    @ProtoBufferField(tag=9,type= Datatype.Price,label= Label.OPTIONAL)
    public PriceType salePrice=new PriceType();
    /**
     * Per its format text the client works out the saving as (original price - sale price) x
     * number of people: an original of 50 and a sale of 30 for 2 people gives a saving of 40.
     */
    @SerializeField(index=9,type=SerializeType.Price,length=0,serverType = "",require = false,format = "X产品节省费用客户端用（（原始价格-售卖价格）×人数）计算")
    @ProtoBufferField(tag=10,type= Datatype.Price,label= Label.OPTIONAL)
    public PriceType originalPrice=new PriceType();
    /**
     * 目前仅针对停车场产品用
     */
    @SerializeField(index=10,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "目前仅针对停车场产品用")
    @ProtoBufferField(tag=11,type= Datatype.INT32,label= Label.OPTIONAL)
    public int quantity=0;
    /**
     * Rule ID with no format text; starts as an empty string, not null.
     */
    @SerializeField(index=11,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "")
    @ProtoBufferField(tag=12,type= Datatype.STRING,label= Label.OPTIONAL)
    public String packageRuleID="";
    /**
     * 0=默认价格
     * 1=不默认
     */
    @SerializeField(index=12,type=SerializeType.Boolean,length=0,serverType = "Boolean",require = false,format = "0=默认价格 1=不默认")
    @ProtoBufferField(tag=13,type= Datatype.BOOL,label= Label.OPTIONAL)
    public boolean isDefaultPrice=false;
    /**
     * Price notes sent as a repeated protobuf message; clone() gives the copy the list from
     * BusinessListUtil.cloneList instead of the source's list reference.
     */
    @SerializeField(index=13,type=SerializeType.List,length=0,serverType = "FlightPackagePriceInformation",require = false,format = "")
    @ProtoBufferField(tag=14,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<FlightPackagePriceInformationModel> priceNoteList=new ArrayList<>();

    /**
     * 0=代泊
     * 1=自助
     */
    @SerializeField(index=14,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "0=代泊 1=自助")
    @ProtoBufferField(tag=15,type= Datatype.INT32,label= Label.OPTIONAL)
    public int packageItemType = 0;


    /**
     * 1=默认 0=非默认
     */
    @SerializeField(index=15,type=SerializeType.Boolean,length=0,serverType = "Boolean",require = false,format = "1=默认 0=非默认")
    @ProtoBufferField(tag=16,type= Datatype.BOOL,label= Label.OPTIONAL)
    public boolean isPackageItemDefault  = false;

    /**
     * Carries the last pair, index 16 and tag 17, so a new field would take index 17 and tag 18.
     */
    @SerializeField(index=16,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "")
    @ProtoBufferField(tag=17,type= Datatype.STRING,label= Label.OPTIONAL)
    public String packageString = "";

    /**
     * Tags each instance with a service code in the inherited realServiceCode field;
     * FlightInlandNoteInformationModel sets the same value.
     */
    public FlightInlandNewPackageSaleInformationModel(){
        super.realServiceCode="10400202";
    }

    /**
     * After the field copy only priceNoteList is replaced; salePrice and originalPrice are not
     * reassigned here.
     */
    @Override
    public FlightInlandNewPackageSaleInformationModel clone() {
        // Starts as null so that a failed super.clone leaves the method returning null.
        FlightInlandNewPackageSaleInformationModel simple=null;
        try{
            simple=(FlightInlandNewPackageSaleInformationModel)super.clone();
            // Runs only when super.clone succeeded, and sets the copy's list to the result of
            // BusinessListUtil.cloneList in place of what super.clone left there.
            simple.priceNoteList=BusinessListUtil.cloneList(this.priceNoteList);
        }
        catch(Exception e){
            // Exceptions are printed and not rethrown, so callers see only a null result.
            e.printStackTrace();
        }
        return simple;
    }
}
