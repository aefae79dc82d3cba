/*
 * Holds the height and width of a flow ad, both serialized as Decimal6 but kept as strings that
 * default to empty.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FioADStyleModel extends CtripBusinessBean implements Cloneable{
    public FioADStyleModel(){
        super.realServiceCode = "13006301";
    }
    @SerializeField(index=0 , format="" , serverType="" , type=SerializeType.Decimal6 , length=0 , require=false)
public
    String height="";
    @SerializeField(index=1 , format="" , serverType="" , type=SerializeType.Decimal6 , length=0 , require=false)
public
    String width="";
public
    FioADStyleModel clone()
{
    FioADStyleModel _result = null;
    try {
        // The class adds only two String fields, so super.clone() is the whole copy; on an
        // exception the trace is printed and null is returned.
        _result = (FioADStyleModel)super.clone();
    } catch (Exception e) {
        e.printStackTrace();
        }
        return _result;
    }
}
