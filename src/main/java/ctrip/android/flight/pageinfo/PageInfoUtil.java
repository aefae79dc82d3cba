/*
 * Builds page objects from a URL's query parameters using a page configuration and reflection.
 * initParamFromURL fills an argument array for a sender method, one slot per configured parameter.
 * initCacheBeanFromURL creates the page's CacheBean from the class named by PageInfoConfigReader
 * and sets its configured fields. Both methods name the page from the tag or the first path
 * segment, choose config entries by the key "url" plus the trimmed bussinessTag query value, and
 * rename config field names to query names through the page's URLInfoModel nameMapping. getField
 * resolves fields through superclasses, and the two copy helpers move one field value from one
 * object into another.
 */
package ctrip.android.flight.pageinfo;

import android.net.Uri;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls share no state apart from whatever
 * PageInfoConfigReader keeps.
 */
public class PageInfoUtil {
	/**
	 * 方法描述:根据配置文件为类有参的的SenderObject赋值
 	 * @return 顺序对应paramInfoModelList
	 */
	public static Object[] initParamFromURL(Uri uri,String tag,
			CacheBean cacheBean,URLSInfoModel urlsInfo,ArrayList<SenderParamInfoModel> paramInfoModelList,HashMap<String, ArrayList<SenderParamInfoModel>> hashMap) {
		// Returns null when paramInfoModelList is null; otherwise the array has one slot per list
		// entry, and a slot stays null when its class cannot be loaded, a copyValue or copyObject
		// value is missing, build meets a non-HashMap type, or copyType is unrecognized.
		if(paramInfoModelList != null){
			// The explicit tag wins, and only a null or empty tag falls back to the URI, so a URI
			// whose path is /flight_list/detail names the page flight_list.
			String pageName = tag;
			if(uri != null && StringUtil.emptyOrNull(pageName)){
				List<String> list = uri.getPathSegments();
				if(list != null && list.size() > 0){
					pageName = list.get(0);
				}
			}
			Object[] paramList = new Object[paramInfoModelList.size()];
			HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
			// A URL with ?bussinessTag= intl selects config key "urlintl" after the trim, and a
			// URL without that parameter selects plain "url".
			String bussinessTag = "url"+(params.get("bussinessTag") == null ? "" : (params.get("bussinessTag").trim()));
			HashMap<String, String> urlMappingHashMap = null;
			// The "" entry serves as the default for pages without their own entry; a null
			// nameMapping leaves every config field name unchanged.
			if(urlsInfo != null && urlsInfo.hashMap != null){
				URLInfoModel urlInfoModel = urlsInfo.hashMap.get(pageName);
				if(urlInfoModel == null){
					urlInfoModel = urlsInfo.hashMap.get("");
				}
				if(urlInfoModel != null){
					urlMappingHashMap = urlInfoModel.nameMapping;
				}
			}
			for (SenderParamInfoModel senderParamInfoModel : paramInfoModelList) {
				// indexOf compares with equals, which SenderParamInfoModel keeps as identity, so
				// one object listed twice fills only its first slot.
				int position = paramInfoModelList.indexOf(senderParamInfoModel);
				if(position < 0 || position >= paramInfoModelList.size()){
					continue;
				}
				//类参数相同
				try{
					// The passed cacheBean fills the slot only when paramType is exactly its
					// runtime class, not a super- or subclass; an unknown class name is ignored
					// here so the config path below still runs.
					Class<?> paramClass = Class.forName(senderParamInfoModel.paramType);
					if(cacheBean.getClass().equals(paramClass)){
						paramList[position] = cacheBean;
						continue;
					}
				}catch(Exception e){
					
				}
				// Without a per-tag map the slot is left null.
				if(senderParamInfoModel.hashMap == null){
					continue;
				}
				PageToPageInfoModel pageToPageInfoModel = senderParamInfoModel.hashMap.get(bussinessTag);
				// With no entry for this tag, or no field list, the slot gets a fresh no-argument
				// instance of paramType; any failure is only logged and leaves null.
				if(pageToPageInfoModel == null || pageToPageInfoModel.arrayList == null ){
					try {
						paramList[position] = Class.forName(senderParamInfoModel.paramType).newInstance();
					} catch (IllegalArgumentException e1) {
						LogUtil.e("无配置IllegalArgumentException");
					} catch (IllegalAccessException e1) {
						LogUtil.e("无配置 IllegalAccessException");
					} catch (InstantiationException e1) {
						LogUtil.e("无配置 InstantiationException");
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					continue;
				}
				if(pageToPageInfoModel != null){
					String copyType = pageToPageInfoModel.copyType;
					// copyType is compared ignoring case, and these two modes read only the first
					// arrayList entry.
					if(copyType.equalsIgnoreCase("copyValue") || copyType.equalsIgnoreCase("copyObject")){
						if(pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0){
							PageToPageParamModel pageToPageParamModel = pageToPageInfoModel.arrayList.get(0);
							String fromName = pageToPageParamModel.fromField;
							// A mapping of {"dcity":"departCity"} makes fromField dcity read query
							// parameter departCity.
							if(urlMappingHashMap != null && urlMappingHashMap.containsKey(fromName)){
								fromName = urlMappingHashMap.get(fromName);
							}
							boolean required = pageToPageParamModel.required;
							// The slot gets whatever DeepCloneUtil.cloneObject returns for the
							// query string; paramType is not checked against it.
							Object value = DeepCloneUtil.cloneObject(params.get(fromName));//默认都按String赋值
							if(value != null){
								paramList[position] = value;
							}else{
								// A missing value is logged only when required, and the slot stays
								// null either way.
								if(required){
									LogUtil.e("Url = "+uri.toString()+"缺少必传字段："+fromName);
								}
								continue;
							}
						}
					}else if(copyType.equalsIgnoreCase("build")){
						//自动赋值
						if(pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0){
							// Each entry's query value, null included, is stored under its
							// unmapped fromField name, so fromField dcity mapped to departCity
							// stores params.get("departCity") under key "dcity".
							ArrayList<PageToPageParamModel> buildlist = pageToPageInfoModel.arrayList;
							HashMap<String, Object> assignHashMap = new HashMap<String, Object>();
							for (PageToPageParamModel pageToPageParamModel : buildlist) {
								if(pageToPageParamModel != null){
									String fromName = pageToPageParamModel.fromField;
									if(urlMappingHashMap != null && urlMappingHashMap.containsKey(fromName)){
										fromName = urlMappingHashMap.get(fromName);
									}
									try {
										Object paramValue = params.get(fromName);
										if(paramValue == null && pageToPageParamModel.required){
											LogUtil.e("Url = "+uri.toString()+"缺少必传字段："+fromName);
										}
										assignHashMap.put(pageToPageParamModel.fromField, paramValue);
									} catch (IllegalArgumentException e) {
										LogUtil.e("URL = "+uri.toString()+"赋值失败IllegalArgumentException"+e);
									}
								}
							}
							// paramType is loaded again here because the earlier load only served
							// the CacheBean comparison.
							Class<?> paramClass = null;
							try {
								paramClass = Class.forName(senderParamInfoModel.paramType);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							if(paramClass == null){
								LogUtil.e("URL = "+uri.toString()+"类初始化失败："+senderParamInfoModel.name);
								continue;
							}
							try {
								// The throwaway instance is only a type test: the map goes into
								// the slot only when paramType builds a HashMap or subclass,
								// otherwise the slot stays null.
								if(paramClass.newInstance() instanceof HashMap){
									paramList[position] = assignHashMap;
								}
							} catch (InstantiationException e) {
								LogUtil.e("URL = "+uri.toString()+"赋值失败InstantiationException"+e);
							} catch (IllegalAccessException e) {
								LogUtil.e("URL = "+uri.toString()+"赋值失败InstantiationException"+e);
							}
						}
						// Build mode ends here for this parameter, whether or not the map was
						// placed.
						continue;
					}
				}
			}
			return paramList;
		}
		return null;
	}

	/**
	 * 根据URL参数和配置创建CacheBean并为其字段赋值
	 */
	public static CacheBean initCacheBeanFromURL(Uri uri,URLSInfoModel urlsInfo,String tag){
		// Returns null when uri is null, the page name or its config is missing, or the configured
		// class cannot be built as a page CacheBean.
		CacheBean cacheBean = null;
		HashMap<String, String> params = CtripURLUtil.getValueMap(uri);
		if(uri != null){
			String pageName = tag;
			if(StringUtil.emptyOrNull(pageName)){
				List<String> list = uri.getPathSegments();
				if(list != null && list.size() > 0){
					pageName = list.get(0);
				}
			}
			if(StringUtil.emptyOrNull(pageName)){
				LogUtil.e("ViewDataActionUtils:copyCacheBeanBySave","the fromCache,toCache,tag is null or empty");
			}else{
				// The CacheBean class and its copy fields come from this singleton config, while
				// urlsInfo only supplies the name mapping.
				PageInfoModel pageInfoModel = PageInfoConfigReader.getInstance().getPageInfoModel(pageName);
				if(pageInfoModel == null){
					LogUtil.e("pageInfoModel is empty");
				}else{
					// Same key rule as initParamFromURL, so ?bussinessTag=intl selects "urlintl".
					String tagfromUrl = "url" + (params.get("bussinessTag") == null ? "" : (params.get("bussinessTag").trim()));
					HashMap<String, String> urlMappingHashMap = null;
					if(urlsInfo != null && urlsInfo.hashMap != null){
						URLInfoModel urlInfoModel = urlsInfo.hashMap.get(pageName);
						if(urlInfoModel == null){
							urlInfoModel = urlsInfo.hashMap.get("");
						}
						if(urlInfoModel != null){
							urlMappingHashMap = urlInfoModel.nameMapping;
						}
					}
					if(pageInfoModel.cachebeanInfoModel != null){
						// A null result means no fields are configured for this key, and the fresh
						// bean is then returned unfilled.
						ArrayList<FieldInfoModel> copyFields = pageInfoModel.cachebeanInfoModel.getAllCopyField(tagfromUrl);
						CacheBean toCacheBean;
						try {
							Class<?> cls = Class.forName(pageInfoModel.cachebeanInfoModel.className);
							// Classes outside CacheBean (either FlightCacheBean copy) are rejected here instead of failing
							// at the cast.
							if(CacheBean.class.isAssignableFrom(cls)){
								// Needs an accessible no-argument constructor; any failure is
								// logged and the method returns null.
								toCacheBean = (CacheBean)cls.newInstance();
							}else{
								toCacheBean = null;
							}
						} catch (ClassNotFoundException e) {
							toCacheBean = null;
							LogUtil.e("Url = "+uri.toString()+"cachebean类名错误："+pageInfoModel.cachebeanInfoModel.className);
						} catch (InstantiationException e) {
							toCacheBean = null;
							LogUtil.e("Url = "+uri.toString()+"cachebean初始化错误："+pageInfoModel.cachebeanInfoModel.className);
						} catch (IllegalAccessException e) {
							toCacheBean = null;
							LogUtil.e("Url = "+uri.toString()+"cachebean初始化错误："+pageInfoModel.cachebeanInfoModel.className);
			            }
						if(toCacheBean == null){
							LogUtil.e("Url = "+uri.toString()+"toCacheBean is empty");
						}else if(copyFields == null){
							cacheBean = toCacheBean;
						}else{
							for (FieldInfoModel fieldInfoModel : copyFields) {
								String toName = fieldInfoModel.name;
								Field toField = null;
								try {
									// Searches superclasses too; a missing field is logged and
									// skipped while the remaining fields are still filled.
									toField = getField(toCacheBean.getClass(), toName);
								} catch (NoSuchFieldException e) {
									LogUtil.e("Url = "+uri.toString()+"赋值失败 NoSuchFieldException");
									continue;
								}
								if(fieldInfoModel.hashMap == null){
									continue;
								}
								PageToPageInfoModel pageToPageInfoModel = fieldInfoModel.hashMap.get(tagfromUrl);
								if(pageToPageInfoModel != null){
									String copyType = pageToPageInfoModel.copyType;
									// Only the first arrayList entry is used; a null value leaves
									// the field at its constructed default.
									if(copyType.equalsIgnoreCase("copyValue") || copyType.equalsIgnoreCase("copyObject")){
										if(pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0){
											PageToPageParamModel pageToPageParamModel = pageToPageInfoModel.arrayList.get(0);
											String fromName = pageToPageParamModel.fromField;
											if(urlMappingHashMap != null && urlMappingHashMap.containsKey(fromName)){
												fromName = urlMappingHashMap.get(fromName);
											}
											boolean required = pageToPageParamModel.required;
											toField.setAccessible(true);
											try {
												// Field.set throws IllegalArgumentException when the
												// field's type cannot take the cloned query string,
												// for example an int field, and that field is then
												// only logged and skipped.
												Object value = DeepCloneUtil.cloneObject(params.get(fromName));//默认都按String赋值
												if(value != null){
													toField.set(toCacheBean, value);
												}else{
													if(required){
														LogUtil.e("Url = "+uri.toString()+"缺少必传字段："+fromName);
													}
												}
											} catch (IllegalArgumentException e) {
												LogUtil.e("URL赋值失败 IllegalArgumentException");
											} catch (IllegalAccessException e) {
												LogUtil.e("URL赋值失败 IllegalAccessException");
											}
										}
										
									}else if(copyType.equalsIgnoreCase("build") && pageToPageInfoModel.arrayList != null){
										if(pageToPageInfoModel.arrayList != null && pageToPageInfoModel.arrayList.size() > 0){
											ArrayList<PageToPageParamModel> buildlist = pageToPageInfoModel.arrayList;
											HashMap<String, Object> assignHashMap = new HashMap<String, Object>();
											// Values, nulls included, are keyed by the unmapped
											// fromField name, as in initParamFromURL.
											for (PageToPageParamModel pageToPageParamModel : buildlist) {
												if(pageToPageParamModel != null){
													String fromName = pageToPageParamModel.fromField;
													if(urlMappingHashMap != null && urlMappingHashMap.containsKey(fromName)){
														fromName = urlMappingHashMap.get(fromName);
													}
													try {
														toField.setAccessible(true);
														Object paramValue = params.get(fromName);
														if(paramValue != null){
															assignHashMap.put(pageToPageParamModel.fromField, paramValue);
														}else{
															if(pageToPageParamModel.required){
																LogUtil.e("Url = "+uri.toString()+"缺少必传字段："+fromName);
															}
															assignHashMap.put(pageToPageParamModel.fromField,paramValue);
														}
													} catch (IllegalArgumentException e) {
														LogUtil.e("URL = "+uri.toString()+"赋值失败IllegalArgumentException");
													}
												}
											}
											//HashMap类型判断
											Class fieldCls = toField.getType();
											try {
												if(!(fieldCls.newInstance() instanceof HashMap)){
													continue;
												}else{
													toField.set(toCacheBean, assignHashMap);
												}
											} catch (InstantiationException e) {
												LogUtil.e("URL = "+uri.toString()+"赋值失败InstantiationException");
											} catch (IllegalAccessException e) {
												LogUtil.e("URL = "+uri.toString()+"赋值失败InstantiationException");
											}
										}
									}
								}
							}
							// The bean is returned even when some fields failed, since each
							// failure is only logged.
							cacheBean = toCacheBean;
						}
					}
				}
			}
		}
		return cacheBean;
	}
	
	/**
	 * Returns the first field of any visibility with this name, starting at cls and walking up to
	 * but excluding Object, so a subclass field hides a same-named parent field; throws
	 * NoSuchFieldException after logging when none matches.
	 */
	public static Field getField(Class<?> cls,String fieldName) throws NoSuchFieldException{
		Field field = null;
		while(cls != Object.class){
			try {
				field = cls.getDeclaredField(fieldName);
				if(field != null){
					break;
				}
			} catch (Exception e) {
			}
			cls = cls.getSuperclass();
		}
		if(field == null){
			LogUtil.e("field = "+fieldName+"赋值失败 NoSuchFieldException");
			throw new NoSuchFieldException();
		}
		return field;
	}
	
	/**
	 * 按字段路径从fromCacheBean逐层取值并拷贝到toCacheBean的toField
	 */
	private static void copyFromChildFieldToField(String[] CTsFromFields,CacheBean fromCacheBean,Field toField,CacheBean toCacheBean,String copyType,boolean required) {
		// Walks a field path: the first name is resolved on fromCacheBean's runtime class, each
		// later name on the declared type of the previous field and read from the previous value,
		// so {"order","price"} reads fromCacheBean.order.price.
		Field fromChildField = null;
		Object value = null;
		if(CTsFromFields != null && CTsFromFields.length > 0){
			try {
				Field temp = null;
				Object tempValue = null;
				for (int i = 0, length = CTsFromFields.length; i < length; i++) {
					String fieldName = CTsFromFields[i];
					if(i == 0){
						//查找该类的父类中有没有该字段
						Class<?> cls = fromCacheBean.getClass();
						fromChildField = getField(cls, fieldName);
						if(fromChildField == null){
							break;
						}
						fromChildField.setAccessible(true);
						value = fromChildField.get(fromCacheBean);
					}else{
						// Once a link's value is null, later names are skipped, so value ends null
						// while fromChildField stays at the last field resolved.
						if(temp == null || tempValue == null){
							continue;
						}
						// Later names resolve against the declared type, so a field existing only
						// on the value's runtime subclass is not found and the catch below sets
						// value to null.
						fromChildField = getField(temp.getType(), fieldName);	
						if(fromChildField != null){
							fromChildField.setAccessible(true);
							value = fromChildField.get(tempValue);
						}else{
							value = null;
							break;
						}
					}
					temp = fromChildField;
					tempValue = value;
				}
			} catch (Exception e) {
				value = null;
				LogUtil.e("嵌套赋值失败 Exception");
			}
		}
		// A null required value is only logged and nothing is written; a null optional value still
		// goes on to the copy below.
		if(value == null && required){
			LogUtil.e("嵌套赋值失败  缺少必传字段");
		}else{
			// Writes only when the last resolved field's declared type equals toField's type
			// exactly, and only a non-null clone is written.
			if(copyType.equalsIgnoreCase("copyValue")){
				Class<?> toFieldType = toField.getType();
				if(null != fromChildField && fromChildField.getType().equals(toFieldType)){
					toField.setAccessible(true);
					try {
						Object clonedValue = DeepCloneUtil.cloneObject(value);
						if(clonedValue != null){
							toField.set(toCacheBean, clonedValue);
						}else if(required){
							LogUtil.e("FromCacheBean = "+fromCacheBean.getClass().getName()+"缺少必传字段："+"");
						}
					} catch (IllegalArgumentException e) {
						LogUtil.e("copyValue赋值失败 IllegalArgumentException");
					}catch (IllegalAccessException e) {
						LogUtil.e("copyValue赋值失败 IllegalAccessException");
					}
				}
			}else if(copyType.equalsIgnoreCase("copyObject")){
				Class<?> toFieldType = toField.getType();
				if(null != fromChildField && fromChildField.getType().equals(toFieldType)){
					if(null != fromChildField && fromChildField.getType().equals(toFieldType)){
						toField.setAccessible(true);
						try {
							toField.set(toCacheBean, value);
						} catch (IllegalArgumentException e) {
							LogUtil.e("copyObject赋值失败 IllegalArgumentException");
						}catch (IllegalAccessException e) {
							LogUtil.e("copyObject赋值失败 IllegalAccessException");
						}
					}
				}
			}
		}
	}
	
	/**
	 * Copies only when both declared types are exactly equal, so int and Integer do not match;
	 * copyValue writes a DeepCloneUtil clone, copyObject the same reference, a null source leaves
	 * the target unchanged, and any other copyType does nothing.
	 */
	public static void copyFromFieldToField(Field fromField,Object fromCacheBean,Field toField,Object toCacheBean,String copyType,boolean required) {
		if(copyType.equalsIgnoreCase("copyValue")){
			Class<?> toFieldType = toField.getType();
			if(null != fromField && fromField.getType().equals(toFieldType)){
				fromField.setAccessible(true);
				toField.setAccessible(true);
				try {
					Object value = DeepCloneUtil.cloneObject(fromField.get(fromCacheBean));
					if(value != null){
						toField.set(toCacheBean, value);
					}else if(required){
						LogUtil.e("FromCacheBean = "+fromCacheBean.getClass().getName()+"缺少必传字段："+fromField.getName());
					}
				} catch (IllegalArgumentException e) {
					LogUtil.e("copyValue赋值失败 IllegalArgumentException");
				}catch (IllegalAccessException e) {
					LogUtil.e("copyValue赋值失败 IllegalAccessException");
				}
			}
		}else if(copyType.equalsIgnoreCase("copyObject")){
			Class<?> toFieldType = toField.getType();
			if(null != fromField && fromField.getType().equals(toFieldType)){
				fromField.setAccessible(true);
				toField.setAccessible(true);
				try {
					Object value = fromField.get(fromCacheBean);
					if(value != null){
						toField.set(toCacheBean, value);
					}else if(required){
						LogUtil.e("FromCacheBean = "+fromCacheBean.getClass().getName()+"缺少必传字段："+fromField.getName());
					}
				} catch (IllegalArgumentException e) {
					LogUtil.e("copyObject赋值失败 IllegalArgumentException");
				}catch (IllegalAccessException e) {
					LogUtil.e("copyObject赋值失败 IllegalAccessException");
				}
			}
		}
	}
}
