/*
 * Pairs one delivery type value with its setting, defaulting to the NULL delivery type's value and
 * setting 0.
 */
package ctrip.android.flight.viewmodel.dispatch;

import ctrip.android.flight.business.enumclass.DeliveryTypeEnum;

import java.io.Serializable;

/**
 * 单独的每一子项的物流服务设置
 */
public class DispatchPackageSettingItemModel implements Serializable {
    public int dispatchType = DeliveryTypeEnum.NULL.getValue();
    public int setting = 0;
}
