/*
 * Integration tests that seed rows with JdbcTemplate, then check the user info, user detail, owner
 * whitelist and receive address services against those rows. Every key is built from the
 * per-instance id, so rows and cached mapper results from earlier runs never collide with new
 * ones. The address test runs as one fixed sequence: each assertion depends on the inserts, status
 * resets and updates that come before it.
 */
package com.eldatia.order.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eldatia.cloud.common.exception.BusinessException;
import com.eldatia.order.OrderTestBase;
import com.eldatia.order.dao.entity.MallShopInformation;
import com.eldatia.order.dao.entity.MobileReceiveAddress;
import com.eldatia.order.dao.entity.MobileUserDetail;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Users, user details, the owner whitelist and receive addresses.
 */
public class UserAndAddressServiceTest extends OrderTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private MobileUserInfoService userInfoService;
    @Autowired
    private MobileUserDetailService userDetailService;
    @Autowired
    private MobileUserDetailDao userDetailDao;
    @Autowired
    private MobileOwnerWhitelistService ownerWhitelistService;
    @Autowired
    private MobileReceiveAddressService addressService;

    /** fresh ids per run: the mappers cache their rows in Redis */
    private final String id = Long.toString(System.nanoTime(), 36);

    @Test
    public void usersWhiteUsersAndSellers() {
        String u1 = "u1" + id, u2 = "u2" + id, phone = "p" + id;
        // u1 has a phone and a life user id; u2 has neither, so lookups for u2 give null.
        jdbc.update("INSERT INTO mobile_user_info (user_id, phone, life_user_id) VALUES (?, ?, ?), (?, NULL, NULL)",
                u1, phone, "life" + id, u2);
        // white_user is 1 for u1 and 0 for u2, which is what queryWhiteUser reports.
        jdbc.update("INSERT INTO mobile_user_account (user_id, white_user) VALUES (?, 1), (?, 0)", u1, u2);
        // z1 shares u1's phone, while z2's phone matches no mobile user; this sets up the seller
        // fallback cases below.
        jdbc.update("INSERT INTO zdshdb_user (user_id, phone) VALUES (?, ?), (?, ?)", "z1" + id, phone, "z2" + id, "none" + id);

        assertEquals(phone, userInfoService.selectByPrimaryKey(u1).getPhone());
        assertEquals(u1, userInfoService.getUserIdByPhone(phone));
        assertNull(userInfoService.getUserIdByPhone("none" + id));
        assertEquals("life" + id, userInfoService.getLifeUserId(u1));
        assertNull(userInfoService.getLifeUserId(u2));
        assertTrue(userInfoService.queryWhiteUser(u1));
        assertFalse(userInfoService.queryWhiteUser(u2));
        // A blank user id reports false rather than failing.
        assertFalse(userInfoService.queryWhiteUser(" "));

        // mobile mall / distributor shops sell as their own user; other shops by the phone, then the alliance user's phone
        assertEquals("owner", userInfoService.getSellerUserId(shop(7, "owner", "x")));
        // The type 1 shop's own phone is u1's phone, so it resolves straight to u1.
        assertEquals(u1, userInfoService.getSellerUserId(shop(1, "z2" + id, phone)));
        // The shop phone matches nobody, so the lookup falls back to z1's phone in zdshdb_user;
        // that phone is u1's, giving u1.
        assertEquals(u1, userInfoService.getSellerUserId(shop(1, "z1" + id, "none" + id)));
        // For type 8, neither the shop phone nor z2's phone matches a user, so no seller can be
        // found and BusinessException is required.
        try {
            userInfoService.getSellerUserId(shop(8, "z2" + id, "none" + id));
            fail("no seller id");
        } catch (BusinessException expected) {
        }
    }

    @Test
    public void userDetailsRecommendersAndOwnerWhitelist() {
        String u1 = "d1" + id, u2 = "d2" + id;
        // a cached miss does not answer the insert (its @Cache shares the select's key), nor does the insert answer the select
        assertNull(userDetailService.selectByPrimaryKey(u1));
        // One entity is reused: it is stored as u1, renamed to u2 and inserted through the DAO,
        // then given a new password.
        MobileUserDetail detail = new MobileUserDetail();
        detail.setUserId(u1);
        detail.setPaypassword("pw1");
        assertEquals(1, userDetailService.insert(detail));
        detail.setUserId(u2);
        assertEquals(1, userDetailDao.insert(detail));
        detail.setPaypassword("pw2");
        assertEquals(1, userDetailService.updateByPrimaryKeySelective(detail));
        assertEquals("pw2", userDetailDao.selectByPrimaryKey(u2).getPaypassword());
        // u1 keeps pw1 because the change to pw2 came after u1 was stored, and the earlier cached
        // null no longer answers this select.
        assertEquals("pw1", userDetailService.selectByPrimaryKey(u1).getPaypassword());

        // The unknown x id is not among the keys, so only u1 and u2 come back; sorting makes the
        // check independent of map order.
        assertEquals(Arrays.asList(u1, u2), userDetailService.getRecommendInfoByUserId(Arrays.asList(u1, u2, "x" + id))
                .keySet().stream().sorted().collect(Collectors.toList()));
        assertEquals(1, userDetailDao.getRecommendInfoByUserId(Collections.singletonList(u2)).get(u2).size());
        // An empty id list gives an empty map rather than an error.
        assertTrue(userDetailDao.getRecommendInfoByUserId(Collections.emptyList()).isEmpty());

        // u1 has details and is listed; the w id is listed but has no detail row.
        jdbc.update("INSERT INTO mobile_owner_whitelist (recom_customer_id) VALUES (?), (?)", u1, "w" + id);
        assertTrue(userDetailService.isOwnerWhite(u1));
        assertFalse(userDetailService.isOwnerWhite(u2));
        // on the whitelist but without user details
        assertFalse(userDetailService.isOwnerWhite("w" + id));
        assertFalse(userDetailService.isOwnerWhite(""));
        // The whitelist service checks the list alone, so w passes here even though isOwnerWhite
        // rejected it.
        assertTrue(ownerWhitelistService.isWhitelistUser("w" + id));
        assertFalse(ownerWhitelistService.isWhitelistUser(u2));

        assertEquals(1, userDetailService.deleteByPrimaryKey(u1));
        // After the delete the select returns null, so no stale cached row is served.
        assertNull(userDetailService.selectByPrimaryKey(u1));
    }

    @Test
    public void receiveAddresses() {
        String user = "a" + id;
        // r1 and r3 get status 0, and r2 goes through insertSelective with a null status; r2 and
        // r3 share id card ID2.
        addressService.insert(address("r1" + id, user, "ID1", 0));
        addressService.insertSelective(address("r2" + id, user, "ID2", null));
        addressService.insert(address("r3" + id, user, "ID2", 0));
        // no default: the first address; an unknown id gives null, not the default
        assertEquals("r1" + id, addressService.getMobileReceiveAddress(null, user).getReceiveId());
        assertNull(addressService.getMobileReceiveAddress("x" + id, user));
        // A blank receive id for a user who has no addresses returns null.
        assertNull(addressService.getMobileReceiveAddress(" ", "nobody" + id));
        assertEquals("ID1", addressService.getAddressByIdCard(user, "ID1").getIdCard());
        assertNull(addressService.getAddressByIdCard(user, "ID9"));
        try {
            // Two rows match ID2, and the test expects a MyBatisSystemException instead of either
            // row.
            addressService.getAddressByIdCard(user, "ID2");
            fail("two addresses with one id card");
        } catch (MyBatisSystemException expected) {
        }

        // mark r2 as the only default
        assertEquals(0, addressService.updateStatusByUserId(user));
        // The null user and id card are left out, so this sets only r2's status to 1.
        addressService.updateByPrimaryKeySelective(address("r2" + id, null, null, 1));
        // An empty receive id now returns the default, r2.
        assertEquals("r2" + id, addressService.getMobileReceiveAddress("", user).getReceiveId());
        // A given receive id takes precedence over the default.
        assertEquals("r3" + id, addressService.getMobileReceiveAddress("r3" + id, user).getReceiveId());
        // The reset touches exactly one row, r2, after which no default remains.
        assertEquals(1, addressService.updateStatusByUserId(user));
        assertNull(addressService.getDefaultAddress(user));

        MobileReceiveAddress r3 = address("r3" + id, user, "ID3", 1);
        r3.setCity("深圳市");
        // The full update rewrites r3 with the new id card, status 1 and city.
        assertEquals(1, addressService.updateByPrimaryKey(r3));
        assertEquals("深圳市", addressService.selectByPrimaryKey("r3" + id).getCity());
        assertEquals(Arrays.asList("r3" + id, "r2" + id, "r1" + id), addressService.selectAllByUserId(user).stream()
                .map(MobileReceiveAddress::getReceiveId).collect(Collectors.toList()));
        assertEquals(1, addressService.deleteByPrimaryKey("r1" + id));
        // Two addresses remain after r1 is deleted.
        assertEquals(2, addressService.selectAllByUserId(user).size());
    }

    private static MallShopInformation shop(int type, String userId, String phone) {
        MallShopInformation shop = new MallShopInformation();
        shop.setShopType(type);
        shop.setUserId(userId);
        shop.setPhone(phone);
        return shop;
    }

    /**
     * Every address gets the same fixed province code; null arguments leave their fields null for
     * the selective calls above.
     */
    private static MobileReceiveAddress address(String receiveId, String userId, String idCard, Integer status) {
        MobileReceiveAddress address = new MobileReceiveAddress();
        address.setReceiveId(receiveId);
        address.setUserId(userId);
        address.setIdCard(idCard);
        address.setStatus(status);
        address.setProvinceCode("440000");
        return address;
    }
}
