package ctrip.android.flight.pageinfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * url信息表
 *
 */
public class URLSInfoModel {
	/**
	 * 列表
	 */
	public ArrayList<URLInfoModel> arrayList = new ArrayList<URLInfoModel>();
	/**
	 * 容器
	 */
	public HashMap<String, URLInfoModel> hashMap = new HashMap<String, URLInfoModel>();
}
