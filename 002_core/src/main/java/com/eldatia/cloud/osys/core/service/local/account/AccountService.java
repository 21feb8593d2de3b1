/*
 * Admin-side service over the remote account interface for importing and freezing assets, listing
 * import records, checking phone numbers and reading operation logs. Most methods pass their
 * request straight to AccountInterface and return its JsonResult unchanged. insertList and
 * updateAccount first resolve the logged-in user from getLoginUser to a SystemAccount row and
 * write that account's id into the request. They stop with code "-1" when either lookup fails.
 * getUserInfo reads a MobileUserInfo straight from the local table.
 */
package com.eldatia.cloud.osys.core.service.local.account;

import com.github.pagehelper.PageInfo;
import com.eldatia.cloud.common.utils.common.JsonResult;
import com.eldatia.cloud.mobile.account.api.model.bo.request.EmptySearchShopListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsGetListReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsInsertReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.FrozenAssetsUpdateReqVo;
import com.eldatia.cloud.mobile.account.api.model.bo.request.OperationDataVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.AccountInfoListResVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.CheckFrozenAssetsResVo;
import com.eldatia.cloud.mobile.account.api.model.bo.response.EmptySearchShopListResVo;
import com.eldatia.cloud.mobile.account.api.model.interfaces.AccountInterface;
import com.eldatia.cloud.osys.core.service.OSystemBaseService;
import com.eldatia.cloud.osys.dao.MobileUserInfoDao;
import com.eldatia.cloud.osys.dao.SystemAccountDao;
import com.eldatia.cloud.osys.entity.MobileUserInfo;
import com.eldatia.cloud.osys.entity.SystemAccount;
import com.eldatia.life.merchant.vo.web.ShopSessionUser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountService extends OSystemBaseService {
    @Autowired
    private AccountInterface accountInterface;

    @Autowired
    private MobileUserInfoDao mobileUserInfoDao;

    @Autowired
    private SystemAccountDao systemAccountDao;

    /**
     * Primary-key lookup of the local mobile user row; whatever the DAO returns, including nothing
     * found, is passed back as is.
     */
    public MobileUserInfo getUserInfo(String userId) {
        return mobileUserInfoDao.selectByPrimaryKey(userId);
    }

    /**
     * 批量导入
     *
     * @param reqVo
     * @return
     */
    public JsonResult insertList(FrozenAssetsInsertReqVo reqVo) {
        ShopSessionUser user = getLoginUser();
        if (user == null) {
            logger.error("无登陆信息");
            return new JsonResult("-1", "请重新登陆");
        }
        //系统用户
        SystemAccount systemAccount = systemAccountDao.selectByPrimaryKey(new BigDecimal(user.getUid().longValue()));
        if (systemAccount == null) {
            logger.error("登陆用户无系统用户账号");
            return new JsonResult("-1", "登陆账号异常");
        }
        // The id goes through its string form into a Long, so an id of 1024 becomes 1024L on the
        // request.
        reqVo.setUId(Long.valueOf(systemAccount.getId().toString()));
        return accountInterface.insertList(reqVo);
    }

    /**
     * 查询导入记录列表
     *
     * @param reqVo
     * @return
     */
    public JsonResult<PageInfo<AccountInfoListResVo>> searchAccountList(FrozenAssetsGetListReqVo reqVo) {
        return accountInterface.searchAccountList(reqVo);
    }

    /**
     * 冻结资产
     *
     * @param reqVo
     * @return
     */
    public JsonResult updateAccount(FrozenAssetsUpdateReqVo reqVo) {
        ShopSessionUser user = getLoginUser();
        if (user == null) {
            logger.error("无登陆信息");
            return new JsonResult("-1", "请重新登陆");
        }
        //系统用户
        SystemAccount systemAccount = systemAccountDao.selectByPrimaryKey(new BigDecimal(user.getUid().longValue()));
        if (systemAccount == null) {
            logger.error("登陆用户无系统用户账号");
            return new JsonResult("-1", "登陆账号异常");
        }
        // Unlike insertList, the account id is stored as a string in the reviser field before the
        // freeze call.
        reqVo.setReviserUserId(systemAccount.getId().toString());
        return accountInterface.frozenAssets(reqVo);
    }

    /**
     * 查询是否存在资产的空号
     *
     * @param phones
     * @return
     */
    public JsonResult<List<CheckFrozenAssetsResVo>> checkFrozenAssetsByPhones(List<String> phones) {
        return accountInterface.checkFrozenAssetsByPhones(phones);
    }

    /**
     * 资产分页查询
     *
     * @param reqVo
     * @return
     */
    public JsonResult<PageInfo<EmptySearchShopListResVo>> searchEmptyList(EmptySearchShopListReqVo reqVo) {
        return accountInterface.searchEmptyList(reqVo);
    }

    /**
     * 资产操作记录分页查询
     *
     * @param userId
     * @param pageSize
     * @param page
     * @return
     */
    public JsonResult<OperationDataVo> operationLogList(String userId, Integer pageSize, Integer page) {
        // Paging and the filter are sent as a loosely typed map; the filter key includes the
        // trailing " =" exactly as written, so renaming it changes what the remote side receives.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        maps.put("refId =", userId);
        return accountInterface.operationLogList(maps);
    }
}
