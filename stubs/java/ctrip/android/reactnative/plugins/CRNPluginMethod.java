// Stand-in for the host's RN plugin method mark (ctrip.android.reactnative.plugins.CRNPluginMethod): the JS method
// name a plugin method answers ("*" = every name).
package ctrip.android.reactnative.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CRNPluginMethod {
    String value();
}
