package com.eldatia.order;

import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The order service's context, shared by its tests: MariaDB, Redis and stubs/services as ./run.sh test starts them.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = OrderApplication.class)
public abstract class OrderTestBase {
}
