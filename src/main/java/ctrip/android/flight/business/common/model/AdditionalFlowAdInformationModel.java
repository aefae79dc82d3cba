/*
 * Carries one entry of the additional ad list: its display type, id, title and description text
 * pieces, image and link addresses, link kind and a style object, each tagged with a
 * SerializeField index for the business serializer. Every field starts non-null, so a new instance
 * can be read before any data is filled in. clone() copies the bean, then replaces the two lists
 * and the style object with the results of their own copy calls.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class AdditionalFlowAdInformationModel extends CtripBusinessBean implements Cloneable{
    public AdditionalFlowAdInformationModel(){
        // The four ad classes in this package (this one, FioADStyleModel,
        // FioFLowADInformationModel and PrimaryFlowAdInformationModel) all set this same code on
        // the base class.
        super.realServiceCode = "13006301";
    }
    /**
     * The format note lists codes 1 to 7; the default 0 matches none of them.
     */
    @SerializeField(index=0 , format="1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;7=多图" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
public
    int aDType=0;
    @SerializeField(index=1 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String adId="";
    /**
     * Starts as an empty list, not null; per the format note, the client joins these text pieces
     * according to the style.
     */
    @SerializeField(index=2 , format="客户端根据样式，将文案的拼接展示" , serverType="FioContentInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<FioContentInformationModel> titleContentList=new ArrayList<FioContentInformationModel>();
    @SerializeField(index=3 , format="客户端根据样式，将文案的拼接展示" , serverType="FioContentInformation" , type=SerializeType.List , length=0 , require=false)
public
    ArrayList<FioContentInformationModel> descriptionContentList=new ArrayList<FioContentInformationModel>();
    @SerializeField(index=4 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String imageUrl="";
    @SerializeField(index=5 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String linkedUrl="";
    @SerializeField(index=6 , format="" , serverType="" , type=SerializeType.Dynamic , length=0 , require=false)
public
    String linkedH5Url="";
    /**
     * Per the format note, 1 is an in-app jump and 2 an external one; the default 0 is neither.
     */
    @SerializeField(index=7 , format="1=内部跳转;2=外部跳转" , serverType="" , type=SerializeType.Int4 , length=0 , require=false)
public
    int urlType=0;
    /**
     * Marked NullableClass, and clone() checks this field for null before copying it.
     */
    @SerializeField(index=8 , format="" , serverType="FlightADStyle" , type=SerializeType.NullableClass , length=0 , require=false)
public FlightADStyleModel styleModel=new FlightADStyleModel();
public
    AdditionalFlowAdInformationModel clone()
{
    AdditionalFlowAdInformationModel _result = null;
    try {
        _result = (AdditionalFlowAdInformationModel)super.clone();
        // The list is reassigned after super.clone(), so the copy holds what cloneList returns
        // rather than the field value super.clone() left.
        _result.titleContentList = BusinessListUtil.cloneList(this.titleContentList);
        _result.descriptionContentList = BusinessListUtil.cloneList(this.descriptionContentList);
        // When styleModel is null this step is skipped, and the field keeps the value
        // super.clone() gave it.
        if (this.styleModel != null) {
            _result.styleModel = this.styleModel.clone();
        }
    } catch (Exception e) {
        // Exceptions are only printed. If super.clone() failed, null is returned; if a later step
        // failed, the partly copied object is returned.
        e.printStackTrace();
        }
        return _result;
    }
}
