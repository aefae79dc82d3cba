/*
 * Sender entry holding class and method names plus its SenderParamInfoModel list and a keyed map.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sender信息表
 *
 */
public class PageSenderInfoModel {
	public String className;
	public String methodName;
	public ArrayList<SenderParamInfoModel> arrayList;
	protected HashMap<String, ArrayList<SenderParamInfoModel>> hashMap;
}
