package com.eldatia.cloud.common.core.upload;

import com.eldatia.cloud.common.exception.BusinessException;

import java.io.File;
import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the maker's shared library (com.eldatia.cloud.common): stores an uploaded file in a folder (the
 * storage node) and answers where it can be fetched: its absolute path in that folder.
 */
public final class FileUploadHelper {

    private FileUploadHelper() {
    }

    /** Writes the file as dir/fileName (replacing one of that name) and returns that path; a failure is a BusinessException. */
    public static String uploadOneFile(MultipartFile file, String dir, String fileName) {
        File base = new File(dir).getAbsoluteFile();
        File target = new File(base, fileName).toPath().normalize().toFile();
        if (!target.toPath().startsWith(base.toPath().normalize())) {
            throw new BusinessException("非法的文件名: " + fileName);
        }
        try {
            target.getParentFile().mkdirs();
            file.transferTo(target);
        } catch (IOException e) {
            throw new BusinessException("文件上传失败");
        }
        return target.getPath();
    }
}
