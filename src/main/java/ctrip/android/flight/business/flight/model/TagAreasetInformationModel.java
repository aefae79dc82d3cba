/*
 * Describes one tag area: its area type code, its display text and a list of tag details. clone
 * gives the copy its own detail list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.TagAreaDetailInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * areaType follows the code table in its format: 0 means not shown in a known area, and 1 to 6 are
 * numbered areas, with 5 tied to ticket volume. The single-type import of the inland.model
 * TagAreaDetailInformationModel shadows the same-named class in this package, so the list's
 * element type is the inland one.
 */
public class TagAreasetInformationModel extends CtripBusinessBean implements Cloneable {

  //标签区域类型
  @SerializeField(format = "0=不在已知区域内展示;1=区域一;2=区域二;3=区域三;4=区域四;5=区域五（票量）;6=区域六（中间页改版的新版标签区域）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  public int areaType = 0;
  //区域显示内容
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String areaContent = "";
  //标签详情
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "TagAreaDetailInformation", type = SerializeType.List)
  public ArrayList<TagAreaDetailInformationModel> tagAreaDetailInforList = new ArrayList<>();

  public TagAreasetInformationModel() {
    super.realServiceCode = "10400202";
  }

  @Override
  public TagAreasetInformationModel clone() {

    TagAreasetInformationModel varCopy = null;
    try {
      varCopy = (TagAreasetInformationModel) super.clone();
      // Reassigned so the copy does not keep the list reference that super.clone() carried over.
      // If this step throws, the copy still shares that list.
      varCopy.tagAreaDetailInforList = BusinessListUtil.cloneList(this.tagAreaDetailInforList);
    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return varCopy;
  }

}
