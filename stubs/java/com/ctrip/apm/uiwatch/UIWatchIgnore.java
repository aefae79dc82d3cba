// Stand-in for the host APM library's com.ctrip.apm.uiwatch.UIWatchIgnore: marker that keeps a page out of UI watch.
package com.ctrip.apm.uiwatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface UIWatchIgnore {
}
