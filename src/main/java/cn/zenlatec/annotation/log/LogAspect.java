/*
 * Before each call to a Spring bean method marked @Log, logs the annotation's value at INFO level.
 * Calls made from inside the same bean skip the proxy, so they log nothing.
 */
package cn.zenlatec.annotation.log;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class LogAspect {
    private static final Logger logger = LoggerFactory.getLogger(LogAspect.class);

    @Before("@annotation(log)")
    public void log(Log log) {
        logger.info(log.value());
    }
}
