/*
 * Defines three integer codes for a pre-search outcome: unhit 0, hit 1, onway 2.
 */
package ctrip.android.flight.view.common.util.presearch;

public class FlightPreSearchUtil
{
  public static final int PRESEARCHTYPE_HIT = 1;

  public static final int PRESEARCHTYPE_ONWAY = 2;

  public static final int PRESEARCHTYPE_UNHIT = 0;
}
