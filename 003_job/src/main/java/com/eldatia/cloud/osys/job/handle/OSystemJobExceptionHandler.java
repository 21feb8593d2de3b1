/*
 * Exception resolver of the job module that logs failures under its own logger name.
 */
package com.eldatia.cloud.osys.job.handle;

import com.eldatia.cloud.common.config.web.CommonExceptionResolver;
import com.eldatia.cloud.common.utils.common.JsonResult;

import org.apache.commons.lang3.StringUtils;

public class OSystemJobExceptionHandler extends CommonExceptionResolver {
	@Override
	public JsonResult wrapperException(Exception ex, Object handler) {
		// A blank or null message is logged as 系统异常 together with the stack trace, and the method
		// then returns null instead of a JsonResult.
		logger.error(StringUtils.defaultIfBlank(ex.getMessage(), "系统异常"), ex);
		return null;
	}

	@Override
	public String getLoggerName() {
		return "Eldatia-Cloud-OSystem-Job";
	}
}
