/*
 * Runtime annotation holding one ObjectType; CurdModelObject nests it as its trusteeship member.
 */
package cn.zenlatec.annotation.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cn.zenlatec.data.enums.ObjectType;

@Retention(RetentionPolicy.RUNTIME)
public @interface CurdTrusteeShipObject {
    ObjectType type();
}
