/*
 * Answers whether a user is on the owner whitelist by checking that a row keyed by that user id
 * exists.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.mapper.MobileOwnerWhitelistMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MobileOwnerWhitelistService {

    @Autowired
    private MobileOwnerWhitelistMapper ownerWhitelistMapper;

    public boolean isWhitelistUser(String userId) {
        return ownerWhitelistMapper.selectByPrimaryKey(userId) != null;
    }
}
