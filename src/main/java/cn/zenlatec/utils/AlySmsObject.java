/*
 * Builds an Aliyun SMS sender from the stored settings. init loads one settings row, creates a
 * Dysmsapi Client kept in the client field, and returns a SmsTypeObject whose send and verify use
 * that row and the shared CodeUtils. send posts the code to the phone and caches it only after an
 * OK reply; verify just checks the cache. Failures inside send come back to the caller as
 * ResponseException.
 */
package cn.zenlatec.utils;

import cn.zenlatec.dao.smsconfig.SmsConfigRepository;
import cn.zenlatec.entity.SmsConfig;
import cn.zenlatec.exception.ResponseException;

import com.alibaba.fastjson2.JSONObject;
import com.aliyun.dysmsapi20170525.Client;
import com.aliyun.dysmsapi20170525.models.SendSmsRequest;
import com.aliyun.dysmsapi20170525.models.SendSmsResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.Common;
import com.aliyun.teautil.models.RuntimeOptions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AlySmsObject extends SmsObject {
    /**
     * Replaced on each init call; returned senders read this field when they send, so a later init
     * switches earlier senders to the newest client as well.
     */
    private Client client;

    @Autowired
    private SmsConfigRepository smsConfigRepository;

    @Autowired
    private CodeUtils codeUtils;

    @Override
    public SmsTypeObject init() throws Exception {
        // findTopByIdNotNull picks a single settings row; if none exists init stops here with a
        // ResponseException and no client is created.
        SmsConfig smsConfig = smsConfigRepository.findTopByIdNotNull().orElseThrow(() -> new ResponseException("短信配置错误，请联系管理员"));
        //创建短信配置对象
        Config config = new Config()
                // 访问的域名
                .setEndpoint(smsConfig.getAlyEndPoint())
                .setAccessKeyId(smsConfig.getAlySmsAccessKeyId())
                .setAccessKeySecret(smsConfig.getAlySmsAccessKeySecret());
        //创建SMS客户端
        client = new Client(config);
        return new SmsTypeObject() {
            @Override
            public void send(String phone, String code) {
                try{
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", code);
                    // For code 1234, TemplateParam becomes the JSON text {"code":"1234"}.
                    SendSmsRequest sendSmsRequest = new SendSmsRequest()
                            .setSignName(smsConfig.getAlySmsSignName())
                            .setTemplateCode(smsConfig.getAlySmsTemplateCode())
                            .setPhoneNumbers(phone)
                            .setTemplateParam(jsonObject.toJSONString());
                    RuntimeOptions runtime = new RuntimeOptions();
                    SendSmsResponse sendSmsResponse = client.sendSmsWithOptions(sendSmsRequest,runtime);
                    // Any reply code other than OK counts as failure and the code is not cached;
                    // the ResponseException thrown here is caught by one of the handlers below,
                    // which rethrow a fresh ResponseException.
                    if (!"OK".equals(sendSmsResponse.getBody().getCode())){
                        throw new ResponseException(sendSmsResponse.getBody().getMessage());
                    }
                    // Caching only after a successful send means verify cannot succeed for a code
                    // that was never delivered; the cached entry lasts five minutes.
                    codeUtils.setCode(phone,code);
                }catch (TeaException error){
                    Common.assertAsString(error.message);
                    throw new ResponseException(error.getMessage());
                }catch (Exception exception){
                    // The wrapping TeaException is never thrown; only its message is used for the
                    // ResponseException, while the stack trace goes to standard error.
                    TeaException error = new TeaException(exception.getMessage(), exception);
                    exception.printStackTrace();
                    throw new ResponseException(error.getMessage());
                }
            }

            @Override
            public boolean verify(String phone, String code) {
                // Verification makes no provider call; it only compares against the code cached by
                // send.
                return codeUtils.verifyCode(phone,code);
            }
        };
    }
}
