package com.eldatia.cloud.common.core.upload;

import java.io.File;
import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): stores an uploaded file in a folder.
 */
public final class FileUploadHelper {

    private FileUploadHelper() {
    }

    /** Writes the file as dir/fileName and returns that path. */
    public static String uploadOneFile(MultipartFile file, String dir, String fileName) throws IOException {
        File target = new File(dir, fileName);
        target.getParentFile().mkdirs();
        file.transferTo(target.getAbsoluteFile());
        return target.getAbsolutePath();
    }
}
