/*
 * Generic typed item (type, ID, name, value, flag, style, extension) whose text form is just its
 * name and which copies itself field by field.
 */
package ctrip.android.flight.model.common;

import ctrip.business.ViewModel;
import ctrip.foundation.util.LogUtil;

public class PrototypeSimpleDataModel extends ViewModel implements Cloneable
{
    // 据点类型
    public String dataType;

    // 据点的ID
    public String dataID;
    // 据点的名称
    public String dataName;
    //据点的值
    public String dataValue;
    // 据点的标识
    public int flag;

    // 据点的样式类型
    public int styleType;

    // 据点的扩展值
    public String extension;

    public PrototypeSimpleDataModel()
    {
        dataType = "";
        dataID = "";
        dataName = "";
        dataValue = "";
        flag = 0;
        // styleType is not set here and stays 0.
        extension = "";
    }
    @Override
    public String toString()
    {
        return this.dataName;
    }

    @Override
    public PrototypeSimpleDataModel clone()
    {
        PrototypeSimpleDataModel model = null;
        try
        {
            // Object.clone gives a shallow copy; every field is a String or int, so no deeper
            // copying is needed. On failure the exception is logged and null is returned.
            model = (PrototypeSimpleDataModel) super.clone();
        }
        catch (Exception e)
        {
            LogUtil.d("Exception",e);
        }

        return model;
    }
}
