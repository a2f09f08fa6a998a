/*
 * Runtime annotation holding key and parent strings; CurdModelObject nests it as its permission
 * member.
 */
package cn.zenlatec.annotation.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionTrusteeShipObject {
    String key();

    String parent();
}
