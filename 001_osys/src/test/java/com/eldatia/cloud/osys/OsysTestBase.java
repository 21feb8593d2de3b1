package com.eldatia.cloud.osys;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The admin API's context, shared by its tests: MariaDB, Redis and stubs/services as ./run.sh test starts them.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = OSystemApplication.class)
@AutoConfigureMockMvc
public abstract class OsysTestBase {

    /** A session that stubs/services/data.json knows. */
    protected static final String SESSION = "s-admin";

    @Autowired
    protected MockMvc mvc;
}
