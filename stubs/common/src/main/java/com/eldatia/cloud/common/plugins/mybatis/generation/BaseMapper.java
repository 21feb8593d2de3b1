package com.eldatia.cloud.common.plugins.mybatis.generation;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): marker of generated mappers.
 */
public interface BaseMapper {
}
