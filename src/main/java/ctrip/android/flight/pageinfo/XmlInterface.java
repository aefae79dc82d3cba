/*
 * Lets a type fill its own fields from the attributes of a DOM element.
 */
package ctrip.android.flight.pageinfo;

import org.w3c.dom.Element;

/**
 * 用来读取xml文件使用的基本的借口
 */
public interface XmlInterface {
    public void readFromXml(Element element);
}
