/*
 * Base for SMS provider factories whose init builds a sender and may throw.
 */
package cn.zenlatec.utils;

public abstract class SmsObject {
    public abstract SmsTypeObject init() throws Exception;
}
