/*
 * One copy rule; copyType defaults to copyValue, and only build mode uses every arrayList entry.
 */
package ctrip.android.flight.pageinfo;

import java.util.ArrayList;

/**
 * 字段拷贝信息表
 *
 */
public class PageToPageInfoModel {
	public String fromPage;//来源tag
	public String businessTag;//业务线
	public String copyType = "copyValue";
	public boolean required;
	public ArrayList<PageToPageParamModel> arrayList;//可以多个字段
}
