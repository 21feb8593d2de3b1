package com.eldatia.cloud.common.utils.plugins.mybatis.generation;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): marker of generated mappers.
 */
public interface BaseMapper {
}
