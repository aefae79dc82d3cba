/*
 * Response bean for service code "13009103", matching GetHomePageChannelConfigRequest, carrying a
 * repeated list of ChannelConfigTypeModel messages under tag 1. The list starts empty rather than
 * null. clone() copies the bean via the superclass, then reassigns the list from
 * BusinessListUtil.cloneList so the copy's field is not the reference super.clone produced.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.ChannelConfigTypeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
 * @description 获取Tab栏渠道配置信息返回
 *
 */
public class GetHomePageChannelConfigResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ChannelConfigTypeModel> channelConfigTypeList=new ArrayList<ChannelConfigTypeModel>();
    
    public GetHomePageChannelConfigResponse(){
        super.realServiceCode="13009103";
    }
    
    @Override
    public GetHomePageChannelConfigResponse clone(){
        GetHomePageChannelConfigResponse response=null;
        try {
            response=(GetHomePageChannelConfigResponse) super.clone();
            response.channelConfigTypeList=BusinessListUtil.cloneList(channelConfigTypeList);
        } catch (Exception e) {
            // An exception from super.clone leaves response null; one from cloneList leaves the
            // copy with the list super.clone produced.
            e.printStackTrace();
        }
        return response;
    }
}
