/*
 * Holds one block of display notes for an inland flight booking: a note type and a segment number
 * say where the block belongs, and a title with a list of detail strings supplies the text. Each
 * field pairs a @SerializeField index with a @ProtoBufferField tag one higher, and clone copies
 * the bean and then replaces the note list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNoteInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 国内：
     * 1=精选舱位说明
     * 2=惠飞宝说明（统一显示二选一套餐说明）
     * 3=套餐政策说明
     * 4=K位说明
     * 5=购票限制
     * 6=付款说明文案
     * 7=惠选机票说明文案 8=惠选机票特点说明文案
     * 9=预定注意事项
     * 10=填写页提示（报销凭证提示等）
     * 11=候补申请须知说明文案
     * 12=购票须知（5.9及以后使用）
     * 13=套餐说明（5.9及以后使用）
     * 14=退改签说明（5.9及以后使用）
     * 15=礼盒概要文案
     * 16=返现流程说明
     * 17=火车退改签文案（支持单退的火车段退改签6.5）
     * 18=儿童退改签（儿童婴儿一起订6.19）
     * 19=婴儿退改签（儿童婴儿一起订6.19）
     * 21-舒适度提示文案下发（和类型10在一个区域展示但是样式不一致）（7.04）
     * 22=回退挽留提示文案下发（服务端根据产品规则，下发多少用户关注，剩余多少舱位等信息的拼接文案）(多程时服务端控制对应文案下发)（7.04）
     * 23=home键隐藏填写页唤醒时的提示文案（7.04）
     * 24=填写页预订提示区域增加新用户提示（和类型10在一个区域展示但是样式不一致）（7.04）
     */
    @SerializeField(index=0,type=SerializeType.Int4,length=0,serverType = "Int32",require = false,format = "国内： 1=精选舱位说明 2=惠飞宝说明（统一显示二选一套餐说明） 3=套餐政策说明 4=K位说明 5=购票限制 6=付款说明文案 7=惠选机票说明文案 8=惠选机票特点说明文案 9=预定注意事项 10=填写页提示（报销凭证提示等） 11=候补申请须知说明文案 12=购票须知（5.9及以后使用） 13=套餐说明（5.9及以后使用） 14=退改签说明（5.9及以后使用） 15=礼盒概要文案 16=返现流程说明 17=火车退改签文案（支持单退的火车段退改签6.5） 18=儿童退改签（儿童婴儿一起订6.19） 19=婴儿退改签（儿童婴儿一起订6.19）  21-舒适度提示文案下发（和类型10在一个区域展示但是样式不一致）（7.04） 22=回退挽留提示文案下发（服务端根据产品规则，下发多少用户关注，剩余多少舱位等信息的拼接文案）(多程时服务端控制对应文案下发)（7.04） 23=home键隐藏填写页唤醒时的提示文案（7.04） 24=填写页预订提示区域增加新用户提示（和类型10在一个区域展示但是样式不一致）（7.04）")
    @ProtoBufferField(tag=1,type= Datatype.INT32,label=Label.OPTIONAL)
    public int noteType=0;
    /**
     * 1=第一程（去程）
     * 2=第二程（返程）
     */
    @SerializeField(index=1,type=SerializeType.Int4,length=0,serverType = "Int32",require = true,format = "1=第一程（去程） 2=第二程（返程）")
    @ProtoBufferField(tag=2,type= Datatype.INT32,label=Label.OPTIONAL)
    public int segmentNo=0;
    /**
     * Title shown with the notes; starts empty rather than null.
     */
    @SerializeField(index=2,type=SerializeType.Dynamic,length=0,serverType = "String",require = false,format = "")
    @ProtoBufferField(tag=3,type= Datatype.STRING,label=Label.OPTIONAL)
    public String noteTitle="";
    /**
     * Detail strings sent as a repeated protobuf message; this is the one field clone() reassigns
     * after super.clone.
     */
    @SerializeField(index=3,type=SerializeType.List,length=0,serverType = "FlightInlandDetailString",require = false,format = "")
    @ProtoBufferField(tag=4,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<FlightInlandDetailStringModel> noteList=new ArrayList<>();

    /**
     * Tags the instance with the same service code as FlightInlandNewPackageSaleInformationModel.
     */
    public FlightInlandNoteInformationModel(){
        super.realServiceCode="10400202";
    }

    /**
     * If super.clone throws, the stack trace is printed and null is returned instead of a copy.
     */
    @Override
    public FlightInlandNoteInformationModel clone() {
        FlightInlandNoteInformationModel simple=null;
        try{
            simple=(FlightInlandNoteInformationModel)super.clone();
            // Runs only after a successful super.clone and gives the copy the list returned by
            // BusinessListUtil.cloneList in place of the one it took over.
            simple.noteList=BusinessListUtil.cloneList(this.noteList);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return simple;
    }
}
