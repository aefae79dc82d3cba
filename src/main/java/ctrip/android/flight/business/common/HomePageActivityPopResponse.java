/*
 * Response bean for service code "13031809", matching HomePageActivityPopRequest, with an optional
 * ResultInformationModel under tag 1 and a repeated list of HomePagePopInfoModel under tag 2. Both
 * fields start as new empty objects rather than null. clone() copies the bean via the superclass,
 * clones the result info when it is present, and reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.model.HomePagePopInfoModel;
import ctrip.android.flight.business.model.ResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 
 * @description 获取首页是否显示的接口
 *
 */
public class HomePageActivityPopResponse extends CtripBusinessBean implements Cloneable{
    
    @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.MESSAGE)
    public ResultInformationModel resultinfo=new ResultInformationModel();
    
    @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HomePagePopInfoModel> homepagepopinfolist=new ArrayList<HomePagePopInfoModel>();
    
    public HomePageActivityPopResponse(){
        super.realServiceCode="13031809";
    }
    
    @Override
    public HomePageActivityPopResponse clone(){
        HomePageActivityPopResponse response = null;
        try {
            response=(HomePageActivityPopResponse) super.clone();
            // Skipping a null result info avoids a NullPointerException that would otherwise abort
            // the clone before the list is reassigned.
            if(response.resultinfo!=null)
                response.resultinfo=resultinfo.clone();
            response.homepagepopinfolist=BusinessListUtil.cloneList(homepagepopinfolist);
        } catch (Exception e) {
            // A failure partway through returns the copy as built so far, or null if super.clone
            // itself failed.
            e.printStackTrace();
        }
        return response;
    }
}
