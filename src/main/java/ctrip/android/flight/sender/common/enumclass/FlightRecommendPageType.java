/*
 * Maps each flight-list position in recommendation results to an int code, returned by IEnum's
 * getValue.
 */
package ctrip.android.flight.sender.common.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * @brief 航班推荐列表中，当前的航班列表所处地方
 */
public enum FlightRecommendPageType implements IEnum {
  //1:单程推荐航班列表 2:联程航班列表  3:单程航班为空航班列表
  NONE(-1),
  RECOMMEND_FLGIHTLIST(1),
  ITINERARY_FLIGHTLIST(2),
  EMPTY_FLIGHTLIST(3);

  private int value;

  FlightRecommendPageType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Enum constants are singletons, so this changes the code for every user of that constant.
   */
  public void setValue(int value) {
    this.value = value;
  }
}
