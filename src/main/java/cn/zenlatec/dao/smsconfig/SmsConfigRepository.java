/*
 * Repository for SmsConfig rows keyed by their String id, with queries inherited from
 * YueRepository.
 */
package cn.zenlatec.dao.smsconfig;

import cn.zenlatec.dao.utils.YueRepository;
import cn.zenlatec.entity.SmsConfig;

public interface SmsConfigRepository extends YueRepository<SmsConfig, String> {
}
