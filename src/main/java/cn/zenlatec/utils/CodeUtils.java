/*
 * Stores and checks SMS codes in Redis under CODE:PHONE: plus the phone number, each kept five
 * minutes. setCode overwrites any earlier code for that phone.
 */
package cn.zenlatec.utils;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class CodeUtils {
    public static String CODE_PHONE = "CODE:PHONE:";

    @Autowired
    private RedisTemplate<String,Serializable> redisTemplate;

    public void setCode(String phone,String code){
        //将验证码缓存
        redisTemplate.opsForValue().set(CODE_PHONE + phone , code , 5 , TimeUnit.MINUTES);
    }

    public Boolean verifyCode(String phone,String code){
        Serializable serializable = redisTemplate.opsForValue().get(CODE_PHONE + phone);
        // A missing or expired key yields false.
        if (serializable == null){
            return false;
        }
        // A match does not delete the key, so the same code verifies again until it expires.
        if (serializable.equals(code)){
            return true;
        }
        return false;
    }

}
