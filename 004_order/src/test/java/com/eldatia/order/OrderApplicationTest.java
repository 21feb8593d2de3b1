/*
 * Checks that the Spring context started through OrderTestBase has a bean for every scanned
 * component class under the service package and every interface under the two mapper packages.
 * missingBeans scans each package, loads each class and adds it to the shared checked count. It
 * records the class when getBeanNamesForType finds no bean for it. The test then requires an empty
 * list, an exact total and two named JMS template beans.
 */
package com.eldatia.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.util.ClassUtils;

public class OrderApplicationTest extends OrderTestBase {

    @Autowired
    private ApplicationContext context;

    /**
     * Counts every class scanned across both missingBeans calls; JUnit 4 makes a new instance per
     * test method, so it starts at zero.
     */
    private int checked;

    @Test
    public void everyServiceAndMapperIsWired() throws Exception {
        // the @Service/@Repository/@Component/@Configuration classes
        List<String> missing = missingBeans(new ClassPathScanningCandidateComponentProvider(true), "com.eldatia.order.service");
        // mapper interfaces
        ClassPathScanningCandidateComponentProvider interfaces = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                // The default check rejects interfaces, so this override keeps only interfaces,
                // which lets mapper interfaces be found.
                return definition.getMetadata().isInterface();
            }
        };
        // Without default filters nothing matches, so this filter accepts every class read and the
        // override above narrows them to interfaces.
        interfaces.addIncludeFilter((reader, factory) -> true);
        missing.addAll(missingBeans(interfaces, "com.eldatia.order.dao.mapper", "com.eldatia.order.dao.mapperExt"));
        // Comparing with an empty list makes a failure print every class that lacks a bean.
        assertEquals("classes without a bean", new ArrayList<String>(), missing);
        // 65 services (with ActiveMQService's JMS beans) and 109 mapper interfaces
        assertEquals(65 + 109, checked);
        // Named beans are checked directly because the class scan finds classes, not beans
        // declared by factory methods.
        assertTrue(context.containsBean("orderQueueTemplate") && context.containsBean("payTopicTemplate"));
    }

    private List<String> missingBeans(ClassPathScanningCandidateComponentProvider provider, String... packages) throws Exception {
        List<String> missing = new ArrayList<>();
        for (String pkg : packages) {
            for (BeanDefinition definition : provider.findCandidateComponents(pkg)) {
                // A null class loader means the default one; a class that cannot load throws and
                // fails the test.
                Class<?> type = ClassUtils.forName(definition.getBeanClassName(), null);
                checked++;
                if (context.getBeanNamesForType(type).length == 0) {
                    missing.add(type.getName());
                }
            }
        }
        return missing;
    }
}
