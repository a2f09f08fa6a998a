/*
 * Integration tests of the SMS sender returned by AlySmsObject.init, using the stored SMS config,
 * an in-memory H2 database and the Redis server behind RedisTemplate. Each test saves a config
 * that points at a local endpoint and then checks several rules. A sent code must stay in Redis
 * for about five minutes and verify only for its own phone. Refused or failed sends must throw
 * ResponseException and keep no code, and init must refuse to run without a config.
 */
package cn.zenlatec.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cn.zenlatec.dao.smsconfig.SmsConfigRepository;
import cn.zenlatec.entity.SmsConfig;
import cn.zenlatec.exception.ResponseException;

import java.io.Serializable;
import java.util.List;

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

    /**
     * Empties the config table and deletes the Redis code keys of both test phones, so a code
     * stored by one test cannot pass verify in another.
     */
    @BeforeEach
    void clear() {
        smsConfigRepository.deleteAll();
        redisTemplate.delete(List.of(CodeUtils.CODE_PHONE + "13800000000", CodeUtils.CODE_PHONE + "1380000000x"));
    }

    @Test
    void sendsTheCodeAndVerifiesOnlyThatCodeForThatPhone() throws Exception {
        // Expects an HTTPS SMS endpoint listening on localhost:18443, such as stubs/AliyunSmsStub
        // started with that port.
        saveConfig("localhost:18443");
        SmsTypeObject sms = alySmsObject.init();
        sms.send("13800000000", "123456");
        // getExpire returns seconds, so the code key must have about 300 seconds left to live,
        // with up to ten seconds allowed for the call.
        assertThat(redisTemplate.getExpire(CodeUtils.CODE_PHONE + "13800000000")).isBetween(290L, 300L);
        assertThat(sms.verify("13800000000", "123456")).isTrue();
        assertThat(sms.verify("13800000000", "654321")).isFalse();
        // The right code for another phone must fail, because codes are stored per phone.
        assertThat(sms.verify("13900000000", "123456")).isFalse();
    }

    @Test
    void reportsCodesThatAreNotSentAndKeepsNone() throws Exception {
        saveConfig("localhost:18443");
        SmsTypeObject sms = alySmsObject.init();
        // A number containing a letter gets an answer whose Code is not OK, and the sender must
        // turn that answer into ResponseException.
        assertThatThrownBy(() -> sms.send("1380000000x", "123456")).isInstanceOf(ResponseException.class);
        // An empty phone must also end in ResponseException, whether it is refused before sending
        // or by the endpoint.
        assertThatThrownBy(() -> sms.send("", "123456")).isInstanceOf(ResponseException.class);
        // Port 1 is expected to have no listener, so the send fails while connecting. init is
        // called again so the new endpoint is read.
        saveConfig("localhost:1");
        assertThatThrownBy(() -> alySmsObject.init().send("13800000000", "123456")).isInstanceOf(ResponseException.class);
        // The phone whose send was refused must have no code stored.
        assertThat(sms.verify("1380000000x", "123456")).isFalse();
    }

    @Test
    void refusesToInitWithoutConfig() {
        // The config table was emptied in clear, so init must throw with exactly this message.
        assertThatThrownBy(alySmsObject::init).isInstanceOf(ResponseException.class).hasMessage("短信配置错误，请联系管理员");
    }

    private void saveConfig(String endPoint) {
        // Reuses the stored config row when there is one, so a second call changes the endpoint
        // instead of adding a row.
        SmsConfig smsConfig = smsConfigRepository.findTopByIdNotNull().orElse(new SmsConfig());
        smsConfig.setAlyEndPoint(endPoint);
        smsConfig.setAlySmsAccessKeyId("key-id");
        smsConfig.setAlySmsAccessKeySecret("key-secret");
        smsConfig.setAlySmsSignName("Zenlatec");
        smsConfig.setAlySmsTemplateCode("SMS_1");
        smsConfigRepository.save(smsConfig);
    }
}
