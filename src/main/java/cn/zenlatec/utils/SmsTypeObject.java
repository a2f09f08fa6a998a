/*
 * Sender and verifier contract; the three-argument send does nothing unless overridden.
 */
package cn.zenlatec.utils;

public abstract class SmsTypeObject {
    public abstract void send(String phone,String code);
    public void send(String phone,String code,String[] codes){}
    public abstract boolean verify(String phone,String code);
}
