/*
 * Parses ViewDataAction definitions from raw Android resources into a static map. getInstance
 * lazily creates the single instance, and its constructor sets up the shared DocumentBuilder, so
 * readXmlRes must be reached through getInstance. Each ViewDataAction element becomes a list of
 * ViewDataActionItem entries, stored under a key built from its FromCache, ToCache and Tag
 * attributes.
 */
package ctrip.android.flight.pageinfo;

import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * ViewDataAction解析工具
 */
public class ViewDataActionUtils {
    /**
     * Keyed by getListKey. A later ViewDataAction with the same three attributes, in the same or a
     * later resource, replaces the earlier list.
     */
    private static Map<String, List<ViewDataActionItem>> mapViewDataAction = new HashMap<>();
    private static DocumentBuilder documentBuilder = null;
    private static ViewDataActionUtils utils = null;

    private ViewDataActionUtils(){
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            documentBuilder =  factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            LogUtil.e("ViewDataActionUtils","ViewDataActionUtils() is error ");
        }
    }

    public static ViewDataActionUtils getInstance(){
        if(utils == null){
            utils = new ViewDataActionUtils();
        }
        return utils;
    }

    private String getListKey(String fromCache,String toCache,String tag) {
        // For example, FromCache A, ToCache B and Tag t give A|B|t; a missing attribute leaves its
        // slot empty, as in A||t.
        return fromCache + "|" + toCache + "|" + tag;
    }

    /**
     * 读取XML并解析ViewDataAction.xml
     *
     * @param resIds raw目录下的配置文件或者ViewDataAction.xml
     */
    public void readXmlRes(int[] resIds) {
        if (resIds == null) {
            return;
        }
        for (int id : resIds) {
            InputStream input = null;
            try {
                input = BusinessController.getApplication().getResources().openRawResource(id);
                Document document = documentBuilder.parse(input);
                Element doc = document.getDocumentElement();
                // getElementsByTagName searches all descendants, so nested ViewDataAction elements
                // are read too, in document order. Likewise, every Item below a node, nested ones
                // included, joins that node's list.
                NodeList childNodes = doc.getElementsByTagName("ViewDataAction");
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Element node = (Element) childNodes.item(i);
                    String fromCache = node.getAttribute("FromCache");
                    String toCache = node.getAttribute("ToCache");
                    String tag = node.getAttribute("Tag");
                    List<ViewDataActionItem> tempList = new ArrayList<ViewDataActionItem>();
                    NodeList tempNodeList = node.getElementsByTagName("Item");
                    for (int j = 0; j < tempNodeList.getLength(); j++) {
                        Element tempNode = (Element) tempNodeList.item(j);
                        ViewDataActionItem tempData = new ViewDataActionItem();
                        tempData.readFromXml(tempNode);
                        tempList.add(tempData);
                    }
                    mapViewDataAction.put(getListKey(fromCache, toCache, tag), tempList);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("ViewDataActionUtils", "readXmlRes is error");
            }finally {
                if(input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
