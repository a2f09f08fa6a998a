/*
 * Exposes the single stored SMS settings record under /manage/smsconfig: GET returns it and PUT
 * replaces it, each by calling the inherited SingleModelController method with the same arguments,
 * so loading, saving and the R envelope come from that base class.
 */
package cn.zenlatec.controller.smsconfig;

import cn.zenlatec.annotation.log.Log;
import cn.zenlatec.annotation.vaild.Valid;
import cn.zenlatec.dao.smsconfig.SmsConfigRepository;
import cn.zenlatec.data.result.R;
import cn.zenlatec.entity.SmsConfig;
import cn.zenlatec.model.controller.SingleModelController;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/manage/smsconfig")
@RestController("SmsConfigController")
public class SmsConfigController extends SingleModelController<SmsConfig, SmsConfigRepository> {
    /**
     * Overridden only to attach the GET mapping and the Log label; the result passes through
     * unchanged.
     */
    @Override
    @Log("获取短信服务详情")
    @GetMapping("")
    public R get() {
        return super.get();
    }

    /**
     * The body is bound from JSON into a SmsConfig and marked with the project's own Valid
     * annotation before the base edit runs.
     */
    @Override
    @PutMapping("")
    @Log("修改短信服务")
    public R edit(@Valid @RequestBody SmsConfig request) {
        return super.edit(request);
    }
}
