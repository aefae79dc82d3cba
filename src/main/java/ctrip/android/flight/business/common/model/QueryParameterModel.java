/*
 * A request parameter made of an integer query type plus four optional strings. It is serialized
 * by position only and carries no protobuf tags.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 请求参数
 * messageCode : 30100301
 */

public class QueryParameterModel extends CtripBusinessBean implements Cloneable {
	//属性变量
	@SerializeField(index = 0, type = SerializeType.Int10, length = 0, require = true, format = "", serverType = "")
	public int queryType = 0;

	/**
	 * queryType, declared as Int10, is the only required field. All the string fields from here on
	 * are optional Dynamic strings.
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String queryValue = "";

	@SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String queryName = "";

	@SerializeField(index = 3, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String queryId = "";

	/**
	 * The field name is spelled extention, and code that reads or sets it must use that exact
	 * spelling.
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic, length = 0, require = false, format = "", serverType = "String")
	public String extention = "";



    /**
     * Stamps this request's service code.
     */
    public QueryParameterModel() {
		super.realServiceCode = "30100301";
	}

	@Override
    public QueryParameterModel clone() {
        QueryParameterModel bean = null;
        try {
            bean = (QueryParameterModel) super.clone();
        } catch (Exception e) {
            // If super.clone throws, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return bean;
    }

    
}
