/*
 * Checks that /ops/login resolves the jsessionid header to a user: the shared SESSION gives user
 * U1001 with uid 1001.
 */
package com.eldatia.cloud.osys.controller.login;

import com.eldatia.cloud.osys.OsysTestBase;
import org.junit.Test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

public class LoginControllerTest extends OsysTestBase {

    @Test
    public void knownSessionGivesItsUser() throws Exception {
        mvc.perform(post("/ops/login").header("jsessionid", SESSION))
                .andExpect(jsonPath("$.userId").value("U1001"))
                .andExpect(jsonPath("$.uid").value(1001));
    }

    @Test
    public void unknownSessionGivesNoUser() throws Exception {
        // An unknown session is not an HTTP error; the status stays 200 and the body is empty.
        mvc.perform(post("/ops/login").header("jsessionid", "no-such-session"))
                .andExpect(status().isOk()).andExpect(content().string(""));
    }
}
