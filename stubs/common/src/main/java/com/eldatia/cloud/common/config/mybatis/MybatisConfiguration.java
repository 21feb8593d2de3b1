package com.eldatia.cloud.common.config.mybatis;

import com.eldatia.cloud.common.config.mybatis.conf.MybatisProperties;
import com.github.pagehelper.PageHelper;

import java.util.Properties;
import javax.sql.DataSource;

import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.mapper.MapperScannerConfigurer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): the SqlSessionFactory with the PageHelper
 * interceptor and the mapper XML, and the mapper interfaces of the packages in eldatia.mybatis.base-packages.
 */
@Configuration
public class MybatisConfiguration {

    @Bean
    public static MapperScannerConfigurer mapperScannerConfigurer(Environment environment) {
        MapperScannerConfigurer scanner = new MapperScannerConfigurer();
        scanner.setBasePackage(environment.getRequiredProperty("eldatia.mybatis.base-packages"));
        scanner.setSqlSessionFactoryBeanName("sqlSessionFactory");
        return scanner;
    }

    @Bean
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource, MybatisProperties properties) throws Exception {
        PageHelper pageHelper = new PageHelper();
        Properties p = new Properties();
        p.setProperty("dialect", properties.getDialect());
        p.setProperty("supportMethodsArguments", "true");
        p.setProperty("params", "pageNum=pageNum;pageSize=pageSize");
        // callers page with new RowBounds(pageNum, pageSize) and read the Page total
        p.setProperty("offsetAsPageNum", "true");
        p.setProperty("rowBoundsWithCount", "true");
        pageHelper.setProperties(p);
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        configuration.setMapUnderscoreToCamelCase(true);
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setConfiguration(configuration);
        factory.setPlugins(new Interceptor[]{pageHelper});
        factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources(properties.getMapperLocations()));
        return factory.getObject();
    }
}
