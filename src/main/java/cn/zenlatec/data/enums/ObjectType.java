/*
 * Enum with one constant, SINGLE, the only value CurdTrusteeShipObject.type accepts.
 */
package cn.zenlatec.data.enums;

public enum ObjectType {
    SINGLE
}
