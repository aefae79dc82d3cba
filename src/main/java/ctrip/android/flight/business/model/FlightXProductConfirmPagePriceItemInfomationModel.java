package ctrip.android.flight.business.model;

import ctrip.android.flight.business.common.model.FlightXProductConfirmPageRemarkInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 航班X产品下单时产品价格信息
 */
public class FlightXProductConfirmPagePriceItemInfomationModel extends CtripBusinessBean implements Cloneable {

    /**
     * <b>名称 </b>：name</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>：<li>和xProductID对应</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String name = "";
    /**
     * <b>名称 </b>：产品ID</br>
     * <b>字段格式 </b>：AN</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String xProductID = "";
    /**
     * <b>名称 </b>：产品code</br>
     * <b>字段格式 </b>：AN</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String productCode = "";
    /**
     * <b>名称 </b>：logo图片URL</br>
     * <b>字段格式 </b>：AN</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String logoImgURL = "";
    /**
     * <b>名称 </b>：TripType</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>本字段控制航班类型下发</li>
     *             <li>11=内陆</li>
     *             <li>12=国际</li>
     *             <li>13=港澳台</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int tripType=0;
    /**
     * <b>名称 </b>：扩展类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>扩展类型，用于下单页面</li>
     *             <li>2=无扩展信息</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int extendType=0;
    /**
     * <b>名称 </b>：服务类型</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>服务类型：</li>
     *             <li>1=携程</li>
     *             <li>2=阿里</li>
     *             <li>3=同程</li>
     *             <li>4=赔付宝</li>
     *             <li>5=xproduct</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int serviceType=0;
    /**
     * <b>名称 </b>：PassengerType</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>乘客类型：</li>
     *             <li>0=成人（暂不使用）</li>
     *             <li>1=儿童</li>
     *             <li>2=婴儿（暂不使用）</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int passengerType=0;
    /**
     * <b>名称 </b>：unittype</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>1=每人,2=每订单</li>
     *             <li>3=每人每天</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
    public int unitType=0;
    /**
     * <b>名称 </b>：产品单价</br>
     * <b>字段格式 </b>：N</br> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.Price)
    public PriceType unitPrice = new PriceType();
    /**
     * <b>名称 </b>：产品详细返回信息</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b>
     *             <li>JSON串格式，用于下单时格式化后传
     *             输，产品id字符串</li>
     *             <li>attachguids</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String responseJsonString = "";
    /**
     * <b>名称 </b>：产品说明</br>
     * <b>备注 </b>
     *             <li>产品介绍（html格式，只支持
     *             br和font）</li> */
    @ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
    public ArrayList<FlightXProductConfirmPageRemarkInformationModel> remarkList = new ArrayList<>();
    /**
     * <b>名称 </b>：PackageString</br>
     * <b>字段格式 </b>：AN</br>
     * <b>备注 </b><li>PackageString对应的XProduc信息</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String packageString = "";
    /**
     * <b>名称 </b>：是否为主推荐产品</br>
     * <b>字段格式 </b>：N</br>
     * <b>备注 </b><li>通过这个参数去屏蔽主推产品在套餐列表</li>
     *             <li>中不展示</li> */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.BOOL)
    public boolean isMainPush=false;
    /**
     * <b>名称 </b>：价格分</br>
     * <b>字段格式 </b>：[>=0
     <= 4294967295]</br>
     * <b>备注 </b>
     *             <li>bit0~1首购标识</li>
     *             <li>[2~32]历史记录， 优惠标签等，逻辑复</li>
     *             <li>用后台之前走的标签对应的value</li>
     * */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.INT64)
    public long priceFlag = 0;

    /**
     * priceFlag is a long because it may reach 4294967295, above Integer.MAX_VALUE 2147483647.
     * Bits 0 to 1 hold the first purchase flag. For example, 6 is binary 110: the low two bits
     * give 2, and shifting right by 2 gives 1.
     */
    public FlightXProductConfirmPagePriceItemInfomationModel() {
        super.realServiceCode = "13011301";
    }

    /**
     * Tag numbers identify the fields on the wire, so renumbering one would break decoding of
     * existing messages.
     */
    @Override
    public FlightXProductConfirmPagePriceItemInfomationModel clone() {
        FlightXProductConfirmPagePriceItemInfomationModel mResult = null;
        try {
            mResult = (FlightXProductConfirmPagePriceItemInfomationModel) super.clone();
            // super.clone() left remarkList shared with this object. This gives the copy its own
            // list, so edits to one remark list do not show in the other.
            mResult.remarkList = BusinessListUtil.cloneList(this.remarkList);
            // The copy returns here on success. Line 627 is reached only after an exception. It
            // then returns null if super.clone() failed, or a copy still sharing remarkList if
            // cloneList failed.
            return mResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResult;
    }
}
