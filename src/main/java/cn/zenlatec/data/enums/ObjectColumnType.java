/*
 * Enum with one constant, STRING, the only type CurdModel.type can take.
 */
package cn.zenlatec.data.enums;

public enum ObjectColumnType {
    STRING
}
