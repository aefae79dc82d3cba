/*
 * Request bean for service code "13031809", shared with HomePageActivityPopResponse, sending a
 * repeated list of PopActionInfoModel messages under tag 1. The list starts empty rather than
 * null. clone() copies the bean through the superclass and then reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.PopActionInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
 * @description 获取首页是否显示的接口
 *
 */
public class HomePageActivityPopRequest extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PopActionInfoModel> popactions=new ArrayList<PopActionInfoModel>();
    
    public HomePageActivityPopRequest(){
        super.realServiceCode="13031809";
    }
    
    @Override
    public HomePageActivityPopRequest clone(){
        HomePageActivityPopRequest request = null;
        try {
            request=(HomePageActivityPopRequest) super.clone();
            request.popactions=BusinessListUtil.cloneList(popactions);
        } catch (Exception e) {
            // Any exception is only printed; if it came from super.clone, request is still null
            // and null is returned.
            e.printStackTrace();
            
        }
        return request;
    }
}
