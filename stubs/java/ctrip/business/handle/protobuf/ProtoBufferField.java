// Stand-in for the host's ctrip.business.handle.protobuf.ProtoBufferField: marks a bean field with its
// protobuf tag, label and type, for beans sent as protobuf.
package ctrip.business.handle.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoBufferField {
    int tag();

    Label label() default Label.OPTIONAL;

    Datatype type();

    enum Label {
        OPTIONAL, REPEATED
    }

    enum Datatype {
        BOOL, INT32, INT64, STRING, ENUM, MESSAGE, Price
    }
}
