// Stand-in for the host app's ctrip.foundation.util.ExceptionUtil: the stack trace of an exception as text.
package ctrip.foundation.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    public static String getExceptionDetailInfor(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
