/*
 * One source field; required only makes a missing value get logged.
 */
package ctrip.android.flight.pageinfo;

/**
 * 字段
 *
 */
public class PageToPageParamModel {
	public String fromField;
	public boolean required;
}
