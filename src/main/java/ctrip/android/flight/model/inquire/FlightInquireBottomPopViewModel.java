/*
 * Serializable bean with a code and a rmk string, exposed through plain getters and setters; both
 * start null.
 */
package ctrip.android.flight.model.inquire;

import java.io.Serializable;

public class FlightInquireBottomPopViewModel implements Serializable
{
    private String code;

    private String rmk;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getRmk()
    {
        return rmk;
    }

    public void setRmk(String rmk)
    {
        this.rmk = rmk;
    }
}
