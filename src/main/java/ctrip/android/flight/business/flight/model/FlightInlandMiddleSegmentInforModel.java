/*
 * Groups the flights of one segment (1 outbound, 2 return) with that segment's timing data.
 * flightList is a required List. segmentInfoModel is serialized as a NullableClass, so it may be
 * null after filling even though it starts as a new object. clone() copies the base fields,
 * reassigns the flight list through BusinessListUtil.cloneList, and then clones the timing object
 * only when it is present.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentDateInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/******航程信息***********/
 public class FlightInlandMiddleSegmentInforModel extends CtripBusinessBean implements Cloneable {
  /** 文档说明(必填)(使用长度:0) : 航程编号:1=去程;2=返程 */
   @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
   public int
   segmentNo = 0;
  /** 文档说明(必填)(使用长度:0) : 航程列表 */
   @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "FlightInlandMiddleDetailInformation", type = SerializeType.List)
   public ArrayList<FlightInlandMiddleDetailInformationModel>
  flightList = new ArrayList<FlightInlandMiddleDetailInformationModel>();
  /** 文档说明(非必填)(使用长度:0) : 航程信息 */
   @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightInlandMiddleSegmentDateInformation", type = SerializeType.NullableClass)
   public FlightInlandMiddleSegmentDateInformationModel
   segmentInfoModel = new FlightInlandMiddleSegmentDateInformationModel();

  public FlightInlandMiddleSegmentInforModel() {
   super.realServiceCode = "10003201";
  }
  /**
   * copy方法，使用方法：类名 A = B.clone();
   * @return B
   */
  @Override
public FlightInlandMiddleSegmentInforModel clone() {
   FlightInlandMiddleSegmentInforModel obj = null;
   try {
    obj = (FlightInlandMiddleSegmentInforModel) super.clone();
    // Gives the copy the list returned by cloneList instead of the flightList reference left by
    // the base copy.
    obj.flightList = BusinessListUtil.cloneList(flightList);
    // The null check keeps a null segmentInfoModel from throwing. When the field is null, the copy
    // keeps whatever super.clone() gave that field.
    if (segmentInfoModel != null) {
     obj.segmentInfoModel = segmentInfoModel.clone();
    }
   }
   catch (Exception ex) {
    // If super.clone() threw, null is returned. If a later step threw, the copy is returned with
    // the remaining fields as super.clone() left them.
    BusinessLogUtil.d("Exception", ex);
   }
   return obj;
  }
 }
