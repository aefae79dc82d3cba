package ctrip.android.flight.sender.inland.enumclass;

import ctrip.business.enumclass.IEnum;

/**
 * Segment number of an inland booking: 1 = the outbound (first) segment, 2 = the return segment.
 */
public enum FlightInlandSegmentType implements IEnum {

  SEGMENT_ONE(1),

  SEGMENT_TWO(2);

  private int value;
  FlightInlandSegmentType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return this.value;
  }
}
