package ctrip.android.flight.viewmodel;

import ctrip.android.flight.model.common.PrototypeSimpleDataModel;

/**
 * 过滤条件里的一个据点（机场、机型、航空公司），即 PrototypeSimpleDataModel
 */
public class SimpleDataModel extends PrototypeSimpleDataModel {
}
