/*
 * Shared base for the controller tests. It provides one Spring Boot context with MockMvc, a
 * session value that tests send as the jsessionid header, and a helper that turns an export
 * response into the first sheet of its workbook.
 */
package com.eldatia.cloud.osys;

import com.eldatia.cloud.osys.jxls.JxlsUtil;
import com.jayway.jsonpath.JsonPath;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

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

    /** The first sheet of the Excel file an export answered (its URL under /static/), read from the report folder. */
    protected Sheet download(ResultActions export) throws Exception {
        // Fails the test unless result is "000", then takes the file URL from data.
        String url = JsonPath.read(export.andExpect(jsonPath("$.result").value("000")).andReturn().getResponse().getContentAsString(), "$.data");
        // served at /static/<file> from the report folder (MockMvc cannot fetch it: its servlet context needs JAF)
        File file = new File(JxlsUtil.getFilePath(), url.substring(url.indexOf("/static/") + "/static/".length()));
        byte[] xlsx = Files.readAllBytes(file.toPath());
        // The file is removed once read, so exports leave nothing behind in the report folder.
        Files.delete(file.toPath());
        // Building the workbook from bytes in memory means it keeps no handle on the deleted file.
        return new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheetAt(0);
    }
}
