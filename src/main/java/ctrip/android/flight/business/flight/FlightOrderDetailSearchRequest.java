/*
 * Requests one order's detail, identified by a required int orderId and a required long
 * longOrderId, plus an optional token. serviceVersion and orderId use the Default type with
 * lengths 4 and 10, while longOrderId uses Int20 and token uses Dynamic.
 */
package ctrip.android.flight.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询机票详情 request
 */
public class FlightOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable {
  /**
   * ServiceVersion
   */
  @SerializeField(
      format = "",
      index = 0,
      length = 4,
      require = false,
      serverType = "Int32",
      type = SerializeType.Default)
  public int serviceVersion = 0;

  /**
   * request orderId
   */
  @SerializeField(
      format = "",
      index = 1,
      length = 10,
      require = true,
      serverType = "Int32",
      type = SerializeType.Default)
  public int orderId = 0;

  /**
   * request longOrderId
   */
  @SerializeField(
      format = "",
      index = 2,
      length = 0,
      require = true,
      serverType = "",
      type = SerializeType.Int20)
  public long longOrderId = 0;

  /**
   * request Token
   */
  @SerializeField(
      format = "",
      index = 3,
      length = 0,
      require = false,
      serverType = "",
      type = SerializeType.Dynamic)
  public String token = "";

  public FlightOrderDetailSearchRequest() {
    super();
    // Set after super() so that it overrides the base constructor's value and binds this request
    // to its own service code.
    super.realServiceCode = "10200301";
  }

  @Override
  public FlightOrderDetailSearchRequest clone() {
    FlightOrderDetailSearchRequest outModel = null;
    try {
      // Every field is an int, long or String, so the superclass copy is the whole clone, and null
      // is returned only if it throws.
      outModel = (FlightOrderDetailSearchRequest) super.clone();

    } catch (Exception e) {
      BusinessLogUtil.d("Exception", e);
    }

    return outModel;
  }
}
