package stubs.services;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the market-page asset host: the page JSON files zos/** of the upload folder (stubs.files, where
 * the Qiniu upload stand-in writes), answered to GET and to POST (the job fetches its pages with POST); a
 * missing file is 404.
 */
@RestController
public class AssetHostStub {

    @Value("${stubs.files}")
    private String files;

    @RequestMapping(value = "/files/zos/**", method = {RequestMethod.GET, RequestMethod.POST})
    public ResponseEntity<byte[]> page(HttpServletRequest request) throws IOException {
        Path root = Paths.get(files).normalize();
        Path file = root.resolve(request.getRequestURI().substring(request.getContextPath().length() + "/files/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON_UTF8).body(Files.readAllBytes(file));
    }
}
