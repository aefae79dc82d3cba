/*
 * Request bean for service code "13009103", which GetHomePageChannelConfigResponse also sets,
 * sending a repeated list of ChannelTypeModel messages under tag 1. The list starts empty rather
 * than null. clone() copies the bean via the superclass, then reassigns the list from
 * BusinessListUtil.cloneList instead of keeping the reference super.clone produced.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.ChannelTypeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
 * @description 获取Tab栏渠道配置信息接口
 *
 */
public class GetHomePageChannelConfigRequest extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ChannelTypeModel> channelList=new ArrayList<ChannelTypeModel>();
    
    public GetHomePageChannelConfigRequest(){
        super.realServiceCode="13009103";
    }
    
    @Override
    public GetHomePageChannelConfigRequest clone(){
        GetHomePageChannelConfigRequest request=null;
        try {
            request=(GetHomePageChannelConfigRequest)super.clone();
            request.channelList=BusinessListUtil.cloneList(channelList);
        } catch (Exception e) {
            // If super.clone throws, request is still null, the list step is skipped, and the
            // method returns null.
            e.printStackTrace();
        }
        return request;
    }
}
