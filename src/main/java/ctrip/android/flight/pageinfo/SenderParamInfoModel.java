/*
 * One sender parameter: paramType is a class name loaded by reflection, and hashMap is keyed by
 * "url" plus the business tag.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 参数信息表
 *
 */
public class SenderParamInfoModel {
	public String name;
	public String paramType;
	public ArrayList<PageToPageInfoModel> pageToPageInfoModels;
	public HashMap<String, PageToPageInfoModel> hashMap;
}
