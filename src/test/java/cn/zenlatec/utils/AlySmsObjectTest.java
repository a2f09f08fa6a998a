package cn.zenlatec.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.zenlatec.dao.smsconfig.SmsConfigRepository;
import cn.zenlatec.entity.SmsConfig;
import cn.zenlatec.exception.ResponseException;

import java.io.Serializable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
class AlySmsObjectTest {
    @Autowired
    private AlySmsObject alySmsObject;

    @Autowired
    private SmsConfigRepository smsConfigRepository;

    @Autowired
    private RedisTemplate<String, Serializable> redisTemplate;

    @BeforeEach
    void clear() {
        smsConfigRepository.deleteAll();
        redisTemplate.delete(CodeUtils.CODE_PHONE + "13800000000");
    }

    @Test
    void sendsTheCodeAndVerifiesOnlyThatCodeForThatPhone() throws Exception {
        SmsConfig smsConfig = new SmsConfig();
        smsConfig.setAlyEndPoint("localhost:18443");
        smsConfig.setAlySmsAccessKeyId("key-id");
        smsConfig.setAlySmsAccessKeySecret("key-secret");
        smsConfig.setAlySmsSignName("Zenlatec");
        smsConfig.setAlySmsTemplateCode("SMS_1");
        smsConfigRepository.save(smsConfig);
        SmsTypeObject sms = alySmsObject.init();
        sms.send("13800000000", "123456");
        assertThat(redisTemplate.getExpire(CodeUtils.CODE_PHONE + "13800000000")).isBetween(290L, 300L);
        assertThat(sms.verify("13800000000", "123456")).isTrue();
        assertThat(sms.verify("13800000000", "654321")).isFalse();
        assertThat(sms.verify("13900000000", "123456")).isFalse();
    }

    @Test
    void refusesToInitWithoutConfig() {
        assertThatThrownBy(alySmsObject::init).isInstanceOf(ResponseException.class).hasMessage("短信配置错误，请联系管理员");
    }
}
