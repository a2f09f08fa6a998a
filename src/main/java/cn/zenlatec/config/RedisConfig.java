/*
 * Defines the redisTemplate bean for String keys and Serializable values. Spring Boot creates its
 * own default template only when no bean of that name exists, so this one replaces it.
 */
package cn.zenlatec.config;

import java.io.Serializable;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.RedisSerializer;

@Configuration
public class RedisConfig {
    @Bean
    public RedisTemplate<String, Serializable> redisTemplate(RedisConnectionFactory redisConnectionFactory) {
        RedisTemplate<String, Serializable> redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(redisConnectionFactory);
        // Keys are stored as plain strings, so they can be looked up or deleted by their text
        // name.
        redisTemplate.setKeySerializer(RedisSerializer.string());
        // Values are written with JDK serialization, so each must implement Serializable. Hash
        // serializers are left unset and fall back to the template's JDK default.
        redisTemplate.setValueSerializer(RedisSerializer.java());
        return redisTemplate;
    }
}
