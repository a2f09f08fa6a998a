/*
 * Runtime annotation holding a value, add and edit flags, and two nested annotations. None of its
 * members has a default, so every use must give all five.
 */
package cn.zenlatec.annotation.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CurdModelObject {
    String value();

    boolean edit();

    boolean add();

    CurdTrusteeShipObject trusteeship();

    PermissionTrusteeShipObject permission();
}
