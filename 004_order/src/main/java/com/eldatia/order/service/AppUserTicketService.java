/*
 * Delegates user ticket (coupon) record access to two MyBatis mappers. The base mapper handles
 * single-record operations by key. The extension mapper runs the list queries by user and status,
 * by ticket id list, and by user and coupon rule. No logic sits between caller and mapper, so
 * every result is exactly what the mapper returns.
 */
package com.eldatia.order.service;

import com.eldatia.order.dao.entity.AppUserTicket;
import com.eldatia.order.dao.mapper.AppUserTicketMapper;
import com.eldatia.order.dao.mapperExt.AppUserTicketMapperExt;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppUserTicketService {
  private static final Logger logger = LoggerFactory.getLogger(AppUserTicketService.class);
  @Autowired
  private AppUserTicketMapper appUserTicketMapper;
  @Autowired
  private AppUserTicketMapperExt appUserTicketMapperExt;

  public AppUserTicket selectByPrimaryKey(String configId) {
    return appUserTicketMapper.selectByPrimaryKey(configId);
  }

  /**
   * Package-private, so only classes in com.eldatia.order.service can call this and the four
   * following single-record methods.
   */
  int deleteByPrimaryKey(String configId) {
    return appUserTicketMapper.deleteByPrimaryKey(configId);
  }

  int insert(AppUserTicket record) {
    return appUserTicketMapper.insert(record);
  }

  int insertSelective(AppUserTicket record) {
    return appUserTicketMapper.insertSelective(record);
  }

  int updateByPrimaryKeySelective(AppUserTicket record) {
    return appUserTicketMapper.updateByPrimaryKeySelective(record);
  }

  int updateByPrimaryKey(AppUserTicket record) {
    return appUserTicketMapper.updateByPrimaryKey(record);
  }

  /**
   * 更新优惠卷
   */
  public int updateTicket(AppUserTicket ticket) {
    // Public entry to the same selective update that updateByPrimaryKeySelective offers only
    // inside the package.
    return appUserTicketMapper.updateByPrimaryKeySelective(ticket);
  }

  /**
   * 根据用户ID和状态获取优惠券
   */
  public List<AppUserTicket> getListByUserId(String userId, int ticketStatus) {
    // ticketStatus is passed through as a raw int with no check, so the query alone decides which
    // values match.
    List<AppUserTicket> result = appUserTicketMapperExt.getListByUserId(userId, ticketStatus);
    return result;
  }

  /**
   * 批量查询优惠券
   */
  public List<AppUserTicket> queryTicket(List<String> ticketIdList) {
    // The whole id list goes to the extension mapper in one call.
    return appUserTicketMapperExt.queryTicket(ticketIdList);
  }

  public List<AppUserTicket> getOnecentTicket(String userId, String couponRuleId) {
    // Filters by both the user and the coupon rule id, passing both arguments unchanged.
    return appUserTicketMapperExt.getOnecentTicket(userId, couponRuleId);
  }
}
