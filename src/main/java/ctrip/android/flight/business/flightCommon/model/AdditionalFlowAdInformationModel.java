/*
 * Model for one business ad shown outside the search box: its type, id, title and description text
 * pieces, image and link URLs, jump type and display style. The format text for aDType lists 1 =
 * image, 2 = HTML, 3 = text, 4 = rich text, 5 = image with text, 6 = video and 7 = multiple
 * images. For urlType it lists 1 = internal jump and 2 = external jump. All nine fields, at
 * indexes 0 to 8, are optional. The two FioContentInformationModel lists hold text pieces that the
 * client joins for display according to the style, and styleModel is a nullable
 * FlightADStyleModel.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightADStyleModel;

import ctrip.android.flight.business.common.model.FioContentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/*
非搜框商务广告信息
 * */
public class AdditionalFlowAdInformationModel extends CtripBusinessBean implements Cloneable {

    public AdditionalFlowAdInformationModel() {
        realServiceCode = "13006301";
    }

    /**
     * 1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;7=多图
     */
    @SerializeField(format = "1=Image;2=Html;3=Text;4=富文本;5=图文;6=视频;7=多图", type = SerializeType.Int4, length = 0, index = 0, serverType = "", require = false)
    public int aDType = 0;

    /**
     * 广告ID
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 1, serverType = "", require = false)
    public String adId = "";

    /**
     * 客户端根据样式，将文案的拼接展示
     */
    @SerializeField(format = "客户端根据样式，将文案的拼接展示", type = SerializeType.List, length = 0, index = 2, serverType = "FioContentInformation", require = false)
    public ArrayList<FioContentInformationModel> titleContentList = new ArrayList<>();

    /**
     * 客户端根据样式，将文案的拼接展示
     */
    @SerializeField(format = "客户端根据样式，将文案的拼接展示", type = SerializeType.List, length = 0, index = 3, serverType = "FioContentInformation", require = false)
    public ArrayList<FioContentInformationModel> descriptionContentList = new ArrayList<>();

    /**
     * 图片链接
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 4, serverType = "", require = false)
    public String imageUrl = "";

    /**
     * 链接
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 5, serverType = "", require = false)
    public String linkedUrl = "";

    /**
     * H5链接
     */
    @SerializeField(format = "", type = SerializeType.Dynamic, length = 0, index = 6, serverType = "", require = false)
    public String linkedH5Url = "";

    /**
     * 1=内部跳转;2=外部跳转
     */
    @SerializeField(format = "1=内部跳转;2=外部跳转", type = SerializeType.Int4, length = 0, index = 7, serverType = "", require = false)
    public int urlType = 0;

    /**
     * 样式
     */
    @SerializeField(format = "", type = SerializeType.NullableClass, length = 0, index = 8, serverType = "FlightADStyle", require = false)
    public FlightADStyleModel styleModel = new FlightADStyleModel();

    public AdditionalFlowAdInformationModel clone() {
        AdditionalFlowAdInformationModel _entity = null;
        try {
            _entity = (AdditionalFlowAdInformationModel) super.clone();
            // titleContentList and then descriptionContentList are each reassigned from
            // BusinessListUtil.cloneList, so the copy does not keep the original's list
            // references.
            _entity.titleContentList = BusinessListUtil.cloneList(titleContentList);
            _entity.descriptionContentList = BusinessListUtil.cloneList(descriptionContentList);
            // styleModel is typed NullableClass, so it is cloned only when non-null, and a null
            // stays null in the copy. An exception at any step is logged and null is returned, so
            // a failure after the lists were copied still gives null, not a partial copy.
            if (styleModel != null) {
                _entity.styleModel = styleModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return _entity;
    }
}
