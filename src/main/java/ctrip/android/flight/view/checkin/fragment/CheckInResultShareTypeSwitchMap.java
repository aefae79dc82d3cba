/*
 * Holds a lookup table from share-type enum ordinals to small case numbers, filled once when the
 * class is loaded. Each of the nine listed share types gets a distinct number from 1 to 9, and any
 * enum constant not listed keeps the default 0.
 */
package ctrip.android.flight.view.checkin.fragment;

import ctrip.business.share.CTShare;

class CheckInResultShareTypeSwitchMap
{
  /**
   * Sized to the enum's constant count, so every ordinal is a valid index.
   */
  static final int[] SHARE_TYPE_CASES = new int[CTShare.CTShareType.values().length];

  static
  {
    // Each assignment has its own try, so a NoSuchFieldError for one missing constant skips only
    // that entry and leaves the others filled. A skipped slot stays 0.
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeSinaWeibo.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeWeixinFriend.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      // For example, the QQ constant's slot holds 3 whatever its ordinal is, so the case numbers
      // do not depend on the order of the enum.
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeQQ.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeQQZone.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeSMS.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeCopy.ordinal()] = 6;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeEmail.ordinal()] = 7;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeOSMore.ordinal()] = 8;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
    try
    {
      SHARE_TYPE_CASES[CTShare.CTShareType.CTShareTypeWeixinCircle.ordinal()] = 9;
    }
    catch (NoSuchFieldError localNoSuchFieldError)
    {
    }
  }
}
