/*
 * JPA entity stored in table sms_basic that holds one set of credentials and message settings for
 * each of two SMS providers, Alibaba Cloud and Tencent Cloud. The CurdModelObject annotation
 * declares it a SINGLE trusteeship model with add and edit flags off, filed under permission key
 * sms with parent 服务管理, and each field's CurdModel gives a label and a provider group.
 * AlySmsObject loads one row of it through SmsConfigRepository and turns the Aliyun fields into a
 * client and a send request.
 */
package cn.zenlatec.entity;

import cn.zenlatec.annotation.model.CurdModel;
import cn.zenlatec.annotation.model.CurdModelObject;
import cn.zenlatec.annotation.model.CurdTrusteeShipObject;
import cn.zenlatec.annotation.model.PermissionTrusteeShipObject;
import cn.zenlatec.data.enums.ObjectColumnType;
import cn.zenlatec.data.enums.ObjectType;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * JPQL refers to the entity by the name SmsConfig, while the rows live in sms_basic.
 */
@Entity(name = "SmsConfig")
@Table(name = "sms_basic")
@EntityListeners(AuditingEntityListener.class)
@CurdModelObject(value = "短信服务", edit = false, add = false, trusteeship = @CurdTrusteeShipObject(type = ObjectType.SINGLE), permission = @PermissionTrusteeShipObject(key = "sms", parent = "服务管理"))
public class SmsConfig {
    /**
     * Null on a new object; on persist Hibernate's uuid generator fills it with a 32-character hex
     * string, which is why the column is varchar(32).
     */
    @Id
    @GeneratedValue(generator = "system-uuid")
    @GenericGenerator(name = "system-uuid", strategy = "uuid")
    @Column(columnDefinition = "varchar(32)")
    private String id;
    //阿里云短信
    @CurdModel(value = "endPoint", type = ObjectColumnType.STRING, group = "阿里云短信服务")
    private String alyEndPoint;
    /**
     * The access key id and the secret below are passed together into the Aliyun Config, along
     * with the endpoint above, when AlySmsObject.init builds its client.
     */
    @CurdModel(value = "accessKeyId", type = ObjectColumnType.STRING, group = "阿里云短信服务")
    private String alySmsAccessKeyId;
    @CurdModel(value = "accessKeySecret", type = ObjectColumnType.STRING, group = "阿里云短信服务")
    private String alySmsAccessKeySecret;
    /**
     * The sign name and template code go into every SendSmsRequest; the template must take a
     * parameter named code, because send fills TemplateParam with a JSON object holding only that
     * key.
     */
    @CurdModel(value = "signName", type = ObjectColumnType.STRING, group = "阿里云短信服务")
    private String alySmsSignName;
    @CurdModel(value = "templateCode", type = ObjectColumnType.STRING, group = "阿里云短信服务")
    private String alySmsTemplateCode;

    //腾讯云短信
    @CurdModel(value = "endPoint", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsEndPoint;
    /**
     * The Tencent group mirrors the Aliyun fields plus an SDK app id; AlySmsObject reads only the
     * Aliyun fields, so these values do not affect it.
     */
    @CurdModel(value = "AppId", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsSdkAppId;
    @CurdModel(value = "SecretId", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsSecretId;
    /**
     * Secret key paired with the SecretId above; both are kept as plain strings in the row.
     */
    @CurdModel(value = "SecretKey", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsSecretKey;
    @CurdModel(value = "SignName", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsSignName;
    /**
     * Tencent template code, grouped with the other Tencent fields by the same group string.
     */
    @CurdModel(value = "TemplateCode", type = ObjectColumnType.STRING, group = "腾讯云短信服务")
    private String tencentSmsTemplateCode;

    public void setTencentSmsSdkAppId(String tencentSmsSdkAppId) {
        this.tencentSmsSdkAppId = tencentSmsSdkAppId;
    }

    public String getTencentSmsTemplateCode() {
        return tencentSmsTemplateCode;
    }

    public void setTencentSmsTemplateCode(String tencentSmsTemplateCode) {
        this.tencentSmsTemplateCode = tencentSmsTemplateCode;
    }

    public String getTencentSmsSignName() {
        return tencentSmsSignName;
    }

    public void setTencentSmsSignName(String tencentSmsSignName) {
        this.tencentSmsSignName = tencentSmsSignName;
    }

    /**
     * Accessors are plain field reads and writes with no checks, so nulls and empty strings are
     * stored and returned as given.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlyEndPoint() {
        return alyEndPoint;
    }

    public void setAlyEndPoint(String alyEndPoint) {
        this.alyEndPoint = alyEndPoint;
    }

    public String getAlySmsAccessKeyId() {
        return alySmsAccessKeyId;
    }

    public void setAlySmsAccessKeyId(String alySmsAccessKeyId) {
        this.alySmsAccessKeyId = alySmsAccessKeyId;
    }

    public String getAlySmsAccessKeySecret() {
        return alySmsAccessKeySecret;
    }

    public void setAlySmsAccessKeySecret(String alySmsAccessKeySecret) {
        this.alySmsAccessKeySecret = alySmsAccessKeySecret;
    }

    public String getAlySmsSignName() {
        return alySmsSignName;
    }

    public void setAlySmsSignName(String alySmsSignName) {
        this.alySmsSignName = alySmsSignName;
    }

    public String getAlySmsTemplateCode() {
        return alySmsTemplateCode;
    }

    public void setAlySmsTemplateCode(String alySmsTemplateCode) {
        this.alySmsTemplateCode = alySmsTemplateCode;
    }

    public String getTencentSmsEndPoint() {
        return tencentSmsEndPoint;
    }

    public void setTencentSmsEndPoint(String tencentSmsEndPoint) {
        this.tencentSmsEndPoint = tencentSmsEndPoint;
    }

    public String getTencentSmsSecretId() {
        return tencentSmsSecretId;
    }

    public void setTencentSmsSecretId(String tencentSmsSecretId) {
        this.tencentSmsSecretId = tencentSmsSecretId;
    }

    public String getTencentSmsSecretKey() {
        return tencentSmsSecretKey;
    }

    public void setTencentSmsSecretKey(String tencentSmsSecretKey) {
        this.tencentSmsSecretKey = tencentSmsSecretKey;
    }

    public String getTencentSmsSdkAppId() {
        return tencentSmsSdkAppId;
    }
}
