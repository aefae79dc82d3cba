// Stand-in for the host's ctrip.business.handle.annotation.SerializeField: marks a bean field that the SOTP
// serializer writes/reads (position, wire type, length, format notes, server type name).
package ctrip.business.handle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeField {
    int index() default 0;

    SerializeType type() default SerializeType.Default;

    boolean require() default false;

    int length() default 0;

    String format() default "";

    String serverType() default "";
}
