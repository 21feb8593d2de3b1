/*
 * Base for osystem services that resolves the logged-in shop user. The no-argument getLoginUser
 * reads the session id that SessionIdHolder stored for the current thread, and the other asks
 * PassportGateway for the user.
 */
package com.eldatia.cloud.osys.core.service;

import com.eldatia.cloud.common.core.BaseService;
import com.eldatia.cloud.common.exception.LoginException;
import com.eldatia.cloud.common.logger.Logger;
import com.eldatia.cloud.common.utils.string.StringKit;
import com.eldatia.cloud.osys.core.kit.SessionIdHolder;
import com.eldatia.cloud.osys.core.service.gateway.PassportGateway;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 
 * <b>@description</b><br>
 * osystem基础支撑服务
 * 
 *
 */
public abstract class OSystemBaseService extends BaseService {
    
    /**
     * 日志记录器
     */
    protected Logger logger = Logger.getLogger(this.getClass(), "Eldatia-Cloud-OSystem");
    
    @Autowired
    private PassportGateway passportGateway;

    protected ShopSessionUser getLoginUser() {
        String jsessionid = SessionIdHolder.get();
        return getLoginUser(jsessionid);
    }

    public ShopSessionUser getLoginUser(String jsessionid) {
        // Throws LoginException for a blank id, a missing user, a user with neither user id nor
        // token, or a user not marked logged in. Only after these checks is the user returned.
        if (StringKit.isBlank(jsessionid)) {
            throw new LoginException();
        }
        ShopSessionUser sessionUser = passportGateway.getLoginUser(jsessionid);
        if (null == sessionUser || (StringKit.isBlank(sessionUser.getUserId()) && StringKit.isBlank(sessionUser.getToken()))) {
            throw new LoginException();
        }
        if (!sessionUser.isLogined()) {
            throw new LoginException();
        }
        return sessionUser;
    }

}
