/*
 * Runtime annotation holding a text value, an ObjectColumnType and a group name. It has no
 * @Target, so it may go on most declarations.
 */
package cn.zenlatec.annotation.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import cn.zenlatec.data.enums.ObjectColumnType;

@Retention(RetentionPolicy.RUNTIME)
public @interface CurdModel {
    String value();

    ObjectColumnType type();

    String group();
}
