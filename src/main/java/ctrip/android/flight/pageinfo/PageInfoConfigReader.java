/*
 * Loads page configuration from an XML raw resource into a process-wide map of PageInfoModel
 * objects keyed by page name, and registers an ActivityInfoModel for each page that names an
 * Android class. readFile opens the resource and hands the stream to saxXMLActivityInfo, which
 * wires android.sax listeners for the elements under Pages/Page and then runs the parse. The
 * listeners share the instance fields as a cursor on the element currently open (page, sender
 * param, page-to-page link, URL), so each child element attaches to its nearest parent; calls on
 * the singleton must therefore not overlap. Results accumulate across files, and a later page with
 * the same name replaces an earlier one.
 */
package ctrip.android.flight.pageinfo;

import android.content.res.Resources;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;

public class PageInfoConfigReader {

    /**
     * Static, so it outlives any single parse and gathers pages from every file read; each name in
     * a comma-separated page name maps to the same model.
     */
    private static HashMap<String, PageInfoModel> pageInfoModels = new HashMap<String, PageInfoModel>();

    private static PageInfoConfigReader pageInfoConfigReader;

    /**
     * Parse cursor fields: each is set when its element starts and read by the listeners of its
     * child elements, so they only mean something during saxXMLActivityInfo.
     */
    URLInfoModel urlInfoModel;

    PageInfoModel pageInfoModel;

    /**
     * Current PageToPage under a CacheBeanField, kept apart from the sender one so each Param
     * listener adds to its own link.
     */
    PageToPageInfoModel pageToPageInfoModel;

    /**
     * Current PageToPage under a SenderParam.
     */
    PageToPageInfoModel senderPageToPageInfoModel;

    SenderParamInfoModel senderParamInfoModel;

    private PageInfoConfigReader() {
    }

    /**
     * Lazily creates the single reader; synchronized so two first calls cannot build two
     * instances.
     */
    public synchronized static PageInfoConfigReader getInstance() {
        if (pageInfoConfigReader == null)
            pageInfoConfigReader = new PageInfoConfigReader();
        return pageInfoConfigReader;
    }

    /**
     * Looks up one page name exactly as stored; returns null for unknown names or before any file
     * has been read.
     */
    public PageInfoModel getPageInfoModel(String name) {
        return pageInfoModels.get(name);
    }

    /**
     * Returns the live static map itself, so changes made by callers affect later lookups.
     */
    public static HashMap<String, PageInfoModel> getPageInfoModels() {
        return pageInfoModels;
    }

    /**
     * Reads raw resource resId through the application's Resources and parses it. Any failure
     * here, such as a missing resource, is printed and swallowed, leaving the pages stored before.
     * Parse errors are caught inside saxXMLActivityInfo, so the close still runs after a malformed
     * file.
     */
    public void readFile(int resId) {
        try {
            Resources resources = CtripBaseApplication.getInstance().getResources();
            InputStream stream = resources.openRawResource(resId);
            saxXMLActivityInfo(stream, resId);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the model that ActivityInfoConfig stores, or returns null when the page has no
     * Android class name (no ControlClass with platform android or all). URL, auth and show
     * settings and the sender lists are assigned by reference, so both models share those objects;
     * the cache bean section is not carried over.
     */
    public ActivityInfoModel covertPageInfoModelToActivityInfoModel(String name, PageInfoModel pageInfoModel) {
        if (pageInfoModel == null || StringUtil.emptyOrNull(pageInfoModel.classNameStr)){
            return null;
        }
        ActivityInfoModel activityInfoModel = new ActivityInfoModel(pageInfoModel.name);
        activityInfoModel.type = pageInfoModel.type;
        activityInfoModel.className = pageInfoModel.classNameStr;
        activityInfoModel.urlsInfoModel = pageInfoModel.urlsInfoModel;
        activityInfoModel.authSetting = pageInfoModel.authSetting;
        activityInfoModel.showSetting = pageInfoModel.showSetting;
        if (pageInfoModel.senderInfoModel != null) {
            activityInfoModel.senderInfoModel = new ActivitySenderInfoModel();
            activityInfoModel.senderInfoModel.senderClassName = pageInfoModel.senderInfoModel.className;
            activityInfoModel.senderInfoModel.senderMethod = pageInfoModel.senderInfoModel.methodName;
            activityInfoModel.senderInfoModel.hashMap = pageInfoModel.senderInfoModel.hashMap;
            activityInfoModel.senderInfoModel.arrayList = pageInfoModel.senderInfoModel.arrayList;
        }
        return activityInfoModel;
    }

    /**
     * Builds the listener tree for the element paths under Pages/Page and then parses the stream
     * as UTF-8; elements at paths without a listener are skipped by android.sax. Start listeners
     * fire in document order, which is what lets each child read the object its parent has just
     * created.
     */
    public void saxXMLActivityInfo(InputStream stream, int R_Raw_flight_activity_info_xml) {

        RootElement pages = new RootElement("Pages");
        Element page = pages.getChild("Page");
        page.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name = getValueIgnoreCase(attributes, "name");
                String type = getValueIgnoreCase(attributes, "type");
                // A fresh model per Page; the previous one is already stored, so earlier pages are
                // unaffected.
                pageInfoModel = new PageInfoModel(name);
                pageInfoModel.type = type;
            }
        });

        page.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Runs after all children, so the model is complete before it is stored. Example:
                // name "FlightList,FlightDetail" stores the same model under both keys. Pieces are
                // not trimmed, so "A, B" gives keys "A" and " B", and blank pieces are skipped.
                if (pageInfoModel != null && pageInfoModel.name != null) {
                    String[] pageNames = pageInfoModel.name.split(",");
                    for (String name : pageNames) {
                        if (name != null && !name.trim().equals("")) {
                            pageInfoModels.put(name, pageInfoModel);
                            ActivityInfoModel activityInfoModel = covertPageInfoModelToActivityInfoModel(name, pageInfoModel);
                            if (activityInfoModel != null) {
                                ActivityInfoConfig.getInstance().setActivityInfoModel(name, activityInfoModel);
                            }
                        }
                    }
                }
            }
        });

        Element control = page.getChild("Control");
        Element controlClasses = control.getChild("ControlClasses");
        Element controlClass = controlClasses.getChild("ControlClass");
        controlClass.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String platform = getValueIgnoreCase(attributes, "platform");
                String classNameStr = getValueIgnoreCase(attributes, "name");
                // Only entries for platform android or all set the class name, and with several
                // matching entries the last one wins. A missing platform attribute reads as "" and
                // matches neither.
                if (platform.equalsIgnoreCase("android") || platform.equalsIgnoreCase("all")) {
                    if (pageInfoModel != null) {
                        pageInfoModel.classNameStr = classNameStr;
                    }
                }
            }
        });

        Element controSettings = control.getChild("ControlSettings");
        Element authSetting = controSettings.getChild("AuthSetting");
        // AuthSetting and ShowSetting each replace any earlier one on the same page, so the last
        // element of each kind counts.
        authSetting.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String authLevel = getValueIgnoreCase(attributes, "authLevel");
                AuthSetting mAuthSetting = new AuthSetting();
                mAuthSetting.authLevel = authLevel;
                if (pageInfoModel != null) {
                    pageInfoModel.authSetting = mAuthSetting;
                }
            }
        });

        Element showSetting = controSettings.getChild("ShowSetting");
        showSetting.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Values are kept as raw strings; a missing attribute becomes "".
                String isLocading = getValueIgnoreCase(attributes, "isLocading");
                String isShowCancel = getValueIgnoreCase(attributes, "isShowCancel");
                String isGoBackAfterCancel = getValueIgnoreCase(attributes, "isGoBackAfterCancel");
                String isShowErrorInfo = getValueIgnoreCase(attributes, "isShowErrorInfo");
                String animateType = getValueIgnoreCase(attributes, "animateType");
                ShowSetting mShowSetting = new ShowSetting();
                mShowSetting.isLocading = isLocading;
                mShowSetting.isShowCancel = isShowCancel;
                mShowSetting.isGoBackAfterCancel = isGoBackAfterCancel;
                mShowSetting.isShowErrorInfo = isShowErrorInfo;
                mShowSetting.animateType = animateType;
                if (pageInfoModel != null) {
                    pageInfoModel.showSetting = mShowSetting;
                }
            }
        });

        Element sender = page.getChild("Sender");
        sender.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Only the Android class name is read from Sender.
                String senderName_android = getValueIgnoreCase(attributes, "name_android");
                PageSenderInfoModel senderInfoModel = new PageSenderInfoModel();
                senderInfoModel.className = senderName_android;
                if (pageInfoModel != null) {
                    pageInfoModel.senderInfoModel = senderInfoModel;
                }
            }
        });

        Element senderMethod = sender.getChild("SenderMethod");
        senderMethod.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name_android = getValueIgnoreCase(attributes, "name_android");
                // Each SenderMethod starts a new param list and index, discarding params from an
                // earlier SenderMethod of the same sender; SenderParam and PageToPage need these
                // to exist.
                if (pageInfoModel != null && pageInfoModel.senderInfoModel != null) {
                    pageInfoModel.senderInfoModel.methodName = name_android;
                    pageInfoModel.senderInfoModel.arrayList = new ArrayList<SenderParamInfoModel>();
                    pageInfoModel.senderInfoModel.hashMap = new HashMap<String, ArrayList<SenderParamInfoModel>>();
                }
            }
        });

        Element senderParam = senderMethod.getChild("SenderParam");
        senderParam.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name = getValueIgnoreCase(attributes, "name");
                String type_android = getValueIgnoreCase(attributes, "type_android");

                if (!"".equals(name) || name != null) {
                    if (pageInfoModel != null && pageInfoModel.senderInfoModel != null &&
                            pageInfoModel.senderInfoModel.arrayList != null) {
                        // Kept in a field so nested PageToPage elements attach to this param.
                        senderParamInfoModel = new SenderParamInfoModel();
                        senderParamInfoModel.name = name;
                        senderParamInfoModel.paramType = type_android;
                        senderParamInfoModel.pageToPageInfoModels = new ArrayList<PageToPageInfoModel>();
                        senderParamInfoModel.hashMap = new HashMap<String, PageToPageInfoModel>();
                        pageInfoModel.senderInfoModel.arrayList.add(senderParamInfoModel);

                    }
                }
            }
        });

        Element senderparamPageToPage = senderParam.getChild("PageToPage");
        senderparamPageToPage.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {

                String fromPage = getValueIgnoreCase(attributes, "fromPage");
                String businessTag = getValueIgnoreCase(attributes, "businessTag");
                String setType = getValueIgnoreCase(attributes, "setType");
                String required = getValueIgnoreCase(attributes, "required");

                // The key is fromPage concatenated with businessTag, e.g. "List" and "A" give
                // "ListA". The link is stored on the current param, and the sender's index maps
                // the key to the params that take data from that page and tag, each param at most
                // once. Needs an enclosing SenderParam to have set senderParamInfoModel.
                senderPageToPageInfoModel = new PageToPageInfoModel();
                senderPageToPageInfoModel.fromPage = fromPage;
                senderPageToPageInfoModel.businessTag = businessTag;
                senderPageToPageInfoModel.copyType = setType;
                // Only "T" in either case means required; anything else, including a missing
                // attribute read as "", means false.
                senderPageToPageInfoModel.required = required.equalsIgnoreCase("T") ? true : false;
                senderPageToPageInfoModel.arrayList = new ArrayList<PageToPageParamModel>();

                if (senderPageToPageInfoModel != null) {

                    senderParamInfoModel.pageToPageInfoModels.add(senderPageToPageInfoModel);
                    senderParamInfoModel.hashMap.put(fromPage + businessTag, senderPageToPageInfoModel);

                    if (pageInfoModel.senderInfoModel.hashMap.get(fromPage + businessTag) == null) {
                        pageInfoModel.senderInfoModel.hashMap.put(fromPage + businessTag, new ArrayList<SenderParamInfoModel>());
                    }
                    if (!pageInfoModel.senderInfoModel.hashMap.get(fromPage + businessTag).contains(senderParamInfoModel)) {
                        pageInfoModel.senderInfoModel.hashMap.get(fromPage + businessTag).add(senderParamInfoModel);
                    }
                }

            }
        });

        Element senderparamPageToPageParam = senderparamPageToPage.getChild("Param");
        senderparamPageToPageParam.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {

                String fromField = getValueIgnoreCase(attributes, "fromField");
                String required = getValueIgnoreCase(attributes, "required");

                PageToPageParamModel pageToPageParamModel = new PageToPageParamModel();
                pageToPageParamModel.fromField = fromField;
                pageToPageParamModel.required = required.equalsIgnoreCase("T") ? true : false;

                // Adds to the PageToPage most recently opened under a SenderParam.
                if (senderPageToPageInfoModel != null) {
                    senderPageToPageInfoModel.arrayList.add(pageToPageParamModel);
                }

            }
        });


        Element cacheBean = page.getChild("CacheBean");
        cacheBean.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name_android = getValueIgnoreCase(attributes, "name_android");
                // A CacheBean replaces any earlier one on the page, together with its fields.
                CachebeanInfoModel cachebeanInfoModel = new CachebeanInfoModel();
                cachebeanInfoModel.className = name_android;
                cachebeanInfoModel.hashMap = new HashMap<String, ArrayList<FieldInfoModel>>();
                cachebeanInfoModel.arrayList = new ArrayList<FieldInfoModel>();

                if (pageInfoModel != null) {
                    pageInfoModel.cachebeanInfoModel = cachebeanInfoModel;
                }


            }
        });

        Element cacheBeanField = cacheBean.getChild("CacheBeanField");
        cacheBeanField.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name = getValueIgnoreCase(attributes, "name");
                String type = getValueIgnoreCase(attributes, "type");
                String dataGrade = getValueIgnoreCase(attributes, "dataGrade");
                String modifyPolicy = getValueIgnoreCase(attributes, "modifyPolicy");

                FieldInfoModel fieldInfoModel = new FieldInfoModel();
                fieldInfoModel.name = name;
                fieldInfoModel.dataGrade = dataGrade;
                // Only "T" in either case sets modifyPolicy to true.
                fieldInfoModel.modifyPolicy = modifyPolicy.equalsIgnoreCase("T") ? true : false;
                fieldInfoModel.paramType = type;
                fieldInfoModel.pageToPageInfoModels = new ArrayList<PageToPageInfoModel>();
                fieldInfoModel.hashMap = new HashMap<String, PageToPageInfoModel>();

                // Fields are kept only when the page already has a CacheBean; otherwise the field
                // is built and dropped.
                if (pageInfoModel != null && pageInfoModel.cachebeanInfoModel != null) {
                    pageInfoModel.cachebeanInfoModel.arrayList.add(fieldInfoModel);
                }

            }
        });

        Element cacheBeanFieldPageToPage = cacheBeanField.getChild("PageToPage");
        cacheBeanFieldPageToPage.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String fromPage = getValueIgnoreCase(attributes, "fromPage");
                String businessTag = getValueIgnoreCase(attributes, "businessTag");
                String copyType = getValueIgnoreCase(attributes, "setType");
                String required = getValueIgnoreCase(attributes, "required");

                pageToPageInfoModel = new PageToPageInfoModel();
                pageToPageInfoModel.fromPage = fromPage;
                pageToPageInfoModel.businessTag = businessTag;
                pageToPageInfoModel.copyType = copyType;
                pageToPageInfoModel.required = required.equalsIgnoreCase("T") ? true : false;
                pageToPageInfoModel.arrayList = new ArrayList<PageToPageParamModel>();

                // The link belongs to the enclosing CacheBeanField, which is the last entry of the
                // field list because fields are appended as they open. Keying matches the sender
                // side: the field maps fromPage+businessTag to this link, and the cache bean index
                // maps that key to the fields fed by that page and tag, each field at most once.
                if (pageInfoModel != null && pageInfoModel.cachebeanInfoModel != null) {
                    if (pageInfoModel.cachebeanInfoModel.arrayList != null) {
                        int size = pageInfoModel.cachebeanInfoModel.arrayList.size();
                        FieldInfoModel fieldInfoModel = pageInfoModel.cachebeanInfoModel.arrayList.get(size - 1);
                        fieldInfoModel.pageToPageInfoModels.add(pageToPageInfoModel);
                        fieldInfoModel.hashMap.put(fromPage + businessTag, pageToPageInfoModel);

                        if (pageInfoModel.cachebeanInfoModel.hashMap.get(fromPage + businessTag) == null) {
                            pageInfoModel.cachebeanInfoModel.hashMap.put(fromPage + businessTag, new ArrayList<FieldInfoModel>());
                        }
                        if (!pageInfoModel.cachebeanInfoModel.hashMap.get(fromPage + businessTag).contains(fieldInfoModel)) {
                            pageInfoModel.cachebeanInfoModel.hashMap.get(fromPage + businessTag).add(fieldInfoModel);
                        }
                    }
                }

            }
        });

        Element cacheBeanFieldPageToPageParam = cacheBeanFieldPageToPage.getChild("Param");
        cacheBeanFieldPageToPageParam.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String fromField = getValueIgnoreCase(attributes, "fromField");
                String required = getValueIgnoreCase(attributes, "required");

                PageToPageParamModel pageToPageParamModel = new PageToPageParamModel();
                pageToPageParamModel.fromField = fromField;
                pageToPageParamModel.required = required.equalsIgnoreCase("T") ? true : false;

                // Adds to the PageToPage most recently opened under a CacheBeanField.
                if (pageToPageInfoModel != null) {
                    pageToPageInfoModel.arrayList.add(pageToPageParamModel);
                }

            }
        });

        Element urls = page.getChild("URLS");
        urls.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Each URLS element replaces the page's URL section; it reads the page set by the
                // enclosing Page.
                pageInfoModel.urlsInfoModel = new URLSInfoModel();
                pageInfoModel.urlsInfoModel.arrayList = new ArrayList<URLInfoModel>();
            }
        });

        Element url = urls.getChild("URL");

        url.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                urlInfoModel = new URLInfoModel();
                String path = getValueIgnoreCase(attributes, "path");
                urlInfoModel.path = path;
                urlInfoModel.nameMapping = new HashMap<String, String>();

                // A URL with path "a,b" is listed once but indexed under both "a" and "b", while
                // an empty or missing path is indexed under "". A later URL with the same path
                // replaces the earlier one in the index but both stay in the list.
                pageInfoModel.urlsInfoModel.arrayList.add(urlInfoModel);

                if (!StringUtil.emptyOrNull(path)) {
                    String[] paths = path.split(",");
                    int length = paths.length;
                    for (int i = 0; i < length; i++) {
                        String pathT = paths[i];
                        if (pathT != null && !pathT.trim().equals("")) {
                            pageInfoModel.urlsInfoModel.hashMap.put(pathT, urlInfoModel);
                        }
                    }
                } else {
                    pageInfoModel.urlsInfoModel.hashMap.put("", urlInfoModel);
                }
            }
        });

        Element urlParam = url.getChild("URLParam");
        urlParam.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String urlName = getValueIgnoreCase(attributes, "urlName");
                String businessName = getValueIgnoreCase(attributes, "businessName");

                // Maps business name to URL name on the URL being read; a repeated businessName
                // keeps the last urlName.
                urlInfoModel.nameMapping.put(businessName, urlName);
            }
        });

        try {
            // Dispatches events to the listeners above; a parse error is printed and ends the
            // parse, and pages whose end tag was reached before it stay stored.
            Xml.parse(stream, Xml.Encoding.UTF_8, pages.getContentHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches attribute qualified names ignoring case and returns the first match's value, or ""
     * when none matches; the listeners rely on this non-null default when they call
     * equalsIgnoreCase.
     */
    private String getValueIgnoreCase(Attributes attributes, String key) {
        String result = "";
        int length = attributes.getLength();
        for (int i = 0; i < length; i++) {
            String qname = attributes.getQName(i);
            if (qname.equalsIgnoreCase(key)) {
                result = attributes.getValue(i);
                break;
            }
        }
        return result;
    }

    /**
     * True once at least one page is stored and ActivityInfoConfig's activityCountNum is above
     * zero; pages without an Android class count only toward the first test.
     */
    public boolean isFinishLoadedConfigXml() {
        return pageInfoModels.size() > 0 && ActivityInfoConfig.getInstance().activityCountNum() > 0;
    }

}
